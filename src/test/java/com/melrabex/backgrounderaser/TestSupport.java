package com.melrabex.backgrounderaser;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * Shared test plumbing. Robolectric creates the Application again for every test, and its start-up sets Glide's
 * view tag id, which Glide refuses once a request was made on a view in an earlier test of the same JVM.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Call from an @After of a test that lets Glide load into a view. */
    public static void allowGlideTagAgain() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }
}
