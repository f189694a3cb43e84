/*
 * Shows one artist's profile from an ArtistInformation set on the fragment: name, biography,
 * images, an albums grid, popular tracks, appearances and clickable similar-artist names.
 * onCreateView inflates and binds the layout only once and keeps it across recreations. On every
 * creation it runs setUpViews, which fills each section from artistInfo, and onDestroyView
 * detaches the kept view so it can be returned again. Clicks go to listener objects built with
 * this fragment, and the public static invoke methods expose the private handlers to outside code.
 * Choosing a similar artist fetches that artist's details over the network and, on success, posts
 * a new FragmentArtist carrying them on the EventBus.
 */
package com.dorrovik.ritmo.fragment.artist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.artists.AdapterAlbumsGrid;
import com.dorrovik.ritmo.adapter.artists.RtlGridLayoutManager;
import com.dorrovik.ritmo.adapter.track.AdapterAppearanceInTrack;
import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackArtist;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullArtist;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.artist.SimilarArtist;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistNetWorker;

import unnamed.ArtistAltClickListener;
import unnamed.ArtistClickListener;
import unnamed.ArtistLoadListener;
import unnamed.ArtistThirdClickListener;
import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.ImageLoader;
import unnamed.BaseFragment;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.PlayableTrack;
import unnamed.PlayerStateProvider;
import unnamed.RitmoPlatform;

/**
 * Artist profile screen. setArtistInfo must be called before the view is created, because
 * setUpViews reads artistInfo without a null check.
 */
public class FragmentArtist extends BaseFragment {

