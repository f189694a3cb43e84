package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackArtist;

/**
 * On selection, runs callShareTrack with the string and position fixed at creation, string first.
 * No view is passed.
 */
public final class SingleTrackArtistCallback implements PopupMenuBuilder.ItemAction {
  private final AdapterSingleTrackArtist adapter;
  private final String value;
  private final int position;

  private SingleTrackArtistCallback(AdapterSingleTrackArtist adapter, String value, int position) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
  }

  public static PopupMenuBuilder.ItemAction create(AdapterSingleTrackArtist adapter, String value, int position) {
    return new SingleTrackArtistCallback(adapter, value, position);
  }

  @Override
  public void onSelected() {
    AdapterSingleTrackArtist.callShareTrack(this.adapter, this.value, this.position);
  }
}
