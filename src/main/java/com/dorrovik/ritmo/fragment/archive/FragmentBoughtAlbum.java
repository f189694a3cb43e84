/*
 * Shows the user's purchased albums in a list by fetching them from the API one page at a time.
 * Once the view is created, loadPage(1) sends a request. Each successful response appends its
 * results through addAlbums and, while the response names a next page, requests page + 1, so pages
 * load in sequence. The last page hides the progress view. An error also hides the progress view
 * and hands the error to AuthErrorHandler.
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
import com.dorrovik.ritmo.adapter.download.AdapterBoughtAlbums;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import java.util.ArrayList;

import unnamed.AlbumPageResponse;
import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.AuthErrorHandler;
import unnamed.GsonRequest;
import unnamed.ResponseListener;
import unnamed.SongDownloader;

public class FragmentBoughtAlbum extends Fragment {

    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.noData)
    CustomTextView noData;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    private View rootView;
    private MainActivity activity;
    private ArrayList<SongDownloader> items = new ArrayList<>();
    private AdapterBoughtAlbums adapter;
    private ArrayList<AlbumModel> albums = new ArrayList<>();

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
        GsonRequest<AlbumPageResponse> request = new GsonRequest<>(activity, 0, ApiUrls.purchasedAlbumsUrl(page), new TypeToken<AlbumPageResponse>() {
        }.getType(), new ResponseListener<AlbumPageResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(AlbumPageResponse response) {
                onPageLoaded(response);
            }

            public void onPageLoaded(AlbumPageResponse response) {

                try {
                    addAlbums(response.results);
                    // Example: if page 1 has a non-empty next, page 2 is requested; a page whose
                    // next is null or empty ends the chain and hides the progress view.
                    if(response.next != null && !response.next.equals("")) {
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

    private void addAlbums(ArrayList<AlbumModel> albums) {
        // Pages accumulate: after pages of 10 and 4 results, the field holds 14, and the adapter
        // gets the whole list. The parameter shadows the field, so the log shows the incoming
        // page's count, not the total.
        this.albums.addAll(albums);
        Log.i("LOG", "count: " + albums.size());
        // The adapter is created once with the field list; later pages hand the same list to it
        // again through setAlbums.
        if (adapter == null) {
            adapter = new AdapterBoughtAlbums(activity, this.albums);
            lst.setAdapter(adapter);
        } else {
            adapter.setAlbums(this.albums);
        }

        // If the accumulated list is empty, the no-data label shows and the progress view is
        // hidden at once.
        if (this.albums.size() > 0)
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
