/*
 * Binds the toolbar, progress bar, list and progress overlay of FragmentGenreTracks by id, and
 * clears them again. Each lookup uses ButterKnife's required form, which fails, naming the quoted
 * field, when a view is missing or has another type. unbind nulls the four fields and then the
 * target.
 */
package com.dorrovik.ritmo.fragment.genre;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class FragmentGenreTracks_ViewBinding<T extends FragmentGenreTracks> implements Unbinder {
    /**
     * Kept so that unbind can reach the same fragment; it is null once unbind has run.
     */
    protected T target;

    public FragmentGenreTracks_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
        target.rlPrg = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Repeated unbind calls stop here, because the target is already cleared.
        if (target == null) {
            return;
        }
        target.toolbar = null;
        target.prg = null;
        target.lst = null;
        target.rlPrg = null;
        this.target = null;
    }
}
