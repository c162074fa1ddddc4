package com.raldania.gongchengbing.gcb.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.source.area.AreaIndex;
import com.raldania.gongchengbing.gcb.source.area.model.Area;
import com.raldania.gongchengbing.gcb.source.area.model.AreaRepo;
import com.raldania.library.utils.XString;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One-shot device location through the system LocationManager, turned into an area of the local
 * area table: the address found for the position is matched province, then city, then county.
 * The callback runs on the main thread, and only when a position was found.
 */
public class XLocation {

    private static XLocation instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized XLocation singleton() {
        if (instance == null) {
            instance = new XLocation();
        }
        return instance;
    }

    private XLocation() {
    }

    /**
     * Uses the last known position when there is one, otherwise waits for one fix from the
     * network provider, or GPS when network positioning is off. Without the location permission
     * or any provider nothing is reported.
     */
    public void get(final LocationCallBack callBack) {
        LocationManager manager = (LocationManager) App.self.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        try {
            android.location.Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (last != null) {
                resolve(last, callBack);
                return;
            }
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(android.location.Location location) {
                    resolve(location, callBack);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The address lookup and the area table are slow, so they run on a worker thread.
     */
    private void resolve(final android.location.Location position, final LocationCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Location location = new Location(position.getLatitude(), position.getLongitude());
                Address address = null;
                try {
                    List<Address> addresses = new Geocoder(App.self, Locale.CHINA)
                            .getFromLocation(position.getLatitude(), position.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        address = addresses.get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (address != null) {
                    matchArea(location, address);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onLocation(location);
                    }
                });
            }
        }).start();
    }

    /**
     * Walks down the area table as far as the names match. The deepest match gives the area id,
     * and the matched names joined by spaces the full area, as the area picker writes it.
     */
    private void matchArea(Location location, Address address) {
        AreaRepo repo = AreaIndex.getRepo();
        String[] names = {address.getAdminArea(), address.getLocality(), address.getSubLocality()};
        ArrayList<Area> candidates = repo.getAllProvince();
        String fullArea = "";
        for (String name : names) {
            Area area = findByName(candidates, name);
            if (area == null) break;
            location.areaId = area.getId();
            fullArea = fullArea.isEmpty() ? area.getName() : fullArea + " " + area.getName();
            candidates = repo.getByParentId(area.getId());
        }
        location.fullArea = fullArea;
    }

    /**
     * Names match when one contains the other, e.g. "广东" and "广东省".
     */
    private Area findByName(ArrayList<Area> areas, String name) {
        if (areas == null || XString.IsEmpty(name)) return null;
        for (Area area : areas) {
            String areaName = area.getName();
            if (!XString.IsEmpty(areaName) && (name.contains(areaName) || areaName.contains(name))) {
                return area;
            }
        }
        return null;
    }

    public static class Location {
        private int areaId;
        private String fullArea = "";
        private double latitude;
        private double longitude;

        Location(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * 0 when the position matched no area.
         */
        public int getAreaId() {
            return areaId;
        }

        public String getFullArea() {
            return fullArea;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public String toString() {
            return "Location{areaId=" + areaId + ", fullArea=" + fullArea
                    + ", latitude=" + latitude + ", longitude=" + longitude + "}";
        }
    }

    public interface LocationCallBack {
        void onLocation(Location location);
    }
}
