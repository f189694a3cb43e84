/*
 * Runs a text search from an AutoCompleteTextView and lays out the results as rows in three
 * LinearLayouts, one each for artists, albums and tracks. A query reaches search either from the
 * search icon's click, which wraps the trimmed text in a Caption, or as a Caption posted on the
 * EventBus while the fragment is started, because onStart registers it and onStop unregisters it.
 * search builds a SearchCallback and hands it to a new SearchPresenter. The callback clears the
 * three lists when the search starts and refills them from adapters when a successful result
 * arrives. onAttach posts a LOCK command, and onDestroyView posts UNLOCK only when the view still
 * had a parent.
 */
package com.dorrovik.ritmo.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.search.AdapterSearchAlbum;
import com.dorrovik.ritmo.adapter.search.AdapterSearchArtist;
import com.dorrovik.ritmo.adapter.search.AdapterSearchTrack;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import unnamed.Analytics;
import unnamed.BaseRetainedFragment;
import unnamed.Caption;
import unnamed.Counter;
import unnamed.FontType;
import unnamed.AppUtils2;
import unnamed.LockCommand;
import unnamed.RitmoPlatform;
import unnamed.SearchCallback;
import unnamed.SearchPresenter;
import unnamed.SpanUtils;
import unnamed.SuggestionAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Search screen that fills three LinearLayouts with artist, album and track rows. The root view is
 * inflated once per activity, and setRetainInstance keeps it for reuse when the view is recreated.
 */
