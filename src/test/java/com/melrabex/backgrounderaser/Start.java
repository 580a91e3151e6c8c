package com.melrabex.backgrounderaser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.melrabex.backgrounderaser.core.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import materialserver.MaterialServer;
import segmentserver.SegmentServer;

/**
 * The start: the host's part and no more. The stand-in servers run on this machine and ApiConfig points at
 * them; Robolectric creates the Application that the manifest names; the launcher activity starts, and its
 * screen is written to target/home.png. Run it with
 * {@code mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MaterialServer materials = new MaterialServer(new File("stubs/materialserver/data"));
        SegmentServer segments = new SegmentServer();
        ApiConfig.MaterialApiUrl = materials.url();
        ApiConfig.SegmentApiUrl = segments.url();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity launcher = launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
            shadowOf(Looper.getMainLooper()).idle();

            DisplayMetrics screen = app.getResources().getDisplayMetrics();
            View root = launcher.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
            Bitmap shot = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File out = new File("target/home.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Started " + launcher.getClass().getName() + "; its screen: " + out.getAbsolutePath());
        } finally {
            materials.stop();
            segments.stop();
        }
    }

    private static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
