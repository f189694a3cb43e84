/*
 * Callback that receives the clicked view and its list position.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener{
    void onItemClick(View v, int position);
}
