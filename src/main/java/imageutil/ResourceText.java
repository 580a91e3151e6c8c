/*
 * Copies a raw resource into memory 4096 bytes at a time and decodes it all at once, so a
 * multibyte character split across two reads stays intact.
 */
package imageutil;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a raw resource (a shader's source) as UTF-8 text.
 */
public final class ResourceText {
    public static String get(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Read failures come out unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }
}
