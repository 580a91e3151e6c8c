package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import files.FileUtil;
import imageutil.FileDownloader;

/** A material's zip that the server does not have: FileDownloader keeps the answer, which does not unzip. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public final MaterialTestSupport.Server server = new MaterialTestSupport.Server();

    /** Downloads the url into dir/fileName and waits until the downloader reports the end. */
    private static void download(String url, File dir, String fileName) throws Exception {
        List<String> events = new ArrayList<>();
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
        MaterialTestSupport.await(() -> !events.isEmpty());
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
