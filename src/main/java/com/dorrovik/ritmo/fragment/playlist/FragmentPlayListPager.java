/*
 * Hosts two tabs above a ViewPager whose pages come from PlayListPagerAdapter, and keeps tab taps
 * and page swipes in step. Because the instance is retained, the view is inflated once and reused
 * on later onCreateView calls. The toolbar is set up as the support action bar and then hidden.
 * The fragment posts the same LockCommand and Counter events as the other playlist screens on
 * attach and create, and posts the opposite events when the view is detached.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;

import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.LockCommand;
import unnamed.PlayListPagerAdapter;
import unnamed.SpanUtils;

public class FragmentPlayListPager extends BaseRetainedFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lst)
    GridView lst;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    /**
     * Never reset in onDestroyView, so the tabs and pager adapter are built once for each fragment
     * instance.
     */
    private View rootView;
    private MainActivity activity;

    public static FragmentPlayListPager newInstance() {
        FragmentPlayListPager f = new FragmentPlayListPager();
        f.setStateValue("play_list_pager");
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Posted on every call, including those that return the existing view; onDestroyView posts
        // Counter(0).
        EventBus.getDefault().post(new Counter(8));
        setRetainInstance(true);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_playlist_pager, null);
            ButterKnife.bind(this, rootView);

            toolbar.setTitle(SpanUtils.createStyledText(activity, "\u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", FontType.IRANSANS));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(this::onBackClicked);
            // Hidden after setup, while it remains the activity's support action bar.
            toolbar.setVisibility(View.GONE);

            // The first label is a literal and the second comes from a string resource; the tab
            // count passed to the adapter below sets the number of pages.
            tabLayout.addTab(tabLayout.newTab().setText("لیست پخش های نقاره"));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.my_playlists));

            AppUtils.applyTypeface(tabLayout);

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Uses the activity's fragment manager, not a child fragment manager.
            PlayListPagerAdapter adapter = new PlayListPagerAdapter(activity.getSupportFragmentManager(), tabLayout.getTabCount());

            viewPager.setAdapter(adapter);
            // Swipes update the selected tab, and the listener below moves the pager when a tab is
            // tapped; the two keep tab and page positions equal.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        return rootView;
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaching the retained view lets it be added to a new container later; Counter(0) and
        // UNLOCK are sent only when it had a parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void onNavigationClick(FragmentPlayListPager fragment, View v) {
        fragment.onBackClicked(v);
    }
}
