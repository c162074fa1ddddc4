package com.raldania.gongchengbing.gcb.util;

import com.alibaba.fastjson.JSON;

public class XJson {

    /**
     * Subclasses serialize their own fields through fastjson.
     */
    public String ToJsonString() {
        return JSON.toJSONString(this);
    }

    public byte[] ToJsonBytes() {
        return JSON.toJSONBytes(this);
    }

    /**
     * Returns null when parsing fails; the caller must cast the result to classOfT.
     */
    public static Object DecodeJson(byte[] bytes, Class<?> classOfT) {
        Object object = null;
        try {
            object = JSON.parseObject(bytes,classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * String form; also returns null on a parse error.
     */
    public static Object DecodeJson(String data, Class<?> classOfT) {
        Object object = null;
        try {
            object = JSON.parseObject(data, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * A null object gives null rather than the JSON literal null.
     */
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
