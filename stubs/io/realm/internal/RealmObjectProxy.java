// Stand-in for Realm (io.realm): see ../Realm.java. Real Realm generates proxy subclasses of the model
// classes; this stand-in stores the model objects themselves, so none implements this.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
