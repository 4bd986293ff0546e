// Stand-in for Realm (io.realm): see Realm.java. Only the members the app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Conditions on the objects' fields, all of which must hold. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final List<E> all;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, List<E> all) {
        this.realm = realm;
        this.all = all;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    /** Conditions are always joined with and. */
    public RealmQuery<E> and() {
        return this;
    }

    /**
     * Unlike Realm, whose results stay live, this stub copies the matches once, and an unknown
     * field name throws only here, when an object is checked, not already in equalTo.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm);
        for (E object : all) {
            boolean matches = true;
            for (int i = 0; i < fieldNames.size() && matches; i++) {
                matches = Objects.equals(fieldValue(object, fieldNames.get(i)), values.get(i));
            }
            if (matches) {
                results.add(object);
            }
        }
        return results;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    private static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
