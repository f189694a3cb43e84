/*
 * Shows a paged list of moods in a ListView, filled by a presenter that calls back into this
 * fragment through onLoadStart and onMoodsResult. Attaching posts a lock command on the default
 * EventBus, and building the view posts a counter of 8. Removing the attached view posts a counter
 * of 0 and an unlock. The fragment is retained, so rootView, adapter and presenter survive view
 * rebuilds and are cleared only when a different activity attaches. The first result creates the
 * adapter and later results append to it, with more pages requested by an endless scroll listener.
 */
package com.dorrovik.ritmo.fragment.mood;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.mood.AdapterMoodList;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import unnamed.FontType;
import unnamed.LockCommand;
import unnamed.MoodListCallback;
import unnamed.MoodListContract;
import unnamed.MoodListPresenter;
import unnamed.RitmoPlatform;
import unnamed.SpanUtils;
import org.greenrobot.eventbus.EventBus;

public class FragmentMoods extends BaseFragment implements MoodListCallback {

    /**
     * Built once per attached activity in onAttach with this fragment as its callback, so every
     * load it starts ends in onLoadStart and onMoodsResult here.
     */
    private MoodListContract presenter;
    private MainActivity activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    private View rootView;
    private AdapterMoodList adapter;

    public FragmentMoods() {
        setScreenName("mood_list");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On first attach the field is still null, so this branch runs and clears fields that are
        // already null; on a later attach to a new activity it drops the cached view, adapter and
        // presenter so they are rebuilt against that activity.
        if (activity != getActivity()) {
            rootView = null;
            adapter = null;
            presenter = null;
        }
        activity = (MainActivity) getActivity();
        // Posted on every attach; the matching unlock in onDestroyView is posted only when the
        // view still had a parent.
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
        //initiate mvp here
        if (presenter == null) {
            // Created after the activity field is set, because the platform object is built from
            // it.
            presenter = new MoodListPresenter(new RitmoPlatform(activity), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Posted on every onCreateView, including calls that return the cached view.
        EventBus.getDefault().post(new Counter(8));

        // A retained instance keeps rootView, adapter and presenter while the activity stays the
        // same, so the inflate block below runs once per activity.
        setRetainInstance(true);

        // initiate views here
        if (rootView == null) {

            // Inflated with no parent so the same view can be detached in onDestroyView and
            // returned again later.
            rootView = inflater.inflate(R.layout.frg_moods, null);
            ButterKnife.bind(this, rootView);

            //set toolbar title
            toolbar.setTitle(SpanUtils.createStyledText(activity, "مناسبت ها", FontType.CHANGA_REGULAR));
            // getSupportActionBar below depends on this call having installed the toolbar first.
            activity.setSupportActionBar(toolbar);

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);


            // go back when the navigation icon is clicked
            toolbar.setNavigationOnClickListener(v -> goBack(v));


            //set on scroll listener
            lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    //fetch more data here
                    presenter.loadNextPage();
                    return true;
                }

            });

            //initiate data
            presenter.loadNextPage();

        }

        return rootView;
    }

    private void goBack(View v) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaches the retained view from its old container so it can be added to a new one; the
        // counter reset and unlock are posted only in that case.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);

            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }


    @Override
    public void onLoadStart() {
        prg.setVisibility(View.VISIBLE);
        rlPrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onMoodsResult(boolean success, MoodListModel content) {
        try {
            // Both progress views are hidden before the success check, so a failed load also
            // clears them.
            prg.setVisibility(View.INVISIBLE);
            rlPrg.setVisibility(View.INVISIBLE);
            if (!success) {
                return;
            }
            // A null adapter means this is the first result for the current activity, so the list
            // gets a new adapter; otherwise rows are appended, e.g. a first page of 20 moods
            // followed by 20 more leaves 40 rows in one adapter.
            if (adapter == null) {
                //fill data holder
                ArrayList<MoodListResult> data = content.getResults();
                adapter = new AdapterMoodList(activity, data);
                lst.setAdapter(adapter);

            } else {
                //updating
                ArrayList<MoodListResult> data = content.getResults();
                adapter.addMoods(data);

            }
        } catch (Exception e) {
            // Any exception here, such as one from a null content, is only printed and the list
            // keeps its earlier rows.
            e.printStackTrace();
        }
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void goBackFor(FragmentMoods fragment, View v) {
        fragment.goBack(v);
    }
}