public class FragmentSearch extends BaseRetainedFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ico)
    com.dorrovik.ritmo.utils.widgets.common.CustomTextView btnSearch;

    @BindView(R.id.lstArtist)
    LinearLayout llArtist;

    @BindView(R.id.lstAlbum)
    LinearLayout llAlbum;

    @BindView(R.id.lstTrack)
    LinearLayout llTrack;

    @BindView(R.id.noDataArtist)
    CustomTextView tvNoDataArtist;

    @BindView(R.id.noDataAlbum)
    CustomTextView tvNoDataAlbum;

    @BindView(R.id.noDataTrack)
    CustomTextView tvNoDataTrack;

    @BindView(R.id.titleArtist)
    CustomTextView titleArtist;

    @BindView(R.id.titleArtistMore)
    CustomTextView titleArtistMore;

    @BindView(R.id.titleAlbum)
    CustomTextView titleAlbum;

    @BindView(R.id.titleAlbumMore)
    CustomTextView titleAlbumMore;

    @BindView(R.id.titleTrack)
    CustomTextView titleTrack;

    @BindView(R.id.titleTrackMore)
    CustomTextView titleTrackMore;

    @BindView(R.id.acTxt)
    AutoCompleteTextView acTxt;

    /**
     * Set in onAttach and used as the context for toolbar setup, adapters, analytics and the
     * presenter. If the cast to MainActivity fails, the exception is caught and printed, and this
     * stays null.
     */
    private MainActivity mainActivity;

    /**
     * Inflated layout kept across onCreateView calls. While it is null, the next onCreateView
     * inflates and binds again.
     */
    private View rootView;

    public FragmentSearch() {
        super();
        setStateValue("search");
    }

    @Override
    public void onAttach(Context context) {
        // An exception from super.onAttach or from the cast is printed and swallowed, so the LOCK
        // post after it is skipped in that case.
        try {
            super.onAttach(context);
            mainActivity = (MainActivity) getActivity();
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Posted on every call, including calls that return the cached view.
        EventBus.getDefault().post(new Counter(8));
        // Keeps this fragment instance, and with it rootView and mainActivity, when the activity
        // is recreated.
        setRetainInstance(true);
        // Binding, toolbar setup and listeners run only when the view is inflated, once per
        // activity. Later calls return the same view, so onDestroyView must have removed it from
        // its old parent first.
        if (rootView == null) {
            // Inflated with a null parent, so it is attached only when the framework adds the
            // returned view to the container.
            rootView = inflater.inflate(R.layout.frg_search, null);
            ButterKnife.bind(this, rootView);

            // The title is a fixed string styled with the IRANSANS font. The toolbar then becomes
            // the activity's action bar with home and up display turned off, and its navigation
            // click goes to onBackClick.
            toolbar.setTitle(SpanUtils.createStyledText(mainActivity, "جستجو", FontType.IRANSANS));
            mainActivity.setSupportActionBar(toolbar);
            mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setNavigationOnClickListener(v -> onBackClick(v));
            // Before the first search the no-data labels are invisible, though they still take
            // space, and all section titles are gone. onSearchResult reveals them.
            tvNoDataArtist.setVisibility(View.INVISIBLE);
            tvNoDataAlbum.setVisibility(View.INVISIBLE);
            tvNoDataTrack.setVisibility(View.INVISIBLE);
            titleArtist.setVisibility(View.GONE);
            titleArtistMore.setVisibility(View.GONE);
            titleAlbum.setVisibility(View.GONE);
            titleAlbumMore.setVisibility(View.GONE);
            titleTrack.setVisibility(View.GONE);
            titleTrackMore.setVisibility(View.GONE);

            btnSearch.setOnClickListener(v -> onSearchClick(v));
            // Supplies the drop-down suggestions for the text field.
            acTxt.setAdapter(new SuggestionAdapter(mainActivity));
        }
        return rootView;
    }

    private void onBackClick(View v) {
        mainActivity.onBackPressed();
    }

    private void onSearchClick(View v) {
        // Trimmed so that input made only of spaces becomes empty and search skips it. For
        // example, "  abc " becomes "abc".
        search(new Caption(acTxt.getText().toString().trim()));
    }

    /**
     * Also receives Caption events from the EventBus between onStart and onStop. It writes the
     * caption's text into the field first, so an empty caption clears the field, and it starts a
     * search only for non-empty text.
     */
    @Subscribe
    public void search(final Caption caption) {
        Log.d("LOG", "search: msg " + caption.getText());
        acTxt.setText(caption.getText());
        if (!caption.getText().equals("")) {
            // A new callback is made for each search and captures caption for the analytics event.
            SearchCallback callback = new SearchCallback() {
                @Override
                public void onSearchStarted() {
                    // Old rows are removed before new ones are added, so repeated searches do not
                    // pile up rows.
                    llArtist.removeAllViews();
                    llAlbum.removeAllViews();
                    llTrack.removeAllViews();
                    AppUtils2.hideKeyboard(mainActivity, acTxt);
                }

                @Override
                public void onSearchResult(boolean success, SearchModel result) {
                    // On failure the lists stay empty, because onSearchStarted already cleared
                    // them, and the titles and no-data labels keep their earlier visibility.
                    if (success) {
                        Analytics.getInstance(mainActivity).trackEvent("Search", "Searched", caption.getText());
                        // Each adapter is used only to build row views. getView with a null
                        // convertView and null parent gives a fresh view per item, and each is
                        // added straight to the LinearLayout in list order.
                        AdapterSearchArtist artistAdapter = new AdapterSearchArtist(mainActivity, result.getArtists());
                        // An empty list shows the section's no-data label instead of rows. For
                        // example, zero artists adds nothing to llArtist and makes tvNoDataArtist
                        // visible.
                        if (artistAdapter.getCount() > 0) {
                            tvNoDataArtist.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < artistAdapter.getCount(); i++) {
                                View item = artistAdapter.getView(i, null, null);
                                llArtist.addView(item);
                            }
                        } else
                            tvNoDataArtist.setVisibility(View.VISIBLE);
                        // All three section titles are shown after any successful result, whatever
                        // the counts. The "More" titles stay gone.
                        titleArtist.setVisibility(View.VISIBLE);
                        titleAlbum.setVisibility(View.VISIBLE);
                        titleTrack.setVisibility(View.VISIBLE);


                        AdapterSearchAlbum albumAdapter = new AdapterSearchAlbum(mainActivity, result.getAlbums());
                        if (albumAdapter.getCount() > 0) {
                            tvNoDataAlbum.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < albumAdapter.getCount(); i++) {
                                llAlbum.addView(albumAdapter.getView(i, null, null));
                            }
                        } else
                            tvNoDataAlbum.setVisibility(View.VISIBLE);

                        AdapterSearchTrack trackAdapter = new AdapterSearchTrack(mainActivity, result.getTracks());
                        if (trackAdapter.getCount() > 0) {
                            tvNoDataTrack.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < trackAdapter.getCount(); i++) {
                                llTrack.addView(trackAdapter.getView(i, null, null));
                            }
                        } else
                            tvNoDataTrack.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuggestResult(boolean success, List<String> result) {

                }
            };
            // A new presenter is made for each search and given the query text and the string
            // "10". Results come back through the callback above.
            SearchPresenter presenter = new SearchPresenter(new RitmoPlatform(mainActivity), callback);
            presenter.search(caption.getText(), "10");
        }
    }

    @Override
    public void onDestroyView() {
        // the retained root view is detached so it can be re-attached later
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            // Counter(0) and UNLOCK are posted only when the view still had a parent, matching the
            // LOCK posted in onAttach.
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        // During a configuration change the cached view is dropped, so the next onCreateView
        // inflates and binds against the new activity. Otherwise the same view is reused.
        if (mainActivity != null && mainActivity.isChangingConfigurations()) {
            rootView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits Caption delivery to search to the
        // started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static entry points to the private handlers for the listener classes in unnamed.
     */
    public static void bridgeBackClick(FragmentSearch fragment, View v) {
        fragment.onBackClick(v);
    }

    public static void bridgeSearchClick(FragmentSearch fragment, View v) {
        fragment.onSearchClick(v);
    }
}
