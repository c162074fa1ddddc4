package com.raldania.gongchengbing.gcb.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.source.resource.CategorySelect;

import org.junit.Test;

/** The X-E-Tag rule: a current tag keeps the stored list, a stale one brings the new list and tag. */
public class ResourceETagTest extends AppTestBase {

    private static final String OLD_LIST = "{\"data_list\":[{\"id\":1,\"title\":\"旧分类\"}]}";

    @Test
    public void staleTagIsReplacedAndCurrentTagKeepsTheStore() {
        CategorySelect select = CategorySelect.singleton();
        try {
            ConfigIndex.getRepo().add(new AppConfig("category_e_tag", "stale"));
            ConfigIndex.getRepo().add(new AppConfig("category", OLD_LIST));
            select.syncGet();
            // syncGet waits 2 s at most; a slower fetch stores the new list after it returns
            waitUntil(() -> !OLD_LIST.equals(ConfigIndex.getRepo().get("category").getValue()));
            String tag = ConfigIndex.getRepo().get("category_e_tag").getValue();
            assertNotEquals("stale", tag);
            assertNotEquals("旧分类", select.get()[0].getTitle());

            ConfigIndex.getRepo().add(new AppConfig("category", OLD_LIST));
            select.syncGet();
            assertEquals(tag, ConfigIndex.getRepo().get("category_e_tag").getValue());
            assertEquals("旧分类", select.get()[0].getTitle());
        } finally {
            // an empty tag always brings the full list: the store (kept across tests) is whole again
            ConfigIndex.getRepo().delete("category_e_tag");
            select.syncGet();
        }
    }
}
