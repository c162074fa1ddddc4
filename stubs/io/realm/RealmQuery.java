/*
 * Stand-in for Realm Java 3.x (not served by any registry here): conditions on field values,
 * read by reflection from the stored objects; all conditions must hold.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean test(Object value);
    }

    private final RealmFile realmFile;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(RealmFile realmFile, Class<E> clazz) {
        this.realmFile = realmFile;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> RealmFile.equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> RealmFile.equal(v, value));
    }

    /**
     * Case-sensitive substring match on a text field.
     */
    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    /**
     * The first match in storage order, or null.
     */
    public E findFirst() {
        for (E o : realmFile.all(clazz)) {
            if (matches(o)) {
                return o;
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>();
        for (E o : realmFile.all(clazz)) {
            if (matches(o)) {
                result.add(o);
            }
        }
        // The returned list does not change after this call, unlike Realm, whose results keep
        // updating as the stored objects are added, changed or deleted.
        return new RealmResults<>(clazz, result);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        fields.add(RealmFile.field(clazz, fieldName));
        conditions.add(condition);
        return this;
    }

    private boolean matches(E o) {
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).test(RealmFile.get(fields.get(i), o))) {
                return false;
            }
        }
        return true;
    }
}
