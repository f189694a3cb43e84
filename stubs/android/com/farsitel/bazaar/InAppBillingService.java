/*
 * Stand-in for the billing service of the Cafe Bazaar store app (package com.farsitel.bazaar,
 * bound with action ir.cafebazaar.pardakht.InAppBillingService.BIND), which cannot run here.
 * It answers unpaid: billing is supported, the charge products "1".."5" have details and prices,
 * the user owns nothing, every buy request comes back cancelled by the user (unknown products as
 * unavailable) and there is nothing to consume. It never produces a purchase or a signature.
 */
package com.farsitel.bazaar;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.dorrovik.ritmo.cafeBazar_library.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppBillingService extends Service {
    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_ITEM_UNAVAILABLE = 4;
    static final int RESULT_DEVELOPER_ERROR = 5;
    static final int RESULT_ITEM_NOT_OWNED = 8;

    /** Charge products and their prices (the amounts the app credits for them). */
    static final Map<String, Integer> PRODUCTS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("1", 1000);
        PRODUCTS.put("2", 2000);
        PRODUCTS.put("3", 5000);
        PRODUCTS.put("4", 10000);
        PRODUCTS.put("5", 20000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_DEVELOPER_ERROR;
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                ArrayList<String> details = new ArrayList<>();
                ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList(ITEM_ID_LIST);
                if (skus == null) return response(RESULT_DEVELOPER_ERROR);
                try {
                    for (String sku : skus) {
                        Integer price = PRODUCTS.get(sku);
                        if (price == null) continue;
                        details.add(new JSONObject().put("productId", sku).put("type", "inapp")
                                .put("price", price + " Toman").put("title", "Charge " + price)
                                .put("description", "Adds " + price + " to the balance").toString());
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                Bundle b = response(RESULT_OK);
                b.putStringArrayList(DETAILS_LIST, details);
                return b;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                       String developerPayload) {
                return response(PRODUCTS.containsKey(sku) ? RESULT_USER_CANCELED : RESULT_ITEM_UNAVAILABLE);
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle b = response(RESULT_OK);
                b.putStringArrayList(INAPP_PURCHASE_ITEM_LIST, new ArrayList<String>());
                b.putStringArrayList(INAPP_PURCHASE_DATA_LIST, new ArrayList<String>());
                b.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, new ArrayList<String>());
                return b;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return RESULT_ITEM_NOT_OWNED;
            }
        };
    }

    private static Bundle response(int code) {
        Bundle b = new Bundle();
        b.putInt(IInAppBillingService.RESPONSE_CODE, code);
        return b;
    }
}
