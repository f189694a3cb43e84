/*
 * Click listener bound to one FragmentAbout; each click hands that fragment and the clicked view
 * to the static FragmentAbout.handleBackClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.about.FragmentAbout;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Held as long as the view keeps this listener, which keeps the fragment reachable.
     */
    private final FragmentAbout aboutFragment;

    private AboutClickListener(FragmentAbout aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    public static View.OnClickListener create(FragmentAbout aboutFragment) {
        return new AboutClickListener(aboutFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentAbout.handleBackClick(aboutFragment, view);
    }
}
