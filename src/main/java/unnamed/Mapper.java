/*
 * Converts one item of type T into one of type R; ListUtils.map applies it to each element.
 */
package unnamed;

public interface Mapper<T, R> {
    R map(T item);
}
