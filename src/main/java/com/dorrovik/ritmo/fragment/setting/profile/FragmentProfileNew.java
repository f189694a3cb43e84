/*
 * Shows the signed-in user's profile screen: the name, the wallet balance and a super-user
 * subscription button, plus entries that open the edit, support, about, transactions and login
 * screens. onAttach stores the MainActivity that every request, dialog and SMS intent below uses,
 * so it must run before onCreateView. loadUserInfo and loadBalance each send one GsonRequest with
 * the user's token and write the result into the bound views. loadUserInfo also stores the profile
 * in userInfo, and the super-user button reads it to choose between the upgrade flow and the
 * unsubscribe SMS. The upgrade flow chains a phone dialog, a subscription-code request, an SMS
 * code dialog and a verification request, and reloads the profile when it succeeds.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.setting.about.FragmentAbout;
import com.dorrovik.ritmo.fragment.setting.support.FragmentSupport;
import com.dorrovik.ritmo.payment.PaymentHelper;
import com.dorrovik.ritmo.payment.PaymentHelperCore;
import com.dorrovik.ritmo.payment.PaymentHelperListener;

import unnamed.AuthErrorHandler;
import unnamed.BalanceResponse;
import unnamed.BaseRetainedFragment;
import unnamed.GetPhoneNumberDialog;
import unnamed.GsonRequest;
import unnamed.TextDialog;
import unnamed.TransactionsFragment;
import unnamed.AppUtils;
import unnamed.SharedPrefs;
import unnamed.ResponseListener;
import unnamed.ApiUrls;
import unnamed.UnsubscribeDialog;
import unnamed.VerifySmsDialog;
import unnamed.UserProfile2;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginFragment;

public class FragmentProfileNew extends BaseRetainedFragment {

    @BindView(R.id.txtBalance)
    TextView txtUsername, txtBalance;

    @BindView(R.id.rlProfileWallet)
    RelativeLayout rlTransactions, rlProfileWallet;

    /**
     * Opens the profile editor by posting a new FragmentEditProfile on the default EventBus, and
     * whichever subscriber receives it decides how it is shown. The support and about handlers
     * below work the same way.
     */
    @OnClick
    public void loadEditProfile() {
        EventBus.getDefault().post(new FragmentEditProfile());
    }

    @OnClick
    public void loadSupport() {
        EventBus.getDefault().post(new FragmentSupport());
    }

    @OnClick
    public void loadAboutApp() {
        EventBus.getDefault().post(new FragmentAbout());
    }

    /**
     * Clears the session through AppUtils.logout, then shows the login screen in the current tab.
     * The new LoginFragment is pushed onto MainActivity's stack for mCurrentTab and also added to
     * the fragment manager's back stack under the tag FRAGMENT_LOGIN, so both records hold the new
     * screen.
     */
    @OnClick
    public void logout() {
        AppUtils.logout(getActivity());
        LoginFragment fragment = new LoginFragment();
        activity.mStacks.get(activity.mCurrentTab).push(fragment);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "FRAGMENT_LOGIN").addToBackStack("FRAGMENT_LOGIN").commit();
    }

    /**
     * Set in onAttach and null before attachment. Every request, dialog and intent in this class
     * uses it.
     */
    private MainActivity activity;
    /**
     * Guards the wallet button. It is true from the moment a payment starts until PaymentHelper
     * reports either completion or failure, and taps in between are ignored.
     */
    private boolean paymentInProgress;//PAYMENT

    @BindView(R.id.txtSuperUser)
    TextView txtSuperUser;

    @BindView(R.id.txtSuperUserDesc)
    TextView txtSuperUserDesc;

    /**
     * The last profile returned by the user request. It stays null until the first response
     * arrives, and the super-user button does nothing while it is null.
     */
    private UserProfile2 userInfo;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Hides the activity's shared toolbar while this screen is shown; nothing in this class
        // makes it visible again.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        View rootView = inflater.inflate(R.layout.frg_profile, container, false);
        ButterKnife.bind(this, rootView);

        getActivity().setTitle(R.string.account);

        // The CACHE_PROFILE flag makes only the first visit fetch fresh data. While the flag is
        // unset, both requests go out with cached=false and the flag is then set, so later visits
        // pass cached=true and may be served from stored responses. Example: the first open sends
        // with cached=false and the second with cached=true.
        if (SharedPrefs.getBoolean2(activity, "CACHE_PROFILE", false)) {
            loadUserInfo(true);
            loadBalance(true);
        } else {
            loadUserInfo(false);
            loadBalance(false);
            SharedPrefs.putBoolean(activity, "CACHE_PROFILE", true);
        }

        //refresh btton click listener
        rootView.findViewById(R.id.icRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh always bypasses the cache for both the profile and the balance.
                loadUserInfo(false);
                loadBalance(false);
            }
        });

        rlProfileWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!paymentInProgress) {
                    paymentInProgress = true;
                    // Each tap makes a new PaymentHelper. Both callbacks clear the flag, so the
                    // button works again after either outcome; if neither callback arrives, the
                    // flag stays set.
                    PaymentHelper paymentHelper = new PaymentHelper();
                    paymentHelper.pay(activity, new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            paymentInProgress = false;
                        }

                        @Override
                        public void setOnPaymentFailedListener() {
                            paymentInProgress = false;
                        }
                    });
                }
            }
        });

        rootView.findViewById(R.id.rlTransactions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Transactions open the same way as the settings entries, through an EventBus post
                // of a new fragment.
                EventBus.getDefault().post(new TransactionsFragment());
            }
        });

        txtSuperUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until the profile has loaded. A daily subscriber is offered the
                // unsubscribe SMS, and anyone else gets the upgrade flow.
                if (userInfo != null) {
                    if (userInfo.isDailySubscriber) {
                        sendDisableSuperUserSms();
                    } else {
                        startSuperUserUpgrade();
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Requests the wallet balance and writes it into txtBalance. With cached=true the request may
     * use the stored PROFILE_GET_BALANCE entry; with cached=false it asks GsonRequest to
     * invalidate that entry before sending, so a fresh response is requested.
     */
    private void loadBalance(boolean cached) {
        GsonRequest<BalanceResponse> getRequest = new GsonRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.balanceUrl,
                new TypeToken<BalanceResponse>() {
                }.getType(),
                new ResponseListener<BalanceResponse>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResponse(BalanceResponse response) {
                        showBalance(response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Request errors go to AuthErrorHandler together with the activity, and
                        // the balance text is left as it was.
                        new AuthErrorHandler(error, activity, true);
                    }

                    // Shows the amount followed by the currency word, so a balance of 5000 becomes
                    // "5000 " plus R.string.payment_tooman. Any exception here is logged and
                    // swallowed, which leaves the old text in place.
                    private void showBalance(BalanceResponse response) {
                        try {
                            txtBalance.setText(response.balance + " " + getString(R.string.payment_tooman));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LOG", "API-V1.2 Error: GET_BALANCE");
                        }
                    }
                });

        //ADD TOKEN
        if (!AppUtils.getToken(activity).equals("")) {
            // The bearer token is attached only when AppUtils holds a non-empty one; without a
            // token the request goes out without it.
            getRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        // Stores the response under the key PROFILE_GET_BALANCE, which keeps it apart from the
        // GET_PROFILE entry used by loadUserInfo.
        getRequest.setCache(2, "PROFILE_GET_BALANCE", 88473600L);

        if (!cached) {
            getRequest.invalidateCache(true);
        }

        getRequest.send();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here. onCreateView reads this reference, and the fragment lifecycle calls onAttach
        // first.
        activity = (MainActivity) context;
    }

    /**
     * Writes the display name. It shows the first name alone, or first and last separated by a
     * space when the last name is non-empty. With no profile or an empty first name it shows
     * R.string.specification. Example: firstName "A" with lastName "" shows "A", and with lastName
     * "B" shows "A B". A null name field throws, and the catch leaves the text unchanged.
     */
    private void updateUsername() {
        try {
            //UPDATE USERNAME
            if (userInfo != null && !userInfo.firstName.isEmpty()) {
                txtUsername.setText(userInfo.firstName);
                if (!userInfo.lastName.isEmpty()) {
                    txtUsername.setText(userInfo.firstName + " " + userInfo.lastName);
                }
            } else {
                txtUsername.setText(getString(R.string.specification));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the user profile under the cache key GET_PROFILE, with the same token and cache
     * rules as loadBalance. On success it stores the profile in userInfo and redraws the name and
     * the super-user controls.
     */
    private void loadUserInfo(boolean cached) {
        GsonRequest<UserProfile2> getRequest = new GsonRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.userUrl,
                new TypeToken<UserProfile2>() {
                }.getType(),
                new ResponseListener<UserProfile2>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResponse(UserProfile2 response) {
                        showUserInfo(response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Logs the raw error body, decoded with the platform default charset, when
                        // the server sent one, and an empty string when there was no response.
                        Log.i("LOG", "GET_USER_INFO_URL " + (error.networkResponse == null ? "" : new String(error.networkResponse.data)));

                        new AuthErrorHandler(error, activity, true);
                    }

                    private void showUserInfo(UserProfile2 response) {
                        try {
                            // userInfo is set before any view update, so the super-user button
                            // acts on the new profile even if a view call below throws.
                            userInfo = response;
                            updateUsername();

                            // A daily subscriber sees the disable label in red with the
                            // description hidden. Anyone else sees the upgrade label in green with
                            // the description shown.
                            if (response.isDailySubscriber) {
                                txtSuperUser.setText(activity.getString(R.string.disable_super_user));
                                txtSuperUser.setTextColor(Color.parseColor("#ff0000"));
                                txtSuperUserDesc.setVisibility(View.GONE);
                            } else {
                                txtSuperUser.setText(activity.getString(R.string.super_user));
                                txtSuperUser.setTextColor(Color.parseColor("#00ff00"));
                                txtSuperUserDesc.setVisibility(View.VISIBLE);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //ADD TOKEN
        if (!AppUtils.getToken(activity).equals("")) {
            getRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        getRequest.setCache(2, "GET_PROFILE", 88473600L);

        if (!cached) {
            getRequest.invalidateCache(true);
        }

        getRequest.send();
    }

    /**
     * Runs the upgrade. It asks for a phone number and registers it for a subscription code, then
     * asks for the code received by SMS and verifies the phone and code together. The number
     * captured by the first dialog is reused for verification, so both requests refer to the same
     * phone.
     */
    private void startSuperUserUpgrade() {
        //GET PHONE NUMBER DIALOG
        GetPhoneNumberDialog getPhoneNumberDialog = new GetPhoneNumberDialog(activity, new GetPhoneNumberDialog.Listener() {
            @Override
            public void onDialogClickListener(final String phoneNumber) {
                new PaymentHelperCore().registerSubscriptionCode(activity, phoneNumber, new PaymentHelperCore.OnResponseListener() {
                    @Override
                    public void setOnStartListener() {
                    }

                    @Override
                    public void setOnResponseListener(Object response) {
                        //VERIFY CODE DIALOG
                        VerifySmsDialog smsDialog = new VerifySmsDialog(activity, new VerifySmsDialog.Listener() {
                            @Override
                            public void onDialogClickListener(String code) {
                                new PaymentHelperCore().verifySubscriptionCode(activity, phoneNumber, code, new PaymentHelperCore.OnResponseListener() {
                                    @Override
                                    public void setOnStartListener() {

                                    }

                                    @Override
                                    public void setOnResponseListener(Object response) {
                                        //ALERT
                                        TextDialog dialog = new TextDialog(activity, activity.getString(R.string.you_have_been_upgraded_to_super_user), null);
                                        dialog.show();
                                        // Reloads the profile past the cache so that
                                        // isDailySubscriber, and with it the button label and
                                        // color, reflects the upgrade.
                                        loadUserInfo(false);
                                    }

                                    @Override
                                    public void setOnErrorListener(VolleyError error) {
                                        // HTTP 406 from verification shows the already-upgraded
                                        // message. Every other failure, including no response at
                                        // all, shows the wrong-code message.
                                        if (error.networkResponse != null && error.networkResponse.statusCode == 406){
                                            TextDialog dialog = new TextDialog(activity, activity.getString(R.string.user_already_upgraded), null);
                                            dialog.show();
                                        }else {
                                            TextDialog dialog = new TextDialog(activity, activity.getString(R.string.error_verify_code), null);
                                            dialog.show();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onDialogCancelListener() {
                            }

                            @Override
                            public void onDialogResendListener() {
                                // Resend does not call the server again. It opens the SMS composer
                                // prefilled with a fixed address and body for the user to send by
                                // hand, and does nothing when the fragment has no activity.
                                if (activity != null) {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setType("vnd.android-dir/mms-sms");
                                    i.putExtra("address", "300000");
                                    i.putExtra("sms_body", "100");
                                    activity.startActivity(i);
                                }
                            }
                        });
                        smsDialog.show();
                    }

                    @Override
                    public void setOnErrorListener(VolleyError error) {
                        // no response (e.g. no connection) matches no case
                        switch (error.networkResponse == null ? 0 : error.networkResponse.statusCode) {
                            // 406 means the phone number already belongs to another account. 409
                            // reloads the profile past the cache instead of showing a message. 503
                            // and 504 show the same error dialog: confirming it restarts the whole
                            // flow from the phone-number dialog, and cancelling ends it.
                            case 406:
                                TextDialog textDialog = new TextDialog(activity, getString(R.string.dialog_phone_verified_with_another_user), null);
                                textDialog.show();
                                break;
                            case 409:
                                loadUserInfo(false);
                                break;
                            case 503:
                                TextDialog textDialog503 = new TextDialog(activity, getString(R.string.dialog_error_in_subscription), new TextDialog.TextDialogListener() {
                                    @Override
                                    public void onDialogClickListener(int i) {
                                        startSuperUserUpgrade();
                                    }

                                    @Override
                                    public void onDialogCancelListener() {

                                    }
                                });
                                textDialog503.show();
                                break;
                            case 504:
                                TextDialog textDialog504 = new TextDialog(activity, getString(R.string.dialog_error_in_subscription), new TextDialog.TextDialogListener() {
                                    @Override
                                    public void onDialogClickListener(int i) {
                                        startSuperUserUpgrade();
                                    }

                                    @Override
                                    public void onDialogCancelListener() {

                                    }
                                });
                                textDialog504.show();
                                break;
                        }
                    }
                });
            }

            @Override
            public void onDialogCancelListener() {

            }
        });
        getPhoneNumberDialog.show();
    }

    /**
     * Confirming opens the SMS composer with the same fixed address used for resend and the body
     * "off", which the user must still send. The profile is not reloaded here, so the button keeps
     * its subscriber state until the next refresh.
     */
    private void sendDisableSuperUserSms() {
        UnsubscribeDialog dialog = new UnsubscribeDialog(activity, new UnsubscribeDialog.Listener() {
            @Override
            public void onConfirm() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setType("vnd.android-dir/mms-sms");
                i.putExtra("address", "300000");
                i.putExtra("sms_body", "off");
                activity.startActivity(i);
            }

            @Override
            public void onDismiss() {

            }
        });
        dialog.show();
    }
}
