/*
 * Fills FragmentPlayList's five annotated view fields by id from the inflated root and sets them
 * back to null on unbind. Every lookup is required, so the layout must contain the grid,
 * empty-data text, toolbar, overlay and spinner with matching types, or binding fails immediately.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentPlayList_ViewBinding<T extends FragmentPlayList> implements Unbinder {
    protected T target;

    public FragmentPlayList_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup checks the view's type as well as its presence.
        target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", GridView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlPrg = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
        target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lst = null;
        target.noData = null;
        target.toolbar = null;
        target.rlPrg = null;
        target.prg = null;
    }
}
