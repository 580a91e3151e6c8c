/*
 * Asks FileDownloader for a zip URL the material server does not serve, then checks that only
 * onError fires and no file is written in the target folder. The download helper collects the
 * listener's callbacks into a list and waits through MaterialTestSupport.await until the first
 * callback arrives.
 */
package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import imageutil.FileDownloader;

/** A material's zip that the server does not have: FileDownloader reports an error and saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public final MaterialTestSupport.Server server = new MaterialTestSupport.Server();

    /** Downloads the url into dir/fileName and waits until the downloader reports the end. */
    private static List<String> download(String url, File dir, String fileName) throws Exception {
        List<String> events = new ArrayList<>();
        // The target directory path is passed with a trailing "/", and the file name is passed
        // separately.
        FileDownloader.getInstance().download("none", url, dir.getPath() + "/", fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(Map<String, Integer> progress) {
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
        // Returns after the first callback, so the assertion that follows sees whether exactly one
        // "error" arrived.
        MaterialTestSupport.await(() -> !events.isEmpty());
        return events;
    }

    @Test
    public void aMissingZipIsAnErrorAndSavesNothing() throws Exception {
        // Strips "/material" from the server URL to build the zip URL on the same base the
        // catalogue uses.
        String base = server.url().replace("/material", "");
        File dir = folder.newFolder("Drip");
        assertEquals(Collections.singletonList("error"), download(base + "/zip/City/none.zip", dir, "none.zip"));
        assertFalse(new File(dir, "none.zip").exists());
    }
}
