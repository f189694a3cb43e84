/*
 * Receives the outcome of loading support items and the loaded array.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

public interface SupportItemsCallback {
    void onSupportItemsLoaded(boolean success, SupportItemsModel[] list);
}
