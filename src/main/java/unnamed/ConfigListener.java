/*
 * Callback that receives whether loading succeeded, together with the loaded UpdateModel.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.update.UpdateModel;

public interface ConfigListener {
    void onConfigLoaded(boolean success, UpdateModel updateResponse);
}
