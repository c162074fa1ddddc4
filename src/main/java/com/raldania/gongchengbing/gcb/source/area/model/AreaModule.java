/*
 * Realm module that limits the area database schema to Area; NAME is the database file name.
 */
package com.raldania.gongchengbing.gcb.source.area.model;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {Area.class})
public class AreaModule {
	public static final String NAME = "raldania_area.db";
}
