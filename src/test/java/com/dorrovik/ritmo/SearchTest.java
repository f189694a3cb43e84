/*
 * Drives the search tab of MainActivity against the test backend and checks what a query, a
 * suggestion pick and a blank query do. openSearch starts the activity, opens the tab and hands
 * back the search field. search submits text through the keyboard's search action and waits until
 * the result ViewPager has an adapter. row turns that pager to a page and finds a row by its text.
 * Each test calls openSearch first, because it sets the activity field that search and row read,
 * and every wait polls a condition through idleUntil instead of sleeping a fixed time.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.fragment.search.FragmentSearchNew;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.PlayableTrack;

/** The search tab, its suggestions and its result pages. */
public class SearchTest extends AppTestBase {

    /**
     * Set only by openSearch; search and row read it, so they work only after openSearch in the
     * same test.
     */
    private MainActivity activity;

    private AutoCompleteTextView openSearch() {
        activity = startMain();
        activity.findViewById(R.id.tab_search).performClick();
        // The field belongs to the search fragment, which appears only after the tab click has
        // been handled, so the lookup waits until it exists.
        idleUntil("the search tab", () -> activity.findViewById(R.id.acTxt) != null);
        return (AutoCompleteTextView) activity.findViewById(R.id.acTxt);
    }

    private ViewPager search(AutoCompleteTextView field, String query) {
        field.setText(query);
        // The keyboard's search action submits the query; setText on its own is not what triggers
        // the search here.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // An adapter on the pager is the sign that results have arrived, so the caller gets a
        // pager whose pages can be turned.
        idleUntil("the results", () -> pager.getAdapter() != null);
        return pager;
    }

    /** Turns the pager to the page and gives the row there that shows the text, once it shows. */
    private View row(ViewPager pager, int page, String text) {
        // With smooth scrolling off, scrollX jumps straight to the page's offset, so the check
        // below can match on the first poll.
        pager.setCurrentItem(page, false);
        // A one-slot array lets the lambda hand the match out, since a lambda cannot assign a
        // local variable.
        View[] found = new View[1];
        idleUntil("\"" + text + "\" on page " + page, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // Only the child whose left edge equals the pager's scroll offset is the page on
                // screen. For example, with a width of 1080 and page 2, scrollX is 2160 and only
                // that child matches. The width check waits for layout, because before it every
                // left edge and scrollX are 0.
                if (child.getLeft() == pager.getScrollX() && pager.getWidth() > 0) {
                    found[0] = findText(child, text);
                }
            }
            return found[0] != null;
        });
        // The parent of the matching text view is what the tests click as the row.
        return (View) found[0].getParent();
    }

    @Test
    public void aQueryShowsEachKindAndOpensAResult() {
        ViewPager pager = search(openSearch(), "دریا");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        // A query opens on page 2. The clicks below show the page order: 2 holds tracks, 1 albums
        // and 0 artists.
        assertEquals(2, pager.getCurrentItem());
        row(pager, 2, "دریا").performClick();
        idleUntil("the track in the queue", () -> {
            List<PlayableTrack> queue = activity.getMusicService().getRegularPlayer().getTracks();
            // Clicking a track row leaves exactly one track in the regular player's queue, and it
            // must be the expected one.
            return queue.size() == 1 && "tr-3010".equals(queue.get(0).getName());
        });
        row(pager, 1, "دریا").performClick();
        idleUntil("the album page", () -> shown(activity) instanceof FragmentAlbum);
        // Clicking the search tab again brings back the earlier results fragment, and the same
        // pager instance is used for the artist row.
        activity.findViewById(R.id.tab_search).performClick();
        idleUntil("the results again", () -> shown(activity) instanceof FragmentSearchNew);
        // On the artist page the row shows the artist's full name, not just the query.
        row(pager, 0, "نیما دریا").performClick();
        idleUntil("the artist page", () -> shown(activity) instanceof FragmentArtist);
    }

    @Test
    public void suggestionsFollowTheTypingAndAPickSearchesIt() {
        AutoCompleteTextView field = openSearch();
        // The window shows and has the focus, as on a device, so the field may drop its list down.
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        // dispatchAppVisibility is hidden, so it is called by reflection. Together with window
        // focus, it lets the field show its drop-down as on a device.
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        Shadow.<ShadowViewRootImpl>extract(root).callWindowFocusChanged(true);
        field.requestFocus();
        field.setText("سا");
        ListAdapter suggestions = field.getAdapter();
        // Two typed characters already bring suggestions. The adapter fills later, so the count is
        // awaited.
        idleUntil("suggestions", () -> suggestions.getCount() == 2);
        assertEquals("سارا نیکو", suggestions.getItem(0));
        assertEquals("سایه", suggestions.getItem(1));
        field.setText("سار");
        // A longer prefix narrows the list to one entry, and the popup must be showing before an
        // entry can be picked.
        idleUntil("the drop-down", () -> field.isPopupShowing() && suggestions.getCount() == 1);
        field.setListSelection(0);
        // Completing with entry 0 selected picks it as a tap would, and that starts a search
        // without the search action.
        field.performCompletion();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        idleUntil("the results", () -> pager.getAdapter() != null);
        // The picked suggestion is an artist, so it shows on page 0.
        row(pager, 0, "سارا نیکو");
    }

    @Test
    public void aQueryWithoutResultsAndAnEmptyQuery() {
        AutoCompleteTextView field = openSearch();
        ViewPager pager = search(field, "zzz");
        idleUntil("the empty page", () -> findText(pager, activity.getString(R.string.no_result)) != null);
        field.setText("  ");
        // Whitespace-only text clears the results at once, with no waiting.
        assertNull(pager.getAdapter());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two seconds of looper time would let a search run, so an adapter that stays null shows
        // that a blank query is not sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(pager.getAdapter());
    }
}
