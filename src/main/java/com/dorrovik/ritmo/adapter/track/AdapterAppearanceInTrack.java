/*
 * Shows an array of AppearanceIn entries as single-track rows with a name, a cover image and an
 * artist name taken from a parallel String array at the same index. getView fills each row, hides
 * the duration and download views, and gives the more button and the row itself listeners built
 * from this adapter and the position. The public static dispatch methods let that outside code
 * reach the private actions. One action loads all tracks of the entry's album and offers them to a
 * playlist; another requests album details; openAlbum posts a FragmentAlbum on the EventBus when
 * such details arrive successfully.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.AppearanceIn;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumNetworkLoadListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppearanceInTrackCallback;
import unnamed.AppearanceInTrackClickListener;
import unnamed.AppearanceInTrackHolderClickListener;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import unnamed.TrackListPresenter;
import unnamed.TracksView;

@SuppressWarnings("FieldCanBeLocal")
public class AdapterAppearanceInTrack extends BaseAdapter {
    /**
     * Must be an AppCompatActivity by the time the playlist action runs, because
     * addAlbumTracksToPlayList casts it.
     */
    private Context context;
    private AppearanceIn[]         appearances;
    private LayoutInflater  inflater;
    /**
     * Parallel to appearances: row i reads artistNames[i], so this array must be at least as long
     * as appearances.
     */
    private String[]        artistNames;


    public AdapterAppearanceInTrack(Context context,AppearanceIn[] appearances, String[] artistNames) {
        super();
        this.context = context;
        this.appearances = appearances;
        this.artistNames = artistNames;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int position) {
        return getAppearanceAt(position);
    }

    @Override
    public int getCount() {
        // The row count comes from appearances alone, and a null array throws here.
        return appearances.length;
    }

    public AppearanceIn getAppearanceAt(int position){
        return appearances[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View          view;
        final ViewHolder    holder;

        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // ---------------------------------
        // set data model from position
        // ---------------------------------

        holder.tvDuration.setVisibility(View.GONE);

        holder.tvArtistName.setText(artistNames[position]);

        // Uses name_fa when it is non-null, otherwise name_en, otherwise "". For example, name_fa
        // null and name_en "Abc" gives "Abc". An empty name_fa is still used, since only null is
        // tested.
        String name = getAppearanceAt(position).getName_fa() == null? (getAppearanceAt(position).getName_en() == null? "":getAppearanceAt(position).getName_en()):getAppearanceAt(position).getName_fa();
        holder.tvName.setText(name);

        String imgUrl;

        // Image choice order is x_200, then x_500, then the entry's full image path.
        // getThumbnail_list() must be non-null, because it is dereferenced before any check.
        if (getAppearanceAt(position).getThumbnail_list().getX_200() != null){
            imgUrl = getAppearanceAt(position).getThumbnail_list().getX_200().getImage_path_absolute();
        } else if (getAppearanceAt(position).getThumbnail_list().getX_500() != null) {
            imgUrl = getAppearanceAt(position).getThumbnail_list().getX_500().getImage_path_absolute();
        } else {
            imgUrl = getAppearanceAt(position).getImage_path_absolute();
        }

        ImageLoader.getInstance(context).load(imgUrl, holder.img, ImageLoader.ImageType.TRACK);


        //tvDownload
        holder.download.setVisibility(View.INVISIBLE);

        //tvMore
        holder.more.setOnClickListener(AppearanceInTrackHolderClickListener.create(this, position, holder));

        //item_view
        view.setOnClickListener(AppearanceInTrackClickListener.create(this, position));

        return view;
    }

    /**
     * Anchors the popup at holder.more, hides the share and download entries of menu_more_track,
     * and adds one extra item. The row position reaches the menu action only through that item's
     * callback.
     */
    private void showMoreMenu(final int position, final ViewHolder holder, View v) {

        // The callback is built from this adapter and position, so picking the item acts on the
        // row that opened the menu.
        PopupMenuItem addTrackToPlayListMenuItem = new PopupMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", R.id.mnu_add_to_play_list, AppearanceInTrackCallback.create(this, position), true);

        new PopupMenuBuilder(context)
                .setAnchor(holder.more)
                .setMenuRes(R.menu.menu_more_track)
                .addItem(addTrackToPlayListMenuItem)
                .build()
                .hideItem(R.id.mnu_share)
                .hideItem(R.id.mnu_download)
                .show();
    }

    /**
     * Loads every track of the entry's album, with a loading dialog shown for the duration. On
     * success it collects each track's suid in list order and asks PlaylistDialogHelper to offer
     * them as a playlist. On failure it only dismisses the dialog.
     */
    private void addAlbumTracksToPlayList(final int position) {

        final RitmoPlatform platform = new RitmoPlatform(context);

        TrackListPresenter trackListPresenter = new TrackListPresenter(platform, new TracksView() {
            @Override
            public void showTracksLoading() {
                LoadingDialog.getInstance(context).show();
            }

            @Override
            public void showTracks(boolean success, List<TrackModel> tracks) {
                // The dismiss runs on both outcomes, so the dialog never stays up after a result
                // arrives.
                LoadingDialog.getInstance(context).dismiss();
                if (success) {
                    ArrayList<String> suids = new ArrayList<>();
                    for (TrackModel track :
                            tracks) {
                        suids.add(track.getSuid());
                    }

                    // The cast throws ClassCastException if the adapter was created with a Context
                    // that is not an AppCompatActivity.
                    PlaylistDialogHelper playlistDialogHelper = PlaylistDialogHelper.create((AppCompatActivity) context);
                    playlistDialogHelper.requestPlaylists(suids);
                }
            }
        });

        // The album id is turned into a String by concatenation, so an id of 42 becomes "42".
        String album_id = "" + getAppearanceAt(position).getAlbum_id();
        trackListPresenter.loadTracks(album_id);
    }

    /**
     * Creates a new RitmoPlatform and AlbumNetWorker on each call and returns at once. Nothing
     * here waits for the detail response.
     */
    private void loadAlbumDetail(final int position, View v) {

        RitmoPlatform platform = new RitmoPlatform(context);

        AlbumNetWorker albumNetWorker = new AlbumNetWorker(platform);

        // The result goes to the shared AlbumNetworkLoadListener instance.
        String album_id = "" + getAppearanceAt(position).getAlbum_id();
        albumNetWorker.albumDetailAPI(album_id, AlbumNetworkLoadListener.getInstance());
    }

    /**
     * Only on success is a FragmentAlbum holding the model posted to the EventBus.
     */
    private static void openAlbum(boolean success, AlbumModel albumModel, String albumName) {
        // A failed load posts nothing, and albumName is not read.
        if (success) {
            FragmentAlbum albumFragment = new FragmentAlbum();
            albumFragment.setAlbum(albumModel);

            EventBus.getDefault().post(albumFragment);
        }
    }

    /**
     * Public, so the public dispatchShowMoreMenu signature can be called from other packages with
     * a holder.
     */
    public static class ViewHolder {

        @BindView(R.id.tvName)
        CustomTextView tvName;

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;

        @BindView(R.id.tvDuration)
        CustomTextView tvDuration;

        @BindView(R.id.more)
        CustomTextView more;

        @BindView(R.id.download)
        CustomTextView download;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static entry point that runs the private action on the given adapter. $this must be
     * non-null.
     */
    public static void dispatchAddAlbumTracksToPlayList(AdapterAppearanceInTrack $this, int position) {
        $this.addAlbumTracksToPlayList(position);
    }

    /**
     * Forwards to loadAlbumDetail on the given adapter; the view argument is passed through
     * unchanged.
     */
    public static void dispatchLoadAlbumDetail(AdapterAppearanceInTrack $this, int position, View v) {
        $this.loadAlbumDetail(position, v);
    }

    /**
     * Opens the more menu for the given row. The popup anchors on holder.more, whatever view is
     * passed.
     */
    public static void dispatchShowMoreMenu(AdapterAppearanceInTrack $this, int position, ViewHolder holder, View v) {
        $this.showMoreMenu(position, holder, v);
    }

    /**
     * Needs no adapter instance, since openAlbum only uses its arguments and the default EventBus.
     */
    public static void dispatchOpenAlbum(boolean success, AlbumModel albumModel, String albumName) {
        openAlbum(success, albumModel, albumName);
    }
}
