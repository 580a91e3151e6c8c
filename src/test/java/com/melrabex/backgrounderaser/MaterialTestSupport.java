package com.melrabex.backgrounderaser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrabex.backgrounderaser.core.ApiConfig;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.function.BooleanSupplier;

import materialserver.MaterialServer;

/** The material server stand-in for tests, and waiting for work that ends on the main thread. */
final class MaterialTestSupport {
    private MaterialTestSupport() {
    }

    /** The stand-in, started before each test with the app pointed at it, and stopped after it. */
    static final class Server extends ExternalResource {
        private MaterialServer server;

        @Override
        protected void before() throws Exception {
            server = new MaterialServer(new File("stubs/materialserver/data"));
            ApiConfig.MaterialApiUrl = server.url();
        }

        @Override
        protected void after() {
            server.stop();
        }

        String url() {
            return server.url();
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
