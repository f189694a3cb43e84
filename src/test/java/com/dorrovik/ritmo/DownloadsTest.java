/*
 * Robolectric tests that download songs, list them in the my-music tabs and play them, all as one
 * logged-in user against the backend that AppTestBase supplies. Before each test, logIn takes a
 * fresh token for that user and stores it with a verified profile. After each test, logOut undoes
 * this and empties the static shopping cart and the map of active downloads, so no test sees
 * another's state. The tests click through MainActivity and poll with idleUntil for work that runs
 * on other threads. rowOf and page find rows by their visible text and archive pages by fragment
 * type. store, buy and downloading set up or read state directly, without the screens.
 */
package com.dorrovik.ritmo;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.fragment.archive.FragmentBoughtAlbum;
import com.dorrovik.ritmo.fragment.archive.FragmentBoughtTrack;
import com.dorrovik.ritmo.fragment.archive.FragmentDownloaded;
import com.dorrovik.ritmo.fragment.archive.FragmentDownloading;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppUtils;
import unnamed.DataStore;
import unnamed.PlayableTrack;
import unnamed.PlayerStateProvider;
import unnamed.ShoppingCart;
import unnamed.SongDownloader;
import unnamed.TrackSource;
import unnamed.UserProfile;

/** Downloads and my music, logged in. */
public class DownloadsTest extends AppTestBase {

    /** A user of these tests alone, so that what they buy stays theirs. */
    private static final String PHONE = "09121110015";
    /**
     * The Robolectric application: login state goes into it through AppUtils, and storage
     * permission is granted on its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set anew by logIn before every test; buy sends it as the bearer token, so purchases land on
     * this user.
     */
    private String token;

    /**
     * Runs once for the class, so all tests share the one account and whatever it owns on the
     * backend.
     */
    @BeforeClass
    public static void addUser() {
        backend.addUser(PHONE, "secret15", null, true);
    }

    @Before
    public void logIn() {
        // Each test logs in again, because logOut cleared the token and profile after the last
        // one.
        token = backend.login(PHONE);
        AppUtils.setToken(app, token);
        // A profile with the number set and marked verified; the last test shows that an empty
        // profile ends the session when the screen resumes.
        UserProfile profile = new UserProfile();
        profile.setMobile(PHONE);
        profile.setPhoneVerified(true);
        AppUtils.setProfile(app, profile);
    }

    @After
    public void logOut() {
        // Undone here as well as inside the pause test, so an assertion failing mid-test cannot
        // leave downloads held for the next test.
        backend.holdDownloads(false);
        AppUtils.setToken(app, "");
        AppUtils.setProfile(app, null);
        // The cart and the downloads map are static, so leftovers would carry into the next test.
        ShoppingCart.getInstance().clear();
        SongDownloader.activeDownloads.clear();
    }

