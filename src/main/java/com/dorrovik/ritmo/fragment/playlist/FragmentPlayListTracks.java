/*
 * Lists the tracks of one playlist, loaded through PlaylistDetailPresenter with this fragment as
 * the callback. The arguments carry the playlist id and a type, and both are re-read on every
 * onCreateView. The presenter, view, scroll listener and first request are created once per view.
 * A successful result builds the adapter if none exists or a payment has completed, and otherwise
 * appends tracks. When a payment completes, the adapter sets a flag and reloads, so the next
 * result rebuilds the list.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.LockCommand;
import unnamed.PlaylistDetailCallback;
import unnamed.PlaylistDetailContract;
import unnamed.PlaylistDetailPresenter;
import unnamed.RitmoPlatform;
import unnamed.SpanUtils;

public class FragmentPlayListTracks extends BaseRetainedFragment implements PlaylistDetailCallback {

    private static String idKey = "id";
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    @BindView(R.id.prg)
    ProgressBar prg;
    private MainActivity activity;
    private View rootView;
    private AdapterPlayListTracks adapter;
    private String playListId, type;
    /**
     * Never set back to false, so after one completed payment every later successful result
     * rebuilds the adapter.
     */
    private boolean paymentCompleted = false;
    private PlaylistDetailContract presenter;

    /**
     * Setting the state value in the constructor also covers instances created without
     * newInstance.
     */
    public FragmentPlayListTracks() {
        setStateValue("play_list_tracks");
    }

    public static FragmentPlayListTracks newInstance(String data, String type) {
        FragmentPlayListTracks f = new FragmentPlayListTracks();
        Bundle args = new Bundle();
        args.putString(idKey, data);
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance attached to a different activity drops its view and adapter, so
        // onCreateView rebuilds them for the new activity; on the first attach, activity is null,
        // so this also runs.
        if (activity != getActivity()) {
            rootView = null;
            adapter = null;
        }
        activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        EventBus.getDefault().post(new Counter(8));
        setRetainInstance(true);

        // Arguments are renewed on every onCreateView; the presenter only with a new view, so a
        // reused view keeps its page count. The scroll listener reads the presenter field.
        if (getArguments() != null) {
            playListId = getArguments().getString(idKey);
            type = getArguments().getString("type");
        }

        if (rootView == null) {
            // A new presenter comes with each new view; the scroll listener reads the field at
            // scroll time, so it uses the current presenter.
            presenter = new PlaylistDetailPresenter(new RitmoPlatform(activity), this);
            rootView = inflater.inflate(R.layout.frg_play_list_tracks, null);
            ButterKnife.bind(this, rootView);

            toolbar.setTitle(SpanUtils.createStyledText(activity, "\u0644\u06cc\u0633\u062a \u0646\u0648\u0627\u200c\u0647\u0627", FontType.CHANGA_REGULAR));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(this::onBackClicked);


            // Each load-more asks for the same playlist id and ignores page and totalItemsCount,
            // so which tracks arrive next depends on the presenter.
            lst.setOnScrollListener(new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    presenter.loadPlaylist(playListId);
                    return true;
                }
            });
            presenter.loadPlaylist(playListId);
        }
        return rootView;
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The retained view is removed from its parent so it can be added again; Counter(0) and
        // UNLOCK are sent only in that case.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadStart() {
        prg.setVisibility(View.VISIBLE);
        rlPrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailResult(boolean success, PlayListModel model) {
        prg.setVisibility(View.INVISIBLE);
        rlPrg.setVisibility(View.INVISIBLE);

        if (success) {

            // Once a payment has completed, the adapter is rebuilt instead of appended to
            if (adapter == null || paymentCompleted) {
                adapter = new AdapterPlayListTracks(activity,
                        AppUtils.toPlayableListFromResults(model.getTracks().getResults()), playListId, type, new PaymentHelperListener() {
                    @Override
                    public void setOnPaymentCompleteListener() {
                        // The flag is set before the reload, so the reloaded result takes the
                        // rebuild branch. For example, after a purchase, the list is replaced
                        // rather than having the same tracks appended again.
                        paymentCompleted = true;
                        presenter.loadPlaylist(playListId);
                    }

                    @Override
                    public void setOnPaymentFailedListener() {

                    }
                });
                lst.setAdapter(adapter);
            } else {
                adapter.addTracks(AppUtils.toPlayableListFromResults(model.getTracks().getResults()));
            }
        }
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void onNavigationClick(FragmentPlayListTracks fragment, View v) {
        fragment.onBackClicked(v);
    }
}
