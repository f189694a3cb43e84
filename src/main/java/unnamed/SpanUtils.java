/*
 * Builds styled text for widgets: one method applies a FontSpan of the given FontType over the
 * whole string, and the other underlines the whole of a string first passed through
 * TextUtils.normalize.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

public class SpanUtils {

    public static SpannableStringBuilder createStyledText(Context context, String text, FontType type) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // EXCLUSIVE_INCLUSIVE also extends the font to text later appended at the end of the
        // builder.
        ssb.setSpan(new FontSpan(context, type), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    public static SpannableString createUnderlinedText(String text) {
        // TextUtils here is the class from this package; android.text.TextUtils is not imported.
        SpannableString spannableString = new SpannableString(TextUtils.normalize(text));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
