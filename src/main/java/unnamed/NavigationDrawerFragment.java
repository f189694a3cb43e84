/*
 * Builds the navigation drawer as a ListView whose entries depend on whether the user is logged
 * in. onCreateView saves the inflater and container, inflates the list and attaches a
 * NavigationDrawerAdapter of NavigationItem entries, each carrying a Runnable from the small
 * opener classes. Those runnables call back into the open methods here. Most of these navigate by
 * posting a new fragment on the default EventBus instead of running a fragment transaction. The
 * two now-playing methods first check the player queue, and logout delegates to AppUtils.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.fragment.buy.FragmentBuyReport;
import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlaying;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;
import com.dorrovik.ritmo.fragment.search.FragmentSearch;
import com.dorrovik.ritmo.fragment.setting.FragmentAuthentication;
import com.dorrovik.ritmo.fragment.setting.FragmentSetting;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfileOld;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public class NavigationDrawerFragment extends Fragment {

    /**
     * Holds the most recently inflated list. onCreateView returns it as this fragment's root view.
     */
    private ListView listView;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Stored by onCreateView so that the public inflateList can run again without parameters.
     */
    private LayoutInflater inflater;
    private ViewGroup container;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment receive onOptionsItemSelected, which passes items to the drawer
        // toggle first.
        setHasOptionsMenu(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is consumed only when a toggle exists and handles it; otherwise the base class
        // decides.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateList reads these fields, so calling it before onCreateView has run would leave
        // inflater null.
        this.inflater = inflater;
        this.container = container;
        inflateList();
        return listView;
    }


    public void inflateList() {
        // attachToRoot is false: the container only supplies layout params, and onCreateView
        // returns the list for the framework to attach.
        listView = (ListView) inflater.inflate(R.layout.frg_navigation_drawer, container, false);
        listView.setAdapter(buildAdapter());

    }

    /**
     * Chooses the entries from the login state each time it runs. Each entry pairs a label, an
     * icon glyph string (a profile image URL for the first) and a Runnable action.
     */
    private BaseAdapter buildAdapter() {
        BaseAdapter baseAdapter;
        if (AppUtils.isLoggedIn(getActivity())) {

            UserProfile profile = AppUtils.getProfile(getActivity());

            ArrayList<NavigationItem> navigationItems = new ArrayList<>();
            // Logged-in users get the profile entry first, built from the display name and image
            // URL instead of a glyph.
            navigationItems.add(new NavigationItem(profile.getDisplayName(), profile.getImageUrl(), ProfileOpener.getInstance()));
            navigationItems.add(new NavigationItem("جدیدترین\u200cها", "\ue60e", MainOpener.getInstance()));
            navigationItems.add(new NavigationItem("جستجو", "\ue986", SearchOpener.getInstance()));
            // The now-playing and logout actions need this fragment's activity, so they are
            // created on each build. The other actions are shared singletons.
            navigationItems.add(new NavigationItem("در حال پخش", "\ue9bb", NowPlayingOpener.create(this)));
            navigationItems.add(new NavigationItem("لیست\u200cپخش\u200cهای من", "\ue9bb", PlaylistOpener.getInstance()));
            navigationItems.add(new NavigationItem("نوا\u200cهای من", "\ue806", ArchiveOpener.getInstance()));
            // The purchase-report entry is left out when this AppUtils check returns true. The
            // logged-in list therefore has nine entries normally, or eight without it.
            if (!AppUtils.isRightelMobile(getActivity()))
                navigationItems.add(new NavigationItem("گزارشات خرید", "\ue805", BuyReportOpener.getInstance()));
            navigationItems.add(new NavigationItem("تنظیمات", "\uf1c6", SettingsMenuOpener.getInstance()));
            navigationItems.add(new NavigationItem("خروج", "\uea13", LogoutTask.create(this)));

            baseAdapter = new NavigationDrawerAdapter(getActivity(), navigationItems);
        } else {
            // Guests get five entries. Their Home, SearchPage, NowPlayingPage and SettingsPage
            // openers reach methods that post the same fragment types as the logged-in ones.
            ArrayList<NavigationItem> navigationItems = new ArrayList<>();
            navigationItems.add(new NavigationItem("جدیدترین\u200cها", "\ue60e", HomeOpener.getInstance()));
            navigationItems.add(new NavigationItem("ورود یا ثبت نام", "\uea13", AuthenticationOpener.getInstance()));
            navigationItems.add(new NavigationItem("جستجو", "\ue986", SearchPageOpener.getInstance()));
            navigationItems.add(new NavigationItem("در حال پخش", "\ue9bb", NowPlayingPageOpener.create(this)));
            navigationItems.add(new NavigationItem("تنظیمات", "\uf1c6", SettingsPageOpener.getInstance()));
            baseAdapter = new NavigationDrawerAdapter(getActivity(), navigationItems);
        }
        return baseAdapter;
    }

    /**
     * Whichever EventBus subscriber is registered for the posted fragment type receives it; this
     * class adds nothing to a container itself.
     */
    static void openProfile() {
        EventBus.getDefault().post(new FragmentProfileOld());
    }

    static void openMain() {
        EventBus.getDefault().post(new FragmentMain());
    }

    static void openSearch() {
        EventBus.getDefault().post(new FragmentSearch());
    }

    final void openNowPlaying() {
        // The host must be a MainActivity, or this cast throws ClassCastException.
        int queueSize = (new PlayerStateProvider()).getCurrentPlayer((MainActivity) this.getActivity()).getQueue().size();
        // With an empty queue the user sees a long toast instead, so the now-playing fragment is
        // posted only when at least one item is queued.
        if (queueSize > 0) {
            EventBus.getDefault().post(new FragmentNowPlaying());
        } else {
            Toast.makeText(this.getActivity(), "در حال حاضر هیچ نوای در حال پخش نیست", Toast.LENGTH_LONG).show();
        }
    }

    static void openPlaylists() {
        // Posts a fragment built by the FragmentPlayList factory from its user type and a true
        // flag, not a plain constructor.
        EventBus.getDefault().post(FragmentPlayList.newInstance(FragmentPlayList.userType, true));
    }

    static void openArchive() {
        FragmentArchive archive = new FragmentArchive();
        // Page zero is set before posting, so the posted archive fragment starts on its first
        // page.
        archive.setCurrentPage(0);
        EventBus.getDefault().post(archive);
    }

    static void openBuyReport() {
        EventBus.getDefault().post(new FragmentBuyReport());
    }

    static void openSettings() {
        EventBus.getDefault().post(new FragmentSetting());
    }

    final void logout() {
        // Needs an attached fragment, because the activity is passed straight to AppUtils.logout.
        AppUtils.logout(this.getActivity());
    }

    static void openHome() {
        EventBus.getDefault().post(new FragmentMain());
    }

    static void openAuthentication() {
        // Any exception while building or posting only prints a stack trace, and the click then
        // does nothing more.
        try {
            FragmentAuthentication fragment = new FragmentAuthentication();
            Bundle bundle = new Bundle();
            // The string is stored under the key "from" for the receiving fragment to read from
            // its arguments.
            bundle.putString("from", "fromMainActivity");
            fragment.setArguments(bundle);
            EventBus.getDefault().post(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void openSearchPage() {
        EventBus.getDefault().post(new FragmentSearch());
    }

    final void openNowPlayingPage() {
        // Same queue check as openNowPlaying: the host must be a MainActivity, and an empty queue
        // shows the toast instead of posting.
        int queueSize = (new PlayerStateProvider()).getCurrentPlayer((MainActivity) this.getActivity()).getQueue().size();
        if (queueSize > 0) {
            EventBus.getDefault().post(new FragmentNowPlaying());
        } else {
            Toast.makeText(this.getActivity(), "در حال حاضر هیچ نوای در حال پخش نیست", Toast.LENGTH_LONG).show();
        }
    }

    static void openSettingsPage() {
        EventBus.getDefault().post(new FragmentSetting());
    }
}
