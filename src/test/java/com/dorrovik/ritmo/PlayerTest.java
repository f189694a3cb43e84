/*
 * Drives the app's player through Robolectric: most tests start the main screen, tap a featured
 * track on the home tab, and then check the playback controller, the views, the foreground
 * notification or what the backend received. The @Before hook makes every shadow media player
 * report a length of trackMs and records in played each data source it is given, so tests count
 * loads and compare sources to follow moves through the queue. Work that completes asynchronously
 * is awaited with idleUntil on a condition rather than asserted at once. The @After hook clears
 * the token, profile, shuffle and repeat settings so the next test starts logged out with default
 * modes.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlaying;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppUtils;
import unnamed.PlayableTrack;
import unnamed.PlaybackController;
import unnamed.PlaybackState;
import unnamed.PlayerStateProvider;
import unnamed.RepeatMode;
import unnamed.RitporterClient;
import unnamed.SharedPrefs;
import unnamed.TrackSource;
import unnamed.UserProfile;

public class PlayerTest extends AppTestBase {

    /** What the player was handed to play, in order; every source lasts trackMs. */
    private final List<DataSource> played = new ArrayList<>();
    /**
     * Read each time a source is prepared, so a test must set it before playFeatured; the default
     * of 1000 lets tracks end quickly, which the queue test relies on to reach the end of the
     * queue.
     */
    private int trackMs = 1000;

    @Before
    public void media() {
        // The provider runs once per data source the shadow player loads, so played.size() counts
        // loads, including replays of the same track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // A duration of trackMs and a preparation delay of 0, so preparing completes without
            // any simulated wait.
            return new ShadowMediaPlayer.MediaInfo(trackMs, 0);
        });
    }

    /** The app keeps the session and these settings in static fields, which outlive a test. */
    @After
    public void logOutAndReset() {
        AppUtils.setToken(RuntimeEnvironment.getApplication(), "");
        AppUtils.setProfile(RuntimeEnvironment.getApplication(), null);
        // The shuffle flag and all three repeat flags are written as false rather than removed,
        // which leaves repeat off and shuffle off for the next test.
        for (String key : new String[] {"SHUFFLE_MODE", "repeat_off", "repeat_one", "repeat_all"}) {
            SharedPrefs.putBoolean(RuntimeEnvironment.getApplication(), key, false);
        }
    }

    /** Starts the main screen and taps the home tab's featured track at index row. */
    private MainActivity playFeatured(int row) {
        MainActivity activity = startMain();
        // Waits for exactly three rows, because the tests tap rows 0 to 2 and a queue of three is
        // asserted later.
        idleUntil("the featured tracks", () -> {
            LinearLayout rows = (LinearLayout) activity.findViewById(R.id.llSinglTracks);
            return rows != null && rows.getChildCount() == 3;
        });
        ((LinearLayout) activity.findViewById(R.id.llSinglTracks)).getChildAt(row).performClick();
        // Returns only once the controller reports playing, so callers can read the queue and
        // index straight away.
        idleUntil("the track to play", () -> player(activity).isPlaying());
        return activity;
    }

    private static PlaybackController player(MainActivity activity) {
        // Looked up on every call, so it reflects whichever controller the service holds at that
        // moment.
        return activity.getMusicService().getCurrentPlayer();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private DataSource media(String kind, String suid) {
        // Builds the source a server link should resolve to; for example media("sample",
        // "tr-3001") gives the base URL followed by "/media/sample/tr-3001.wav", which is compared
        // to entries of played.
        return DataSource.toDataSource(backend.baseUrl() + "/media/" + kind + "/" + suid + ".wav");
    }

    @Test
    public void aTappedTrackPlaysInNowPlaying() {
        // A 60 second track lets the seek to 30000 land mid-track and lets the progress bar's
        // maximum be checked against a known length.
        trackMs = 60000;
        MainActivity activity = playFeatured(0);
        PlaybackController player = player(activity);
        // Tapping one featured track queues all three featured tracks.
        assertEquals(3, player.getQueue().size());
        assertEquals("باران", text(activity, R.id.songNameLittle));
        assertEquals("سارا نیکو", text(activity, R.id.artistNameLittle));
        SeekBar seek = (SeekBar) activity.findViewById(R.id.seekBarBig);
        idleUntil("the progress", () -> seek.getMax() == 60000);
        Notification notification = shadowOf(activity.getMusicService()).getLastForegroundNotification();
        assertEquals("باران", notification.extras.getString(Notification.EXTRA_TITLE));

        idleUntil("the like button", () -> activity.findViewById(R.id.likeBig).isEnabled());
        // The first item of the more menu's popup list starts a chooser; its wrapped EXTRA_INTENT
        // carries the share text, which must name the track.
        activity.findViewById(R.id.moreBig).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 0, 0);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("باران"));

        // Pauses with the mini-player button and resumes with the big one; both take effect at
        // once, with no idling.
        activity.findViewById(R.id.btnPlayLittle).performClick();
        assertFalse(player.isPlaying());
        assertEquals(PlaybackState.PAUSE_STATE, player.getState());
        activity.findViewById(R.id.playBig).performClick();
        assertTrue(player.isPlaying());

        // Setting the progress alone does not seek; the listener's onStopTrackingTouch is called
        // by hand because no touch happens, and the elapsed text is then awaited until it ends in
        // a colon, a space and a seconds value from 30 to 39.
        seek.setProgress(30000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        idleUntil("the seek", () -> text(activity, R.id.elapsedTime).matches(".*: 3\\d"));

        // The now playing screen's pager has one page per queued track, so it must hold 3.
        activity.findViewById(R.id.playList).performClick();
        idleUntil("the now playing screen", () -> shown(activity) instanceof FragmentNowPlaying
                && activity.findViewById(R.id.pager) != null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // the notification's next action
        activity.getMusicService().onStartCommand(
                shadowOf(notification.actions[2].actionIntent).getSavedIntent(), 0, 1);
        // Saved intent of notification action 2, passed to onStartCommand, moves playback to index
        // 1 and the pager follows.
        idleUntil("the second track", () -> player.isPlaying() && pager.getCurrentItem() == 1);
        assertEquals("چراغ", text(activity, R.id.songNameBig));
        // the play button plays the page shown
        pager.setCurrentItem(2);
        // With the pager moved to page 2, the play button starts the track on that page rather
        // than the current one.
        activity.findViewById(R.id.play).performClick();
        idleUntil("the shown track", () -> player.isPlaying() && player.getCurrentIndex() == 2);
    }

    /** Next, previous and the end of the queue under each repeat mode, then with shuffle. */
    @Test
    public void theQueueFollowsRepeatAndShuffle() {
        MainActivity activity = playFeatured(0);
        PlaybackController player = player(activity);
        Runnable next = () -> activity.findViewById(R.id.next).performClick();
        Runnable prev = () -> activity.findViewById(R.id.prev).performClick();

        // repeat off: next up to the last track and no further, previous back, the end stops
        next.run();
        idleUntil("the second track", () -> player.isPlaying() && player.getCurrentIndex() == 1);
        next.run();
        idleUntil("the last track", () -> player.isPlaying() && player.getCurrentIndex() == 2);
        // At the last track with repeat off, next leaves the index at 2, which is asserted
        // immediately.
        next.run();
        assertEquals(2, player.getCurrentIndex());
        prev.run();
        idleUntil("the track before", () -> player.isPlaying() && player.getCurrentIndex() == 1);
        // Loads so far: track 0, 1, 2, then 1 from previous, then 2 when track 1 ends after
        // trackMs; track 2 then ends and stops, giving 5 entries in played.
        idleUntil("the end of the queue", () -> player.getState() == PlaybackState.STOP_STATE
                && player.getCurrentIndex() == 2 && played.size() == 5);

        // repeat one: the ended track plays again
        activity.findViewById(R.id.repeat).performClick();
        // One tap on repeat selects repeat one; play reloads track 2 (load 6) and its end replays
        // it (load 7), so the index stays 2.
        activity.findViewById(R.id.btnPlayLittle).performClick();
        idleUntil("the replay", () -> played.size() == 7 && player.isPlaying());
        assertEquals(2, player.getCurrentIndex());

        // repeat all: the end and next wrap to the first track, previous to the last
        activity.findViewById(R.id.repeat).performClick();
        // A second tap selects repeat all; track 2 is still playing and wraps to index 0 when it
        // ends.
        idleUntil("the wrap", () -> player.isPlaying() && player.getCurrentIndex() == 0);
        prev.run();
        idleUntil("the last track", () -> player.isPlaying() && player.getCurrentIndex() == 2);
        next.run();
        idleUntil("the first track", () -> player.isPlaying() && player.getCurrentIndex() == 0);
        // the mode is kept for the next start
        MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        // Builds a second MainActivity and waits for its music service before reading the repeat
        // mode.
        idleUntil("the next start", () -> again.getMusicService() != null);
        assertEquals(RepeatMode.ALL, player.getRepeatMode());

        // shuffle: next picks at random, not in order
        activity.findViewById(R.id.shuffle).performClick();
        // Up to 12 tries of next; the loop stops at the first pick that is not the in-order
        // successor, for example index 0 after index 2 counts as in order.
        boolean outOfOrder = false;
        for (int i = 0; i < 12 && !outOfOrder; i++) {
            int from = player.getCurrentIndex();
            int count = played.size();
            next.run();
            // Waits for a new load rather than a given index, since the shuffled pick is not known
            // in advance.
            idleUntil("a shuffled track", () -> played.size() > count && player.isPlaying());
            outOfOrder = player.getCurrentIndex() != (from + 1) % 3;
        }
        assertTrue(outOfOrder);
    }

    /** The server picks the link: a sample for a paid track not bought, the full one otherwise. */
    @Test
    public void theStreamLinkFollowsTheEntitlement() throws Exception {
        // Logs in the phone number on the backend and stores that token with a profile holding
        // only the mobile number.
        AppUtils.setToken(RuntimeEnvironment.getApplication(), backend.login("09120000001"));
        UserProfile stored = new UserProfile();
        stored.setMobile("09120000001");
        AppUtils.setProfile(RuntimeEnvironment.getApplication(), stored);
        MainActivity activity = playFeatured(0);
        // The first featured track is paid and not bought by this user, so the loaded source is
        // the sample link.
        assertEquals(media("sample", "tr-3001"), played.get(0));
        // the user check has refreshed the profile
        assertEquals("کاربر", AppUtils.getProfile(activity).getFirstName());

        ((LinearLayout) activity.findViewById(R.id.llSinglTracks)).getChildAt(2).performClick();
        // Tapping the third row plays the free track as the second load, whose source must not be
        // the sample link.
        idleUntil("the free track", () -> player(activity).isPlaying() && player(activity).getCurrentIndex() == 2);
        assertEquals(2, played.size());
        assertNotEquals(media("sample", "tr-3010"), played.get(1));

        // a downloaded track plays its file
        PlayableTrack local = player(activity).getCurrentTrack();
        // Marking the track LOCAL and setting its title to a file path makes the player load that
        // path as given.
        local.setType(TrackSource.LOCAL);
        local.setTitle("/sdcard/naqare/tr-3010.mp3");
        // The regular player's queue is cleared and holds only this track, which is played at
        // index 0 and becomes the third load.
        new PlayerStateProvider().getRegularPlayer(activity).clearQueue().appendTrack(local).playAt(0);
        idleUntil("the file", () -> played.size() == 3 && player(activity).isPlaying());
        assertEquals(DataSource.toDataSource("/sdcard/naqare/tr-3010.mp3"), played.get(2));
    }

    @Test
    public void anUnknownTrackStopsWithTheMessage() {
        // A track with suid tr-0000 and an empty album_info, serialized into a "play_song" intent
        // under the "song" extra and used to launch the main screen.
        TrackModel missing = new Gson().fromJson(
                "{\"id\":1,\"suid\":\"tr-0000\",\"name_fa\":\"گمشده\",\"album_info\":{}}", TrackModel.class);
        Intent link = new Intent("play_song").putExtra("song", new Gson().toJson(missing));
        MainActivity activity = startMain(link);
        idleUntil("the message", () -> activity.getString(R.string.track_data_doesnt_exist)
                .equals(ShadowToast.getTextOfLatestToast()));
        // After the toast the player is stopped and no source was ever loaded, yet the mini-player
        // still shows the name taken from the intent.
        assertEquals(PlaybackState.STOP_STATE, player(activity).getState());
        assertTrue(played.isEmpty());
        assertEquals("گمشده", text(activity, R.id.songNameLittle));
    }

    /** A call, the phone's state broadcast and unplugging the headset each pause the player. */
    @Test
    public void aCallOrUnpluggingPauses() {
        MainActivity activity = playFeatured(0);
        PlaybackController player = player(activity);
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // A ringing call state pauses playback, asserted at once without idling; play then resumes
        // directly on the controller.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(player.isPlaying());
        player.play();
        assertTrue(player.isPlaying());

        // After the outgoing-call broadcast, started-service intents are drained until one has the
        // action EXTRA_STATE_RINGING, and that intent is passed to the music service to pause it.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        idleUntil("the phone state", () -> true);
        Intent call;
        do {
            call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (call != null && !"EXTRA_STATE_RINGING".equals(call.getAction()));
        activity.getMusicService().onStartCommand(call, 0, 1);
        assertFalse(player.isPlaying());
        player.play();

        // A headset plug broadcast with state 0 means unplugged, and the pause is awaited.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idleUntil("the unplug", () -> !player.isPlaying());
    }

    @Test
    public void playbackIsReportedToTheServer() throws Exception {
        // the first playback of a fresh start, when the reporter has yet to connect
        Field reporter = RitporterClient.class.getDeclaredField("instance");
        reporter.setAccessible(true);
        reporter.set(null, null);
        // Only frames that arrive after this count are examined.
        int before = backend.wsFrames().size();
        MainActivity activity = playFeatured(2);
        // Two taps pause and then resume; the END report comes when the one-second track finishes.
        activity.findViewById(R.id.btnPlayLittle).performClick();
        activity.findViewById(R.id.btnPlayLittle).performClick();
        // reports sent before the socket opens each go on a socket of their own, in any order
        idleUntil("the reports", () -> Stream.of("START", "PLAY", "PAUSE", "END").allMatch(type -> backend.wsFrames()
                .subList(before, backend.wsFrames().size()).stream().anyMatch(f -> f.contains("\"" + type + "\""))));
        // Each frame is recorded as its uuid followed by its action type; the START frame supplies
        // the uuid and must carry track_slug "darya" and action_source "android".
        List<String> types = new ArrayList<>();
        String uuid = null;
        for (String frame : backend.wsFrames().subList(before, backend.wsFrames().size())) {
            JSONObject event = new JSONObject(frame);
            if (event.getString("action_type").equals("START")) {
                uuid = event.getString("uuid");
                assertEquals("darya", event.getString("track_slug"));
                assertEquals("android", event.getString("action_source"));
            }
            types.add(event.getString("uuid") + event.getString("action_type"));
        }
        for (String type : List.of("START", "PLAY", "PAUSE", "END")) {
            // Every one of the four types must appear with the START frame's uuid, with the
            // collected list as the failure message.
            assertTrue(types.toString(), types.contains(uuid + type));
        }
    }
}
