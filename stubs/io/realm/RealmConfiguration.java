// Stand-in for Realm (io.realm): see Realm.java. Only the members the app calls.
package io.realm;

public class RealmConfiguration {
    final String name;
    final boolean deleteIfMigrationNeeded;

    private RealmConfiguration(String name, boolean deleteIfMigrationNeeded) {
        this.name = name;
        this.deleteIfMigrationNeeded = deleteIfMigrationNeeded;
    }

    public static class Builder {
        private boolean deleteIfMigrationNeeded;

        /** This stand-in runs every write on the caller's thread, so writes on the UI thread are always allowed. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        /** A stored file that no longer fits the classes is deleted instead of failing. */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration("default.realm", deleteIfMigrationNeeded);
        }
    }
}
