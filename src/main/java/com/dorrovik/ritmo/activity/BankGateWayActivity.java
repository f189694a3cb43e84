/*
 * Runs a bank payment page in a WebView and, on leaving, asks for the invoice's final status.
 * onCreate reads the page URL, order id and redirect prefix from the intent, posts an unfinished
 * ResponseStatus for the order on EventBus, then loads the page. MyWebViewClient watches the
 * loads, and when a finished URL starts with the redirect prefix it stores that URL's sessionId in
 * sid and starts the back path once. Back, the toolbar arrow and the home item all reach
 * beforeFinish, which checks the invoice by sid and closes the screen only when that check
 * reports.
 */
package com.dorrovik.ritmo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.Analytics;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.InvoiceStatusCallback;
import unnamed.InvoiceStatusPresenter;
import unnamed.RitmoPlatform;
import unnamed.ResponseStatus;
import unnamed.SpanUtils;

public class BankGateWayActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String url;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Kept as a field so the anonymous listeners and the inner WebViewClient can use the activity
     * as a Context.
     */
    private Activity activity = this;
    /**
     * Stays null until the redirect page has been seen, so a back press before then passes null to
     * the invoice check.
     */
    private String sid;
    private String redirectUrl;
    /**
     * Set once the redirect has been handled, so later finished loads of a redirect URL do not
     * start a second check.
     */
    private boolean isRedirect = false;
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bank_gateway);
        ButterKnife.bind(this);
        toolbar.setTitle(SpanUtils.createStyledText(activity, "درگاه بانک", FontType.IRANSANS));
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppUtils.setActionBarColor(activity, getSupportActionBar());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        url = getIntent().getStringExtra("url");
        // Falls back to 0 when the intent carries no ORDER_ID.
        order_id = getIntent().getIntExtra("ORDER_ID", 0);
        // Posted as soon as the screen opens, before any payment result is known, with the flag
        // false.
        EventBus.getDefault().post(new ResponseStatus(order_id, false));
        redirectUrl = getIntent().getStringExtra("redirect_url");
        tvAddress.setText(url);
        // Runs after url has been read from the intent, because loadData loads whatever url holds.
        loadData();

    }

    @SuppressLint("JavascriptInterface")
    public void loadData() {
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new MyWebViewClient());
        wv.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId())
            beforeFinish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity is not closed here; it closes only from
        // afterInvoiceCheck once the check reports.
        beforeFinish();
    }

    private void beforeFinish() {
        InvoiceStatusPresenter presenter = new InvoiceStatusPresenter(new RitmoPlatform(activity), new InvoiceStatusCallback() {
            @Override
            public void beforeInvoiceCheck() {
                prg.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterInvoiceCheck(boolean success, InvoiceStatusModel invoiceStatusModel) {
                prg.setVisibility(View.GONE);
                // finish is called first, so the status toasts below are shown with the activity
                // already finishing.
                finish();

                // SUCCESS only logs a successful checkout. Every other status shows a toast, with
                // a general failure message for statuses not named here, and logs an unsuccessful
                // checkout.
                if (invoiceStatusModel.getStatus().equals(InvoiceStatusModel.EStatus.SUCCESS.toString())) {
                    Analytics.getInstance(activity).sendEvent("Payment", "CheckOut", "Successful");


                } else {
                    if (invoiceStatusModel.getStatus().equals(InvoiceStatusModel.EStatus.REVERTED.toString())) {
                        Toast.makeText(activity, "خرید شما نا موفق بود و مبلغ پرداختی به حساب شما برگشت داده خواهد شد", Toast.LENGTH_SHORT).show();
                    } else if (invoiceStatusModel.getStatus().equals(InvoiceStatusModel.EStatus.CANCELLED_BY_USER_IN_GATEWAY.toString())) {
                        Toast.makeText(activity, "عملیات خرید لغو شد", Toast.LENGTH_SHORT).show();
                    } else if (invoiceStatusModel.getStatus().equals(InvoiceStatusModel.EStatus.NOT_ENOUGH_BALANCE.toString())) {
                        Toast.makeText(activity, "موجودی شما کافی نمی باشد", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "عملیات خرید نا موفق بود", Toast.LENGTH_SHORT).show();
                    }

                    Analytics.getInstance(activity).sendEvent("Payment", "CheckOut", "Unsuccessful");

                }
            }
        });

        presenter.checkInvoice(sid);
    }

    // Splits the query after '?' on '&' into key=value pairs, skips pairs without '=', and returns
    // the decoded value for the given key.
    private String extractParam(String cbUrl, String param) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        // Without a '?', indexOf gives -1, so the whole URL is parsed as the query. For
        // "cb?sessionId=ab%20c&x" the pairs are "sessionId=ab%20c" and "x", and the lookup returns
        // "ab c".
        String query = cbUrl.substring(cbUrl.indexOf('?') + 1);
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx < 0)
                continue;
            // A repeated key keeps its last value. A key that is absent makes the method return
            // null.
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }

        return query_pairs.get(param);
    }

    class MyWebViewClient extends WebViewClient {


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished load is the point at which the spinner is hidden again after
            // onPageStarted showed it.
            prg.setVisibility(View.GONE);
            // Matches by prefix, so the redirect URL can carry any query string after the
            // configured redirect_url.
            if (url.startsWith(redirectUrl) && !isRedirect) {
                try {
                    sid = extractParam(url, "sessionId");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                isRedirect = true;

                // Goes through the same path as the back key, so the invoice is checked with the
                // sid just captured.
                onBackPressed();

            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            prg.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            prg.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is cancelled and the user is told that the secure connection failed.
            handler.cancel();
            prg.setVisibility(View.GONE);
            Toast.makeText(activity, "خطا در برقراری ارتباط امن با درگاه بانک", Toast.LENGTH_SHORT).show();
        }
    }
}
