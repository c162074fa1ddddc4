/*
 * Concrete ListXModel of News that NewsApi parses news pages into.
 */
package com.raldania.gongchengbing.news.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListNews extends ListXModel<News> {
}
