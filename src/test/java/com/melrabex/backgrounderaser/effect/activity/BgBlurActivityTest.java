/*
 * Robolectric tests that drive the background-blur editor on a 160x120 picture: a red 40x40 square
 * sits at x 60 to 99 and y 40 to 79 on blue. setUp saves the picture as a PNG in a temporary
 * folder. open passes that path in the launch intent, optionally with a material bundle. cutOut
 * runs the AI cutout from the first-run tip, select taps a bottom-bar item, and stroke draws a
 * horizontal finger stroke on the render view. The tests then check rendered pixels, the brush
 * mask, panel controls, material download, the gallery result, saving to the share screen and the
 * back prompt. Work that finishes asynchronously is awaited with EditingSupport.waitFor.
 */
package com.melrabex.backgrounderaser.effect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.material.MaterialItem;

import blur.BlurEffectListView;
import blur.BlurSeekBarPanel;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.TestSupport;
import com.melrabex.backgrounderaser.activity.ShareActivity;
import com.melrabex.backgrounderaser.core.ApiConfig;
import com.melrabex.backgrounderaser.core.EditingSupport;
import com.melrabex.backgrounderaser.effect.view.BlurCutoutView;
import com.melrabex.backgrounderaser.effect.view.EffectItem;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;
import com.melrabex.backgrounderaser.ui.effect.LoadingDialogFragment;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;
import com.melrabex.backgrounderaser.view.BlurSeekBar;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

import imageutil.PrefHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Base64;

import com.alibaba.fastjson.JSONObject;

