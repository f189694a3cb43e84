package com.dorrovik.ritmo.fragment.playlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import unnamed.ViewFinder;

/**
 * lst and toolbar are required, but prg and rlPrg are looked up as optional.
 * FragmentPlayListTracks calls both without null checks, so its layout has to provide them.
 */
public class FragmentPlayListTracks_ViewBinding<T extends FragmentPlayListTracks> implements Unbinder {
    protected T target;

    public FragmentPlayListTracks_ViewBinding(T target, View source) {
        this.target = target;

        target.lst = ViewFinder.findRequiredView(source, R.id.lst, "field 'lst'", ListView.class);
        target.toolbar = ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prg = ViewFinder.findOptionalView(source, R.id.prg, "field 'prg'", ProgressBar.class);
        target.rlPrg = ViewFinder.findOptionalView(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
    }


}
