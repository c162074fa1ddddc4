/*
 * Returns a new Realm-backed AreaRepo on each call, sharing no instance between callers.
 */
package com.raldania.gongchengbing.gcb.source.area;

import com.raldania.gongchengbing.gcb.source.area.model.AreaRealm;
import com.raldania.gongchengbing.gcb.source.area.model.AreaRepo;

public class AreaIndex {
	public static AreaRepo getRepo() {
		return new AreaRealm();
	}
}
