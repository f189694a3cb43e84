/*
 * Exercises playlists through the UI against the test backend. session stores a token, or an empty
 * one, with a profile, then opens the main screen and waits for the featured rows; the other
 * helpers read the activity it sets, so it must run first. rowOf finds a button in the row showing
 * a text, dialogWith waits for a MaterialDialog holding a given view, and pickMenuItem clicks an
 * item in the topmost popup window. The tests create a playlist from the add dialog, add and
 * remove a track, delete the playlist, send a logged-out user to login, and refuse a nameless
 * playlist.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils;
import unnamed.LoginFragment;
import unnamed.UserProfile;

/** The playlists tab, and "add to playlist" from a track's row. */
public class PlaylistsTest extends AppTestBase {

    /**
     * Used both to log in on the backend and as the stored profile's mobile number.
     */
    private static final String PHONE = "09120000001";
    /** The menu item that takes a track out of a playlist, and the one that deletes a playlist. */
    private static final String REMOVE = "حذف از لیست\u200cپخش";

    /**
     * Set by session and read by every helper, so each test calls session first.
     */
    private MainActivity activity;

    /** Stores the session as the login screen does, or none. */
    private void session(boolean loggedIn) {
        UserProfile profile = new UserProfile();
        profile.setMobile(PHONE);
        // An empty token stands for no login, while the profile is stored either way.
        AppUtils.setToken(RuntimeEnvironment.getApplication(), loggedIn ? backend.login(PHONE) : "");
        AppUtils.setProfile(RuntimeEnvironment.getApplication(), profile);
        activity = startMain();
        // Waits on a featured title appearing rather than a row count.
        idleUntil("the featured tracks", () -> findText(activity.findViewById(R.id.llSinglTracks), "چراغ") != null);
    }

    /** Taps "add to playlist" in the home page's row of the featured track. */
    private void addToPlaylist(String track) {
        rowOf(activity.findViewById(R.id.llSinglTracks), track, R.id.addToPlayList).performClick();
    }

    /** The view with the id in the row under root that shows the text. */
    private static View rowOf(View root, String text, int id) {
        // Starts at the view showing the text and climbs parent by parent to the first ancestor
        // that contains a view with the id, so the button returned belongs to that same row.
        View row = findText(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Waits for the dialog that shows the view, and gives it. */
    private MaterialDialog dialogWith(int id) {
        // The dialog must be a MaterialDialog that is showing and holds the view, which tells the
        // playlist picker (spnrPlayLists) apart from the create dialog (isPublic).
        idleUntil("a dialog with " + activity.getResources().getResourceEntryName(id), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof MaterialDialog && d.isShowing() && d.findViewById(id) != null;
        });
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void toast(int text) {
        idleUntil("the toast " + activity.getString(text), () -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the item with the title in the popup menu that shows. */
    private void pickMenuItem(String title) {
        // A one-element array so the waiting lambda can hand back the list it found.
        AdapterView<?>[] menu = new AdapterView<?>[1];
        idleUntil("the menu", () -> {
            // Reads WindowManagerGlobal's private mViews list by reflection and takes the last
            // window added as the popup, then searches it for a list.
            List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
            menu[0] = windows.isEmpty() ? null : list(windows.get(windows.size() - 1));
            return menu[0] != null;
        });
        // Compares the title with each item's toString and clicks the first match; no match throws
        // an AssertionError.
        for (int i = 0; i < menu[0].getCount(); i++) {
            if (title.equals(menu[0].getItemAtPosition(i).toString())) {
                menu[0].performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static AdapterView<?> list(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        // Depth-first search: the loop condition checks for a ViewGroup each time, so a leaf that
        // is not an AdapterView yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void createAddRemoveAndDelete() throws IOException {
        session(true);
        addToPlaylist("باران");
        // The picker's neutral button opens the create dialog.
        dialogWith(R.id.spnrPlayLists).getActionButton(DialogAction.NEUTRAL).performClick();
        MaterialDialog create = dialogWith(R.id.isPublic);
        ((TextView) create.findViewById(R.id.name)).setText("سفر");
        ((SwitchCompat) create.findViewById(R.id.isPublic)).setChecked(true);
        create.getActionButton(DialogAction.POSITIVE).performClick();
        toast(R.string.playlist_created_successfully);
        // With the public switch on, the server's playlist shows is_private false.
        assertTrue(call("GET", "/v1.2/user/playlists", null).contains("\"is_private\":false"));
        // After creation the picker shows again with the new playlist as its first item.
        MaterialDialog picker = dialogWith(R.id.spnrPlayLists);
        MaterialBetterSpinner spinner = (MaterialBetterSpinner) picker.findViewById(R.id.spnrPlayLists);
        assertEquals("سفر", spinner.getAdapter().getItem(0));
        picker.getActionButton(DialogAction.NEGATIVE).performClick();

        addToPlaylist("چراغ");
        picker = dialogWith(R.id.spnrPlayLists);
        spinner = (MaterialBetterSpinner) picker.findViewById(R.id.spnrPlayLists);
        // A playlist is chosen by setting the spinner's text to the adapter's first item.
        spinner.setText((String) spinner.getAdapter().getItem(0));
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil("the track added", () -> "افزودن با موفقیت انجام شد".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.tab_list).performClick();
        idleUntil("the app's playlists", () -> findText(activity.findViewById(R.id.pager), "آرامش") != null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // The second tab holds the user's playlists; a count of 2 means both the track whose row
        // opened the create dialog and the one added afterwards are in it.
        idleUntil("my playlist", () -> findText(activity.findViewById(R.id.pager), "2 نوا") != null);
        ((View) findText(activity.findViewById(R.id.pager), "سفر").getParent()).performClick();
        idleUntil("its tracks", () -> findText(activity.findViewById(R.id.container), "چراغ") != null);
        rowOf(activity.findViewById(R.id.container), "چراغ", R.id.more).performClick();
        // REMOVE is the same title for a track in a playlist and for the playlist itself, so the
        // same pick serves both steps.
        pickMenuItem(REMOVE);
        idleUntil("the track removed", () -> findText(activity.findViewById(R.id.container), "چراغ") == null);

        activity.findViewById(R.id.tab_list).performClick();
        // After the removal the count drops to 1.
        idleUntil("my playlist, shorter", () -> findText(activity.findViewById(R.id.pager), "1 نوا") != null);
        View cell = (View) findText(activity.findViewById(R.id.pager), "سفر").getParent();
        cell.findViewById(R.id.imgMore).performClick();
        pickMenuItem(REMOVE);
        idleUntil("my playlist deleted", () -> findText(activity.findViewById(R.id.pager), "سفر") == null);
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        session(false);
        addToPlaylist("باران");
        idleUntil("the login screen", () -> shown(activity) instanceof LoginFragment);
        // No dialog of any kind was shown before the login screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPlaylistWithoutANameIsRefused() {
        session(true);
        addToPlaylist("باران");
        dialogWith(R.id.spnrPlayLists).getActionButton(DialogAction.NEUTRAL).performClick();
        // Confirming with an empty name gives the error toast, and the picker is shown again.
        dialogWith(R.id.isPublic).getActionButton(DialogAction.POSITIVE).performClick();
        toast(R.string.err_in_adding);
        dialogWith(R.id.spnrPlayLists);
    }
}
