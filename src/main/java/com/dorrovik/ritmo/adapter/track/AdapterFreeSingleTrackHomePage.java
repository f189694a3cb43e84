/*
 * Shows a RecyclerView list of TrackModel rows, each with name, artist, duration and thumbnail,
 * plus share, add-to-playlist and download or buy controls. bindViewHolder fills a row and
 * attaches listeners built by separate factory classes. Those listeners reach the private actions
 * through the static call* methods at the end of the class. The purchase path runs purchaseTrack,
 * then a track-detail request, then handlePurchase, then a download attempt, and, when that
 * download fails, a basket payment. The adapter-wide paymentInProgress flag keeps more than one
 * purchase from running at once.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BasketPresenter;
import unnamed.DownloadCallback;
import unnamed.FreeSingleTrackHomeClickListener;
import unnamed.FreeSingleTrackHomeIndexStringClickListener;
import unnamed.FreeSingleTrackHomeStringClickListener;
import unnamed.FreeSingleTrackHomeTextClickListener;
import unnamed.FreeSingleTrackHomeTrackDetailListener;
import unnamed.ImageLoader;
import unnamed.PlayerStateProvider;
import unnamed.PlaylistDialogHelper;
import unnamed.RitmoPlatform;
import unnamed.ShoppingCart;
import unnamed.SongDownloader;
import unnamed.TrackDetailPresenter;

public class AdapterFreeSingleTrackHomePage extends RecyclerView.Adapter {
    private MainActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds the caller's own list, not a copy. The row count and every position lookup read it
     * directly.
     */
    private ArrayList<TrackModel> tracks;


    /**
     * Told when a basket payment started from handlePurchase completes. It is not told when that
     * payment fails.
     */
    private PaymentHelperListener paymentListener;

    /**
     * Set by purchaseTrack. It is cleared only by a successful download, a detail result with paid
     * false, or a payment completing or failing. While it is true, taps on any row's buy button do
     * nothing.
     */
    private boolean paymentInProgress = false;

    public AdapterFreeSingleTrackHomePage(MainActivity activity, ArrayList<TrackModel> tracks, PaymentHelperListener paymentHelperListener) {
        this.activity = activity;
        this.tracks = tracks;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        paymentListener = paymentHelperListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public TrackModel getTrack(int position) {
        return tracks.get(position);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Every position reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }



    /**
     * Inflates without attaching to parent, because RecyclerView adds the item view to the list
     * itself.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_single_track_home_page, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }



    /**
     * Any exception while binding is printed and swallowed. The row is then left partly bound,
     * possibly still showing values from the track this recycled holder showed before.
     */
    public void bindViewHolder(ViewHolder holder, final int position) {
        try {
            // Starts as an empty string so that a track with no main artist clears the artist text
            // left in a recycled holder.
            String artistName = "";
            // name_fa is used unless it is null or "", in which case name_en is used.
            if (getTrack(position).getMain_artist() != null) {
                artistName = getTrack(position).getMain_artist().getName();
            }
            holder.tvArtistName.setText(artistName);
            holder.tvDuration.setText(getTrack(position).getFile_duration_formatted());

            // Example: with name_fa and name_en both null, trackName is "", so setText and the
            // share and playlist listeners never receive null.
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
            // Prefers the 200 thumbnail, then the 500 one, then the track's own image path. With
            // no thumbnail list at all, the path stays "" and is still passed to ImageLoader.
            String imagePath = "";
            if (getTrack(position).getThumbnail_list() != null) {
                if (getTrack(position).getThumbnail_list().getX_200() != null) {
                    imagePath = getTrack(position).getThumbnail_list().getX_200().getImage_path_absolute();
                } else if (getTrack(position).getThumbnail_list().getX_500() != null) {
                    imagePath = getTrack(position).getThumbnail_list().getX_500().getImage_path_absolute();
                } else {
                    imagePath = getTrack(position).getImage_path_absolute();
                }
            }

            ImageLoader.with(activity).load(imagePath, holder.img, ImageLoader.ImageType.TRACK);



            // Listeners are rebuilt on every bind, so a recycled holder carries the current
            // position and trackName. trackName is fixed at bind time.
            holder.itemView.setOnClickListener(FreeSingleTrackHomeClickListener.create(this, position));



            holder.share.setOnClickListener(FreeSingleTrackHomeStringClickListener.create(this, trackName, position));



            holder.addToPlayList.setOnClickListener(FreeSingleTrackHomeIndexStringClickListener.create(this, position, trackName));

            // The button is visible and active only when the track is downloadable and either
            // already bought or the AppUtils device check returns false. Example: downloadable,
            // not bought, check true leads to the hidden branch. INVISIBLE keeps the button's
            // space in the layout.
            if (getTrack(position).isDownloadable()) {
                if (getTrack(position).is_bought())
                    bindBuyButton(position, holder.download);
                else if (!AppUtils.isRightelMobile(activity)) {
                    bindBuyButton(position, holder.download);
                } else {
                    holder.download.setEnabled(false);
                    holder.download.setTextColor(Color.GRAY);
                    holder.download.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.download.setEnabled(false);
                holder.download.setTextColor(Color.GRAY);
                holder.download.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this replaces the regular player's queue with the whole list and starts
     * playback at position, so the later tracks follow in order. The view argument is not used.
     */
    private void downloadTrack(int position, View download) {
        try {
            new PlayerStateProvider().getRegularPlayer(activity)
                    .clearQueue().addTracks(AppUtils.toPlayableList(tracks)).playAt(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Title is the music string plus the name, the body adds the share text, and the link comes
     * from the track. An analytics event Track/Share follows. The view is not used.
     */
    private void shareTrack(String trackName, int index, View view) {
        AppUtils.shareText(activity, activity.getString(R.string.music) + trackName, activity.getString(R.string.music) + trackName + activity.getString(R.string.shareText), getTrack(index).getShare_link());
        Analytics.getInstance(activity).trackEvent("Track", "Share", trackName);
    }

    /**
     * requestPlaylists takes a list, so the single track's suid is wrapped in a one-item list.
     */
    private void addToPlaylist(int i, String trackName, View view) {
        ArrayList<String> suids = new ArrayList<>();
        suids.add(getTrack(i).getSuid());
        PlaylistDialogHelper.create(activity).requestPlaylists(suids);
        Analytics.getInstance(activity).trackEvent("Track", "PlayList", trackName);
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the item view, so each
     * holder does its view lookups once.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView tvName;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Makes the button visible and enabled again, because a recycled holder may have hidden it.
     * Green marks a bought track, white one still to buy. The listener keeps the exact view so a
     * later payment can repaint it.
     */
    private void bindBuyButton(int position, CustomTextView view) {
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        if (getTrack(position).is_bought())
            view.setTextColor(Color.GREEN);
        else
            view.setTextColor(Color.WHITE);
        view.setOnClickListener(FreeSingleTrackHomeTextClickListener.create(this, position, view));
    }

    /**
     * The flag is set before the asynchronous detail request. A second tap during the request is
     * therefore ignored. The numeric id becomes a string through concatenation with "".
     */
    private void purchaseTrack(int index, CustomTextView purchase, View view) {
        if (!paymentInProgress) {
            paymentInProgress = true;
            TrackDetailPresenter presenter = new TrackDetailPresenter(new RitmoPlatform(activity),
                    FreeSingleTrackHomeTrackDetailListener.create(this, index, purchase));
            presenter.loadTrackDetail("" + getTrack(index).getId());
        }
    }

    /**
     * With paid false, only the flag is cleared. With paid true, the download uses the loaded
     * track as the playable but the list track's suid. Only a failed download leads to cart and
     * payment. In that case the flag stays set until the payment listener reports completion or
     * failure.
     */
    private void handlePurchase(int index, CustomTextView purchase, boolean paid, TrackModel track) {
        if (paid) {
            SongDownloader songDownloader = new SongDownloader(activity, AppUtils.toPlayable(track), new DownloadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int newWidth, int oldWidth) {

                }

                // A successful download ends the purchase attempt and leaves the button as it is.
                @Override
                public void onSuccess() {
                    paymentInProgress = false;

                }

                // Logs Track/AddToCard, puts the track in the shared cart and starts payment for
                // the same track.
                @Override
                public void onFailure() {
                    Analytics.getInstance(activity).trackEvent("Track", "AddToCard", getTrack(index).getName());
                    ShoppingCart.getInstance().addTrack(AppUtils.toPlayable(getTrack(index)));
                    BasketPresenter basketPresenter = new BasketPresenter(activity, AppUtils.toPlayable(getTrack(index)),
                            new PaymentHelperListener() {
                                @Override
                                public void setOnPaymentCompleteListener() {
                                    paymentInProgress = false;
                                    paymentListener.setOnPaymentCompleteListener();
                                    getTrack(index).setIs_bought(true);
                                    bindBuyButton(index, purchase);
                                }

                                @Override
                                public void setOnPaymentFailedListener() {
                                    paymentInProgress = false;
                                }
                            });
                    basketPresenter.pay3();
                }
            });
            songDownloader.download(getTrack(index).getSuid());
        } else
            paymentInProgress = false;
    }

    // Entry points used by the listener classes.
    public static void callDownloadTrack(AdapterFreeSingleTrackHomePage adapter, int position, View view) {
        adapter.downloadTrack(position, view);
    }

    /**
     * Lets a listener start the purchase path without access to the private method.
     */
    public static void callPurchaseTrack(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView purchase, View view) {
        adapter.purchaseTrack(position, purchase, view);
    }

    public static void callHandlePurchase(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView purchase, boolean paid, TrackModel track) {
        adapter.handlePurchase(position, purchase, paid, track);
    }

    public static void callAddToPlaylist(AdapterFreeSingleTrackHomePage adapter, int position, String trackName, View view) {
        adapter.addToPlaylist(position, trackName, view);
    }

    public static void callShareTrack(AdapterFreeSingleTrackHomePage adapter, String trackName, int position, View view) {
        adapter.shareTrack(trackName, position, view);
    }


}
