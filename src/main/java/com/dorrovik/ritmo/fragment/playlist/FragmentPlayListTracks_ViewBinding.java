/*
 * Fills FragmentPlayListTracks' view fields from the inflated root and sets them back to null on
 * unbind. lst and toolbar are required and fail binding if absent, while prg and rlPrg are
 * optional and stay null when the layout lacks those ids.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class FragmentPlayListTracks_ViewBinding<T extends FragmentPlayListTracks> implements Unbinder {
    protected T target;

    public FragmentPlayListTracks_ViewBinding(T target, View source) {
        this.target = target;

        target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // An optional lookup returns null when no view has this id, so code using prg or rlPrg
        // depends on the layout providing them.
        target.prg = Utils.findOptionalViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        target.rlPrg = Utils.findOptionalViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared before the fields, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lst = null;
        target.toolbar = null;
        target.prg = null;
        target.rlPrg = null;
    }
}
