/*
 * Shows one album screen: cover, names, track rows, similar and other albums, a like control and a
 * buy or listen bar. onCreate reads the album id from the arguments and builds five presenters
 * that report back through the view callbacks here. onCreateView binds the layout and starts four
 * loads keyed by that id. When the album detail arrives, the fragment stores the album and asks
 * for the tracks again, and the tracks callback builds the rows and the play queue. The play
 * button plays that queue, the artist name opens the artist screen through the event bus, and the
 * buy bar starts a payment that reopens the screen once it completes.
 */
package com.dorrovik.ritmo.fragment.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.album.AdapterSimilarAndOtherAlbums;
import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackFrgAlbum;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.payment.PaymentHelper;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullAlbum;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumDetailLoader;
import unnamed.AlbumDetailPresenter;
import unnamed.AlbumDetailView;
import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.ArtistLoader;
import unnamed.ArtistPresenter;
import unnamed.ArtistView;
import unnamed.BaseFragment;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExpandingHeaderBehavior;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.OtherAlbumsLoader;
import unnamed.OtherAlbumsPresenter;
import unnamed.OtherAlbumsView;
import unnamed.PlayableTrack;
import unnamed.PlayerStateProvider;
import unnamed.RequestContext;
import unnamed.ScrollHeaderAnimator;
import unnamed.SimilarAlbumsLoader;
import unnamed.SimilarAlbumsPresenter;
import unnamed.SimilarAlbumsView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TrackListPresenter;
import unnamed.TracksLoader;
import unnamed.TracksView;

