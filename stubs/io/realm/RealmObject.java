/*
 * Stand-in for Realm Java 3.x (not served by any registry here): base class of stored models. An
 * object returned by a query or by copyToRealmOrUpdate is managed: it is the stored object itself,
 * so changes made to it inside a transaction are saved at commitTransaction.
 */
package io.realm;

public abstract class RealmObject {

    /** The store that holds this object, or null while unmanaged. */
    transient RealmFile realmFile;

    /**
     * Removes this managed object from its store; call inside a transaction.
     */
    public final void deleteFromRealm() {
        if (realmFile == null) {
            throw new IllegalStateException("Object is not managed by a Realm");
        }
        realmFile.remove(this);
    }
}
