/*
 * Callback that hands one TabItem, from the design support library, to the receiver.
 */
package unnamed;

import android.support.design.widget.TabItem;

public interface ResultCallback2 {
    void onResult(TabItem tabItem);
}
