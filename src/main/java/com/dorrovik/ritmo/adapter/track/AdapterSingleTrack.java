/*
 * Shows a ListView of TrackModel rows with name, a caller-supplied title in the artist field,
 * duration and thumbnail. Rows are recycled through the view tag, which holds a ViewHolder.
 * Tapping a row hands the whole list to the player, starting at that row. The more button opens a
 * popup with share, download and add-to-playlist. Listener factory classes reach the private
 * actions through the static call* methods.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.graphics.Color;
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
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.PlayerStateProvider;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import unnamed.SingleTrackCallback;
import unnamed.SingleTrackClickListener;
import unnamed.SingleTrackIndexStringCallback;
import unnamed.SingleTrackStringClickListener;
import unnamed.SongDownloader;
import unnamed.TrackDetailCallback;
import unnamed.TrackDetailPresenter;

public class AdapterSingleTrack extends BaseAdapter {
    private ArrayList<TrackModel> tracks;
    private LayoutInflater inflater;
    private MainActivity activity;
    /**
     * Read at the same index as tracks and shown in the artist field. It must be at least as long
     * as tracks, or getView throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;

    public AdapterSingleTrack(MainActivity activity, ArrayList<TrackModel> tracks, String[] titles) {
        this.activity = activity;
        this.tracks = tracks;
        this.titles = titles;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Counts tracks only; titles does not affect the row count.
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    public TrackModel getTrack(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its holder as its tag. A new row is inflated and gets a
        // new holder stored as its tag, so later reuse can find it.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Only the colour of download is set here; this adapter attaches no listener to it.
        holder.download.setTextColor(Color.GRAY);
        holder.tvArtistName.setText(titles[position]);

        holder.tvDuration.setText(getTrack(position).getFile_duration_formatted());
        // Example: name_fa "x" gives "x". With name_fa null, name_en is used, and "" when both are
        // null.
        String trackName = null;
        if (getTrack(position).getName_fa() == null) {
            if (getTrack(position).getName_en() == null) {
                trackName = "";
            } else {
                trackName = getTrack(position).getName_en();
            }
        } else {
            trackName = getTrack(position).getName_fa();
        }

        holder.tvName.setText(trackName);
        String imagePath = "";
        // Expects every track to have a thumbnail list. The path comes from the 200 thumbnail,
        // then the 500 one, then the track's own image path.
        if (getTrack(position).getThumbnail_list().getX_200() != null) {
            imagePath = getTrack(position).getThumbnail_list().getX_200().getImage_path_absolute();
        } else if (getTrack(position).getThumbnail_list().getX_500() != null) {
            imagePath = getTrack(position).getThumbnail_list().getX_500().getImage_path_absolute();
        } else {
            imagePath = getTrack(position).getImage_path_absolute();
        }

        ImageLoader.with(activity).load(imagePath, holder.img, ImageLoader.ImageType.TRACK);

        // Both listeners are replaced on every getView, so a recycled row acts on its current
        // position and name.
        convertView.setOnClickListener(SingleTrackClickListener.create(this, position));

        holder.imgMore.setOnClickListener(SingleTrackStringClickListener.create(this, trackName, position, holder));

        return convertView;
    }

    /**
     * Replaces the regular player's queue with the whole list and plays from position. The view
     * argument is unused, and exceptions are only printed.
     */
    private void downloadTrack(int position, View v) {
        try {
            new PlayerStateProvider().getRegularPlayer(activity)
                    .clearQueue().addTracks(AppUtils.toPlayableList(tracks)).playAt(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds three items anchored on this row's more button. The download item loads the track
     * detail by id. Only on success does it start a download, with the loaded track as the
     * playable and the list track's suid. A failed detail load does nothing.
     */
    private void showMoreMenu(final String name, final int position, ViewHolder holder, View view) {
        PopupMenuItem share = new PopupMenuItem("\u0627\u0634\u062a\u0631\u0627\u06a9", R.id.mnu_share, SingleTrackCallback.create(this, name, position), true);
        PopupMenuItem download = new PopupMenuItem("\u062f\u0627\u0646\u0644\u0648\u062f", R.id.mnu_download, new PopupMenuBuilder.ItemAction() {
            @Override
            public void onSelected() {
                TrackDetailPresenter trackDetailPresenter = new TrackDetailPresenter(new RitmoPlatform(activity)
                        , new TrackDetailCallback() {
                    @Override
                    public void onTrackDetailLoaded(boolean isSuccess, TrackModel track) {
                        if (isSuccess) {
                            SongDownloader songDownloader = new SongDownloader(activity, AppUtils.toPlayable(track), null);
                            songDownloader.download(getTrack(position).getSuid());
                        }
                    }
                });
                trackDetailPresenter.loadTrackDetail("" + getTrack(position).getId());
            }
        }, true);
        // Label strings are used as they stand; the menu ids tie each item to its entry in
        // menu_more_track.
        PopupMenuItem playlist = new PopupMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634",
                R.id.mnu_add_to_play_list, SingleTrackIndexStringCallback.create(this, position, name), true);

        new PopupMenuBuilder(activity)
                .setAnchor(holder.imgMore)
                .addItem(share)
                .addItem(download)
                .addItem(playlist)
                .setMenuRes(R.menu.menu_more_track)
                .build()
                .show();
    }

    /**
     * Builds the share title and body from the music string, the name and the share text, adds the
     * track's link, then logs Track/Share.
     */
    private void shareTrack(String trackName, int index) {
        AppUtils.shareText(activity, activity.getString(R.string.music) + trackName, activity.getString(R.string.music) + trackName + activity.getString(R.string.shareText), getTrack(index).getShare_link());
        Analytics.getInstance(activity).trackEvent("Track", "Share", trackName);
    }


    /**
     * requestPlaylists takes a list, so the one suid is wrapped in a single-item list before the
     * event is logged.
     */
    private void addToPlaylist(int i, String trackName) {
        ArrayList<String> suids = new ArrayList<>();
        suids.add(getTrack(i).getSuid());
        PlaylistDialogHelper.create(activity).requestPlaylists(suids);
        Analytics.getInstance(activity).trackEvent("Track", "PlayList", trackName);
    }

    // Entry points used by the listener classes.
    public static void callDownloadTrack(AdapterSingleTrack adapter, int position, View view) {
        adapter.downloadTrack(position, view);
    }

    public static void callAddToPlaylist(AdapterSingleTrack adapter, int position, String trackName) {
        adapter.addToPlaylist(position, trackName);
    }

    public static void callShareTrack(AdapterSingleTrack adapter, String trackName, int position) {
        adapter.shareTrack(trackName, position);
    }

    public static void callShowMoreMenu(AdapterSingleTrack adapter, String trackName, int position, ViewHolder holder, View view) {
        adapter.showMoreMenu(trackName, position, holder, view);
    }

    /**
     * A plain object kept in the row's tag. ButterKnife.bind fills its fields once when the row is
     * first inflated.
     */
    public static class ViewHolder {
        @BindView(R.id.tvName)
        ExpandableTextView tvName;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;
        @BindView(R.id.tvDuration)
        CustomTextView tvDuration;
        @BindView(R.id.download)
        CustomTextView download;
        @BindView(R.id.more)
        CustomTextView imgMore;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
