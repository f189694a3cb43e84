package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.mood.AdapterMoodList;

/**
 * Click handler for a mood list row. It forwards the position fixed at creation and the clicked
 * view to AdapterMoodList.onItemClick.
 */
public final class MoodListClickListener implements View.OnClickListener {
  private final AdapterMoodList adapter;

  private final int position;

  private MoodListClickListener(AdapterMoodList adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterMoodList adapter,
      int position) {
    return new MoodListClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterMoodList.onItemClick(adapter, position, argument);
  }
}
