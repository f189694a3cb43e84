/*
 * RecyclerView adapter for one kind of search result. Each constructor stores a single array
 * (artists, albums or tracks) and leaves the other two null, and every method chooses its
 * behaviour by which array is non-null. Binding fills the title and image, fills the artist name
 * for albums and tracks, and attaches a click handler. Artist and album clicks fetch details over
 * the network and post a new FragmentArtist or FragmentAlbum on the default EventBus. Track clicks
 * load the track details and play that track alone in the regular player queue.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistNetWorker;
import org.greenrobot.eventbus.EventBus;

class SearchResultsAdapter extends RecyclerView.Adapter {


   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because createSearchViewHolder only ever builds SearchResultViewHolder.
      bindViewHolder(((SearchResultViewHolder)holder), position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createSearchViewHolder(parent, viewType);
   }

   private MainActivity activity;
   private SearchModel.SearchArtist[] artists;
   private SearchModel.SearchAlbum[] albums;
   private SearchModel.SearchTrack[] tracks;

   /**
    * Only artist results use viewTypeItem; albums and tracks both get viewTypeTrack and so the
    * track row layout.
    */
   private static int viewTypeItem = 0;
   private static int viewTypeTrack = 1;

   /**
    * The overload is picked by the array's static type; this one stores the array as tracks.
    */
   SearchResultsAdapter(MainActivity activity, SearchModel.SearchTrack[] artists) {
      tracks = artists;
      this.activity = activity;
   }

   SearchResultsAdapter(MainActivity activity, SearchModel.SearchAlbum[] artists) {
      albums = artists;
      this.activity = activity;
   }

   SearchResultsAdapter(MainActivity activity, SearchModel.SearchArtist[] artists) {
      this.artists = artists;
      this.activity = activity;
   }

   @Override
   public int getItemViewType(int position) {
      // Example: an adapter built with albums has artists == null, so every row reports
      // viewTypeTrack (1).
      return this.artists != null ? viewTypeItem : viewTypeTrack;
   }

   public SearchResultViewHolder createSearchViewHolder(ViewGroup parent, int viewType) {

      View itemView;
      if (viewType == viewTypeItem) {
         itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_search_result, parent, false);
      } else {
         itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_search_result_track, parent, false);
      }

      // The cast requires both row layouts to have a ViewGroup root.
      AppUtils.applyTypeface((ViewGroup) itemView);
      return new SearchResultViewHolder(itemView);
   }

   public void bindViewHolder(SearchResultViewHolder holder, final int position) {

      // These are separate ifs, but only one array is ever non-null, so exactly one branch runs.
      // The position indexes straight into that array, and getItemCount keeps it in range.
      if (this.artists != null) {
         holder.title.setText(this.artists[position].getName_fa());
         ImageLoader.getInstance(activity).load(artists[position].getImage_path_absolute(), holder.image, ImageLoader.ImageType.TRACK);
         // The lambda captures this row's position, and rebinding replaces the listener, so a
         // recycled holder acts on its new row.
         holder.parent.setOnClickListener((v) -> onArtistClick(position, v));
      }

      if (this.albums != null) {
         holder.title.setText(this.albums[position].getName_fa());
         holder.artistName.setText(albums[position].getMain_artist());
         ImageLoader.getInstance(activity).load(albums[position].getImage_path_absolute(), holder.image, ImageLoader.ImageType.TRACK);
         holder.parent.setOnClickListener((v) -> onAlbumClick(position, v));
      }

      if (this.tracks != null) {
         holder.title.setText(this.tracks[position].getName_fa());
         holder.artistName.setText(tracks[position].getMain_artist());
         ImageLoader.getInstance(activity).load(tracks[position].getImage_path_absolute(), holder.image, ImageLoader.ImageType.TRACK);
         holder.parent.setOnClickListener((v) -> onTrackClick(position, v));
      }
   }

   final void onArtistClick(int position, View view) {
      // A new worker is built on each click; the callback gets an untyped result that is cast to
      // ArtistInformation.
      ArtistNetWorker artistNetWorker = new ArtistNetWorker(new RitmoPlatform(activity));
      artistNetWorker.artistDetailAPI(artists[position].getSuid(),
         (s, a, m) -> onArtistDetailLoaded(s, (ArtistInformation) a, m));
   }

   /**
    * On success, a fresh FragmentArtist holding the info is posted as an EventBus event, and
    * showing it is left to subscribers; on failure, the message is shown in a short toast.
    */
   final void onArtistDetailLoaded(boolean success, ArtistInformation info, String message) {
      if (success) {
         FragmentArtist fragmentArtist = new FragmentArtist();
         fragmentArtist.setArtistInfo(info);
         EventBus.getDefault().post(fragmentArtist);

      } else {
         Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
   }

   final void onAlbumClick(int position, View view) {
      AlbumNetWorker albumNetWorker = new AlbumNetWorker(new RitmoPlatform(activity));
      albumNetWorker.albumDetailAPI(albums[position].getSuid(),
         (s, a, m) -> onAlbumDetailLoaded(s, (AlbumModel)a, m));
   }

   /**
    * Static because it uses no instance state; unlike the artist path, a failed album load shows
    * nothing.
    */
   static void onAlbumDetailLoaded(boolean success, AlbumModel album, String message) {
      if (success) {
         FragmentAlbum fragmentAlbum = new FragmentAlbum();
         fragmentAlbum.setAlbum(album);
         EventBus.getDefault().post(fragmentAlbum);
      }
   }

   private void onTrackClick(int position, View view) {
      // The presenter receives the callback when it is constructed; loadTrackDetail then fetches
      // details by the track's suid.
      TrackDetailPresenter presenter =
         new TrackDetailPresenter(new RitmoPlatform(activity), (s, t) -> onTrackDetailLoaded(s, t));
      presenter.loadTrackDetail(tracks[position].getSuid());
   }

   private void onTrackDetailLoaded(boolean success, TrackModel track) {
      if (success) {
         PlayerStateProvider player = new PlayerStateProvider();
         // The queue is cleared before the append, so the loaded track is the only entry and
         // playAt(0) starts it.
         player.getRegularPlayer(activity).clearQueue().appendTrack(AppUtils.toPlayable(track)).playAt(0);
      }
   }

   @Override
   public int getItemCount() {
      // Returns the length of whichever array is set, checked in the order artists, albums,
      // tracks, and 0 if none is set.
      return this.artists != null ? this.artists.length : (this.albums != null ? this.albums.length : (this.tracks != null ? this.tracks.length : 0));
   }

   /**
    * Views are looked up once per inflated row; both row layouts must contain these ids, because
    * bindViewHolder calls methods on them without checking for null.
    */
   class SearchResultViewHolder extends RecyclerView.ViewHolder {
      TextView title;
      TextView artistName;
      ImageView image;
      RelativeLayout parent;

      SearchResultViewHolder(View itemView) {
         super(itemView);
         title = (TextView) itemView.findViewById(R.id.txtTitle);
         artistName = (TextView) itemView.findViewById(R.id.txtArtistName);
         image = (ImageView) itemView.findViewById(R.id.imgSearchResult);
         // parent is the row's click target set in bindViewHolder, and the cast requires that view
         // to be a RelativeLayout.
         parent = (RelativeLayout) itemView.findViewById(R.id.rlSearchResultParent);
      }
   }
}
