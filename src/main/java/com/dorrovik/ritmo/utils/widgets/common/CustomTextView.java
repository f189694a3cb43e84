/*
 * TextView subclass that applies a FontManager typeface as soon as it is constructed. The
 * inflation constructor reads an integer index from the CustomWidgets styleable and maps it to one
 * of several FontManager faces, with IranSans as the fallback. The other constructors use IranSans
 * or a Typeface passed in directly.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontManager;
import com.dorrovik.naqare.R;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
        this.setTypeface(FontManager.getInstance(context).getIranSans());
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeface(FontManager.getInstance(context).getIranSans());
    }

    /**
     * Compound widgets that build their icon views in code use this constructor, so the caller
     * chooses the face instead of getting the default.
     */
    public CustomTextView(Context context, Typeface tf) {
        super(context);
        this.setTypeface(tf);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only index 0 of the styleable is read. When the attribute is absent, getInt returns the
        // default 2, which selects IranSans below. The TypedArray is recycled straight after, as
        // Android requires, because only the int is needed.
        TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.CustomWidgets);
        int typeface = style.getInt(0, 2);
        style.recycle();

        // font chosen by the typeface index from the layout attributes
        switch (typeface) {
            case 0:
                this.setTypeface(FontManager.getInstance(context).getAwesome());
                break;
            case 1:
                this.setTypeface(FontManager.getInstance(context).getIcomoonShuffle());
                break;
            case 2:
                this.setTypeface(FontManager.getInstance(context).getIranSans());
                break;
            case 3:
                this.setTypeface(FontManager.getInstance(context).getIcomoon());
                break;
            case 4:
                this.setTypeface(FontManager.getInstance(context).getOpenSans());
                break;
            // Case 5 reuses the IranSans face but asks TextView to apply a bold style to it. Any
            // index outside 0 to 7 falls to default, which is also IranSans.
            case 5:
                this.setTypeface(FontManager.getInstance(context).getIranSans(), Typeface.BOLD);
                break;
            case 6:
                this.setTypeface(FontManager.getInstance(context).getChanga());
                break;
            case 7:
                this.setTypeface(FontManager.getInstance(context).getNumbers());
                break;
            default:
                this.setTypeface(FontManager.getInstance(context).getIranSans());
                break;
        }
    }
}
