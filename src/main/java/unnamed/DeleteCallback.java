/*
 * Receives the success flag of a playlist deletion request.
 */
package unnamed;

public interface DeleteCallback {
    void onDeleteResult(boolean result);
}
