/*
 * Observes start-up work that the real App performs before the test body runs, so the test only
 * checks the results it leaves behind.
 */
package com.raldania.gongchengbing.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.resource.model.ListBannerItem;

import org.junit.Test;

/** App.onCreate sets up the libraries, syncs the server time and stores the banner list with its tag. */
public class ApplicationStartJobTest extends AppTestBase {

    @Test
    public void startSetsUpLibrariesAndStoresTheBanners() {
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(Fresco.hasBeenInitialized());
        // The timestamp call may repeat, but the banners are fetched exactly once per start, and
        // the ETag is stored alongside them before the list is read back from the database.
        waitUntil(() -> server.requests("/server-timestamp") > 0 && server.requests("/resources/banners") == 1
                && ConfigIndex.getRepo().get("banner_e_tag") != null);
        ListBannerItem banners = ListBannerItem.getDataFromDb("banner");
        assertFalse(banners.GetMainBanner().isEmpty());
        assertNotNull(banners.GetProviderBanner());
    }
}