    @Test
    public void freeTrackDownloadsIntoMyMusicAndStaysAfterRestart() {
        MainActivity activity = startMain();
        View singles = activity.findViewById(R.id.lstSingleTracksAlbums);
        // The list loads from the network, so the row is waited for before it is clicked.
        idleUntil("the free single", () -> findText(singles, "دریا") != null);
        rowOf(singles, "دریا").findViewById(R.id.download).performClick();
        // The first download asks for storage permission, and nothing is written until it is
        // granted.
        idleUntil("the storage permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        // Robolectric does not answer a permission request on its own: the permission is granted
        // on the shadow, then the result is handed to the activity by hand with request code 1.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Done once the song is saved for this owner; the file's name is the title followed by the
        // track id, 210.
        idleUntil("the stored song", () -> DataStore.getInstance().querySongsByOwner(PHONE).size() == 1);
        File song = new File(Environment.getExternalStorageDirectory(), "ritmo/songs/دریا-210.mp3");
        assertTrue(song.length() > 0);

        // downloading it again opens my music instead
        rowOf(singles, "دریا").findViewById(R.id.download).performClick();
        idleUntil("my music", () -> page(activity, FragmentDownloaded.class) != null
                && findText(page(activity, FragmentDownloaded.class), "دریا") != null);

        // Running the application's onCreate again, then starting a new activity, acts as a
        // restart: my music must now come from the local store.
        app.onCreate();
        MainActivity again = startMain();
        again.findViewById(R.id.tab_my_music).performClick();
        idleUntil("the song after the restart", () -> page(again, FragmentDownloaded.class) != null
                && findText(page(again, FragmentDownloaded.class), "دریا") != null);
        // Without media info for this path, ShadowMediaPlayer cannot prepare the file; it is given
        // a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        rowOf(page(again, FragmentDownloaded.class).findViewById(R.id.lst), "دریا").performClick();
        // Tapping the row queues only this song, as a local track whose lyrics field holds the
        // file path, as the asserts check.
        List<PlayableTrack> queue = new PlayerStateProvider().getRegularPlayer(again).getQueue();
        assertEquals(1, queue.size());
        assertEquals(TrackSource.LOCAL, queue.get(0).getType());
        assertEquals(song.getPath(), queue.get(0).getLyrics());
    }

    @Test
    public void refusedDownloadsGoToBuyingOrNotFound() {
        // Granted in advance, so the download starts without a permission request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        ActivityController<BindsOnce> main = startController();
        // A purchase link for a track this user has not bought; the cart records the track's
        // numeric id, 207, not its suid.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://purchase?type=track&suid=tr-3007")));
        // the payment flow opens: this user has no credit, so it offers a top-up
        idleUntil("the purchase", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("207", ShoppingCart.getInstance().getTrackIds()[0]);
        assertFalse(backend.purchases(PHONE).contains("track:tr-3007"));

        // A track the backend does not know, built from JSON with only the fields the conversion
        // needs.
        TrackModel gone = new Gson().fromJson("{\"id\":299,\"suid\":\"tr-gone\",\"name_fa\":\"x\",\"album_info\":{}}", TrackModel.class);
        new SongDownloader(main.get(), AppUtils.toPlayable(gone), null).download("tr-gone");
        idleUntil("not found", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The not-found message is searched for in the latest dialog's views, not only its
            // title.
            return dialog.isShowing() && findText(dialog.getWindow().getDecorView(), app.getString(R.string.song_not_found)) != null;
        });
        // The missing track was not put in the cart; it still holds only track 207.
        assertEquals(1, ShoppingCart.getInstance().getTrackIds().length);
    }

    @Test
    public void downloadsUnderWayPauseResumeAndCancel() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Downloads are held open on the backend, so both stay partial and can be paused or
        // deleted in the middle.
        backend.holdDownloads(true);
        ActivityController<BindsOnce> main = startController();
        MainActivity activity = main.get();
        File first = new File(Environment.getExternalStorageDirectory(), "ritmo/songs/نوا-208.mp3");
        File second = new File(Environment.getExternalStorageDirectory(), "ritmo/songs/سه‌تار-209.mp3");
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://purchase?type=track&suid=tr-3008")));
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://purchase?type=track&suid=tr-3009")));
        // Both partial files exist, and both map entries (ids 208 and 209) report DOWNLOADING.
        idleUntil("two downloads under way", () -> first.exists() && second.exists() && downloading(208) && downloading(209));

        activity.findViewById(R.id.tab_my_music).performClick();
        idleUntil("the downloading tab", () -> page(activity, FragmentDownloading.class) != null
                && findText(page(activity, FragmentDownloading.class), "سه‌تار") != null);
        ListView list = page(activity, FragmentDownloading.class).findViewById(R.id.lst);
        // Cancel pauses the first download: its entry stays in the map but no longer downloads.
        // Delete drops the second entry altogether.
        rowOf(list, "نوا").findViewById(R.id.btnCancel).performClick();
        rowOf(list, "سه‌تار").findViewById(R.id.btnDelete).performClick();
        assertFalse(SongDownloader.activeDownloads.get(208).isDownloading());
        assertNull(SongDownloader.activeDownloads.get(209));
        // Once held downloads are released, both partial files are expected to vanish: the paused
        // one as well as the deleted one.
        backend.holdDownloads(false);
        idleUntil("the partial files to go", () -> !first.exists() && !second.exists());

        // The same cancel button now resumes the paused download, which runs to the end. The
        // deleted one stays gone.
        rowOf(list, "نوا").findViewById(R.id.btnCancel).performClick();
        idleUntil("the resumed song", () -> DataStore.getInstance().querySongsByOwner(PHONE).size() == 1);
        assertEquals("tr-3008", DataStore.getInstance().querySongsByOwner(PHONE).get(0).getName());
        assertTrue(first.exists());
        assertFalse(second.exists());
    }

    @Test
    public void boughtTabsListWhatTheUserBoughtPageByPage() throws IOException {
        // Enough for six tracks and an album, so no purchase below is refused for lack of balance.
        backend.setBalance(PHONE, 100000);
        for (String suid : new String[]{"tr-3001", "tr-3002", "tr-3003", "tr-3004", "tr-3005", "tr-3006"}) {
            buy("track", suid);
        }
        buy("album", "al-2005");
        MainActivity activity = startMain();
        activity.findViewById(R.id.tab_my_music).performClick();
        // The count can reach six before every row has a view, so the next wait looks for a row's
        // text as well.
        idleUntil("the bought tracks", () -> page(activity, FragmentBoughtTrack.class) != null
                && ((ListView) page(activity, FragmentBoughtTrack.class).findViewById(R.id.lst)).getCount() == 6);
        ListView tracks = page(activity, FragmentBoughtTrack.class).findViewById(R.id.lst);
        idleUntil("the last bought track", () -> findText(tracks, "ماه") != null);
        // Tapping one row queues all six bought tracks in list order; tr-3002 is the second.
        rowOf(tracks, "پنجره").performClick();
        List<PlayableTrack> queue = new PlayerStateProvider().getRegularPlayer(activity).getQueue();
        assertEquals(6, queue.size());
        assertEquals("tr-3002", queue.get(1).getName());

        idleUntil("the bought album", () -> page(activity, FragmentBoughtAlbum.class) != null
                && findText(page(activity, FragmentBoughtAlbum.class), "آینه") != null);
        rowOf(page(activity, FragmentBoughtAlbum.class).findViewById(R.id.lst), "آینه").performClick();
        idleUntil("the album", () -> shown(activity) instanceof FragmentAlbum);
    }

