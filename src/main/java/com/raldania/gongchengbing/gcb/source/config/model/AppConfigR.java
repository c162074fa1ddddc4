/*
 * Realm-backed AppConfigRepo in which every add, get and delete opens its own Realm through newDB,
 * queries by key and changes rows inside a transaction. The Realm sits in the source directory
 * under the module's file name, with schema version 1.
 */
package com.raldania.gongchengbing.gcb.source.config.model;

import com.raldania.gongchengbing.gcb.source.SourceManager;
import com.raldania.library.utils.Closer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 描述: 配置的Realm存储
 * 详细描述: 对配置的访问都通过该类来处理
 */

public class AppConfigR implements AppConfigRepo {
    private Realm getDb() {
        return newDB();
    }

    /**
     * Builds the configuration anew on each call. If opening fails, the whole file is deleted and
     * opening is tried once more, so every stored key is lost, ETags included. If the second try
     * also fails, null is returned and the callers skip their work.
     */
    private Realm newDB() {
        Realm db = null;
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .directory(SourceManager.getSourceFile())
                .name(AppConfigModule.NAME)
                .schemaVersion(1) // Must be bumped when the schema changes
                .modules(new AppConfigModule()) // Must be provided to include all Realm classes
                .build();

        try {
            db = Realm.getInstance(realmConfig);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Closer.Close(db);
                Realm.deleteRealm(realmConfig);
                db = Realm.getInstance(realmConfig);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return db;
    }

    @Override
    public void add(AppConfig appConfig) {
        Realm r = getDb();
        if (r != null) {
            AppConfig oldData = r.where(AppConfig.class)
                    .equalTo(AppConfig.COLUMN_KEY, appConfig.getKey())
                    .findFirst();
            if (oldData != null) {
                try {
                    r.beginTransaction();
                    oldData.setValue(appConfig.getValue());
                    r.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    r.beginTransaction();
                    r.copyToRealmOrUpdate(appConfig);
                    r.commitTransaction();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Closer.Close(r);
        }
    }

    @Override
    public AppConfig get(String key) {
        Realm r = getDb();

        AppConfig result = null;
        if (r != null) {
            result = r.where(AppConfig.class)
                    .equalTo(AppConfig.COLUMN_KEY, key)
                    .findFirst();
        }
        return result;
    }

    @Override
    public void delete(String key) {
        Realm r = getDb();
        if (r != null) {
            AppConfig appConfig = r.where(AppConfig.class)
                    .equalTo(AppConfig.COLUMN_KEY, key)
                    .findFirst();
            if (appConfig != null) {
                try {
                    r.beginTransaction();
                    appConfig.deleteFromRealm();
                    r.commitTransaction();
                } catch (Exception e) {
                    // no work
                }
            }
            Closer.Close(r);
        }
    }
}
