/*
 * Popup menu action for AdapterSingleTrackArtist. Its fields are final and set once, so every
 * selection repeats the same call with the same arguments.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackArtist;

/**
 * On selection, runs callAddToPlaylist with position before string, the reverse of
 * SingleTrackArtistCallback. No view is passed.
 */
public final class SingleTrackArtistIndexStringCallback implements PopupMenuBuilder.ItemAction {
  private final AdapterSingleTrackArtist adapter;
  private final int position;
  /**
   * Stored as given, including null; not checked here.
   */
  private final String value;

  private SingleTrackArtistIndexStringCallback(AdapterSingleTrackArtist adapter, int position, String value) {
    this.adapter = adapter;
    this.position = position;
    this.value = value;
  }

  /**
   * Factory that returns the ItemAction interface. The constructor is private, so this is the only
   * way to create one.
   */
  public static PopupMenuBuilder.ItemAction create(AdapterSingleTrackArtist adapter, int position, String value) {
    return new SingleTrackArtistIndexStringCallback(adapter, position, value);
  }

  @Override
  public void onSelected() {
    AdapterSingleTrackArtist.callAddToPlaylist(this.adapter, this.position, this.value);
  }
}
