/*
 * Wraps Android's Base64 and uses the URL-safe alphabet for every encode and decode.
 */
package com.raldania.library.utils;

import android.util.Base64;

public class XBase64 {
    public static String DecodeToString(String in) {
        byte[] b = Base64.decode(in, Base64.URL_SAFE);
        String s = "";
        try {
            // Bytes are read as UTF-8; if that throws, the result stays empty.
            s = new String(b, "UTF8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public static String EncodeToString(byte[] in) {
        // Removes the line breaks the encoder adds, giving a single line.
        return Base64.encodeToString(in, Base64.URL_SAFE).replaceAll("\n", "");
    }

    public static byte[] Decode(String in) {
        return Base64.decode(in, Base64.URL_SAFE);
    }

    public static byte[] Decode(byte[] in) {
        return Base64.decode(in, Base64.URL_SAFE);
    }
}
