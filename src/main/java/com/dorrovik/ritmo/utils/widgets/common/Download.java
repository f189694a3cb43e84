/*
 * Album download button that greys out and disables itself when the album is not downloadable or
 * when AppUtils.isRightelMobile returns true for the activity. A click logs an analytics event
 * and, if an album is set, runs an AuthFlowTask at the LOGIN step with a DownloadRunnable. The
 * private download step is reached through the static startDownload. It shows a toast when
 * DataStore already holds the album or the price is zero. Otherwise it adds the album to
 * ShoppingCart and starts payment through BasketPresenter.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.RealmAlbum;
import unnamed.AuthFlowTask;
import unnamed.AuthStep;
import unnamed.BasketPresenter;
import unnamed.DataStore;
import unnamed.DownloadRunnable;
import unnamed.ShoppingCart;

public class Download extends LinearLayout implements View.OnClickListener {
    private CustomTextView iconView;
    private CustomTextView labelView;
    private MainActivity activity;
    private AlbumModel album;


    /**
     * Any exception while reading the album or recolouring is printed and swallowed. A failed call
     * can therefore leave the widget in its previous enabled state.
     */
    public void setAlbum(AlbumModel album) {
        try {
            this.album = album;

            boolean downloadable = album.getDownloadable();
            if (downloadable) {
                if (!AppUtils.isRightelMobile(activity)) {
                    iconView.setTextColor(Color.WHITE);
                    labelView.setTextColor(Color.WHITE);
                    this.setEnabled(true);
                } else {
                    iconView.setTextColor(Color.GRAY);
                    labelView.setTextColor(Color.GRAY);
                    this.setEnabled(false);
                }
            } else {
                iconView.setTextColor(Color.GRAY);
                labelView.setTextColor(Color.GRAY);
                this.setEnabled(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            Analytics.getInstance(activity).logEvent("Album", "AddToCard", album.getName());
        } catch (Exception ex) {
            ex.toString();
        }

        // setAlbum must have been called before a click for the auth flow to start; with a null
        // album only the toast is shown.
        if (album == null) {
            Toast.makeText(activity, "اطلاعات آلبوم مورد نظر کامل نیست لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
        } else {
            new AuthFlowTask(activity, AuthStep.LOGIN, DownloadRunnable.create(this)).run();
        }
    }

    private void download() {
        // If DataStore has an entry for this album id, the else branch is taken. Otherwise a price
        // of 0 only shows a toast, and any other price goes to the cart and to payment.
        if (DataStore.getInstance().getAlbum(album.getId()) == null) {
            if (album.getPrice() == 0) {
                Toast.makeText(activity, "\u0627\u06cc\u0646 \u0622\u0644\u0628\u0648\u0645 \u0631\u0627\u06cc\u06af\u0627\u0646 \u0627\u0633\u062a \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0646\u0648\u0627\u200c\u0647\u0627\u06cc \u0622\u0646 \u0631\u0627 \u0631\u0627\u06cc\u06af\u0627\u0646 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
            } else {
                // Two separate RealmAlbum objects are built: one goes into the cart and the other
                // goes to the presenter that pays.
                ShoppingCart.getInstance().addAlbum(new RealmAlbum(album));

                BasketPresenter presenter = new BasketPresenter(activity, new RealmAlbum(album));
                presenter.pay3();
            }
        } else {
            Toast.makeText(activity, "\u0627\u06cc\u0646 \u0622\u0644\u0628\u0648\u0645 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0646\u0648\u0627\u200c\u0647\u0627\u06cc \u0622\u0646 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static entry point that lets code outside the class reach the private download method.
     */
    public static void startDownload(Download download) {
        download.download();
    }

    protected Download() {
        super(null);
    }
}
