package com.dorrovik.ritmo.fragment.setting.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.LockCommand;

/**
 * Retained screen that inflates its view each time it is shown. While shown it hides the activity
 * toolbar and posts Counter(GONE) and a LOCK command; onDestroyView reverses both.
 */
public class FragmentAbout extends BaseRetainedFragment {

    private MainActivity activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvVersion)
    CustomTextView tvVersion;

    private View rootView;

    public FragmentAbout() {
        setStateValue("about");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        activity = (MainActivity) getActivity();

        EventBus.getDefault().post(new Counter(View.GONE));
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));

        setRetainInstance(true);
        // The view is dropped in onDestroyView, so binding and toolbar setup run against the
        // current activity on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_about, null);

            ButterKnife.bind(this, rootView);
            toolbar.setTitle("");
            // The layout's own toolbar becomes the action bar, because the activity toolbar was
            // hidden above.
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

            toolbar.setNavigationOnClickListener(view -> goBack(view));
            tvVersion.setText("نسخه 1.1.0");
        }
        return rootView;
    }

    private void goBack(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The rootView leaves its parent and is dropped, so it does not outlive this activity.
        // The VISIBLE and UNLOCK posts happen only when it was attached, pairing them with the
        // posts in onCreateView.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(View.VISIBLE));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        rootView = null;
        super.onDestroyView();
    }


    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void handleBackClick(FragmentAbout fragment, View v) {
        fragment.goBack(v);
    }
}
