/*
 * Runs a search from an AutoCompleteTextView and shows the results as pages of a ViewPager tied to
 * a TabLayout. A query starts either from the keyboard's search action, which uses the trimmed
 * text, or from picking a drop-down suggestion, whose text is used as is. Both go to
 * performSearch, which hands a SearchCallback to a new SearchPresenter. A successful result
 * replaces the pager's adapter with one built from the artist, album and track lists. Clearing the
 * text to blank removes the adapter and hides the tabs.
 */
package com.dorrovik.ritmo.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import unnamed.AppUtils2;
import unnamed.LockCommand;
import unnamed.RitmoPlatform;
import unnamed.SearchCallback;
import unnamed.SearchPagerAdapter;
import unnamed.SearchPresenter;
import unnamed.SuggestionAdapter;
import org.greenrobot.eventbus.EventBus;

public class FragmentSearchNew extends BaseRetainedFragment implements TextWatcher {

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.acTxt)
    AutoCompleteTextView acTxt;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Cached inflated layout. Nothing in this class clears it, so this instance reuses it for
     * every later onCreateView.
     */
    View rootView;

    private MainActivity activity;

    public FragmentSearchNew() {
        super();
        setStateValue("search");
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            activity = (MainActivity) getActivity();
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the activity's toolbar on every call, cached view or not. getActivity must be
        // non-null here.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_search_new, null);
            // The typeface is applied through AppUtils to the whole inflated tree before the
            // fields are bound.
            AppUtils.applyTypeface((ViewGroup) rootView);
            ButterKnife.bind(this, rootView);
            // The tabs take their titles and selection from the pager, so they follow whatever
            // adapter performSearch sets later.
            tabs.setupWithViewPager(viewPager);
            acTxt.setAdapter(new SuggestionAdapter(activity));
            acTxt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
            acTxt.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
            // The fragment itself is the TextWatcher. Only afterTextChanged does any work.
            acTxt.addTextChangedListener(this);
        }
        return rootView;
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, search or not, so the editor treats each one as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(acTxt.getText().toString().trim());
        }
        return true;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked suggestion is passed untrimmed. The cast assumes the suggestion adapter's
        // items are Strings.
        performSearch((String) parent.getItemAtPosition(position));
    }

    public void performSearch(final String query) {
        // The drop-down is dismissed even when the query turns out to be empty.
        acTxt.dismissDropDown();
        if (!query.equals("")) {
            SearchCallback callback = new SearchCallback() {
                @Override
                public void onSearchStarted() {
                    AppUtils2.hideKeyboard(activity, acTxt);
                }

                @Override
                public void onSearchResult(boolean success, SearchModel result) {
                    if (success) {
                        // The tabs are shown again only on success. afterTextChanged hides them
                        // when the text is blank.
                        tabs.setVisibility(View.VISIBLE);
                        Analytics.getInstance(activity).trackEvent("Search", "Searched", query);
                        // A new adapter for each result replaces the old one and drops the
                        // previous pages. The typeface is applied to the tabs again because the
                        // tabs are repopulated when the pager's adapter changes.
                        SearchPagerAdapter adapter = new SearchPagerAdapter(activity, result.getArtists(), result.getAlbums(), result.getTracks());
                        viewPager.setAdapter(adapter);
                        AppUtils.applyTypeface(tabs);
                        // Opens the page at index 2, the third page.
                        viewPager.setCurrentItem(2);
                    }
                }

                @Override
                public void onSuggestResult(boolean success, List<String> result) {

                }
            };
            SearchPresenter presenter = new SearchPresenter(new RitmoPlatform(activity), callback);
            // Takes the query and the string "10", the same arguments FragmentSearch passes.
            presenter.search(query, "10");
        }
    }

    @Override
    public void onDestroyView() {
        // the cached root view is detached so it can be re-attached later
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit. If the text is empty or only spaces, as after deleting the last
        // character of "a", the pager adapter is removed and the tabs are hidden. Non-blank edits
        // leave the current results in place.
        if (acTxt.getText().toString().trim().isEmpty()) {
            viewPager.setAdapter(null);
            tabs.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static entry points to the private handlers for the listener classes in unnamed.
     */
    public static boolean bridgeEditorAction(FragmentSearchNew fragment, TextView v, int actionId, KeyEvent event) {
        return fragment.onEditorAction(v, actionId, event);
    }

    public static void bridgeItemClick(FragmentSearchNew fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);
    }
}
