/*
 * Shows the tracks of one playlist and handles what a user does with each of them. Tapping a row
 * loads the whole list into the regular player and starts at that row, and the row's more view
 * opens a popup for sharing, downloading or removing the track. The tracks list given to the
 * constructor is the adapter's live data: removeTrack and addTracks change it in place and then
 * call notifyDataSetChanged. Removal sends a network request first, and only a true result touches
 * the cache and the list. Downloading starts a SongDownloader and, if that attempt reports
 * failure, falls back to the cart and payment flow.
 */
package com.dorrovik.ritmo.adapter.playlist;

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
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BasketPresenter;
import unnamed.DownloadCallback;
import unnamed.ImageLoader;
import unnamed.PlaylistItemRemover;
import unnamed.PlayerStateProvider;
import unnamed.PlayableTrack;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RequestContext;
import unnamed.ShoppingCart;
import unnamed.SongDownloader;
import unnamed.Username;
import org.greenrobot.eventbus.EventBus;

public class AdapterPlayListTracks extends BaseAdapter {
    private MainActivity activity;
    private ArrayList<PlayableTrack> tracks;
    private LayoutInflater inflater;
    /**
     * Suid of the playlist these tracks belong to; it is sent as the playlist id when a track is
     * removed.
     */
    private String playListSuid;
    /**
     * Origin of the list; the remove item's final menu flag is true only when this is neither
     * "ritmo" nor empty.
     */
    private String source;
    /**
     * Notified once a payment started from this list completes.
     */
    private PaymentHelperListener paymentListener;

    public AdapterPlayListTracks(MainActivity activity, ArrayList<PlayableTrack> tracks, String playListSuid, String source,
                                 PaymentHelperListener paymentListener) {
        this.activity = activity;
        this.tracks = tracks;
        this.playListSuid = playListSuid;
        this.source = source;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.paymentListener = paymentListener;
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (v != null) {
            holder = (ViewHolder) v.getTag();
        } else {
            v = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }


        holder.name.setText(getTrack(position).getAlbum());
        holder.artist.setText(getTrack(position).getArtistName());
        // duration is the only view checked for null, because its optional binding can leave it
        // unset. When present, it shows getArtworkPath as text, or empty when that is null.
        if(holder.duration!=null)
            holder.duration.setText(getTrack(position).getArtworkPath()==null ? "" : ""+getTrack(position).getArtworkPath());

        ImageLoader.getInstance(activity).load(getTrack(position).getCover(), holder.img, ImageLoader.ImageType.TRACK);

        // Listeners capture the position of this bind, so a recycled row acts on the track it now
        // shows.
        v.setOnClickListener(view -> playTracks(position, view));

        holder.more.setOnClickListener(view -> showMoreMenu(position, holder, view));

        // The row's download view is always hidden here; downloading is reached only through the
        // more menu.
        holder.download.setVisibility(View.GONE);
        return v;
    }

    private void playTracks(int position, View v) {
        try {
            // The queue is cleared first so the player ends up holding exactly this list. Each
            // track is appended as its clone rather than as the adapter's own object, and playAt
            // then starts at the tapped row. For example, tapping the third of five rows queues
            // all five and plays index 2.
            new PlayerStateProvider().getRegularPlayer(activity).clearQueue();
            for (PlayableTrack track : tracks) {
                new PlayerStateProvider().getRegularPlayer(activity).appendTrack((PlayableTrack) track.clone());
            }
            new PlayerStateProvider().getRegularPlayer(activity).playAt(position);
        } catch (Exception ex) {
            // Any exception from the player calls or from clone is printed and swallowed.
            ex.printStackTrace();
        }
    }

    private void showMoreMenu(int position, ViewHolder holder, View v) {
        // Each item pairs a label and a menu id with the action run when it is selected. The final
        // argument is true for share and download, and true for remove only when source is neither
        // "ritmo" nor empty.
        PopupMenuItem share = new PopupMenuItem("اشتراک", R.id.mnu_share, () -> shareTrack(position), true);
        PopupMenuItem download = new PopupMenuItem("دانلود", R.id.mnu_download, () -> purchaseTrack(position), true);
        PopupMenuItem remove = new PopupMenuItem("حذف از لیست\u200cپخش", R.id.mnu_remove_from_play_list, () -> removeFromPlayList(position), !source.equals("ritmo")&&!source.equals(""));

        // The popup is anchored to the row's more view and built from the
        // menu_more_playlist_tracks resource plus the three items.
        new PopupMenuBuilder(activity).setAnchor(holder.more).addItem(share).addItem(download).addItem(remove).setMenuRes(R.menu.menu_more_playlist_tracks).build().show();
    }

