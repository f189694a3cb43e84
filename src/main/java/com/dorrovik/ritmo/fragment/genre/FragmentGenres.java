/*
 * Lists genres page by page, with a fixed toolbar title and a progress overlay. onAttach resets
 * the retained view and adapter when the fragment is attached to a different activity, and creates
 * the presenter when no view exists. onCreateView then builds the view, installs a scroll listener
 * for further pages and requests the first one. Results arrive in onLoadResult, which creates the
 * adapter once and appends later pages. LOCK and Counter events are posted on attach and on
 * create, with their counterparts on view teardown.
 */
package com.dorrovik.ritmo.fragment.genre;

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
import com.dorrovik.ritmo.adapter.genre.AdapterGenreList;
import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;

import java.util.ArrayList;

import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.GenreListCallback;
import unnamed.GenreListPresenter;
import unnamed.GenreListContract;
import unnamed.LockCommand;
import unnamed.RitmoPlatform;
import unnamed.SpanUtils;

public class FragmentGenres extends BaseRetainedFragment implements GenreListCallback {
    private MainActivity activity;
    private View rootView;
    private GenreListContract presenter;
    private AdapterGenreList adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;

    public FragmentGenres() {
        setStateValue("genre_list");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On a first attach, when activity is still null, or on a new activity after recreation,
        // the retained view and adapter are stale. Both are cleared so they are rebuilt.
        if (this.activity != getActivity()) {
            rootView = null;
            adapter = null;
        }
        this.activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
        // onAttach runs before onCreateView, so the presenter already exists when the first page
        // is requested there.
        if (rootView == null) {
            this.presenter = new GenreListPresenter(new RitmoPlatform(activity), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().post(new Counter(8));
        setRetainInstance(true);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_genres, null);
            ButterKnife.bind(this, rootView);

            toolbar.setTitle(SpanUtils.createStyledText(activity,
                    "\u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc", FontType.CHANGA_REGULAR));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(view -> goBack(view));

            // Pages reached by scrolling go to the same presenter as the first request, so it
            // keeps the paging position.
            lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    presenter.loadNextPage();
                    return true;
                }
            });
            presenter.loadNextPage();
        }

        return rootView;
    }

    private void goBack(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaching lets the retained view join a new container later. UNLOCK and Counter(0) are
        // posted only when the view had a parent.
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
    public void onLoadResult(boolean result, GenreListModel response) {
        try {
            prg.setVisibility(View.INVISIBLE);
            rlPrg.setVisibility(View.INVISIBLE);
            // The first page creates and binds the adapter; later pages are appended to it with
            // addGenres.
            if (adapter == null) {
                ArrayList<GenreListResult> genres = response.getResult();
                adapter = new AdapterGenreList(activity, genres);
                lst.setAdapter(adapter);
            } else {
                ArrayList<GenreListResult> genres = response.getResult();
                adapter.addGenres(genres);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void handleNavigationClick(FragmentGenres fragment, View v) {
        // Goes through goBack, which needs activity to have been set by onAttach.
        fragment.goBack(v);
    }
}
