/*
 * Shows an endless list of tracks and plays them through the unlimited player. Pages come from the
 * presenter: the first on view creation, more on scrolling to the end or when the last listed
 * track starts preparing. Each page arrives in onTracksLoaded and is appended in the same order to
 * both the list adapter and the player. Player events arrive over EventBus between onStart and
 * onStop and switch the timing widgets between a loading bar and a seek bar. The static handle*
 * methods let the separate listener classes reach the private handlers.
 */
package com.dorrovik.ritmo.fragment.unlimited;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlaying;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.tracks.TracksResult;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import unnamed.BaseRetainedFragment;
import unnamed.CarouselAdapter;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import unnamed.FontType;
import unnamed.ImageLoader;
import unnamed.LockCommand;
import unnamed.PlayerStateProvider;
import unnamed.ProgressEvent;
import unnamed.RitmoPlatform;
import unnamed.SpanUtils;
import unnamed.PlayableTrack;
import unnamed.TrackCursor;
import unnamed.TrackHolder;
import unnamed.TrackMeta;
import unnamed.TrackState;
import unnamed.UnlimitedFirstClickListener;
import unnamed.UnlimitedItemClickListener;
import unnamed.UnlimitedSecondClickListener;
import unnamed.UnlimitedSingletonClickListener;
import unnamed.UnlimitedThirdClickListener;
import unnamed.UnlimitedTouchListener;
import unnamed.UnlimitedTracksAction;
import unnamed.UnlimitedTracksCallback;
import unnamed.UnlimitedTracksLoader;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ALL")
public class FragmentUnlimited extends BaseRetainedFragment implements UnlimitedTracksCallback {

    /**
     * These fields are assigned directly by FragmentUnlimited_ViewBinding from the same package,
     * so they cannot be made private.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.prg) ProgressBar prg;
    @BindView(R.id.lst) ListView lst;
    @BindView(R.id.rlPrg) RelativeLayout rlPrg;
    @BindView(R.id.play) CustomTextView play;
    @BindView(R.id.skip) CustomTextView skip;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.prgSmooth) SmoothProgressBar prgSmooth;
    @BindView(R.id.seekBar) SeekBar seekBar;
    @BindView(R.id.elapsedTime) CustomTextView elapsedTime;
    @BindView(R.id.remainingTime) CustomTextView remainingTime;
    @BindView(R.id.playList) CustomTextView playList;

    private MainActivity activity;
    private View rootView;
    private CarouselAdapter adapter;
    private UnlimitedTracksAction presenter;
    /**
     * Set once a cover image has been requested, so that onUpdate loads the cover only when
     * onPrePare has not already done so; nothing in this class sets it back to false.
     */
    private boolean imageLoaded;
    /**
     * Created together with the cached view tree and then reused by every handler except
     * onItemClick.
     */
    private PlayerStateProvider player;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
        // Posted on every attach; the matching UNLOCK is posted in onDestroyView, but only when
        // the view was still attached to a parent.
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
        // Because the instance is retained, a later attach keeps the same loader and its paging
        // position.
        if (presenter == null) {
            presenter = new UnlimitedTracksLoader(new RitmoPlatform(activity), this);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Posted on every view creation, including when the cached tree is reused; onDestroyView
        // posts a Counter of 0.
        EventBus.getDefault().post(new Counter(8));
        // Retaining the instance keeps rootView, adapter, presenter and player across
        // configuration changes, which is what makes the cached view below reusable.
        setRetainInstance(true);
        // The tree is inflated, bound and wired only once; later calls skip this block and return
        // the same rootView, which onDestroyView has detached from its old parent.
        if (rootView == null) {

            // Inflated without a parent so the cached tree can later be added to whatever
            // container the next onCreateView receives.
            rootView = inflater.inflate(R.layout.frg_unlimited_player, null);
            ButterKnife.bind(this, rootView);
            player = new PlayerStateProvider();

            // The toolbar title is a fixed string styled with the IRANSANS font.
            toolbar.setTitle(SpanUtils.createStyledText(activity, "لحظه‌هات رو کوک کن", FontType.IRANSANS));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(UnlimitedFirstClickListener.create(this));

            // Reaching the end of the list asks for one more page, which arrives in onTracksLoaded
            // and extends both the adapter and the player queue.
            lst.setOnScrollListener(new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    presenter.loadNextPage();
                    return true;
                }
            });

