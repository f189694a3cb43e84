/*
 * Shows the tracks of one genre as a growing list. The genre is identified by an id or a name
 * passed in the arguments bundle, together with an optional title. onCreateView reads the
 * arguments and, when no view exists, creates the presenter, the view and a scroll listener that
 * asks the presenter for the next page. The presenter reports back through onLoadStart and
 * onTracksResult, which creates the adapter on the first result and appends tracks afterwards.
 * onAttach posts LOCK and onDestroyView posts UNLOCK, and a configuration change drops the view so
 * it is rebuilt.
 */
package com.dorrovik.ritmo.fragment.genre;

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
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.GenreCarouselAdapter;
import unnamed.GenreTracksCallback;
import unnamed.GenreTracksPresenter;
import unnamed.LockCommand;
import unnamed.RitmoPlatform;
import unnamed.SpanUtils;
import unnamed.PlayableTrack;

public class FragmentGenreTracks extends BaseRetainedFragment implements GenreTracksCallback {
    /**
     * Bundle keys shared by both factory methods and onCreateView; both values are stored as
     * strings.
     */
    private static String genreIdKey = "GenreID";
    private static String genreTitleKey = "GenreTitle";
    private View rootView;
    private GenreTracksPresenter presenter;
    private String genreId;
    private String genreTitle;
    private GenreCarouselAdapter adapter;
    private MainActivity activity;
    /**
     * Holds the first page's tracks as they were passed to the adapter. Later pages go straight to
     * the adapter instead.
     */
    private ArrayList<PlayableTrack> tracks;
    private boolean loading = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.lst)
    ListView lst;

    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;

    public FragmentGenreTracks() {
        setStateValue("genre_tracks");
    }

    public static FragmentGenreTracks newInstanceFromId(int genreId, String title) {
        FragmentGenreTracks fragmentGenreTracks = new FragmentGenreTracks();
        Bundle args = new Bundle();
        // The int id is stored as its decimal text, so 42 becomes "42", and both factories can
        // share one string key.
        args.putString(genreIdKey, genreId + "");
        args.putString(genreTitleKey, title);
        fragmentGenreTracks.setArguments(args);
        return fragmentGenreTracks;
    }

    public static FragmentGenreTracks newInstanceFromName(String ttl, String title) {
        FragmentGenreTracks fragmentGenreTracks = new FragmentGenreTracks();
        Bundle args = new Bundle();
        // The name is stored under the same id key, so the presenter receives it as the genre id.
        args.putString(genreIdKey, ttl);
        args.putString(genreTitleKey, title);
        fragmentGenreTracks.setArguments(args);
        return fragmentGenreTracks;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured before onCreateView, which uses this activity for the presenter and the
        // toolbar.
        this.activity = (MainActivity) getActivity();

        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().post(new Counter(8));
        setRetainInstance(true);

        // Read on every call. Without arguments, both fields keep whatever values they already
        // hold.
        if (getArguments() != null) {
            genreId = getArguments().getString(genreIdKey);
            genreTitle = getArguments().getString(genreTitleKey);
        }
        // A new presenter is made only with a new view, so a reused view keeps its page count.
        // The scroll listener reads the field.
        if (rootView == null) {
            this.presenter = new GenreTracksPresenter(new RitmoPlatform(activity), this, genreId);
            rootView = inflater.inflate(R.layout.frg_regular_player, null);
            ButterKnife.bind(this, rootView);
            // A new view has a new ListView, so the old adapter is dropped and the next result
            // creates one for it.
            adapter = null;

            // A title given in the arguments uses this font; a title taken from the response later
            // uses a different one.
            toolbar.setTitle(SpanUtils.createStyledText(activity, genreTitle, FontType.CHANGA_REGULAR));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(view -> goBack(view));

            lst.setOnScrollListener(new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    presenter.loadNextPage();
                    return true;
                }
            });

            // Requests the first page at once; later pages come only from scrolling.
            presenter.loadNextPage();
        }

        return rootView;
    }

    private void goBack(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));

        }
        // On a configuration change the view is dropped, so the next onCreateView inflates anew
        // with a fresh presenter and adapter.
        if (activity != null && activity.isChangingConfigurations()) {
            rootView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadStart() {
        // Only the small progress bar is shown here. The overlay rlPrg is hidden on each result
        // and is not shown again by this method.
        prg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTracksResult(boolean result, GenreTracksModel response) {
        try {
            // Without a title in the arguments, the genre's name from the response is shown.
            if (genreTitle.equals("")) {
                genreTitle = response.getname_fa();
                toolbar.setTitle(SpanUtils.createStyledText(activity, genreTitle, FontType.IRANSANS));
            }
            rlPrg.setVisibility(View.INVISIBLE);
            prg.setVisibility(View.INVISIBLE);
            // The first result builds the adapter and binds it. Each later result converts its
            // page the same way and appends it.
            if (adapter == null) {
                tracks = AppUtils.toPlayableListFromResults(response.getTracks().getResults());
                adapter = new GenreCarouselAdapter(activity, tracks);
                lst.setAdapter(adapter);
            } else {
                ArrayList<PlayableTrack> mapped = AppUtils.toPlayableListFromResults(response.getTracks().getResults());
                adapter.addTracks(mapped);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void handleNavigationClick(FragmentGenreTracks fragment, View v) {
        // Goes through goBack, which needs activity to have been set in onAttach.
        fragment.goBack(v);
    }
}
