/*
 * Builds the home screen: it inflates the layout, binds its views, and sets each horizontal list
 * to a reversed LinearLayoutManager. It then asks a HomePresenter to load the home data, with this
 * fragment acting as the HomeCallback. The presenter's calls drive the rest. onLoadStart fills the
 * lists with placeholder models, and onHomeResult replaces them with real adapters and the
 * featured playlist tiles. Navigation is never done here directly: the static open methods post a
 * new fragment instance on the default EventBus, and whichever subscriber receives it handles the
 * switch.
 */
package com.dorrovik.ritmo.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.album.AdapterGenres;
import com.dorrovik.ritmo.adapter.album.AdapterMoods;
import com.dorrovik.ritmo.adapter.album.AdapterNewAlbums;
import com.dorrovik.ritmo.adapter.artists.AdapterArtists;
import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListHomePage;
import com.dorrovik.ritmo.adapter.track.AdapterFeaturedTrackHomePage;
import com.dorrovik.ritmo.adapter.track.AdapterFreeSingleTrackHomePage;
import com.dorrovik.ritmo.fragment.genre.FragmentGenres;
import com.dorrovik.ritmo.fragment.mood.FragmentMoods;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.HomeAlbumClickFirst;
import unnamed.HomeAlbumClickSecond;
import unnamed.HomeAlbumClickThird;
import unnamed.HomeContract;
import unnamed.HomeCallback;
import unnamed.HomePresenter;
import unnamed.ImageLoader;
import unnamed.MainFragmentClickFirst;
import unnamed.MainFragmentClickSecond;
import unnamed.MainFragmentClickThird;
import unnamed.RequestContext;

/**
 * The fields below are filled by FragmentMain_ViewBinding through ButterKnife.bind in
 * onCreateView, so they are null before that call.
 */
public class FragmentMain extends BaseFragment implements HomeCallback {
    @BindView(R.id.tvPlayListFirst)
    CustomTextView tvPlayListFirst;
    @BindView(R.id.imgPlayListFirst)
    ImageView imgPlayListFirst;
    @BindView(R.id.tvPlayListSecond)
    CustomTextView tvPlayListSecond;
    @BindView(R.id.imgPlayListSecond)
    ImageView imgPlayListSecond;
    @BindView(R.id.scFrgMain)
    ScrollView scFrgMain;
    @BindView(R.id.lstFeaturedAlbums)
    RecyclerView lstFeaturedAlbums;
    @BindView(R.id.lstSingleTracksAlbums)
    RecyclerView lstFreeTracks;
    @BindView(R.id.lstNewAlbums)
    RecyclerView lstNewAlbums;
    @BindView(R.id.lstArtists)
    RecyclerView lstArtists;
    @BindView(R.id.lstRitmoPlaylists)
    RecyclerView lstRitmoPlayLists;
    @BindView(R.id.lstGenres)
    RecyclerView lstGenres;
    @BindView(R.id.tvPlayListShowAll)
    CustomTextView tvPlayListShowAll;
    @BindView(R.id.rlFeaturedPlayListFirst)
    RelativeLayout rlFeaturedPlayListFirst;
    @BindView(R.id.rlFeaturedPlayListSecond)
    RelativeLayout rlFeaturedPlayListSecond;
    @BindView(R.id.lstMostSold)
    RecyclerView lstMostSold;
    @BindView(R.id.tvGenresShowAll)
    CustomTextView tvGenresShowAll;
    @BindView(R.id.lstMoods)
    RecyclerView lstMoods;
    @BindView(R.id.tvMoodsShowAll)
    CustomTextView tvMoodsShowAll;
    @BindView(R.id.llSinglTracks)
    LinearLayout llSingleTracks;
    /**
     * Cached host activity, cast to MainActivity in both onCreate and onCreateView; every adapter
     * and the ImageLoader use it as their context.
     */
    private MainActivity activity;
    private View rootView;
    /**
     * Created anew in each onCreateView; the payment listeners in onHomeResult call back into it
     * to reload the home data.
     */
    private HomeContract presenter;

