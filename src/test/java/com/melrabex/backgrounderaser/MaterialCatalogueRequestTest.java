package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melrabex.backgrounderaser.core.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import android.util.Base64;

import materialserver.MaterialServer;

/** The catalogue request as the home sends it, through the HTTP client and its cache. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCatalogueRequestTest {
    private MaterialServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = MaterialTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String url) {
        com.a.a.a_2.a(url).a(com.a.a.a_2.a().b).a(com.a.a.b.b_2.e).a(86400000L).a("drip_material_cache")
                .b("data", "encrypted").a(new com.a.a.c.c() {
                    @Override
                    public void a() {
                        events.add("success");
                    }

                    @Override
                    public void b() {
                        events.add("cache");
                    }

                    @Override
                    public void a(com.a.a.i.d<String> response) {
                        events.add("error " + (response.c == null ? null : response.c.code()));
                    }
                });
    }

    private static String cachedBody() {
        List<com.a.a.b.a_2> entries = com.a.a.e.b_2.a_2.a().b(null, null);
        return entries.isEmpty() ? null : (String) entries.get(0).d;
    }

    @Test
    public void theServedCatalogueIsCachedUnderItsKeyAndReportedFirstNextTime() throws Exception {
        send(ApiConfig.MaterialApiUrl);
        MaterialTestSupport.await(() -> events.size() == 1);
        assertEquals("[success]", events.toString());
        List<com.a.a.b.a_2> entries = com.a.a.e.b_2.a_2.a().b(null, null);
        assertEquals(1, entries.size());
        assertEquals("drip_material_cache", entries.get(0).a);
        JSONObject body = JSONObject.parseObject((String) entries.get(0).d);
        assertEquals(200, body.getIntValue("status"));
        String data = body.getString("data");
        JSONArray groups = JSONArray.parseArray(new String(Base64.decode(data.substring(5), Base64.DEFAULT)));
        assertEquals("Blend", groups.getJSONObject(0).getString("name"));
        assertEquals(3, groups.size());

        send(ApiConfig.MaterialApiUrl);
        MaterialTestSupport.await(() -> events.size() == 3);
        assertEquals("[success, cache, success]", events.toString());
        assertEquals(1, com.a.a.e.b_2.a_2.a().b(null, null).size());
    }

    @Test
    public void aFailedRequestReportsAnErrorAndCachesNothing() throws Exception {
        send(ApiConfig.MaterialApiUrl.replace("/material", "/nothing"));
        MaterialTestSupport.await(() -> events.size() == 1);
        assertEquals("[error 404]", events.toString());
        assertNull(cachedBody());
    }
}