    /**
     * These fields are filled by FragmentArtist_ViewBinding when ButterKnife.bind runs on the
     * first inflation.
     */
    @BindView(R.id.tvArtistName)
    CustomTextView tvArtistName;
    @BindView(R.id.tvBio)
    CustomTextView tvBioText;
    @BindView(R.id.tvAlbums)
    CustomTextView tvAlbums;
    @BindView(R.id.tvSameArtists)
    CustomTextView tvSameArtists;
    @BindView(R.id.tvMostPopularTracks)
    CustomTextView tvMostPopularTracks;
    @BindView(R.id.tvFeat)
    CustomTextView tvFeat;
    @BindView(R.id.img)
    ImageView imgAvatar;
    @BindView(R.id.play)
    CustomTextView btnPlay;
    @BindView(R.id.tvBack)
    CustomTextView tvBack;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.llTracks)
    LinearLayout llTracks;
    @BindView(R.id.tvSameArtistsText)
    CustomTextView tvSameArtistsText;
    @BindView(R.id.llFeat)
    LinearLayout llFeat;
    @BindView(R.id.llPlay)
    LinearLayout llPlay;
    @BindView(R.id.like)
    LikeFullArtist like;
    @BindView(R.id.rvAlbums)
    RecyclerView rvAlbums;

    /**
     * Every section reads this field, and only showSimilarArtists checks it for null.
     */
    private ArtistInformation artistInfo;

    /**
     * Cached on each onCreateView and used as the Context for analytics, adapters, toasts, image
     * loading and the player.
     */
    private MainActivity mainActivity;
    /**
     * Kept across onCreateView calls, so the layout is inflated and bound at most once per
     * fragment instance.
     */
    private View rootView;

    public FragmentArtist() {
        setScreenName("Artist");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Posts a Counter event on every view creation, including creations that reuse rootView.
        EventBus.getDefault().post(new Counter(8));


        mainActivity = (MainActivity) getActivity();
        // With setRetainInstance(true) the instance survives recreation, so later calls reuse the
        // bound view instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_artist, null);
            ButterKnife.bind(this, rootView);
            setRetainInstance(true);

        }
        rvAlbums.setNestedScrollingEnabled(false);

        // Runs on every creation, reused view or not, so each section must clear or replace what
        // an earlier pass added.
        setUpViews();


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the similar-artist links on each resume; the null check inside allows this even
        // before artistInfo is set.
        showSimilarArtists();
    }

    /**
     * Fills the sections in a fixed order inside one try block, so an exception in any step is
     * only logged and all later steps are skipped. showNoDataMessage runs last because it re-shows
     * tvAlbums after showAlbums may have hidden it.
     */
    private void setUpViews() {
        try {

            Analytics.getInstance(mainActivity).logEvent("ArtistProfile","View",getArtistInfo().getName());

            tvBack.setOnClickListener(ArtistClickListener.create(this));
            llShare.setOnClickListener(ArtistAltClickListener.create(this));

            like.setArtist(artistInfo);
            setPlayClickListener();
            loadImages();
            showAlbums();
            tvArtistName.setText(getDisplayName());
            showPopularTracks();
            showSimilarArtists();
            showBiography();
            showAppearanceTracks();
            showNoDataMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goBack(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Shares text built from string resources around the artist name, together with the artist's
     * share link.
     */
    private void shareArtist(View view) {
        Analytics.getInstance(mainActivity).logEvent("ArtistProfile","Share",getArtistInfo().getName());
        // getName prefers getName_fa, and uses getName_en only when getName_fa is null or an empty
        // string; the same rule is used for every name on this screen.
        String name = artistInfo.getName();
        AppUtils.shareText(mainActivity, mainActivity.getString(R.string.album) + name,
                getString(R.string.artistic_works) + name + getString(R.string.shareText),
                artistInfo.getShare_link());
    }

    private void showNoDataMessage() {
        // The message appears only when all four lists are empty. For example, 0 albums, 0 tracks,
        // 0 similar artists and 1 appearance leaves tvAlbums as showAlbums set it, which is
        // invisible.
        if (artistInfo.getAlbums().length == 0 && artistInfo.getPopular_tracks().length == 0
                && artistInfo.getSimilar_artists().length == 0
                && artistInfo.getAppearance_in().length == 0) {
            tvAlbums.setVisibility(View.VISIBLE);
            tvAlbums.setText(R.string.no_data);
        }
    }

    private void setPlayClickListener() {
        llPlay.setOnClickListener(ArtistThirdClickListener.create(this));
    }

    /**
     * Replaces the regular player's queue with the popular tracks in array order and starts the
     * first one. With no tracks it only shows a toast and leaves the queue untouched. Any
     * exception is logged and reported with the same no-data toast, and the queue may be left
     * partly filled.
     */
    private void playPopularTracks(View view) {
        try {

            Analytics.getInstance(mainActivity).logEvent("ArtistProfile", "Play", getArtistInfo().getName());
            if (artistInfo.getPopular_tracks().length == 0) {
                Toast.makeText(mainActivity, R.string.no_data, Toast.LENGTH_SHORT).show();
                return;
            }

            // The clear must come before the appends, so only this artist's tracks are queued.
            new PlayerStateProvider().getRegularPlayer(mainActivity).getQueue().clear();
            TrackModel[] userTracks = artistInfo.getPopular_tracks();
            for (TrackModel track : userTracks) {
                PlayableTrack playable = AppUtils.toPlayable(track);
                new PlayerStateProvider().getRegularPlayer(mainActivity).appendTrack(playable);
            }

            // Index 0 is the first popular track, because the tracks were appended in array order.
            new PlayerStateProvider().getRegularPlayer(mainActivity).playAt(0);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mainActivity, R.string.no_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With no appearances only the header is hidden, and INVISIBLE keeps its space in the layout.
     */
    private void showAppearanceTracks() {
        if (artistInfo.getAppearance_in().length == 0) {
            tvFeat.setVisibility(View.INVISIBLE);
        } else {
            // The retained view still holds rows from an earlier setUpViews pass, and they would
            // be duplicated if not removed.
            if (llFeat.getChildCount() > 0) {
                llFeat.removeAllViews();
            }
            // Parallel array: entry i is the album name of appearance i.
            String[] albumName = new String[artistInfo.getAppearance_in().length];

            for (int i = 0; i < artistInfo.getAppearance_in().length; i++) {
                albumName[i] = artistInfo.getAppearance_in()[i].getAlbum_name();
            }
            AdapterAppearanceInTrack ad = new AdapterAppearanceInTrack(mainActivity,
                    artistInfo.getAppearance_in(), albumName);
            // The adapter serves only as a row factory. Each row is built without a recycled view
            // and added to the LinearLayout, so every row exists at once.
            for (int i = 0; i < ad.getCount(); i++) {
                llFeat.addView(ad.getView(i, null, null));
            }
        }
    }

    private void showBiography() {
        tvBioText.setText(artistInfo.getBiography());
    }

    private void showSimilarArtists() {
        if (artistInfo == null) {
            return;
        }
        if (artistInfo.getSimilar_artists().length == 0) {
            tvSameArtists.setVisibility(View.INVISIBLE);
        } else {
            // Clearing first stops repeated calls from setUpViews and onResume from appending the
            // names twice.
            tvSameArtistsText.setText(
                    "");
            if (artistInfo != null) {
                // Each similar artist's name becomes a clickable span; all but the last are followed by " - "
                for (final SimilarArtist similarArtist : artistInfo.getSimilar_artists()) {
                    String name = (similarArtist.getName_fa() == null || similarArtist.getName_fa().equals("")) ? similarArtist.getName_en()
                            : similarArtist.getName_fa();

                    // The last entry is found by reference comparison with the array's final
                    // element. It gets no separator, and its span runs to the end of the text.
                    if (artistInfo.getSimilar_artists()[artistInfo.getSimilar_artists().length
                            - 1] == similarArtist) {
                        SpannableString s = new SpannableString(name);
                        s.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                openSimilarArtist(similarArtist);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Removes the default link underline and keeps the rest of the
                                // styling from super.
                                ds.setUnderlineText(false);
                            }
                        }, s.toString().indexOf(name), s.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSameArtistsText.append(s);
                    } else {
                        // Example: the name "Ali" gives "Ali - ", of length 6. indexOf(name) is 0
                        // and lastIndexOf("-") is 4, so the span covers "Ali " and the dash is not
                        // clickable.
                        SpannableString s = new SpannableString(name + " - ");
                        s.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                openSimilarArtist(similarArtist);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        }, s.toString().indexOf(name), s.toString().lastIndexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSameArtistsText.append(s);
                    }
                    // LinkMovementMethod is what lets the TextView deliver taps to the
                    // ClickableSpans.
                    tvSameArtistsText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * Requests the chosen artist's details by id as a string; the result arrives through a
     * listener built with this fragment.
     */
    private void openSimilarArtist(SimilarArtist similarArtist) {
        new ArtistNetWorker(new RitmoPlatform(mainActivity)).artistDetailAPI(String.valueOf(similarArtist.getId()), ArtistLoadListener.create(this));
    }


    /**
     * On success it builds a fresh FragmentArtist and sets its data before posting it, since
     * setUpViews needs artistInfo before the view exists. On failure it shows a fixed toast.
     * message is not used.
     */
    private void onArtistLoaded(boolean success, ArtistInformation artistInformation,
                                String message) {
        if (success) {
            FragmentArtist f = new FragmentArtist();
            f.setArtistInfo(artistInformation);
            EventBus.getDefault().post(f);
        } else {
            Toast.makeText(mainActivity,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0647\u0646\u0631\u0645\u0646\u062f \u0645\u0648\u0631\u062f \u0646\u0638\u0631",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void loadImages() {
        // The avatar and the cover both load the same absolute path with the PROFILE type.
        ImageLoader.getInstance(mainActivity).load(artistInfo.getImage_path_absolute(), imgAvatar,
                ImageLoader.ImageType.PROFILE);
        ImageLoader.getInstance(mainActivity).load(artistInfo.getImage_path_absolute(), imgCover,
                ImageLoader.ImageType.PROFILE);

    }

    private void showPopularTracks() {
        if (artistInfo.getPopular_tracks().length == 0) {
            tvMostPopularTracks.setVisibility(View.INVISIBLE);
        } else {
            // Cleared for the same reason as llFeat: the retained view keeps rows from earlier
            // passes.
            if (llTracks.getChildCount() > 0) {
                llTracks.removeAllViews();
            }

            // Parallel array: entry i is the main artist name of popular track i, passed to the
            // adapter with the tracks.
            String[] featuredArtists = new String[artistInfo.getPopular_tracks().length];

            for (int i = 0; i < artistInfo.getPopular_tracks().length; i++) {
                featuredArtists[i] = artistInfo.getPopular_tracks()[i].getMain_artist().getName();
            }

            AdapterSingleTrackArtist ad = new AdapterSingleTrackArtist(mainActivity,
                    artistInfo.getPopular_tracks(), featuredArtists);
            for (int i = 0; i < ad.getCount(); i++) {
                llTracks.addView(ad.getView(i, null, null));
            }


        }
    }

    private void showAlbums() {
        // When albums exist, each pass installs a new adapter and a new 3-column
        // RtlGridLayoutManager, replacing any from an earlier pass.
        if (artistInfo.getAlbums().length == 0) {
            tvAlbums.setVisibility(View.INVISIBLE);
        } else {

            AdapterAlbumsGrid adapterAlbumsGrid = new AdapterAlbumsGrid(mainActivity, artistInfo.getAlbums());
            rvAlbums.setLayoutManager(new RtlGridLayoutManager(mainActivity, 3));
            rvAlbums.setAdapter(adapterAlbumsGrid);

        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the retained rootView from its old parent so the next onCreateView can return
        // it into a new container.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        super.onDestroyView();
    }


    public ArtistInformation getArtistInfo() {
        return artistInfo;
    }

    /**
     * Stores the reference only and redraws nothing. Similar-artist links update on the next
     * onResume, and the other sections on the next view creation.
     */
    public void setArtistInfo(ArtistInformation artistInfo) {
        this.artistInfo = artistInfo;
    }

    /**
     * Used for the title and returns the same value as artistInfo.getName().
     */
    private String getDisplayName() {
        return artistInfo.getName();
    }

    // Entry points used by the listener classes to reach the private handlers
    public static void invokeGoBack(FragmentArtist instance, View view) {
        instance.goBack(view);
    }

    public static void invokeOnArtistLoaded(FragmentArtist instance, boolean success, ArtistInformation artistInformation,
                                            String message) {
        instance.onArtistLoaded(success, artistInformation, message);
    }

    public static void invokeShare(FragmentArtist instance, View view) {
        instance.shareArtist(view);
    }

    public static void invokePlay(FragmentArtist instance, View view) {
        instance.playPopularTracks(view);
    }
}
