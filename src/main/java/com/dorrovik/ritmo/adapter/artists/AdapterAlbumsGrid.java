/*
 * Shows an array of AlbumModel objects as RecyclerView grid cells, each with the album name, the
 * main artist name, a cover image and an overflow button. onBindViewHolder fills a cell and
 * attaches two click paths. A tap on the cell posts a FragmentAlbum on the default EventBus. The
 * overflow opens a popup whose items either share the album or fetch its tracks through
 * TrackListPresenter and pass their suids to PlaylistDialogHelper. The constructor's context is
 * shared by the inflater, the image loader, the loading dialog and the popup, and the playlist
 * path casts it to AppCompatActivity.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import unnamed.TrackListPresenter;
import unnamed.TracksView;
import org.greenrobot.eventbus.EventBus;

public class AdapterAlbumsGrid extends RecyclerView.Adapter<AdapterAlbumsGrid.ViewHolder> {


    private Context context;
    /**
     * The caller's array is held by reference, not copied, and getItemCount and getAlbum read it
     * directly.
     */
    private AlbumModel[] albums;
    private LayoutInflater inflater;

    public AdapterAlbumsGrid(Context context, AlbumModel[] albums) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.albums = albums;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_item_albums, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Starts empty so that an album without a main artist clears any artist text left in a
        // recycled cell.
        String artist1 = "";
        if (getAlbum(position).getMain_artist() != null) {
            artist1 = getAlbum(position).getMain_artist().getName_fa();
        }
        holder.tvArtistName1.setText(artist1);
        holder.tvName1.setText(getAlbum(position).getName_fa());

        // The listener is replaced on every bind, and it captures the position at bind time, so a
        // recycled holder acts on the album it currently shows.
        holder.imgMore.setOnClickListener(v -> showMoreMenu(position, holder, v));

        // Prefers the X_200 thumbnail, then X_500, then the album's own image path. That last
        // fallback applies only when a thumbnail list exists but holds neither size; with no
        // thumbnail list at all, thumb1 stays as initialised.
        String thumb1 = "";
        if (getAlbum(position).getThumbnail_list() != null) {
            if (getAlbum(position).getThumbnail_list().getX_200() != null) {
                thumb1 = getAlbum(position).getThumbnail_list().getX_200().getImage_path_absolute();
            } else if (getAlbum(position).getThumbnail_list().getX_500() != null) {
                thumb1 = getAlbum(position).getThumbnail_list().getX_500().getImage_path_absolute();
            } else {
                thumb1 = getAlbum(position).getImage_path_absolute();
            }
        }

        ImageLoader.getInstance(context).load(thumb1, holder.img1, ImageLoader.ImageType.ALBUM);

        holder.itemView.setOnClickListener(v -> openAlbum(position, v));
    }

    /**
     * There is no bounds check, so a position outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public AlbumModel getAlbum(int position) {
        return albums[position];
    }

    @Override
    public int getItemCount() {
        return albums.length;
    }


    /**
     * Builds the popup from menu_more_track and attaches the share and add-to-playlist actions by
     * their menu ids. It hides the download entry and anchors the popup to the holder's overflow
     * view rather than to the clicked view v.
     */
    private void showMoreMenu(int position, ViewHolder holder, View v) {
        PopupMenuItem shareItem = new PopupMenuItem("اشتراک", R.id.mnu_share, () -> shareAlbum(position), true);
        PopupMenuItem playlistItem = new PopupMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list,
                () -> loadAlbumTracks(position), true);

        new PopupMenuBuilder(context).setAnchor(holder.imgMore)
                .setMenuRes(R.menu.menu_more_track)
                .addItem(shareItem)
                .addItem(playlistItem)
                .build()
                .hideItem(R.id.mnu_download)
                .show();
    }


    /**
     * The share title is the album string resource followed by getName(). The body is that same
     * text followed by the shareText resource, and getShare_link() goes as the last argument.
     */
    private void shareAlbum(int position) {
        AppUtils.shareText(context,
                context.getString(R.string.album) + getAlbum(position).getName(),
                context.getString(R.string.album) + getAlbum(position).getName() + context.getString(R.string.shareText),
                getAlbum(position).getShare_link());
    }



    /**
     * Fetches the album's tracks by album id, and on success opens the playlist picker with their
     * suids. showTracksLoading shows the loading dialog, and showTracks dismisses it before
     * checking status, so a failed load only closes the dialog.
     */
    private void loadAlbumTracks(int position) {

        TrackListPresenter trackListPresenter = new TrackListPresenter(new RitmoPlatform(context), new TracksView() {
            @Override
            public void showTracksLoading() {
                LoadingDialog.getInstance(context).show();
            }

            @Override
            public void showTracks(boolean status, List<TrackModel> trackLists) {
                LoadingDialog.getInstance(context).dismiss();

                if (status) {
                    ArrayList<String> trackIds = new ArrayList<>();
                    for (TrackModel trackModel : trackLists) {
                        trackIds.add(trackModel.getSuid());
                    }
                    // The cast means this path needs the adapter to be built with an
                    // AppCompatActivity context; any other context throws ClassCastException here.
                    PlaylistDialogHelper.create((AppCompatActivity) context).requestPlaylists(trackIds);
                }
            }
        });

        // The id is turned into a String by concatenation because loadTracks takes a String.
        trackListPresenter.loadTracks("" + getAlbum(position).getId());

    }

    /**
     * The album is set on the fragment before the fragment is handed to EventBus.getDefault().post.
     */
    private void openAlbum(int position, View view) {
        FragmentAlbum fragmentAlbum = new FragmentAlbum();
        fragmentAlbum.setAlbum(getAlbum(position));
        EventBus.getDefault().post(fragmentAlbum);
    }

    /**
     * Non-static holder, so each instance is tied to its adapter. ButterKnife.bind in the
     * constructor fills the annotated fields from itemView through the generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.tvName1)
        ExpandableTextView tvName1;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.tvArtistName1)
        ExpandableTextView tvArtistName1;
        @BindView(R.id.imgMore)
        CustomTextView imgMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void openAlbumAt(AdapterAlbumsGrid adapter, int position, View v) {
        adapter.openAlbum(position, v);
    }

    public static void shareAlbumAt(AdapterAlbumsGrid adapter, int position) {
        adapter.shareAlbum(position);
    }

    public static void showMoreMenuAt(AdapterAlbumsGrid adapter, int position, ViewHolder holder, View v) {
        adapter.showMoreMenu(position, holder, v);
    }

    public static void loadAlbumTracksAt(AdapterAlbumsGrid adapter, int position) {
        adapter.loadAlbumTracks(position);
    }
}
