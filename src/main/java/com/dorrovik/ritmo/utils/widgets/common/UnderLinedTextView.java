/*
 * A CustomTextView that passes every text assignment through SpanUtils.createUnderlinedText before
 * display, so the shown text is underlined.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.SpanUtils;

public class UnderLinedTextView extends CustomTextView {


    public UnderLinedTextView(Context context) {
        super(context);
    }

    public UnderLinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UnderLinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        // toString drops any spans already on the incoming text, and a null text would throw here.
        text = SpanUtils.createUnderlinedText(text.toString());

        super.setText(text, type);
    }
}
