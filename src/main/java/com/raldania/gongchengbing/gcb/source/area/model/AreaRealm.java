/*
 * AreaRepo built on Realm. Each operation opens a fresh Realm in SourceManager's directory with
 * schema version 1 and only AreaModule. If opening fails, the database file is deleted and opened
 * again empty, and a second failure leaves the result null. The add and getIdByName methods close
 * their Realm when done. The two list queries leave theirs open and return Area objects sorted by
 * letter, or null when nothing matches.
 */
package com.raldania.gongchengbing.gcb.source.area.model;

import com.raldania.gongchengbing.gcb.source.SourceManager;
import com.raldania.library.utils.Closer;
import com.raldania.library.utils.XString;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class AreaRealm implements AreaRepo {
	/**
	 * Every getDb call overwrites this, so it holds only the most recently opened Realm.
	 */
	static Realm DB;

	private synchronized Realm getDb() {
		DB = newDB();
		return DB;
	}

	private Realm newDB() {
		RealmConfiguration realmConfig = new RealmConfiguration.Builder()
				.directory(SourceManager.getSourceFile())
				.name(AreaModule.NAME)
				.schemaVersion(1)
				.modules(new AreaModule())
				.build();

		Realm db = null;
		try {
			db = Realm.getInstance(realmConfig);
		} catch (Exception e) {
			e.printStackTrace();

			// Opening failed: drop the stored database and try again from scratch
			try {
				Closer.Close(db);

				// This removes all stored areas, so the database must be filled again through add
				// afterwards.
				Realm.deleteRealm(realmConfig);

				db = Realm.getInstance(realmConfig);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}

		return db;
	}

	@Override
	public void add(Area data) {
		Realm db = getDb();
		if (db == null) return;

		try {
			// An existing row is updated in place inside a transaction. An unknown id inserts the
			// passed object.
			Area oldData = db.where(Area.class).equalTo(Area.COLUMN_ID, data.getId()).findFirst();
			if (oldData != null) {
				db.beginTransaction();
				oldData.setLetter(data.getLetter());
				oldData.setName(data.getName());
				oldData.setParent_id(data.getParent_id());
				db.copyToRealmOrUpdate(oldData);
				db.commitTransaction();
			} else {
				db.beginTransaction();
				db.copyToRealmOrUpdate(data);
				db.commitTransaction();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Closer.Close(db);
		}
	}

	@Override
	public ArrayList<Area> getAllProvince() {
		ArrayList<Area> data = null;
		Realm db = getDb();
		if (db == null) return data;
		RealmResults<Area> DBResult = db.where(Area.class)
				.equalTo(Area.COLUMN_PARENT_ID, 0)
				.findAllSorted(Area.COLUMN_LETTER, Sort.ASCENDING);

		// An empty result gives null, not an empty list, so callers must check for null.
		if (DBResult != null && DBResult.size() >= 1) {
			data = new ArrayList<>();
			for (Area ss : DBResult) {
				data.add(ss);
			}
		}

		return data;
	}

	@Override
	public ArrayList<Area> getByParentId(int parentId) {
		ArrayList<Area> data = null;
		Realm db = getDb();
		if (db == null) return data;
		RealmResults<Area> DBResult = db.where(Area.class)
				.equalTo(Area.COLUMN_PARENT_ID, parentId)
				.findAllSorted(Area.COLUMN_LETTER, Sort.ASCENDING);
		if (DBResult != null && DBResult.size() >= 1) {
			data = new ArrayList<>();
			for (Area ss : DBResult) {
				data.add(ss);
			}
		}

		return data;
	}

	@Override
	public int getIdByName(String name) {
		int id = 0;
		// An empty name gives 0, the same value returned when no area matches.
		if (XString.IsEmpty(name)) return id;
		Realm db = getDb();
		if (db == null) return id;
		Area area = db.where(Area.class)
				.contains(Area.COLUMN_NAME, name)
				.findFirst();
		if (area == null) {
			// Fall back to matching on the first two characters only
			if (name.length() > 2) {
				name = name.substring(0, 2);
			}

			area = db.where(Area.class)
					.contains(Area.COLUMN_NAME, name)
					.findFirst();
		}

		if (area != null) {
			id = area.getId();
		}
		Closer.Close(db);

		return id;
	}
}
