/*
 * Drives in-app purchasing against the app's server: a caller invokes one of the three pay
 * overloads to buy an album, buy a track, or top up the account balance, and receives the outcome
 * through PaymentHelperListener. Each pay call stores the activity and listener in fields that
 * every later callback reads, obtains the PaymentHelperCore from the activity on first use, and
 * sends a logged-out user to the login screen. Purchases check the balance first and either spend
 * it through payFromBalance or offer a top-up. Top-ups go either through store billing (sku list,
 * store payment, server verification, then consumption) or through a web gateway whose link opens
 * outside the app before the process exits. Each step is an asynchronous callback that opens the
 * next dialog, so control passes through nested listeners rather than return values.
 */
package com.dorrovik.ritmo.payment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.payment.cafe_bazaar.CafeBazaarPayment;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BalanceDialog;
import unnamed.BalanceResponse;
import unnamed.CafeBazaarChargesDialog;
import unnamed.ChargeOption;
import unnamed.ChargesDialog;
import unnamed.GatewayDialog;
import unnamed.GatewaysResponse;
import unnamed.GetPhoneNumberDialog;
import unnamed.IncreaseBalanceDialog;
import unnamed.InvoiceDialog;
import unnamed.Inventory;
import unnamed.ItemReference;
import unnamed.LoginFragment;
import unnamed.LowBalanceDialog;
import unnamed.PaymentLinkResponse;
import unnamed.AmountResponse;
import unnamed.IabResult;
import unnamed.Purchase;
import unnamed.PurchaseRequest;
import unnamed.EmptyResponse;
import unnamed.SharedPrefs;
import unnamed.StoreType;
import unnamed.SuggestSubscriptionDialog;
import unnamed.TextDialog;
import unnamed.PlayableTrack;
import unnamed.TypedList;
import unnamed.UserProfile2;
import unnamed.VerifySmsDialog;

/**
 * One instance keeps state across a whole flow. The nested listeners read the activity and
 * listener fields when they fire, so calling pay again on the same instance while a flow is still
 * open redirects that flow's later callbacks to the new activity and listener.
 */
public class PaymentHelper {
    /**
     * Set on every pay call. All dialogs, string lookups and SharedPrefs writes use it, so methods
     * other than pay need a pay call on this instance to have run first.
     */
    MainActivity activity;
    /**
     * Receives the outcome of a flow. Many cancel and error paths call setOnPaymentFailedListener,
     * and only payFromBalance and the three-argument verifyCharge report completion.
     */
    PaymentHelperListener listener;
    /**
     * Fetched lazily from the activity by pay and reused afterwards; balance checks, gateway
     * lists, charges, verification and item purchases all go through it.
     */
    private PaymentHelperCore paymentHelperCore;

    /**
     * Buys an album. After the store-package check, a logged-in user goes straight to buyProduct
     * with the album's suid, price and name, plus the album serialized by Gson; that json is used
     * only on the gateway path, which saves it to SharedPrefs.
     */
    public void pay(final MainActivity activity, final AlbumModel albumModel, final PaymentHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Returns false only for the BAZAAR store type when its store app is missing. Failure is
        // reported here before the install dialog has been answered.
        if (!checkCafeBazaarPackage()) {
            this.listener.setOnPaymentFailedListener();
            return;
        }

        // The core is taken from the activity only once; later pay calls keep the same instance
        // even if a different activity is passed in.
        if (paymentHelperCore == null) {
            paymentHelperCore = this.activity.getPaymentHelperCore();
        }

        // A logged-out user never reaches the balance check; login reports failure and opens the
        // login screen instead.
        if (AppUtils.isLoggedIn(this.activity)) {
            buyProduct(albumModel.getSuid(),
                    "album",
                    albumModel.getPrice(),
                    new Gson().toJson(albumModel),
                    albumModel.getName()
            );
        } else {
            login();
        }
    }

    /**
     * Buys a track. Unlike the album overload, it first fetches the user profile, and only a
     * successful fetch continues to buyProduct, whose id, price and product-name arguments are
     * filled from getName, getSampleRate and getAlbum.
     */
    public void pay(final MainActivity activity, final PlayableTrack song, final PaymentHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        if (!checkCafeBazaarPackage()) {
            this.listener.setOnPaymentFailedListener();
            return;
        }

        if (paymentHelperCore == null) {
            paymentHelperCore = this.activity.getPaymentHelperCore();
        }

        if (AppUtils.isLoggedIn(this.activity)) {
            // The returned profile is ignored; the request only gates the purchase.
            paymentHelperCore.getUserInfo(this.activity, new PaymentHelperCore.OnResponseListener<UserProfile2>() {
                @Override
                public void setOnStartListener() {

                }

                @Override
                public void setOnResponseListener(UserProfile2 userProfile) {
                    buyProduct(song.getName(), "track", song.getSampleRate(), new Gson().toJson(song), song.getAlbum());
                }

                @Override
                public void setOnErrorListener(VolleyError e) {
                    // A profile error is only printed, so the listener hears nothing in this case
                    // and the flow just stops.
                    e.printStackTrace();
                }
            });
        } else {
            login();
        }
    }

