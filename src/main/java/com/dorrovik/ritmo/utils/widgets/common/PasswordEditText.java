package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.TextUtils;

/**
 * Password field whose hint and text both pass through TextUtils.normalize, like LoginEditText but
 * without validation.
 */
public class PasswordEditText extends CustomEditText {
    private Context context;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setHint(TextUtils.normalize(this.getHint().toString()));
    }

    public PasswordEditText(Context context) {
        super(context);
        this.context = context;
        if (this.getHint() != null) {
            this.setHint(TextUtils.normalize(this.getHint().toString()));
        }
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setHint(TextUtils.normalize(this.getHint().toString()));
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every setText overload of TextView ends here, so all text is passed through normalize
        // before it is stored.
        super.setText(TextUtils.normalize(text.toString()), type);
    }
}
