/*
 * Text span that draws its range with one of the FontManager typefaces, picked by FontType when
 * the span is made. Measuring and drawing both apply the same typeface plus subpixel positioning,
 * so measured widths match what is painted.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class FontSpan extends MetricAffectingSpan {
    /**
     * Shared by all spans; holds at most 12 typefaces keyed by enum name and drops the least
     * recently used past that.
     */
    private static LruCache<String, Typeface> cache = new LruCache<>(12);
    private Typeface typeface;


    public FontSpan(Context context, FontType type) {
        switch (type) {
            case OPENSANS:
                typeface = FontManager.getInstance(context).getOpenSans();
                break;

            case AWESOME:
                typeface = FontManager.getInstance(context).getAwesome();
                break;

            case IRANSANS:
                typeface = FontManager.getInstance(context).getIranSans();
                break;

            case ICOMOON:
                typeface = FontManager.getInstance(context).getIcomoon();
                break;

            case ICOMOON_SHUFFLE:
                typeface = FontManager.getInstance(context).getIcomoonShuffle();
                break;

            case CHANGA_REGULAR:
                typeface = FontManager.getInstance(context).getChanga();
                break;
        }
        // Stores the chosen typeface under the type's name, for example "ICOMOON", replacing any
        // earlier entry for that type.
        cache.put(type.name(), typeface);


    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);

        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);

        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
