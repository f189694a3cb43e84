/*
 * Callbacks for TabItem additions, removals, unselection and changes.
 */
package unnamed;

import android.support.design.widget.TabItem;

public interface TabChangeListener {
    void onTabAdded(TabItem tab);

    void onTabRemoved(TabItem tab);

    void onTabUnselected(TabItem tab);

    void onTabChanged(TabItem tab);

}
