/*
 * Robolectric tests for EraserActivity when it is started with a "loca_image_uri" extra that
 * points at a picture saved by EditingSupport. open runs the activity through setup and waits
 * until the canvas view shows a bitmap, its touchEnabled is false and (10, 60) is opaque; the
 * helpers then read pixels of the shown bitmap to tell erased points from kept ones. The tests
 * cover the AI cutout button and its cache file, saving through to ShareActivity, the loading
 * dialog across a saved state, a save that fails, eraser and restore strokes with undo, and the
 * reset prompt, the brush panel and the back-press prompt.
 */
package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melrabex.backgrounderaser.activity.ShareActivity;
import com.melrabex.backgrounderaser.core.EditingSupport;
import com.melrabex.backgrounderaser.ui.effect.LoadingDialogFragment;
import com.melrabex.backgrounderaser.ui.panel.effect.SliderOptionsPanel;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

import imageutil.BitmapFiles;
import imageutil.ExportTask;

/** The other version's eraser screen, started as the picker starts an eraser: the cutout, the brushes, the panel, the prompts and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final EditingSupport.Segmentation server = new EditingSupport.Segmentation();
    /**
     * The controller is kept so that a test can drive the lifecycle (pause, save state, stop,
     * restart) of the activity open created.
     */
    private ActivityController<EraserActivity> controller;
    private EraserActivity activity;

    /** A white picture with a red square in the middle, opened on the screen with its path. */
    private EraserActivity open(String name) throws Exception {
        Intent intent = new Intent(context, EraserActivity.class)
                .putExtra("loca_image_uri", EditingSupport.savePicture(context, name, true));
        controller = Robolectric.buildActivity(EraserActivity.class, intent).setup();
        activity = controller.get();
        // (10, 60) is the point the strokes later erase, so requiring it to start opaque keeps
        // those checks from passing on a picture that was never drawn.
        EditingSupport.waitFor(() -> shown() != null && !activity.canvasView.touchEnabled && Color.alpha(pixel(10, 60)) == 255);
        return activity;
    }

    private Bitmap shown() {
        return activity.canvasView.getImageBitmap();
    }

    private int pixel(int x, int y) {
        return shown().getPixel(x, y);
    }

    private boolean erased(int x, int y) {
        return Color.alpha(pixel(x, y)) == 0;
    }

    /**
     * Idling the main looper after the click runs the work the click posted before the test
     * asserts on it.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stroke across the picture's middle row; the brush paints the distance above the finger. */
    private void stroke() {
        BlurEffectRenderView view = activity.canvasView;
        // Adding smearDistance to the middle height makes the painted point land on the view's
        // middle row.
        float y = view.getHeight() / 2f + BlurEffectRenderView.smearDistance;
        // The stroke spans 45% of the shorter side on each side of the centre, in 10-pixel steps;
        // on a 400 by 600 view that is x from 20 to 380.
        float half = Math.min(view.getWidth(), view.getHeight()) * 0.45f;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 2f - half, y, 0));
        for (float x = view.getWidth() / 2f - half; x <= view.getWidth() / 2f + half; x += 10) {
            view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The magnifier check is made before ACTION_UP, while the finger is still down.
        assertEquals("the magnifier shows while painting", View.VISIBLE, activity.previewView.getVisibility());
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, view.getWidth() / 2f + half, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aiCutoutKeepsTheSubjectIsCachedForTheNextStartAndSaveSharesATransparentPng() throws Exception {
        open("other_cutout.png");
        // The cache file's name comes from a hash of the image path; the file name
        // "other_cutout.png" is used only by this test, so the file must not exist before the
        // first cutout.
        File cache = new File(BitmapFiles.getCachePath(activity) + BitmapFiles.hashToFileName(activity.imagePath));
        assertFalse(cache.exists());
        // This button starts the AI cutout; its result appears on the canvas later, so the checks
        // wait for it.
        click(R.id.id_hs_na_hzytzy);
        EditingSupport.waitFor(() -> erased(10, 10) && pixel(60, 60) == EditingSupport.SUBJECT);
        EditingSupport.waitFor(cache::isFile);

        click(R.id.id_hs_qd_xfaj_qfdtzy);
        // The save finishes later, so the test waits until the next activity start has been
        // recorded.
        EditingSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved;
        // The ShareBmpPath extra holds a URI string; reading it through the content resolver gives
        // the saved PNG, whose background must be transparent and whose subject keeps its colour.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(share.getStringExtra("ShareBmpPath")))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(0, Color.alpha(saved.getPixel(10, 10)));
        assertEquals(EditingSupport.SUBJECT, saved.getPixel(60, 60));

        // Started again on the same picture with the server gone, the cached mask cuts it out.
        server.stop();
        open("other_cutout.png");
        click(R.id.id_hs_na_hzytzy);
        EditingSupport.waitFor(() -> erased(10, 10) && pixel(60, 60) == EditingSupport.SUBJECT);
    }

    /** As when a save ends while the app is in the background. */
    @Test
    public void theLoadingDialogHiddenAfterTheStateIsSavedIsGoneOnReturn() throws Exception {
        open("other_loading.png");
        activity.showLoading();
        // FragmentManager refuses transactions after onSaveInstanceState, so calling hideLoading
        // between the saved state and restart is the case under test; after resuming, no
        // LoadingDialogFragment may be left.
        controller.pause().saveInstanceState(new Bundle()).stop();
        activity.hideLoading();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.class.getName()));
    }

    @Test
    public void aFailedSaveLeavesTheEditorUsable() throws Exception {
        open("other_unsaved.png");
        // blockAlbum returns a file that makes the save fail; the test deletes it afterwards.
        File album = EditingSupport.blockAlbum(activity);

        click(R.id.id_hs_qd_xfaj_qfdtzy);
        // ExportTask.currentTask is back to null once the export has ended, failure included.
        EditingSupport.waitFor(() -> ExportTask.currentTask == null);
        assertTrue(album.delete());
        // Past the repeat-tap window too, so a later test's save tap counts.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.sizePanel.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eraserAndRestoreStrokesChangeTheMaskAndUndoTakesThemBack() throws Exception {
        open("other_brushes.png");
        // In eraser mode the stroke clears (10, 60) on the middle row, while (10, 10) off the
        // stroke's row stays.
        stroke();
        EditingSupport.waitFor(() -> erased(10, 60));
        assertFalse(erased(10, 10));

        // This button switches to restore, and a restore stroke along the same row brings (10, 60)
        // back.
        click(R.id.id_hs_wjufnw_qfdtzy);
        assertTrue(activity.tabRestore.isChecked());
        stroke();
        EditingSupport.waitFor(() -> !erased(10, 60));

        // The first undo takes back the restore stroke, so the point is erased again.
        click(R.id.id_hs_qd_zsit);
        EditingSupport.waitFor(() -> erased(10, 60));
        // The second undo takes back the eraser stroke, so the point is opaque again.
        click(R.id.id_hs_qd_zsit);
        EditingSupport.waitFor(() -> !erased(10, 60));
    }

    /**
     * A touch down and up at the bar's right edge, half way down, moves the bar to its maximum.
     */
    private static void slideToTheEnd(View bar) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
    }

    @Test
    public void theResetPromptClearsTheEditsThePanelSetsTheBrushAndBackAsksFirst() throws Exception {
        open("other_panel.png");
        stroke();
        EditingSupport.waitFor(() -> erased(10, 60));
        // The reset button shows the prompt text; confirming clears the edits, so (10, 60) is
        // opaque again.
        click(R.id.id_hs_qd_wjxjy);
        assertEquals("Reset to original image?", activity.dialogMessageText.getText().toString());
        click(R.id.id_hs_ynuInfqtlTpGys);
        EditingSupport.waitFor(() -> !erased(10, 60));
        // After the reset, the disabled revert tab view is shown.
        assertEquals(View.VISIBLE, activity.tabRevertDisabled.getVisibility());

        // Opens the brush panel, which becomes the first child of panelContainer; the clicked
        // option must set hardness to 3.
        click(R.id.id_hs_gwzxm_qfdtzy);
        SliderOptionsPanel panel = (SliderOptionsPanel) activity.panelContainer.getChildAt(0);
        panel.findViewById(R.id.id_hs_nrl_gwzxm_xydqj8).performClick();
        assertEquals(3, activity.presenter.brushRenderer.hardness);
        float size = activity.presenter.brushRenderer.brushSize;
        float distance = BlurEffectRenderView.smearDistance;
        slideToTheEnd(panel.findViewById(R.id.id_hs_xjjpgfw_xnej));
        slideToTheEnd(panel.findViewById(R.id.id_hs_xjjpgfw_inxyfshj));
        // With both bars at their end, the brush size must exceed 1.5 times and smearDistance 3
        // times their earlier values, and the size label reads "100%".
        assertTrue(activity.presenter.brushRenderer.brushSize > size * 1.5f);
        assertTrue(BlurEffectRenderView.smearDistance > distance * 3);
        assertEquals("100%", ((TextView) panel.findViewById(R.id.id_hs_yjcy_xnej_afqzj)).getText().toString());
        // A bar whose max is not 100 keeps a value set in max units.
        ProgressSeekBar bar = new ProgressSeekBar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.max, "200").build());
        bar.setProgress(50);
        assertEquals(50, bar.getProgress());

        // With edits made, the back press shows the string resource's prompt; the first answer
        // only hides the dialog, and a second back press followed by the other answer finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.cn_hs_gfhp_rjxxflj_xfaj), activity.dialogMessageText.getText().toString());
        click(R.id.id_hs_ynuInfqtlHfshjqGys);
        assertEquals(View.GONE, activity.dialogView.getVisibility());
        activity.onBackPressed();
        click(R.id.id_hs_ynuInfqtlTpGys);
        assertTrue(activity.isFinishing());
    }
}
