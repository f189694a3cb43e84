/*
 * Wraps a single int count, fixed at construction and read through getCount.
 */
package unnamed;

public class Counter {

    private int count;

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
