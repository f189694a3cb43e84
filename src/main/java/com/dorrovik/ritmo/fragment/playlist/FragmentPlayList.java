/*
 * Shows a grid of playlists that loads ten more items each time the user scrolls near the end,
 * with a progress overlay and an empty-data message. newInstance stores the list type and a
 * toolbar flag in the arguments, and onCreateView inflates the view only once. Depending on the
 * type, onCreateView wires either a RitmoPlaylistsPresenter or a PlaylistLoader; the callback
 * creates the adapter on the first successful page and appends each later page. A Username event
 * triggers a refresh that uses this fragment as the callback and replaces the adapter. LockCommand
 * and Counter events go out on attach and create, and the opposite events go out when the view is
 * detached.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.playlist.AdapterGridPlaylist;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.util.ArrayList;

import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.LockCommand;
import unnamed.PlaylistLoader;
import unnamed.PlaylistLoaderCallback;
import unnamed.RitmoPlatform;
import unnamed.RitmoPlaylistsPresenter;
import unnamed.SpanUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Username;

public class FragmentPlayList extends BaseRetainedFragment implements PlaylistLoaderCallback {

    public static String appName = "ritmo";
    /**
     * A playListType equal to this value, or a null one, selects the PlaylistLoader path; any
     * other value uses RitmoPlaylistsPresenter.
     */
    public static String userType = "user";
    public static String playListTypeKey = "playListType";
    private static String hasHomeButtonKey = "hasHomeButton";
    @BindView(R.id.lst)
    GridView lst;
    @BindView(R.id.noData)
    CustomTextView noData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    @BindView(R.id.prg)
    ProgressBar prg;
    private MainActivity activity;
    private View rootView;
    private AdapterGridPlaylist adapter;
    /**
     * Read from the arguments only when the view is first inflated, and passed to every adapter
     * this fragment creates.
     */
    private String playListType;

    /**
     * The hasHome flag is read back with a default of true, so the toolbar is hidden only when
     * false is passed here.
     */
    public static FragmentPlayList newInstance(String transferData, boolean hasHome) {
        FragmentPlayList f = new FragmentPlayList();
        f.setStateValue("play_list");
        Bundle args = new Bundle();
        args.putString(playListTypeKey, transferData);
        args.putBoolean(hasHomeButtonKey, hasHome);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        activity = (MainActivity) getActivity();
        // LOCK is posted on every attach, but UNLOCK goes out in onDestroyView only when the view
        // still had a parent.
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Posted on every call, including those that return the existing view; onDestroyView posts
        // Counter(0).
        EventBus.getDefault().post(new Counter(8));
        setRetainInstance(true);
        // The instance is retained, so the view is inflated once per activity. Binding, listeners and the
        // first load happen only on that first call; later calls return the same rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_play_list, null);
            ButterKnife.bind(this, rootView);
            if (getArguments() != null) {
                playListType = getArguments().getString(playListTypeKey);
                // The toolbar is hidden only when the key is present and false; missing arguments
                // keep it visible.
                if (!getArguments().getBoolean(hasHomeButtonKey, true)) {
                    toolbar.setVisibility(View.GONE);
                }
            }
            toolbar.setTitle(
                    SpanUtils.createStyledText(activity, "\u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", FontType.IRANSANS)
            );
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(this::onBackClicked);


            // A null type falls through to the else branch, matching the null check in refresh.
            if (playListType != null && !playListType.equals(userType)) {
                final RitmoPlaylistsPresenter presenter = new RitmoPlaylistsPresenter(new RitmoPlatform(activity), new PlaylistLoaderCallback() {
                    @Override
                    public void onLoadStarted() {
                        rlPrg.setVisibility(View.VISIBLE);
                        prg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlaylistsLoaded(boolean success, Playlists playlists) {
                        prg.setVisibility(View.GONE);
                        rlPrg.setVisibility(View.INVISIBLE);
                        if (success) {
                            if (adapter == null) {
                                adapter = new AdapterGridPlaylist(activity, playlists.getResults(), playListType);
                                lst.setAdapter(adapter);
                            } else {
                                adapter.addPlaylists(playlists.getResults());
                            }

                            // For example, if the first page arrives with an empty result list,
                            // the count is 0 and the empty message is shown.
                            if (adapter.getCount() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });

                // onLoadMore ignores page and totalItemsCount and asks for 10 items each time, so
                // which items come next depends on the presenter.
                lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                    @Override
                    public boolean onLoadMore(int page, int totalItemsCount) {
                        presenter.loadRitmoPlaylists(10);
                        return true;
                    }
                });

                // Requests the first batch right away, before the user scrolls.
                presenter.loadRitmoPlaylists(10);

            } else {
                // Same callback behaviour as the presenter branch, but the paging object is a
                // PlaylistLoader.
                final PlaylistLoader playlistLoader = new PlaylistLoader(new RitmoPlatform(activity), new PlaylistLoaderCallback() {
                    @Override
                    public void onLoadStarted() {
                        rlPrg.setVisibility(View.VISIBLE);
                        prg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlaylistsLoaded(boolean success, Playlists playlists) {
                        prg.setVisibility(View.GONE);
                        rlPrg.setVisibility(View.INVISIBLE);
                        if (success) {
                            if (adapter == null) {
                                adapter = new AdapterGridPlaylist(activity, playlists.getResults(), playListType);
                                lst.setAdapter(adapter);
                            } else {
                                adapter.addPlaylists(playlists.getResults());
                            }

                            if (adapter.getCount() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });

                lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                    @Override
                    public boolean onLoadMore(int page, int totalItemsCount) {
                        playlistLoader.loadPage(10);
                        return true;
                    }
                });

                playlistLoader.loadPage(10);
            }


            // These calls run after the first load call returns, so they set what is shown until a
            // callback changes the visibility again.
            rlPrg.setVisibility(View.INVISIBLE);
            noData.setVisibility(View.INVISIBLE);
            prg.setVisibility(View.VISIBLE);
        }
        return rootView;
    }


    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaching the view from its old parent lets the retained rootView be added to a new
        // container on the next onCreateView; Counter(0) and UNLOCK are sent only in that case.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        // On a configuration change, the view and adapter are dropped, so the next onCreateView
        // inflates and loads again for the new activity; otherwise both are kept for reuse.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            rootView = null;
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so refresh receives Username events only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Only the user-type list reloads, and a null playListType counts as user type. The grid is cleared
     * and a fresh first page is loaded with this fragment as the callback.
     */
    @Subscribe
    public void refresh(Username username) {
        if (playListType == null || playListType.equals(userType)) {
            // Clearing the adapter empties the grid while loading; the adapter field is replaced
            // only when onPlaylistsLoaded succeeds.
            lst.setAdapter(null);
            // A new loader is made for each refresh, while the scroll listener from onCreateView
            // still calls the loader it captured.
            PlaylistLoader playlistLoader = new PlaylistLoader(new RitmoPlatform(activity), this);
            playlistLoader.loadPage(10);
        }
    }

    @Override
    public void onLoadStarted() {
        rlPrg.setVisibility(View.INVISIBLE);
        noData.setVisibility(View.INVISIBLE);
        prg.setVisibility(View.VISIBLE);
        CacheProvider.getInstance(new RitmoPlatform(activity)).clearCache();
    }

    @Override
    public void onPlaylistsLoaded(boolean success, Playlists playlists) {
        prg.setVisibility(View.GONE);
        if (success) {
            ArrayList<PlayListModel> playlistItems = new ArrayList<>();
            playlistItems.addAll(playlists.getResults());
            adapter = new AdapterGridPlaylist(activity, playlistItems, playListType);
            lst.setAdapter(adapter);
            if (adapter.getCount() == 0) {
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void onNavigationClick(FragmentPlayList fragment, View v) {
        fragment.onBackClicked(v);
    }
}
