/*
 * Shows, inside a WebView, the page whose address comes in the launching intent's "url" extra,
 * with JavaScript on, load progress sent to the window's progress feature, and load errors shown
 * as short toasts. onCreate does everything in one pass, and the order matters: window feature,
 * layout, view binding, WebView setup, page load, then the toolbar with an up button that acts as
 * back.
 */
package com.dorrovik.ritmo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;

import unnamed.AppUtils;
import unnamed.FontType;
import unnamed.SpanUtils;

public class WebviewActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView; Android throws if it is
        // requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.act_web_view);
        // Binding has to come after setContentView, so that the toolbar and webview ids exist in
        // the inflated layout.
        ButterKnife.bind(this);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        final Activity activity = this;
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                activity.setProgress(progress * 1000);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
        });
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with an extras bundle holding "url".
        webview.loadUrl( getIntent().getExtras().getString("url"));
        // The title is an empty string run through SpanUtils with the IRANSANS font type, so the
        // toolbar shows no title text.
        toolbar.setTitle(SpanUtils.createStyledText(this, "", FontType.IRANSANS));
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar, so these calls
        // depend on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppUtils.setActionBarColor(this,getSupportActionBar());
        // The toolbar's navigation icon does the same as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
