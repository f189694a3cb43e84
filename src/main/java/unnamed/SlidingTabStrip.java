/*
 * Horizontal row of tab views that draws a colored selection indicator and a full-width bottom
 * border beneath them. setScrollPosition stores the selected tab and a fractional offset toward
 * the next tab. onDraw uses that offset to slide the indicator between the two tabs' edges and to
 * blend their colors. Colors come from the custom colorizer when one is set, otherwise from the
 * default one, which cycles through an array; setSelectedIndicatorColors clears the custom
 * colorizer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrovik.ritmo.utils.widgets.tabs.SlidingTabLayout;

/**
 * Positions and draws tab indicators.
 */
public class SlidingTabStrip extends LinearLayout {


    private final int bottomBorderHeight;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorHeight;
    private final Paint selectedIndicatorPaint;

    private final int dividerColor;


    /**
     * Tab the indicator starts from; whenever the strip has children, it must be a valid child
     * index for onDraw.
     */
    private int selectedPosition;
    /**
     * Fraction of the way toward the next tab; values at or below 0 keep the indicator exactly
     * under the selected tab.
     */
    private float positionOffset;

    private SlidingTabLayout.TabColorizer customColorizer;
    private final DefaultTabColorizer defaultColorizer;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout, like any ViewGroup, skips onDraw by default, so without this flag
        // neither the indicator nor the border is painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        // The border uses the theme foreground color with alpha 0x26, that is 38 of 255.
        dividerColor = withAlpha(themeForegroundColor, (byte) 0x26);

        defaultColorizer = new DefaultTabColorizer();
        defaultColorizer.setIndicatorColors(0xFF33B5E5);


        // The cast truncates, so 3 dips at density 1.5 gives 4 px. The border thickness of 0 dips
        // gives 0 px at any density, so the border rectangle drawn in onDraw is empty.
        bottomBorderHeight = (int) (BOTTOM_BORDER_THICKNESS_DIPS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(dividerColor);

        selectedIndicatorHeight = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        selectedIndicatorPaint = new Paint();
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will
     *              give an even blend, 0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // Works per channel: with ratio 0.25, reds of 200 and 100 give 0.25*200 + 0.75*100 = 125.
        // Alpha is dropped, so the result is opaque.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Set the {@link SlidingTabLayout.TabColorizer} instance used to return tab colors.
     */
    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customColorizer = customTabColorizer;
        invalidate();
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    /**
     * Only stores the state and invalidates; the indicator moves on the next onDraw.
     */
    public void setScrollPosition(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer tabColorizer
                = customColorizer != null ? customColorizer : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The last tab never slides, since there is no next child to move toward.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors weights its first argument by the ratio, so an offset of 0.25
                    // gives 25% of the next tab's color and 75% of the current one.
                    color = blendColors(nextColor, color, positionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Both edges are interpolated linearly: offset 0.25 from a tab spanning 0–100
                // toward one spanning 100–250 gives left 25 and right 137.
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            canvas.drawRect(left, height - selectedIndicatorHeight,
                    right, height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderHeight,
                getWidth(), height, bottomBorderPaint);

    }

    /**
     * Thickness of the indicator line and of the bottom border, in dips.
     */
    private static final float SELECTED_INDICATOR_THICKNESS_DIPS = 3;
    private static final float BOTTOM_BORDER_THICKNESS_DIPS = 0;

    static class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {

        private int[] colors;

        private DefaultTabColorizer() {
        }

        @Override
        public final int getIndicatorColor(int position) {
            // The position wraps around the array, so with three colors position 4 uses colors[1];
            // an empty array makes the modulo throw ArithmeticException.
            return colors[position % colors.length];
        }

        void setIndicatorColors(int... colors) {
            this.colors = colors;
        }

    }

}
