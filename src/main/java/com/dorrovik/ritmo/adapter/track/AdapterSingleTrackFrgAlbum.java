/*
 * Fills album track rows from a list of tracks and a parallel array of artist name strings, and
 * sets up each row's actions. getView reuses or inflates a row and shows the track name. It also
 * sets a row click that clears the regular player's queue, adds all tracks and plays from that
 * row. The more button opens a popup with share, download and add-to-playlist items; download
 * first loads the track's details and downloads only if that load succeeds. The static forward
 * methods let outside listener code reach the private handlers.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.PlayerStateProvider;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RequestContext;
import unnamed.SongDownloader;
import unnamed.TrackDetailCallback;
import unnamed.TrackDetailPresenter;

public class AdapterSingleTrackFrgAlbum extends BaseAdapter {
    private LayoutInflater inflater;
    private MainActivity activity;
    private List<TrackModel> tracks;
    /**
     * Read by row position, so it needs at least as many entries as there are tracks; a shorter
     * array makes getView throw.
     */
    private String[] artistNames;

    public static class ViewHolder {
        @BindView(R.id.tvName)
        CustomTextView tvName;
        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;
        @BindView(R.id.more)
        CustomTextView tvMore;
        @BindView(R.id.download)
        CustomTextView tvDownload;
        @BindView(R.id.time)
        CustomTextView time;

        public ViewHolder(View view) {
            ButterKnife.bind(this , view);
        }
    }

    @Override
    public Object getItem(int i) {
        return getTrack(i);
    }

    public AdapterSingleTrackFrgAlbum(MainActivity a, List<TrackModel> tracks, String[] artistNames) {
        this.activity = a;
        this.tracks = tracks;
        this.artistNames = artistNames;

        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    public TrackModel getTrack(int index) {
        return tracks.get(index);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A non-null view is a recycled row, and its tag holds the holder stored when that row was
        // inflated below, so no lookups are repeated.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_single_track_album_act, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // The download text is greyed on every bind, recycled rows included.
        holder.tvDownload.setTextColor(Color.GRAY);
        holder.tvArtistName.setText(artistNames[position].trim());

        // Uses the trimmed Persian name unless it is empty after trimming, and then the trimmed
        // English name. For example, a Persian name of "  " and an English name of "Song" shows
        // "Song".
        String name = (getTrack(position).getName_fa().trim().equals(""))?getTrack(position).getName_en().trim():getTrack(position).getName_fa().trim();
        holder.tvName.setText(name);

        // Listeners are set again on every bind because a recycled row would otherwise keep the
        // position and name of the track it showed before.
        view.setOnClickListener(v -> playTrack(position, v));
        holder.tvMore.setOnClickListener(v -> showMoreMenu(name, position, holder, v));
        return view;
    }

    private void playTrack(int position, View v) {
        // Clears the queue, converts the whole list and starts at the tapped index. For example,
        // tapping position 2 of five tracks queues all five and starts at the third.
        new PlayerStateProvider().getRegularPlayer(activity).clearQueue().addTracks(AppUtils.toPlayableList(tracks)).playAt(position);
    }

    /**
     * The three items are anchored to the row's more button, and the name shown in the row is
     * reused for sharing and analytics.
     */
    private void showMoreMenu(String name, int position, ViewHolder holder, View v) {
        PopupMenuItem shareItem = new PopupMenuItem("اشتراک", R.id.mnu_share,
                () -> shareTrack(name, position), true);
        PopupMenuItem downloadItem = new PopupMenuItem("دانلود", R.id.mnu_download,
                new PopupMenuBuilder.ItemAction() {
                    @Override
                    public void onSelected() {
                        // Fetches the track's details by its id turned into a string. On success
                        // it downloads the returned track, passing the listed track's suid; on
                        // failure nothing happens.
                        new TrackDetailPresenter(new RequestContext(activity), new TrackDetailCallback() {
                            @Override
                            public void onTrackDetailLoaded(boolean success, TrackModel trackModel) {
                                if (success) {
                                    new SongDownloader(AdapterSingleTrackFrgAlbum.this.activity, AppUtils.toPlayable(trackModel), null).download(getTrack(position).getSuid());
                                }
                            }
                        }).loadTrackDetail(getTrack(position).getId() + "");
                    }
                }, true);
        PopupMenuItem addToPlaylistItem = new PopupMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list,
                () -> addToPlaylist(position, name), true);
        new PopupMenuBuilder(activity).setAnchor(holder.tvMore).addItem(shareItem)
                .addItem(downloadItem).addItem(addToPlaylistItem).setMenuRes(R.menu.menu_more_track).build().show();
    }

    private void shareTrack(String name, int position) {
        // The title is the music label plus the name, the body adds the share text, and the
        // track's share link is passed along.
        AppUtils.shareText(activity, activity.getString(R.string.music) + name,
                activity.getString(R.string.music) + name + activity.getString(R.string.shareText),
                getTrack(position).getShare_link());
        // Records a Track/Share event labelled with the displayed name.
        Analytics.getInstance(activity).trackEvent("Track", "Share", name);
    }

    private void addToPlaylist(int position, String name) {
        ArrayList<String> trackIds = new ArrayList<String>();
        // The playlist dialog takes a list of suids, which here holds only this track's suid.
        trackIds.add(getTrack(position).getSuid());

        PlaylistDialogHelper.create(activity).requestPlaylists(trackIds);
        Analytics.getInstance(activity).trackEvent("Track", "PlayList", name);
    }

    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void forwardPlayTrack(AdapterSingleTrackFrgAlbum adapter, int position, View v) {
        adapter.playTrack(position, v);
    }

    public static void forwardShowMoreMenu(AdapterSingleTrackFrgAlbum adapter, String name, int position, ViewHolder holder, View v) {
        adapter.showMoreMenu(name, position, holder, v);
    }

    public static void forwardShareTrack(AdapterSingleTrackFrgAlbum adapter, String name, int position) {
        adapter.shareTrack(name, position);
    }

    public static void forwardAddToPlaylist(AdapterSingleTrackFrgAlbum adapter, int position, String name) {
        adapter.addToPlaylist(position, name);
    }
}
