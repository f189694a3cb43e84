/*
 * Captures adapter, position and string at creation, so a later menu selection can call
 * AdapterSingleTrack without any view or row lookup.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrack;

/**
 * On selection, runs callAddToPlaylist with position before string, the reverse of
 * SingleTrackCallback. No view is passed.
 */
public final class SingleTrackIndexStringCallback implements PopupMenuBuilder.ItemAction {
  private final AdapterSingleTrack adapter;
  private final int position;
  /**
   * Stored as given, including null; not checked here.
   */
  private final String value;

  private SingleTrackIndexStringCallback(AdapterSingleTrack adapter, int position, String value) {
    this.adapter = adapter;
    this.position = position;
    this.value = value;
  }

  /**
   * Factory over the private constructor; each call returns a new instance.
   */
  public static PopupMenuBuilder.ItemAction create(AdapterSingleTrack adapter, int position, String value) {
    return new SingleTrackIndexStringCallback(adapter, position, value);
  }

  @Override
  public void onSelected() {
    AdapterSingleTrack.callAddToPlaylist(this.adapter, this.position, this.value);
  }
}
