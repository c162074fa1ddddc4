/*
 * Short accessors that look up string and string-array resources through the application instance
 * App.self, so callers need no Context of their own.
 */
package com.raldania.gongchengbing.gcb.util;

import com.raldania.gongchengbing.app.App;

public class L {
    public static String S(int id){
        return App.self.getResources().getString(id);
    }

    public static String[] AS(int id){
        return App.self.getResources().getStringArray(id);
    }
}
