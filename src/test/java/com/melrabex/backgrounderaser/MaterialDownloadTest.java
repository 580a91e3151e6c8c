package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import files.FileUtil;
import imageutil.FileDownloader;
import materialserver.MaterialServer;

/** A material's zip fetched by FileDownloader and unpacked into the two pictures that the editor reads. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MaterialServer server;

    @Before
    public void setUp() throws Exception {
        server = MaterialTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Downloads the url into dir/fileName; returns the reported progress, ending with "done" or "error". */
    private static List<String> download(String url, File dir, String fileName) throws Exception {
        List<String> events = new ArrayList<>();
        FileDownloader.getInstance().download("street", url, dir.getPath() + "/", fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(Map<String, Integer> progress) {
                events.add(String.valueOf(progress.get("street")));
            }

            @Override
            public void onComplete() {
                events.add("done");
            }

            @Override
            public void onError() {
                events.add("error");
            }
        });
        MaterialTestSupport.await(() -> events.contains("done") || events.contains("error"));
        return events;
    }

    @Test
    public void theZipIsDownloadedInFullAndUnzipsIntoBackAndFront() throws Exception {
        String base = server.url().replace("/material", "");
        File dir = folder.newFolder("Drip");
        List<String> events = download(base + "/zip/City/street.zip", dir, "street.zip");
        assertEquals("done", events.get(events.size() - 1));
        assertEquals("100", events.get(events.size() - 2));

        FileUtil.unzip(dir + "/street.zip", dir + "/street");
        File data = new File("stubs/materialserver/data/City/street");
        for (String name : new String[]{"street_back.png", "street_front.png"}) {
            assertArrayEquals(Files.readAllBytes(new File(data, name).toPath()),
                    Files.readAllBytes(new File(dir, "street/" + name).toPath()));
        }
    }

    @Test
    public void aMissingZipSavesNothingThatUnzips() throws Exception {
        String base = server.url().replace("/material", "");
        File dir = folder.newFolder("Drip");
        download(base + "/zip/City/none.zip", dir, "none.zip");
        try {
            FileUtil.unzip(dir + "/none.zip", dir + "/none");
            fail("a 404 answer is no zip");
        } catch (java.io.IOException expected) {
        }
        assertFalse(new File(dir, "none/none_back.png").exists());
        assertTrue(new File(dir, "none.zip").exists());
    }
}
