/*
 * Stand-in for Realm's RealmResults (io.realm), under the name the app uses; see RealmInstance.
 * The objects a query found, in the order they were stored.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class QueryResults<E> extends AbstractList<E> {

    private final Class<E> type;
    private final List<E> items;

    QueryResults(Class<E> type, List<E> items) {
        this.type = type;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * A query over these results only.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(type, items);
    }
}