public class FragmentAlbum extends BaseFragment implements View.OnClickListener,
        AlbumDetailView, TracksView, OtherAlbumsView, SimilarAlbumsView, ArtistView {

    /**
     * Null until showAlbum succeeds or setAlbum is called.
     */
    private AlbumModel album;

    /**
     * The key for every load. It is set by setAlbum or taken from the arguments in onCreate, which
     * does not overwrite a value set earlier.
     */
    private String albumSuid;

    /**
     * Also fills the artist text of every track row and labels the play event.
     */
    private String albumName;

    @BindView(R.id.imgPoster)
    ImageView imgCover;

    @BindView(R.id.imgBg)
    ImageView imgBg;

    @BindView(R.id.play)
    CustomTextView btnPlay;

    @BindView(R.id.tvAlbumName)
    CustomTextView tvAlbumName;

    @BindView(R.id.tvArtistName)
    CustomTextView tvArtistName;

    @BindView(R.id.llTracks)
    LinearLayout ll;

	@BindView(R.id.llSimilarAlbums)
    LinearLayout llSimilarAlbums;

	@BindView(R.id.llOtherAlbums)
    LinearLayout llOtherAlbums;
	
	@BindView(R.id.titleSimilarAlbums)
    CustomTextView titleSimilarAlbums;
	
	@BindView(R.id.titleOtherAlbums)
    CustomTextView titleOtherAlbums;
	
	@BindView(R.id.like)
	LikeFullAlbum like;

	@BindView(R.id.scMain)
	ScrollView mListView;

	@BindView(R.id.layout_container)
	RelativeLayout container;
	
    @BindView(R.id.tvBack)
    CustomTextView tvBack;


    @BindView(R.id.linearBuy)
    LinearLayout linearBuy;
    @BindView(R.id.txtPrice)
    TextView txtPrice;

    /**
     * The presenters are rebuilt whenever the activity changes, because each one holds a request
     * context made from it.
     */
    private OtherAlbumsLoader otherAlbumsLoader;
    private SimilarAlbumsLoader similarAlbumsLoader;
    private AlbumDetailLoader albumDetailLoader;
    private TracksLoader tracksLoader;
    private ArtistLoader artistPresenter;

    private MainActivity activity;
    /**
     * Set by reloadAlbum so the next tracks load keeps the cache, and cleared again when that load
     * starts.
     */
    private boolean forceRefresh;
	/**
	 * Built from the last successful tracks load. It is null before that, and the play button then
	 * does nothing.
	 */
	private ArrayList<PlayableTrack> playQueue;
    private View rootView;
    boolean purchaseRequest = false;

	public static String ARG_ALBUM_ID = "albumID";
    static String ARG_IS_PURCHASE_REQUEST = "is_purchase_request";

    /**
     * The system recreates fragments through a public no-argument constructor, so the album id
     * travels in the arguments instead.
     */
    public FragmentAlbum(){
        setStateValue("Album");
    }

    /**
     * Sets the album directly; onCreate then keeps this suid rather than the one in the arguments.
     */
    @Deprecated
    public void setAlbum(final AlbumModel Album) {
        this.album = Album;
        this.albumName = Album.getName();
        this.albumSuid = Album.getSuid();
    }

    public static FragmentAlbum newInstance(String albumId) {
        FragmentAlbum fragment = new FragmentAlbum();
        fragment.setStateValue("Album");
        Bundle args = new Bundle();
        args.putString(ARG_ALBUM_ID, albumId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores whether the screen was opened for a
     * purchase.
     */
    public static FragmentAlbum newInstance(String albumId, boolean isPurchaseRequest) {
        FragmentAlbum fragment = new FragmentAlbum();
        fragment.setStateValue("Album");
        Bundle args = new Bundle();
        args.putString(ARG_ALBUM_ID, albumId);
        args.putBoolean(ARG_IS_PURCHASE_REQUEST, isPurchaseRequest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();

        // A suid already given by setAlbum wins over the argument; a missing bundle or key leaves
        // it null.
        if (albumSuid == null) {
            Bundle b = getArguments();
            if (b != null) {
                String suidArg = b.getString(ARG_ALBUM_ID, null);
                if (suidArg != null) {
                    albumSuid = suidArg;
                }
            }
        }

        if (getArguments() != null) {
            purchaseRequest = getArguments().getBoolean(ARG_IS_PURCHASE_REQUEST, false);
        }


        createLoaders();
    }

    private void createLoaders() {
        similarAlbumsLoader = new SimilarAlbumsPresenter(new RequestContext(activity), this);
        otherAlbumsLoader = new OtherAlbumsPresenter(new RequestContext(activity), this);
        albumDetailLoader = new AlbumDetailPresenter(new RequestContext(activity), this);
        tracksLoader = new TrackListPresenter(new RequestContext(activity), this);
        artistPresenter = new ArtistPresenter(new RequestContext(activity), this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The same Counter event is posted again in onDestroyView when the view is detached.
        EventBus.getDefault().post(new Counter(8));
        // The retained instance keeps album and playQueue across configuration changes.
        setRetainInstance(true);
        // A retained fragment can be reattached to a new activity after a configuration change, so
        // the cached activity and the presenters built on it are replaced.
        if (activity != getActivity()) {
            activity = (MainActivity) getActivity();
            createLoaders();
        }
        rootView = inflater.inflate(R.layout.frg_album_naqare, null);
        ButterKnife.bind(this, rootView);

        // The try is needed because loadData declares a checked Exception, even though it catches
        // everything itself.
        try {
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On a retained instance the album from an earlier load is still set, so its names show at
        // once before the new detail arrives.
        if(album != null)
        {
            tvAlbumName.setText(album.getName());
            if (album.getArtists_info() != null && album.getArtists_info().length > 0) {
                if (album.getMain_artist() != null && album.getMain_artist().getName_fa() != null) {
                    String name = (album.getMain_artist().getName_fa().equals("")) ? album.getMain_artist().getName_en() : album.getMain_artist().getName_fa();
                    tvArtistName.setText(name);
                }
                tvArtistName.setOnClickListener(this);
            }
        }

        // With no album yet, the first call throws and the catch skips both images until showAlbum
        // loads them.
        try {
            ImageLoader.getInstance(activity).load(album.getThumbnail_list().getX_500().getImage_path_absolute(), imgCover, ImageLoader.ImageType.ALBUM);
            ImageLoader.getInstance(activity).load(album.getImage_path_absolute_blur(), imgBg, ImageLoader.ImageType.ALBUM);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering twice would make EventBus throw, so registration happens only when the
        // fragment is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Because of this, Label events posted while the fragment is stopped do not reload the
        // tracks.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Starts the tracks, detail, similar and other album loads for the current suid; each one
     * reports through its own show callback.
     */
    public void loadData() throws Exception {
        try {
            tracksLoader.loadTracks(albumSuid);
            albumDetailLoader.loadAlbumDetail(albumSuid);
            similarAlbumsLoader.loadSimilarAlbums(albumSuid);
            otherAlbumsLoader.loadOtherAlbums(albumSuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void refreshTrackList(Label label) {
        tracksLoader.loadTracks(albumSuid);
    }

    /**
     * Marks the next tracks load so that showTracksLoading keeps the cache instead of clearing it.
     */
    private void reloadAlbum() {
        forceRefresh = true;
        tracksLoader.loadTracks(albumSuid);
    }

    @Override
    public void onDestroyView()
    {
        // Detaches the root from its parent if it is still attached, and only in that case posts
        // the Counter event.
        if(rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(8));
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Branches on the view id because this one listener serves the play button, the artist
        // name and the back button.
        if(view.getId() == R.id.play){

            Analytics.getInstance(activity).trackEvent("Album", "Play", albumName);

            // Plays from the first track of the last loaded queue; a tap before any tracks have
            // loaded is ignored.
            if (playQueue != null) {
                new PlayerStateProvider().getRegularPlayer(activity).clearQueue().addTracks(playQueue).playAt(0);
            }
        }
        else if (view.getId() == R.id.tvArtistName) {
            // showLoading disables the name while the artist loads, and showArtist enables it
            // again.
            artistPresenter.loadArtist(album.getMainArtistId());
        }

        else if(view.getId() == R.id.tvBack){
            getActivity().onBackPressed();
        }
    }


    @Override
    public void showSimilarAlbumsLoading() {
		// The title stays hidden until results show there is at least one album.
		titleSimilarAlbums.setVisibility(View.GONE);
		
    }

    @Override
    public void showSimilarAlbums(boolean success, List<AlbumModel> list)
	{
        if (success) {

			if(list.size()>0)
				titleSimilarAlbums.setVisibility(View.VISIBLE);
			else
				titleSimilarAlbums.setVisibility(View.GONE);

			// Old rows are removed first so repeated loads do not stack duplicates.
			llSimilarAlbums.removeAllViews();
			AdapterSimilarAndOtherAlbums adapter = new AdapterSimilarAndOtherAlbums(activity, list);
			for (int i = 0; i < adapter.getCount(); i++) {
				// Rows are built straight from the adapter, with no parent and no recycling, and
				// added to a plain LinearLayout inside the scroll view.
				View view = adapter.getView(i, null, null);
				llSimilarAlbums.addView(view);
			}


        }
    }

    
    @Override
    public void showOtherAlbumsLoading() {
		titleOtherAlbums.setVisibility(View.GONE);
		
    }

    @Override
    public void showOtherAlbums(boolean success, OtherAlbumsModel result) {
        if (success) {

			if(result.getOther().size()>0)
			{
				titleOtherAlbums.setVisibility(View.VISIBLE);
				llOtherAlbums.removeAllViews();
				AdapterSimilarAndOtherAlbums adapter = new AdapterSimilarAndOtherAlbums(activity, result.getOther());
				for (int i = 0; i < adapter.getCount(); i++) {
					View view = adapter.getView(i, null, null);
					llOtherAlbums.addView(view);
				}
			}
			else
			titleOtherAlbums.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAlbumDetailLoading() {
		// The scroll header animation is attached each time a detail load starts.
		final ExpandingHeaderBehavior behavior = new ExpandingHeaderBehavior(getActivity());
		ScrollHeaderAnimator.of(mListView)
		.withHeader(R.id.header , container)
		.withMinHeight(R.dimen.min_height_header_materiallike)
		.withBehavior(behavior)
		.start();
    }

    @Override
    public void showAlbum(boolean success, AlbumModel result) {
        if (success){

			// The album is stored before reloadAlbum, which asks for the tracks again with the
			// cache kept, so the rebuilt rows pick up the new albumName.
			album = result;
			albumName = album.getName();
			reloadAlbum();
			like.setAlbum(result);
			like.setAlbum(album);
            tvAlbumName.setText(albumName);
            tvBack.setOnClickListener(this);

            if (album.getArtists_info() != null && album.getArtists_info().length > 0) {
                // The name is shown only when the main artist and its Persian name are present.
                if (album.getMain_artist() != null && album.getMain_artist().getName_fa() != null) {
                    String name = (album.getMain_artist().getName_fa().equals("")) ? album.getMain_artist().getName_en() : album.getMain_artist().getName_fa();
                    tvArtistName.setText(name);
                }
                tvArtistName.setOnClickListener(this);
            }

            btnPlay.setOnClickListener(this);

            try {
                ImageLoader.getInstance(activity).load(album.getThumbnail_list().getX_500().getImage_path_absolute(), imgCover, ImageLoader.ImageType.ALBUM);
                ImageLoader.getInstance(activity).load(album.getImage_path_absolute_blur(), imgBg, ImageLoader.ImageType.ALBUM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvAlbumName.setText(album.getName());

            // A priced album that is not bought shows its price and a pay handler. A bought album
            // shows the listen text with no handler. A free album that is not bought leaves the
            // bar as the layout had it. For example, a price of 5000 that is not bought shows
            // "5000" followed by the currency string.
            if (result.getPrice() > 0 && !result.getIs_bought()) {
                linearBuy.setVisibility(View.VISIBLE);
                txtPrice.setText(album.getPrice() + " " + getString(R.string.payment_tooman));
                linearBuy.setOnClickListener(v -> pay(result, v));
            } else if (result.getIs_bought()) {
                linearBuy.setVisibility(View.VISIBLE);
                txtPrice.setText(getString(R.string.listen));
            }

            this.album = result;
            this.albumName = album.getName();
        }
    }

    @OnClick
    public void share() {
        AppUtils.shareText(activity, activity.getString(R.string.album) + album.getName(),
                activity.getString(R.string.album) + album.getName() + activity.getString(R.string.shareText),
                album.getShare_link());
    }

	@Override
	public void showTracksLoading()
	{
		// A reload started by reloadAlbum uses up the flag and keeps the cache; any other tracks
		// load clears the whole cache first.
		if (forceRefresh) {
			forceRefresh = false;
		} else {
			CacheProvider.getInstance(new RequestContext(activity)).clearCache();
		}
	}

	@Override
	public void showTracks(boolean success, List<TrackModel> tracks)
	{
		if (success) {
			ll.removeAllViews();
			// One entry per track, each set to albumName, so the adapter's index lookups stay in
			// range.
			String []names = new String[tracks.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = albumName;
			}
			AdapterSingleTrackFrgAlbum songsListAdapter = new AdapterSingleTrackFrgAlbum(activity, tracks, names);
			for (int i = 0; i < songsListAdapter.getCount(); i++) {
				android.view.View view = songsListAdapter.getView(i, null, null);
				ll.addView(view);
			}
			// The play button uses this queue, while row taps build their own queue from the same
			// list.
			playQueue = AppUtils.toPlayableList(tracks);
		} else {
			// On failure a long toast is shown and any existing rows stay as they were.
			Toast.makeText(activity, "هیچ نوایی یافت نشد", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void showLoading() {
		// Disables the artist name while the artist loads so it cannot be tapped again.
		tvArtistName.setEnabled(false);
		
	}

	@Override
	public void showArtist(boolean success, ArtistInformation artistInformation)
	{
		// Enabled again on either outcome so a failed load can be retried.
		tvArtistName.setEnabled(true);
		if (success) {

			FragmentArtist fragment = new FragmentArtist();
			fragment.setArtistInfo(artistInformation);
			// The artist screen is handed over as an event on the bus rather than shown from here.
			EventBus.getDefault().post(fragment);

		} else {
			Toast.makeText(activity, "خطا در بارگذاری صفحه هنرمند مورد نظر", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Blocks a second payment while one is running; both listener callbacks reset it.
	 */
	private boolean purchasing = false;

	private void pay(AlbumModel albumModel, View view)
	{
		// Ignores taps for a bought album or while a payment is running.
		if(albumModel.getIs_bought() || purchasing) return;
		purchasing = true;

		// On completion the argument is marked bought and the label switches to the listen text.
		new PaymentHelper().pay(activity, album,new PaymentHelperListener() {
			@Override
			public void setOnPaymentCompleteListener() {
				purchasing = false;
				albumModel.setIs_bought(true);
				txtPrice.setText(getString(R.string.listen));
				try {
					// Goes back, then opens a fresh album screen for the same suid so the bought
					// state is loaded again; any failure here is printed and dropped.
					activity.onBackPressed();
					activity.getSupportFragmentManager().beginTransaction().replace(
							R.id.container, FragmentAlbum.newInstance(
									album.getSuid()),
							"ALBUM_FRAGMENT").addToBackStack("ALBUM_FRAGMENT").commit();
				}catch(Exception e){e.printStackTrace();}
			}

			@Override
			public void setOnPaymentFailedListener() {
				purchasing = false;
			}
		});
	}

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void forwardPay(FragmentAlbum fragment, AlbumModel albumModel, View view) {
        fragment.pay(albumModel, view);
    }
}
