/*
 * Shows the details of one purchase and lets the user open the bought album or play the bought
 * track. newInstance stores a transaction id and an item type in the arguments, onCreate reads
 * them back, and onViewCreated finds the views and starts a request for the purchase record, whose
 * response fills the name, price, date and cover image and sets itemUid. Tapping the view-album
 * row then either posts a new album fragment on the EventBus or, for tracks, fetches the track,
 * puts it first in the player's queue and plays it. context comes from onAttach and activity from
 * onCreateView, and the requests use both.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.Calendar;

import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AuthErrorHandler;
import unnamed.BaseRetainedFragment;
import unnamed.DateFormatter;
import unnamed.CalendarHolder;
import unnamed.GsonRequest;
import unnamed.ImageLoader;
import unnamed.JalaliDate;
import unnamed.PurchaseRecord;
import unnamed.ResponseListener;
import unnamed.PlayableTrack;
import org.greenrobot.eventbus.EventBus;

public class FragmentTransactionsDetail extends BaseRetainedFragment {

    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings for the
     * values to come back.
     */
    private static final String TRANSACTION_UID = "TRANSACTION_UID";
    private static final String TYPE = "TYPE";

    private MainActivity activity;
    private Context context;
    private TextView albumNameView;
    private TextView priceView;
    private TextView dateView;
    private TextView buyFromView;
    private TextView viewAlbumView;
    private RelativeLayout viewAlbumLayout;
    private ImageView albumImageView;
    /**
     * Id of the purchased item, copied from the loaded record and passed either to FragmentAlbum
     * or to loadTrack.
     */
    private String itemUid;
    private String transactionUid;

    /**
     * Puts both values into the argument Bundle, which Android keeps when it recreates the
     * fragment, unlike constructor parameters.
     */
    public static FragmentTransactionsDetail newInstance(String transactionUid, String type) {
        FragmentTransactionsDetail fragment = new FragmentTransactionsDetail();

        Bundle args = new Bundle();
        args.putString(TRANSACTION_UID, transactionUid);
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Item kind from the arguments; the code calls equals on it and compares it with "track" and
     * "album", so it has to be non-null by onViewCreated.
     */
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, transactionUid and type both stay null.
        if (getArguments() != null) {
            transactionUid = getArguments().getString(TRANSACTION_UID);
            type = getArguments().getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The activity's shared toolbar is made visible here, since other screens such as
        // FragmentSupport set it to GONE.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.frg_transactions_detail, container, false);

        // setupToolbar uses this field, so the assignment has to come before that call.
        activity = (MainActivity) getActivity();

        setupToolbar();

        // Binding attaches the showAlbum click handler to rlViewAlbum through
        // FragmentTransactionsDetail_ViewBinding.
        ButterKnife.bind(this, view);

        return view;
    }

    private void setupToolbar() {
        // Uses the activity's toolbar rather than one from this layout, makes it the action bar
        // with an up arrow, and routes its navigation click to goBack.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> goBack(v));
        getActivity().setTitle(R.string.transaction_detail_album);
    }

    /**
     * Delegates to the activity's back handling, which is also what tvBack does in onViewCreated.
     */
    private void goBack(View v) {
        activity.onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Views are looked up before the request starts, because bindRecord writes into them when
        // the response arrives.
        bindViews(view);

        loadTransaction(transactionUid);

        // For tracks, the source and action labels are replaced with the track strings; any other
        // type keeps whatever the layout shows.
        if (type.equals("track")){
            buyFromView.setText(getString(R.string.buy_track));
            viewAlbumView.setText(getString(R.string.listen));
        }

        view.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Asks the order-details URL for one purchase; the parsed PurchaseRecord goes to bindRecord,
     * and any error goes to AuthErrorHandler together with the activity.
     */
    private void loadTransaction(String uid) {

        GsonRequest<PurchaseRecord> gsonRequest =
                new GsonRequest<>(context, 0, ApiUrls.orderDetailsUrl(uid),
                        new TypeToken<PurchaseRecord>() {
                        }.getType(), new ResponseListener<PurchaseRecord>() {
                    @Override
                    public void onResponse(PurchaseRecord response) {

                        bindRecord(response);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(VolleyError ex) {

                        new AuthErrorHandler(ex, activity, true);
                    }
                });
        // The "Bearer " token value is added only when a token is stored; with an empty token the
        // request is sent without it.
        if (!AppUtils.getToken(context).equals(""))
            gsonRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(context));
        gsonRequest.send();
    }

    /**
     * Follows the same request pattern as loadTransaction, but for the track-details URL, and a
     * successful response is played at once through playTrack.
     */
    private void loadTrack(String trackUid) {

        GsonRequest<TrackModel> gsonRequest =
                new GsonRequest<>(context, 0, ApiUrls.trackDetailsUrl(trackUid),
                        new TypeToken<TrackModel>() {
                        }.getType(), new ResponseListener<TrackModel>() {
                    @Override
                    public void onResponse(TrackModel response) {

                        playTrack(response);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(VolleyError ex) {

                        if (ex.networkResponse != null) {
                            new String(ex.networkResponse.data);
                        }
                        ex.printStackTrace();
                        new AuthErrorHandler(ex, activity, true);
                    }
                });
        if (!AppUtils.getToken(context).equals(""))
            gsonRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(context));
        gsonRequest.send();
    }

    /**
     * Converts the track with AppUtils.toPlayable, inserts it at the front of the regular player's
     * queue and starts playback at index 0, which is the track just added. Any exception is
     * printed and otherwise ignored.
     */
    private void playTrack(TrackModel track){

        try {

            PlayableTrack empty = AppUtils.toPlayable(track);

            activity.getMusicService().getRegularPlayer()
                    .addTrackFirst(empty).playAt(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Price is shown as amountInTomans followed by the currency string, and the creation date is
     * converted to the Jalali calendar. Any exception, including one from a null nested thumbnail,
     * is caught and printed, so the screen can end up only partly filled.
     */
    private void bindRecord(PurchaseRecord record){

        try {

            albumNameView.setText(record.itemNameFa);
            priceView.setText(String.valueOf(record.amountInTomans) + " " + getString(R.string.payment_tooman));

            Calendar calendar = AppUtils2.parseDate(record.createDate);

            JalaliDate date = DateFormatter
                    .fromGregorian(new CalendarHolder(calendar));

            // Date parts are joined without zero padding, so a purchase made at hour 9 and minute
            // 5 shows its time as 9:5.
            dateView.setText(date.getYear() + "/" + date.getMonth() + "/" + date.getDay()
                    + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));

            // Set after the date formatting, so a failure while parsing the date leaves itemUid
            // null and makes showAlbum do nothing.
            itemUid = record.itemUid;

            // Loads the image at image200.imagePathAbsolute into the cover view through the app's
            // ImageLoader, using the album image type.
            ImageLoader.getInstance(context).load(record.itemThumbnail.image200.imagePathAbsolute, albumImageView, ImageLoader.ImageType.ALBUM);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * itemUid is null until the record has loaded.
     */
    @OnClick(R.id.rlViewAlbum)
    public void showAlbum() {

        if (itemUid == null) {
            return;
        }

        // Albums open by posting a new FragmentAlbum on the default EventBus for a subscriber to
        // show, and tracks are fetched and played; any other type does nothing.
        if (type.equals("album")){
            EventBus.getDefault().post(FragmentAlbum.newInstance(itemUid, false));

        } else if (type.equals("track")){

            loadTrack(itemUid);
        }
    }

    /**
     * Plain findViewById lookups, separate from the ButterKnife binding; viewAlbumLayout is stored
     * here as well.
     */
    private void bindViews(View view){

        albumNameView = (TextView) view.findViewById(R.id.txtAlbumName);
        priceView = (TextView) view.findViewById(R.id.txtPriceNumber);
        dateView = (TextView) view.findViewById(R.id.txtDate);
        buyFromView = (TextView) view.findViewById(R.id.txtBuyFrom);
        viewAlbumView = (TextView) view.findViewById(R.id.txtViewAlbum);
        viewAlbumLayout = (RelativeLayout) view.findViewById(R.id.rlViewAlbum);
        albumImageView = (ImageView) view.findViewById(R.id.imgAlbum);
    }

    /**
     * Keeps the Context for the requests and the image loader; onAttach runs before onViewCreated,
     * so context is set by the time loadTransaction runs.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        this.context = context;
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void goBackFor(FragmentTransactionsDetail fragment, View v) {
        fragment.goBack(v);
    }
}