            lst.setOnItemClickListener(UnlimitedItemClickListener.create(this));
            // Requests the first page; onLoadStarted shows the spinner and onTracksLoaded hides it
            // again.
            presenter.loadNextPage();
            // The timing views stay hidden until the player posts its first event.
            elapsedTime.setVisibility(View.INVISIBLE);
            remainingTime.setVisibility(View.INVISIBLE);
            prgSmooth.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            play.setOnClickListener(UnlimitedSecondClickListener.create(this));
            skip.setOnClickListener(UnlimitedThirdClickListener.create(this));
            playList.setOnClickListener(UnlimitedSingletonClickListener.getInstance());


        }
        // Sits outside the block, so it is set again on every onCreateView, even when the cached
        // tree is returned.
        seekBar.setOnTouchListener(UnlimitedTouchListener.getInstance());
        return rootView;
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    /**
     * Because onTracksLoaded hands the same lists in the same order to the adapter and the player,
     * row i matches player position i. The player is stopped before the position moves; play() is
     * not called here.
     */
    private void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        PlayerStateProvider player1 = new PlayerStateProvider();
        player1.getUnlimitedPlayer(activity).stop().setPosition(i);
    }

    /**
     * Stops the player and rewinds it to position 0, leaving it stopped.
     */
    private void restartPlayback(View view) {
        player.getUnlimitedPlayer(activity).stop();
        player.getUnlimitedPlayer(activity).setPosition(0);
    }

    /**
     * The labels are reset to 00:00 at once and stay that way until the next ProgressEvent refills
     * them.
     */
    private void skipToNext(View view) {
        player.getUnlimitedPlayer(activity).next(true);
        elapsedTime.setText("00:00");
        remainingTime.setText("00:00");
    }

    /**
     * Posts a new FragmentNowPlaying on the bus for a subscriber elsewhere to handle.
     */
    private static void openNowPlaying(View view) {
        EventBus.getDefault().post(new FragmentNowPlaying());
    }

    /**
     * Static so that the singleton touch listener can call it without a fragment instance.
     */
    private static boolean onSeekTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch so the seek bar cannot be dragged
        return true;
    }




    @Override public void onDestroyView() {
        // Detaching lets the cached rootView be added again on the next onCreateView. The counter
        // reset and the UNLOCK are posted only when the view was attached.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override public void onLoadStarted() {
        prg.setVisibility(View.VISIBLE);
    }

    @Override public void onStart() {
        super.onStart();
        // The @Subscribe handlers below receive events only between onStart and onStop; events
        // posted while the fragment is stopped are missed.
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs while a track prepares: it shows the loading bar instead of the seek bar and loads the
     * cover. When the track's id equals the last adapter item's id, it requests the next page. For
     * example, with 20 items loaded, preparing item 19 starts loading page two.
     */
    @Subscribe public void onPrePare(TrackHolder holder) {
        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.INVISIBLE);

        imageLoaded = true;
        ImageLoader.getInstance(activity).load(holder.getTrack().getCover(), img, ImageLoader.ImageType.TRACK);
        if (adapter != null && adapter.getCount() > 0
                && holder.getTrack().getId() == adapter.getItemAt(adapter.getCount()-1).getId()) {
            presenter.loadNextPage();
        }
    }

    /**
     * TrackState, TrackCursor and TrackMeta events each apply the same visibility: the time labels
     * and seek bar are shown and the loading bar is hidden.
     */
    @Subscribe public void onPlayed(TrackState state) {
        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);

    }

    @Subscribe public void onPaused(TrackCursor state) {
        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);

    }

    @Subscribe public void onStopped(TrackMeta state) {
        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);

    }

    /**
     * The seek bar's max is the duration and its progress the elapsed value, both cast to int. For
     * example, duration 215000 and elapsed 60000 put the thumb at about 28%.
     */
    @Subscribe public void onUpdate(ProgressEvent progressEvent) {

        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        elapsedTime.setText(AppUtils.formatDuration(progressEvent.getElapsed()));
        remainingTime.setText(AppUtils.formatDurationSpaced(progressEvent.getRemaining()));
        seekBar.setMax((int) progressEvent.getDuration());
        seekBar.setProgress((int) progressEvent.getElapsed());
        // This covers the case where no TrackHolder was seen, for example when the screen opens
        // while a track is already playing.
        if (!imageLoaded) {
            ImageLoader.getInstance(activity).load(progressEvent.getTrack().getCover(), img, ImageLoader.ImageType.TRACK);
            imageLoaded = true;
        }

    }

    /**
     * On the first result this builds the adapter, shows the first result's image, and fills and
     * starts the player only when isPlaying() is false. Later results append to both the adapter and
     * the player. Any exception is printed and swallowed. For example, an empty first page throws
     * at get(0) after the adapter is already set.
     */
    @Override public void onTracksLoaded(boolean b, UnlimitedModel model) {
        try {
            // Both progress indicators are hidden before parsing, so they disappear even when the
            // code below throws.
            rlPrg.setVisibility(View.INVISIBLE);
            prg.setVisibility(View.INVISIBLE);
            if (adapter == null) {
                // The converted list is shared by the adapter and the player, which keeps list
                // rows and player positions aligned.
                ArrayList<PlayableTrack> tracks = AppUtils.toPlayableListFromResults(model.getTracks().getResults());
                adapter = new CarouselAdapter(activity, tracks);
                lst.setAdapter(adapter);
                // The first result is cast to TracksResult to read its absolute image path.
                ImageLoader.getInstance(activity).load(((TracksResult) model.getTracks().getResults().get(0)).getImagePathAbsolute(), img, ImageLoader.ImageType.TRACK);
                // If the player is already playing, its queue is left untouched and only the list
                // is filled.
                if (!player.getUnlimitedPlayer(activity).isPlaying()) {
                    // Stopping and clearing first means the queue holds only this first page
                    // before play() starts it.
                    player.getUnlimitedPlayer(activity).stop().clearTracks();
                    player.getUnlimitedPlayer(activity).addTracks(tracks);
                    player.getUnlimitedPlayer(activity).play();
                }
            } else {
                ArrayList<PlayableTrack> tracks = AppUtils.toPlayableListFromResults(model.getTracks().getResults());
                // Later pages are appended in the same order to both the adapter and the player,
                // so indexes stay aligned.
                adapter.addItems(tracks);
                player.getUnlimitedPlayer(activity).addTracks(tracks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static bridges are the only way the listener classes reach the private handlers; each
     * forwards its arguments unchanged.
     */
    public static void handleNowPlayingClick(View view) {
        openNowPlaying(view);
    }

    public static void handleBackClick(FragmentUnlimited fragmentUnlimited, View view) {
        fragmentUnlimited.onBackClick(view);
    }

    public static void handleItemClick(FragmentUnlimited fragmentUnlimited, AdapterView<?> adapterView, View view, int i, long l) {
        fragmentUnlimited.onItemClick(adapterView, view, i, l);

    }

    public static boolean handleSeekTouch(View view, MotionEvent motionEvent) {
        return onSeekTouch(view, motionEvent);
    }

    public static void handleRestartClick(FragmentUnlimited fragmentUnlimited, View view) {
        fragmentUnlimited.restartPlayback(view);
    }

    public static void handleSkipClick(FragmentUnlimited fragmentUnlimited, View view) {
        fragmentUnlimited.skipToNext(view);
    }
}
