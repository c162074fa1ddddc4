/*
 * Lease category attribute resource that uses the base fetch, cache and ETag flow as it is,
 * configured with its own keys and URL.
 */
package com.raldania.gongchengbing.gcb.source.resource;

public class LeaseSelect extends AbstractResourceSelect {
    private static final String URL = "https://i.resources.example/resources/lease-category-attr";
    private static final String E_TAG = "lease_e_tag";
    private static final String DB_KEY = "lease";

    private static LeaseSelect instance;

    /**
     * Synchronized lazy creation of the single shared instance.
     */
    public static synchronized LeaseSelect singleton() {
        if (instance == null) {
            instance = new LeaseSelect();
        }
        return instance;
    }

    private LeaseSelect() {
        super(E_TAG, DB_KEY, URL);
    }
}