import materialserver.MaterialServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The blur screen on a picture of a red subject on a blue ground, against the segmentation stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgBlurActivityTest {
    /**
     * Exact ARGB values, so pixel checks can compare with equality; near allows a small tolerance
     * where a filter shifts the ground.
     */
    private static final int SUBJECT = Color.RED, GROUND = Color.BLUE;
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<BgBlurActivity> controller;
    private BgBlurActivity activity;
    private String picture;
    /**
     * JUnit rule from EditingSupport that wraps every test in this class.
     */
    @Rule public final EditingSupport.Segmentation server = new EditingSupport.Segmentation();

    @Before
    public void setUp() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // The whole bitmap starts as ground, then the loop paints the subject square over it.
        bitmap.eraseColor(GROUND);
        for (int y = 40; y < 80; y++) {
            for (int x = 60; x < 100; x++) {
                bitmap.setPixel(x, y, SUBJECT);
            }
        }
        picture = save(bitmap, "picture.png");
    }

    @After
    public void tearDown() throws Exception {
        // Runs TestSupport.allowGlideTagAgain after every test so its state does not carry into
        // the next one.
        TestSupport.allowGlideTagAgain();
    }

    private String save(Bitmap bitmap, String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless, so the saved file reproduces the
            // bitmap's pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * A null material opens the editor without one. Otherwise the material goes into an inner
     * bundle under intent_effect_res, and that bundle under intent_effect_build. setup takes the
     * activity through create, start and resume.
     */
    private void open(MaterialItem material) {
        Bundle build = new Bundle();
        build.putSerializable("intent_effect_res", material);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BgBlurActivity.class)
                .putExtra("loca_image_uri", picture).putExtra("intent_effect_build", build);
        controller = Robolectric.buildActivity(BgBlurActivity.class, intent).setup();
        activity = controller.get();
    }

    /** As when a save ends while the app is in the background. */
    @Test
    public void theLoadingDialogDismissedAfterTheStateIsSavedIsGoneOnReturn() {
        open(null);
        activity.showLoading();
        // The state is saved before the dismiss, so the dismiss happens while fragment
        // transactions can no longer commit normally.
        controller.pause().saveInstanceState(new Bundle()).stop();
        activity.dismissLoading();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After returning and idling, no fragment with the loading dialog's tag may remain.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.class.getName()));
    }

    @Test
    public void cutOutBlursTheGroundAStrokeAndTheStrengthChangeItMotionDrawsCopiesAndSaveSharesThePng()
            throws Exception {
        open(null);
        cutOut();
        // A non-empty palette is used as the sign that the cutout's post-processing has finished.
        EditingSupport.waitFor(() -> !activity.presenter.paletteColors.isEmpty());
        Bitmap shown = activity.renderView.getImageBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // A pixel 2 px inside the subject's corner keeps the exact subject color, so the blur does
        // not reach into the subject.
        assertEquals(SUBJECT, shown.getPixel(62, 42));
        assertTrue("far from the subject the ground stays", near(GROUND, shown.getPixel(5, 5)));

        // The strength slider sets the blur radius: a stronger blur reaches farther into the ground.
        select(1);
        assertEquals(EffectItem.EffectType.CUT_OUT, activity.toolContainer.getTag());
        BlurSeekBar2 strength = activity.cutoutView.findViewById(R.id.seekbar_strength);
        // A ground pixel 20 px left of the subject's edge; a stronger blur changes it, so polling
        // until it differs proves the new radius was applied.
        int before = activity.renderView.getImageBitmap().getPixel(40, 60);
        // The strength bar is driven through its release callback, and the label then reads the
        // percentage.
        strength.listener.onStopTrackingTouch(100);
        EditingSupport.waitFor(() -> activity.renderView.getImageBitmap().getPixel(40, 60) != before);
        assertEquals("100%", activity.cutoutView.strengthText.getText().toString());

        // A mask stroke across the ground keeps it sharp there.
        Bitmap beforeStroke = activity.renderView.getImageBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // Keeps the live mask bitmap and a copy of it, so sameAs can detect whether the stroke
        // painted on it.
        Bitmap mask = activity.presenter.brushRenderer.bitmap;
        Bitmap maskBefore = mask.copy(Bitmap.Config.ARGB_8888, false);
        // A stroke from 10% to 90% of the width at half the height crosses ground on both sides of
        // the subject.
        stroke(activity.renderView, 0.1f, 0.9f, 0.5f);
        assertFalse("the stroke reaches the mask", mask.sameAs(maskBefore));
        EditingSupport.waitFor(() -> !activity.renderView.getImageBitmap().sameAs(beforeStroke));

        // Motion: fading copies of the subject beside it on the stage.
        select(3);
        assertEquals(View.VISIBLE, activity.stageContainer.getVisibility());
        assertTrue(activity.toolContainer.getChildAt(0) instanceof BlurSeekBarPanel);
        // The stage with the default number of copies, kept for comparison.
        Bitmap still = activity.resultView.getBitmapResult();
        BlurSeekBar2 layers = activity.motionView.findViewById(R.id.sbBlur);
        BlurSeekBar2 transparency = activity.motionView.findViewById(R.id.sbTransparency);
        // Zero layers leaves the subject alone. Counting fully transparent pixels (value 0) shows
        // the copies covered stage area that is empty without them.
        layers.listener.onProgressChanged(0);
        assertEquals("0", activity.motionView.blurText.getText().toString());
        int alone = countOf(activity.resultView.getBitmapResult(), 0);
        assertTrue("copies cover more of the stage", countOf(still, 0) < alone);
        layers.listener.onProgressChanged(20);
        // With 20 layers but transparency 0, the transparent count equals the no-copy count, so
        // the copies draw nothing.
        transparency.listener.onProgressChanged(0);
        assertEquals("fully transparent copies", alone, countOf(activity.resultView.getBitmapResult(), 0));
        // Restores full opacity, so the saved picture below includes visible copies.
        transparency.listener.onProgressChanged(100);

        // Save: the stage's picture as a PNG, and the share screen with its Uri.
        Bitmap result = activity.resultView.getBitmapResult();
        activity.findViewById(R.id.ly_next).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        EditingSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // ShareBmpPath holds a Uri string, so the file is read through the content resolver rather
        // than by path.
        Uri uri = Uri.parse(share.getStringExtra("ShareBmpPath"));
        Bitmap saved;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertNotNull(saved);
        assertTrue(saved.sameAs(result));
    }

    @Test
    public void aMaterialGoesBehindAndOverTheCutOutSubject() throws Exception {
        // Back is solid green at 40x30. Front is transparent except its bottom row, which is
        // yellow, so each layer can be recognised in the stage.
        Bitmap back = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.GREEN);
        Bitmap front = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            front.setPixel(x, 29, Color.YELLOW);
        }
        MaterialItem material = new MaterialItem();
        material.name = "leaf";
        // The zip URL is set while the back and front files already exist on disk, and the
        // material is then applied from those paths.
        material.zip = "http://127.0.0.1/leaf.zip";
        material.backPath = save(back, "leaf_back.png");
        material.frontPath = save(front, "leaf_front.png");
        open(material);
        cutOut();
        // Waits until the applied effect is this same instance.
        EditingSupport.waitFor(() -> activity.lastEffect == material);

        Bitmap stage = activity.resultView.getBitmapResult();
        int w = stage.getWidth(), h = stage.getHeight();
        // The 40x30 material gives a width-to-height ratio of about 1.333, within 0.05.
        assertEquals("the stage has the material's shape", 4.0f / 3, w / (float) h, 0.05f);
        // The top-left corner shows the back layer, the bottom-middle pixel shows the front's
        // yellow row drawn over everything, and the centre shows the subject between the two
        // layers.
        assertEquals(Color.GREEN, stage.getPixel(2, 2));
        assertEquals(Color.YELLOW, stage.getPixel(w / 2, h - 1));
        assertEquals(SUBJECT, stage.getPixel(w / 2, h / 2));
    }

    @Test
    public void theBackgroundListDownloadsAndAppliesAMaterialPicksFromTheGalleryAndClearsWithNone() throws Exception {
        // MaterialServer serves the files under stubs/materialserver/data. The editor's material
        // URL is pointed at it before any request is made.
        MaterialServer materials = new MaterialServer(new File("stubs/materialserver/data"));
        try {
            ApiConfig.MaterialApiUrl = materials.url();
            // Fetches the list once under the cache key the editor reads; the callbacks do
            // nothing, and the wait below polls the cache until an entry exists.
            com.lzy.okgo.OkGo.post(materials.url()).cacheKey("drip_material_cache").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onCacheSuccess() {
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                }
            });
            EditingSupport.waitFor(() -> !com.lzy.okgo.db.CacheManager.getInstance().query(null, null).isEmpty());
            // sky's picture in place of its zip
            com.lzy.okgo.db.CacheManager cache = com.lzy.okgo.db.CacheManager.getInstance();
            // The cached data field holds five leading characters followed by Base64 text. The
            // code drops those five characters, decodes, swaps sky's zip path for an icon PNG
            // path, and re-encodes with a new five-character prefix. The cache is rewritten before
            // open, so the editor lists the changed data.
            JSONObject body = JSONObject.parseObject((String) cache.get("drip_material_cache").data);
            String groups = new String(Base64.getDecoder().decode(body.getString("data").substring(5)));
            body.put("data", "a1b2c" + Base64.getEncoder().encodeToString(groups.replace("/zip/Nature/sky.zip", "/icon/Nature/sky.png").getBytes()));
            cache.replace("drip_material_cache", body.toJSONString());
            open(null);
            cutOut();
            BlurEffectListView list = activity.backgroundView;
            // None, Gallery, then City's street and Nature's leaf and sky ("Blend" is dropped).
            assertEquals(5, list.itemAdapter.getItemCount());
            assertEquals(3, list.categoryAdapter.getItemCount());
            // A category leads the item list to its first material: Nature starts at leaf.
            list.categoryList.findViewHolderForAdapterPosition(2).itemView.performClick();
            // Measuring and laying out the item list at 100x80 gives it child views; without that,
            // findFirstVisibleItemPosition has nothing to report.
            list.itemList.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
            list.itemList.layout(0, 0, 100, 80);
            assertEquals(2, list.categoryAdapter.selectedPosition);
            // Position 3 is leaf, the first Nature item after None, Gallery and street.
            assertEquals(3, ((LinearLayoutManager) list.itemList.getLayoutManager()).findFirstVisibleItemPosition());

            // sky's download does not unpack: nothing is applied, its progress ends, a tap may fetch it again.
            list.itemAdapter.onItemClicked(4);
            // Sky now downloads a PNG instead of a zip, so unpacking fails and the failure toast
            // appears.
            EditingSupport.waitFor(() -> "download failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(activity.lastEffect);
            assertFalse(list.itemAdapter.materials.getItem(4).enabled);
            assertFalse(list.keys.contains("sky"));

            // leaf is not on disk yet: it downloads, unpacks and goes behind and over the subject.
            list.itemAdapter.onItemClicked(3);
            // Compared by name, because the applied material comes from the downloaded list rather
            // than from a test-built instance.
            EditingSupport.waitFor(() -> activity.lastEffect != null && "leaf".equals(activity.lastEffect.name));
            Bitmap back = decode("stubs/materialserver/data/Nature/leaf/leaf_back.png");
            Bitmap front = decode("stubs/materialserver/data/Nature/leaf/leaf_front.png");
            // The background layer's first pixel equals the served back file's first pixel.
            assertEquals(back.getPixel(0, 0), activity.resultView.backgroundBitmap.getPixel(0, 0));
            Bitmap stage = activity.resultView.getBitmapResult();
            // The front's one shape (top left) goes over the stage; the subject shows through the rest.
            assertEquals(front.getPixel(4, 4), stage.getPixel(stage.getWidth() / 4, stage.getHeight() / 4));
            assertEquals(SUBJECT, stage.getPixel(stage.getWidth() / 2, stage.getHeight() / 2));

            // Gallery asks the picker for a picture; the picture it answers with becomes the background.
            list.itemAdapter.onItemClicked(1);
            // Gallery starts the picker for a result, with 4099 in from_there.
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(SinglePicChoseActivity.class.getName(), pick.intent.getComponent().getClassName());
            assertEquals(4099, pick.intent.getIntExtra("from_there", 0));
            // A small wide picture: the stage takes its shape within the preview.
            Bitmap other = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
            other.eraseColor(Color.MAGENTA);
            // Delivers result code 20 with the new picture's path under loca_image_uri.
            shadowOf(activity).receiveResult(pick.intent, 20, new Intent().putExtra("loca_image_uri", save(other, "other.png")));
            EditingSupport.waitFor(() -> activity.resultView.backgroundBitmap != null
                    && activity.resultView.backgroundBitmap.getPixel(0, 0) == Color.MAGENTA);
            assertTrue(activity.resultView.width <= activity.previewContainer.getWidth());
            // The stage fits within the preview's width and takes the picture's 60:20 ratio, 3.0
            // within 0.05.
            assertEquals(3.0f, activity.resultView.width / (float) activity.resultView.height, 0.05f);

            // None: an empty background again.
            list.itemAdapter.onItemClicked(0);
            // None clears the background, so the top-left stage pixel becomes fully transparent
            // (value 0) and the erase icon shows.
            assertEquals(0, activity.resultView.getBitmapResult().getPixel(0, 0));
            assertEquals(View.VISIBLE, activity.eraseIcon.getVisibility());
        } finally {
            materials.stop();
        }
    }

    @Test
    public void theCutOutPanelsStylesSlidersUndoResetCompareAndRecentreReachTheEditor() throws Exception {
        open(null);
        cutOut();
        select(1);
        BlurCutoutView panel = activity.cutoutView;
        // The brightness tab shows its bar with the thumb in the middle, at 0.
        panel.findViewById(R.id.blur_effect_4).performClick();
        // Idling lets the brightness bar be laid out, so its width is non-zero and its thumb
        // position can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        BlurSeekBar brightness = panel.findViewById(R.id.seekbar_brightness);
        assertTrue(brightness.getWidth() > 0);
        // The thumb sits at half the bar's width, within 1 px.
        assertEquals(brightness.getWidth() / 2.0, brightness.position, 1);

        // The two tool buttons paint or erase the mask.
        panel.findViewById(R.id.unblur).performClick();
        assertTrue(activity.presenter.brushRenderer.erasing);
        panel.findViewById(R.id.open_blur).performClick();
        assertFalse(activity.presenter.brushRenderer.erasing);

        // Brush style 4 sets hardness 4 and shows only its own indicator; style 2's indicator is
        // hidden.
        panel.findViewById(R.id.img_brush_style4).performClick();
        assertEquals(4, activity.presenter.brushRenderer.hardness);
        assertEquals(View.VISIBLE, panel.styleIcon4.getVisibility());
        assertEquals(View.GONE, panel.styleIcon2.getVisibility());

        // The red channel of a blue-ground pixel; a 50% brightness raises it by more than 5.
        int dark = Color.red(activity.renderView.getImageBitmap().getPixel(5, 5));
        ((BlurSeekBar) panel.findViewById(R.id.seekbar_brightness)).listener.onProgressChanged(50.0);
        assertEquals("50%", panel.brightnessText.getText().toString());
        EditingSupport.waitFor(() -> Color.red(activity.renderView.getImageBitmap().getPixel(5, 5)) > dark + 5);

        // A larger size value must enlarge the brush.
        float brush = activity.presenter.brushRenderer.brushSize;
        ((BlurSeekBar2) panel.findViewById(R.id.seekbar_size)).listener.onProgressChanged(90);
        assertEquals("90%", panel.sizeText.getText().toString());
        assertTrue(activity.presenter.brushRenderer.brushSize > brush);
        ((BlurSeekBar2) panel.findViewById(R.id.seekbar_distance)).listener.onProgressChanged(10);
        // smearDistance is static on BlurEffectRenderView and is read after each distance setting,
        // 10 and then 80.
        float near = BlurEffectRenderView.smearDistance;
        ((BlurSeekBar2) panel.findViewById(R.id.seekbar_distance)).listener.onProgressChanged(80);
        assertTrue(BlurEffectRenderView.smearDistance > near);

        Bitmap mask = activity.presenter.brushRenderer.bitmap;
        Bitmap before = mask.copy(Bitmap.Config.ARGB_8888, false);
        stroke(activity.renderView, 0.1f, 0.9f, 0.5f);
        assertFalse(mask.sameAs(before));
        // Undo after a single stroke must restore the mask to exactly its earlier pixels.
        activity.findViewById(R.id.ly_undo).performClick();
        assertTrue("undo restores the mask", mask.sameAs(before));

        stroke(activity.renderView, 0.1f, 0.9f, 0.5f);
        activity.findViewById(R.id.ly_reset).performClick();
        assertEquals(View.VISIBLE, activity.promptView.getVisibility());
        assertEquals("Do you want to reset it?", activity.promptText.getText().toString());
        // The reset prompt alone leaves the strokes in place; only OK clears the paths and hides
        // the prompt.
        assertFalse(activity.presenter.brushRenderer.paths.isEmpty());
        activity.findViewById(R.id.tipDialogOkBtn).performClick();
        assertTrue(activity.presenter.brushRenderer.paths.isEmpty());
        assertEquals(View.GONE, activity.promptView.getVisibility());

        View compare = activity.findViewById(R.id.ly_compare);
        // While the compare button is held, the render view shows the original bitmap instance; on
        // release it shows a different bitmap again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame("held, the original shows", activity.originalBitmap, activity.renderView.getImageBitmap());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotSame(activity.originalBitmap, activity.renderView.getImageBitmap());

        // The progress layout is forced visible first, so the change made by the recentre button
        // can be seen.
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.ly_align_center).performClick();
        assertEquals(View.INVISIBLE, activity.progressLayout.getVisibility());
    }

    @Test
    public void theAiCutoutButtonAndBarItemOpenTheCutOutPanelAfterTheCutout() throws Exception {
        // Setting this flag before open hides the first-run tip; cutOut expects the flag to be
        // cleared once the tip is tapped.
        PrefHelper.setFlag(RuntimeEnvironment.getApplication(), "tips", "blurhelp");
        open(null);
        assertEquals(View.GONE, activity.findViewById(R.id.ly_tips).getVisibility());
        // Without the tip the cutout runs by itself once the picture is loaded; this waits for it.
        EditingSupport.waitFor(() -> activity.toolContainer.getTag() == EffectItem.EffectType.BACKGROUND);
        // Clears the tag, so the CUT_OUT wait that follows reflects only the AI cutout button.
        activity.toolContainer.setTag("");
        activity.findViewById(R.id.ly_ai_cutout).performClick();
        EditingSupport.waitFor(() -> activity.toolContainer.getTag() == EffectItem.EffectType.CUT_OUT);
        assertSame(activity.cutoutView, activity.toolContainer.getChildAt(0));

        // The bar's AI cutout item runs it again, and the cut-out panel follows.
        select(0);
        // Bar item 0 sets the AI_CUTOUT tag at once, and the tag changes to CUT_OUT after the
        // cutout finishes.
        assertEquals(EffectItem.EffectType.AI_CUTOUT, activity.toolContainer.getTag());
        EditingSupport.waitFor(() -> activity.toolContainer.getTag() == EffectItem.EffectType.CUT_OUT);
    }

    @Test
    public void backAsksFirst() {
        open(null);
        // Back shows the prompt with the blur back text instead of finishing; OK then finishes.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.promptView.getVisibility());
        assertEquals(activity.getString(R.string.blur_back_prompt), activity.promptText.getText().toString());
        activity.findViewById(R.id.tipDialogOkBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Runs the first-run tip's AI cutout and waits for its result and the background panel. */
    private void cutOut() throws InterruptedException {
        // The tip is expected to be visible, because a fresh test has not set the tips flag.
        View tips = activity.findViewById(R.id.ly_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        tips.performClick();
        assertFalse(PrefHelper.hasFlag(activity, "tips", "blurhelp"));
        EditingSupport.waitFor(() -> activity.toolContainer.getTag() == EffectItem.EffectType.BACKGROUND);
        // The subject's centre (80,60) must be exact red, and a pixel 3 px left of its edge
        // (57,60) must no longer be pure ground, showing the blur is drawn.
        EditingSupport.waitFor(() -> activity.renderView.getImageBitmap() != null
                && activity.renderView.getImageBitmap().getPixel(80, 60) == SUBJECT
                && activity.renderView.getImageBitmap().getPixel(57, 60) != GROUND);
    }

    private void select(int barPosition) {
        // Taps the bound row for that bar position, then idles so the panel change posted by the
        // click is applied.
        activity.bottomBar.recyclerView.findViewHolderForAdapterPosition(barPosition).itemView
                .findViewById(R.id.item_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap decode(String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A one-finger stroke across a view, at fractions of its size. */
    private static void stroke(View view, float x0, float x1, float y) {
        // Coordinates are fractions of the view's current size, so the view must already be laid
        // out. Every event shares the same down time.
        float w = view.getWidth(), h = view.getHeight();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, y * h, 0));
        // One move for every 5% of the width from x0 to x1. Float steps can stop just short of x1,
        // and the up event lands exactly at x1.
        for (float x = x0; x <= x1; x += 0.05f) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x * w, y * h, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1 * w, y * h, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Equal but for the brightness filter's small lift. */
    private static boolean near(int expected, int actual) {
        // Tolerance of 4 in each color channel; alpha is not compared.
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 4 && Math.abs(Color.green(expected) - Color.green(actual)) <= 4
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 4;
    }

    /**
     * Counts pixels whose full ARGB value equals the given color; with 0 it counts fully
     * transparent pixels.
     */
    private static int countOf(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }
}
