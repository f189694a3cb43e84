/*
 * Binds the four row views of a basket payment holder by id from the row's root view, and clears
 * them again on unbind. Each lookup is optional, so a layout that lacks an id leaves that field
 * null instead of failing.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterBasketPayment$ViewHolder_ViewBinding<T extends AdapterBasketPayment.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterBasketPayment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvDesc'", CustomTextView.class);
        target.btnPay = Utils.findOptionalViewAsType(source, R.id.btnPay, "field 'btnPay'", CustomButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field keeps the holder from holding on to the row's views after unbinding.
        target.img = null;
        target.tvName = null;
        target.tvDesc = null;
        target.btnPay = null;
    }
}
