/*
 * Lists the current player's queue under a toolbar and shows a no-data message when the queue is
 * empty. The retained view, with its adapter, is built once per attached activity, and the same
 * lock, counter and unlock events as the other screens are posted on the default EventBus.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.BaseFragment;
import unnamed.Counter;
import unnamed.FontType;
import unnamed.LockCommand;
import unnamed.NowPlayingQueueAdapter;
import unnamed.PlayerStateProvider;
import unnamed.SpanUtils;
import org.greenrobot.eventbus.EventBus;

public class FragmentNowPlayingList extends BaseFragment {

    private MainActivity activity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.noData)
    CustomTextView noData;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The earlier activity is kept so the new one can be compared with it before the field is
        // overwritten.
        MainActivity previous = activity;
        activity = (MainActivity) getActivity();
        // Views kept from an earlier activity are rebuilt for the new one.
        if (previous != activity) {
            rootView = null;
        }
        // Posted on every attach; the unlock is posted in onDestroyView only when the view was
        // attached.
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EventBus.getDefault().post(new Counter(8));

        // The view is retained, so the list and the empty-state check below run once per attached activity.
        setRetainInstance(true);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.frg_now_playing_list, null);
            ButterKnife.bind(this, rootView);

            //set toolbar title
            toolbar.setTitle(SpanUtils.createStyledText(activity, "در حال پخش", FontType.IRANSANS));
            activity.setSupportActionBar(toolbar);

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);


            // go back when the navigation icon is clicked
            toolbar.setNavigationOnClickListener(v -> goBack(v));




            noData.setVisibility(View.INVISIBLE);
            // The adapter is built from the queue as it is at view creation; a reused view keeps
            // this adapter.
            lst.setAdapter(new NowPlayingQueueAdapter(activity, new PlayerStateProvider().getCurrentPlayer(activity).getQueue()));

            // An empty queue shows the message, e.g. size 0 makes it visible and size 4 keeps it
            // hidden.
            if (new PlayerStateProvider().getCurrentPlayer(activity).getQueue().size() == 0) {
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.INVISIBLE);
            }
        }

        return rootView;
    }

    private void goBack(View v) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaches the retained view so it can be added to a new container, posting the counter
        // reset and unlock only in that case.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);

            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }



    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void goBackFor(FragmentNowPlayingList fragment, View v) {
        fragment.goBack(v);
    }
}
