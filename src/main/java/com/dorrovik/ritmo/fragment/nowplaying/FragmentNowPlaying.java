/*
 * Shows the current player's queue in two pagers, one of images and one of titles, and lets the
 * play button start the track whose page is shown. The adapters and the starting page come from
 * the current player obtained through PlayerStateProvider. Between onStart and onStop the fragment
 * listens on EventBus for TrackState, to move to the playing index, and for ShuffleEvent, to
 * rebuild both adapters from the reordered queue. As in the other retained screens, lock and
 * counter events are posted on attach and view creation, and a counter reset and unlock when the
 * attached view is removed.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerTitleStrip;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomPager;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.BaseFragment;
import unnamed.Counter;
import unnamed.FontType;
import unnamed.LockCommand;
import unnamed.NowPlayingImagePagerAdapter;
import unnamed.NowPlayingTextPagerAdapter;
import unnamed.PlayerMode;
import unnamed.PlayerStateProvider;
import unnamed.ShuffleEvent;
import unnamed.SpanUtils;
import unnamed.TitlePageTransformer;
import unnamed.TrackState;
import unnamed.ZoomOutTransformer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentNowPlaying extends BaseFragment implements View.OnClickListener {

    private MainActivity activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    CustomPager viewPager;
    @BindView(R.id.pagerTitle)
    CustomPager viewPagerTitle;
    @BindView(R.id.play)
    CustomTextView play;
    @BindView(R.id.strip)
    PagerTitleStrip strip;
    /**
     * Created together with the view; used for the queue, the current index, the player state and
     * the player mode.
     */
    private PlayerStateProvider playbackManager;
    private View rootView;
    private NowPlayingImagePagerAdapter pagerAdapter;
    private NowPlayingTextPagerAdapter titleAdapter;

    public FragmentNowPlaying() {
        setScreenName("now_playing");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the view is dropped for a new activity, so the next onCreateView inflates again and
        // builds adapters with that activity's fragment manager.
        if (activity != getActivity()) {
            rootView = null;
        }
        activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EventBus.getDefault().post(new Counter(8));

        setRetainInstance(true);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.frg_now_playing, null);
            ButterKnife.bind(this, rootView);

            // Must exist before the adapters below, which read the queue through it.
            playbackManager = new PlayerStateProvider();
            //set toolbar title
            toolbar.setTitle(SpanUtils.createStyledText(activity, "در حال پخش", FontType.IRANSANS));
            activity.setSupportActionBar(toolbar);

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);


            // go back when the navigation icon is clicked
            toolbar.setNavigationOnClickListener(v -> goBack(v));

            // Each pager receives a reference to the other before any adapter is set.
            viewPager.setViewPager(viewPagerTitle);
            viewPagerTitle.setViewPager(viewPager);

            // Both adapters are given the same queue and the activity's support fragment manager.
            pagerAdapter = new NowPlayingImagePagerAdapter(activity, playbackManager.getCurrentPlayer(activity).getQueue(), activity.getSupportFragmentManager());
            titleAdapter = new NowPlayingTextPagerAdapter(activity, playbackManager.getCurrentPlayer(activity).getQueue(), activity.getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPagerTitle.setAdapter(titleAdapter);
            viewPagerTitle.setPageTransformer(true, new TitlePageTransformer());
            viewPager.setPageTransformer(true, new ZoomOutTransformer());

            // Opens on the page of the track the player currently holds.
            viewPager.setCurrentItem(playbackManager.getCurrentPlayer(activity).getCurrentIndex());

            play.setOnClickListener(this);
        }
        return rootView;
    }

    private void goBack(View v) {
        activity.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onPlay and onShuffle are annotated @Subscribe. This call in onStart is paired with
        // EventBus.getDefault().unregister(this) in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @Subscribe
    public void onPlay(TrackState track) {
        // The event's content is not read; the index is fetched again from the current player.
        viewPager.setCurrentItem(playbackManager.getCurrentPlayer(activity).getCurrentIndex());
    }

    @Subscribe
    public void onShuffle(ShuffleEvent event) {
        // Both adapters are replaced because the queue order has changed; the page transformers
        // set in onCreateView stay on the pagers.
        pagerAdapter = new NowPlayingImagePagerAdapter(activity, playbackManager.getCurrentPlayer(activity).getQueue(), activity.getSupportFragmentManager());
        titleAdapter = new NowPlayingTextPagerAdapter(activity, playbackManager.getCurrentPlayer(activity).getQueue(), activity.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPagerTitle.setAdapter(titleAdapter);
        viewPager.setCurrentItem(playbackManager.getCurrentPlayer(activity).getCurrentIndex());
    }

    @Override
    public void onDestroyView() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);

            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Only the play button is handled; clicks on any other view do nothing.
        if (view.getId() == R.id.play) {
            // in case the play button is pressed
            PlayerStateProvider stateProvider = new PlayerStateProvider();
            // While playing, the shown track starts only if its page differs from the current
            // index and the mode is REGULAR, e.g. playing index 3 with page 5 shown calls
            // playAt(5). In stopped or error state the shown page always starts. Any other state
            // does nothing.
            switch (stateProvider.getCurrentPlayer(activity).getState()) {
                case PLAY_STATE:
                    if (new PlayerStateProvider().getCurrentPlayer(activity).getCurrentIndex() != viewPager.getCurrentItem() && playbackManager.getPlayerMode(activity).equals(PlayerMode.REGULAR)) {
                        //jump to track index
                        playbackManager.getCurrentPlayer(activity).playAt(viewPager.getCurrentItem());
                    }
                    break;
                case STOP_STATE:
                    //jump to track index
                    playbackManager.getCurrentPlayer(activity).playAt(viewPager.getCurrentItem());
                    break;
                case ERROR:
                    //jump to track index
                    playbackManager.getCurrentPlayer(activity).playAt(viewPager.getCurrentItem());
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void goBackFor(FragmentNowPlaying fragment, View v) {
        fragment.goBack(v);
    }
}
