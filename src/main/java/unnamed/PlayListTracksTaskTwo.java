/*
 * Popup menu action bound to one adapter and row position; when selected, it calls
 * AdapterPlayListTracks.purchaseTrack with them.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;

public final class PlayListTracksTaskTwo implements PopupMenuBuilder.ItemAction {
   private final AdapterPlayListTracks adapter;
   private final int position;

   private PlayListTracksTaskTwo(AdapterPlayListTracks adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * The position is fixed at creation, so the action applies to the row that built the menu, not
    * to any row chosen later.
    */
   public static PopupMenuBuilder.ItemAction create(AdapterPlayListTracks adapter, int position) {
      return new PlayListTracksTaskTwo(adapter, position);
   }

   @Override
   public void onSelected() {
      AdapterPlayListTracks.purchaseTrack(this.adapter, this.position);
   }
}
