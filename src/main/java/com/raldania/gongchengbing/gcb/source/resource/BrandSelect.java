/*
 * Brand and model resource that uses the base caching and ETag flow unchanged, configured only
 * with its own URL, ETag key and store key.
 */
package com.raldania.gongchengbing.gcb.source.resource;

public class BrandSelect extends AbstractResourceSelect {
    private static final String URL = "https://i.resources.example/resources/brands-models";
    private static final String E_TAG = "brand_e_tag";
    private static final String DB_KEY = "brand";

    private static BrandSelect instance;

    /**
     * Synchronized lazy creation of the single instance.
     */
    public static synchronized BrandSelect singleton() {
        if (instance == null) {
            instance = new BrandSelect();
        }
        return instance;
    }

    private BrandSelect() {
        super(E_TAG, DB_KEY, URL);
    }
}
