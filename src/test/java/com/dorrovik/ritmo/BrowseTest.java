/*
 * Drives the main screen from the home tab's rows into genre, mood, featured playlist, album and
 * artist pages, and checks that taps fill the music service's current player with the expected
 * queue and track. Each test starts its own screen through start, which keeps the controller in
 * main so that closeMainAndLogOut can destroy it and clear the token. loggedIn stores a profile
 * and a token issued by the backend before a screen starts when a test needs a user. Helpers poll
 * the main looper through idleUntil because answers come from network threads, and tap waits for a
 * text before climbing to the nearest view that takes clicks. Likes and purchases are checked
 * again on a second screen, since the backend keeps them.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.utils.widgets.common.LikeButton;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullAlbum;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.LoginFragment;
import unnamed.PlaybackController;
import unnamed.UserProfile;

public class BrowseTest extends AppTestBase {

    /**
     * The screen the running test started; tests that restart destroy the old one themselves and
     * reassign this field, so the cleanup only ever destroys the newest.
     */
    private ActivityController<BindsOnce> main;

    /**
     * The bus outlives a test: a main screen that an earlier test left running would take the
     * fragments that this test's screens post. A new default bus leaves such screens behind.
     */
    @Before
    public void freshBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void closeMainAndLogOut() {
        // JUnit makes a new instance for each test, so this is null when a test failed before it
        // started a screen.
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Clearing the token keeps a logged-in test's user out of the requests of whatever runs
        // next.
        AppUtils.setToken(RuntimeEnvironment.getApplication(), "");
    }

    /** The state a login leaves: the user's token and profile stored; returns the token. */
    private static String loggedIn(String phone) {
        UserProfile profile = new UserProfile();
        profile.setMobile(phone);
        profile.setPhoneVerified(true);
        AppUtils.setProfile(RuntimeEnvironment.getApplication(), profile);
        // The backend issues a token for the phone; the same token goes into the Authorization
        // header of the test's own requests.
        String token = backend.login(phone);
        AppUtils.setToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    private MainActivity start(Intent intent) {
        // setup runs create, start, resume and visible; BindsOnce keeps the player from being
        // bound twice.
        main = Robolectric.buildActivity(BindsOnce.class, intent).setup();
        MainActivity activity = main.get();
        // getMusicService stays null until the bind callback has run on the main looper.
        idleUntil("the music service", () -> activity.getMusicService() != null);
        return activity;
    }

    /** The home tab once its rows have come from the stand-in. */
    private MainActivity home() {
        MainActivity activity = start(null);
        // The latest album's title in the new-albums list shows only once the home answer has been
        // applied; openAlbum taps this same text later.
        idleUntil("the home rows", () -> shown(activity, R.id.lstNewAlbums, "آینه") != null);
        return activity;
    }

    /** The view showing the text under the view with the id, or null while there is none. */
    private static TextView shown(MainActivity activity, int rootId, String text) {
        // findViewById returns null until a page with that id is inflated, so a poll keeps waiting
        // instead of throwing.
        View root = activity.findViewById(rootId);
        return root == null ? null : findText(root, text);
    }

    /** Clicks the row (or the nearest clickable around it) showing the text, once it shows. */
    private static void tap(MainActivity activity, int rootId, String text) {
        idleUntil(text, () -> shown(activity, rootId, text) != null);
        // Found a second time, because the lambda's result is not kept.
        View v = shown(activity, rootId, text);
        // A row's text is often a plain view inside a clickable item; climbing parents reaches the
        // view that holds the listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static PlaybackController player(MainActivity activity) {
        // The current player comes from the service bound when the screen started.
        return activity.getMusicService().getCurrentPlayer();
    }

    private static void waitForRows(MainActivity activity, int count) {
        idleUntil(count + " rows", () -> {
            ListView list = (ListView) activity.findViewById(R.id.lst);
            // The count must match exactly: waitForRows(activity, 6) ends only when the list shows
            // six rows, not on fewer.
            return list.getAdapter() != null && list.getAdapter().getCount() == count;
        });
    }

    @Test
    public void genreListOpensAGenreWhoseTrackPlays() {
        MainActivity activity = home();
        // Show-all opens the genre list in the shared list view R.id.lst, the same view its tracks
        // later fill.
        activity.findViewById(R.id.tvGenresShowAll).performClick();
        tap(activity, R.id.lst, "پاپ");
        // Waiting for all six rows first matches the queue size of six asserted after the tap.
        waitForRows(activity, 6);
        tap(activity, R.id.lst, "پنجره");
        // The tapped row's list becomes the queue and the tapped track, tr-3002, becomes the
        // current one.
        assertEquals(6, player(activity).getQueue().size());
        assertEquals("tr-3002", player(activity).getCurrentTrack().getName());
    }

    @Test
    public void moodListOpensAMoodWhoseTrackPlays() {
        MainActivity activity = home();
        activity.findViewById(R.id.tvMoodsShowAll).performClick();
        tap(activity, R.id.lst, "غمگین");
        // No row count is awaited here; tap only waits until the row's text shows.
        tap(activity, R.id.lst, "ماه");
        assertEquals(4, player(activity).getQueue().size());
        assertEquals("tr-3006", player(activity).getCurrentTrack().getName());
    }

    @Test
    public void featuredPlaylistPagesItsTracksAndPlaysOne() {
        MainActivity activity = home();
        activity.findViewById(R.id.rlFeaturedPlayListFirst).performClick();
        // Seven rows, the same number the queue is expected to hold after the tap.
        waitForRows(activity, 7);
        tap(activity, R.id.lst, "خیابان");
        assertEquals(7, player(activity).getQueue().size());
        assertEquals("tr-3005", player(activity).getCurrentTrack().getName());
    }

    /** Opens the latest album, which costs 3000 and holds two tracks. */
    private static void openAlbum(MainActivity activity) {
        tap(activity, R.id.lstNewAlbums, "آینه");
        // A track title under llTracks means the album's track answer has arrived.
        idleUntil("the album's tracks", () -> shown(activity, R.id.llTracks, "سایه") != null);
        // The album's detail comes in its own answer; the like and share buttons act on it.
        idleUntil("the album's detail", () -> ((TextView) activity.findViewById(R.id.txtPrice)).length() > 0);
    }

    @Test
    public void albumShowsItsTracksPriceAndRelatedAlbumsAndPlaysAll() {
        MainActivity activity = home();
        openAlbum(activity);
        // The price text comes from the album's detail answer, with its currency appended.
        idleUntil("the price", () -> "3000 Toman".contentEquals(((TextView) activity.findViewById(R.id.txtPrice)).getText()));
        idleUntil("the other albums", () -> shown(activity, R.id.llOtherAlbums, "باران") != null);
        // Exactly four similar albums must have been added as children.
        idleUntil("the similar albums", () -> ((ViewGroup) activity.findViewById(R.id.llSimilarAlbums)).getChildCount() == 4);
        // Play-all queues both of the album's tracks and starts tr-3011.
        activity.findViewById(R.id.play).performClick();
        assertEquals(2, player(activity).getQueue().size());
        assertEquals("tr-3011", player(activity).getCurrentTrack().getName());

        View scroll = activity.findViewById(R.id.scMain);
        // Scrolled 100 px down.
        scroll.scrollTo(0, 100);
        // What the window's draw pass does after a scroll; Robolectric doesn't draw.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The header moves up one to one with the scroll: a scroll of 100 gives a translation of
        // -100, with no tolerance.
        assertEquals(-100, activity.findViewById(R.id.header).getTranslationY(), 0);

        // The artist name in the header opens the artist page, known by its bio text.
        activity.findViewById(R.id.header).findViewById(R.id.tvArtistName).performClick();
        idleUntil("the artist", () -> shown(activity, R.id.container, "خواننده پاپ") != null);
    }

    @Test
    public void boughtAlbumShowsListenInsteadOfItsPrice() throws IOException {
        backend.addUser("09127770001", "secret123", null, true);
        // A balance of 3000 covers the album's price of 3000 exactly.
        backend.setBalance("09127770001", 3000);
        String token = loggedIn("09127770001");
        // Bought as the payment screens buy: an order paid from the wallet.
        HttpURLConnection order = (HttpURLConnection) new URL(backend.baseUrl() + "/v1.2/payments/orders/").openConnection();
        order.setRequestMethod("POST");
        order.setRequestProperty("Authorization", "Bearer " + token);
        order.setDoOutput(true);
        // al-2005 is the album openAlbum opens, the same id the share test expects in its link.
        order.getOutputStream().write("{\"order_items\":[{\"item_uid\":\"al-2005\",\"item_type\":\"album\"}]}".getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the order and waits for the reply; the test goes on only when it
        // succeeded.
        assertEquals(200, order.getResponseCode());
        // Started after the purchase, so the album page loads with the album already bought.
        MainActivity activity = home();
        openAlbum(activity);
        idleUntil("the listen label", () -> "Listen".contentEquals(((TextView) activity.findViewById(R.id.txtPrice)).getText()));
    }

    @Test
    public void missingAlbumSaysSo() {
        // A link to an album id the backend does not have; the test waits for the app's not-found
        // toast.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://album?suid=al-9999")));
        idleUntil("the toast", () -> "هیچ نوایی یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void artistShowsBioTracksAlbumsAppearancesAndSimilarArtists() {
        MainActivity activity = home();
        tap(activity, R.id.lstArtists, "سارا نیکو");
        idleUntil("the bio", () -> shown(activity, R.id.container, "خواننده پاپ") != null);
        // Asserted without waiting, so the six track rows must arrive with the same answer as the
        // bio.
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.llTracks)).getChildCount());
        idleUntil("the albums", () -> shown(activity, R.id.rvAlbums, "آینه") != null);
        String similar = ((TextView) activity.findViewById(R.id.tvSameArtistsText)).getText().toString();
        // Similar artists are shown as one text, their names joined by " - ".
        assertEquals("بهرام رها - گروه آوا - نیما دریا", similar);
        activity.findViewById(R.id.llPlay).performClick();
        assertEquals(6, player(activity).getQueue().size());
        assertEquals("tr-3001", player(activity).getCurrentTrack().getName());
        // llFeat lists tracks the artist appears on; tapping one opens the album it belongs to.
        tap(activity, R.id.llFeat, "چراغ");
        idleUntil("the album it appears on", () -> shown(activity, R.id.container, "شب‌های تهران") != null);
    }

    @Test
    public void anArtistWithNoPersianNameGoesByTheEnglishOne() {
        // The backend is static and shared by every test class, so the finally block puts the
        // Persian name back.
        backend.setArtistNameFa("ar-1004", null);
        try {
            MainActivity activity = home();
            tap(activity, R.id.lstArtists, "سارا نیکو");
            // With no Persian name, the third similar artist falls back to the English name.
            idleUntil("the similar artists", () -> shown(activity, R.id.container, "بهرام رها - گروه آوا - Nima Darya") != null);
            TextView similar = (TextView) activity.findViewById(R.id.tvSameArtistsText);
            ((Spanned) similar.getText()).getSpans(0, similar.length(), ClickableSpan.class)[2].onClick(similar);
            idleUntil("his page", () -> shown(activity, R.id.container, "Nima Darya") != null);
            assertEquals(2, ((ViewGroup) activity.findViewById(R.id.llTracks)).getChildCount());
            activity.findViewById(R.id.llShare).performClick();
            // Share starts a chooser that wraps the ACTION_SEND intent; its text uses the English
            // name and the backend's share URL.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Works of Nima Darya - listen on Naqare " + backend.baseUrl() + "/share/artist/ar-1004", send.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            backend.setArtistNameFa("ar-1004", "نیما دریا");
        }
    }

    @Test
    public void anArtistThatFailsToLoadOpensNoPage() {
        MainActivity activity = home();
        // nothing listens there
        AppConfig.Defaults.baseUrl = "http://127.0.0.1:1/";
        tap(activity, R.id.lstArtists, "سارا نیکو");
        // The loading dialog that the tap shows; its closing marks the end of the failed load.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil("the failed load", () -> !loading.isShowing());
        // The failed load leaves the previous page in the container rather than an artist page.
        assertFalse(shown(activity) instanceof FragmentArtist);
    }

    @Test
    public void trackLinkPlaysTheTrackFoundBySuidWhoseLikeButtonFindsItByIdAndLikesIt() {
        loggedIn("09120000001");
        // A track link by suid; the player queues only that track.
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://track?suid=tr-3009")));
        idleUntil("the track", () -> player(activity).getQueue().size() == 1);
        assertEquals("tr-3009", player(activity).getCurrentTrack().getName());
        LikeButton like = (LikeButton) activity.findViewById(R.id.likeBig);
        // The like button's content id, 209, comes from a second lookup of the track's details;
        // the button is enabled once those have loaded.
        idleUntil("the track's details by id", () -> like.getContentId() == 209 && like.isEnabled());
        like.performClick();
        // A red label marks the track as liked.
        idleUntil("the like", () -> like.getCurrentTextColor() == Color.RED);

        // played again, the track shows the like that the server keeps
        main.pause().stop().destroy();
        // main now holds the second screen, so the cleanup destroys it.
        MainActivity again = start(new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://track?suid=tr-3009")));
        LikeButton likeAgain = (LikeButton) again.findViewById(R.id.likeBig);
        idleUntil("the track's details", () -> likeAgain.getContentId() == 209 && likeAgain.isEnabled());
        // Checked as soon as the details load: the liked state comes with them from the server.
        assertEquals(Color.RED, likeAgain.getCurrentTextColor());
    }

    /** The album's like control shows its label red while liked. */
    private static boolean liked(View like) {
        // Child 1 of the album's like control is its label.
        return ((TextView) ((LikeFullAlbum) like).getChildAt(1)).getCurrentTextColor() == Color.RED;
    }

    @Test
    public void likedAlbumStaysLikedWhenOpenedAgainUntilUnliked() {
        loggedIn("09120000001");
        MainActivity activity = home();
        openAlbum(activity);
        activity.findViewById(R.id.like).performClick();
        idleUntil("the like", () -> liked(activity.findViewById(R.id.like)));
        // The first screen is gone before the second starts, so only the server can carry the like
        // over.
        main.pause().stop().destroy();
        MainActivity again = home();
        openAlbum(again);
        idleUntil("the like from the server", () -> liked(again.findViewById(R.id.like)));
        again.findViewById(R.id.like).performClick();
        idleUntil("the unlike", () -> !liked(again.findViewById(R.id.like)));
    }

    @Test
    public void loggedOutLikeOpensLoginInstead() {
        MainActivity activity = home();
        openAlbum(activity);
        View like = activity.findViewById(R.id.like);
        like.performClick();
        // The login screen lands on top of the home tab's stack, and the like is left unset.
        idleUntil("the login screen", () -> activity.mStacks.get(R.id.tab_home).peek() instanceof LoginFragment);
        assertFalse(liked(like));
    }

    @Test
    public void albumShareSendsItsLink() {
        MainActivity activity = home();
        openAlbum(activity);
        activity.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent that carries the shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Album آینه - listen on Naqare " + backend.baseUrl() + "/share/album/al-2005", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
