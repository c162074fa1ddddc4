/*
 * Stand-in for Realm Java 3.x (not served by any registry here): the objects a query found, as a
 * list taken when the query ran.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException when there are no results.
     */
    public E first() {
        return items.get(0);
    }

    /**
     * A new result list ordered by the field's value; nulls come first in ascending order.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field field = RealmFile.field(clazz, fieldName);
        final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (a, b) -> {
            Comparable<Object> x = (Comparable<Object>) RealmFile.get(field, a);
            Object y = RealmFile.get(field, b);
            int c = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
            return sign * c;
        });
        return new RealmResults<>(clazz, sorted);
    }
}
