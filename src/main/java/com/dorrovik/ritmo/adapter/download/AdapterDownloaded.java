/*
 * Backs a list of finished downloads in which each row shows one SongDownloader's track with its
 * cover, artist and a menu button. The list passed in is held rather than copied, so the caller's
 * changes show on the next redraw, although the adapter itself never calls notifyDataSetChanged.
 * getView captures the row position in click lambdas. A row tap loads the whole list into the
 * player queue and starts at that row, while the menu leads to sharing or to adding the track to a
 * playlist.
 */
package com.dorrovik.ritmo.adapter.download;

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

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.PlayerStateProvider;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.SongDownloader;
import unnamed.TrackSource;

public class AdapterDownloaded extends BaseAdapter {
    private MainActivity activity;
    private LayoutInflater inflater;
    private ArrayList<SongDownloader> tracks;

    public AdapterDownloaded(MainActivity mainActivity, ArrayList<SongDownloader> arrayList) {
        this.activity = mainActivity;
        this.tracks = arrayList;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return this.tracks.size();
    }

    @Override
    public Object getItem(int i) {
        return getTrack(i);
    }

    public SongDownloader getTrack(int i) {
        return this.tracks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The title text comes from the track's album value, read once here so that the menu
        // lambdas below share the same string.
        String songName = getTrack(position).getTrack().getAlbum();
        // A recycled row already carries its holder as a tag, so views are bound once per inflated
        // row rather than once per call.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = this.inflater.inflate(R.layout.list_item_single_track, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // 8 is View.GONE, which hides the shared layout's download button in this list.
        viewHolder.download.setVisibility(8);
        viewHolder.name.setText(songName);
        viewHolder.artist.setText(getTrack(position).getTrack().getArtistName());
        if (viewHolder.duration != null) {
            // A null artwork path sets empty text, so a recycled row does not keep the previous
            // track's value.
            if (getTrack(position).getTrack().getArtworkPath() == null) {
                viewHolder.duration.setText("");
            } else {
                viewHolder.duration.setText(getTrack(position).getTrack().getArtworkPath());
            }
        }
        ImageLoader.getInstance(this.activity).load(getTrack(position).getTrack().getCover(), viewHolder.img, ImageLoader.ImageType.TRACK);
        // Listeners are set again on every bind, so a recycled row never acts on the position it
        // showed before.
        viewHolder.more.setOnClickListener(v -> showMoreMenu(songName, position, viewHolder, v));
        view.setOnClickListener(v -> playAllLocal(position, v));
        return view;
    }

    private void showMoreMenu(String songName, int i, ViewHolder viewHolder, View view) {
        // Each item carries its own action lambda. The menu resource supplies the other entries,
        // and the download entry is hidden after build.
        PopupMenuItem shareItem = new PopupMenuItem("اشتراک",R.id.mnu_share,() -> shareTrack(songName, i),true);
        PopupMenuItem playlistItem = new PopupMenuItem("افزودن به لیست\u200cپخش",R.id.mnu_add_to_play_list,() -> addTrackToPlaylist(i, songName), true);
        new PopupMenuBuilder(this.activity).setAnchor(viewHolder.more).addItem(shareItem).addItem(playlistItem).setMenuRes(R.menu.menu_more_track).build().hideItem(R.id.mnu_download).show();
    }

    private void shareTrack(String name, int position) {
        String text = this.activity.getString(R.string.music) + name;
        String desc = this.activity.getString(R.string.music) + name + this.activity.getString(R.string.shareText);
        // The shared text is the music label plus the name, and the description adds the share
        // text; the image URL goes along as the picture.
        String coverBigPath = getTrack(position).getTrack().getImageUrl();
        AppUtils.shareText(this.activity,text,desc,coverBigPath);
        Analytics.getInstance(this.activity).sendEvent("Track", "Share", name);
    }
    private void addTrackToPlaylist(final int position, final String songName) {
        ArrayList<String> arrayList = new ArrayList<>();
        // The playlist dialog receives the track's name value as a one-element identifier list.
        arrayList.add(getTrack(position).getTrack().getName());
        PlaylistDialogHelper.create(this.activity).requestPlaylists(arrayList);
        Analytics.getInstance(this.activity).sendEvent("Track", "PlayList", songName);
    }



    private void playAllLocal(int position, View view) {
        // The queue is cleared first so that appended tracks line up with list positions; tapping
        // the third of five rows appends all five tracks and plays index 2.
        new PlayerStateProvider().getRegularPlayer(this.activity).getQueue().clear();
        for (int i = 0; i < this.tracks.size(); i++) {
            // Each track is tagged TrackSource.LOCAL before it joins the queue, and each call
            // builds a new PlayerStateProvider, so the queue only holds if getRegularPlayer
            // returns the same player each time.
            this.tracks.get(i).getTrack().setType(TrackSource.LOCAL);
            new PlayerStateProvider().getRegularPlayer(this.activity).appendTrack(this.tracks.get(i).getTrack());
        }
        new PlayerStateProvider().getRegularPlayer(this.activity).playAt(position);
    }

    /**
     * The fields are package-private so that the binding class in this package can assign and
     * clear them.
     */
    public static class ViewHolder {
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.download)
        CustomTextView download;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.more)
        CustomTextView more;
        @BindView(R.id.tvName)
        CustomTextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void onPlayAllLocalClick(AdapterDownloaded adapter, int position, View view) {
        adapter.playAllLocal(position, view);
    }

    public static void onMoreMenuClick(AdapterDownloaded adapter, String songName, int position, ViewHolder viewHolder, View view) {
        adapter.showMoreMenu(songName, position, viewHolder, view);
    }

    public static void onShareClick(AdapterDownloaded adapter, String name, int position) {
        adapter.shareTrack(name, position);
    }

    public static void onAddToPlaylistClick(AdapterDownloaded adapter, int position, String songName) {
        adapter.addTrackToPlaylist(position, songName);
    }
}
