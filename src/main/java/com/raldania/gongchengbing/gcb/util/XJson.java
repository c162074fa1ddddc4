/*
 * Converts objects to and from JSON with fastjson. Subclasses inherit ToJsonString and ToJsonBytes
 * to serialize themselves. The static Encode helpers return null for a null object, and the Decode
 * helpers print the stack trace and return null when parsing throws.
 */
package com.raldania.gongchengbing.gcb.util;

import com.alibaba.fastjson.JSON;

public class XJson {

    /**
     * Serializes the runtime object, so properties declared by a subclass are included.
     */
    public String ToJsonString() {
        return JSON.toJSONString(this);
    }

    public byte[] ToJsonBytes() {
        return JSON.toJSONBytes(this);
    }

    /**
     * Returns null when parsing fails.
     */
    public static <T> T DecodeJson(byte[] bytes, Class<T> classOfT) {
        T object = null;
        try {
            object = JSON.parseObject(bytes,classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * String counterpart of the byte-array overload, also returning null on a parse failure.
     */
    public static <T> T DecodeJson(String data, Class<T> classOfT) {
        T object = null;
        try {
            object = JSON.parseObject(data, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    public static byte[] EncodeJson(Object object) {
        if (object == null) {
            return null;
        }
        return JSON.toJSONBytes(object);
    }

    public static String EncodeJsonString(Object object) {
        if (object == null) {
            return null;
        }
        return JSON.toJSONString(object);
    }
}
