/*
 * Stateless singleton that passes a network load result to AdapterSearchAlbum.onAlbumLoaded,
 * casting the untyped result to AlbumModel, so a non-null result of any other type fails at that
 * cast.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.search.AdapterSearchAlbum;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

public final class AlbumLoadedListener implements OnNetworkLoadListener {
   private static final AlbumLoadedListener instance = new AlbumLoadedListener();

   private AlbumLoadedListener() {
   }

   public static OnNetworkLoadListener getInstance() {
      return instance;
   }

   @Override
   public void onNetworkLoad(boolean success, Object result, String message) {
      AdapterSearchAlbum.onAlbumLoaded(success, (AlbumModel)result, message);
   }
}
