/*
 * Shows the downloads that were active when the adapter was built, and gives each row a progress
 * bar, a pause/resume toggle and a delete button. The list is a snapshot of
 * SongDownloader.activeDownloads, so downloads started later appear only in a new adapter, and
 * rows leave the list only through removeItem. Binding a row installs a DownloadCallback on its
 * downloader that updates the holder. The holder's bound field lets the adapter drop callbacks
 * from a downloader whose row has since been recycled. A row tap plays the track once the data
 * store knows it.
 */
package com.dorrovik.ritmo.adapter.download;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomButtonDownload;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.ArrayList;

import unnamed.DataStore;
import unnamed.DownloadCallback;
import unnamed.ImageLoader;
import unnamed.PlayerStateProvider;
import unnamed.SongDownloader;
import unnamed.TrackSource;

public class AdapterDownloading extends BaseAdapter {
    MainActivity activity;
    private LayoutInflater inflater;
    private ArrayList<SongDownloader> tracks;

    public AdapterDownloading(MainActivity mainActivity) {
        this.activity = mainActivity;
        // ArrayList's constructor copies the values, so removing a row here does not change
        // activeDownloads itself.
        this.tracks = new ArrayList<>(SongDownloader.activeDownloads.values());
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    /**
     * Removes by index and redraws. Later rows shift down by one, so removing position 1 from A,
     * B, C leaves C at position 1.
     */
    public void removeItem(int position) {
        this.tracks.remove(position);
        AdapterDownloading.this.notifyDataSetChanged();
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
        ViewHolder holder;

        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = this.inflater.inflate(R.layout.ntf_downloader, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        ImageLoader.getInstance(this.activity).load(getTrack(position).getTrack().getCover(), holder.img, ImageLoader.ImageType.TRACK);
        if (getCount() == 0) {
            holder.img.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
        } else {
            holder.img.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.ll.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(getTrack(position).getTrack().getAlbum());
        holder.tvMessage.setText(getTrack(position).getTrack().getArtistName());
        // The bound checks in each callback compare against this value. A later bind of this
        // recycled row overwrites it, which silences the older callbacks.
        holder.bound = getTrack(position);
        // A finished download gets no listener, and a fixed message replaces the artist line set
        // just above.
        if (getTrack(position).getStatus().equals("downloaded")) {
            holder.prg.setVisibility(View.GONE);
            holder.tvMessage.setText("نوای مورد نظر دانلود شد");
        } else {
            holder.prg.setVisibility(View.VISIBLE);
            final View itemView = view;
            final SongDownloader download = getTrack(position);
            // Each bind replaces the download's listener with one that writes into this holder,
            // and only while the holder still shows this download.
            getTrack(position).setListener(new DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int i, int i2) {
                    if (holder.bound != download) return;
                    // The second argument is the total, so onProgress(300, 1200) shows a
                    // quarter-filled bar.
                    holder.prg.setMax(i2);
                    holder.prg.setProgress(i);
                    holder.btnCancel.setState(CustomButtonDownload.DownloadState.DOWNLOADING_STATE);
                }

                @Override
                public void onSuccess() {
                    if (holder.bound != download) return;
                    holder.prg.setVisibility(View.GONE);
                    holder.tvMessage.setText("نوای مورد نظر دانلود شد");
                    holder.btnCancel.setVisibility(View.INVISIBLE);
                    // When this fires after getView has returned, it replaces the playLocal
                    // listener set below until the row is bound again, and it plays only this
                    // download.
                    itemView.setOnClickListener(v -> playLocalTrack(position, v));
                }

                @Override
                public void onFailure() {
                }

                private void playLocalTrack(int position, View view) {
                    download.getTrack().setType(TrackSource.LOCAL);
                    new PlayerStateProvider().getRegularPlayer(activity).clearQueue().appendTrack(download.getTrack()).playAt(0);
                }
            });
        }
        view.setOnClickListener(v -> playLocal(position, v));
        // The toggle shows the downloading state while a transfer runs and the pause state
        // otherwise, which matches what resumeDownload does on the next tap.
        if(getTrack(position).isDownloading()){
            holder.btnCancel.setState(CustomButtonDownload.DownloadState.DOWNLOADING_STATE);
        }else{
            holder.btnCancel.setState(CustomButtonDownload.DownloadState.PAUSE_STATE);
        }
        // Listeners are reset on each bind, so a recycled row acts on its new position.
        holder.btnCancel.setOnClick(() -> resumeDownload(position, holder));
        holder.btnDelete.setOnClickListener(v -> cancelDownload(position, v));
        // The tint is applied again on every bind; SRC_IN keeps the drawable's shape and replaces
        // its colour.
        holder.prg.getProgressDrawable().setColorFilter(Color.parseColor("#0350ba"), PorterDuff.Mode.SRC_IN);
        return view;
    }

    private void playLocal(int position, View view) {
        // Playback starts only when the data store finds a song whose id matches the track's name;
        // otherwise the tap does nothing.
        if (DataStore.getInstance().findSongBySuid(getTrack(position).getTrack().getName()) != null) {
            getTrack(position).getTrack().setType(TrackSource.LOCAL);
            // The queue holds just this one track, so it plays at index 0.
            new PlayerStateProvider().getRegularPlayer(this.activity).clearQueue().appendTrack(getTrack(position).getTrack()).playAt(0);
        }
    }

    private void resumeDownload(int position, ViewHolder holder) {
        try {
            final SongDownloader download = getTrack(position);
            // The toggle pauses by cancelling a running download and returns without changing the
            // listener. Otherwise it installs a new listener and restarts the download by the
            // track's name.
            if (getTrack(position).isDownloading()) {
                getTrack(position).cancel();
                return;
            }

            getTrack(position).setListener(new DownloadCallback() {
                @Override
                public void onStart() {
                    download.setStatus(SongDownloader.DownloadStatus.RESUMED);
                }

                @Override
                public void onProgress(int i, int i2) {
                    if (holder.bound != download) return;
                    holder.prg.setMax(i2);
                    holder.prg.setProgress(i);
                }

                @Override
                public void onSuccess() {
                    if (holder.bound != download) return;
                    holder.prg.setVisibility(View.GONE);
                    holder.btnCancel.setVisibility(View.INVISIBLE);
                    holder.tvMessage.setText("نوا مورد نظر دانلود شد");
                }

                @Override
                public void onFailure() {
                }
            });
            getTrack(position).download(getTrack(position).getTrack().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void cancelDownload(int position, View view) {
        // The downloader is removed first, then the row; removeItem redraws the list.
        getTrack(position).remove();
        AdapterDownloading.this.removeItem(position);
    }

    public static class ViewHolder {
        @BindView(R.id.btnCancel)
        CustomButtonDownload btnCancel;
        @BindView(R.id.btnDelete)
        CustomButton btnDelete;
        @BindView(R.id.icon)
        ImageView img;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.prg)
        ProgressBar prg;
        @BindView(R.id.tvMessage)
        CustomTextView tvMessage;
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        /**
         * Holds the downloader this row last showed; getView sets it and each callback compares
         * against it.
         */
        SongDownloader bound;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void onPlayLocalClick(AdapterDownloading adapter, int position, View view) {
        adapter.playLocal(position, view);
    }

    public static void onResumeClick(AdapterDownloading adapter, int position, ViewHolder holder) {
        adapter.resumeDownload(position, holder);
    }

    public static void onCancelClick(AdapterDownloading adapter, int position, View view) {
        adapter.cancelDownload(position, view);
    }
}
