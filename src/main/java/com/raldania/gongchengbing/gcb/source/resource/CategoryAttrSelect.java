/*
 * Category attribute resource whose payload parses into a map from integer keys to arrays of
 * CategoryAttr. It reuses the base fetch and storage, but overrides syncGet so the background task
 * yields that map for this class's own data field. getData follows the base order of memory, then
 * the store, then ETag reset and fetch.
 */
package com.raldania.gongchengbing.gcb.source.resource;

import android.os.Looper;

import com.raldania.gongchengbing.gcb.source.resource.model.CategoryAttr;
import com.raldania.gongchengbing.gcb.source.resource.model.ListCategoryAttr;
import com.raldania.library.utils.signalsasync.AsyncWorkInterface;
import com.raldania.library.utils.signalsasync.SignalAsync;

import java.util.Map;

public class CategoryAttrSelect extends AbstractResourceSelect {
    private static final String URL = "https://i.resources.example/resources/category-attr-value";
    private static final String E_TAG = "attr_e_tag";
    private static final String DB_KEY = "attr";

    private static CategoryAttrSelect instance;

    public static synchronized CategoryAttrSelect singleton() {
        if (instance == null) {
            instance = new CategoryAttrSelect();
        }
        return instance;
    }

    private CategoryAttrSelect() {
        super(E_TAG, DB_KEY, URL);
    }

    @Override
    public void syncGet() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            SignalAsync async = new SignalAsync<>(new AsyncWorkInterface<Map<Integer, CategoryAttr[]>>() {
                @Override
                public Map<Integer, CategoryAttr[]> onWork() {
                    syncGetResource();
                    return getDataFromDb();
                }

                @Override
                public void onSuccess(Map<Integer, CategoryAttr[]> d) {
                    data = d;
                }

                // After a timeout data is null, so the next getData call reads the store again.
                @Override
                public void onTimeOut() {
                    data = null;
                }

                @Override
                public long getTimeOut() {
                    return 2000;
                }
            });

            async.run();
        } else {
            syncGetResource();
        }
    }

    /**
     * Kept separate from the base class's array; filled by getData or by the main-thread syncGet.
     */
    private Map<Integer, CategoryAttr[]> data;

    public Map<Integer, CategoryAttr[]> getData() {
        // An empty map counts as missing, the same as null.
        if (data == null || data.size() < 1) {
            data = getDataFromDb();
            if (data == null || data.size() < 1) {
                deleteE_tag();
                syncGet();
            }
        }

        return data;
    }

    private Map<Integer, CategoryAttr[]> getDataFromDb() {
        // Null when ListCategoryAttr finds nothing under dbKey; otherwise its map.
        ListCategoryAttr data = ListCategoryAttr.getFromDb(dbKey);
        return data == null ? null : data.getData_list();
    }
}
