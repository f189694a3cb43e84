/*
 * A separate listener object exists for each click target and holds adapter, position and string.
 * This lets the AdapterFreeSingleTrackHomePage call be made later, with the clicked view added.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFreeSingleTrackHomePage;

/**
 * Forwards a click to callAddToPlaylist. The position comes before the string here, the
 * reverse of the share listener.
 */
public final class FreeSingleTrackHomeIndexStringClickListener implements View.OnClickListener {
  private final AdapterFreeSingleTrackHomePage adapter;
  private final int position;
  /**
   * Passed on unchanged, including null; nothing here reads or checks it.
   */
  private final String value;

  private FreeSingleTrackHomeIndexStringClickListener(AdapterFreeSingleTrackHomePage adapter, int position, String value) {
    this.adapter = adapter;
    this.position = position;
    this.value = value;
  }

  /**
   * The constructor is private, so this is the only way to build one, and each call returns a new
   * instance.
   */
  public static View.OnClickListener create(AdapterFreeSingleTrackHomePage adapter, int position, String value) {
    return new FreeSingleTrackHomeIndexStringClickListener(adapter, position, value);
  }

  @Override
  public void onClick(View view) {
    AdapterFreeSingleTrackHomePage.callAddToPlaylist(this.adapter, this.position, this.value, view);
  }
}