    /**
     * Tops up the balance with no product attached. It applies the same store-package and login
     * checks as the other overloads, then runs buyCharge once the profile fetch succeeds.
     */
    public void pay(final MainActivity activity, final PaymentHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        if (!checkCafeBazaarPackage()) {
            this.listener.setOnPaymentFailedListener();
            return;
        }

        if (paymentHelperCore == null) {
            paymentHelperCore = this.activity.getPaymentHelperCore();
        }

        if (AppUtils.isLoggedIn(this.activity)) {
            paymentHelperCore.getUserInfo(this.activity, new PaymentHelperCore.OnResponseListener<UserProfile2>() {
                @Override
                public void setOnStartListener() {

                }

                @Override
                public void setOnResponseListener(UserProfile2 userProfile) {
                    buyCharge();
                }

                @Override
                public void setOnErrorListener(VolleyError e) {
                    // An error here ends the flow silently, with no dialog and no listener call.
                    e.printStackTrace();
                }
            });
        } else {
            login();
        }
    }

    /**
     * Reports failure before navigating away, then shows LoginFragment. The fragment is pushed
     * onto the activity's stack for the current tab and also committed to the fragment back stack,
     * which keeps the two in step.
     */
    private void login() {
        listener.setOnPaymentFailedListener();
        LoginFragment fragment = new LoginFragment();
        activity.mStacks.get(activity.mCurrentTab).push(fragment);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "FRAGMENT_LOGIN").addToBackStack("FRAGMENT_LOGIN").commit();
    }

    /**
     * Checks the balance against price and branches. When the balance covers the price, a confirm
     * dialog spends it through payFromBalance. Otherwise LowBalanceDialog shows the current
     * balance and offers a top-up; after a store top-up, the product can then be bought from the
     * new balance. Both dialogs can instead open the subscription suggestion. For example, balance
     * 3000 with price 2000 leads to the confirm dialog, and balance 1500 leads to the low-balance
     * dialog.
     */
    private void buyProduct(final String suid, final String type, final int price, final String json, final String productName) {
        checkBalance(price, new CheckBalanceListener() {
            @Override
            public void onCheckedListener(boolean check, BalanceResponse balanceResponse) {
                if (check) {
                    // The message is the price label, the raw integer price and the payment label,
                    // joined by spaces.
                    String message = activity.getString(R.string.price) + " " + price + " " + activity.getResources().getString(R.string.payment_ritmo_payment);
                    IncreaseBalanceDialog dialog = new IncreaseBalanceDialog(activity, message,
                            activity.getString(R.string.payment_ok_and_buy),
                            activity.getString(R.string.payment_cancel),
                            "#000000", new IncreaseBalanceDialog.IncreaseBalanceListener() {
                        @Override
                        public void onDialogClickListener() {
                            // Spends the balance on this product; payFromBalance reports the
                            // outcome to the listener.
                            payFromBalance(suid, type, productName);
                        }

                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onSubscriptionClickListener() {
                            showDialogSuggestion(price, json, type, suid);
                        }
                    });

                    dialog.show();
                } else {
                    // balanceResponse is non-null here, because checkBalance dereferences it
                    // before calling back.
                    LowBalanceDialog lowBalanceDialog = new LowBalanceDialog(activity, balanceResponse.balance + "", new LowBalanceDialog.LowBalanceDialogCallback() {
                        @Override
                        public void onDialogClickListener() {
                            // The store type decides the top-up route: BAZAAR uses store billing,
                            // and any other type uses the web gateways through onDialogSendSms.
                            if (AppUtils.getVersionType(activity) == StoreType.BAZAAR) {
                                //CafeBazaar
                                activity.getCafeBazaarPayment(activity, new CafeBazaarPayment.CafeBazaarSetupFinishListener() {
                                    @Override
                                    public void onCafeBazaarSetupFinishListener(final CafeBazaarPayment cafeBazaarPayment) {
                                        cafeBazaarPayment.getSkuList(new CafeBazaarPayment.OnGotSkuDetailListener() {
                                            @Override
                                            public void setOnGotSkuDetailListener(final TypedList<ChargeOption> skuDetails, final Inventory inventory) {
                                                // A null sku list or inventory is handled as the
                                                // user not being signed in to the store app. Failure
                                                // is reported at once, and the dialog offers to
                                                // launch that app.
                                                if (skuDetails == null || inventory == null) {
                                                    listener.setOnPaymentFailedListener();
                                                    TextDialog textDialog = new TextDialog(activity, activity.getString(R.string.login_to_cafe_bazaar), new TextDialog.TextDialogListener() {
                                                        @Override
                                                        public void onDialogClickListener(int selectedIndex) {
                                                            PackageManager manager = activity.getPackageManager();
                                                            // getLaunchIntentForPackage returns null when the
                                                            // package has no launchable activity, hence the
                                                            // check before starting it.
                                                            Intent intent = manager.getLaunchIntentForPackage("com.farsitel.bazaar");
                                                            if (intent != null) {
                                                                activity.startActivity(intent);
                                                            }
                                                        }

                                                        @Override
                                                        public void onDialogCancelListener() {
                                                            listener.setOnPaymentFailedListener();
                                                        }
                                                    });
                                                    textDialog.show();
                                                    return;
                                                }

                                                // Lists the sku options. Choosing one starts the
                                                // store payment for that sku, and cancelling ends
                                                // the flow as a failure.
                                                CafeBazaarChargesDialog dialog = new CafeBazaarChargesDialog(activity, activity.getString(R.string.payment_inc_your_balance),
                                                        skuDetails,
                                                        new CafeBazaarChargesDialog.Listener() {
                                                            @Override
                                                            public void onDialogClickListener(final int position) {
                                                                // Passes the chosen sku, the fixed int and payload
                                                                // string shown, and any purchase the inventory
                                                                // already holds for that sku.
                                                                cafeBazaarPayment.pay(activity, skuDetails.get(position).getSku(), 1020, "PAYLOAD",
                                                                        inventory.getPurchase(skuDetails.get(position).getSku()), new CafeBazaarPayment.OnCafeBazaarPayListener() {
                                                                            @Override
                                                                            public void setOnCafeBazaarPayListener(IabResult purchaseResult,
                                                                                                                   Purchase purchase) {

                                                                                // The try covers the whole request build, so an
                                                                                // exception from reading the purchase or sku ends
                                                                                // the flow as a failure instead of escaping the
                                                                                // billing callback.
                                                                                try {
                                                                                    PurchaseRequest purchaseRequest = new PurchaseRequest();
                                                                                    // The amount is derived from the sku string by
                                                                                    // calculatePrice. A sku of "3" records 5000, and any
                                                                                    // sku outside "1" to "5" records 1000.
                                                                                    purchaseRequest.amount = calculatePrice(skuDetails.get(position).getSku());
                                                                                    purchaseRequest.cbPackageId = purchase.getPackageName();
                                                                                    purchaseRequest.cbProductId = skuDetails.get(position).getSku();
                                                                                    purchaseRequest.cbPurchaseToken = purchase.getToken();
                                                                                    // This six-argument overload carries the product
                                                                                    // through verification, so the dialog that follows
                                                                                    // can buy it.
                                                                                    verifyCharge(purchaseRequest, suid, type, cafeBazaarPayment, purchase, productName);
                                                                                } catch (Exception e) {
                                                                                    listener.setOnPaymentFailedListener();
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });
                                                            }

                                                            @Override
                                                            public void onDialogCancelListener() {
                                                                listener.setOnPaymentFailedListener();
                                                            }
                                                        });

                                                // Nothing else happens until the user picks a sku or
                                                // cancels.
                                                dialog.show();

                                            }
                                        });
                                    }
                                });
                                //CafeBazaar
                            } else {
                                // Non-BAZAAR builds pay for the product through a web gateway,
                                // using the product price.
                                onDialogSendSms(price, json, type, suid);
                            }
                        }

                        @Override
                        public void onDialogCancelListener() {
                            // Cancelling the low-balance dialog ends the flow as a failure.
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onSubscriptionClickListener() {
                            showDialogSuggestion(price, json, type, suid);
                        }
                    });
                    lowBalanceDialog.show();
                }
            }
        });
    }

    /**
     * Runs the subscription upgrade as a chain of dialogs: suggestion, phone number entry, server
     * registration of the number, SMS code entry, then server verification. Each answer opens the
     * next dialog from inside the previous callback. Only cancelling the first dialog reports
     * payment failure; later cancels do nothing.
     */
    final void showDialogSuggestion(final int price, final String json, final String type, final String suid) {
        new SuggestSubscriptionDialog(activity, new SuggestSubscriptionDialog.Listener() {
            @Override
            public void onDialogClickListener() {
                new GetPhoneNumberDialog(activity, new GetPhoneNumberDialog.Listener() {//register the entered number
                    @Override
                    public void onDialogClickListener(final String phoneNumber) {
                        // The code-entry dialog opens only after the number is registered
                        // successfully.
                        paymentHelperCore.registerSubscriptionCode(activity, phoneNumber, new PaymentHelperCore.OnResponseListener() {
                            @Override
                            public void setOnStartListener() {

                            }

                            @Override
                            public void setOnResponseListener(Object object) {
                                new VerifySmsDialog(activity, new VerifySmsDialog.Listener() {
                                    @Override
                                    public void onDialogClickListener(String confirmCode) {
                                        // Verification uses a newly built PaymentHelperCore rather
                                        // than the stored field.
                                        new PaymentHelperCore().verifySubscriptionCode(activity, phoneNumber, confirmCode, new PaymentHelperCore.OnResponseListener() {
                                            @Override
                                            public void setOnStartListener() {

                                            }

                                            @Override
                                            public void setOnResponseListener(Object object) {
                                                // A successful verification only shows a message;
                                                // the payment listener is not told.
                                                new TextDialog(activity, activity.getString(R.string.you_have_been_upgraded_to_super_user), null).show();
                                            }

                                            @Override
                                            public void setOnErrorListener(VolleyError volleyError) {
                                                volleyError.printStackTrace();
                                                // A 409 is shown as already upgraded. Every other
                                                // failure, including one with no network response,
                                                // is shown as a wrong code.
                                                if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 409) {
                                                    new TextDialog(activity, activity.getString(R.string.user_already_upgraded), null).show();
                                                } else {
                                                    new TextDialog(activity, activity.getString(R.string.error_verify_code), null).show();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDialogCancelListener() {

                                    }

                                    @Override
                                    public void onDialogResendListener() {
                                        // Resend opens the platform SMS composer prefilled with
                                        // the fixed address and body shown, and leaves the sending
                                        // to the user.
                                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                                        smsIntent.setType("vnd.android-dir/mms-sms");
                                        smsIntent.putExtra("address", "000000");
                                        smsIntent.putExtra("sms_body", "100");
                                        activity.startActivity(smsIntent);
                                    }
                                }).show();
                            }

                            @Override
                            public void setOnErrorListener(VolleyError e) {
                                e.printStackTrace();
                                // A missing network response maps to 0, which falls into default.
                                // 406, 409, and 503 or 504 each get their own message; other codes
                                // show nothing.
                                switch (e.networkResponse != null ? e.networkResponse.statusCode : 0) {
                                    case 406:
                                        new TextDialog(activity, activity.getString(R.string.dialog_phone_verified_with_another_user), null)
                                                .show();
                                        break;

                                    case 409:
                                        new TextDialog(activity, activity.getString(R.string.dialog_already_subscribed), null)
                                                .show();
                                        break;

                                    case 503:
                                    case 504:
                                        new TextDialog(activity, activity.getString(R.string.dialog_error_in_subscription), null)
                                                .show();
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onDialogCancelListener() {

                    }
                }).show();


            }

            @Override
            public void onDialogCancelListener() {
                listener.setOnPaymentFailedListener();
            }
        }).show();
    }

    /**
     * Pays for one product through a web gateway. It fetches the gateway list, lets the user pick
     * a gateway in a dialog that shows the price, asks the server for a payment link for that
     * amount, and hands the link to an external viewer. A failed list fetch or link request is
     * only logged, with no listener call.
     */
    final void onDialogSendSms(final int price, final String json, final String type, final String suid) {
        paymentHelperCore.getGatewayList(activity, new PaymentHelperCore.OnResponseListener<GatewaysResponse>() {
            @Override
            public void setOnStartListener() {
                Log.i("LOG", "start");
            }

            @Override
            public void setOnResponseListener(final GatewaysResponse gatewaysResponse) {
                // The dialog shows the product price and the gateways from the response; the
                // chosen gateway's uid goes into the charge request.
                GatewayDialog dialog = new GatewayDialog(activity, activity.getString(R.string.pay), price, gatewaysResponse, new GatewayDialog.DialogCallback() {
                    @Override
                    public void onDialogClickListener(int position) {
                        // an out-of-range selection falls back to the first gateway
                        position = (position >= gatewaysResponse.gateways.size()) ? 0 : position;
                        paymentHelperCore.chargeUserAccount(activity, price, gatewaysResponse.gateways.get(position).uid, new PaymentHelperCore.OnResponseListener<PaymentLinkResponse>() {
                            @Override
                            public void setOnStartListener() {
                                Log.i("LOG", "start");
                            }

                            @Override
                            public void setOnResponseListener(PaymentLinkResponse paymentLinkResponse) {
                                // The transaction uid, serialized product and product type go to
                                // SharedPrefs before leaving, because they are the only state here
                                // that outlasts the process exit below.
                                SharedPrefs.putString(activity, "TRANSACTION_UID", paymentLinkResponse.repsTransactionUid);
                                SharedPrefs.putString(activity, "SONG_OBJECT", json);
                                SharedPrefs.putString(activity, "PRODUCT_TYPE", type);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(paymentLinkResponse.paymentLink));
                                // The link is set both as the intent data and as a "url" extra,
                                // and the product suid goes in as ORDER_ID.
                                intent.putExtra("url", paymentLinkResponse.paymentLink);
                                intent.putExtra("ORDER_ID", suid);
                                activity.startActivity(intent);
                                // Ends the whole process right after starting the viewer. Nothing
                                // after this line runs, and the listener never hears the outcome
                                // of this path.
                                System.exit(0);
                            }

                            @Override
                            public void setOnErrorListener(VolleyError e) {
                                e.printStackTrace();
                                Log.i("LOG", "error");
                            }
                        });
                    }

                    @Override
                    public void onDialogCancelListener() {
                        // Cancelling the gateway choice is the only outcome of this path that
                        // reaches the listener; success exits the process, and errors are only
                        // logged.
                        listener.setOnPaymentFailedListener();
                    }
                });

                dialog.show();
            }

            @Override
            public void setOnErrorListener(VolleyError e) {
                e.printStackTrace();
                Log.i("LOG", "error");
            }
        });
    }

    /**
     * Tops up the balance with no product. BAZAAR builds buy a store sku and verify it with the
     * server. Other builds pick a charge amount and a gateway, then leave the app through a
     * payment link. Unlike buyProduct, success on the store path is reported straight to the
     * listener instead of continuing to a purchase.
     */
    private void buyCharge() {
        if (AppUtils.getVersionType(activity) == StoreType.BAZAAR) {
            activity.getCafeBazaarPayment(activity, new CafeBazaarPayment.CafeBazaarSetupFinishListener() {
                @Override
                public void onCafeBazaarSetupFinishListener(final CafeBazaarPayment cafeBazaarPayment) {
                    cafeBazaarPayment.getSkuList(new CafeBazaarPayment.OnGotSkuDetailListener() {
                        @Override
                        public void setOnGotSkuDetailListener(final TypedList<ChargeOption> skuDetails, final Inventory inventory) {
                            // Same not-signed-in handling as in buyProduct: failure is reported,
                            // and the user may launch the store app.
                            if (skuDetails == null || inventory == null) {
                                listener.setOnPaymentFailedListener();
                                TextDialog textDialog = new TextDialog(activity, activity.getString(R.string.login_to_cafe_bazaar), new TextDialog.TextDialogListener() {
                                    @Override
                                    public void onDialogClickListener(int selectedIndex) {
                                        PackageManager manager = activity.getPackageManager();
                                        Intent i = manager.getLaunchIntentForPackage("com.farsitel.bazaar");
                                        if (i != null) {
                                            activity.startActivity(i);
                                        }
                                    }

                                    @Override
                                    public void onDialogCancelListener() {
                                        listener.setOnPaymentFailedListener();
                                    }
                                });
                                textDialog.show();
                                return;
                            }

                            CafeBazaarChargesDialog dialog = new CafeBazaarChargesDialog(activity, activity.getString(R.string.payment_inc_your_balance), skuDetails,
                                    new CafeBazaarChargesDialog.Listener() {
                                        @Override
                                        public void onDialogClickListener(final int position) {
                                            // Same store payment call as in buyProduct; only the
                                            // verification step afterwards differs.
                                            cafeBazaarPayment.pay(activity, skuDetails.get(position).getSku(), 1020, "PAYLOAD",
                                                    inventory.getPurchase(skuDetails.get(position).getSku()), new CafeBazaarPayment.OnCafeBazaarPayListener() {
                                                        @Override
                                                        public void setOnCafeBazaarPayListener(IabResult purchaseResult,
                                                                                               Purchase purchase) {
                                                            try {
                                                                PurchaseRequest purchaseRequest = new PurchaseRequest();
                                                                // For example, a chosen sku of "5" gives 20000, and
                                                                // a sku of "abc" falls to the default 1000.
                                                                purchaseRequest.amount = calculatePrice(skuDetails.get(position).getSku());
                                                                purchaseRequest.cbPackageId = purchase.getPackageName();
                                                                purchaseRequest.cbProductId = skuDetails.get(position).getSku();
                                                                purchaseRequest.cbPurchaseToken = purchase.getToken();
                                                                // Three-argument overload: verification only, with
                                                                // nothing bought afterwards.
                                                                verifyCharge(purchaseRequest, cafeBazaarPayment, purchase);
                                                            } catch (Exception e) {
                                                                listener.setOnPaymentFailedListener();
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onDialogCancelListener() {
                                            listener.setOnPaymentFailedListener();
                                        }
                                    });

                            dialog.show();
                        }
                    });
                }
            });
        } else {
            // Gateways are fetched before the amount is chosen, so the gateway dialog opened from
            // the charges dialog can list them.
            paymentHelperCore.getGatewayList(activity, new PaymentHelperCore.OnResponseListener<GatewaysResponse>() {
                @Override
                public void setOnStartListener() {
                    Log.i("LOG", "start");
                }

                @Override
                public void setOnResponseListener(final GatewaysResponse gatewaysResponse) {
                    // ChargesDialog returns a zero-based position that becomes the amount key
                    // position + 1. Position 0 gives "1" and 1000, position 2 gives "3" and 5000,
                    // and position 5 gives "6", which falls to the default 1000.
                    ChargesDialog chargesDialog = new ChargesDialog(activity, new ChargesDialog.ChargesDialogCallback() {
                        @Override
                        public void onDialogClickListener(int position) {
                            GatewayDialog dialog = new GatewayDialog(activity, activity.getString(R.string.pay),
                                    calculatePrice((position + 1) + ""), gatewaysResponse, new GatewayDialog.DialogCallback() {
                                @Override
                                public void onDialogClickListener(int selectedGatewayIndex) {
                                    paymentHelperCore.chargeUserAccount(activity,
                                            calculatePrice((position + 1) + ""), gatewaysResponse.gateways.get(selectedGatewayIndex).uid,
                                            new PaymentHelperCore.OnResponseListener<PaymentLinkResponse>() {
                                                @Override
                                                public void setOnStartListener() {
                                                    Log.i("LOG", "start");
                                                }

                                                @Override
                                                public void setOnResponseListener(PaymentLinkResponse paymentLinkResponse) {
                                                    SharedPrefs.putString(activity, "TRANSACTION_UID", paymentLinkResponse.repsTransactionUid);
                                                    // PRODUCT_TYPE is the literal CHARGE here, and no
                                                    // SONG_OBJECT is written on this path.
                                                    SharedPrefs.putString(activity, "PRODUCT_TYPE", "CHARGE");
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setData(Uri.parse(paymentLinkResponse.paymentLink));
                                                    intent.putExtra("url", paymentLinkResponse.paymentLink);
                                                    activity.startActivity(intent);
                                                    // As in onDialogSendSms, the process ends here, and
                                                    // the listener is never told of success.
                                                    System.exit(0);
                                                }

                                                @Override
                                                public void setOnErrorListener(VolleyError e) {
                                                    e.printStackTrace();
                                                    Log.i("LOG", "error");
                                                }
                                            });
                                }

                                @Override
                                public void onDialogCancelListener() {
                                    listener.setOnPaymentFailedListener();
                                }
                            });
                            dialog.show();
                        }

                        @Override
                        public void onDialogCancelListener() {
                            // Cancelling the amount choice ends the flow as a failure.
                            listener.setOnPaymentFailedListener();
                        }
                    });

                    chargesDialog.show();
                }

                @Override
                public void setOnErrorListener(VolleyError e) {
                    e.printStackTrace();
                    Log.i("LOG", "error");
                }
            });
        }
    }

    /**
     * Fetches the balance and reports whether it covers price. Because the test is balance <
     * price, an equal balance counts as enough: price 2000 with balance 2000 gives true. On a
     * fetch error the callback is never called, and the flow ends through the failure listener.
     */
    private void checkBalance(final int price, final CheckBalanceListener checkBalance) {
        paymentHelperCore.getBalance(activity, new PaymentHelperCore.OnResponseListener<BalanceResponse>() {
            @Override
            public void setOnStartListener() {

            }

            @Override
            public void setOnResponseListener(BalanceResponse balanceResponse) {
                if ((balanceResponse.balance < price)) {
                    checkBalance.onCheckedListener(false, balanceResponse);
                } else {
                    checkBalance.onCheckedListener(true, balanceResponse);
                }
            }

            @Override
            public void setOnErrorListener(VolleyError volleyError) {
                volleyError.printStackTrace();
                listener.setOnPaymentFailedListener();
            }
        });
    }

    /**
     * Sends the store purchase to the server and, once it is accepted, consumes it and offers to
     * buy the pending product from the new balance. A 409 response takes the same
     * consume-then-offer route with a different price label. Any other error leaves the purchase
     * unconsumed and shows a retry dialog that calls this method again with the same arguments, so
     * retries repeat until the user cancels.
     */
    final void verifyCharge(final PurchaseRequest requestModel, final String suid, final String type, final CafeBazaarPayment cafeBazaarPayment,
                            final Purchase purchase, final String productName) {
        paymentHelperCore.verifyCafeBazaar(activity, requestModel, new PaymentHelperCore.OnResponseListener<EmptyResponse>() {
            @Override
            public void setOnStartListener() {
                Log.i("LOG", "start verifying");
            }

            @Override
            public void setOnResponseListener(EmptyResponse emptyResponse) {
                // Consumption starts only after the server's answer, and the next dialog waits for
                // consumption to finish; the consumed flag is not read.
                cafeBazaarPayment.consumeAsync(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                    @Override
                    public void setOnPurchaseConsumedListener(boolean consumed) {
                        BalanceDialog dialog = new BalanceDialog(activity, activity.getString(R.string.payment_balance_increased),
                                activity.getString(R.string.payment_ok_continue), null, "#FF009688", new BalanceDialog.BalanceDialogCallback() {
                            @Override
                            public void onDialogClickListener() {
                                // The amount shown is requestModel.amount, the top-up sum from
                                // calculatePrice, not the product price.
                                String message = activity.getString(R.string.price) + " " + requestModel.amount + " " + activity.getResources().getString(R.string.payment_ritmo_payment);
                                BalanceDialog dialog = new BalanceDialog(activity, message,
                                        activity.getString(R.string.payment_ok_and_buy),
                                        activity.getString(R.string.payment_cancel),
                                        "#000000", new BalanceDialog.BalanceDialogCallback() {

                                    @Override
                                    public void onDialogClickListener() {
                                        // Spends the new balance on the product carried through
                                        // this overload.
                                        payFromBalance(suid, type, productName);
                                    }

                                    @Override
                                    public void onDialogCancelListener() {
                                        listener.setOnPaymentFailedListener();
                                    }
                                });

                                dialog.show();
                            }

                            @Override
                            public void onDialogCancelListener() {
                                listener.setOnPaymentFailedListener();
                            }
                        });

                        dialog.show();
                    }
                });
            }

            @Override
            public void setOnErrorListener(VolleyError e) {
                e.printStackTrace();

                // A 409 is handled like success: the purchase is consumed, and the buy offer still
                // appears.
                if (e.networkResponse != null && e.networkResponse.statusCode == 409) {
                    cafeBazaarPayment.consumeAsync(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                        @Override
                        public void setOnPurchaseConsumedListener(boolean consumed) {
                            BalanceDialog dialog = new BalanceDialog(activity,
                                    activity.getString(R.string.payment_balance_increased),
                                    activity.getString(R.string.payment_ok_continue),
                                    null,
                                    "#FF009688",
                                    new BalanceDialog.BalanceDialogCallback() {

                                        @Override
                                        public void onDialogClickListener() {

                                            // Same offer as on success, with the
                                            // payment_error_price label in front of the amount.
                                            String message = activity.getString(R.string.payment_error_price) + " " + requestModel.amount
                                                    + " " + activity.getResources().getString(R.string.payment_ritmo_payment);
                                            BalanceDialog dialog = new BalanceDialog(activity, message,
                                                    activity.getString(R.string.payment_ok_and_buy),
                                                    activity.getString(R.string.payment_cancel),
                                                    "#000000",
                                                    new BalanceDialog.BalanceDialogCallback() {

                                                        @Override
                                                        public void onDialogClickListener() {
                                                            payFromBalance(suid, type, productName);
                                                        }

                                                        @Override
                                                        public void onDialogCancelListener() {
                                                            listener.setOnPaymentFailedListener();
                                                        }
                                                    });

                                            dialog.show();

                                        }

                                        @Override
                                        public void onDialogCancelListener() {
                                            listener.setOnPaymentFailedListener();
                                        }
                                    });

                            dialog.show();
                        }
                    });
                } else {
                    // Any other error, including one with no network response, keeps the purchase
                    // unconsumed so that verification can be retried.
                    Log.i("LOG", "ERROR from our server");
                    BalanceDialog iDialog = new BalanceDialog(activity,
                            activity.getString(R.string.payment_balance_inc_failed),
                            activity.getString(R.string.payment_try_again),
                            activity.getString(R.string.payment_cancel),
                            "#FFFF0000",
                            new BalanceDialog.BalanceDialogCallback() {
                                @Override
                                public void onDialogClickListener() {
                                    // Retry resends the identical request and keeps the same
                                    // product for the purchase that follows.
                                    verifyCharge(requestModel, suid, type, cafeBazaarPayment, purchase, productName);
                                }

                                @Override
                                public void onDialogCancelListener() {
                                    listener.setOnPaymentFailedListener();
                                }
                            });
                    iDialog.show();
                }
            }
        });
    }

    /**
     * Top-up-only verification. On success it reports completion before consuming, then shows a
     * balance-increased note whose buttons do nothing more. On error the failure listener fires
     * first; a 409 then consumes the purchase and shows the notice dialogs, while other errors
     * offer the same recursive retry.
     */
    private void verifyCharge(final PurchaseRequest requestModel, final CafeBazaarPayment cafeBazaarPayment, final Purchase purchase) {
        paymentHelperCore.verifyCafeBazaar(activity, requestModel, new PaymentHelperCore.OnResponseListener<EmptyResponse>() {
            @Override
            public void setOnStartListener() {
                Log.i("LOG", "start verifying");
            }

            @Override
            public void setOnResponseListener(EmptyResponse emptyResponse) {
                if (listener != null) {
                    // Completion is reported before consumption starts, so the listener hears
                    // success even if consumption later reports false.
                    listener.setOnPaymentCompleteListener();
                }
                cafeBazaarPayment.consumeAsync(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                    @Override
                    public void setOnPurchaseConsumedListener(boolean consumed) {
                        BalanceDialog dialog = new BalanceDialog(activity, activity.getString(R.string.payment_balance_increased),
                                activity.getString(R.string.payment_ok_continue), null, "#FF009688", new BalanceDialog.BalanceDialogCallback() {

                            @Override
                            public void onDialogClickListener() {

                            }

                            @Override
                            public void onDialogCancelListener() {

                            }
                        });

                        dialog.show();
                    }
                });
            }

            @Override
            public void setOnErrorListener(VolleyError e) {
                e.printStackTrace();
                // Failure is reported before the 409 check, so it reaches the listener on every
                // error branch, including the one that consumes the purchase.
                listener.setOnPaymentFailedListener();
                if (e.networkResponse != null && e.networkResponse.statusCode == 409) {
                    cafeBazaarPayment.consumeAsync(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                        @Override
                        public void setOnPurchaseConsumedListener(boolean consumed) {
                            BalanceDialog dialog = new BalanceDialog(activity,
                                    activity.getString(R.string.payment_balance_increased),
                                    activity.getString(R.string.payment_ok_continue),
                                    null,
                                    "#FF009688",
                                    new BalanceDialog.BalanceDialogCallback() {

                                        @Override
                                        public void onDialogClickListener() {

                                            String message = activity.getString(R.string.payment_error_price) + " " + requestModel.amount
                                                    + " " + activity.getResources().getString(R.string.payment_ritmo_payment);
                                            BalanceDialog dialog = new BalanceDialog(activity, message,
                                                    activity.getString(R.string.payment_ok_and_buy),
                                                    activity.getString(R.string.payment_cancel),
                                                    "#000000",
                                                    new BalanceDialog.BalanceDialogCallback() {

                                                        @Override
                                                        public void onDialogClickListener() {

                                                        }

                                                        @Override
                                                        public void onDialogCancelListener() {
                                                            listener.setOnPaymentFailedListener();
                                                        }
                                                    });

                                            dialog.show();

                                        }

                                        @Override
                                        public void onDialogCancelListener() {
                                            listener.setOnPaymentFailedListener();
                                        }
                                    });

                            dialog.show();
                        }
                    });
                } else {
                    Log.i("LOG", "ERROR from our server");
                    BalanceDialog iDialog = new BalanceDialog(activity,
                            activity.getString(R.string.payment_balance_inc_failed),
                            activity.getString(R.string.payment_try_again),
                            activity.getString(R.string.payment_cancel),
                            "#FFFF0000",
                            new BalanceDialog.BalanceDialogCallback() {
                                @Override
                                public void onDialogClickListener() {
                                    // Retry resends the identical request; cancelling it reports
                                    // failure once more.
                                    verifyCharge(requestModel, cafeBazaarPayment, purchase);
                                }

                                @Override
                                public void onDialogCancelListener() {
                                    listener.setOnPaymentFailedListener();
                                }
                            });
                    iDialog.show();
                }
            }
        });
    }

    /**
     * Buys one item from the balance by sending a one-element ItemReference list built from type
     * and suid; the pay overloads pass "album" or "track" as the type. On success it shows an
     * invoice with the server-reported amount and reports completion; on error it reports failure.
     * It is public, but it reads activity and paymentHelperCore, so a pay call on this instance
     * must come first.
     */
    public void payFromBalance(final String suid, final String type, final String productName) {
        ArrayList<ItemReference> itemReferences = new ArrayList<>();
        ItemReference itemReference = new ItemReference();
        itemReference.itemType = type;
        itemReference.itemUid = suid;
        itemReferences.add(itemReference);
        paymentHelperCore.purchaseItem(activity, itemReferences, new PaymentHelperCore.OnResponseListener<AmountResponse>() {
            @Override
            public void setOnStartListener() {

            }

            @Override
            public void setOnResponseListener(AmountResponse amountResponse) {
                // Only the exact string album picks the album label; track and any other type get
                // the music label.
                String typeName = type.equals("album") ? activity.getString(R.string.album) :
                        activity.getString(R.string.payment_music);
                // The invoice uses amountResponse.amount from the server, not the locally known
                // price.
                String message = activity.getString(R.string.price) + " " + amountResponse.amount + " " +
                        activity.getString(R.string.payment_tooman) + " " + activity.getString(R.string.payment_for) + " " +
                        typeName + " " + productName + " " + activity.getString(R.string.payment_consumed);

                // The invoice dialog's buttons do nothing more, because the flow is already
                // complete.
                InvoiceDialog dialog = new InvoiceDialog(activity, message, type, new InvoiceDialog.InvoiceDialogCallback() {

                    @Override
                    public void onDialogClickListener(int selectedIndex) {

                    }

                    @Override
                    public void onDialogCancelListener() {

                    }
                });

                dialog.show();

                // Completion is reported right after the invoice is shown, without waiting for it
                // to be dismissed.
                if (listener != null) {
                    listener.setOnPaymentCompleteListener();
                }
            }

            @Override
            public void setOnErrorListener(VolleyError volleyError) {
                volleyError.printStackTrace();

                listener.setOnPaymentFailedListener();
            }
        });
    }

    /**
     * Maps an amount key to a fixed charge: "1" gives 1000, "2" 2000, "3" 5000, "4" 10000 and "5"
     * 20000. Any other string, including a sku outside these keys, yields 1000, while a null
     * argument would throw from the string switch.
     */
    final int calculatePrice(final String s) {
        int price;
        switch (s) {
            case "2":
                price = 2000;
                break;
            case "3":
                price = 5000;
                break;
            case "4":
                price = 10000;
                break;
            case "5":
                price = 20000;
                break;
            case "1":
            default:
                price = 1000;
                break;
        }
        return price;
    }

    /**
     * check is true when the fetched balance is at least the price. The response is passed along
     * so the low-balance branch can show the balance.
     */
    interface CheckBalanceListener {
        void onCheckedListener(boolean check, BalanceResponse balanceResponse);
    }

    /**
     * Gate for every pay overload. Non-BAZAAR builds pass at once. BAZAAR builds pass only if the
     * store app package is installed, which getPackageInfo signals by throwing
     * NameNotFoundException when it is not. On failure an install prompt appears whose OK does
     * nothing and whose cancel reports failure again.
     */
    private boolean checkCafeBazaarPackage() {
        if (AppUtils.getVersionType(activity) != StoreType.BAZAAR)
            return true;

        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo("com.farsitel.bazaar", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            TextDialog d = new TextDialog(activity, activity.getString(R.string.install_cafebazaar), new TextDialog.TextDialogListener() {
                @Override
                public void onDialogClickListener(int selectedIndex) {

                }

                @Override
                public void onDialogCancelListener() {
                    listener.setOnPaymentFailedListener();
                }
            });
            d.show();
            return false;
        }
        return true;
    }

    public enum PaymentState {
        IDLE,
        WEB_SERVICE_,
        CAFE_BAZAAR
    }
}
