/*
 * Callback bound to one adapter and one row position; when the result arrives, it passes the
 * adapter, that position and the boolean outcome to AdapterPlayListTracks.removeTrack.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;

public final class PlayListTracksFlagTask implements RemoveItemsCallback {
   private final AdapterPlayListTracks adapter;
   private final int position;

   private PlayListTracksFlagTask(AdapterPlayListTracks adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * The position is captured when the callback is created, so the later call uses that index even
    * if rows have moved since.
    */
   public static RemoveItemsCallback create(AdapterPlayListTracks adapter, int position) {
      return new PlayListTracksFlagTask(adapter, position);
   }

   @Override
   public void onResult(boolean result) {
      AdapterPlayListTracks.removeTrack(this.adapter, this.position, result);
   }
}
