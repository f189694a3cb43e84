/*
 * startSetup must finish successfully before any other call, because mService stays null until the
 * billing service connects. launchPurchaseFlow, queryInventoryAsync and consumeAsync each claim
 * the shared async flag when they start. For a purchase, the flag stays set while the buy screen
 * is open and is released only by handleActivityResult or by an immediate failure. dispose unbinds
 * and clears the shared fields, and background tasks that finish after it skip their listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorrovik.ritmo.cafeBazar_library.IInAppBillingService;
import com.dorrovik.ritmo.cafeBazar_library.IabException;
import com.dorrovik.ritmo.cafeBazar_library.Security;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing helper for the Cafe Bazaar store: binds to the store's billing service, then
 * queries purchases and product details, runs the buy flow and consumes purchases. A purchase is
 * handed out only when its signature verifies against the public key; every failure comes with a
 * null purchase. One asynchronous operation runs at a time (flagEndAsync clears a stuck one).
 */
public class PaymentHelper {
    /**
     * IabResult.isSuccess compares against this code.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * The helper's own codes are negative, so they cannot be confused with the non-negative codes
     * that come from the service.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /**
     * The bind intent is made explicit by setting its package in startSetup, which bindService
     * requires for service intents on current Android versions.
     */
    static final String BIND_ACTION = "ir.cafebazaar.pardakht.InAppBillingService.BIND";
    static final String STORE_PACKAGE = "com.farsitel.bazaar";
    static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * Passed as the API version on every call to the service.
     */
    static final int API_VERSION = 3;
    private static final String TAG = "IabHelper";

