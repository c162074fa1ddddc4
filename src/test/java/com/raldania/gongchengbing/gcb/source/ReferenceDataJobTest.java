/*
 * Deletes the stored reference data and its e-tags, starts LauncherActivity, and waits until the
 * areas, categories and brands are stored, then reads them back through the repos. It then counts
 * server requests to the three resource paths, starts the launcher a second time, and checks that
 * none of the counts changed. startLauncher waits until the launcher starts its next activity
 * before it returns.
 */
package com.raldania.gongchengbing.gcb.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.gcb.source.area.AreaIndex;
import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfigRepo;
import com.raldania.gongchengbing.gcb.source.resource.model.ListResourceItem;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;
import com.raldania.gongchengbing.splashscreen.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher fetches areas, categories and brands with their tags; the next start serves the store. */
public class ReferenceDataJobTest extends AppTestBase {

    /**
     * Indexes here line up with the fetched counts below.
     */
    private static final String[] PATHS = {"/resources/areas", "/resources/categories", "/resources/brands-models"};

    @Test
    public void launcherStoresReferenceDataAndTheNextStartServesItWithoutAFetch() {
        AppConfigRepo repo = ConfigIndex.getRepo();
        for (String key : new String[]{"area", "category", "brand"}) {
            // as after installing
            repo.delete(key);
            // Both the data and its e-tag are removed, so the launcher has nothing to serve and
            // must fetch.
            repo.delete(key + "_e_tag");
        }
        startLauncher();
        // A stored e-tag for each key marks that its fetch has finished.
        waitUntil(() -> repo.get("area_e_tag") != null && repo.get("category_e_tag") != null
                && repo.get("brand_e_tag") != null);
        // The area store is polled separately, since its child rows can land after the e-tags.
        waitUntil(() -> AreaIndex.getRepo().getByParentId(440000) != null);
        assertEquals("深圳市", AreaIndex.getRepo().getByParentId(440000).get(1).getName());
        // what the selects read once their memory is empty, as on the next start
        ResourceItem[] categories = ListResourceItem.getDataFromDb("category").getData_list();
        assertEquals("土石方机械", categories[0].getTitle());
        ResourceItem[] brands = ListResourceItem.getDataFromDb("brand").getData_list();
        // The first category's first child id must find a brand entry.
        assertNotNull(ResourceItem.getByFirstId(categories[0].getChildren()[0].getId(), brands));

        int[] fetched = new int[PATHS.length];
        for (int i = 0; i < PATHS.length; i++) fetched[i] = server.requests(PATHS[i]);
        startLauncher();
        // Equal counts per path show the second start served everything from the store.
        for (int i = 0; i < PATHS.length; i++) assertEquals(PATHS[i], fetched[i], server.requests(PATHS[i]));
        assertEquals("土石方机械", ListResourceItem.getDataFromDb("category").getData_list()[0].getTitle());
    }

    /** Starts the launcher and runs it until it opens Home. */
    private static void startLauncher() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Activities started from the launcher are recorded on the application's shadow, so a
        // non-null next activity means the launcher has moved on.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }
}
