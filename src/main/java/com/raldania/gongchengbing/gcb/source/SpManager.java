/*
 * Thin static wrappers over the library SPManager that read and write three app settings, an
 * integer uuid and two boolean flags, always through the application context. Each key constant is
 * used by exactly one setter and one getter.
 */
package com.raldania.gongchengbing.gcb.source;

import com.raldania.gongchengbing.app.App;
import com.raldania.library.utils.SPManager;

public class SpManager {
    private static final String UUID_KEY = "uuid";
    private static final String NOT_SHOW_MACHINE_EDIT_KEY = "not_show_machine_edit_dialog";
    private static final String SHOW_TENANT_DETAIL_WORN_VIEW = "show_tenant_detail_worn_view";

    public static void setUuid(int uuid) {
        SPManager.setInt(App.self.getApplicationContext(), UUID_KEY, uuid);
    }

    public static int getUuid() {
        return SPManager.getInt(App.self.getApplicationContext(), UUID_KEY);
    }

    /**
     * Only ever stores true; nothing in this class sets the flag back to false.
     */
    public static void setRememberNotShowMachineDialog() {
        SPManager.setBoolean(App.self.getApplicationContext(), NOT_SHOW_MACHINE_EDIT_KEY, true);
    }

    public static boolean getRememberNotShowMachineDialog() {
        return SPManager.getBoolean(App.self.getApplicationContext(), NOT_SHOW_MACHINE_EDIT_KEY);
    }

    /**
     * Stores isClose as given, and getTenantDetailWornView returns that same value.
     */
    public static void setCloseTenantDetailWornView(boolean isClose) {
        SPManager.setBoolean(App.self.getApplicationContext(), SHOW_TENANT_DETAIL_WORN_VIEW, isClose);
    }

    public static boolean getTenantDetailWornView() {
        return SPManager.getBoolean(App.self.getApplicationContext(), SHOW_TENANT_DETAIL_WORN_VIEW);
    }
}
