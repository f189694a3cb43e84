package com.dorrovik.ritmo.adapter.basket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * Fills each ViewHolder field by finding its view id in source. The quoted string names the field
 * for the lookup.
 */
public class AdapterBasketPayment$ViewHolder_ViewBinding<T extends AdapterBasketPayment.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterBasketPayment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img = ViewFinder.find(source, R.id.img, "field 'img'", ImageView.class);
        target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.tvDesc = ViewFinder.find(source, R.id.tvDesc, "field 'tvDesc'", CustomTextView.class);
        target.btnPay = ViewFinder.find(source, R.id.btnPay, "field 'btnPay'", CustomButton.class);
    }
}
