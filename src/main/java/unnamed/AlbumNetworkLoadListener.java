/*
 * Sends a network-load result to AdapterAppearanceInTrack.dispatchOpenAlbum. It does this through
 * one shared instance that holds no state.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterAppearanceInTrack;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

public final class AlbumNetworkLoadListener implements OnNetworkLoadListener {
  private static final AlbumNetworkLoadListener INSTANCE = new AlbumNetworkLoadListener();

  private AlbumNetworkLoadListener() {
  }

  public static OnNetworkLoadListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onNetworkLoad(boolean success, Object result, String message) {
    // The result must be an AlbumModel or null; any other type makes this cast throw
    // ClassCastException.
    AdapterAppearanceInTrack.dispatchOpenAlbum(success, (AlbumModel) result, message);
  }
}
