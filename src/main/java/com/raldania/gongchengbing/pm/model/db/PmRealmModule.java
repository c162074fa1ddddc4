package com.raldania.gongchengbing.pm.model.db;

import io.realm.annotations.RealmModule;

/**
 * Limits the schema of raldania_pm.db to PmRealm alone.
 */
@RealmModule(classes = {PmRealm.class})
public class PmRealmModule {
    public static final String NAME = "raldania_pm.db";
}
