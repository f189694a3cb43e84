/*
 * Long-click callback given a position, a view and an item object; it returns a boolean.
 */
package unnamed;

import android.view.View;

public interface ItemLongClickListener{
    boolean onItemLongClick(int position, View v, Object obj);
}
