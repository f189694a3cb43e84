/*
 * One test walks a single main screen through custom-scheme links, web links and notification
 * clicks, delivering each with newIntent and waiting until the container shows the expected
 * fragment whose arguments mention the suid. Notification clicks go through launchedBy, which runs
 * NotifierService and returns the activity intent it started; that intent is then delivered to the
 * same screen. Track links are checked through the current player's track list, and unknown items
 * by idling a fixed time and seeing that nothing changed.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.dorrovik.ritmo.activity.WebviewActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;
import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.notification.NotifierService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PlayableTrack;

/** Links and launch actions into the main screen. */
public class DeepLinkTest extends AppTestBase {

    /**
     * The one screen that every step of the test delivers intents to.
     */
    private ActivityController<BindsOnce> main;

    @Test
    public void linksAndLaunchActionsOpenTheirScreens() {
        // The first link arrives as the launching intent; every later one comes through newIntent.
        main = Robolectric.buildActivity(BindsOnce.class, view("naqare://album?suid=al-2001")).setup();
        idleUntil("the album", () -> shows(FragmentAlbum.class, "al-2001"));

        open(view("naqare://playlist?suid=pl-4001"), FragmentPlayListTracks.class, "pl-4001");
        open(view("naqare://mood?suid=mo-2"), FragmentMoodsTracks.class, "mo-2");
        open(view("naqare://genre?suid=ge-3"), FragmentGenreTracks.class, "ge-3");
        open(view("naqare://purchase?suid=al-2004&type=album"), FragmentAlbum.class, "al-2004");
        // Web links are routed by their path, the kind and then the suid, to the same screens as
        // the custom scheme.
        open(view("https://music.example/album/al-2002"), FragmentAlbum.class, "al-2002");
        open(view("https://music.example/genre/ge-1"), FragmentGenreTracks.class, "ge-1");

        // A notification's click goes through NotifierService, which fetches the item and
        // launches the main screen with it.
        open(notified(0, 101), FragmentAlbum.class, "");
        open(notified(1, 11), FragmentArtist.class, "");
        // an artist the server doesn't know launches nothing
        Robolectric.buildService(NotifierService.class, click(1, 99)).create().startCommand(0, 1);
        idleForTheAnswer();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        open(notified(5, 0), FragmentArchive.class, "");

        // A web link with a path no screen handles opens WebviewActivity with the whole URL as its
        // "url" extra.
        main.newIntent(view("https://music.example/news/spring"));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://music.example/news/spring", web.getStringExtra("url"));

        plays(view("naqare://track?suid=tr-3002"), "tr-3002");
        // Notification type 4 with id 205 plays tr-3005: the service looks the track up by its
        // number.
        plays(notified(4, 205), "tr-3005");

        // a link to a track the server doesn't know leaves the queue as it was
        main.newIntent(view("naqare://track?suid=tr-9999"));
        idleForTheAnswer();
        // The current track is still tr-3005 from the previous step.
        assertEquals("tr-3005", main.get().getMusicService().getCurrentPlayer().getCurrentTrack().getName());
    }

    /** Runs the main looper for two seconds, time enough for the stand-in's answer to arrive. */
    private static void idleForTheAnswer() {
        long answered = System.currentTimeMillis() + 2000;
        // The condition turns true after two seconds, well before idleUntil's own timeout.
        idleUntil("the answer", () -> System.currentTimeMillis() > answered);
    }

    private void plays(Intent intent, String suid) {
        main.newIntent(intent);
        idleUntil("the track " + suid, () -> {
            List<PlayableTrack> queue = main.get().getMusicService().getCurrentPlayer().getTracks();
            // The queue must hold exactly one track, the linked one.
            return queue.size() == 1 && queue.get(0).getName().equals(suid);
        });
    }

    private static Intent notified(int type, int id) {
        return launchedBy(click(type, id));
    }

    private static Intent click(int type, int id) {
        // NotifierService reads this action and the type and id extras to choose what to fetch and
        // open.
        return new Intent(RuntimeEnvironment.getApplication(), NotifierService.class).setAction("internal_notify")
                .putExtra("internal_type", type).putExtra("internal_id", id);
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    private void open(Intent intent, Class<? extends Fragment> screen, String suid) {
        main.newIntent(intent);
        idleUntil(screen.getSimpleName() + " " + suid, () -> shows(screen, suid));
    }

    private boolean shows(Class<? extends Fragment> screen, String suid) {
        Fragment shown = shown(main.get());
        if (!screen.isInstance(shown)) {
            return false;
        }
        if (shown.getArguments() == null) {
            return suid.isEmpty();
        }
        // Reading the keys first makes a bundle that is still parcelled unparcel its entries, so
        // toString below can list them.
        shown.getArguments().keySet();
        // Failing here at once when the right screen shows another suid, rather than polling until
        // the timeout.
        assertTrue(shown.getArguments().toString(), shown.getArguments().toString().contains(suid));
        return true;
    }
}
