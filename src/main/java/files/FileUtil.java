/*
 * Unpacks every entry of a zip archive under a destination folder, making folders as it goes and
 * copying each file's bytes through one shared buffer.
 */
package files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers.
 */
public final class FileUtil {

    /**
     * Unpacks the zip's entries into destDir, which is made when missing. A file that is not a zip throws.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // The result is ignored, so an existing folder is fine; a folder that cannot be made only
        // shows up when a file inside it fails to open.
        dest.mkdirs();
        try (ZipFile zip = new ZipFile(zipPath)) {
            byte[] buffer = new byte[8192];
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may come with no directory entry before it, so its parent folder is
                // made here first.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    // Only the n bytes read are written; a 20000-byte entry goes out as 8192, 8192
                    // and 3616 bytes before read returns -1.
                    for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
