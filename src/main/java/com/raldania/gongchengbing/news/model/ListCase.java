/*
 * Concrete ListXModel of Case that NewsApi parses case pages into.
 */
package com.raldania.gongchengbing.news.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListCase extends ListXModel<Case> {
}
