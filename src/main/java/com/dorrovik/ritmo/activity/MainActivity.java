/*
 * Hosts the app's main screen, and makes sure the music service is running and bound before it
 * builds any UI. Control runs from onCreate (start or bind the service) to
 * musicServiceConnection.onServiceConnected and then create(), which binds views, builds the
 * now-playing panel and one fragment stack per bottom-bar tab in mStacks, wires the tab listeners
 * and then routes the launching intent through handleDeepLinks. Navigation keeps its own history
 * in mStacks and mCurrentTab: pushFragments and popFragments replace the container with the top of
 * the current tab's stack. EventBus events arrive only between onStart and onStop, and most are
 * forwarded to the NowPlayingPanel. Payment work resumes a verification saved in SharedPrefs and
 * checks an invoice when the user comes back after a browser checkout.
 */
package com.dorrovik.ritmo.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;
import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListPager;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.fragment.search.FragmentSearchNew;
import com.dorrovik.ritmo.fragment.setting.FragmentForgotPassword;
import com.dorrovik.ritmo.fragment.setting.FragmentLoginMobile;
import com.dorrovik.ritmo.fragment.setting.FragmentMobileConfirmation;
import com.dorrovik.ritmo.fragment.setting.FragmentRegisterOld;
import com.dorrovik.ritmo.fragment.setting.FragmentUpdateMobile;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.handler.ListenToPhoneState;
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo.payment.PaymentHelperCore;
import com.dorrovik.ritmo.payment.cafe_bazaar.CafeBazaarPayment;
import com.dorrovik.ritmo.utils.widgets.bottombar.BottomBar;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import unnamed.Action;
import unnamed.Analytics;
import unnamed.AmountResponse;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BaseRetainedFragment;
import unnamed.BasketPresenter;
import unnamed.PaymentHelper;
import unnamed.ConfirmRegisterDialog;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ForgetPasswordDialog;
import unnamed.InvoiceDialog;
import unnamed.InvoiceStatusCallback;
import unnamed.InvoiceStatusPresenter;
import unnamed.ItemReference;
import unnamed.LoadingDialog;
import unnamed.LoginDialog;
import unnamed.LoginEvent;
import unnamed.LoginFragment;
import unnamed.LockCommand;
import unnamed.NavigationDrawerFragment;
import unnamed.NowPlayingPanel;
import unnamed.PhoneVerifyFragment;
import unnamed.PlayerStateProvider;
import unnamed.ProgressEvent;
import unnamed.RegisterDialog;
import unnamed.RepeatMode;
import unnamed.ResponseStatus;
import unnamed.RitmoPlatform;
import unnamed.SharedPrefs;
import unnamed.SongDownloader;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Subscription;
import unnamed.TabReselectedListener;
import unnamed.TabSelectedListener;
import unnamed.PlayableTrack;
import unnamed.TrackCursor;
import unnamed.TrackDetailCallback;
import unnamed.TrackDetailPresenter;
import unnamed.TrackHolder;
import unnamed.TrackMeta;
import unnamed.TrackState;
import unnamed.Username;
import unnamed.VerificationResponse;
import unnamed.VerifyCodeDialog;
import unnamed.VerifyNumberDialog;

