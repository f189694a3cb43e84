/*
 * Support screen where the user picks a subject from a spinner, writes a message and sends a
 * ticket. Subjects come from SharedPrefs when cached; otherwise SupportItemsPresenter loads them,
 * and onSupportItemsLoaded caches them, fills the spinner and only then wires up the send button.
 * Sending checks the text and, for logged-out users, an email, then passes the subject id, email,
 * user id and text to AddTicketPresenter, whose callbacks show and hide a loading dialog. The
 * fragment is retained, keeps its inflated view while the activity stays the same, and posts
 * Counter and LockCommand events when its view is created and removed.
 */
package com.dorrovik.ritmo.fragment.setting.support;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.spinner.MySpinnerAdapter;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

import java.util.ArrayList;

import unnamed.AddTicketAction;
import unnamed.AddTicketCallback;
import unnamed.AddTicketPresenter;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import unnamed.FontType;
import unnamed.LoadingDialog;
import unnamed.LockCommand;
import unnamed.RitmoPlatform;
import unnamed.SharedPrefs;
import unnamed.SpanUtils;
import unnamed.SupportItemsCallback;
import unnamed.SupportItemsPresenter;
import unnamed.UserProfile;
import org.greenrobot.eventbus.EventBus;

public class FragmentSupport extends BaseRetainedFragment implements
        View.OnClickListener, AddTicketCallback, SupportItemsCallback {

    private MainActivity activity;
    /**
     * Id of the chosen subject, read from the adapter item at the spinner's position on each send.
     */
    private int selectedSubjectId;
    private View rootView;
    private AddTicketAction presenter;
    private SupportItemsPresenter itemsPresenter;
    private MySpinnerAdapter spinnerAdapter;
    private String contactEmail;
    private String userId;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.spnrSubject) Spinner spnrSubject;
    @BindView(R.id.btnSend) CustomButton btnSend;
    @BindView(R.id.etDesc) CustomEditText etDesc;
    @BindView(R.id.rlEmail) RelativeLayout rlEmail;
    @BindView(R.id.etEmail) CustomEditText etEmail;

    public FragmentSupport() {

        setStateValue("support");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        if (activity != getActivity()) {
            rootView = null;
        }
        activity = (MainActivity) getActivity();

        // Presenters are rebuilt on every onCreateView, even when rootView is reused, so their
        // callbacks come back to this fragment with the current activity.
        presenter = new AddTicketPresenter(new RitmoPlatform(activity), this);
        itemsPresenter = new SupportItemsPresenter(new RitmoPlatform(activity), this);

        // Posted on each onCreateView; onDestroyView posts Counter(0) and UNLOCK to match, but
        // only when the view still has a parent.
        EventBus.getDefault().post(new Counter(8));
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));

        // Retained instance plus the null check below reuse rootView across recreation for the
        // same activity; a new activity gets a fresh inflate.
        setRetainInstance(true);

        if (rootView == null) {

            // Inflated with a null parent; onDestroyView detaches it from its parent so the same
            // view can be returned and attached again later.
            rootView = inflater.inflate(R.layout.frg_support, null);
            ButterKnife.bind(this, rootView);

            // The email row is shown only to logged-out users, because onClick takes a logged-in
            // user's email from the profile.
            if (!AppUtils.isLoggedIn(activity))
                rlEmail.setVisibility(View.VISIBLE);
            else
                rlEmail.setVisibility(View.GONE);

            // This screen uses the toolbar from its own layout, and the activity's toolbar was
            // hidden above.
            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(v -> goBack(v));
            setupSpinner();
        }

        return rootView;
    }

    private void goBack(View v) { activity.onBackPressed(); }

    private void setupSpinner() {

        // With no cached subjects, loading is posted to the view's message queue to run later
        // instead of being called here, and btnSend gets no listener until onSupportItemsLoaded
        // succeeds.
        if (SharedPrefs.getSupportItems(activity, "supportItems") == null) {
            rootView.post(() -> submitRequest());
        } else {

            btnSend.setOnClickListener(this);
            spinnerAdapter = new MySpinnerAdapter(activity, R.layout.item_spinner,
                    SharedPrefs.getSupportItems(activity, "supportItems"));
            spnrSubject.setAdapter(spinnerAdapter);
            spnrSubject.setBackgroundResource(R.drawable.bg_btn_spinner);
            spinnerAdapter.notifyDataSetChanged();
        }
    }

    private void submitRequest() { itemsPresenter.loadSupportItems(); }

    @Override
    public void onDestroyView() {

        // Only a view that is still attached gets detached, and only then are the counter reset
        // and the lock released, so a view already removed elsewhere sends no events.
        if (rootView.getParent() != null) {

            ((ViewGroup)rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }

        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSend:

                assert etDesc != null;
                // A ticket needs a description longer than three characters before trimming, plus
                // at least one subject; for example "abc" is rejected while " abcd" passes.
                if (etDesc.getText().toString().length() > 3
                        && spinnerAdapter.getCount() != 0) {

                    // Both are reset on every send, so values from an earlier attempt never carry
                    // over.
                    contactEmail = "";
                    userId = "";

                    UserProfile profile = AppUtils.getProfile(activity);
                    // Logged-in users send their profile email and their mobile number as the user
                    // id; logged-out users must give a valid email and send an empty user id.
                    if (AppUtils.isLoggedIn(activity)) {
                        contactEmail = profile.getEmail();
                        userId = profile.getMobile();
                    }
                    else {
                        if (AppUtils2.isValidEmail(etEmail.getText().toString())) {

                            contactEmail = etEmail.getText().toString();
                            userId = "";
                        }

                        else {
                            // An invalid email puts a styled error on the field, and the break
                            // leaves the switch without sending.
                            etEmail.setError(SpanUtils
                                    .createStyledText(activity, "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0627\u06cc\u0645\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", FontType.IRANSANS));
                            break;
                        }
                    }

                    // The spinner position indexes into the adapter, so the adapter has to hold
                    // the same items the spinner shows.
                    selectedSubjectId = spinnerAdapter.getItemAt(spnrSubject.getSelectedItemPosition()).getId();
                    presenter.addTicket(selectedSubjectId, contactEmail,
                            userId, etDesc.getText().toString().trim());

                } else
                    etDesc.setError(activity.getString(R.string.error_enter_support_items));

                break;
        }
    }

    /**
     * On failure nothing changes and the send button still has no listener. On success the array
     * is copied into a list, cached under "supportItems" for later visits, and used to fill the
     * spinner.
     */
    @Override
    public void onSupportItemsLoaded(boolean result, SupportItemsModel[] items) {

        if (result) {

            ArrayList<SupportItemsModel> itemsList = new ArrayList<>();

            for (int i = 0; i < items.length; i++) {

                itemsList.add(i, items[i]);
            }


            SharedPrefs.putSupportItems(activity, "supportItems", itemsList);
            btnSend.setOnClickListener(this);
            spinnerAdapter = new MySpinnerAdapter(activity, R.layout.item_spinner, itemsList);
            spnrSubject.setAdapter(spinnerAdapter);
            spnrSubject.setBackgroundResource(R.drawable.bg_btn_spinner);
            spinnerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTicketStarted() {

        LoadingDialog.getInstance(activity).show();
    }

    /**
     * The dialog is dismissed for both outcomes; only success shows a toast, and a failed result
     * shows nothing here.
     */
    @Override
    public void onTicketResult(boolean result) {

        LoadingDialog.getInstance(activity).dismiss();

        if (result) {

            Toast.makeText(activity, "\u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Static entry points to the private handlers for the listener classes in unnamed.
     */
    public static void goBackFor(FragmentSupport fragment, View v) {
        fragment.goBack(v);
    }

    public static void submitFor(FragmentSupport fragment) {
        fragment.submitRequest();
    }
}
