/*
 * Account screen that shows the user's name, wallet balance and super-user (daily subscription)
 * state, and moves to edit profile, support, about, transactions or login by posting fragment
 * instances on the default EventBus. Profile and balance come from two cached GET requests; the
 * first open while the CACHE_PROFILE flag is unset forces fresh data and sets the flag, later
 * opens may use the cache, and the refresh icon always forces fresh data. The super-user text
 * starts either a phone and SMS-code subscription flow or an unsubscribe dialog, depending on the
 * last loaded profile.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import java.lang.reflect.Type;

import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.AuthErrorHandler;
import unnamed.BalanceResponse;
import unnamed.BaseRetainedFragment;
import org.greenrobot.eventbus.EventBus;
import unnamed.GetPhoneNumberDialog;
import unnamed.GsonRequest;
import unnamed.LoginFragment;
import unnamed.ResponseListener;
import unnamed.SharedPrefs;
import unnamed.StoreType;
import unnamed.TextDialog;
import unnamed.TransactionsFragment;
import unnamed.UnsubscribeDialog;
import unnamed.UserProfile2;
import unnamed.VerifySmsDialog;

public class FragmentProfile extends BaseRetainedFragment {

    /**
     * Assigned in onAttach, which runs before onCreateView, so the SharedPrefs and request calls
     * there already see it.
     */
    private MainActivity activity;
    @BindView(R.id.rlTransactions)
    RelativeLayout rlProfileWallet, rlTransactions;
    @BindView(R.id.txtSuperUserDesc)
    TextView txtBalance, txtUsername, txtSuperUser, txtSuperUserDesc;
    /**
     * Stops a second PaymentHelper.pay while one runs; only the complete and failed callbacks
     * clear it, so if neither fires, wallet taps stay ignored.
     */
    private boolean paymentInProgress = false;
    /**
     * Last loaded profile; while it is null, taps on the super-user text do nothing and
     * bindUsername shows the placeholder string.
     */
    private UserProfile2 userProfile;


    public FragmentProfile() {
        super();
        setStateValue("profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the shared activity toolbar, as FragmentAbout does; FragmentEditProfile shows it
        // again.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        View view = inflater.inflate(R.layout.frg_profile, container, false);

        ButterKnife.bind(this, view);

        getActivity().setTitle(R.string.account);

        // CACHE_PROFILE decides cache use: on the first open it is false, so both requests skip
        // the cache and the flag is set to true; later opens let cached responses be used.
        if (SharedPrefs.getBoolean2(activity, "CACHE_PROFILE", false)) {
            loadProfile(true);
            loadBalance(true);
        } else {
            loadProfile(false);
            loadBalance(false);
            SharedPrefs.putBoolean(activity, "CACHE_PROFILE", true);
        }

        // The super-user block is hidden for the StoreType compared here.
        if (AppUtils.getVersionType(activity) == StoreType.BAZAAR) {
            view.findViewById(R.id.linearSuperUser).setVisibility(View.GONE);
        }

        // The refresh icon always reloads both values, bypassing the cache.
        view.findViewById(R.id.icRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadProfile(false);
                loadBalance(false);
            }
        });

        rlProfileWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the first tap sets the flag and starts payment; a second tap before
                // either callback finds it true and is ignored.
                if (!paymentInProgress) {
                    paymentInProgress = true;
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

        // Navigation here works by posting a new fragment instance on the default EventBus, like
        // the @OnClick handlers below.
        view.findViewById(R.id.rlTransactions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TransactionsFragment());
            }
        });

        txtSuperUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action follows the last loaded profile: daily subscribers get the
                // unsubscribe dialog, others the subscribe flow.
                if (userProfile != null) {
                    if (userProfile.isDailySubscriber)
                        cancelSubscription();
                    else
                        startSubscription();
                }
            }
        });

        return view;
    }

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
     * Logs out first, then posts a LoginFragment whose 'from' argument is 'fromMainActivity'.
     */
    @OnClick
    public void logout() {
        AppUtils.logout(getActivity());
        Fragment fragmentLogin = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("from", "fromMainActivity");
        fragmentLogin.setArguments(args);
        EventBus.getDefault().post(fragmentLogin);
    }

    /**
     * Fetches the wallet balance and shows it followed by the currency string; the response is
     * cached under its own key, and useCache false invalidates that entry before sending.
     */
    private void loadBalance(boolean useCache) {
        Type type = new TypeToken<BalanceResponse>() {
        }.getType();
        GsonRequest r = new GsonRequest(activity, Request.Method.GET, ApiUrls.balanceUrl, type, new ResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object response) {
                onBalanceLoaded((BalanceResponse) response);
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, activity, true);
            }

            public void onBalanceLoaded(BalanceResponse balance) {
                try {
                    // Any exception while setting the text is printed and logged rather than
                    // thrown.
                    txtBalance.setText(balance.balance + " " + getString(R.string.payment_tooman));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("LOG", "API-V1.2 Error: GET_BALANCE");
                }
            }
        });

        if (!AppUtils.getToken(activity).equals(""))
            r.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));

        // Profile and balance use different cache keys, so invalidating one leaves the other
        // alone.
        r.setCache(2, "PROFILE_GET_BALANCE", 88473600L);

        if (!useCache) r.invalidateCache(true);

        r.send();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        this.activity = (MainActivity) activity;
    }


    /**
     * Example: firstName 'Sam' with an empty lastName shows 'Sam'; with lastName 'Reed' it shows
     * 'Sam Reed'; a null profile or an empty first name shows the specification string.
     */
    private void bindUsername() {
        try {
            if (userProfile != null && !userProfile.firstName.isEmpty()) {
                txtUsername.setText(userProfile.firstName);
                if (!userProfile.lastName.isEmpty())
                    txtUsername.setText(userProfile.firstName + " " + userProfile.lastName);
            } else {
                txtUsername.setText(getString(R.string.specification));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadProfile(boolean useCache) {
        Type type = new TypeToken<UserProfile2>() {
        }.getType();
        // Reads the same user URL as FragmentEditProfile but parses the body as UserProfile2.
        GsonRequest r = new GsonRequest(activity, Request.Method.GET, ApiUrls.userUrl, type, new ResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object response) {
                onUserProfileLoaded((UserProfile2) response);
            }

            @Override
            public void onError(VolleyError error) {
                // The error body is logged only when a network response exists.
                if (error.networkResponse != null)
                    Log.i("LOG", "GET_USER_INFO_URL " + new String(error.networkResponse.data));
                new AuthErrorHandler(error, activity, true);
            }

            // Stores the profile before binding so later super-user taps see it; subscribers get
            // the disable label in red with the description hidden, others the super-user label in
            // green with the description shown.
            public void onUserProfileLoaded(UserProfile2 profile) {
                try {
                    userProfile = profile;
                    bindUsername();
                    if (profile.isDailySubscriber) {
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

        if (!AppUtils.getToken(activity).equals(""))
            r.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));

        r.setCache(2, "GET_PROFILE", 88473600L);

        // useCache false invalidates the GET_PROFILE entry, so the response comes from the server.
        if (!useCache)
            r.invalidateCache(true);

        r.send();
    }

    /**
     * Subscription flow: a phone dialog, then registerSubscriptionCode; on success an SMS-code
     * dialog, then verifySubscriptionCode with the same phone and the typed code.
     */
    private void startSubscription() {
        new GetPhoneNumberDialog(activity, new GetPhoneNumberDialog.Listener() {
            @Override
            public void onDialogClickListener(final String phone) {
                new PaymentHelperCore().registerSubscriptionCode(activity, phone,
                        new PaymentHelperCore.OnResponseListener() {
                            @Override
                            public void setOnStartListener() {

                            }

                            @Override
                            public void setOnResponseListener(Object response) {
                                new VerifySmsDialog(activity, new VerifySmsDialog.Listener() {
                                    @Override
                                    public void onDialogClickListener(String code) {
                                        // The phone from the first dialog is final, so this nested
                                        // callback can reuse it.
                                        new PaymentHelperCore().verifySubscriptionCode(activity, phone, code,
                                                new PaymentHelperCore.OnResponseListener() {
                                                    @Override
                                                    public void setOnStartListener() {

                                                    }

                                                    @Override
                                                    public void setOnResponseListener(Object response) {
                                                        // After a successful verify, the profile is reloaded
                                                        // bypassing the cache so the button switches to the
                                                        // subscriber state.
                                                        new TextDialog(activity,
                                                                activity.getString(R.string.you_have_been_upgraded_to_super_user),
                                                                null).show();
                                                        loadProfile(false);
                                                    }

                                                    @Override
                                                    public void setOnErrorListener(VolleyError error) {
                                                        // Status 406 from verify gets the already-upgraded
                                                        // message; any other failure, including one with no
                                                        // network response, gets the code error.
                                                        if (error.networkResponse != null && error.networkResponse.statusCode == 406) {
                                                            new TextDialog(activity,
                                                                    activity.getString(R.string.user_already_upgraded),
                                                                    null).show();
                                                        } else {
                                                            new TextDialog(activity,
                                                                    activity.getString(R.string.error_verify_code),
                                                                    null).show();
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onDialogCancelListener() {

                                    }

                                    @Override
                                    public void onDialogResendListener() {
                                        // Resend opens the SMS composer with the fixed address and
                                        // body given here; it does not call
                                        // registerSubscriptionCode again.
                                        if (activity != null) {
                                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                            sendIntent.setType("vnd.android-dir/mms-sms");
                                            sendIntent.putExtra("address", "900000");
                                            sendIntent.putExtra("sms_body", "100");
                                            activity.startActivity(sendIntent);
                                        }
                                    }
                                }).show();
                            }

                            @Override
                            public void setOnErrorListener(VolleyError error) {
                                // A missing network response maps to 0, which no case matches, so
                                // nothing is shown; 409 reloads the profile, 406 reports the phone
                                // as verified by another user, and 503 and 504 offer a dialog
                                // whose button restarts the whole flow.
                                switch (error.networkResponse == null ? 0 : error.networkResponse.statusCode) {
                                    case 409:
                                        loadProfile(false);
                                        break;
                                    case 406:
                                        new TextDialog(activity, getString(R.string.dialog_phone_verified_with_another_user), null).show();
                                        break;
                                    case 503:
                                        new TextDialog(activity, getString(R.string.dialog_error_in_subscription), new TextDialog.TextDialogListener() {
                                            @Override
                                            public void onDialogClickListener(int button) {
                                                // Retrying calls startSubscription from the top, so
                                                // the phone is asked for again.
                                                startSubscription();
                                            }

                                            @Override
                                            public void onDialogCancelListener() {

                                            }
                                        }).show();
                                        break;
                                    case 504:
                                        new TextDialog(activity, getString(R.string.dialog_error_in_subscription), new TextDialog.TextDialogListener() {
                                            @Override
                                            public void onDialogClickListener(int button) {
                                                startSubscription();
                                            }

                                            @Override
                                            public void onDialogCancelListener() {

                                            }
                                        }).show();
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

    /**
     * Confirming opens the SMS composer with the fixed address and the 'off' body; no request is
     * sent and the profile is not reloaded.
     */
    private void cancelSubscription() {
        new UnsubscribeDialog(activity, new UnsubscribeDialog.Listener() {
            @Override
            public void onConfirm() {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setType("vnd.android-dir/mms-sms");
                sendIntent.putExtra("address", "900000");
                sendIntent.putExtra("sms_body", "off");
                activity.startActivity(sendIntent);
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

}
