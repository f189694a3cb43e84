/*
 * Lists the current user's stored tracks that have a local file and rebuilds that list on request.
 * onCreateView inflates and binds the view, then calls refresh. refresh posts a task built from
 * this fragment onto the root view's queue. It also receives Secret events through EventBus while
 * the fragment is started, and LoginEvent posts a second task the same way. The two rebuild
 * methods query DataStore by the profile id, wrap each track that has a local file in a
 * SongDownloader, and set a new adapter on the list. The static run helpers expose those private
 * methods.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.download.AdapterDownloaded;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DataStore;
import unnamed.DownloadedLoadTask;
import unnamed.DownloadedRefreshTask;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginEvent;
import unnamed.Secret;
import unnamed.SongDownloader;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PlayableTrack;
import unnamed.QueryResults;

public class FragmentDownloaded extends Fragment {

    private View rootView;
    private MainActivity activity;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.noData)
    CustomTextView noData;

    private ArrayList<SongDownloader> items = new ArrayList<>();

    private AdapterDownloaded adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_downloaded, null);
        ButterKnife.bind(this, rootView);

        // refresh our list
        refresh(new Secret(""));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only the started period, so events posted while the fragment is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The Secret payload is not read; any Secret event just posts the load task.
     */
    @Subscribe
    public void refresh(Secret secret) {
        rootView.post(DownloadedLoadTask.create(this));
    }

    private void populateDownloadList() {
        noData.setVisibility(View.INVISIBLE);
        // A fresh list on each rebuild, so earlier entries never carry over.
        items = new ArrayList<>();
        /**
         * collect the user's stored tracks that have a local file
         */

        QueryResults<PlayableTrack> tracks = DataStore.getInstance().querySongsByOwner(getUserId());
        if (tracks != null) {
            for (PlayableTrack track : tracks) {
                if (track.hasLocalFile()) {
                    SongDownloader song = new SongDownloader(activity, track, null);
                    items.add(song);
                }
            }
        }
        // A new adapter is set on each rebuild instead of updating the old one.
        adapter = new AdapterDownloaded(activity, items);
        lst.setAdapter(adapter);
        // The label was hidden at the start of the method and is shown again only when the new
        // adapter is empty.
        if (adapter.getCount() > 0) {
            noData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        rootView.post(DownloadedRefreshTask.create(this));
    }

    /**
     * rebuilds the list of downloaded tracks
     */
    private void refreshDownloadList() {

        noData.setVisibility(View.INVISIBLE);
        items = new ArrayList<>();
        /**
         * collect the user's stored tracks that have a local file
         */

        QueryResults<PlayableTrack> tracks = DataStore.getInstance().querySongsByOwner(getUserId());
        if (tracks != null) {
            for (PlayableTrack track : tracks) {
                if (track.hasLocalFile()) {
                    SongDownloader song = new SongDownloader(activity, track, null);
                    items.add(song);
                }
            }
        }
        adapter = new AdapterDownloaded(activity, items);
        lst.setAdapter(adapter);
        if (adapter.getCount() > 0) {
            noData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the list reference is cleared here; both rebuild methods use lst, so they need a
        // live list.
        lst = null;
    }

    private String getUserId() {
        // Requires a stored profile, because getId is called on the result without a null check.
        return AppUtils.getProfile(activity).getId();
    }

    /**
     * Static forwarders that let code outside this class run the private rebuild methods.
     */
    public static void runPopulateDownloadList(FragmentDownloaded injectionTarget) {
        injectionTarget.populateDownloadList();
    }

    public static void runRefreshDownloadList(FragmentDownloaded injectionTarget) {
        injectionTarget.refreshDownloadList();
    }
}
