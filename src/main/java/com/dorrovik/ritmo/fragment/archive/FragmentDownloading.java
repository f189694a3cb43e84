/*
 * Shows a list of downloads through an AdapterDownloading built from the activity alone. The root
 * view is inflated, bound and first refreshed only on the first onCreateView, and it is reused
 * after that. refresh also runs for Secret events while the fragment is started, and it posts a
 * task onto the root view. populateList, exposed through runPopulateList, installs a new adapter
 * and shows the no-data label when the adapter's count is zero.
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
import com.dorrovik.ritmo.adapter.download.AdapterDownloading;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.DownloadingLoadTask;
import org.greenrobot.eventbus.EventBus;
import unnamed.Secret;
import org.greenrobot.eventbus.Subscribe;

public class FragmentDownloading extends Fragment {

    private View rootView;
    private MainActivity activity;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.noData)
    CustomTextView noData;
    private AdapterDownloading adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because rootView is kept, later calls return the same view without binding or refreshing
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_downloading, null);
            ButterKnife.bind(this, rootView);
            refresh(new Secret(""));
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Subscribe
    public void refresh(Secret secret) {
        // The task is queued on the root view rather than run in place, so the list is filled in a
        // later pass on the UI thread.
        rootView.post(DownloadingLoadTask.create(this));
    }

    private void populateList() {
        noData.setVisibility(View.INVISIBLE);
        adapter = new AdapterDownloading(activity);
        lst.setAdapter(adapter);
        if (adapter.getCount() > 0) {
            noData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
        // Notifying and invalidating after setAdapter makes the list redraw its rows from the new
        // adapter's data.
        adapter.notifyDataSetChanged();
        lst.invalidate();
        lst.invalidateViews();
    }

    public static void runPopulateList(FragmentDownloading injectionTarget) {
        injectionTarget.populateList();
    }
}
