// Stand-in for Realm (io.realm): see Realm.java. The base class of stored model classes.
package io.realm;

public abstract class RealmObject {
}
