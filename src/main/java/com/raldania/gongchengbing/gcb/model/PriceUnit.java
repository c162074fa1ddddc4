/*
 * Maps price unit ids 0 to 7 to Chinese display labels and to server unit codes, and maps server
 * codes back to short Chinese names. Both id lists use the same order, so one id selects matching
 * entries in each. Unknown ids and unknown or empty codes fall back to the monthly unit.
 */
package com.raldania.gongchengbing.gcb.model;

import com.raldania.library.utils.XString;

import java.util.ArrayList;

public class PriceUnit {

    /**
     * getUnits clears and refills this shared list on every call, so a list returned earlier is
     * the same object and any edits a caller made are undone on the next call.
     */
    static ArrayList<IntString> LIST_DATA;
    public static ArrayList<IntString> getUnits() {
        if (LIST_DATA == null) {
            LIST_DATA = new ArrayList<>();
        }
        LIST_DATA.clear();
        LIST_DATA.add(new IntString(0, "元/月"));
        LIST_DATA.add(new IntString(1, "元/台班"));
        LIST_DATA.add(new IntString(2, "元/小时"));
        LIST_DATA.add(new IntString(3, "元/方量"));
        LIST_DATA.add(new IntString(4, "元/公里"));
        LIST_DATA.add(new IntString(5, "元/米"));
        LIST_DATA.add(new IntString(6, "元/车"));
        LIST_DATA.add(new IntString(7, "元/平方米"));
        return LIST_DATA;
    }

    /**
     * Filled once on first use and then reused unchanged.
     */
    static ArrayList<IntString> SERVER_DATA;

    private static ArrayList<IntString> getServerData() {
        if (SERVER_DATA == null) {
            SERVER_DATA = new ArrayList<>();
            SERVER_DATA.add(new IntString(0, "per_month"));
            SERVER_DATA.add(new IntString(1, "per_machine_day"));
            SERVER_DATA.add(new IntString(2, "per_hour"));
            SERVER_DATA.add(new IntString(3, "per_cube"));
            SERVER_DATA.add(new IntString(4, "per_km"));
            SERVER_DATA.add(new IntString(5, "per_m"));
            SERVER_DATA.add(new IntString(6, "per_machine"));
            SERVER_DATA.add(new IntString(7, "per_mm"));
        }
        return SERVER_DATA;
    }

    public static String getNativeUnitById(int id) {

        // Searches the display labels from getUnits, which also rebuilds the shared list; id 2
        // returns 元/小时, while id 9 matches nothing and falls through to 元/月.
        ArrayList<IntString> serverData = getUnits();

        for (IntString v : serverData) {
            if (v.getId() == id) return v.getValue();
        }

        return "元/月";
    }

    public static String getUnitById(int id) {

        // Id 3 returns per_cube; any id outside 0 to 7 gets per_month.
        ArrayList<IntString> serverData = getServerData();

        for (IntString v : serverData) {
            if (v.getId() == id) return v.getValue();
        }

        return "per_month";
    }

    public static String getUnitNameByUnit(String unit) {
        if (XString.IsEmpty(unit)) return "月";

        // The code is trimmed first, so " per_km " still returns 公里; matching is case-sensitive,
        // so "PER_KM" falls back to 月.
        switch (unit.trim()) {
            case "per_month":
                return "月";
            case "per_machine_day":
                return "台班";
            case "per_hour":
                return "小时";
            case "per_cube":
                return "方量";
            case "per_km":
                return "公里";
            case "per_m":
                return "米";
            case "per_machine":
                return "车";
            case "per_mm":
                return "平方米";
        }

        return "月";
    }

}
