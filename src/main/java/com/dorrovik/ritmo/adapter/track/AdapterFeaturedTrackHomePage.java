/*
 * Shows a list of TrackModel objects as featured rows with name, artist, duration and cover image,
 * plus share, add-to-playlist and download buttons. getView wires each button, and the row itself,
 * to a listener built from this adapter and the position. Outside code reaches the private actions
 * through the public static dispatch methods. The row action replaces the player's queue with the
 * whole list and plays from that position. purchaseTrack tries a download and, when the download
 * fails, starts a basket payment. When that payment completes it marks the track bought, notifies
 * paymentListener and rebinds the download button.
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
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.BasketPresenter;
import unnamed.DownloadCallback;
import unnamed.FeaturedTrackHomeClickListener;
import unnamed.FeaturedTrackHomeIndexStringClickListener;
import unnamed.FeaturedTrackHomeStringClickListener;
import unnamed.FeaturedTrackHomeTextClickListener;
import unnamed.FeaturedTrackHomeTrackDetailListener;
import unnamed.ImageLoader;
import unnamed.PlayerStateProvider;
import unnamed.PlaylistDialogHelper;
import unnamed.RitmoPlatform;
import unnamed.SongDownloader;
import unnamed.TrackDetailPresenter;

/**
 * Track list adapter
 */
@SuppressWarnings("FieldCanBeLocal")
public class AdapterFeaturedTrackHomePage extends BaseAdapter {

    /**
     * Used as the Context for inflation, images, analytics and sharing, and as the owner for
     * PlaylistDialogHelper and BasketPresenter.
     */
    private MainActivity activity;
    private LayoutInflater  inflater;
    /**
     * Held by reference and must be non-null. getCount, getTrackAt and the player queue all read
     * this same list.
     */
    private ArrayList<TrackModel> tracks;
    /**
     * Notified only from purchaseTrack, after a basket payment completes.
     */
    private PaymentHelperListener paymentListener;

