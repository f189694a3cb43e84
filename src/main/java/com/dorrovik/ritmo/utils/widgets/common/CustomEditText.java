/*
 * EditText that sets a typeface from FontManager and runs both the hint and the text through
 * TextUtils.normalize. It uses the same font selector as CustomButton. Only the two-argument
 * constructor reads the CustomWidgets integer (0–4, default 2), and the others always use
 * IranSans.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorrovik.naqare.R;
import unnamed.TextUtils;
import unnamed.FontManager;

public class CustomEditText extends EditText {

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(FontManager.getInstance(context).getIranSans());
		// The super constructor has already applied any hint from XML, so it is normalized
		// afterward. The check covers views with no hint.
		if (getHint() != null) {
			setHint(TextUtils.normalize(getHint().toString()));
		}
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getHint() != null) {
			setHint(TextUtils.normalize(getHint().toString()));
		}

		// The default 2 means IranSans when the attribute is absent.
		int fontName = 2;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomWidgets);
		fontName = a.getInt(0, fontName);
		a.recycle();

		switch (fontName) {
		case 0:
			setTypeface(FontManager.getInstance(context).getOpenSans());
			break;
		case 1:
			setTypeface(FontManager.getInstance(context).getAwesome());
			break;
		case 2:
			setTypeface(FontManager.getInstance(context).getIranSans());
			break;
		case 3:
			setTypeface(FontManager.getInstance(context).getIcomoon());
			break;
		case 4:
			setTypeface(FontManager.getInstance(context).getIcomoonShuffle());
			break;
		// Out-of-range selectors fall back to IranSans.
		default:
			setTypeface(FontManager.getInstance(context).getIranSans());
		}
	}

	public CustomEditText(Context context) {
		super(context);
		setTypeface(FontManager.getInstance(context).getIranSans());
		if (getHint() != null) {
			setHint(TextUtils.normalize(getHint().toString()));
		}

	}

	@Override
	public void setText(CharSequence str, BufferType type) {
		// str must not be null, since toString is called on it.
		str = TextUtils.normalize(str.toString());
		super.setText(str, type);
	}
}
