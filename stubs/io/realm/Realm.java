/*
 * Stand-in for Realm Java 3.x (not served by any registry here): an object store per
 * configuration (directory + name), saved to that file at each commitTransaction so the data
 * survives a restart. Queries read the model fields by reflection. A write transaction holds the
 * file's lock, so writes from different threads take turns.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public class Realm implements Closeable {

    static Context context;

    private final RealmFile realmFile;

    private Realm(RealmFile realmFile) {
        this.realmFile = realmFile;
    }

    /**
     * Keeps the application context, whose files folder is the default directory of a
     * RealmConfiguration.
     */
    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Opens the store of the configured file, reading the file the first time. Throws when the
     * file cannot be read as a store.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        try {
            return new Realm(RealmFile.open(configuration.getFile()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the stored data and the file; true when no file is left.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmFile.delete(configuration.getFile());
    }

    public void beginTransaction() {
        realmFile.writeLock.lock();
    }

    /**
     * Saves the whole store to its file and ends the transaction.
     */
    public void commitTransaction() {
        try {
            realmFile.save();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            realmFile.writeLock.unlock();
        }
    }

    /**
     * Stores a copy of object, or updates the stored object with the same primary key, and
     * returns the stored (managed) object. Call inside a transaction.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return realmFile.copyOrUpdate(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(realmFile, clazz);
    }

    /**
     * Everything is saved at commit, so closing holds nothing to release; a transaction left
     * open by this thread is ended without saving.
     */
    @Override
    public void close() {
        while (realmFile.writeLock.isHeldByCurrentThread()) {
            realmFile.writeLock.unlock();
        }
    }
}
