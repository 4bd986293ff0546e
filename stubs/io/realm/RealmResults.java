// Stand-in for Realm (io.realm): see Realm.java. Only the members the app calls.
package io.realm;

import java.util.ArrayList;

/** The objects a query found, in the order they were stored. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final transient Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Deletes these objects from the store; commitTransaction saves the change. */
    public boolean deleteAllFromRealm() {
        realm.deleteAll(this);
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
