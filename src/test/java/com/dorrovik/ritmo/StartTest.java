/*
 * Checks MainActivity's home tab against data from the shared test backend. It checks that each
 * row shows backend items and that each "show all" link and the featured playlist open their
 * screens and return home. It also checks the English-name fallback for an artist and the logout
 * of a stored session whose profile has no owner. A test that changes backend data restores it in
 * a finally block, so later tests see the original values.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.genre.FragmentGenres;
import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo.fragment.mood.FragmentMoods;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils;
import unnamed.UserProfile;

public class StartTest extends AppTestBase {

    @Test
    public void homeTabShowsTheBackendsRowsAndItsLinksOpenTheirScreens() {
        MainActivity activity = startMain();
        // The newest-albums row is the one waited on; the other rows below are read directly after
        // it.
        idleUntil("the latest albums", () -> {
            RecyclerView latest = (RecyclerView) activity.findViewById(R.id.lstNewAlbums);
            return latest != null && findText(latest, "آینه") != null;
        });
        assertNotNull(findText(activity.findViewById(R.id.lstArtists), "سارا نیکو"));
        assertNotNull(findText(activity.findViewById(R.id.lstSingleTracksAlbums), "دریا"));
        assertNotNull(findText(activity.findViewById(R.id.llSinglTracks), "باران"));
        assertNotNull(findText(activity.findViewById(R.id.lstRitmoPlaylists), "انرژی"));
        assertNotNull(findText(activity.findViewById(R.id.lstGenres), "پاپ"));
        assertNotNull(findText(activity.findViewById(R.id.lstMoods), "شاد"));
        assertNotNull(findText(activity.findViewById(R.id.rlFeaturedPlayListFirst), "برگزیده\u200cها"));

        opens(activity, R.id.tvGenresShowAll, FragmentGenres.class);
        opens(activity, R.id.tvMoodsShowAll, FragmentMoods.class);
        opens(activity, R.id.tvPlayListShowAll, FragmentPlayList.class);
        opens(activity, R.id.rlFeaturedPlayListFirst, FragmentPlayListTracks.class);
    }

    @Test
    public void aSingleWhoseArtistHasNoPersianNameShowsTheEnglishOne() {
        // Clearing one artist's Persian name makes the app fall back to the English one; the
        // finally block puts the name back.
        backend.setArtistNameFa("ar-1004", null);
        try {
            MainActivity activity = startMain();
            idleUntil("the single", () -> findText(activity.findViewById(R.id.lstSingleTracksAlbums), "Nima Darya") != null);
            // The single's own title still shows; only the artist line falls back to English.
            assertNotNull(findText(activity.findViewById(R.id.lstSingleTracksAlbums), "دریا"));
            assertNotNull(findText(activity.findViewById(R.id.llSinglTracks), "Nima Darya"));
            assertNotNull(findText(activity.findViewById(R.id.lstArtists), "سارا نیکو"));
        } finally {
            backend.setArtistNameFa("ar-1004", "نیما دریا");
        }
    }

    @Test
    public void homeLogsOutASessionWhoseStoredProfileHasNoOwner() {
        AppUtils.setToken(RuntimeEnvironment.getApplication(), backend.login("09120000001"));
        // A new UserProfile has no uid set. With a token stored, starting main with such a profile
        // must end logged out.
        AppUtils.setProfile(RuntimeEnvironment.getApplication(), new UserProfile());
        startMain();
        assertFalse(AppUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
    }

    /**
     * Clicks a link, waits for the expected fragment, goes back, and waits until home is shown
     * again so the next call can find its link.
     */
    private static void opens(MainActivity activity, int link, Class<?> screen) {
        activity.findViewById(link).performClick();
        idleUntil(screen.getSimpleName(), () -> screen.isInstance(shown(activity)));
        activity.onBackPressed();
        // Checking for the link view as well as the fragment waits until the home layout is
        // rebuilt, so the next click does not hit a missing view.
        idleUntil("the home page again", () -> shown(activity) instanceof FragmentMain
                && activity.findViewById(link) != null);
    }
}
