/*
 * Drives EraserActivity under Robolectric with native graphics, one test per job: AI cutout and
 * save, erase, restore, undo, invert and reset, pinch zoom and pan, the brush panel, a failing
 * save, and the hint, invert and back prompts. Each test starts through open, which launches the
 * activity with a generated picture and waits until it is shown unedited. Results are read as
 * pixels of the render view's bitmap, where (10, 10) is the background corner, (60, 60) lies in
 * the square and (10, 60) on the middle row outside it.
 */
package com.melrabex.backgrounderaser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melrabex.backgrounderaser.BaseActivity;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.EditingSupport;
import com.melrabex.backgrounderaser.view.BlurBrushView;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import imageutil.PrefHelper;
import imageutil.ExportTask;

/** The eraser screen's jobs, from the picture's path to the share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {

    /**
     * The Application Robolectric creates; it builds the launch intent, saves the picture and
     * reads the saved PNG back through its content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final EditingSupport.Segmentation server = new EditingSupport.Segmentation();
    private EraserActivity activity;

    /** A white picture with a red square in the middle, opened on the screen as the picker opens it. */
    private void open(String name) throws Exception {
        // The picture's location goes in under the loca_image_uri extra, the key the picker uses.
        Intent intent = new Intent(context, EraserActivity.class)
                .putExtra("loca_image_uri", EditingSupport.savePicture(context, name, true));
        // setup runs create, start and resume and makes the window visible, so the render view has
        // a real size before strokes and pinches use getWidth and getHeight.
        activity = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        // Loading is asynchronous: the wait ends only when the render view holds a bitmap, its
        // touchEnabled flag is off and the middle-row pixel at x 10 is fully opaque.
        EditingSupport.waitFor(() -> shown() != null && !activity.renderView.touchEnabled && Color.alpha(pixel(10, 60)) == 255);
    }

    private Bitmap shown() {
        return activity.renderView.getImageBitmap();
    }

    private int pixel(int x, int y) {
        return shown().getPixel(x, y);
    }

    private void click(int id) {
        // Idling the main looper runs whatever the click posted, so the next assertions see it;
        // work finishing elsewhere still needs waitFor.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A stroke across the middle row of the picture, which is fitted into the render view; the brush
     * paints the smear distance above the finger.
     */
    private void stroke() {
        BlurEffectRenderView view = activity.renderView;
        // Adding smearDistance to the finger's y puts the painted row on the view's middle line,
        // where the fitted picture's middle row lies.
        float y = view.getHeight() / 2f + BlurEffectRenderView.smearDistance;
        // The stroke spans 90% of the shorter side, centred: for a 360 by 500 view half is 162, so
        // x runs from 18 to 342 in 10-pixel moves.
        float half = Math.min(view.getWidth(), view.getHeight()) * 0.45f;
        float x0 = view.getWidth() / 2f - half;
        float x1 = view.getWidth() / 2f + half;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (float x = x0; x <= x1; x += 10) {
            view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Checked while the finger is still down; after the lift the eraser test expects the
        // magnifier gone.
        assertEquals("the magnifier shows while painting", View.VISIBLE, activity.originImage.getVisibility());
        assertNotNull(activity.originImage.getDrawable());
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean erased(int x, int y) {
        // Only alpha exactly 0 counts as erased; a partly transparent pixel counts as kept.
        return Color.alpha(pixel(x, y)) == 0;
    }

    @Test
    public void aiCutoutClearsTheBackgroundAndSaveSharesATransparentPng() throws Exception {
        open("cutout.png");

        // iv_cancel starts the AI cutout, whose result arrives asynchronously: the corner turns
        // transparent while the square keeps exactly SUBJECT's colour.
        click(R.id.iv_cancel);
        EditingSupport.waitFor(() -> erased(10, 10) && !erased(60, 60));
        assertEquals(EditingSupport.SUBJECT, pixel(60, 60));
        assertEquals(View.GONE, activity.toastIcon.getVisibility());

        BaseActivity.timestamp = 0;
        click(R.id.btn_save);
        // peek only looks, so the wait can poll; getNextStartedActivity then takes the intent off
        // Robolectric's list.
        EditingSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved;
        // ShareBmpPath holds a content URI as a string; decoding what it names checks that the
        // saved PNG itself kept the transparent corner and the subject colour.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(share.getStringExtra("ShareBmpPath")))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(0, Color.alpha(saved.getPixel(10, 10)));
        assertEquals(EditingSupport.SUBJECT, saved.getPixel(60, 60));
        // Once the share screen has started, progressValue keeps rising past 100 while the
        // progress layout stays shown.
        EditingSupport.waitFor(() -> activity.progressValue > 100);
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
    }

    @Test
    public void eraseRestoreUndoInvertAndReset() throws Exception {
        open("brushes.png");
        // One stroke erases the middle row at (10, 60) but not the corner above it, and lifting
        // the finger hides the magnifier.
        stroke();
        EditingSupport.waitFor(() -> erased(10, 60));
        assertFalse(erased(10, 10));
        assertEquals(View.GONE, activity.originImage.getVisibility());

        // With the lasso tool chosen, the same stroke brings the erased row back.
        click(R.id.btn_tool_lasso);
        stroke();
        EditingSupport.waitFor(() -> !erased(10, 60));

        // btn_repair reverses that restore, so the row reads erased again.
        click(R.id.btn_repair);
        EditingSupport.waitFor(() -> erased(10, 60));

        // Invert swaps kept and erased pixels: the corner turns transparent and the erased row
        // opaque.
        click(R.id.btn_tool_invert);
        EditingSupport.waitFor(() -> erased(10, 10) && !erased(10, 60));

        // Reset asks first; only the confirm click brings the whole picture back and shows the
        // disabled invert icon.
        click(R.id.btn_reset);
        assertEquals("Reset to original image?", activity.dialogText.getText().toString());
        click(R.id.confirm);
        EditingSupport.waitFor(() -> !erased(10, 10) && !erased(10, 60));
        assertEquals(View.VISIBLE, activity.invertDisabledIcon.getVisibility());
    }

    /**
     * Two fingers on one row with pointer ids 0 and 1 at x1 and x2; the trailing arguments are
     * meta state, button state, x and y precision, device id, edge flags, source and flags, all 0
     * except the precisions of 1.
     */
    private static MotionEvent twoFingers(int action, float y, float x1, float x2) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x1 : x2;
            coords[i].y = y;
        }
        return MotionEvent.obtain(0, 10, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private float zoom() {
        float[] values = new float[9];
        // The horizontal scale of the image matrix; tests compare it with its value right after
        // open, when the picture is fitted.
        activity.renderView.imageView.imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void pinchZoomsAndTheZoomButtonFitsThePictureAgain() throws Exception {
        open("zoom.png");
        BlurEffectRenderView view = activity.renderView;
        float fitted = zoom();
        float y = view.getHeight() / 2f;
        float cx = view.getWidth() / 2f;

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 20, y, 0));
        // Pointer index 1 shifted into the action marks the second finger going down while the
        // first stays at cx - 20.
        view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, cx - 20, cx + 20));
        // The fingers start 40 apart and spread by 20 per move to 160 apart, four times the start;
        // the assertion only asks for more than 1.5 times the fitted scale.
        for (int d = 30; d <= 80; d += 10) {
            view.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, y, cx - d, cx + d));
        }
        view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, cx - 80, cx + 80));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, cx - 80, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.undoButton.getVisibility());
        assertTrue(zoom() > fitted * 1.5f);

        // The undo button hides at once, but the zoom back to the fit animates, so settle runs it
        // out before the 2% check.
        click(R.id.btn_undo);
        assertEquals(View.INVISIBLE, activity.undoButton.getVisibility());
        settle(view);
        assertEquals(fitted, zoom(), fitted * 0.02f);
    }

    /** The picture's zoom or slide back animates frame by frame as the view draws. */
    private static void settle(BlurEffectRenderView view) {
        // Drawing advances the animation, so each round moves the looper clock 16 ms and draws
        // into an offscreen bitmap of the view's size, stopping when the scroller finishes or
        // after 100 frames, 1.6 s of animation time.
        Canvas frame = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && !view.imageView.scroller.scroller.isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.draw(frame);
        }
    }

    @Test
    public void aTwoFingerPanSlidesThePictureBackInPlace() throws Exception {
        open("pan.png");
        BlurEffectRenderView view = activity.renderView;
        float[] values = new float[9];
        view.imageView.imageMatrix.getValues(values);
        float fitted = values[Matrix.MTRANS_X];
        float y = view.getHeight() / 2f;
        float cx = view.getWidth() / 2f;

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 20, y, 0));
        view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, cx - 20, cx + 20));
        // Both fingers move right together in 10-pixel steps up to 50, staying 40 apart, so the
        // gesture pans without zooming.
        for (int d = 10; d <= 50; d += 10) {
            view.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, y, cx - 20 + d, cx + 20 + d));
        }
        view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, cx + 30, cx + 70));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, cx + 30, y, 0));
        view.imageView.imageMatrix.getValues(values);
        // Right after the lift the picture sits more than 20 px right of its fitted place; only
        // after settle does it return to within 1 px.
        assertTrue(values[Matrix.MTRANS_X] > fitted + 20);
        settle(view);
        view.imageView.imageMatrix.getValues(values);
        assertEquals(fitted, values[Matrix.MTRANS_X], 1);
    }

    private static void slideToTheEnd(View bar) {
        // A tap at the bar's right end, vertically centred, with no moves in between;
        // dispatchTouchEvent sends it through the bar's own touch handling.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
    }

    @Test
    public void brushPanelSetsTheBrush() throws Exception {
        open("panel.png");

        // The brush tool puts its panel as the first child of toolContainer; style 3 sets hardness
        // 3, moves the mark and hides the cancel button.
        click(R.id.btn_tool_brush);
        BlurBrushView panel = (BlurBrushView) activity.toolContainer.getChildAt(0);
        panel.findViewById(R.id.bb_btn_style_3).performClick();
        assertEquals(3, activity.presenter.brushRenderer.hardness);
        assertEquals(View.GONE, panel.style1Mark.getVisibility());
        assertEquals(View.VISIBLE, panel.style3Mark.getVisibility());
        assertEquals(View.GONE, activity.cancelButton.getVisibility());
        float size = activity.presenter.brushRenderer.brushSize;
        float distance = BlurEffectRenderView.smearDistance;
        slideToTheEnd(panel.findViewById(R.id.bb_sb_size_seekbar));
        slideToTheEnd(panel.findViewById(R.id.bb_sb_hardness_seekbar));
        // From 50% to 100% of the size, from 20% to 100% of the distance (the view is shorter with the panel).
        assertTrue(activity.presenter.brushRenderer.brushSize > size * 1.5f);
        assertTrue(BlurEffectRenderView.smearDistance > distance * 3);
        assertEquals("100%", ((TextView) panel.findViewById(R.id.bb_tv_size_text)).getText().toString());
        assertEquals("100%", ((TextView) panel.findViewById(R.id.bb_tv_hardness_text)).getText().toString());

        // The auto tool removes the panel and checks the auto icon.
        click(R.id.btn_tool_auto);
        assertEquals(0, activity.toolContainer.getChildCount());
        assertTrue(activity.autoIcon.isChecked());

        // A bar whose max is not 100 keeps its value in max units.
        BlurSeekBar2 bar = new BlurSeekBar2(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.max, "200").addAttribute(R.attr.progress, "100").build());
        assertEquals(100, bar.getProgress());
        bar.setProgress(50);
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void aFailedSaveLeavesTheEditorUsable() throws Exception {
        open("unsaved.png");
        // blockAlbum returns the file it placed to make saving fail; ExportTask.currentTask goes
        // back to null when the export ends.
        File album = EditingSupport.blockAlbum(activity);

        BaseActivity.timestamp = 0;
        click(R.id.btn_save);
        EditingSupport.waitFor(() -> ExportTask.currentTask == null);
        // Deleting that file clears the album for later tests; the sleep and idle let a result
        // posted to the main thread arrive before checking that the progress is hidden and no
        // share screen started.
        assertTrue(album.delete());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void invertWaitsForTheEraserHintClosesAndBackAsksFirst() throws Exception {
        open("prompts.png");

        // Invert before any erase only shows a toast and leaves inverted false.
        click(R.id.btn_tool_invert);
        assertEquals("Please use Eraser first.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.inverted);

        // Closing the hint hides its icon without setting the IS_CLOST flag under AI_CUTOUT_TOAST.
        click(R.id.iv_tool_toast);
        assertEquals(View.GONE, activity.toastIcon.getVisibility());
        assertFalse(PrefHelper.hasFlag(activity, "AI_CUTOUT_TOAST", "IS_CLOST"));

        // Back opens the dialog with the uninstall_app text instead of leaving; cancel closes it,
        // and a second back followed by confirm finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.dialogLayout.getVisibility());
        assertEquals(activity.getString(R.string.uninstall_app), ((TextView) activity.findViewById(R.id.dialog_text)).getText().toString());
        click(R.id.cancel);
        assertEquals(View.GONE, activity.dialogLayout.getVisibility());
        activity.onBackPressed();
        click(R.id.confirm);
        assertTrue(activity.isFinishing());
    }
}
