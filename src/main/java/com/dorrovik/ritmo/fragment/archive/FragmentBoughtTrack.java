/*
 * Shows the user's purchased tracks in a list, fetched from the API one page at a time. After the
 * view is created, loadPage(1) sends a request. Each successful response is converted and appended
 * through addTracks, and while the response reports a next page, page + 1 is requested. The last
 * page hides the progress view. Errors hide the progress view and hand the error to
 * AuthErrorHandler. The list field is shared with the adapter and grows with each page.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.download.AdapterBoughtTracks;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.tracks.Tracks;
import com.dorrovik.ritmo_core.model.tracks.TracksResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.AuthErrorHandler;
import unnamed.GsonRequest;
import unnamed.ResponseListener;
import unnamed.SongDownloader;
import unnamed.PlayableTrack;

public class FragmentBoughtTrack extends Fragment {

    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.noData)
    CustomTextView noData;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    private View rootView;
    private MainActivity activity;
    private ArrayList<SongDownloader> items = new ArrayList<>();
    private AdapterBoughtTracks adapter;
    private ArrayList<PlayableTrack> tracks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root.
        rootView = inflater.inflate(R.layout.frg_bought, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int i = 1;
        // Page numbering starts at 1.
        loadPage(i);
    }

    private void loadPage(final int page) {
        GsonRequest<Tracks> request = new GsonRequest<>(activity, 0, ApiUrls.purchasedTracksUrl(page), new TypeToken<Tracks>() {
        }.getType(), new ResponseListener<Tracks>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Tracks response) {
                onTracksLoaded(response);
            }

            public void onTracksLoaded(Tracks response) {

                try {
                    addTracks(response.getResults());
                    // Example: a page 1 response with a non-empty next leads to a request for page
                    // 2; a null or empty next ends the chain and hides the progress view.
                    if(response.getNext() != null && !response.getNext().equals("")) {
                        loadPage(page + 1);
                    } else {
                        rlPrg.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    String jsonError = error.networkResponse != null ? new String(error.networkResponse.data) : "";
                    rlPrg.setVisibility(View.INVISIBLE);
                    AuthErrorHandler handler = new AuthErrorHandler(error, activity, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The Authorization value is added only when a token is stored; with an empty token the
        // request goes out without it.
        if (!AppUtils.getToken(activity).equals(""))
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        request.send();
    }

    /**
     * Results are converted to playable PlayableTrack items before they are appended. The adapter is
     * created once and then given the full list.
     */
    private void addTracks(List<TracksResult> tracks) {
        // Only the new page is converted, and then it is appended. The log shows the running
        // total, for example 14 after pages of 10 and 4.
        ArrayList<PlayableTrack> tR = AppUtils.toPlayableListFromResults(tracks);
        this.tracks.addAll(tR);
        Log.i("LOG", "count: " + this.tracks.size());
        if (adapter == null) {
            adapter = new AdapterBoughtTracks(activity, this.tracks);
            lst.setAdapter(adapter);
        } else {
            adapter.setTracks(this.tracks);
        }

        // If the accumulated list is empty, the no-data label shows and the progress view is
        // hidden at once.
        if (this.tracks.size() > 0)
            noData.setVisibility(View.INVISIBLE);
        else {
            noData.setVisibility(View.VISIBLE);
            rlPrg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
    }
}
