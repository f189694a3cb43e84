/*
 * EditText subclass whose validate method accepts only trimmed, non-empty text that
 * AppUtils2.isValidEmail or PhoneValidator.isValid approves. On failure it sets an error message
 * styled with the IranSans font type through SpanUtils.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AppUtils2;
import unnamed.PhoneValidator;
import unnamed.FontType;
import unnamed.SpanUtils;
import unnamed.TextUtils;

/**
 * Login field that accepts either an email or a phone number. The hint and any text set through
 * setText both pass through TextUtils.normalize.
 */
public class LoginEditText extends CustomEditText {
    private Context context;

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The two- and three-argument constructors call getHint().toString() directly, so a layout
        // using them must supply a hint. Only the one-argument constructor checks for null.
        this.setHint(TextUtils.normalize(this.getHint().toString()));
    }

    public LoginEditText(Context context) {
        super(context);
        this.context = context;
        if (this.getHint() != null) {
            this.setHint(TextUtils.normalize(this.getHint().toString()));
        }
    }

    public LoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setHint(TextUtils.normalize(this.getHint().toString()));
    }

    public boolean validate() {
        // hasError is true only when the input is acceptable. Empty input, or input that is
        // neither a valid email nor a valid phone number, sets an error and returns false.
        boolean hasError = true;
        if (this.getText().toString().trim().equals("")) {
            hasError = false;
            this.showError("لطفا ایمیل یا شماره تلفن خود را وارد نمایید");
        } else if (!AppUtils2.isValidEmail(this.getText().toString().trim()) && !PhoneValidator.isValid(this.getText().toString().trim())) {
            this.showError("لطفا نام کاربری خود را در غالب صحیح وارد نمایید");
            hasError = false;
        }
        return hasError;
    }

    private void showError(String error) {
        this.setError(SpanUtils.createStyledText(context, error, FontType.IRANSANS));
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The incoming CharSequence is flattened with toString before normalizing, so any spans on
        // styled text are not kept.
        super.setText(TextUtils.normalize(text.toString()), type);
    }
}
