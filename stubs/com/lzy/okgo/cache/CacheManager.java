/*
 * Stand-in for OkGo 2.x (not served by any registry here): the response cache. Each entry is one
 * file in the app's cache folder holding the key, the time it was saved and the converted result,
 * so entries outlive a restart. Only Serializable results can be cached.
 */
package com.lzy.okgo.cache;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okio.ByteString;

public class CacheManager {

    /** cacheTime meaning an entry never expires. */
    public static final long CACHE_NEVER_EXPIRE = -1;

    /**
     * The cached result under key, or null when there is none or it is older than cacheTime ms.
     */
    public static synchronized Object get(String key, long cacheTime) {
        File file = file(key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (!key.equals(in.readObject())) {
                return null;
            }
            long savedAt = in.readLong();
            if (cacheTime != CACHE_NEVER_EXPIRE && System.currentTimeMillis() - savedAt > cacheTime) {
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized void put(String key, Object data) {
        File file = file(key);
        if (file == null || !(data instanceof Serializable)) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(key);
            out.writeLong(System.currentTimeMillis());
            out.writeObject(data);
        } catch (Exception e) {
            file.delete();
        }
    }

    private static File file(String key) {
        Context context = OkGo.getContext();
        if (key == null || context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "okgo_cache");
        dir.mkdirs();
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
