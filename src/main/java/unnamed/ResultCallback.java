package unnamed;

/**
 * Single-method callback that receives one result.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
