/*
 * Binds the five views of FragmentBuyReport's layout into its fields by id, and clears them again
 * on unbind. The constructor looks each view up in the given source view with ButterKnife's
 * required lookup. That lookup fails, naming the quoted field, when a view is missing or has
 * another type. unbind nulls every field and then the held target.
 */
package com.dorrovik.ritmo.fragment.buy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentBuyReport_ViewBinding<T extends FragmentBuyReport> implements Unbinder {
    /**
     * Held so that unbind can clear the same fragment's fields; it becomes null after unbind.
     */
    protected T target;

    public FragmentBuyReport_ViewBinding(T target, View source) {
        this.target = target;

        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'progress'", RelativeLayout.class);
        target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call returns here without touching the fragment.
        if (target == null) {
            return;
        }
        target.noData = null;
        target.toolbar = null;
        target.prg = null;
        target.progress = null;
        target.lst = null;
        this.target = null;
    }
}
