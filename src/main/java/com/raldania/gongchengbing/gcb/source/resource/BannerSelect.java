/*
 * Banner resource with its own typed cache. The payload is stored through the base class, but it
 * is parsed as a ListBannerItem and kept in this class's data field, separate from the base array.
 * getData follows the base order: memory, then the store, then dropping the ETag and fetching.
 */
package com.raldania.gongchengbing.gcb.source.resource;

import android.os.Looper;

import com.raldania.gongchengbing.gcb.source.resource.model.ListBannerItem;
import com.raldania.library.utils.signalsasync.AsyncWorkInterface;
import com.raldania.library.utils.signalsasync.SignalAsync;

public class BannerSelect extends AbstractResourceSelect {
    private static final String URL = "https://i.resources.example/resources/banners";
    private static final String E_TAG = "banner_e_tag";
    private static final String DB_KEY = "banner";

    private static BannerSelect instance;

    public static BannerSelect singleton() {
        if (instance == null) {
            instance = new BannerSelect();
        }
        return instance;
    }

    protected BannerSelect() {
        super(E_TAG, DB_KEY, URL);
    }

    private ListBannerItem data;

    @Override
    public void syncGet() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            SignalAsync async = new SignalAsync<>(new AsyncWorkInterface<ListBannerItem>() {
                @Override
                public ListBannerItem onWork() {
                    syncGetResource();
                    return getDataFromDb();
                }

                @Override
                public void onSuccess(ListBannerItem d) {
                    data = d;
                }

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

    public ListBannerItem getData() {
        // Example: a stored payload whose list is empty still counts as empty, so the ETag is
        // deleted and a fresh fetch is made.
        if (dataIsNull()) {
            data = getDataFromDb();
            if (dataIsNull()) {
                deleteE_tag();
                syncGet();
            }
        }

        return data;
    }

    /**
     * Treats a missing object, a missing list and a zero-length list alike as empty.
     */
    private boolean dataIsNull() {
        return data == null || data.getData_list() == null || data.getData_list().length < 1;
    }

    private ListBannerItem getDataFromDb() {
        return ListBannerItem.getDataFromDb(dbKey);
    }
}
