/*
 * Shows playlists as grid cells and handles opening, the more menu and deletion. getView binds
 * name, track count and smallest thumbnail, and attaches listeners built from this adapter and the
 * cell position. Those listeners come back through the static entry points, which forward to
 * private handlers. Tapping the cell leads to openPlaylistTracks, which posts a tracks fragment on
 * EventBus. The more button leads to showPopupMenu, whose delete item leads to showDeleteDialog,
 * which starts a delete request. The request's listener leads to onRemoveConfirmed, which removes
 * the row only when confirmed. The playlists ArrayList is the caller's and is changed in place by
 * addPlaylists and removePlaylist.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.util.ArrayList;

import unnamed.DeletePlaylistPresenter;
import unnamed.ImageLoader;
import unnamed.PlaylistGridDeleteListener;
import unnamed.PlaylistGridActionListener;
import unnamed.PlaylistGridClickListener;
import unnamed.PlaylistGridViewHolderClickListener;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import org.greenrobot.eventbus.EventBus;

public class AdapterGridPlaylist extends BaseAdapter {

    private Context context;
    private ArrayList<PlayListModel> playlists;
    private LayoutInflater inflater;
    /**
     * source is passed on with each opened playlist, and when it equals FragmentPlayList.appName
     * the more button is hidden.
     */
    private String source;

    public static class ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl1;
        @BindView(R.id.tvName)
        ExpandableTextView tvName1;
        @BindView(R.id.img)
        ImageView img1;
        @BindView(R.id.tvTracksCount)
        ExpandableTextView tvTracksCount;

        @BindView(R.id.imgMore)
        CustomTextView imgMore;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AdapterGridPlaylist(Context context, ArrayList<PlayListModel> playlists, String source) {
        this.context = context;
        this.playlists = playlists;
        this.source = source;
        // Unlike the genre and mood adapters, the lookup here has no try/catch, so any exception
        // reaches the caller.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return playlists.size();
    }

    public PlayListModel getPlaylist(int position) {
        return playlists.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return getPlaylist(i);
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {

        final ViewHolder playlistViewHolder;
        if (view != null) {
            playlistViewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.grid_item_playlist, viewGroup, false);
            playlistViewHolder = new ViewHolder(view);

            view.setTag(playlistViewHolder);
        }

        playlistViewHolder.tvName1.setText(getPlaylist(i).getName());
        // The count is turned into a string and a fixed suffix follows after a space; a playlist
        // with 12 total tracks shows 12, a space, then that suffix.
        playlistViewHolder.tvTracksCount.setText(getPlaylist(i).getTotal_tracks() + " نوا");

        // The load below always runs. It gets the smallest thumbnail path when one exists, or an
        // empty string when not. path stays null only if the thumbnail lookup throws.
        String path = null;
        try {
            PlayListModel playlist = getPlaylist(i);
            path = "";
            if (playlist.getThumbnails() != null && playlist.getThumbnails().getSmallestImagePath() != null) {
                path = playlist.getThumbnails().getSmallestImagePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageLoader.getInstance(context).load(path, playlistViewHolder.img1, ImageLoader.ImageType.ALBUM);

        view.setOnClickListener(PlaylistGridClickListener.create(this, i));
        // The more button's listener also carries this cell's holder, so the popup can anchor to
        // this cell's button.
        playlistViewHolder.imgMore.setOnClickListener(PlaylistGridViewHolderClickListener.create(this, i, playlistViewHolder));

        // This is a string match on source. For the appName source the more button is hidden, so
        // these cells offer no popup.
        if (source.equals(FragmentPlayList.appName)) {
            playlistViewHolder.imgMore.setVisibility(View.GONE);
        }
        return view;
    }

    private void openPlaylistTracks(int i, View view) {
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(getPlaylist(i).getSuid(), source));
    }

    /**
     * Builds a popup from menu_more_playlist, anchored to the cell's more button, with one delete
     * item whose listener is built from this adapter and the position.
     */
    private void showPopupMenu(final int position, ViewHolder viewHolder, View view) {
        PopupMenuItem deleteItem = new PopupMenuItem("حذف از لیست\u200cپخش", R.id.mnu_remove_play_list, PlaylistGridActionListener.create(this, position), true);

        new PopupMenuBuilder(context)
                .setAnchor(viewHolder.imgMore)
                .setMenuRes(R.menu.menu_more_playlist)
                .addItem(deleteItem)
                .build()
                .show();

    }

    private void showDeleteDialog(int position) {
        // The suid is turned into a string by appending an empty string before the delete request;
        // the result comes back to a listener built from this adapter and the position.
        new DeletePlaylistPresenter(new RitmoPlatform(context), PlaylistGridDeleteListener.create(this, position)).deletePlaylist(getPlaylist(position).getSuid() + "");
    }

    /**
     * Only a confirmed delete changes anything. CacheProvider's cache is cleared first, then the
     * row at position is removed and the view redrawn. Removing shifts later rows down: deleting
     * position 2 of 5 leaves 4 rows, with the former rows 3 and 4 now at 2 and 3.
     */
    private void removePlaylist(int position, boolean isDeleteClicked) {
        if (isDeleteClicked) {
            CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
            playlists.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addPlaylists(ArrayList<PlayListModel> newPlaylists) {
        // Items are appended in order, then one notifyDataSetChanged covers the whole batch.
        for (PlayListModel newTrack : newPlaylists) {
            playlists.add(newTrack);
        }
        notifyDataSetChanged();
    }

    /**
     * These static methods are the outside entry points; each one forwards its arguments unchanged
     * to a private handler.
     */
    public static void onDeleteClick(AdapterGridPlaylist adapter, int i) {
        adapter.showDeleteDialog(i);
    }

    public static void onItemClick(AdapterGridPlaylist adapter, int i, View view) {
        adapter.openPlaylistTracks(i, view);
    }

    public static void onMoreClick(AdapterGridPlaylist adapter, int i, AdapterGridPlaylist.ViewHolder viewHolder, View view) {
        adapter.showPopupMenu(i, viewHolder, view);
    }

    public static void onRemoveConfirmed(AdapterGridPlaylist adapter, int i, boolean isConfirmed) {
        adapter.removePlaylist(i, isConfirmed);
    }
}
