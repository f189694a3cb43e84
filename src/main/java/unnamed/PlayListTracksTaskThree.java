/*
 * Popup menu action bound to one adapter and row position; when selected, it calls
 * AdapterPlayListTracks.removeFromPlayList with them.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;

public final class PlayListTracksTaskThree implements PopupMenuBuilder.ItemAction {
   private final AdapterPlayListTracks adapter;
   private final int position;

   private PlayListTracksTaskThree(AdapterPlayListTracks adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * The position is fixed at creation, so the action removes the row that built the menu, even if
    * the list has changed since.
    */
   public static PopupMenuBuilder.ItemAction create(AdapterPlayListTracks adapter, int position) {
      return new PlayListTracksTaskThree(adapter, position);
   }

   @Override
   public void onSelected() {
      AdapterPlayListTracks.removeFromPlayList(this.adapter, this.position);
   }
}
