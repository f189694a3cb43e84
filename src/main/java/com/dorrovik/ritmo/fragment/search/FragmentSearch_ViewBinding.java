package com.dorrovik.ritmo.fragment.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

public class FragmentSearch_ViewBinding<T extends FragmentSearch> implements Unbinder {

    protected T target;

    public FragmentSearch_ViewBinding(T target, View view) {
        this.target = target;

        // This toolbar comes from the fragment's own layout, and onCreateView installs it as the
        // activity's support action bar.
        target.toolbar = ViewFinder.findRequiredView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // btnSearch is bound from R.id.ico, not from an id named after the field, matching its
        // annotation.
        target.btnSearch = ViewFinder.findRequiredView(view, R.id.ico, "field 'btnSearch'", CustomTextView.class);
        target.llArtist = ViewFinder.findRequiredView(view, R.id.lstArtist, "field 'llArtist'", LinearLayout.class);
        target.llAlbum = ViewFinder.findRequiredView(view, R.id.lstAlbum, "field 'llAlbum'", LinearLayout.class);
        target.llTrack = ViewFinder.findRequiredView(view, R.id.lstTrack, "field 'llTrack'", LinearLayout.class);
        target.tvNoDataArtist = ViewFinder.findRequiredView(view, R.id.noDataArtist, "field 'tvNoDataArtist'", CustomTextView.class);
        target.tvNoDataAlbum = ViewFinder.findRequiredView(view, R.id.noDataAlbum, "field 'tvNoDataAlbum'", CustomTextView.class);
        target.tvNoDataTrack = ViewFinder.findRequiredView(view, R.id.noDataTrack, "field 'tvNoDataTrack'", CustomTextView.class);
        target.titleArtist = ViewFinder.findRequiredView(view, R.id.titleArtist, "field 'titleArtist'", CustomTextView.class);
        target.titleArtistMore = ViewFinder.findRequiredView(view, R.id.titleArtistMore, "field 'titleArtistMore'", CustomTextView.class);
        target.titleAlbum = ViewFinder.findRequiredView(view, R.id.titleAlbum, "field 'titleAlbum'", CustomTextView.class);
        target.titleAlbumMore = ViewFinder.findRequiredView(view, R.id.titleAlbumMore, "field 'titleAlbumMore'", CustomTextView.class);
        target.titleTrack = ViewFinder.findRequiredView(view, R.id.titleTrack, "field 'titleTrack'", CustomTextView.class);
        target.titleTrackMore = ViewFinder.findRequiredView(view, R.id.titleTrackMore, "field 'titleTrackMore'", CustomTextView.class);
        // acTxt uses the same id, R.id.acTxt, as in FragmentSearchNew_ViewBinding.
        target.acTxt = ViewFinder.findRequiredView(view, R.id.acTxt, "field 'acTxt'", AutoCompleteTextView.class);
    }

}