    public AdapterFeaturedTrackHomePage(MainActivity activity, ArrayList<TrackModel> tracks, PaymentHelperListener paymentListener) {
        super();
        this.activity = activity;
        this.tracks = tracks;
        this.paymentListener = paymentListener;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int position) {
        return getTrackAt(position);
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    public TrackModel getTrackAt(int position){
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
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
            view = inflater.inflate(R.layout.list_item_featured_track_home_page, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // ---------------------------------
        // set data model from position
        // ---------------------------------

        String artistName = getTrackAt(position).getMain_artist().getName();

        // ArtistInfo.getName falls back to getName_en when getName_fa is null or empty, and to ""
        // when both are. A null main artist throws.
        holder.tvArtistName.setText(artistName);
        // The duration string is shown as the model already formats it.
        holder.tvDuration.setText(getTrackAt(position).getFile_duration_formatted());

        // Uses name_fa if non-null, else name_en, else "". For example, name_fa null and name_en
        // "Song" gives "Song". This name is also captured by the share and add-to-playlist
        // listeners below.
        String name = getTrackAt(position).getName_fa() == null? (getTrackAt(position).getName_en() == null? "":getTrackAt(position).getName_en()):getTrackAt(position).getName_fa();
        holder.tvName.setText(name);

        String imgUrl;

        // Image choice order is x_200, then x_500, then the track's full image path.
        // getThumbnail_list() is dereferenced unchecked, so it must be non-null.
        if (getTrackAt(position).getThumbnail_list().getX_200() != null){
            imgUrl = getTrackAt(position).getThumbnail_list().getX_200().getImage_path_absolute();
        } else if (getTrackAt(position).getThumbnail_list().getX_500() != null) {
            imgUrl = getTrackAt(position).getThumbnail_list().getX_500().getImage_path_absolute();
        } else {
            imgUrl = getTrackAt(position).getImage_path_absolute();
        }

        ImageLoader.getInstance(activity).load(imgUrl, holder.img, ImageLoader.ImageType.TRACK);

        //item_view
        view.setOnClickListener(FeaturedTrackHomeClickListener.create(this, position));

        //tvShare
        holder.share.setOnClickListener(FeaturedTrackHomeStringClickListener.create(this, name, position));

        //tvAddToPlaList
        holder.addToPlayList.setOnClickListener(FeaturedTrackHomeIndexStringClickListener.create(this, position, name));

        //tvDownload
        bindDownloadClick(position, holder.download);
        // Every bind resets the download button to enabled and gray, so a recycled row starts from
        // the same state whatever the previous track left behind.
        holder.download.setEnabled(true);
        holder.download.setTextColor(Color.GRAY);

        return view;
    }

    /**
     * Clears the regular player's queue, adds the whole list converted by AppUtils.toPlayableList,
     * and plays at this position. This relies on the converted list matching tracks item for item.
     * Any exception from the chain is printed and swallowed, leaving the player as far as the
     * chain got.
     */
    private void downloadTrack(int position, View v) {
        try {
            new PlayerStateProvider().getRegularPlayer(activity).clearQueue()
                    .addTracks(AppUtils.toPlayableList(tracks))
                    .playAt(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareTrack(String name, final int position, View v) {
        // The subject is the music string followed by the name, the text adds the shareText
        // string, and the link comes from the track at this position.
        AppUtils.shareText(activity, activity.getString(R.string.music) + name, activity.getString(R.string.music) + name + activity.getString(R.string.shareText), getTrackAt(position).getShare_link());
        Analytics.getInstance(activity).trackEvent("Track", "Share", name);
    }

    /**
     * Sends a one-element suid list to the playlist dialog, then logs a Track/PlayList analytics
     * event with the captured name.
     */
    private void addTrackToPlayList(final int position, String name, View v) {
        ArrayList<String> suids = new ArrayList<>();
        suids.add(getTrackAt(position).getSuid());
        PlaylistDialogHelper playlist = PlaylistDialogHelper.create(activity);
        playlist.requestPlaylists(suids);

        Analytics.getInstance(activity).trackEvent("Track", "PlayList", name);
    }

    /**
     * Kept separate so purchaseTrack can rewire the same button once a payment completes.
     */
    private void bindDownloadClick(final int position, final CustomTextView btnDownload) {
        btnDownload.setOnClickListener(FeaturedTrackHomeTextClickListener.create(this, position, btnDownload));
    }

    private void checkTrackStatus(final int position, final CustomTextView btnDownload, View v) {
        RitmoPlatform platform = new RitmoPlatform(activity);

        TrackDetailPresenter trackDetailPresenter = new TrackDetailPresenter(platform, FeaturedTrackHomeTrackDetailListener.create(this, position, btnDownload));
        // The id is turned into a String by concatenation, so an id of 7 is sent as "7".
        trackDetailPresenter.loadTrackDetail("" + getTrackAt(position).getId());
    }

    /**
     * Does nothing when success is false. Otherwise it builds the downloader from the loaded
     * model, while the suid passed to download() and the payment item both come from the list's
     * track at this position.
     */
    private void purchaseTrack(final int position, final CustomTextView btnDownload, boolean success, TrackModel model) {
        if (success) {
            new SongDownloader(activity, AppUtils.toPlayable(model), new DownloadCallback() {
                @Override
                public void onProgress(int progress, int totalBytes) {
                    // Do Nothing
                }

                @Override
                public void onStart() {
                    // Do Nothing
                }

                @Override
                public void onSuccess() {
                    // Do Nothing
                }

                @Override
                public void onFailure() {

                    // A failed download leads to this analytics event and then to the basket
                    // payment flow below.
                    Analytics.getInstance(activity)
                            .trackEvent("Track", "AddToCard", getTrackAt(position).getName());

                    BasketPresenter basketPresenter = new BasketPresenter(activity, AppUtils.toPlayable(getTrackAt(position)), new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            // The outer listener is told first, and then this adapter updates its
                            // own model and button.
                            paymentListener.setOnPaymentCompleteListener();
                            // Changes the TrackModel inside tracks in place, so later reads of
                            // this position see it as bought.
                            getTrackAt(position).setIs_bought(true);
                            // Rewires the download click, using the same button captured when the
                            // status check started.
                            bindDownloadClick(position, btnDownload);
                        }

                        @Override
                        public void setOnPaymentFailedListener() {

                        }
                    });

                    // The download call below runs first; payment starts only if the downloader
                    // reports failure.
                    basketPresenter.pay3();
                }
            }).download(getTrackAt(position).getSuid());
        }
    }


    /**
     * Package-private static holder, kept in each row's tag so reused rows skip the view lookups.
     */
    static class ViewHolder {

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

        @BindView(R.id.share)
        CustomTextView share;

        @BindView(R.id.addToPlayList)
        CustomTextView addToPlayList;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static entry point for outside code. It runs the private action on the given adapter, so
     * $this must be non-null.
     */
    public static void dispatchDownloadTrack(AdapterFeaturedTrackHomePage $this, int position, View v) {
        $this.downloadTrack(position, v);
    }

    /**
     * Forwards to checkTrackStatus on the given adapter; the same btnDownload is later passed back
     * by the detail listener.
     */
    public static void dispatchCheckTrackStatus(AdapterFeaturedTrackHomePage $this, int position, CustomTextView btnDownload, View v) {
        $this.checkTrackStatus(position, btnDownload, v);
    }

    /**
     * Passes the loaded track detail and its success flag to purchaseTrack for the given row and
     * button.
     */
    public static void dispatchPurchaseTrack(AdapterFeaturedTrackHomePage $this, int position, CustomTextView btnDownload, boolean success, TrackModel model) {
        $this.purchaseTrack(position, btnDownload, success, model);
    }

    /**
     * Forwards to addTrackToPlayList on the given adapter, with the name captured at bind time.
     */
    public static void dispatchAddTrackToPlayList(AdapterFeaturedTrackHomePage $this, int position, String name, View v) {
        $this.addTrackToPlayList(position, name, v);
    }

    /**
     * Forwards to shareTrack on the given adapter; note the name-then-position parameter order.
     */
    public static void dispatchShareTrack(AdapterFeaturedTrackHomePage $this, String name, int position, View v) {
        $this.shareTrack(name, position, v);
    }
}
