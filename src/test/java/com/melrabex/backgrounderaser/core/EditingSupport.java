package com.melrabex.backgrounderaser.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.gl.ClearMode;
import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;
import mvp.EditorView;
import segmentserver.SegmentServer;

/**
 * The editing core joined as the two screens join it: a render view, its presenter, and a screen that
 * hands the presenter's calls to the view as BgBlurActivity does.
 */
public final class EditingSupport implements EditorView, BlurEffectRenderView.EditListener {
    public static final int SIZE = 120;
    /** The subject: a solid square in the middle of a striped background. */
    public static final int SUBJECT = Color.rgb(200, 40, 40);

    final BlurEffectRenderView renderView;
    final BgBlurPresenter presenter;
    final Bitmap picture;

    EditingSupport(Context context, Bitmap picture) {
        this.picture = picture;
        renderView = new BlurEffectRenderView(context, null);
        presenter = new BgBlurPresenter(context, null);
        presenter.view = this;
        renderView.setPresenter(presenter);
        renderView.editListener = this;
    }

    /** What the screens do when the picture is loaded (SourceLoadCallback). */
    EditingSupport load() {
        renderView.setSourceBitmap(picture);
        presenter.setSourceBitmap(picture);
        presenter.reset();
        presenter.refreshBrush();
        renderView.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        renderView.layout(0, 0, SIZE, SIZE);
        // As the screens set the brush once the view has its size; the marker sits on the finger.
        renderView.setBrushSize(50);
        renderView.setSmearDistance(0);
        return this;
    }

    /** Runs the action and waits until every render that it asks for has reached the view. */
    EditingSupport render(Runnable action) {
        renderView.touchEnabled = true;
        action.run();
        waitFor(() -> !renderView.touchEnabled);
        return settle();
    }

    /** Waits until every render asked for has reached the view. */
    EditingSupport settle() {
        Handler render = renderView.renderer.blurRenderer.renderHandler;
        do {
            CountDownLatch latch = new CountDownLatch(1);
            render.post(latch::countDown);
            try {
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (render.hasMessages(1) || render.hasMessages(3));
        return this;
    }

    static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                boolean subject = x >= 40 && x < 80 && y >= 40 && y < 80;
                bitmap.setPixel(x, y, subject ? SUBJECT : (x / 2 + y / 2) % 2 == 0 ? Color.WHITE : Color.BLACK);
            }
        }
        return bitmap;
    }

    /** A white picture with a red square in the middle when withSubject, saved as a PNG; gives its path. */
    public static String savePicture(Context context, String name, boolean withSubject) throws IOException {
        Bitmap picture = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 40; withSubject && y < 80; y++) {
            for (int x = 40; x < 80; x++) {
                picture.setPixel(x, y, SUBJECT);
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A file where the app's album folder should be, so that a save fails; the test deletes it after. */
    public static File blockAlbum(Context context) throws IOException {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        album.getParentFile().mkdirs();
        assertTrue(album.createNewFile());
        return album;
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A one-finger stroke on the render view, from (x0, y) to (x1, y) in view pixels. */
    void stroke(float x0, float x1, float y) {
        renderView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (float x = x0; x <= x1; x += 10) {
            renderView.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        renderView.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y, 0));
    }

    @Override
    public void onLoadingFinished() {
        renderView.setIsShowLoading(false);
    }

    @Override
    public void onToggleBlur(boolean enabled) {
        renderView.imageView.maskVisible = enabled;
        renderView.imageView.maskBitmap = renderView.sourceBitmap;
    }

    @Override
    public void onRenderResult(ClearMode mode) {
        renderView.setRenderMode(mode);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            renderView.setSourceBitmap(presenter.mode == 1
                    ? Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888) : bitmap);
        }
    }

    @Override
    public void onFilterApplied(GPUImageFilter filter, boolean preview) {
        renderView.setFilter(filter, preview);
    }

    @Override
    public void onShowBitmap(Bitmap bitmap) {
        renderView.setShowBmp(bitmap);
    }

    @Override
    public void applyEdit(MotionEvent event, float x, float y, float ratio) {
        presenter.handleTouch(event, x, y, ratio);
    }

    @Override
    public void commitEdit() {
    }

    @Override
    public void setProcessing(boolean processing) {
    }

    @Override
    public void setIdle(boolean idle) {
    }

    /**
     * The segmentation stand-in, started before each test with the app pointed at it and stopped after it; the
     * screens set the render view's static brush size and distance, so later tests start from the defaults.
     */
    public static final class Segmentation extends ExternalResource {
        private SegmentServer server;

        @Override
        protected void before() throws Exception {
            server = new SegmentServer();
            ApiConfig.SegmentApiUrl = server.url();
        }

        @Override
        protected void after() {
            server.stop();
            BlurEffectRenderView.brushSize = 50f;
            BlurEffectRenderView.smearDistance = 0f;
        }

        public void stop() {
            server.stop();
        }
    }
}
