/*
 * Lists the items of the ShoppingCart singleton through a BaseAdapter, each row with an image, a
 * name, a price, a status text and a download button. getView recycles rows through a ViewHolder
 * stored as the view's tag. A download tap on a track asks TrackDetailPresenter for the track
 * detail and hands the result to showDownloadDialog. That method builds a SongDownloader whose
 * onStart closes AfterPaymentDialog and posts a FragmentArchive set to page 1 on the default
 * EventBus. A tap on an album only closes the dialog.
 */
package com.dorrovik.ritmo.adapter.basket;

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
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

import unnamed.AfterPaymentDialog;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DownloadCallback;
import unnamed.ImageLoader;
import unnamed.ItemType;
import unnamed.RitmoPlatform;
import unnamed.ShoppingCart;
import unnamed.SongDownloader;
import unnamed.TrackDetailPresenter;
import unnamed.TrackedItem;
import org.greenrobot.eventbus.EventBus;

public class AdapterAfterPayment extends BaseAdapter {


    private MainActivity activity;
    private LayoutInflater inflater;
    private ArrayList<TrackedItem> items;

    public AdapterAfterPayment(MainActivity activity) {
        this.activity = activity;

        // The cart's list is fetched once here, and later reads use this reference rather than a
        // new getItems() result.
        items = ShoppingCart.getInstance().getItems();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TrackedItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled row carries the ViewHolder stored as its tag on first inflation, so the
        // lookups by id happen only once per row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_after_payment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // getLabel() is the image source. ALBUM items use the album image type, and every other
        // type uses the track type.
        ImageLoader.getInstance(activity).load(getItem(position).getLabel(), holder.img,
                getItem(position).getType().equals(ItemType.ALBUM) ? ImageLoader.ImageType.ALBUM : ImageLoader.ImageType.TRACK);

        holder.name.setText(getItem(position).getStartTime());
        // The getDuration() value is converted to a string, passed through formatNumber, and
        // followed by a fixed suffix string.
        holder.price.setText(AppUtils2.formatNumber(getItem(position).getDuration() + "") + " تومان");
        holder.tvArtistName.setText(getItem(position).getStatus());

        // The listener is replaced on every getView call, so a recycled row acts on its current
        // position.
        holder.download.setOnClickListener(v -> onDownloadClick(position, v));

        return convertView;
    }

    private void onDownloadClick(int position, View view) {

        // Item types other than TRACK and ALBUM fall through both branches and do nothing.
        if (getItem(position).getType().equals(ItemType.TRACK)) {

            TrackDetailPresenter trackDetailPresenter = new TrackDetailPresenter(new RitmoPlatform(activity),
                    (status, trackDetail) -> showDownloadDialog(status, trackDetail));

            // getName() is converted to a String and used as the key for the detail request; the
            // reply arrives in showDownloadDialog.
            trackDetailPresenter.loadTrackDetail(getItem(position).getName() + "");

        } else if (getItem(position).getType().equals(ItemType.ALBUM)) {
            AfterPaymentDialog.getInstance(activity).dismiss();
        }
    }


    /**
     * Does nothing when status is false. On success, the track detail is converted by
     * AppUtils.toPlayable and given to a SongDownloader; of its callbacks, only onStart has a
     * body.
     */
    private void showDownloadDialog(boolean status, TrackModel trackDetail) {
        if (status) {
            SongDownloader songDownloader = new SongDownloader(activity, AppUtils.toPlayable(trackDetail),
                    new DownloadCallback() {
                        @Override
                        public void onProgress(int progress, int total) {

                        }

                        @Override
                        public void onStart() {
                            AfterPaymentDialog.getInstance(activity).dismiss();
                            FragmentArchive fragmentArchive = new FragmentArchive();
                            // The page index is set before the fragment is posted, so it is
                            // already in place when a subscriber receives it.
                            fragmentArchive.setCurrentPage(1);
                            EventBus.getDefault().post(fragmentArchive);
                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
            songDownloader.onStop();
        }
    }


    /**
     * Static holder kept in the row's tag; ButterKnife.bind fills its fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        ExpandableTextView name;
        @BindView(R.id.price)
        CustomTextView price;
        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;
        @BindView(R.id.download)
        CustomTextView download;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void onDownloadClickAt(AdapterAfterPayment adapter, int position, View view) {
        adapter.onDownloadClick(position, view);
    }

    public static void showDownloadDialogAt(AdapterAfterPayment adapter, boolean status, TrackModel trackDetail) {
        adapter.showDownloadDialog(status, trackDetail);
    }
}
