/*
 * Fades the header's background image and animates the height of the button row between a
 * collapsed and an expanded size as the header scrolls. onAttached must run before onScroll,
 * because it finds the row, computes both heights and builds the single animator that onScroll
 * retargets. An animation starts only when the header's bottom edge crosses the expanded height.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dorrovik.naqare.R;

public class ExpandingHeaderBehavior extends AnimatedHeaderBase {

    //region Member Variables
    private final Context context;
    private View buttonsView;
    private ValueAnimator heightAnimator;
    private boolean isExpanded = false;
    private int collapsedHeight;
    private int expandedHeight;
    //endregion

    public ExpandingHeaderBehavior(Context context) {
        this.context = context;
    }

    @Override
    public AlphaAnimation buildAnimation() {
        View hero = getHeaderView().findViewById(R.id.imgBg);
        return new AlphaAnimation().apply(hero, 0.5f);
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        buttonsView = getHeaderView().findViewById(R.id.llButtons);

        // Expanded height is the action bar size plus the minimum height of the header
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, the action bar part stays 0 and the two
        // heights are equal.
        if (context.getTheme().
                resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                    context.getResources().getDisplayMetrics());
        }

        collapsedHeight = context.getResources().getDimensionPixelSize(R.dimen.min_height_textheader_materiallike);
        // For example, a 168 px action bar and a 144 px minimum give an expanded height of 312 px.
        expandedHeight = actionBarHeight + collapsedHeight;

        // The placeholder value 0 is replaced by setIntValues before every start in onScroll.
        heightAnimator = ValueAnimator.ofInt(0).setDuration(context.getResources().getInteger(
                android.R.integer.config_shortAnimTime));
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateButtonsHeight(animation);
            }
        });

    }

    private void updateButtonsHeight(ValueAnimator animation) {
        ViewGroup.LayoutParams params = buttonsView.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        buttonsView.setLayoutParams(params);
    }

    @Override
    public void onScroll(int positionOffset) {
        super.onScroll(positionOffset);

        // A translation of -200 on a 500 px header puts its bottom edge at 300.
        float headerBottomY = getHeaderView().getTranslationY() + getHeaderHeight();
        // The isExpanded check means only a crossing of the threshold starts an animation, not
        // every scroll event past it.
        if (headerBottomY <= expandedHeight && !isExpanded) { // Flip to expanded state
            // The animation starts from the row's current measured height, so a reversal
            // mid-transition continues from where the row is.
            heightAnimator.setIntValues(buttonsView.getHeight(), expandedHeight);
            if (heightAnimator.isRunning()) {
                heightAnimator.end();
            }
            heightAnimator.start();
            isExpanded = true;
        } else if (headerBottomY > expandedHeight && isExpanded) { // Flip to collapsed state
            heightAnimator.setIntValues(buttonsView.getHeight(), collapsedHeight);
            if (heightAnimator.isRunning()) {
                heightAnimator.end();
            }
            heightAnimator.start();
            isExpanded = false;
        }
    }
}
