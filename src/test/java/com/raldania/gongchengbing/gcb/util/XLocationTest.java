package com.raldania.gongchengbing.gcb.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.machine.activity.MachinePostInfoActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * XLocation maps the device position, through the address the system finds for it, to an area of
 * the area store (AreaRealm), which the post form then shows.
 */
@Config(shadows = XLocationTest.TianheGeocoder.class)
public class XLocationTest extends AppTestBase {

    /** The system geocoder of a device standing in Guangzhou's Tianhe district. */
    @Implements(Geocoder.class)
    public static class TianheGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("广州市");
            address.setSubLocality("天河区");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void postFormTakesTheAreaOfTheDevicePositionFromTheStoredAreas() {
        login("13800000001", "123456");
        // the area picker's call: fetches the areas and fills the area store (a fetch slower than the
        // call's wait fills it on a later call)
        waitUntil(() -> AreaSelect.singleton().getAllProvince() != null);
        // a restart: the store is read back from its file, with no server to fetch from
        reopenStores();
        serverDown(true);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(23.13);
            fix.setLongitude(113.33);
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

            MachinePostInfoActivity form = Robolectric.buildActivity(MachinePostInfoActivity.class).setup().get();
            TextView area = (TextView) form.findViewById(R.id.machine_area);
            waitUntil(() -> area.getText().length() > 0);
            assertEquals("广东省 广州市 天河区", area.getText().toString());
        } finally {
            serverDown(false);
        }
    }
}
