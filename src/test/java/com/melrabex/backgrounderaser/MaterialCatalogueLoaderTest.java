/*
 * Tests the material catalogue that MainActivity requests and OkGo stores under the cache key
 * "drip_material_cache", and MainActivity.loadCachedManagerBean, which parses that entry into a
 * MyManagerBean. The server rule from MaterialTestSupport answers the request, while the helpers
 * read every cache row or overwrite the entry directly. The tests check the parsed groups and the
 * built URLs; that an empty or unparsable entry gives null and is replaced by a fresh request; and
 * that a status other than 200 gives null and leaves the entry alone.
 */
package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/** The home's catalogue request and the loader that every material list reads. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCatalogueLoaderTest {
    @Rule
    public final MaterialTestSupport.Server server = new MaterialTestSupport.Server();

    /**
     * query(null, null) returns every cached row; the tests expect the catalogue to be the only
     * one.
     */
    private static List<com.lzy.okgo.cache.CacheEntity> cache() {
        return com.lzy.okgo.db.CacheManager.getInstance().query(null, null);
    }

    /**
     * Overwrites the catalogue entry, so the loader's next read parses this body.
     */
    private static void cache(String body) {
        com.lzy.okgo.db.CacheManager.getInstance().replace("drip_material_cache", body);
    }

    @Test
    public void theHomeFillsTheCacheAndTheLoaderGivesTheGroupsWithoutBlend() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The home screen's request finishes later, so the test waits until the cache holds a row.
        MaterialTestSupport.await(() -> !cache().isEmpty());

        MyManagerBean bean = MainActivity.loadCachedManagerBean();
        List<String> groups = new ArrayList<>();
        for (MyManagerBean.DataBeanAll group : bean.getData()) {
            groups.add(group.getName());
        }
        assertEquals("[City, Nature]", groups.toString());
        MyManagerBean.DataBeanAll.ConfBeanAll.MaterialBeanAll sky = bean.getData().get(1).getConf().get(1).getMaterial();
        assertEquals("sky", sky.getName());
        // server.url() ends with "/material"; icon and zip URLs are built on what is left once
        // that is removed, for example base + "/icon/Nature/sky.png".
        String base = server.url().replace("/material", "");
        assertEquals(base + "/icon/Nature/sky.png", sky.getIcon());
        assertEquals(base + "/zip/Nature/sky.zip", sky.getData_zip());
        assertEquals(200, bean.getStatus());
    }

    @Test
    public void anEmptyOrMalformedCacheGivesNullAndANewRequestRefillsIt() throws Exception {
        // Three bodies the loader cannot use: an empty string, text that is not JSON, and JSON
        // whose data field does not parse into groups. Each must give null and start a request,
        // and once that request has replaced the planted body the loader returns both groups.
        for (String body : new String[]{"", "not json", "{\"status\":200,\"server_time\":1,\"data\":\"abc\"}"}) {
            cache(body);
            assertNull(body, MainActivity.loadCachedManagerBean());
            // Waits for the new request's response to replace the planted body in the first cache
            // row.
            MaterialTestSupport.await(() -> !body.equals(cache().get(0).data));
            assertEquals(2, MainActivity.loadCachedManagerBean().getData().size());
        }
    }

    @Test
    public void aStatusOtherThan200GivesNullWithoutANewRequest() throws Exception {
        String body = "{\"status\":500,\"server_time\":1,\"data\":\"\"}";
        cache(body);
        assertNull(MainActivity.loadCachedManagerBean());
        // Waits 300 ms and runs the main looper so that any request the loader had started would
        // have had time to replace the entry.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(body, cache().get(0).data);
    }
}
