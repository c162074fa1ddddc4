/*
 * Builds device and install details (channel, carrier, network type, OS and ROM version, screen
 * size, model, package) into a nested JSON object and attaches it under the key extension of the
 * caller's object. formartExtension creates a fresh PackageHelper first, because three of the
 * private helpers read it. Each helper writes one key and passes any JSONException up to the
 * caller.
 */
package com.raldania.gongchengbing.auth.util;

import android.os.Build;
import android.util.DisplayMetrics;

import com.mcxiaoke.packer.helper.PackerNg;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.util.NetworkUtils;
import com.raldania.library.utils.PackageHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtensionHelper {
    private static final String EXTENSION = "extension";
    /**
     * Null until formartExtension runs; getOsVersion, getModel and getPackage use it.
     */
    private PackageHelper packageHelper;

    public JSONObject formartExtension(JSONObject jo) throws JSONException {
        packageHelper = new PackageHelper(App.getInstance());
        JSONObject extension = new JSONObject();
        getChannel(extension);
        getCarrier(extension);
        getNetworkType(extension);
        getOsVersion(extension);
        getRomVersion(extension);
        getResolution(extension);
        getModel(extension);
        getPackage(extension);
        // Replaces any existing extension value and returns the same object that was passed in,
        // not a copy.
        jo.put(EXTENSION, extension);
        return jo;
    }

    private void getCarrier(JSONObject object) throws JSONException {
        object.put("carrier",
                NetworkUtils.getProvidersName(App.getInstance()));
    }

    private void getNetworkType(JSONObject object) throws JSONException {
        // type codes as returned by NetworkUtils.getAPNType
        int type = NetworkUtils.getAPNType(App.getInstance());
        // Starts empty, so any code outside 0 to 4 is sent as an empty network_type.
        String stateString = "";
        switch (type) {
            case 0:
                stateString = "notReachable";
                break;
            case 1:
                stateString = "wifi";
                break;
            case 2:
                stateString = "2G";
                break;
            case 3:
                stateString = "3G";
                break;
            case 4:
                stateString = "4G";
                break;
            default:
                break;
        }
        object.put("network_type", stateString);
    }

    private void getOsVersion(JSONObject object) throws JSONException {
        String osVersion = packageHelper.getOSVersion();
        object.put("os_version", osVersion);
    }

    private void getRomVersion(JSONObject object) throws JSONException {
        // Read straight from Build.VERSION.BASE_OS, without going through PackageHelper.
        String version = Build.VERSION.BASE_OS;
        object.put("rom_version", version);
    }

    private void getResolution(JSONObject object) throws JSONException {
        DisplayMetrics dm = App
                .getInstance().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Width comes first, then height, in raw pixels: a display 1080 wide and 1920 high gives
        // "1080x1920".
        object.put("resolution", screenWidth + "x" + screenHeight);
    }

    private void getModel(JSONObject object) throws JSONException {
        object.put("model", packageHelper.getPhoneModel());
    }

    private void getPackage(JSONObject params) throws JSONException {
        params.put("package", packageHelper
                .getPackageName());
    }

    private void getChannel(JSONObject params) throws JSONException {
        // The channel name comes from PackerNg.getMarket for the running app.
        params.put("channel",
                PackerNg.getMarket(App.getInstance()));
    }
}