    private void shareTrack(int position) {
        // Subject and body both begin with the music string followed by the track's album value,
        // and the body adds shareText. The track model's share link is passed last, and an
        // analytics Share event is sent afterwards.
        AppUtils.shareText(activity, activity.getString(R.string.music) + getTrack(position).getAlbum(), activity.getString(R.string.music) + getTrack(position).getAlbum() + activity.getString(R.string.shareText), getTrack(position).getTrackModel().getShare_link());
        Analytics.getInstance(activity).sendEvent("Track", "Share", getTrack(position).getAlbum());
    }

    private void purchaseTrack(int position) {
        // A download is tried first, and only its failure callback does any work; the progress,
        // start and success callbacks are empty.
        SongDownloader songDownloader = new SongDownloader(activity, getTrack(position), new DownloadCallback() {
            @Override
            public void onProgress(int percentage, int totalAmount) {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                // When the download fails, an AddToCard event is logged, the track is added to the
                // shopping cart, and pay3 starts payment for it through a BasketPresenter.
                Analytics.getInstance(activity).sendEvent("Track", "AddToCard", getTrack(position).getAlbum());

                ShoppingCart.getInstance().addTrack(getTrack(position));
                (new BasketPresenter(activity, getTrack(position), new PaymentHelperListener() {
                    @Override
                    public void setOnPaymentCompleteListener() {
                        // After payment completes, the track is marked liked, the adapter's
                        // paymentListener is told, and a fresh SongDownloader with no callback
                        // downloads the track by name.
                        getTrack(position).setLiked(true);
                        getTrack(position).setLiked(true);
                        paymentListener.setOnPaymentCompleteListener();
                        (new SongDownloader(activity, getTrack(position), null)).download(getTrack(position).getName());
                    }

                    @Override
                    public void setOnPaymentFailedListener() {

                    }
                })).pay3();
            }
        });
        // Starts the first download attempt; the callbacks above decide what follows.
        songDownloader.download(getTrack(position).getName());
    }

    private void removeFromPlayList(int position) {
        // The list holds a single entry, the tapped track's name. It is sent with playListSuid to
        // removeItems, whose boolean result is passed on to removeTrack.
        ArrayList<String> remainingTracks = new ArrayList<>();
        remainingTracks.add(tracks.get(position).getName());
        new PlaylistItemRemover(new RequestContext(activity), result -> removeTrack(position, result)
        ).removeItems(playListSuid, remainingTracks);
    }

    private void removeTrack(int position, boolean result) {
        // A false result leaves the cache and the list untouched.
        if (!result) return;
        // On success the request cache is cleared, the row at its bound position is removed and
        // the list is redrawn. A Username event carrying "deleted" is then posted on the default
        // EventBus.
        CacheProvider.getInstance(new RequestContext(activity)).clearCache();
        tracks.remove(position);
        notifyDataSetChanged();
        EventBus.getDefault().post(new Username("deleted"));
    }

    public void addTracks(ArrayList<PlayableTrack> toAddTracks){
        // The whole batch is rejected if any incoming id equals an existing one. For example, with
        // existing ids {1, 2}, adding {2, 3} adds nothing, while adding {3, 4} appends both.
        boolean flag = false;
        for (PlayableTrack track : tracks){
            for (PlayableTrack toAddTrack : toAddTracks){
                if(track.getId()==toAddTrack.getId()) flag = true;
            }
        }
        if(!flag) {
            this.tracks.addAll(toAddTracks);
            notifyDataSetChanged();
        }
    }

    /**
     * Fields are filled by ButterKnife.bind from the row passed to the constructor, and getView
     * reads them from the holder stored in the row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.tvName)
        CustomTextView name;

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.tvArtistName)
        CustomTextView artist;

        @BindView(R.id.download)
        CustomTextView download;

        @BindView(R.id.tvDuration)
        CustomTextView duration;

        @BindView(R.id.more)
        CustomTextView more;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void playTracks(AdapterPlayListTracks adapter, int position, View v) {
        adapter.playTracks(position, v);
    }

    public static void showMoreMenu(AdapterPlayListTracks adapter, int position, ViewHolder holder, View v) {
        adapter.showMoreMenu(position, holder, v);
    }

    public static void shareTrack(AdapterPlayListTracks adapter, int position) {
        adapter.shareTrack(position);
    }

    public static void purchaseTrack(AdapterPlayListTracks adapter, int position) {
        adapter.purchaseTrack(position);
    }

    public static void removeFromPlayList(AdapterPlayListTracks adapter, int position) {
        adapter.removeFromPlayList(position);
    }

    public static void removeTrack(AdapterPlayListTracks adapter, int position, boolean result) {
        adapter.removeTrack(position, result);
    }
}
