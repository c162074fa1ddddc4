/*
 * Storage contract for areas: upsert one, list top-level or child areas, and find an id by name.
 */
package com.raldania.gongchengbing.gcb.source.area.model;

import java.util.ArrayList;

public interface AreaRepo {
	void add(Area data);

	ArrayList<Area> getAllProvince();

	ArrayList<Area> getByParentId(int parentId);

	int getIdByName(String name);
}