    public FragmentMain() {
        // Stores the tag "Main" through BaseFragment before any lifecycle callback runs.
        setStateValue("Main");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Posts a Counter carrying 8 on the default EventBus each time the view is created, before
        // anything is inflated.
        EventBus.getDefault().post(new Counter(8));
        // The fragment instance is kept across configuration changes, so activity and presenter
        // are reassigned below rather than only in onCreate.
        setRetainInstance(true);
        activity = (MainActivity) getActivity();
        presenter = new HomePresenter(new RequestContext(activity), this);
        rootView = inflater.inflate(R.layout.frg_main_naqare, container, false);
        // Must run before any bound field is touched; every setLayoutManager call below depends on
        // it.
        ButterKnife.bind(this, rootView);
        // The third argument, true, reverses the layout, so each list starts from the opposite end
        // to the default and scrolls from there.
        lstFreeTracks.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        lstFeaturedAlbums.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        lstNewAlbums.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        lstArtists.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        lstRitmoPlayLists.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        lstGenres.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        lstMoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        // The three "show all" labels share singleton listeners rather than lambdas tied to this
        // instance, so a retained or recreated fragment reuses the same listener objects.
        tvGenresShowAll.setOnClickListener(MainFragmentClickFirst.getInstance());
        tvMoodsShowAll.setOnClickListener(MainFragmentClickSecond.getInstance());
        tvPlayListShowAll.setOnClickListener(MainFragmentClickThird.getInstance());
        // Starts loading only after every list has a layout manager, so the placeholders set by
        // onLoadStart and the real adapters set by onHomeResult can render.
        presenter.loadHome();
        clearTitle();
        return rootView;
    }

    private static void openGenres(View view) {
        EventBus.getDefault().post(new FragmentGenres());
    }

    private static void openMoods(View view) {
        EventBus.getDefault().post(new FragmentMoods());
    }

    private static void openPlayList(View view) {
        EventBus.getDefault().post(FragmentPlayList.newInstance(FragmentPlayList.appName, true));
    }


    /**
     * Clears the host activity's title so that the home screen shows no title text.
     */
    private void clearTitle() {
        getActivity().setTitle("");
    }

    /**
     * Ten placeholder albums, indexed 0 to 9, are added through AppUtils.addPlaceholderAlbum; they
     * stay in place until onHomeResult swaps in the popular albums.
     */
    private void loadFeaturedAlbums() throws Exception {
        ArrayList<AlbumModel> albumList = new ArrayList<>();
        for (int i = 0; i < 10; i += 1) {
            AppUtils.addPlaceholderAlbum(albumList, i);
        }
        AdapterNewAlbums adapter = new AdapterNewAlbums(activity, albumList);
        lstFeaturedAlbums.setAdapter(adapter);
    }

    private void loadFreeTracks() throws Exception {
        ArrayList<TrackModel> trackModels = new ArrayList<>();
        for (int i = 0; i < 10; i += 1) {
            trackModels.add(new TrackModel());
        }
        // Passes null as the payment listener, because placeholder tracks have no purchase flow;
        // the real adapter in onHomeResult supplies one.
        AdapterFreeSingleTrackHomePage adapter = new AdapterFreeSingleTrackHomePage(activity, trackModels, null);
        lstFreeTracks.setAdapter(adapter);
    }

    private void prepareNewAlbums() throws Exception {
        ArrayList<AlbumModel> newAlbumModels = new ArrayList<>();
        for (int i = 0; i < 10; i += 1) {
            AppUtils.addPlaceholderAlbum(newAlbumModels, i);
        }
        AdapterNewAlbums adapterNewAlbums = new AdapterNewAlbums(activity, newAlbumModels);
    }

    private void loadRitmoPlayLists() throws Exception {
        ArrayList<PlayListModel> playListModels = new ArrayList<>();
        for (int i = 0; i < 10; i += 1) {
            playListModels.add(new PlayListModel());
        }
        AdapterPlayListHomePage adapter = new AdapterPlayListHomePage(activity, playListModels);
        lstRitmoPlayLists.setAdapter(adapter);
    }

