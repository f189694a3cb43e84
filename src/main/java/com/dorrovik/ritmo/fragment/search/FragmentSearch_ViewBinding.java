/*
 * Looks up fifteen views by id in a given root view and assigns them to the matching fields of a
 * FragmentSearch: the toolbar, the search icon, three result lists, three no-data labels, six
 * section titles and the text field. unbind sets each of them back to null. The fragment's bind
 * code and its listeners read these fields, so they must be assigned before anything is set up on
 * them.
 */
package com.dorrovik.ritmo.fragment.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentSearch_ViewBinding<T extends FragmentSearch> implements Unbinder {

    protected T target;

    /**
     * Each lookup is given the field name so that a missing view or one of the wrong type can be
     * reported for that field.
     */
    public FragmentSearch_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The search button field is bound from the R.id.ico view as a CustomTextView.
        target.btnSearch = Utils.findRequiredViewAsType(view, R.id.ico, "field 'btnSearch'", CustomTextView.class);
        target.llArtist = Utils.findRequiredViewAsType(view, R.id.lstArtist, "field 'llArtist'", LinearLayout.class);
        target.llAlbum = Utils.findRequiredViewAsType(view, R.id.lstAlbum, "field 'llAlbum'", LinearLayout.class);
        target.llTrack = Utils.findRequiredViewAsType(view, R.id.lstTrack, "field 'llTrack'", LinearLayout.class);
        target.tvNoDataArtist = Utils.findRequiredViewAsType(view, R.id.noDataArtist, "field 'tvNoDataArtist'", CustomTextView.class);
        target.tvNoDataAlbum = Utils.findRequiredViewAsType(view, R.id.noDataAlbum, "field 'tvNoDataAlbum'", CustomTextView.class);
        target.tvNoDataTrack = Utils.findRequiredViewAsType(view, R.id.noDataTrack, "field 'tvNoDataTrack'", CustomTextView.class);
        target.titleArtist = Utils.findRequiredViewAsType(view, R.id.titleArtist, "field 'titleArtist'", CustomTextView.class);
        target.titleArtistMore = Utils.findRequiredViewAsType(view, R.id.titleArtistMore, "field 'titleArtistMore'", CustomTextView.class);
        target.titleAlbum = Utils.findRequiredViewAsType(view, R.id.titleAlbum, "field 'titleAlbum'", CustomTextView.class);
        target.titleAlbumMore = Utils.findRequiredViewAsType(view, R.id.titleAlbumMore, "field 'titleAlbumMore'", CustomTextView.class);
        target.titleTrack = Utils.findRequiredViewAsType(view, R.id.titleTrack, "field 'titleTrack'", CustomTextView.class);
        target.titleTrackMore = Utils.findRequiredViewAsType(view, R.id.titleTrackMore, "field 'titleTrackMore'", CustomTextView.class);
        target.acTxt = Utils.findRequiredViewAsType(view, R.id.acTxt, "field 'acTxt'", AutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so any listener or callback that still
        // reaches them would be dereferencing null.
        target.toolbar = null;
        target.btnSearch = null;
        target.llArtist = null;
        target.llAlbum = null;
        target.llTrack = null;
        target.tvNoDataArtist = null;
        target.tvNoDataAlbum = null;
        target.tvNoDataTrack = null;
        target.titleArtist = null;
        target.titleArtistMore = null;
        target.titleAlbum = null;
        target.titleAlbumMore = null;
        target.titleTrack = null;
        target.titleTrackMore = null;
        target.acTxt = null;
    }
}
