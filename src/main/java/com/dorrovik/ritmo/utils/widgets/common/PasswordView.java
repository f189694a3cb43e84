/*
 * A password field that masks its text and draws an eye icon at one end; touching the icon
 * switches between masked and visible text. The constructors read the styled attributes for icon
 * side, tint, alpha scheme and strike-through, then build both icons. updateIcon applies the
 * current visibility to the input type, the compound drawables and the eye's alpha. A touch
 * toggles visibility only if both the press and the release land inside the icon, which
 * touchPressed tracks between events. validate rejects an entry that is empty after trimming and
 * shows a toast.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.dorrovik.naqare.R;

import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.content.res.ResourcesCompat;

public class PasswordView extends AppCompatEditText {

    /**
     * Alpha values range from 0 to 255, and readAttributes derives them from iconMode.
     */
    private int disabledAlpha;
    private int enabledAlpha;
    private Drawable visibleIcon;
    private Drawable strikeIcon;
    private boolean passwordVisible;
    private boolean useStrikeThrough;
    /**
     * A value of 0 puts the icon in the right compound-drawable slot; any other value puts it in
     * the left slot.
     */
    private int iconPosition;
    /**
     * A value of 0 selects the dark scheme, at 54% enabled and 38% disabled; any other value gives
     * 100% and 50%.
     */
    private int iconMode;
    /**
     * Set by an ACTION_DOWN inside the icon, so that only a matching ACTION_UP toggles visibility.
     */
    private boolean touchPressed;
    private Typeface savedTypeface;
    private int iconTint;

    public PasswordView(final Context context) {
        super(context);

        passwordVisible = false;
        useStrikeThrough = false;
        iconPosition = 0;
        iconMode = 0;

        iconTint = Color.BLACK;

        // With null attributes, readAttributes keeps the defaults above and only builds the icons.
        readAttributes(null);
    }

    public PasswordView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        passwordVisible = false;
        useStrikeThrough = false;
        iconPosition = 0;
        iconMode = 0;

        iconTint = Color.BLACK;

        readAttributes(attrs);
    }

    public PasswordView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        passwordVisible = false;
        useStrikeThrough = false;
        iconPosition = 0;
        iconMode = 0;

        iconTint = Color.BLACK;

        readAttributes(attrs);
    }

    private void readAttributes(final AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled, and the finally block releases it even if a getter
            // throws.
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PasswordView, 0, 0);
            try {
                // Indices: 0 = strike-through, 1 = icon position, 2 = icon mode, 3 = icon tint
                useStrikeThrough = a.getBoolean(0, false);
                iconPosition = a.getInt(1, 0);
                iconMode = a.getInt(2, 0);
                iconTint = a.getColor(3, Color.BLACK);
            } finally {
                a.recycle();
            }
        }

        final boolean darkIcon = iconMode == 0;

        // The cast truncates: the dark scheme gives 255*0.54 = 137.7 → 137 and 255*0.38 = 96.9 →
        // 96, while the light scheme gives 255 and 127.
        enabledAlpha = (int) (255 * (darkIcon ? 0.54f : 1.0f));
        disabledAlpha = (int) (255 * (darkIcon ? 0.38f : 0.5f));

        visibleIcon = loadIcon(getContext(), R.drawable.ic_eye, iconTint);

        strikeIcon = loadIcon(getContext(), R.drawable.ic_eye_strike, iconTint);
        // The strike icon's alpha is set once here, while updateIcon resets the plain eye's alpha
        // on every call.
        strikeIcon.setAlpha(enabledAlpha);

        // This must come after both icons are loaded, because updateIcon uses them.
        updateIcon();
    }

    private Drawable loadIcon(final Context context, final int id, final int tint) {
        // mutate gives this drawable its own state, so the tint and later alpha changes do not
        // carry over to other drawables from the same resource.
        final Drawable icon = loadIcon(context, id).mutate();

        DrawableCompat.setTint(icon, tint);

        return icon;
    }

    private Drawable loadIcon(final Context context, final int id) {
        final Drawable icon = getDrawableCompat(context, id);

        if (iconPosition == 0) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        } else {
            icon.setBounds(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), 0, 0);
        }

        return icon;
    }

    private Drawable getDrawableCompat(Context context, int id) {
        // From API 23 Context.getDrawable is used directly; older levels go through
        // ResourcesCompat with the context's theme.
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            return context.getDrawable(id);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), id, context.getTheme());
        }
    }

    protected void updateIcon() {
        // The selection is captured before the input type changes and restored afterwards, so
        // toggling keeps the cursor in place.
        final int start = getSelectionStart();
        final int end = getSelectionEnd();

        setInputType(InputType.TYPE_CLASS_TEXT
                | (passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        setSelection(start, end);

        // The struck-through eye shows only when strike-through is on and the text is masked;
        // otherwise the plain eye shows.
        final Drawable targetDrawable = useStrikeThrough && !passwordVisible ? strikeIcon : visibleIcon;

        // The array is ordered left, top, right, bottom; top and bottom are passed on unchanged
        // and the side opposite the icon is cleared.
        final Drawable currs[] = getCompoundDrawables();
        if (iconPosition == 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, currs[1], targetDrawable, currs[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(targetDrawable, currs[1], null, currs[3]);
        }

        // In the dark scheme without strike-through, visible text gives 137 and masked text gives
        // 96; with strike-through on, the plain eye always gets the disabled alpha.
        visibleIcon.setAlpha(passwordVisible && !useStrikeThrough ? enabledAlpha : disabledAlpha);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final boolean touchInRegion;

        // The right-side hit area runs back from the inner edge of the right padding by the icon's
        // width; for example, width 400, padding 16 and icon 48 give x from 336 to 384.
        if (iconPosition == 0) {
            final int iconEnd = getWidth() - getPaddingRight();
            final int iconStart = iconEnd - getCompoundDrawables()[2].getBounds().width();
            touchInRegion = event.getX() >= iconStart && event.getX() <= iconEnd;
        } else {
            final int iconStart = getPaddingLeft();
            final int iconEnd = iconStart + getCompoundDrawables()[0].getBounds().width();
            touchInRegion = event.getX() >= iconStart && event.getX() <= iconEnd;
        }

        // The press is consumed so the field does not also react to it as a normal text touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchInRegion) {
            touchPressed = true;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchInRegion && touchPressed) {
                touchPressed = false;
                passwordVisible = !passwordVisible;
                updateIcon();
                invalidate();
                return true;
            } else {
                touchPressed = false;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setInputType(final int type) {
        // A password input type makes TextView switch to a monospace typeface, so the earlier
        // typeface is saved and put back to keep the field's own font.
        savedTypeface = getTypeface();
        super.setInputType(type);
        setTypeface(savedTypeface);
    }

    /**
     * Every call throws, so error text has to be shown through the enclosing layout.
     */
    @Override
    public void setError(@Nullable CharSequence error) {
        throw new RuntimeException("Please use TextInputLayout.setError() instead!");
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        throw new RuntimeException("Please use TextInputLayout.setError() instead!");
    }

    /**
     * This only stores the flag, and it becomes visible at the next updateIcon, which runs on the
     * next toggle.
     */
    public void setUseStrikeThrough(final boolean flag) {
        useStrikeThrough = flag;
    }

    public boolean validate() {

        boolean isGood = true;

        // Trimming means input made only of spaces counts as empty.
        String input = this.getText().toString().trim();

        if (input.equals("")) {
            // For empty input a fixed message is shown as a long toast and false is returned; any
            // other input returns true without a toast.
            java.lang.CharSequence string = "\u0644\u0637\u0641\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f";
            Toast.makeText(this.getContext(), string, Toast.LENGTH_LONG).show();
            isGood = false;
        }

        return isGood;

    }
}