    private void loadGenres() throws Exception {
        ArrayList<GenreListResult> genreListResults = new ArrayList<>();
        for (int i = 0; i < 10; i += 1) {
            genreListResults.add(new GenreListResult());
        }
        AdapterGenres adapter = new AdapterGenres(activity, genreListResults);
        lstGenres.setAdapter(adapter);
    }

    private void loadNewAlbums() throws Exception {
        ArrayList<AlbumModel> albumList = new ArrayList<>();
        // Uses six placeholders where the other lists use ten.
        for (int i = 0; i < 6; i += 1) {
            AppUtils.addPlaceholderAlbum(albumList, i);
        }
        AdapterNewAlbums adapter = new AdapterNewAlbums(activity, albumList);
        lstNewAlbums.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user whose stored profile exists but reports isValid() false is logged out
        // on every resume. A null profile skips the check, so no logout happens.
        if (AppUtils.isLoggedIn(activity)) {
            if (AppUtils.getProfile(activity) != null) {
                if (!AppUtils.getProfile(activity).isValid()) {
                    AppUtils.logout(getActivity());
                }
            }
        }
    }

    // Fills the lists with placeholder items until the home data arrives.
    @Override
    public void onLoadStart() {
        // The steps share one try block, so an exception stops the remaining ones. For example, if
        // loadFreeTracks throws, the playlists and genres get no placeholders. The moods list is
        // never given placeholders here.
        try {
            loadFeaturedAlbums();
            prepareNewAlbums();
            loadNewAlbums();
            loadFreeTracks();
            loadRitmoPlayLists();
            loadGenres();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHomeResult(boolean success, final HomeModel home) {
        // When success is false nothing is replaced, so the placeholder adapters from onLoadStart
        // stay on screen.
        if (success) {
            final AdapterFreeSingleTrackHomePage singleTracksAdapter = new AdapterFreeSingleTrackHomePage(activity, home.getTracks().getSingles(), new PaymentHelperListener() {
                @Override
                public void setOnPaymentCompleteListener() {
                    // A completed payment reloads the whole home, which runs this method again and
                    // rebuilds every adapter with the updated data.
                    presenter.loadHome();
                }

                @Override
                public void setOnPaymentFailedListener() {

                }
            });
            lstFreeTracks.setAdapter(singleTracksAdapter);
            AdapterPlayListHomePage playListAdapter = new AdapterPlayListHomePage(activity, home.getPlaylists().getRitmouser());
            lstRitmoPlayLists.setAdapter(playListAdapter);
            AdapterGenres genresAdapter = new AdapterGenres(activity, home.getGenres());
            lstGenres.setAdapter(genresAdapter);
            AdapterMoods moodsAdapter = new AdapterMoods(activity, home.getMoods());
            lstMoods.setAdapter(moodsAdapter);
            // Featured playlists choose the tiles to show. Two or more fill both tiles, using the
            // items at index 0 and 1. Exactly one fills only the first tile, with the
            // HomeAlbumClickThird listener. Null or empty leaves both tiles untouched.
            if (home.getPlaylists().getFeatured() != null) {
                if (home.getPlaylists().getFeatured().size() >= 2) {
                    rlFeaturedPlayListFirst.setVisibility(View.VISIBLE);
                    tvPlayListFirst.setText(home.getPlaylists().getFeatured().get(0).getName());
                    rlFeaturedPlayListSecond.setVisibility(View.VISIBLE);
                    tvPlayListSecond.setText(home.getPlaylists().getFeatured().get(1).getName());
                    // The listeners capture this HomeModel, so a click opens playlists from the
                    // data of the most recent result that set them.
                    rlFeaturedPlayListFirst.setOnClickListener(HomeAlbumClickFirst.create(home));
                    rlFeaturedPlayListSecond.setOnClickListener(HomeAlbumClickSecond.create(home));
                    ImageLoader.getInstance(activity).load(home.getPlaylists().getFeatured().get(0).getImageUrl(), imgPlayListFirst, ImageLoader.ImageType.TRACK);
                    ImageLoader.getInstance(activity).load(home.getPlaylists().getFeatured().get(1).getImageUrl(), imgPlayListSecond, ImageLoader.ImageType.TRACK);

                } else if (home.getPlaylists().getFeatured().size() == 1) {
                    rlFeaturedPlayListFirst.setVisibility(View.VISIBLE);
                    tvPlayListFirst.setText(home.getPlaylists().getFeatured().get(0).getName());
                    // The single-item case uses a different click helper, which leads to
                    // openFeaturedPlayListFirstTracks and still reads index 0.
                    rlFeaturedPlayListFirst.setOnClickListener(HomeAlbumClickThird.create(home));
                    ImageLoader.getInstance(activity).load(home.getPlaylists().getFeatured().get(0).getImageUrl(), imgPlayListFirst, ImageLoader.ImageType.TRACK);
                }
            }
            AdapterNewAlbums featuredAlbumAdapter = new AdapterNewAlbums(activity, home.getAlbums().getPopulars());
            lstFeaturedAlbums.setAdapter(featuredAlbumAdapter);
            AdapterNewAlbums mostSoldAdapter = new AdapterNewAlbums(activity, home.getAlbums().getBest_sellers());
            AdapterNewAlbums newAlbumsAdapter = new AdapterNewAlbums(activity, home.getAlbums().getLatest());
            lstNewAlbums.setAdapter(newAlbumsAdapter);
            final AdapterFeaturedTrackHomePage featuredTrackAdapter = new AdapterFeaturedTrackHomePage(activity, home.getTracks().getFeatured(), new PaymentHelperListener() {
                @Override
                public void setOnPaymentCompleteListener() {
                    presenter.loadHome();
                }

                @Override
                public void setOnPaymentFailedListener() {

                }
            });
            // Featured tracks are not shown in a RecyclerView. Each row is built with the
            // adapter's getView and added to a plain LinearLayout. Clearing the layout first keeps
            // a reload from doubling the rows: with three featured tracks, a second result still
            // leaves three rows.
            llSingleTracks.removeAllViews();
            for (int i = 0; i < featuredTrackAdapter.getCount(); i += 1) {
                llSingleTracks.addView(featuredTrackAdapter.getView(i, null, null));
            }
            AdapterArtists artistsAdapter = new AdapterArtists(activity, home.getArtists());
            lstArtists.setAdapter(artistsAdapter);
        }

    }

    private static void openFeaturedPlayListFirst(HomeModel home, View view) {
        // Opens the playlist tracks screen for the suid of the first featured playlist, passing an
        // empty string as the second argument. The list must still hold at least one element.
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(home.getPlaylists().getFeatured().get(0).getSuid(), ""));
    }

    private static void openFeaturedPlayListSecond(HomeModel home, View view) {
        // Reads index 1, so it needs at least two featured playlists in the HomeModel it was
        // given.
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(home.getPlaylists().getFeatured().get(1).getSuid(), ""));
    }

    private static void openFeaturedPlayListFirstTracks(HomeModel home, View view) {
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(home.getPlaylists().getFeatured().get(0).getSuid(), ""));
    }


    /**
     * Writes nothing into outState and does not call the superclass method.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Public static entry points that take the clicked view and forward to the private open
     * methods. They keep no reference to a fragment instance, only the HomeModel passed in.
     */
    public static void onGenresShowAllClick(View view) {
        openGenres(view);
    }

    public static void onFeaturedPlayListFirstClick(HomeModel home, View view) {
        openFeaturedPlayListFirst(home, view);
    }

    public static void onMoodsShowAllClick(View view) {
        openMoods(view);
    }

    public static void onFeaturedPlayListSecondClick(HomeModel home, View view) {
        openFeaturedPlayListSecond(home, view);
    }


    public static void onPlayListShowAllClick(View view) {
        openPlayList(view);
    }

    public static void onFeaturedPlayListFirstTracksClick(HomeModel home, View view) {
        openFeaturedPlayListFirstTracks(home, view);
    }
}
