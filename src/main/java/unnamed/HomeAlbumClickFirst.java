/*
 * Click listener that captures one HomeModel at creation and passes it, with the clicked view, to
 * FragmentMain.onFeaturedPlayListFirstClick on each click.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo_core.model.albums.HomeModel;

public final class HomeAlbumClickFirst implements View.OnClickListener {
    /**
     * The reference is fixed, so a view showing another model needs a new listener.
     */
    private final HomeModel homeModel;

    private HomeAlbumClickFirst(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    public static View.OnClickListener create(HomeModel homeModel) {
        return new HomeAlbumClickFirst(homeModel);
    }

    @Override
    public void onClick(View view) {
        FragmentMain.onFeaturedPlayListFirstClick(homeModel, view);
    }
}
