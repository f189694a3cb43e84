/*
 * Item-click listener bound to one FragmentUnlimited. Every click forwards the fragment plus all
 * four callback arguments (the adapter view, the row view, the position and the row id) unchanged
 * to FragmentUnlimited.handleItemClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorrovik.ritmo.fragment.unlimited.FragmentUnlimited;

public final class UnlimitedItemClickListener implements AdapterView.OnItemClickListener {
  private final FragmentUnlimited fragment;

  private UnlimitedItemClickListener(FragmentUnlimited fragment) {
      this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(FragmentUnlimited fragment) {
    return new UnlimitedItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view, int position, long id) {
    FragmentUnlimited.handleItemClick(fragment, adapterView, view, position, id);
  }
}
