/*
 * Generic loops over a List that pass each element in order to a callback or a Mapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static <T> void forEach(List<T> list, ResultCallback<? super T> resultCallback) {
        for (T item : list) {
            resultCallback.onResult(item);
        }
    }

    /**
     * Returns a new ArrayList of the same size and order; an empty input gives an empty list.
     */
    public static <T, R> List<R> map(List<T> list, Mapper<? super T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            R newItem = mapper.map(item);
            result.add(newItem);
        }
        return result;
    }
}
