package com.dorrovik.ritmo.payment.cafe_bazaar;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import unnamed.ChargeOption;
import unnamed.IabResult;
import unnamed.Inventory;
import unnamed.PaymentHelper;
import unnamed.Purchase;
import unnamed.TypedList;

/**
 * Wraps PaymentHelper. Every result arrives asynchronously through a listener, and the helper is
 * usable only after setup has reported success.
 */
public class CafeBazaarPayment {
    /**
     * A request code callers can pass to pay and then match when the activity result comes back.
     */
    public static final int CAFE_BAZAAR_PAYMENT_REQUEST_CODE = 1020;
    private static final String base64EncodedPublicKey = "YOUR_BAZAAR_PUBLIC_KEY";

    private PaymentHelper mHelper;
    private boolean initialized = false;
    /**
     * constructor -> initialize the Payment plugin
     *
     * @param context  -> this
     * @param listener -> listener of setup the payment
     */
    public CafeBazaarPayment(final Context context, CafeBazaarSetupFinishListener listener)
    {
        // Setup starts as soon as the object is built. Use the instance only once the setup
        // listener hands it back.
        init(context, listener);
    }

    /**
     * used to pay the bill -> starts the purchase flow
     *
     * @param activity  current activity ->father activity
     * @param sku       product id for payment
     * @param requestCode request code -> == => ACTIVITY_RESULT
     * @param mListener -> listener to register
     */

    public void pay(Activity activity, String sku, int requestCode,String developerPayload, Purchase purchase, final OnCafeBazaarPayListener mListener)
    {

        // The purchase callback passes the result and purchase straight to the listener without
        // changing them.
        mHelper.launchPurchaseFlow(activity, sku, requestCode,
                (result, purchase1) -> mListener.setOnCafeBazaarPayListener(result,purchase1));
    }

    public interface OnCafeBazaarPayListener
    {
        /**
         * called when purchase finished
         *
         * @param result    -> purchase result info
         * @param purchase1 -> purchase Item info
         */
        void setOnCafeBazaarPayListener(IabResult result, Purchase purchase1);
    }

    public void getPayedList()
    {
        mHelper.queryInventoryAsync((result, inv) -> {
            // The inventory is touched only on success. A failed query is ignored silently.
            if(!result.isFailure())
            {
                // erase the purchase from the inventory
                inv.erasePurchase("SKU_PURCHASED");
            }
        });
    }

    /**
     * used to consume the purchase, so the product can be bought again
     *
     * @param purchase           purchase info
     * @param mListener          -> listener to register
     */
    public void consumeAsync(final Purchase purchase, final OnPurchaseConsumedListener mListener)
    {
        // Success gives true. Any other result gives false, so the listener always hears once per
        // call.
        mHelper.consumeAsync(purchase, (purchase1, result) -> {
            if (result.isSuccess())
            {
                mListener.setOnPurchaseConsumedListener(true);
                Log.i("LOG", "consumed");
            } else
            {
                Log.i("LOG", "error consume");
                mListener.setOnPurchaseConsumedListener(false);
            }
        });
    }

    public interface OnPurchaseConsumedListener
    {
        /**
         * called when product consumed and can be bought one more time
         *
         * @param is -> show consumed or not
         */
        void setOnPurchaseConsumedListener(boolean is);
    }

    /**
     * used to get the details of skus "1" to "10"
     */
    public void getSkuList(final OnGotSkuDetailListener mListener)
    {
        TypedList<String> skuss = new TypedList<>();
        // This builds the product ids as plain strings, "1" through "10"; for example, i = 3 gives
        // "3".
        for (int i = 1; i <= 10; i++)
        {
            skuss.add(i + "");
        }
        mHelper.queryInventoryAsync(true, skuss, (result, inventory) -> {
            if (result.isFailure())
            {
                // On failure both arguments are null, so listeners must check for null before
                // using them.
                mListener.setOnGotSkuDetailListener(null, null);
            } else
            {
                TypedList<ChargeOption> s = new TypedList<>();
                for (int i = 1; i <= 10; i++)
                {
                    try
                    {
                        // Products without details are skipped, so the list may hold fewer than
                        // ten entries. An exception for one id is printed and the loop goes on.
                        if (inventory.getSkuDetails(i + "") != null)
                            s.add(inventory.getSkuDetails(i + ""));
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                mListener.setOnGotSkuDetailListener(s, inventory);
            }
        });
    }

    public interface OnGotSkuDetailListener
    {
        /**
         * called when the sku details query finished, with nulls on failure
         *
         * @param skuDetails -> sku item info
         * @param inventory  -> all information about inventory
         */
        void setOnGotSkuDetailListener(TypedList<ChargeOption> skuDetails, Inventory inventory);
    }

    /**
     * private initialize the payment plugin
     *
     * @param context  current active context
     * @param listener listener to register
     */
    private void init(Context context, final CafeBazaarSetupFinishListener listener)
    {
        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new PaymentHelper(context, base64EncodedPublicKey);
        mHelper.setDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(result -> {
            // On failure the listener receives null and initialized stays false.
            if (!result.isSuccess())
            {
                listener.onCafeBazaarSetupFinishListener(null);
                return;
            }

            // Set only after a successful setup, and before the listener receives the instance.
            initialized = true;
            listener.onCafeBazaarSetupFinishListener(CafeBazaarPayment.this);

        });


    }

    /**
     * used to release the payment helper
     */
    public void onDestroy()
    {
        // The null check lets onDestroy run more than once. After it, the other methods cannot be
        // called because they use mHelper unchecked.
        if (mHelper != null)
        {
            mHelper.dispose();
        }
        mHelper = null;
    }

    public void endAsync()
    {
        mHelper.flagEndAsync();
    }

    public interface CafeBazaarSetupFinishListener
    {
        /**
         * called when setup finished
         *
         * @param plugin plugin instance, or null if setup failed
         */
        void onCafeBazaarSetupFinishListener(CafeBazaarPayment plugin);
    }

    /**
     * Returns null after onDestroy.
     */
    public PaymentHelper getmHelper() {
        return mHelper;
    }
}
