/*
 * Paged list response whose data entries are SearchResult items.
 */
package com.raldania.gongchengbing.search.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

public class ListSearchResult extends ListXModel<SearchResult> {
}