    /**
     * Not final, because dispose sets it to null.
     */
    private Context mContext;
    private final String mSignatureBase64;
    /**
     * Null before the connection, after onServiceDisconnected and after dispose; every service
     * call depends on a completed setup.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    private boolean mDebugLog;
    private boolean mDisposed;
    private boolean mAsyncInProgress;
    /**
     * Names the operation in progress, for the message flagStartAsync throws.
     */
    private String mAsyncOperation = "";
    private int mRequestCode;
    /**
     * Set only when a buy intent starts, and cleared when handled or disposed; while it is null,
     * handleActivityResult ignores every result.
     */
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * @param base64PublicKey the app's public key from the store's developer panel; purchases are
     *                        verified against it
     */
    public PaymentHelper(Context context, String base64PublicKey) {
        // The application context is used so the binding is not tied to the lifetime of the
        // calling activity.
        mContext = context.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void setDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Binds to the store's billing service and checks that it supports in-app billing. The
     * listener hears once: success, or a failure when the store is missing or refuses.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A connection that arrives after dispose is ignored, and the listener is not
                // called.
                if (mDisposed) return;
                mService = IInAppBillingService.Stub.asInterface(service);
                if (mService == null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                try {
                    // Checks support for in-app items specifically, under API version 3.
                    int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "Error checking for billing support."));
                        return;
                    }
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                            "RemoteException while setting up in-app billing."));
                    return;
                }
                logDebug("Setup successful.");
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        };
        Intent serviceIntent = new Intent(BIND_ACTION);
        serviceIntent.setPackage(STORE_PACKAGE);
        // bindService returns false when nothing handles the intent, for example when the store is
        // not installed. The connection is kept only when binding succeeds, so dispose unbinds
        // only a real binding.
        if (mContext.bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE)) {
            mServiceConn = conn;
        } else {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /** Unbinds from the service. The helper cannot be used afterwards. */
    public void dispose() {
        // After a failed bind, or when setup never ran, there is nothing to unbind.
        if (mServiceConn != null && mContext != null) {
            mContext.unbindService(mServiceConn);
        }
        mDisposed = true;
        mContext = null;
        mServiceConn = null;
        mService = null;
        mPurchaseListener = null;
    }

    /**
     * Asks the service for a buy intent for the product and starts it; the outcome arrives through
     * handleActivityResult with the same request code. A refused request is reported at once.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // Throws IllegalStateException if another operation still holds the flag, for example a
        // previous purchase whose result never arrived.
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        try {
            // The empty string is sent as the developer payload.
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku,
                    ITEM_TYPE_INAPP, "");
            int response = buyIntentBundle.getInt(IInAppBillingService.RESPONSE_CODE);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(IInAppBillingService.BUY_INTENT);
                // The caller's activity must forward its onActivityResult with this same code, or
                // handleActivityResult will reject the result.
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            result = new IabResult(response, "Unable to buy item " + sku);
        } catch (IntentSender.SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        logDebug(result.toString());
        // The flag is released before the listener runs, so the listener can start another
        // operation straight away.
        flagEndAsync();
        listener.onIabPurchaseFinished(result, null);
    }

    /**
     * Passes an activity result to the purchase flow. Returns false when the request code is not
     * the one the flow was started with, so the activity handles the result itself.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Once a result has been handled, the listener is null, so a second result with the same
        // code is also rejected.
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        // The listener and flag are cleared before the outcome is reported, which lets the
        // listener start a new operation.
        flagEndAsync();

        IabResult result;
        Purchase purchase = null;
        // A missing RESPONSE_CODE extra defaults to 0, so a RESULT_OK intent without one is
        // treated as a success and goes on to signature verification.
        int response = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra(IInAppBillingService.RESPONSE_CODE, 0);
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in purchase result.");
        } else if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            String purchaseData = data.getStringExtra(IInAppBillingService.INAPP_PURCHASE_DATA);
            String signature = data.getStringExtra(IInAppBillingService.INAPP_DATA_SIGNATURE);
            // The signature is checked before the purchase data is parsed, so a purchase that
            // fails verification is never built.
            if (!Security.verifyPurchase(mSignatureBase64, purchaseData, signature)) {
                result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
            } else {
                try {
                    purchase = new Purchase(purchaseData);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // The activity returned OK but the service reported an error; the service's own code
            // is passed through.
            result = new IabResult(response, "Problem purchasing item.");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled activity maps to the helper's cancel code, whatever response code the
            // intent carries.
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        }
        logDebug(result.toString());
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Reads the user's verified purchases and, when querySkuDetails is set, the details of
     * moreSkus. Blocks on the service: call it off the main thread.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        // Owned purchases are queried first; if that fails, the product details are never
        // requested.
        try {
            Inventory inv = new Inventory();
            int r = queryPurchases(inv);
            if (r != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(r, "Error refreshing inventory (querying owned items).");
            }
            // Without details, getSkuDetails on the returned inventory gives null for every SKU.
            if (querySkuDetails && moreSkus != null && !moreSkus.isEmpty()) {
                r = querySkuDetails(inv, moreSkus);
                if (r != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(r, "Error refreshing inventory (querying prices of items).");
                }
            }
            return inv;
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // Queries owned purchases only, without product details.
        queryInventoryAsync(false, null, listener);
    }

    /** Runs queryInventory in the background; the listener hears on the main thread. */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        // The flag is claimed on the calling thread, so an operation already in progress makes
        // this throw before any background work starts.
        flagStartAsync("refresh inventory");
        new AsyncTask<Void, Void, Void>() {
            // Starts as a success and is replaced only by an IabException, in which case inv stays
            // null.
            IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
            Inventory inv;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    inv = queryInventory(querySkuDetails, moreSkus);
                } catch (IabException e) {
                    result = e.getResult();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                // Runs on the main thread. The flag is released even after dispose, but the
                // listener is skipped once the helper is disposed.
                flagEndAsync();
                if (!mDisposed) listener.onQueryInventoryFinished(result, inv);
            }
        }.execute();
    }

    /** Consumes the purchase in the background, so it can be bought again. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        flagStartAsync("consume");
        new AsyncTask<Void, Void, IabResult>() {
            @Override
            protected IabResult doInBackground(Void... params) {
                String token = purchase.getToken();
                // A purchase without a token fails here, without calling the service.
                if (token == null || token.isEmpty()) {
                    return new IabResult(IABHELPER_INVALID_CONSUMPTION, "Invalid purchase token for " + purchase.getSku());
                }
                try {
                    int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), token);
                    return response == BILLING_RESPONSE_RESULT_OK
                            ? new IabResult(response, "Successful consume of sku " + purchase.getSku())
                            : new IabResult(response, "Error consuming sku " + purchase.getSku());
                } catch (RemoteException e) {
                    return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming " + purchase.getSku());
                }
            }

            @Override
            protected void onPostExecute(IabResult result) {
                // The flag is released before the listener check, the same way as in
                // queryInventoryAsync.
                flagEndAsync();
                if (!mDisposed) listener.onConsumeFinished(purchase, result);
            }
        }.execute();
    }

    /** Adds the purchases whose signature verifies; any that does not makes the result fail. */
    private int queryPurchases(Inventory inv) throws RemoteException, JSONException {
        boolean verificationFailed = false;
        String continueToken = null;
        // A do-while loop, so the first page is requested with a null continuation token.
        do {
            Bundle owned = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            int response = owned.getInt(IInAppBillingService.RESPONSE_CODE);
            // An error on any page aborts the query; queryInventory then throws, so purchases
            // already added are discarded with the inventory.
            if (response != BILLING_RESPONSE_RESULT_OK) return response;
            ArrayList<String> dataList = owned.getStringArrayList(IInAppBillingService.INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = owned.getStringArrayList(IInAppBillingService.INAPP_DATA_SIGNATURE_LIST);
            if (dataList == null || signatureList == null) return IABHELPER_BAD_RESPONSE;
            for (int i = 0; i < dataList.size(); i++) {
                // A data entry without a matching signature counts as failed. For example, three
                // data entries and two signatures add at most two purchases and mark the query as
                // failed.
                if (i < signatureList.size() && Security.verifyPurchase(mSignatureBase64, dataList.get(i), signatureList.get(i))) {
                    inv.addPurchase(new Purchase(dataList.get(i)));
                } else {
                    logDebug("Purchase signature verification failed: not adding item.");
                    verificationFailed = true;
                }
            }
            // A null or empty continuation token means this was the last page.
            continueToken = owned.getString(IInAppBillingService.INAPP_CONTINUATION_TOKEN);
        } while (continueToken != null && !continueToken.isEmpty());
        // queryInventory turns a verification failure into an exception, so one bad signature
        // means the caller gets no inventory at all.
        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(Inventory inv, List<String> skus) throws RemoteException, JSONException {
        Bundle query = new Bundle();
        // Copied because a Bundle stores only an ArrayList, whatever List type the caller passed.
        query.putStringArrayList(IInAppBillingService.ITEM_ID_LIST, new ArrayList<>(skus));
        Bundle details = mService.getSkuDetails(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, query);
        ArrayList<String> list = details.getStringArrayList(IInAppBillingService.DETAILS_LIST);
        if (list == null) {
            int response = details.getInt(IInAppBillingService.RESPONSE_CODE);
            // A missing list with an OK code is still treated as a bad response.
            return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
        }
        for (String json : list) {
            // A JSON parse error propagates out of this method. A repeated SKU replaces the
            // earlier entry in the inventory map.
            inv.addSkuDetails(new ChargeOption(json));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    private void flagStartAsync(String operation) {
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    /**
     * Public, so a caller can release a flag left set, for example when a purchase result is never
     * delivered.
     */
    public void flagEndAsync() {
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    private void logDebug(String msg) {
        // Logs only after setDebugLogging(true).
        if (mDebugLog) Log.d(TAG, msg);
    }
}
