/*
 * Hands callers a SearchResultRepo, creating a new SearchApi on each call.
 */
package com.raldania.gongchengbing.search;

import com.raldania.gongchengbing.search.model.SearchApi;
import com.raldania.gongchengbing.search.model.SearchResultRepo;

public class SearchIndex {
    public static SearchResultRepo getRepo() {
        return new SearchApi();
    }
}
