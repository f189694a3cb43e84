/*
 * Click listener bound to one FragmentMoods; each click passes that fragment and the clicked view
 * to the static FragmentMoods.goBackFor.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.mood.FragmentMoods;

public final class MoodsClickListener implements View.OnClickListener {
    /**
     * Kept for as long as the view holds this listener.
     */
    private final FragmentMoods moodsFragment;

    private MoodsClickListener(FragmentMoods moodsFragment) {
        this.moodsFragment = moodsFragment;
    }

    public static View.OnClickListener create(FragmentMoods moodsFragment) {
        return new MoodsClickListener(moodsFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentMoods.goBackFor(moodsFragment, view);
    }
}
