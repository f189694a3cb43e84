/*
 * Shows a ListView of TrackModel rows held in a fixed array, with a caller-supplied title in the
 * artist field. Rows are recycled through the view tag, which holds a ViewHolder. Tapping a row
 * plays only that track. The more button opens a popup with share, download and add-to-playlist.
 * Listener factory classes reach the private actions through the static call* methods. The
 * download control is hidden on every row.
 */
package com.dorrovik.ritmo.adapter.track;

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
import unnamed.SingleTrackArtistCallback;
import unnamed.SingleTrackArtistClickListener;
import unnamed.SingleTrackArtistIndexStringCallback;
import unnamed.SingleTrackArtistStringClickListener;
import unnamed.SongDownloader;
import unnamed.TrackDetailCallback;
import unnamed.TrackDetailPresenter;

public class AdapterSingleTrackArtist extends BaseAdapter {
    /**
     * Caller's array; its length is the row count, and a position outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    private TrackModel[] tracks;
    private LayoutInflater inflater;
    private MainActivity activity;
    /**
     * Indexed in parallel with tracks and shown in the artist field. It must be at least as long
     * as tracks.
     */
    private String[] titles;

    public AdapterSingleTrackArtist(MainActivity activity, TrackModel[] tracks, String[] titles) {
        this.activity = activity;
        this.tracks = tracks;
        this.titles = titles;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return tracks.length;
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    public TrackModel getTrack(int position) {
        return tracks[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row returns its stored holder. A new row is inflated once and its holder
        // saved as the tag.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.tvArtistName.setText(titles[position]);

        holder.tvDuration.setText(getTrack(position).getFile_duration_formatted());
        // With name_fa null, name_en is used, and "" when both are null, so setText and the menu
        // actions always receive a non-null name.
        String trackName = "";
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
        // Requires a non-null thumbnail list. The path comes from the 200 thumbnail, then the 500
        // one, then the track's own image path.
        if (getTrack(position).getThumbnail_list().getX_200() != null) {
            imagePath = getTrack(position).getThumbnail_list().getX_200().getImage_path_absolute();
        } else if (getTrack(position).getThumbnail_list().getX_500() != null) {
            imagePath = getTrack(position).getThumbnail_list().getX_500().getImage_path_absolute();
        } else {
            imagePath = getTrack(position).getImage_path_absolute();
        }

        ImageLoader.with(activity).load(imagePath, holder.img, ImageLoader.ImageType.TRACK);

        // Listeners are set on every getView, so a recycled row acts on its current position and
        // name.
        holder.more.setOnClickListener(SingleTrackArtistStringClickListener.create(this, trackName, position, holder));


        convertView.setOnClickListener(SingleTrackArtistClickListener.create(this, position));


        // GONE removes the button from layout on every row, unlike INVISIBLE, which would keep its
        // space.
        holder.download.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Three items anchored on this row's more button. Download loads the track detail by id and,
     * only on success, starts a download with the loaded track and the list track's suid. Failure
     * does nothing.
     */
    private void showMoreMenu(final String name, final int position, ViewHolder holder, View v) {

        PopupMenuItem share = new PopupMenuItem("\u0627\u0634\u062a\u0631\u0627\u06a9", R.id.mnu_share, SingleTrackArtistCallback.create(this, name, position), true);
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
        // Label strings are used as they stand; the ids tie items to entries in menu_more_track.
        PopupMenuItem playlist = new PopupMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634",
                R.id.mnu_add_to_play_list, SingleTrackArtistIndexStringCallback.create(this, position, name), true);

        new PopupMenuBuilder(activity)
                .setAnchor(holder.more)
                .addItem(share)
                .addItem(download)
                .addItem(playlist)
                .setMenuRes(R.menu.menu_more_track)
                .build()
                .show();
    }

    /**
     * Share title and body combine the music string, the name and the share text with the track's
     * link. An analytics event Track/Share follows.
     */
    private void shareTrack(String trackName, int index) {
        AppUtils.shareText(activity, activity.getString(R.string.music) + trackName, activity.getString(R.string.music) + trackName + activity.getString(R.string.shareText), getTrack(index).getShare_link());
        Analytics.getInstance(activity).trackEvent("Track", "Share", trackName);
    }

    /**
     * The single suid is wrapped in a list for requestPlaylists, then a Track/PlayList event is
     * logged.
     */
    private void addToPlaylist(int i, String trackName) {
        ArrayList<String> suids = new ArrayList<>();
        suids.add(getTrack(i).getSuid());
        PlaylistDialogHelper.create(activity).requestPlaylists(suids);
        Analytics.getInstance(activity).trackEvent("Track", "PlayList", trackName);
    }

    /**
     * Queues only the chosen track and plays index 0. Example: tapping row 3 of 10 leaves a
     * one-track queue. Unlike the other adapters' versions, this one does not catch exceptions.
     */
    private void downloadTrack(int position, View v) {
        new PlayerStateProvider().getRegularPlayer(activity)
                .clearQueue().appendTrack(AppUtils.toPlayable(getTrack(position))).playAt(0);


    }

    // Entry points used by the listener classes.
    public static void callDownloadTrack(AdapterSingleTrackArtist adapter, int position, View view) {
        adapter.downloadTrack(position, view);
    }

    public static void callAddToPlaylist(AdapterSingleTrackArtist adapter, int position, String trackName) {
        adapter.addToPlaylist(position, trackName);
    }

    public static void callShareTrack(AdapterSingleTrackArtist adapter, String trackName, int position) {
        adapter.shareTrack(trackName, position);
    }

    public static void callShowMoreMenu(AdapterSingleTrackArtist adapter, String trackName, int position, ViewHolder holder, View view) {
        adapter.showMoreMenu(trackName, position, holder, view);
    }


    /**
     * A plain object stored in the row's tag. ButterKnife.bind fills its fields once when the row
     * is first inflated.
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
        @BindView(R.id.download)
        CustomTextView download;
        @BindView(R.id.more)
        CustomTextView more;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
