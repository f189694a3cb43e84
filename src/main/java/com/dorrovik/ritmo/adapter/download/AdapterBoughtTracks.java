/*
 * Shows purchased tracks as rows of the single track layout, and plays the list starting from a
 * tapped row. The name view shows getAlbum, the artist view shows getArtistName, the duration view
 * shows getArtworkPath, and the download control is hidden. The more button goes through
 * BoughtTracksItemClick to openMoreMenu, whose popup offers share, download and add to playlist.
 * The share and playlist entries route back through the static hooks to shareTrack and
 * addToPlaylist. setTracks replaces the list and redraws.
 */
package com.dorrovik.ritmo.adapter.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.BoughtTracksFirstAction;
import unnamed.BoughtTracksItemClick;
import unnamed.BoughtTracksSecondAction;
import unnamed.ImageLoader;
import unnamed.PlayerStateProvider;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.SongDownloader;
import unnamed.PlayableTrack;

public class AdapterBoughtTracks extends BaseAdapter {

    private MainActivity activity;
    /**
     * The whole list is handed to the player on a row tap, so the queue order matches the list
     * order.
     */
    private ArrayList<PlayableTrack> tracks;
    private LayoutInflater inflater;

    public AdapterBoughtTracks(MainActivity activity, ArrayList<PlayableTrack> tracks) {
        this.activity = activity;
        this.tracks = tracks;
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    public PlayableTrack getTrack(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row and a new holder are inflated on each call, and convertView is not reused.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
        final ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        try {
            holder.name.setText(getTrack(position).getAlbum());
            holder.artist.setText(getTrack(position).getArtistName());
            // duration may be null because its lookup is optional. A null artwork path shows as
            // empty text.
            if (holder.duration != null)
                holder.duration.setText(getTrack(position).getArtworkPath() == null ? "" : getTrack(position).getArtworkPath() + "");

            ImageLoader.getInstance(activity).load(getTrack(position).getCover(), holder.img, ImageLoader.ImageType.TRACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The queue is cleared and the full list added first, so position, the tapped
                // row's index in tracks, picks that track in playAt. For example, tapping the
                // third row plays index 2 with the rest of the list queued.
                new PlayerStateProvider().getRegularPlayer(activity).clearQueue().addTracks(tracks);
                new PlayerStateProvider().getRegularPlayer(activity)
                        .playAt(position);
            }
        });

        holder.more.setOnClickListener(BoughtTracksItemClick.create(this, position, holder));
        // The download control is hidden on every row; downloading is offered through the more
        // menu instead.
        holder.download.setVisibility(View.GONE);
        return convertView;
    }

    private void showMoreMenu(final int position, ViewHolder holder, View v) {

        PopupMenuItem share = new PopupMenuItem("اشتراک", R.id.mnu_share, BoughtTracksFirstAction.create(this, position), true);
        PopupMenuItem download = new PopupMenuItem("دانلود", R.id.mnu_download, new PopupMenuBuilder.ItemAction() {
            @Override
            public void onSelected() {
                // Each selection builds a new downloader from the track with a null third
                // argument, and getName is passed to download.
                SongDownloader downloader = new SongDownloader(activity, getTrack(position), null);
                downloader.download(getTrack(position).getName());
            }
        }, true);
        // Routed through BoughtTracksSecondAction, which reaches addToPlaylist via
        // addToPlaylistFrom.
        PopupMenuItem addToPlayList = new PopupMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list, BoughtTracksSecondAction.create(this, position), true);

        PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(activity);
        popupMenuBuilder.setAnchor(holder.more)
                .addItem(share)
                .addItem(download)
                .addItem(addToPlayList)
                .setMenuRes(R.menu.menu_more_track)
                .build()
                .show();
    }

    private void shareTrack(int position) {
        // The text uses getAlbum as the title. The share link comes from the track's underlying
        // model via getTrackModel.
        AppUtils.shareText(activity, "نوا " + getTrack(position).getAlbum(), "نوا "
                + getTrack(position).getAlbum()
                + "\n"
                + "را در نقاره بشنوید\n"
                + " آلبومها و موسیقی\u200cهای بیشتر در نقاره\n", getTrack(position).getTrackModel().getShare_link());

        Analytics.getInstance(activity).logEvent("Track", "Share", getTrack(position).getAlbum());
    }

    /**
     * Sends a one-item id list built from getName to the playlist dialog, then logs a
     * Track/PlayList event labelled with getAlbum.
     */
    private void addToPlaylist(int position) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(getTrack(position).getName());
        PlaylistDialogHelper.create(activity).requestPlaylists(ids);
        Analytics.getInstance(activity).logEvent("Track", "PlayList", getTrack(position).getAlbum());
    }

    /**
     * Replacing the list also changes what a later row tap queues, because the click handler reads
     * the field when tapped.
     */
    public void setTracks(ArrayList<PlayableTrack> tracks) {
        this.tracks = tracks;
        notifyDataSetChanged();
    }

    /**
     * These static hooks let the menu helpers reach the private share, menu and playlist methods.
     */
    public static void share(AdapterBoughtTracks adapter, int position) {
        adapter.shareTrack(position);
    }

    public static void openMoreMenu(AdapterBoughtTracks adapter, int position, ViewHolder holder, View v) {
        adapter.showMoreMenu(position, holder, v);
    }

    public static void addToPlaylistFrom(AdapterBoughtTracks adapter, int position) {
        adapter.addToPlaylist(position);
    }

    public static class ViewHolder {
        @BindView(R.id.tvName)
        ExpandableTextView name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.download)
        CustomTextView download;
        @BindView(R.id.more)
        CustomTextView more;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
