/*
 * Shows the tracks of one mood, identified by an id and title passed in the fragment arguments, in
 * a paged ListView. A presenter created with the mood id loads pages and reports back through
 * onLoadStart and onMoodTracksResult; results are converted to playable tracks, the first set
 * creating the adapter and later sets appended to it. The fragment is retained, so the view and
 * presenter are built once, and the same lock, counter and unlock events are posted on the default
 * EventBus as the view attaches and detaches. When the title argument is missing or empty, the
 * mood name from the first successful response becomes the toolbar title.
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
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import unnamed.FontType;
import unnamed.LockCommand;
import unnamed.MoodCarouselAdapter;
import unnamed.MoodTracksCallback;
import unnamed.MoodTracksPresenter;
import unnamed.PlayableTrack;
import unnamed.RitmoPlatform;
import unnamed.SpanUtils;
import org.greenrobot.eventbus.EventBus;

public class FragmentMoodsTracks extends BaseFragment implements MoodTracksCallback {
	private MoodTracksPresenter presenter;
	/**
	 * Bundle keys written by both newInstance overloads and read in onCreateView.
	 */
	private static String moodIdKey = "MoodID";
	private static String moodTitleKey = "MoodTitle";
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
	/**
	 * The converted first page, passed to the adapter that backs the list.
	 */
	private ArrayList<PlayableTrack> tracks;
	private MoodCarouselAdapter adapter;
	private String moodTitle;
	private String moodId;
	private boolean loaded = false;

	public FragmentMoodsTracks() {
		setScreenName("mood_tracks");
	}

    @Deprecated
    public static FragmentMoodsTracks newInstance(int moodId, String moodTitle) {
        FragmentMoodsTracks fragmentMoodFilterList = new FragmentMoodsTracks();
        Bundle args = new Bundle();
        // The numeric id is stored as its decimal string, e.g. 42 becomes "42", the same form the
        // String overload stores.
        args.putString(moodIdKey, moodId + "");
        args.putString(moodTitleKey, moodTitle);
        fragmentMoodFilterList.setArguments(args);
        return fragmentMoodFilterList;
    }

	public static FragmentMoodsTracks newInstance(String moodId, String moodTitle) {
		FragmentMoodsTracks fragmentMoodFilterList = new FragmentMoodsTracks();
		Bundle args = new Bundle();
		args.putString(moodIdKey, moodId);
		args.putString(moodTitleKey, moodTitle);
		fragmentMoodFilterList.setArguments(args);
		return fragmentMoodFilterList;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		activity = (MainActivity) getActivity();
		// Posted on every attach; the unlock comes from onDestroyView only when the view was
		// attached.
		EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		EventBus.getDefault().post(new Counter(8));
		// The view and the presenter are retained across calls. The presenter below is built
		// only once.
		setRetainInstance(true);
		//receive mood id and title
		if (getArguments() != null) {
			// Arguments are read again on every onCreateView, so both fields reflect whatever
			// newInstance stored.
			moodId = getArguments().getString(moodIdKey);
			moodTitle = getArguments().getString(moodTitleKey);
		}
		//initiate mvp presenter here
		if (presenter == null) {
			// The presenter keeps the mood id it was built with; it is created only once.
			presenter = new MoodTracksPresenter(new RitmoPlatform(activity), this, moodId);
		}
		// initiate views here
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frg_regular_player, null);
			ButterKnife.bind(this, rootView);

			//set toolbar title
			toolbar.setTitle(SpanUtils.createStyledText(activity, moodTitle, FontType.CHANGA_REGULAR));
			activity.setSupportActionBar(toolbar);
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
			// go back when the navigation icon is clicked
			toolbar.setNavigationOnClickListener(v -> goBack(v));

			// Uses the listener's no-argument constructor; the page and count passed to onLoadMore
			// are ignored and the presenter picks the next page.
			lst.setOnScrollListener(new EndlessScrollListener() {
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
		// Detaches the retained view so it can be reused, posting the counter reset and unlock
		// only in that case.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);

			EventBus.getDefault().post(new Counter(0));
			EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
		}
		super.onDestroyView();
	}

	@Override
	public void onLoadStart() {
		// Only the spinner is shown here; both the spinner and the overlay are hidden when a
		// result arrives.
		prg.setVisibility(View.VISIBLE);
	}

	@Override
	public void onMoodTracksResult(boolean success, MoodTracksModel content) {
		try {
			// A failed or empty response hides the progress views and returns before the title or
			// list is touched.
			if (!success || content == null) {
				rlPrg.setVisibility(View.INVISIBLE);
				prg.setVisibility(View.INVISIBLE);
				return;
			}
			// Once a title is set, later pages leave it alone; a title set here uses IRANSANS
			// rather than the CHANGA_REGULAR font used in onCreateView.
			if (moodTitle == null || moodTitle.equals("")) {
				moodTitle = content.getName_fa();
				toolbar.setTitle(SpanUtils.createStyledText(activity, moodTitle, FontType.IRANSANS));
			}

			rlPrg.setVisibility(View.INVISIBLE);
			prg.setVisibility(View.INVISIBLE);
			// A null adapter marks the first page, which builds the adapter; each later page is
			// converted the same way and appended.
			if (adapter == null) {
				//fill data holder
				tracks = AppUtils.toPlayableListFromResults(content.getTracks().getResults());
				adapter = new MoodCarouselAdapter(activity, tracks);
				lst.setAdapter(adapter);

			} else {
				//updating
				ArrayList<PlayableTrack> next = AppUtils.toPlayableListFromResults(content.getTracks().getResults());
				adapter.addTracks(next);
			}
		} catch (Exception e) {
			// Any exception, such as from a missing track list, is only printed and the list keeps
			// its earlier rows.
			e.printStackTrace();
		}

	}



    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void goBackFor(FragmentMoodsTracks fragment, View v) {
        fragment.goBack(v);
    }
}
