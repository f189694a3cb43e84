/*
 * Receives the start and the success flag of a like request.
 */
package unnamed;

public interface LikeCallback {
    void onLikeStart();
    void onLikeResult(boolean result);
}
