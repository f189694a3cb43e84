/*
 * Network callback bound to one artist adapter; it casts the untyped result to ArtistInformation
 * and passes it, together with the success flag and message, to AdapterSearchArtist.showArtist.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.search.AdapterSearchArtist;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

public final class SearchArtistLoadedListener implements OnNetworkLoadListener {
   private final AdapterSearchArtist adapter;

   private SearchArtistLoadedListener(AdapterSearchArtist adapter) {
      this.adapter = adapter;
   }

   public static OnNetworkLoadListener create(AdapterSearchArtist adapter) {
      return new SearchArtistLoadedListener(adapter);
   }

   @Override
   public void onNetworkLoad(boolean success, Object result, String message) {
      // A non-null result that is not an ArtistInformation throws ClassCastException here, before
      // showArtist runs.
      AdapterSearchArtist.showArtist(this.adapter, success, (ArtistInformation)result, message);
   }
}
