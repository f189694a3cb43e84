/*
 * A RecyclerView adapter that shows albums as rows with the album name, the main artist, a
 * thumbnail and an overflow button. onCreateViewHolder inflates list_item_new_albums with the
 * inflater got in the constructor. onBindViewHolder fills each row and attaches listeners that
 * capture its position. Tapping a row posts a FragmentAlbum carrying the album on the default
 * EventBus. The overflow menu either shares the album as text or loads its tracks through
 * TrackListPresenter and passes their suids to PlaylistDialogHelper.
 */
package com.dorrovik.ritmo.adapter.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import unnamed.TrackListPresenter;
import unnamed.TracksView;

public class AdapterNewAlbums extends RecyclerView.Adapter<AdapterNewAlbums.ViewHolder> {

    private MainActivity activity;
    /**
     * Shared with the caller, not copied: getItemCount and getAlbum read it live.
     */
    private ArrayList<AlbumModel> albums;
    private LayoutInflater inflater;

    public AdapterNewAlbums(MainActivity activity, ArrayList<AlbumModel> albums) {
        this.activity = activity;
        this.albums = albums;

        // A failure here is only printed and inflater stays null, so onCreateViewHolder would then
        // throw a NullPointerException.
        try {
            inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AlbumModel getAlbum(int location) {
        return this.albums.get(location);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still used
        // for the layout params.
        View view = inflater.inflate(R.layout.list_item_new_albums, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is printed and the row is left partly filled instead of
        // breaking the whole list.
        try {
            holder.tvName.setText(getAlbum(position).getName());
            // Albums without a main artist get an empty artist view.
            if (getAlbum(position).getMain_artist() != null) {
                holder.tvArtistName.setText(getAlbum(position).getMain_artist().getName_fa());
            } else {
                holder.tvArtistName.setText("");
            }

            // Both lambdas capture the position of this bind; binding the holder again replaces
            // them.
            holder.imgMore.setOnClickListener(v -> showMoreMenu(position, holder, v));
            holder.itemView.setOnClickListener(v -> openAlbum(position, v));
            // Passes the biggest thumbnail path, or null when the album has no thumbnail list.
            ImageLoader.getInstance(activity)
                    .load(getAlbum(position).getThumbnail_list() == null ? null : getAlbum(position).getThumbnail_list().getBiggestImagePath(), holder.img,
                            ImageLoader.ImageType.ALBUM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Anchors the popup on imgMore and fills it from menu_more_track plus two items that run
     * shareAlbum and downloadAlbum. The download entry is hidden before the popup is shown.
     */
    private void showMoreMenu(final int position, ViewHolder holder, View view) {
        PopupMenuItem share = new PopupMenuItem("اشتراک", R.id.mnu_share, () -> shareAlbum(position), true);
        PopupMenuItem addToPlaylist = new PopupMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list, () -> downloadAlbum(position), true);
        new PopupMenuBuilder(activity).setAnchor(holder.imgMore).setMenuRes(R.menu.menu_more_track).addItem(share).addItem(addToPlaylist).build().hideItem(R.id.mnu_download).show();
    }

    /**
     * The subject is the album string followed by the name; the body repeats that text and appends
     * the shareText string. The share link goes in as a separate argument.
     */
    private void shareAlbum(int position) {
        AppUtils.shareText(activity, activity.getString(R.string.album) + getAlbum(position).getName(), activity.getString(R.string.album) + getAlbum(position).getName() + activity.getString(R.string.shareText), getAlbum(position).getShare_link());
    }

    /**
     * Loads the album's tracks by its id turned into a string, so id 42 becomes "42". The loading
     * callback shows a dialog; the result callback dismisses it. Only when status is true does it
     * collect each track's suid, in order, for requestPlaylists.
     */
    private void downloadAlbum(int position) {
        TrackListPresenter trackListPresenter = new TrackListPresenter(new RitmoPlatform(activity), new TracksView() {
            @Override
            public void showTracksLoading() {
                LoadingDialog.getInstance(activity).show();
            }

            @Override
            public void showTracks(boolean status, List<TrackModel> tracks) {
                LoadingDialog.getInstance(activity).dismiss();
                if (status) {
                    ArrayList<String> tmp = new ArrayList<>();
                    for (TrackModel track : tracks) {
                        tmp.add(track.getSuid());
                    }
                    PlaylistDialogHelper.create(activity).requestPlaylists(tmp);
                }
            }
        });
        trackListPresenter.loadTracks(getAlbum(position).getId() + "");
    }

    private void openAlbum(int position, View v) {
        // A new fragment is built for each tap and carries the album; whatever subscribes to
        // FragmentAlbum events on the default bus receives it.
        FragmentAlbum fragmentAlbum = new FragmentAlbum();
        fragmentAlbum.setAlbum(getAlbum(position));
        EventBus.getDefault().post(fragmentAlbum);
    }

    /**
     * ButterKnife fills the four view fields in the constructor, so each holder is complete once
     * it is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        CustomTextView tvName;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvArtistName)
        ExpandableTextView tvArtistName;
        @BindView(R.id.imgMore)
        CustomTextView imgMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }


    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void openAlbumAt(AdapterNewAlbums adapter, int position, View v) {
        adapter.openAlbum(position, v);
    }

    public static void shareAlbumAt(AdapterNewAlbums adapter, int position) {
        adapter.shareAlbum(position);
    }

    /**
     * Runs downloadAlbum, starting the track load for the album at that position.
     */
    public static void downloadAlbumAt(AdapterNewAlbums adapter, int position) {
        adapter.downloadAlbum(position);
    }
}
