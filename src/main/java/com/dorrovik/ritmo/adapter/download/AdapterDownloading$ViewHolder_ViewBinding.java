/*
 * Assigns the seven view fields of an AdapterDownloading.ViewHolder from one download row and
 * clears them on unbind. The class name must equal the holder's binary name plus _ViewBinding for
 * ButterKnife.bind to find it.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomButtonDownload;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterDownloading$ViewHolder_ViewBinding<T extends AdapterDownloading.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterDownloading$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // A missing or wrongly typed view makes the lookup throw, with the quoted field name in
        // the message. The holder's bound field is not set here.
        t.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        t.img = Utils.findRequiredViewAsType(view, R.id.icon, "field 'img'", ImageView.class);
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        t.tvMessage = Utils.findRequiredViewAsType(view, R.id.tvMessage, "field 'tvMessage'", CustomTextView.class);
        t.prg = Utils.findRequiredViewAsType(view, R.id.prg, "field 'prg'", ProgressBar.class);
        t.btnCancel = Utils.findRequiredViewAsType(view, R.id.btnCancel, "field 'btnCancel'", CustomButtonDownload.class);
        t.btnDelete = Utils.findRequiredViewAsType(view, R.id.btnDelete, "field 'btnDelete'", CustomButton.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        t.ll = null;
        t.img = null;
        t.tvTitle = null;
        t.tvMessage = null;
        t.prg = null;
        t.btnCancel = null;
        t.btnDelete = null;
        // After this the holder's view fields are null, so it must not be bound to a row again.
        this.target = null;
    }
}
