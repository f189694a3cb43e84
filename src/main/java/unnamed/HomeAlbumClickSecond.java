/*
 * Click listener that captures one HomeModel at creation and passes it, with the clicked view, to
 * FragmentMain.onFeaturedPlayListSecondClick on each click.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo_core.model.albums.HomeModel;

public final class HomeAlbumClickSecond implements View.OnClickListener {
    private final HomeModel homeModel;

    private HomeAlbumClickSecond(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    /**
     * The ineligibleDistribution argument becomes the homeModel passed on every click.
     */
    public static View.OnClickListener create(HomeModel ineligibleDistribution) {
        return new HomeAlbumClickSecond(ineligibleDistribution);
    }

    @Override
    public void onClick(View view) {
        FragmentMain.onFeaturedPlayListSecondClick(homeModel, view);
    }
}
