package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public class UiUtils {
    /**
     * Resolve the actual value of an attribute using app's theme
     *
     * @param context   Based Context
     * @param attrResID Attribute to retrieve actual value
     * @return Resolved value of passed attribute
     */
    public static int resolveThemeAttr(Context context, int attrResID) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attrResID, typedValue, true);

        return typedValue.data;
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int px;
        try {
            px = (int) (displayMetrics.densityDpi / 160f * dp);
        } catch (NoSuchFieldError densityError) {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        }
        return px;
    }

    /**
     * @param context based Context
     * @return screen width in DP
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        return (int) (metrics.widthPixels / metrics.density);
    }

    /**
     * Compat style settings for given TextView
     *
     * @param textView           view to style
     * @param appearanceResource style resource to apply
     */
    protected static void setTextAppearanceCompat(TextView textView, int appearanceResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(appearanceResource);
        } else {
            textView.setTextAppearance(textView.getContext(), appearanceResource);
        }
    }
}
