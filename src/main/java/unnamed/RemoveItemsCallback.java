/*
 * Receives a single flag telling whether removing playlist items succeeded.
 */
package unnamed;

public interface RemoveItemsCallback {
    void onResult(boolean success);
}
