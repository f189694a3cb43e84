package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorrovik.naqare.R;
import unnamed.TextFormatter;
import unnamed.FontManager;

public class CustomEditText extends EditText {

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(FontManager.getInstance(context).getIranSans());
		if (getHint() != null) {
			setHint(TextFormatter.format(getHint().toString()));
		}
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getHint() != null) {
			setHint(TextFormatter.format(getHint().toString()));
		}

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
		default:
			setTypeface(FontManager.getInstance(context).getIranSans());
		}
	}

	public CustomEditText(Context context) {
		super(context);
		setTypeface(FontManager.getInstance(context).getIranSans());
		if (getHint() != null) {
			setHint(TextFormatter.format(getHint().toString()));
		}

	}

	@Override
	public void setText(CharSequence str, BufferType type) {
		str = TextFormatter.format(str.toString());
		super.setText(str, type);
	}
}
