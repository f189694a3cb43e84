/*
 * Shows one charge transaction. newInstance stores a transaction uid and a title in the arguments,
 * and onCreate reads them back. onViewCreated binds the text views, sets the title and sends an
 * authenticated GET for the charge details. The response fills in the price, the gateway and a
 * Jalali date-time, and errors go to AuthErrorHandler. Toolbar navigation and the tvBack view both
 * lead to the activity's back handling. The context saved in onAttach is the one the request and
 * the token lookup use.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;

import java.util.Calendar;

/**
 * charge detail fragment
 */
public class ChargeDetailFragment extends BaseRetainedFragment {
    /**
     * attached context
     */
    private Context context;

    public ChargeDetailFragment() {

    }

    /**
     * The uid and title travel in the arguments Bundle, which survives fragment recreation, and
     * onCreate reads them back under the same two keys.
     */
    public static ChargeDetailFragment newInstance(String transactionUid, String title) {
        ChargeDetailFragment fragment = new ChargeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TRANSACTION_UID", transactionUid);
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and loadDetail then receives a null uid.
        if (getArguments() != null) {
            transactionUid = getArguments().getString("TRANSACTION_UID");
            title = getArguments().getString("TITLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.frg_transactions_detail_charge,
                container, false);
        // mainActivity must be assigned before setupToolbar, which dereferences it.
        mainActivity = (MainActivity) getActivity();
        setupToolbar();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * create and setup toolbar
     */
    private void setupToolbar() {
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        mainActivity.setSupportActionBar(toolbar);
        mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(view -> handleBack(view));

        getActivity().setTitle(title);
    }

    /**
     * Ends in the same onBackPressed call as the tvBack click that onViewCreated sets up.
     */
    private void handleBack(View view) {
        mainActivity.onBackPressed();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Views are bound before the request is sent and before titleText is used on the next
        // lines.
        bindViews(v);
        loadDetail(transactionUid);
        titleText.setText(title);
        v.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private void loadDetail(String chargeID) {
        GsonRequest<PaymentRecord> request = new GsonRequest<PaymentRecord>(context, Request.Method.GET, ApiUrls.chargeDetailsUrl(chargeID), new TypeToken<PaymentRecord>() {
        }.getType(), new ResponseListener<PaymentRecord>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(PaymentRecord response) {
                updateDetail(response);
            }

            private void updateDetail(PaymentRecord record) {
                try {
                    // The three setText calls run in order inside one try, so an exception at the
                    // date step leaves price and gateway already shown and the date text
                    // unchanged.
                    priceText.setText(String.format("%s %s", record.amountInTomans, getString(R.string.payment_tooman)));
                    gatewayText.setText(record.gatewayNameFa);
                    Calendar c = AppUtils2.parseDate(record.createDate);
                    JalaliDate pdate = DateFormatter.fromGregorian(new CalendarHolder(c));
                    // The parts are joined without padding, so a time of 9:05 displays as 9:5 and
                    // month 3 displays as 3.
                    dateText.setText(pdate.getYear() + "/" + pdate.getMonth() + "/" + pdate.getDay() + " - " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, mainActivity, true);
            }
        });
        // The Authorization entry is added only when the stored token is non-empty; otherwise the
        // request is sent without it.
        if (!AppUtils.getToken(context).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(context));
        }
        request.send();
    }

    private void bindViews(View v) {
        priceText = v.findViewById(R.id.txtPriceNumber);
        titleText = v.findViewById(R.id.txtTitle);
        gatewayText = v.findViewById(R.id.txtGateWay);
        dateText = v.findViewById(R.id.txtDate);
    }

    /**
     * charge ID
     */
    private String transactionUid = null;
    private String title;

    private MainActivity mainActivity;

    private TextView priceText;
    private TextView titleText;
    private TextView gatewayText;
    private TextView dateText;


    /**
     * onAttach runs before onCreate and onCreateView, so context is set before loadDetail and the
     * token lookup read it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

}