/**
 * Activity behind the bottom-bar tabs, the sliding now-playing panel, deep links and payment
 * callbacks; most of its UI setup waits until the music service binds.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Context handed to dialogs, toasts and presenters inside anonymous callbacks; init assigns
     * this again.
     */
    private MainActivity ctx = this;
    @BindView(R.id.rlLittle)
    RelativeLayout rlLittle;
    /**
     * Cleared by the first init call; init is the only code here that reads it.
     */
    private boolean isFirstRun = true;
    private boolean isRegister = false;

    /**
     * Static, so only the first init call in the process assigns it, while it is still null; later
     * activity instances keep that first value.
     */
    private static FragmentManager fragmentManager = null;

    /**
     * Action that runs after every permission result, whatever the request code or grant outcome.
     */
    private Action JobOnRequestPermission;
    /**
     * Unsubscribed in onDestroy when non-null.
     */
    private Subscription subscriber;


    /**
     * Works as a flag for onStart: it is set only once per instance, so the service start in
     * onStart runs once; startMusicPlayerService builds its own local intent.
     */
    private Intent playIntent;


    /**
     * Maps each bottom-bar tab id to its fragment history; the top element is the fragment shown
     * for that tab. The map is built in create, so any tab id used here must be one of the five
     * keys put there.
     */
    public HashMap<Integer, Stack<Fragment>> mStacks;
    /**
     * Id of the selected tab, set by the tab-select listener; changeFragment, popFragments and
     * onBackPressed all work on this tab's stack.
     */
    public Integer mCurrentTab;
    private NavigationDrawerFragment mNavigationDrawerFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Calls super first, then the stored job if there is one; any exception is printed and
     * swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (getJobOnRequestPermission() != null) {
                getJobOnRequestPermission().run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * EventBus handler, also called directly by handleDeepLinks: pushes the fragment onto the
     * current tab's stack and shows it.
     */
    @Subscribe
    public void changeFragment(BaseRetainedFragment fragment) {
        pushFragments(mCurrentTab, fragment, false, true);
    }

    /**
     * The heavy UI setup is not done here; it happens in create() once the service connection
     * reports the bound MusicService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Inflated without a parent and kept in rootView so create() can pass the same tree to
            // NowPlayingPanel.
            rootView = getLayoutInflater().inflate(R.layout.main_activity, null);
            setContentView(rootView);
            // Sets SUBSCRIPTION_SUGGESTION to true on every creation of this activity.
            SharedPrefs.putBoolean(this, "SUBSCRIPTION_SUGGESTION", true);
            paymentHelperCore = new PaymentHelperCore();
            // Starts or reuses the payment setup; the callback stores the helper that
            // onActivityResult and onDestroy use.
            getCafeBazaarPayment(MainActivity.this, new CafeBazaarPayment.CafeBazaarSetupFinishListener() {
                @Override
                public void onCafeBazaarSetupFinishListener(CafeBazaarPayment cafeBazaarPayment) {
                    mHelper = cafeBazaarPayment.getmHelper();
                }
            });
            // Lets this window show over the lock screen and dismiss the keyguard.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

            // If the service is not running, starts the registration service and then starts and
            // binds the music service. Otherwise it only binds. Either path ends in
            // musicServiceConnection, which calls create().
            if (!AppUtils2.isServiceRunning(ctx, MusicService.class)) {
                serviceRunner();
                startMusicPlayerService();
            } else {
                bindService(new Intent(this, MusicService.class),
                        musicServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resumes a charge or purchase whose transaction id was saved before the app left; the
        // product type saved with it selects what happens after verification.
        if (SharedPrefs.getString3(this, "TRANSACTION_UID") != null) {
            final String transactionUId = SharedPrefs.getString3(this, "TRANSACTION_UID");
            final String type = SharedPrefs.getString3(this, "PRODUCT_TYPE");
            // An empty saved id is skipped in the same way as a missing one.
            if (transactionUId != null && !transactionUId.equals("")) {
                paymentHelperCore.verifyCharge(this, transactionUId, new PaymentHelperCore.OnResponseListener<VerificationResponse>() {
                    @Override
                    public void setOnStartListener() {
                        Log.i("LOG", "start");
                    }

                    @Override
                    public void setOnResponseListener(VerificationResponse verificationResponse) {
                        // Nothing happens unless the server reports the transaction as verified.
                        if (verificationResponse.isVerified) {
                            // A CHARGE type only shows the charged-account dialog. Any other type
                            // goes on to the item purchase.
                            if (type.equals("CHARGE")) {
                                String content = ctx.getString(R.string.your_account_charged);
                                InvoiceDialog invoiceDialog = new InvoiceDialog(ctx, content, type, new InvoiceDialog.InvoiceDialogCallback() {
                                    @Override
                                    public void onDialogClickListener(int button) {
                                    }

                                    @Override
                                    public void onDialogCancelListener() {

                                    }
                                });
                                invoiceDialog.show();

                            } else {
                                // purchaseItem reads SONG_OBJECT right at its start, so the saved
                                // keys are removed only after that call.
                                purchaseItem(type);
                                SharedPrefs.remove(ctx, "TRANSACTION_UID");
                                SharedPrefs.remove(ctx, "SONG_OBJECT");
                            }
                        }
                    }

                    @Override
                    public void setOnErrorListener(VolleyError error) {
                        // On a failed verification both keys are dropped, so the next onCreate
                        // does not retry this transaction.
                        SharedPrefs.remove(ctx, "TRANSACTION_UID");
                        SharedPrefs.remove(ctx, "SONG_OBJECT");
                        Log.i("LOG", "error");
                        if (error.networkResponse != null && error.networkResponse.statusCode == 404) {

                        }
                    }
                });
            }
        }
    }

    /**
     * Written by purchaseItem before its request and read when the amount response arrives, so it
     * holds the name of the last item requested.
     */
    private String productName = "";

    /**
     * Builds an item list from the saved SONG_OBJECT JSON and asks the server for the amount. For
     * "track", itemUid comes from track.getName() and productName from track.getAlbum(); for
     * "album", they come from getSuid() and getName(). With any other type, or with no saved JSON,
     * the list stays empty and is still sent.
     */
    public void purchaseItem(final String type) {
        try {
            String musicObject = SharedPrefs.getString3(this, "SONG_OBJECT");
            final ArrayList<ItemReference> itemReferenceList = new ArrayList<>();
            ItemReference itemReference = new ItemReference();
            if (type.equals("track")) {
                if (musicObject != null) {
                    PlayableTrack track = (new Gson()).fromJson(musicObject, new TypeToken<PlayableTrack>() {
                    }.getType());
                    itemReference.itemType = "track";
                    itemReference.itemUid = track.getName();
                    itemReferenceList.add(itemReference);
                    productName = track.getAlbum();
                }
            } else if (type.equals("album")) {
                if (musicObject != null) {
                    AlbumModel album = (new Gson()).fromJson(musicObject, new TypeToken<AlbumModel>() {
                    }.getType());
                    itemReference.itemType = "album";
                    itemReference.itemUid = album.getSuid();
                    itemReferenceList.add(itemReference);
                    productName = album.getName();

                }
            }
            paymentHelperCore.purchaseItem(this, itemReferenceList, new PaymentHelperCore.OnResponseListener<AmountResponse>() {
                @Override
                public void setOnStartListener() {

                }

                @Override
                public void setOnResponseListener(AmountResponse amountResponse) {
                    // Builds the invoice text from resource strings around the amount. For
                    // example, an album with amount 5000 gives the price label, then 5000, the
                    // currency label, the "for" label, the album label, the album name and the
                    // consumed label, joined by single spaces.
                    String price = type.equals("album") ? getString(R.string.album) : getString(R.string.payment_music);
                    String content = getString(R.string.price) + " " + amountResponse.amount + " " + getString(R.string.payment_tooman) + " " + getString(R.string.payment_for) + " " + price + " " + productName + " " + getString(R.string.payment_consumed);
                    InvoiceDialog invoiceDialog = new InvoiceDialog(ctx, content,type, new InvoiceDialog.InvoiceDialogCallback() {
                        @Override
                        public void onDialogClickListener(int button) {
                        }

                        @Override
                        public void onDialogCancelListener() {

                        }
                    });
                    invoiceDialog.show();
                }

                @Override
                public void setOnErrorListener(VolleyError error) {
                    Log.i("LOG", "error");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //****************************************************************************************************
    //*********START of operation for bottom navigation******************************************************

    public void pushFragments(Integer tabId, Fragment fragment, boolean shouldAnimate, boolean shouldAdd) {
        if (shouldAdd) {
            mStacks.get(tabId).push(fragment);
        }
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    public void popFragments() {
        // Takes the second entry from the top, then pops the top. The stack must hold at least two
        // entries, and every caller checks size greater than one first.
        Fragment fragment = mStacks.get(mCurrentTab).elementAt(mStacks.get(mCurrentTab).size() - 2);
        mStacks.get(mCurrentTab).pop();
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    @BindView(R.id.bottomBar)
    public BottomBar bottomBar;

    /**
     * Wires the bottom bar: selecting a tab shows that tab's stack top, or builds its root
     * fragment; reselecting a tab unwinds it to its root.
     */
    private void bottomNavInit() {
        bottomBar.setDefaultTabPosition(0);
        bottomBar.setOnTabReselectListener(new TabReselectedListener() {
            @Override
            public void onTabReSelected(int reselectedTabId) {
                // Each pop commits its own replace transaction, so a tab four deep commits three
                // replacements before reaching its root.
                while (mStacks.get(mCurrentTab).size() > 1) {
                    popFragments();
                }
            }
        });
        bottomBar.setOnTabSelectListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Shrinks an expanded or anchored panel to collapsed when switching tabs, but
                // leaves a hidden panel hidden.
                if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN)
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                mCurrentTab = tabId;

                // An empty stack means the tab has never been shown, or was cleared by a login
                // event, so its root fragment is created and pushed. A non-empty stack shows its
                // top again without pushing.
                if (mStacks.get(tabId).size() == 0) {
                    switch (tabId) {
                        case R.id.tab_home:
                            pushFragments(tabId, new FragmentMain(), false, true);
                            break;

                        case R.id.tab_list:
                            pushFragments(tabId, FragmentPlayListPager.newInstance(), false, true);
                            break;

                        case R.id.tab_search:
                            pushFragments(tabId, new FragmentSearchNew(), false, true);
                            break;

                        case R.id.tab_my_music:
                            FragmentArchive fragmentArchive = FragmentArchive.newInstance(false, 0);
                            pushFragments(tabId, fragmentArchive, false, true);
                            break;

                        case R.id.tab_profile:
                            // A logged-out user gets a LoginFragment that is also added to the
                            // FragmentManager back stack under FRAGMENT_LOGIN; the two-entry
                            // profile branch of onBackPressed pops that back stack.
                            if (!AppUtils.isLoggedIn(ctx)) {
                                LoginFragment loginFragment = new LoginFragment();

                                mStacks.get(mCurrentTab).push(loginFragment);
                                getSupportFragmentManager().beginTransaction().replace(R.id.container, loginFragment, "FRAGMENT_LOGIN")
                                        .addToBackStack("FRAGMENT_LOGIN").commit();
                            } else {
                                pushFragments(tabId, new FragmentProfile(), false, true);
                            }
                            break;
                    }
                } else {
                    boolean shouldAdd = false;
                    pushFragments(tabId, mStacks.get(tabId).lastElement(), false, shouldAdd);
                }
            }
        });

    }

    //*********END of operation for bottom navigation*******************************************************
    //*******************************************************************************************************



    //-----------------------------------------------------------------------------------------------------------------------

    private void create() {
        // Binds the @BindView fields; the toolbar, bottom bar and sliding panel used below are
        // null until this runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The title is left blank here because setTitle is overridden to write into a separate
        // toolbar TextView.
        getSupportActionBar().setTitle("");
        // handle repeat mode
        if (SharedPrefs.getBoolean2(this, "REPEAT_MODE", false)) {
            // Uses musicService, so create() is only safe once onServiceConnected has assigned it.
            musicService.getCurrentPlayer().setRepeatMode(RepeatMode.ALL);
        } else {
            musicService.getCurrentPlayer().setRepeatMode(RepeatMode.OFF);
        }
        // lazy initialization
        if (guiPlayer == null) {
            guiPlayer = new NowPlayingPanel(this, rootView);
        }
        // Create stacks for bottom navigation tabs
        // In this array you have to add the bottomBar tab ids
        mStacks = new HashMap<>();
        mStacks.put(R.id.tab_home, new Stack<>());
        mStacks.put(R.id.tab_profile, new Stack<>());
        mStacks.put(R.id.tab_my_music, new Stack<>());
        mStacks.put(R.id.tab_search, new Stack<>());
        mStacks.put(R.id.tab_list, new Stack<>());
        bottomNavInit();
        init();
        // Runs after the stacks and tab listener are set up, because changeFragment pushes into
        // mStacks for mCurrentTab.
        handleDeepLinks(getIntent());

        // Shows the collapsed panel only while something is playing; otherwise it stays hidden
        // until onUpdate sees playback.
        if (musicService.getCurrentPlayer().isPlaying()) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }

    }

    /**
     * Starts the registration service with the FROM_MAIN action, and only when it is not already
     * running.
     */
    private void serviceRunner() {
        if (!AppUtils2.isServiceRunning(ctx, RegistrationIntentService.class)) {
            Intent intent = new Intent(ctx, RegistrationIntentService.class);
            intent.setAction("FROM_MAIN");
            startService(intent);
        }

    }

    /**
     * Binds and also starts the service, so it keeps running after this activity unbinds. The
     * phone-state service is bound and started only when it is not already running, which is why
     * onDestroy may find no such binding to undo.
     */
    private void startMusicPlayerService() {
        Intent playIntent = new Intent(this, MusicService.class);
        bindService(playIntent, musicServiceConnection,
                Context.BIND_AUTO_CREATE);
        startService(playIntent);

        if (!AppUtils2.isServiceRunning(ctx, ListenToPhoneState.class)) {
            Intent phoneStateIntent = new Intent(this, ListenToPhoneState.class);
            bindService(phoneStateIntent, phoneStatusServiceConnection,
                    Context.BIND_AUTO_CREATE);
            startService(phoneStateIntent);
        }
    }

    public MusicService getMusicService() {
        return musicService;
    }

    /**
     * The sliding up panel layout
     */
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    /**
     * The gui player object
     */
    private NowPlayingPanel guiPlayer;

    /**
     * the main view
     */
    private View rootView;

    /**
     * The bound audio service object
     */
    private MusicService musicService;

    /**
     * Called from create(): sends an Install analytics event, sets the action bar and its colour,
     * and fills the static fragmentManager on first use.
     */
    public void init() {
        Analytics.getInstance(ctx).sendEvent("Install", "return", "test");
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        setSupportActionBar(toolbar);
        AppUtils.setActionBarColor(ctx, getSupportActionBar());
        ctx = this;
        if (isFirstRun) {
            isFirstRun = false;
        }
    }


/**
 * Reacts to login state changes: it first posts a Username event, then updates the stacks on the
 * UI thread. A returning user clears mobile_login_token, trims the home stack with changeHomePage
 * and empties the profile stack. A logout empties the profile stack. A new user empties the
 * profile stack and also the home stack when the profile stack held exactly one entry. An emptied
 * profile stack makes the next profile tab selection rebuild its root.
 */
@Subscribe
public void onLoginEvent(final LoginEvent loginEvent) {
    try {
        EventBus.getDefault().post(new Username("loginorlogout"));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loginEvent.isLoggedIn() && !loginEvent.isNewUser()) {
                    SharedPrefs.putString(ctx, "mobile_login_token", "");
                    //login or register sucess
                    Toast.makeText(ctx, "خوش آمدید", Toast.LENGTH_LONG).show();
                    changeHomePage();
                    mStacks.get(R.id.tab_profile).removeAllElements();

                } else if (!loginEvent.isLoggedIn()) {
                    Toast.makeText(ctx, "شما از حساب کاربری خود خارج شدید", Toast.LENGTH_LONG).show();
                    mStacks.get(R.id.tab_profile).removeAllElements();
                } else if (loginEvent.isLoggedIn() && loginEvent.isNewUser()) {
                    Toast.makeText(ctx, "خوش آمدید", Toast.LENGTH_LONG).show();
                    if (mStacks.get(R.id.tab_profile).size() == 1)
                        mStacks.get(R.id.tab_home).removeAllElements();
                    mStacks.get(R.id.tab_profile).removeAllElements();
                }
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Drops leftover login screens from the home stack, and only when it holds more than one
     * entry. A top LoginFragment is removed alone. A top FragmentLoginMobile is removed together
     * with the entry below it. A top register, forgot-password, mobile-confirmation or
     * update-mobile fragment takes three entries off. For example, [Main, Album, Login, Register]
     * becomes [Main]. Any other top fragment leaves the stack as it is.
     */
    private void changeHomePage() {
        if (mStacks.get(R.id.tab_home).size() > 1) {
            int size = mStacks.get(R.id.tab_home).size();

            Fragment fragment = mStacks.get(R.id.tab_home).get(size - 1);
            if (fragment instanceof LoginFragment) {
                mStacks.get(R.id.tab_home).remove(fragment);
            } else if (fragment instanceof LoginFragment || fragment instanceof FragmentLoginMobile) {
                mStacks.get(R.id.tab_home).remove(fragment);
                mStacks.get(R.id.tab_home).removeElementAt(size - 2);
            } else if (!(fragment instanceof FragmentRegisterOld) && !(fragment instanceof FragmentForgotPassword) && !(fragment instanceof FragmentMobileConfirmation) && !(fragment instanceof FragmentUpdateMobile)) {
                if (fragment instanceof LoginFragment) {
                    mStacks.get(R.id.tab_home).removeElementAt(size - 1);
                    mStacks.get(R.id.tab_home).removeElementAt(size - 2);
                    mStacks.get(R.id.tab_home).removeElementAt(size - 3);
                    mStacks.get(R.id.tab_home).removeElementAt(size - 4);
                }

            } else {
                // Removing by size-1, then size-2, then size-3 always removes the current top, so
                // this branch expects at least three entries.
                mStacks.get(R.id.tab_home).removeElementAt(size - 1);
                mStacks.get(R.id.tab_home).removeElementAt(size - 2);
                mStacks.get(R.id.tab_home).removeElementAt(size - 3);
            }
        }

    }

    /**
     * Registering here and unregistering in onStop means EventBus handlers only fire while the
     * activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        try {
            if (playIntent == null) {
                playIntent = new Intent(this, MusicService.class);
                startMusicPlayerService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards progress to the panel and brings a hidden panel back as collapsed once playback is
     * running.
     */
    @Subscribe
    public void onUpdate(ProgressEvent e) {
        guiPlayer.onProgressUpdated(e);
        if (musicService.getCurrentPlayer().isPlaying() && slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN)
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Forwards a stop event to the now-playing panel; guiPlayer is created in create(), after the
     * service binds.
     */
    @Subscribe
    public void onTrackStopped(TrackMeta event) {
        guiPlayer.onStopped(event);
    }

    /**
     * Forwards a track change to the now-playing panel.
     */
    @Subscribe
    public void onTrackChanged(TrackHolder event) {
        guiPlayer.onTrackChanged(event);
    }

    /**
     * Clears the singleton dialog instances and stops a basket presenter; onBackPressed calls it
     * on every press that the panel does not take.
     */
    private void killDialogObjects() {
        LoginDialog.getInstance(this, null).clearInstance();
        LoadingDialog.getInstance(this).clearInstance();
        VerifyCodeDialog.getInstance(this, null).clearInstance();
        ConfirmRegisterDialog.getInstance(this, null).clearInstance();
        ForgetPasswordDialog.getInstance(this, null).clearInstance();
        RegisterDialog.getInstance(this, null).clearInstance();
        VerifyNumberDialog.getInstance(this, null).clearInstance();
        new BasketPresenter(this).onStop();

    }

    /**
     * A press first collapses an expanded or anchored panel and does nothing else. After that,
     * dialogs are cleared and the tab stacks decide the outcome. Exceptions are printed and the
     * press is dropped.
     */
    @Override
    public void onBackPressed() {
        try {
            if (slidingUpPanelLayout != null && (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
            killDialogObjects();
            // Since && binds tighter than ||, this exits only at the root of the profile tab or at
            // the root of the home tab; System.exit(0) ends the whole process instead of finishing
            // the activity.
            if (mCurrentTab == R.id.tab_profile && mStacks.get(R.id.tab_profile).size() == 1 || mCurrentTab == R.id.tab_home && mStacks.get(R.id.tab_home).size() == 1)
                System.exit(0);
            else if (mCurrentTab == R.id.tab_profile && mStacks.get(R.id.tab_profile).size() == 2) {
                mStacks.get(R.id.tab_profile).removeAllElements();
                getSupportFragmentManager().popBackStack();
                if (!AppUtils.isLoggedIn(ctx)) {
                    LoginFragment loginFragment = new LoginFragment();
                    mStacks.get(mCurrentTab).push(loginFragment);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, loginFragment, "FRAGMENT_LOGIN")
                            .addToBackStack("FRAGMENT_LOGIN").commit();
                } else if (!AppUtils.getProfile(ctx).isPhoneVerified()) {
                    PhoneVerifyFragment unVerifiedPhoneNumberFragment = new PhoneVerifyFragment();
                    mStacks.get(mCurrentTab).push(unVerifiedPhoneNumberFragment);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, unVerifiedPhoneNumberFragment, "FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER")
                            .addToBackStack("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER").commit();
                } else {
                    pushFragments(mCurrentTab, new FragmentProfile(), false, true);
                }
            } else {
                // Other tabs pop their own stack; at a root, the default back behaviour applies.
                if (mStacks.get(mCurrentTab).size() > 1) {
                    popFragments();
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no callbacks; it exists so the phone-state service can be bound and later unbound.
     */
    private ServiceConnection phoneStatusServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * a service connection to bind the main service
     */
    private ServiceConnection musicServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            musicService = ((MusicService.LocalBinder) binder).getService();

            // we have done binding the instance now creation here
            create();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unbinds both services and releases the payment helper. Unbinding the phone-state connection
     * is wrapped separately because Android throws IllegalArgumentException for a connection that
     * was never bound, which happens when that service was already running at start.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unbindService(musicServiceConnection);
            try {
                unbindService(phoneStatusServiceConnection);
            } catch (IllegalArgumentException ignored) {
            }
            musicService = null;

            if (subscriber != null) subscriber.unsubscribe();
            if (mHelper != null) mHelper.dispose();
            mHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When a browser checkout was reported as started, leaving the screen marks that the invoice
     * must be checked on the next onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (checkBrowserStarted) appClosedAfterBrowserOpenned = true;
    }

    @Subscribe
    public void refreshDrawerState(LockCommand command) {
    }


    /**
     * Count 0 shows the toolbar, count 8 removes it, and any other count leaves it unchanged.
     */
    @Subscribe
    public void setToolbarVisibility(Counter counter) {
        try {
            switch (counter.getCount()) {
                case 0:
                    toolbar.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    toolbar.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus handler for a paused track; overloads the lifecycle onPause by parameter type and
     * only forwards to the panel.
     */
    @Subscribe
    public void onPause(TrackCursor event) {
        guiPlayer.onPaused(event);
    }

    /**
     * Forwards a playing event to the now-playing panel.
     */
    @Subscribe
    public void onPlay(TrackState event) {
        guiPlayer.onPlaying(event);
    }

    /**
     * Static, so a started browser checkout stays flagged across activity instances in the same
     * process.
     */
    private static boolean checkBrowserStarted;

    /**
     * Stores the response because its code is the invoice id that onResume checks later.
     */
    @Subscribe
    public void browserStarted(ResponseStatus response) {
        checkBrowserStarted = response.isSuccess();
        messageBrowserStarted = response;
    }

    private ResponseStatus messageBrowserStarted;
    boolean appClosedAfterBrowserOpenned = false;

    /**
     * After a browser checkout, checks the invoice whose id is the stored response code; for
     * example, code 42 is checked as "42". The beforeInvoiceCheck callback clears both flags, so
     * later resumes do not check again. Success sends an analytics event and shows the order
     * confirmation; failure sends an analytics event and shows a short toast.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (appClosedAfterBrowserOpenned) {
            new InvoiceStatusPresenter(new RitmoPlatform(ctx), new InvoiceStatusCallback() {
                @Override
                public void beforeInvoiceCheck() {
                    checkBrowserStarted = false;
                    appClosedAfterBrowserOpenned = false;
                }

                @Override
                public void afterInvoiceCheck(boolean status, InvoiceStatusModel invoiceStatusModel) {
                    if (status) {
                        Analytics.getInstance(ctx).sendEvent("Payment", "CheckOut", "Successful");
                        new BasketPresenter(ctx).showOrderConfirmation(messageBrowserStarted.getCode() + "");
                    } else {
                        Analytics.getInstance(ctx).sendEvent("Payment", "CheckOut", "Unsuccessful");
                        Toast.makeText(ctx, "خرید شما نا موفق بود", Toast.LENGTH_SHORT).show();
                    }
                }
            }).checkInvoice(messageBrowserStarted.getCode() + "");
        }
        try {
            // Updates the panel with the current track when returning while playback is running.
            if (guiPlayer != null && musicService != null && musicService.getCurrentPlayer().getCurrentTrack() != null && musicService.getCurrentPlayer().isPlaying()) {
                guiPlayer.showTrackInfo(musicService.getCurrentPlayer().getCurrentTrack());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a new intent for the running activity in the same way as the one that launched it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLinks(intent);
    }

    // 0 : launch archive  1 : launch album  2 : launch artist  3 : play song  4 : open link
    private void handleDeepLinks(Intent intent) {
        try {
            String action = intent.getAction();
            if (action != null) {
                int type = -1;
                switch (action) {
                    case "luanch_archive":
                        type = 0;
                        break;
                    case "luanch_album":
                        type = 1;
                        break;
                    case "luanch_artist":
                        type = 2;
                        break;
                    case "play_song":
                        type = 3;
                        break;
                    case Intent.ACTION_VIEW:
                        type = 4;
                        break;
                }
                switch (type) {
                    case 0://archive
                        FragmentArchive fragmentArchiveTemp = new FragmentArchive();
                        fragmentArchiveTemp.setCurrentPage(0);
                        changeFragment(fragmentArchiveTemp);
                        break;
                    case 1: //album
                        String albumJson = intent.getStringExtra("album");
                        AlbumModel album = (new Gson()).fromJson(albumJson, AlbumModel.class);
                        FragmentAlbum fragment = new FragmentAlbum();
                        fragment.setAlbum(album);
                        changeFragment(fragment);
                        break;
                    case 2: //artist
                        String artistJson = intent.getStringExtra("artist");
                        ArtistInformation artistInfo = (new Gson()).fromJson(artistJson, ArtistInformation.class);
                        FragmentArtist fragmentArtist = new FragmentArtist();
                        fragmentArtist.setArtistInfo(artistInfo);
                        changeFragment(fragmentArtist);
                        break;
                    case 3: //song
                        String songJson = intent.getStringExtra("song");
                        TrackModel Track = (new Gson()).fromJson(songJson, TrackModel.class);
                        // Replaces the queue with this single track and plays it from the first
                        // position.
                        new PlayerStateProvider()
                                .getCurrentPlayer(this)
                                .clearQueue()
                                .appendTrack(AppUtils.toPlayable(Track))
                                .playAt(0);
                        break;
                    case 4: //link
                        // For view links, the host picks the screen and the suid query parameter
                        // names the item. For example, host album with suid abc opens
                        // FragmentAlbum.newInstance("abc").
                        Uri linkString = intent.getData();
                        if (linkString.getHost().equals("track")) {
                            String newUri = linkString.getQueryParameter("suid");
                            loadTrack(newUri);
                        } else if (linkString.getHost().equals("album")) {
                            String newUri = linkString.getQueryParameter("suid");
                            changeFragment(FragmentAlbum.newInstance(newUri));
                        } else if (linkString.getHost().equals("playlist")) {
                            String newUri = linkString.getQueryParameter("suid");
                            changeFragment(FragmentPlayListTracks.newInstance(newUri, ""));
                        } else if (linkString.getHost().equals("mood")) {
                            String newUri = linkString.getQueryParameter("suid");
                            changeFragment(FragmentMoodsTracks.newInstance(newUri, ""));
                        } else if (linkString.getHost().equals("genre")) {
                            String newUri = linkString.getQueryParameter("suid");
                            changeFragment(FragmentGenreTracks.newInstanceFromName(newUri, ""));
                        } else if (linkString.getHost().equals("purchase")) {
                            // Purchase links open an album screen with the purchase flag when type
                            // is album; any other type loads the track details and, on success,
                            // downloads that track by its suid.
                            String newUri = linkString.getQueryParameter("suid");
                            String prodType = linkString.getQueryParameter("type");
                            if (prodType.equals("album")) {
                                changeFragment(FragmentAlbum.newInstance(newUri, true));
                            } else
                                new TrackDetailPresenter(new RitmoPlatform(ctx), new TrackDetailCallback() {
                                    @Override
                                    public void onTrackDetailLoaded(boolean status, TrackModel trackModel) {
                                        if (status) {
                                            new SongDownloader(ctx, AppUtils.toPlayable(trackModel), null).download(trackModel.getSuid());
                                        }
                                    }
                                }).loadTrackDetail(newUri);
                        } else if (linkString.getHost().equals("music.example")) {
                            // For the site host, the first path segment is the content type and
                            // the second is its id. With fewer than two segments both are empty,
                            // so no content type matches.
                            String type2 = linkString.getPathSegments().size() > 1 ? linkString.getPathSegments().get(0) : "";
                            String newUri = linkString.getPathSegments().size() > 1 ? linkString.getPathSegments().get(1) : "";
                            if (type2.equals("track")) {
                                loadTrack(newUri);
                            } else if (type2.equals("album")) {
                                changeFragment(FragmentAlbum.newInstance(newUri));
                            } else if (type2.equals("playlist")) {
                                changeFragment(FragmentPlayListTracks.newInstance(newUri, ""));
                            } else if (type2.equals("mood")) {
                                changeFragment(FragmentMoodsTracks.newInstance(newUri, ""));
                            } else if (type2.equals("genre")) {
                                changeFragment(FragmentGenreTracks.newInstanceFromName(newUri, ""));
                            } else if ("https".equalsIgnoreCase(linkString.getScheme()) || "http".equalsIgnoreCase(linkString.getScheme())) {
                                Intent i = new Intent(ctx, WebviewActivity.class);
                                i.putExtra("url", String.valueOf(linkString));
                                startActivity(i);
                            }
                        }
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private PaymentHelperCore paymentHelperCore;
    private PaymentHelper mHelper;

    /**
     * The payment helper is offered the result first, and super is only called when the helper
     * does not handle it. This expects mHelper to have been set by the payment setup callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("TAG", "onActivityResult handled by IABUtil.");
        }
    }

    // ........................................... Cafe bazaar .......................................................

    public PaymentHelperCore getPaymentHelperCore() {
        return paymentHelperCore;
    }

    private CafeBazaarPayment cafeBazaarPayment;

    /**
     * An existing payment object has endAsync called on it and is handed straight to the listener.
     * Otherwise a new one is created, and its setup callback stores mHelper before passing the
     * object on to the caller's listener.
     */
    public void getCafeBazaarPayment(Context context, final CafeBazaarPayment.CafeBazaarSetupFinishListener listener) {
        if (this.cafeBazaarPayment != null) {
            this.cafeBazaarPayment.endAsync();
            listener.onCafeBazaarSetupFinishListener(this.cafeBazaarPayment);
        } else {
            this.cafeBazaarPayment = new CafeBazaarPayment(context, new CafeBazaarPayment.CafeBazaarSetupFinishListener() {
                @Override
                public void onCafeBazaarSetupFinishListener(CafeBazaarPayment cafeBazaarPayment) {
                    mHelper = cafeBazaarPayment.getmHelper();
                    listener.onCafeBazaarSetupFinishListener(cafeBazaarPayment);

                }
            });
        }

    }

    public Action getJobOnRequestPermission() {
        return JobOnRequestPermission;
    }

    public void setJobOnRequestPermission(Action jobOnRequestPermission) {
        JobOnRequestPermission = jobOnRequestPermission;
    }

    /**
     * Writes the title into the toolbar's own TextView rather than the action bar title, which
     * create() sets to empty.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView textView = (TextView) findViewById(R.id.txtToolbarTitle);
        textView.setText(title);
    }

    /**
     * Loads the track details for the suid, then replaces the queue with that track and plays it.
     * A failed load or a null model is ignored.
     */
    private void loadTrack(String suid) {
        new TrackDetailPresenter(new RitmoPlatform(this), new TrackDetailCallback() {
            @Override
            public void onTrackDetailLoaded(boolean status, TrackModel trackModel) {
                if (!status || trackModel == null) return;
                new PlayerStateProvider()
                        .getCurrentPlayer(MainActivity.this)
                        .clearQueue()
                        .appendTrack(AppUtils.toPlayable(trackModel))
                        .playAt(0);
            }
        }).loadTrackDetail(suid);
    }
}
