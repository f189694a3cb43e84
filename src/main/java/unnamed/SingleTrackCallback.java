package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrack;

/**
 * On selection, runs callShareTrack with the string and position fixed at creation. No view is
 * passed.
 */
public final class SingleTrackCallback implements PopupMenuBuilder.ItemAction {
  private final AdapterSingleTrack adapter;
  private final String value;
  private final int position;

  private SingleTrackCallback(AdapterSingleTrack adapter, String value, int position) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
  }

  public static PopupMenuBuilder.ItemAction create(AdapterSingleTrack adapter, String value, int position) {
    return new SingleTrackCallback(adapter, value, position);
  }

  @Override
  public void onSelected() {
    AdapterSingleTrack.callShareTrack(this.adapter, this.value, this.position);
  }
}
