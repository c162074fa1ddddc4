/*
 * Holds the server's version answer and decides whether it asks for an update, measured against
 * the current version hard-coded in NeedUpdate.
 */
package com.raldania.gongchengbing.gcb.source.appversion;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.library.utils.XString;

public class AppVersion extends XModel {
	public String version;
	public boolean force_update;
	public AppVersion[] version_list;
	public String alert_text;

	public boolean ForceUpdate() {
		return this.NeedUpdate() && force_update;
	}

	/**
	 * True if the top-level version is newer than "4.5.7". Otherwise it is true only if some entry
	 * in version_list is newer and marked force_update: a list holding "4.6.0" with force_update
	 * set gives true, and without the flag gives false.
	 */
	public boolean NeedUpdate() {
		String nowVersion = "4.5.7";
		if (!IsBig(nowVersion, version)) {
			if (version_list == null || version_list.length < 1) {
				return false;
			} else {
				for (AppVersion v : version_list) {
					if (IsBig(nowVersion, v.version)) {
						if (v.force_update) {
							return true;
						}
					}
				}

				return false;
			}
		}

		return true;
	}

	/**
	 * True only if comVerssion is higher, comparing the first three dot parts in order. Both
	 * strings need at least three dot parts, e.g. "4.5.7".
	 */
	public static boolean IsBig(String nowVersion, String comVerssion) {
		String[] nowVs = nowVersion.split("\\.");
		if (nowVs.length < 3) return false;
		String[] newVs = comVerssion.split("\\.");
		if (newVs.length < 3) return false;

		for (int i = 0; i < 3; i++) {
			int nowPart = XString.ToInt(nowVs[i]);
			int newPart = XString.ToInt(newVs[i]);
			// Parts compare as numbers, so "4.10.0" beats "4.5.7" because 10 > 5 at the second
			// part.
			if (newPart != nowPart) return newPart > nowPart;
		}

		return false;
	}
}
