/*
 * Provides one shared loader for the norms resource: singleton() creates it on the first call
 * under a class-wide lock, and the private constructor hands its ETag key, database key and
 * request address to the superclass.
 */
package com.raldania.gongchengbing.gcb.source.resource;

public class NormSelect extends AbstractResourceSelect {
    private final static String DB_KEY = "all_norms";
    private final static String E_TAG = "all_norms_e_tag";

    private final static String URL = "https://api.example/resources/all-norms";

    private static NormSelect instance;

    public static synchronized NormSelect singleton() {
        if (instance == null) {
            instance = new NormSelect();
        }

        return instance;
    }

    private NormSelect() {
        super(E_TAG, DB_KEY, URL);
    }
}
