/*
 * Hosts a pager of four archive lists under a toolbar inside MainActivity: downloaded tracks,
 * downloads in progress, bought tracks and bought albums. Attaching posts a LOCK command on the
 * EventBus. onCreateView posts a Counter, inflates and binds the layout, applies the optional
 * toolbar and start-page arguments, builds fresh child fragments and links the tabs to the pager.
 * It also posts a task that runs 500 ms later. Destroying the view detaches the root from its
 * parent and posts a reset Counter and an UNLOCK command. The public static helpers forward to
 * private members so that code outside the class can call them.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.tabs.SlidingTabLayout;

import java.util.ArrayList;

import unnamed.ArchiveClickListener2;
import unnamed.ArchiveLoadTask;
import unnamed.ArchiveTabWeightProvider;
import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.FragmentTitlesPagerAdapter;
import unnamed.LockCommand;
import unnamed.SpanUtils;

public class FragmentArchive extends BaseRetainedFragment {

    /**
     * Argument keys that newInstance writes and onCreateView reads back.
     */
    public static String ARG_HAS_TOOLBAR = "has_toolbar";
    public static String ARG_CURRENT_ITEM = "current_item";
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private View rootView;
    private MainActivity activity;
    /**
     * Index of the page to show. It starts at the first tab and can be replaced by the argument in
     * onCreateView or by setCurrentPage.
     */
    private int currentItem = 0;
    /**
     * The list lives as long as the fragment instance, and onCreateView clears and refills it with
     * four pages each time it runs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The state value is set here as well as in newInstance, so instances the system recreates
     * through the no-argument constructor carry it too.
     */
    public FragmentArchive() {
        setStateValue("archive");
    }

    public static FragmentArchive newInstance(boolean hasToolbar, int currentItem) {
        FragmentArchive fragmentArchive = new FragmentArchive();
        fragmentArchive.setStateValue("archive");
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_HAS_TOOLBAR, hasToolbar);
        arguments.putInt(ARG_CURRENT_ITEM, currentItem);
        fragmentArchive.setArguments(arguments);
        return fragmentArchive;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        // The matching UNLOCK is posted in onDestroyView, and only when the root view still has a
        // parent there.
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        EventBus.getDefault().post(new Counter(8));
        // Retaining the instance keeps fields such as currentItem and fragments across
        // configuration changes.
        setRetainInstance(true);

        rootView = inflater.inflate(R.layout.frg_archive, container, false);
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            // A missing toolbar argument defaults to true, so the toolbar stays visible. A missing
            // page argument keeps currentItem at its current value.
            boolean hasToolbar = getArguments().getBoolean(ARG_HAS_TOOLBAR, true);
            currentItem = getArguments().getInt(ARG_CURRENT_ITEM, currentItem);
            if (!hasToolbar)
                toolbar.setVisibility(View.GONE);
        }

        /*
         * set toolbar
         */
        toolbar.setTitle(SpanUtils.createStyledText(activity, "\u0622\u0631\u0634\u06CC\u0648 \u0645\u0648\u0633\u06CC\u0642\u06CC", FontType.CHANGA_REGULAR));
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(ArchiveClickListener2.create(this));

        /**
         * initialize tabs
         */
        Fragment dwnFragment = new FragmentDownloaded();
        Fragment dwnngFragment = new FragmentDownloading();
        Fragment bgTrackFragment = new FragmentBoughtTrack();
        Fragment bgAlbumFragment = new FragmentBoughtAlbum();
        // Clearing first matters because the list outlives each view. Without it, every new view
        // would add four more pages to the same list.
        fragments.clear();
        fragments.add(dwnFragment);
        fragments.add(dwnngFragment);
        fragments.add(bgTrackFragment);
        fragments.add(bgAlbumFragment);

        /**
         * init view pager and viewPager tabs
         */
        ArrayList<String> titles = new ArrayList<>();
        titles.add("\u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647");
        titles.add("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f");
        titles.add("\u0646\u0648\u0627\u200c\u0647\u0627\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc\u200c\u0634\u062f\u0647");
        titles.add("\u0622\u0644\u0628\u0648\u0645\u200c\u0647\u0627\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc\u200c\u0634\u062f\u0647");
        // The titles are built in the same order as fragments, one per page.
        final FragmentTitlesPagerAdapter adapter = new FragmentTitlesPagerAdapter(activity, getChildFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);

        tabs.setCustomTabView(R.layout.tab_header_layout, R.id.titleTabHeader);
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabColorizer(ArchiveTabWeightProvider.getInstance());

        // Called after the custom tab view, even distribution and colorizer are set, so the tabs
        // are created with those settings.
        tabs.setViewPager(pager);

        /**
         * show the selected page after a short delay
         */
        if (savedInstanceState == null) {
            pager.postDelayed(ArchiveLoadTask.create(this), 500);
        }

        // A limit of 4 with four pages keeps each page's view alive once it has been created, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(4);
        return rootView;
    }

    /**
     * goes back when the toolbar's navigation icon is clicked
     */
    private void onNavigationClick(View v) {
        activity.onBackPressed();
    }


    /**
     * The position is ignored, so every tab gets the same color.
     */
    private static int getAccentColor(int position) {
        return Color.parseColor("#2a85cf");
    }

    private void showCurrentPage() {
        pager.setCurrentItem(currentItem);
    }

    @Override
    public void onDestroyView() {

        // Detaches the inflated root from its container. The reset Counter and the UNLOCK are
        // posted only when a parent was present.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }

        super.onDestroyView();
    }

    public void setCurrentPage(int page) {
        currentItem = page;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check on the profile guards the isValid call. A logged-in user whose profile
        // reports invalid is logged out each time the fragment resumes.
        if (AppUtils.isLoggedIn(activity) && AppUtils.getProfile(activity) != null && !AppUtils.getProfile(activity).isValid())
            AppUtils.logout(getActivity());
    }

    /**
     * Example: after newInstance(true, 2), currentItem is 2, and this call selects the third tab
     * through showCurrentPage.
     */
    public static void selectCurrentPage(FragmentArchive injectionTarget) {
        injectionTarget.showCurrentPage();
    }

    public static void handleNavigationClick(FragmentArchive injectionTarget, View v) {
        injectionTarget.onNavigationClick(v);
    }

    public static int resolveAccentColor(int position) {
        return getAccentColor(position);
    }
}
