/*
 * Popup menu action bound to one adapter and row position; when selected, it calls
 * AdapterPlayListTracks.shareTrack with them.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;

public final class PlayListTracksTaskOne implements PopupMenuBuilder.ItemAction {
   private final AdapterPlayListTracks adapter;
   private final int position;

   private PlayListTracksTaskOne(AdapterPlayListTracks adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * The position is fixed at creation, so the action applies to the row that built the menu, not
    * to any row chosen later.
    */
   public static PopupMenuBuilder.ItemAction create(AdapterPlayListTracks adapter, int position) {
      return new PlayListTracksTaskOne(adapter, position);
   }

   @Override
   public void onSelected() {
      AdapterPlayListTracks.shareTrack(this.adapter, this.position);
   }
}
