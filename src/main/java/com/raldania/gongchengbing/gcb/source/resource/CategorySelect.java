/*
 * Category resource whose fetching, caching and ETag handling all come from the base class, with
 * this class's URL, ETag key and store key.
 */
package com.raldania.gongchengbing.gcb.source.resource;

public class CategorySelect extends AbstractResourceSelect {
    private static final String URL = "https://i.resources.example/resources/categories";
    private static final String E_TAG = "category_e_tag";
    private static final String DB_KEY = "category";

    private static CategorySelect instance;

    /**
     * Synchronized lazy creation of the single shared instance.
     */
    public static synchronized CategorySelect singleton() {
        if (instance == null) {
            instance = new CategorySelect();
        }
        return instance;
    }

    private CategorySelect() {
        super(E_TAG, DB_KEY, URL);
    }


}
