/*
 * Stand-in for Realm's RealmQuery (io.realm); see RealmInstance. Each condition keeps the objects
 * whose named field equals the value; numbers compare by value whatever their width.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Filters eagerly, scanning the candidates by a field found through reflection on the type or one
 * of its superclasses.
 */
public class RealmQuery<E> {

    private final Class<E> type;
    private final List<E> candidates;

    RealmQuery(Class<E> type, List<E> candidates) {
        this.type = type;
        this.candidates = candidates;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> filter(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public E findFirst() {
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    public QueryResults<E> findAll() {
        return new QueryResults<>(type, candidates);
    }

    /**
     * Returns a new query, unlike Realm, whose equalTo adds the condition to the same query; a
     * result that is dropped filters nothing here.
     */
    private RealmQuery<E> keep(String fieldName, Object value) {
        Field field = findField(fieldName);
        List<E> kept = new ArrayList<>();
        try {
            for (E candidate : candidates) {
                if (matches(field.get(candidate), value)) {
                    kept.add(candidate);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return new RealmQuery<>(type, kept);
    }

    private Field findField(String fieldName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + type.getName());
    }

    private static boolean matches(Object actual, Object value) {
        if (actual instanceof Number && value instanceof Number) {
            return ((Number) actual).longValue() == ((Number) value).longValue();
        }
        return value == null ? actual == null : value.equals(actual);
    }
}