    @Test
    public void myMusicListsThisUsersSongsWithFilesAndDropsAnInvalidProfile() throws IOException {
        // Three stored songs: this user's with a file, this user's without one, and another
        // owner's with a file; only the first is listed.
        store(208, "tr-3008", "نوا", PHONE, true);
        store(209, "tr-3009", "سه‌تار", PHONE, false);
        store(210, "tr-3010", "دریا", "09121110016", true);
        ActivityController<BindsOnce> main = startController();
        main.get().findViewById(R.id.tab_my_music).performClick();
        idleUntil("the downloaded song", () -> page(main.get(), FragmentDownloaded.class) != null
                && findText(page(main.get(), FragmentDownloaded.class), "نوا") != null);
        assertEquals(1, ((ListView) page(main.get(), FragmentDownloaded.class).findViewById(R.id.lst)).getCount());

        // A profile without a verified number; the pause and resume that follow are enough for the
        // app to log the user out.
        AppUtils.setProfile(app, new UserProfile());
        main.pause().resume();
        assertFalse(AppUtils.isLoggedIn(app));
    }

    /** A song in the local store as a download leaves it, with its file or without. */
    private static void store(long id, String suid, String name, String owner, boolean withFile) throws IOException {
        // The JSON carries only id, suid, Persian name and an empty album_info, which is as much
        // as the conversion to a playable track is given here.
        PlayableTrack song = AppUtils.toPlayable(new Gson().fromJson(
                "{\"id\":" + id + ",\"suid\":\"" + suid + "\",\"name_fa\":\"" + name + "\",\"album_info\":{}}", TrackModel.class));
        // writeTitle stores the owner that querySongsByOwner and the my-music list filter by, as
        // the test above relies on.
        song.writeTitle(owner);
        DataStore.getInstance().saveSong(song);
        if (withFile) {
            // createNewFile returns false if the file already exists, so a file left over from an
            // earlier run fails here instead of passing silently.
            assertTrue(new File(AppUtils.getSongFilePath(song)).createNewFile());
        }
    }

    private static boolean downloading(int id) {
        // A missing id yields false rather than an exception, which lets idleUntil poll before the
        // download is registered.
        SongDownloader download = SongDownloader.activeDownloads.get(id);
        return download != null && download.getStatus() == SongDownloader.DownloadStatus.DOWNLOADING;
    }

    private static ActivityController<BindsOnce> startController() {
        // setup takes the activity through create, start and resume; the tests also wait for the
        // music service, which binds later.
        ActivityController<BindsOnce> main = Robolectric.buildActivity(BindsOnce.class).setup();
        idleUntil("the music service", () -> main.get().getMusicService() != null);
        return main;
    }

    /** The page of my music that the fragment of this type shows, once it has its view. */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        Fragment shown = shown(activity);
        // Returns null until the my-music screen is on top, and callers keep polling with
        // idleUntil until it is.
        if (!(shown instanceof FragmentArchive)) {
            return null;
        }
        for (Fragment page : shown.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                // Null while the page has not yet built its view, which the callers also poll
                // through.
                return page.getView();
            }
        }
        return null;
    }

    /** The row of a list that shows the text. */
    private static View rowOf(View list, String text) {
        // Only direct children are searched, and a ListView has children only for rows it has laid
        // out, so a row off screen ends in the AssertionError.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (findText(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Buys through the stand-in's API, as an order from the app would. */
    private void buy(String type, String suid) throws IOException {
        // The same order endpoint the app uses, called straight from the test so the purchases
        // exist before any screen opens.
        HttpURLConnection order = (HttpURLConnection) new URL(backend.baseUrl() + "/v1.2/payments/orders/").openConnection();
        order.setRequestMethod("POST");
        order.setRequestProperty("Authorization", "Bearer " + token);
        order.setDoOutput(true);
        // The body is written and closed before getResponseCode, which sends the request and reads
        // the reply.
        try (OutputStream body = order.getOutputStream()) {
            body.write(("{\"order_items\":[{\"item_uid\":\"" + suid + "\",\"item_type\":\"" + type + "\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, order.getResponseCode());
    }
}
