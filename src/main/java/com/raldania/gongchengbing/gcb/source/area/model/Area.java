/*
 * A Realm-stored area row. Id is the primary key, and parent_id points at the enclosing area.
 * AreaRealm treats parent id 0 as a top-level area. It also serves as IndexData for an index
 * selector, which groups rows by the first character of letter. Each getter and setter goes
 * through the realmGet$/realmSet$ accessors, which here read and write the plain fields directly.
 */
package com.raldania.gongchengbing.gcb.source.area.model;

import com.raldania.gongchengbing.gcb.selector.indexselect.IndexData;
import com.raldania.library.utils.XString;

import io.realm.AreaRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Area extends RealmObject implements IndexData, AreaRealmProxyInterface {
	/**
	 * These column names are used in AreaRealm queries and must match the field names below.
	 */
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_PARENT_ID = "parent_id";
	public static final String COLUMN_NAME = "name";

	public static final String COLUMN_LETTER = "letter";

	/**
	 * Ids are unique, so copyToRealmOrUpdate replaces any stored row that has the same id.
	 */
	@PrimaryKey
	private int id;
	private int parent_id;
	private String name;
	private String letter;

	@Override
	public int getId() {
		return realmGet$id();
	}

	public void setId(int id) {
		realmSet$id(id);
	}

	public int getParent_id() {
		return realmGet$parent_id();
	}

	public void setParent_id(int parent_id) {
		realmSet$parent_id(parent_id);
	}

	@Override
	public String getName() {
		return realmGet$name();
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public String getLetter() {
		return realmGet$letter();
	}

	public void setLetter(String letter) {
		realmSet$letter(letter);
	}

	@Override
	public String getIndex() {
		// For example, letter "beijing" gives "B", and a null or empty letter gives "#".
		return XString.IsEmpty(realmGet$letter()) ? "#" : realmGet$letter().substring(0, 1).toUpperCase();
	}

	private char getIndexChar() {
		// A null or empty letter yields char 0, so all rows without a letter compare equal.
		return realmGet$letter() != null && realmGet$letter().length() > 0 ? realmGet$letter().charAt(0) : 0;
	}

	@Override
	public boolean isIndexSame(IndexData data) {
		// Casts to Area, so any other IndexData throws ClassCastException. It compares the raw
		// first character without uppercasing, so "b" and "B" count as different here even though
		// getIndex maps both to "B".
		return getIndexChar() == ((Area) data).getIndexChar();
	}

	@Override
	public int realmGet$id() {
		return this.id;
	}

	@Override
	public String realmGet$letter() {
		return this.letter;
	}

	@Override
	public String realmGet$name() {
		return this.name;
	}

	@Override
	public int realmGet$parent_id() {
		return this.parent_id;
	}

	@Override
	public void realmSet$id(int id) {
		this.id = id;
	}

	@Override
	public void realmSet$letter(String letter) {
		this.letter = letter;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$parent_id(int parent_id) {
		this.parent_id = parent_id;
	}
}
