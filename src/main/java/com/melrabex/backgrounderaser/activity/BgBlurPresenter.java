/*
 * Turns brush strokes on a mask into a blurred-background preview. Touch, undo, clear and overlay
 * calls edit a MaskPainter built by setSourceBitmap, and each edit posts the painter's bitmap to
 * processBitmapAsync, which sets it as the mask of the shared RealSizeFilter blur layer. Two GPU
 * filter chains are kept: filterChain starts with a blur filter and tempFilterChain does not, and
 * once built both end with the same divider, colour overlay and blur layer instances. refreshView
 * hands one chain to the attached EditorView according to stage, and sends a bitmap only when
 * dirty is set. setSourceBitmap must run before a blur layer is first built, since addBlurPart
 * reads sourceBitmap's size.
 */
package com.melrabex.backgrounderaser.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.palette.graphics.Palette;

import com.melrabex.backgrounderaser.view.BlurBrushView;

import blur.BlurFilters;

import divider.DividerFilter;

import app.gl.ClearMode;
import com.melrabex.backgrounderaser.R;

import enums.ModeSwitchMap;

import filter.ColorOverlayFilter;
import filter.RealSizeFilter;

import group.FilterGroup;

import imageutil.BitmapFiles;
import imageutil.MaskPainter;
import imageutil.PaletteColorListener;
import imageutil.ResourceText;
import imageutil.StrokePath;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

import logging.Logger;

import mvp.BasePresenter;
import mvp.EditorView;

/**
 * Acts as the MaskPainter's StrokeListener; on each stroke event the painter's listener field is
 * cast back to this class.
 */
public final class BgBlurPresenter extends BasePresenter<EditorView> implements MaskPainter.StrokeListener
{
    public Context context;
    /**
     * Last mask handed to the blur layer; each processBitmapAsync run replaces it with the
     * painter's bitmap, and addBlurPart creates a 100 by 100 black bitmap when it is missing or
     * recycled.
     */
    public Bitmap        maskBitmap;
    public MaskPainter   brushRenderer;
    public Bitmap resultBitmap;
    /**
     * Backs only the chain made in the constructor; reset and resetEditing clear it but give their
     * new chains fresh lists.
     */
    public ArrayList<GPUImageFilter> filters = new ArrayList<>();
    /**
     * Backs tempFilterChain for its whole life, since rebuildFilters clears and reuses this same
     * list.
     */
    public ArrayList<GPUImageFilter> tempFilters = new ArrayList<>();
    public FilterGroup filterChain;
    public FilterGroup tempFilterChain;
    public RealSizeFilter blurLayer;
    public ColorOverlayFilter colorOverlay;
    public DividerFilter dividerFilter;

    /**
     * Blur strength from setStrength; resetEditing sets it back to 50.
     */
    public int progress = 50;
    public CopyOnWriteArrayList<String> paletteColors = new CopyOnWriteArrayList<>();
    /**
     * Chooses the chain refreshView shows; processBitmapAsync moves it to PART2, while
     * setStrength, reset and resetEditing move it to ALL.
     */
    public ClearMode stage = ClearMode.NONE;
    /**
     * Set when the stage changes or a chain is rebuilt, so that refreshView sends a bitmap to the
     * view along with the chain.
     */
    public boolean dirty = false;
    public Bitmap     sourceBitmap;
    /**
     * Set to 1 by reset and to 2 by resetEditing; 1 selects the mask shader in addBlurPart, and 2
     * makes setStrength rebuild the strength chain.
     */
    public int mode;
    /** A running colour animation of the sliders; none is started. */
    public ValueAnimator animator;
	public EditStateCallback callback;
    /**
     * Main-looper handler; processBitmapAsync posts every mask update through it.
     */
    public Handler handler;

    /**
     * Both chains start empty over the two field lists; no filter is added until reset,
     * resetEditing or rebuildFilters runs.
     */
    public BgBlurPresenter(Context context, EditStateCallback callback) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.callback = callback;
        filterChain = new FilterGroup(filters);
        tempFilterChain = new FilterGroup(tempFilters);
    }

    /**
     * fractionX and fractionY are fractions of the drawing bitmap's size. For example, 0.5 on a 1000 px wide
     * bitmap gives x = 500. viewScale over scale divides the stroke width, so zooming in gives a thinner
     * stroke in bitmap pixels.
     */
    public final void handleTouch(MotionEvent motionEvent, float fractionX, float fractionY, float viewScale){
        MaskPainter maskPainter = this.brushRenderer;
        if (maskPainter != null) {
            float x = fractionX * maskPainter.bitmap.getWidth();
            float y = fractionY * maskPainter.bitmap.getHeight();
            // Example: viewScale 2 over a painter scale of 1 gives 2, so a brush size of 40 draws
            // a stroke 20 px wide.
            float strokeScale = viewScale / maskPainter.scale;
            int action = motionEvent.getAction();
            // Only down, up and move are handled. Other actions are ignored.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        float dx = Math.abs(maskPainter.touchX - x);
                        float dy = Math.abs(maskPainter.touchY - y);
                        float threshold = maskPainter.mode;
                        // Moves shorter than the painter's mode threshold on both axes are
                        // dropped. touchX and touchY hold the last point used, so small
                        // steps add up until one passes the threshold.
                        if (dx >= threshold || dy >= threshold) {
                            maskPainter.currentPath.quadTo(maskPainter.touchX, maskPainter.touchY, x, y);
                            maskPainter.touchX = x;
                            maskPainter.touchY = y;
                            maskPainter.redrawAll();
                            ((BgBlurPresenter) maskPainter.listener).processBitmapAsync(maskPainter.bitmap);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // On lift, the stroke is committed: it is redrawn, kept in paths for undo, and
                // then sent to the blur layer.
                maskPainter.redrawAll();
                maskPainter.drawCurrentPath();
                maskPainter.paths.add(maskPainter.currentPath);
                maskPainter.maskRenderCanvas.save();
                ((BgBlurPresenter) maskPainter.listener).processBitmapAsync(maskPainter.bitmap);
                Rect contentBounds = BitmapFiles.getContentBounds(maskPainter.bitmap);
                // Bounds 3 px or less on either axis count as empty and report true, which the
                // callback uses to disable the invert control; for example, left 10 and right 13
                // give 3.
                if (contentBounds.right - contentBounds.left <= 3 || contentBounds.bottom - contentBounds.top <= 3) {
                    ((BgBlurPresenter) maskPainter.listener).notifySaveState(true);
                } else {
                    ((BgBlurPresenter) maskPainter.listener).notifySaveState(false);
                }
                if (maskPainter.paths.size() > 0) {
                    ((BgBlurPresenter) maskPainter.listener).notifyUndoState(true);
                    return;
                } else {
                    ((BgBlurPresenter) maskPainter.listener).notifyUndoState(false);
                    return;
                }
            }
            // A press starts a new path whose width, colour and hardness are fixed at this moment,
            // so later brush changes affect only later strokes.
            maskPainter.paint.setStrokeWidth(maskPainter.getBrushSize() / strokeScale);
            maskPainter.currentPath = new StrokePath();
            maskPainter.currentPath.width = maskPainter.getBrushSize() / strokeScale;
            maskPainter.currentPath.color = maskPainter.currentColor;
            maskPainter.currentPath.mode = maskPainter.hardness;
            maskPainter.touchX = x;
            maskPainter.touchY = y;
            maskPainter.currentPath.moveTo(x, y);
            // After an undo, the first new stroke drops the redo list, and paused is cleared so
            // that later presses keep undonePaths.
            if (maskPainter.paused) {
                maskPainter.undonePaths.clear();
                maskPainter.paused = false;
            }
        }
    }

    /**
     * Calls setEraseMode(false), the opposite of finishStroke, and does nothing when there is no
     * painter.
     */
    public final void refreshBrush(){
        if (brushRenderer != null) {
            brushRenderer.setEraseMode(false);
        }
    }

    /**
     * One divider instance is shared by every chain, and its part line is switched on each time it
     * is appended.
     */
    public final void addDividerPart(FilterGroup filterGroup) {
        if (this.dividerFilter == null) {
            this.dividerFilter = new DividerFilter();
        }
        this.dividerFilter.setDividePartLine(true);
        filterGroup.append(this.dividerFilter);
    }

    /**
     * The overlay shader text is read from resources only on first use; after that the same filter
     * goes into every chain.
     */
    public final void addColorOverlayPart(FilterGroup filterGroup) {
        if (this.colorOverlay == null) {
            this.colorOverlay = new ColorOverlayFilter(ResourceText.get(this.context, R.raw.color_overlay));
        }
        filterGroup.append(this.colorOverlay);
    }

    /**
     * The blur layer is rebuilt only when missing or when rebuild is true. Otherwise the same instance
     * is shared by both chains.
     */
    public final void addBlurPart(FilterGroup filterGroup, boolean rebuild) {
        if (this.blurLayer == null || rebuild) {
            String shader = ResourceText.get(this.context, R.raw.real_size_mix);
            // Mode 1 takes the mask shader; any other mode, including the initial 0, keeps the mix
            // shader.
            if (this.mode == 1) {
                shader = ResourceText.get(this.context, R.raw.real_size_mask);
            }
            // The layer is sized to the source picture, so sourceBitmap must be set before this
            // line runs.
            this.blurLayer = new RealSizeFilter(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), shader);
            if (maskBitmap == null || maskBitmap.isRecycled()) {
                // With no usable mask yet, a 100 by 100 bitmap filled black is used as the mask.
                this.maskBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                new Canvas(this.maskBitmap).drawColor(Color.BLACK);
            }
            this.blurLayer.setSource(this.sourceBitmap);
            this.blurLayer.setMask(this.maskBitmap);
        }
        filterGroup.append(this.blurLayer);
    }

    /**
     * Sets dirty, stage ALL and mode 1 before rebuilding. setStrength is then called with keepStage true,
     * so it keeps that stage.
     */
    public final void reset() {
        if (view != null) {
            view.onLoadingFinished();
        }
        this.dirty = true;
        this.stage = ClearMode.ALL;
        this.mode = 1;
        // onDestroy is called on the old chain before a new chain, starting with a radius 1 blur,
        // replaces it.
        this.filterChain.onDestroy();
        this.filters.clear();
        FilterGroup filterGroup = new FilterGroup(new ArrayList<>());
        filterGroup.append(BlurFilters.create(1));
        this.filterChain = filterGroup;
        // rebuildFilters(true) builds a new blur layer for the temp chain first, and the appends
        // to filterChain that follow reuse that new layer.
        rebuildFilters(true);
        setStrength(this.progress, true);
    }

    /**
     * True only when a painter exists and its erasing flag is off.
     */
    public final boolean isReady() {
        if (brushRenderer != null) {
            return !brushRenderer.erasing;
        }
        return false;
    }

    public final void resetEditing(){
        this.mode = 2;
        this.filterChain.onDestroy();
        this.filters.clear();
        FilterGroup filterGroup = new FilterGroup(new ArrayList<>());
        filterGroup.append(BlurFilters.create(1));
        this.filterChain = filterGroup;
        // The temp chain is rebuilt here with the existing blur layer; the filterChain assembled
        // just above is then replaced by buildStrengthChain.
        rebuildFilters(false);
        this.stage = ClearMode.ALL;
        if (view != null) {
            view.onLoadingFinished();
        }
        // progress is reset before buildStrengthChain reads it for the radius.
        this.progress = 50;
        this.filterChain = buildStrengthChain();
        // The blur starts from the picture, so the renderer is given it again.
        this.dirty = true;
        refreshView(true);
    }

    /** The editing chain at the strength's blur radius: a progress of 50 gives 50 * 0.01 * 32 = 16. */
    private FilterGroup buildStrengthChain() {
        ArrayList<GPUImageFilter> parts = new ArrayList<>();
        FilterGroup chain = new FilterGroup(parts);
        // The int cast truncates: progress 3 gives 0.96 and so radius 0, while progress 100 gives
        // 32.
        chain.append(BlurFilters.create((int) (this.progress * 0.01f * 32.0f)));
        addDividerPart(chain);
        addColorOverlayPart(chain);
        addBlurPart(chain, false);
        return chain;
    }

    /**
     * Adds an empty path flagged as erase as a stroke of its own, so it stays in paths and undo
     * can remove it like a drawn stroke; the undo and save state are not reported here.
     */
    public final void startEraseStroke() {
        MaskPainter maskPainter = this.brushRenderer;
        if (maskPainter != null) {
            Objects.requireNonNull(maskPainter);
            StrokePath strokePath = new StrokePath();
            strokePath.erase = true;
            maskPainter.currentPath = strokePath;
            maskPainter.paths.add(maskPainter.currentPath);
            maskPainter.drawCurrentPath();
            maskPainter.redrawAll();
            ((BgBlurPresenter) maskPainter.listener).processBitmapAsync(maskPainter.bitmap);
        }
    }

    /**
     * Forwards to the callback when one is set; true means a stroke remains to undo.
     */
    public final void notifyUndoState(boolean canUndo) {
        if (callback != null) {
            callback.onUndoStateChanged(canUndo);
        }
    }

    /**
     * True reports an empty mask; the callback, if set, then disables the invert control.
     */
    public final void notifySaveState(boolean empty) {
        if (callback != null) {
            callback.onSaveStateChanged(empty);
        }
    }

    /**
     * Brush style ordinals 0 to 3 set hardness 1 to 4, so ordinal 2 gives 3; any other ordinal, or
     * a missing painter, changes nothing.
     */
    public final void setBrushMode(BlurBrushView.BrushStyle brushStyle) {
        int ordinal = brushStyle.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (brushRenderer != null) {
                            brushRenderer.hardness = 4;
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (brushRenderer != null) {
                    brushRenderer.hardness = 3;
                    return;
                }
                return;
            }
            if (brushRenderer != null) {
                brushRenderer.hardness = 2;
                return;
            }
            return;
        }
        if (brushRenderer != null) {
            brushRenderer.hardness = 1;
        }
    }

    /**
     * Each call is posted to the main thread, so mask updates run in order there, after the calls
     * posted before them. Exceptions are only logged, and the view keeps its last frame.
     */
    public final void processBitmapAsync(Bitmap bitmap){
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    BgBlurPresenter presenter = BgBlurPresenter.this;
                    // The painter's bitmap becomes the stored mask, and the source is set again
                    // before the new mask.
                    presenter.maskBitmap = bitmap;
                    presenter.blurLayer.setSource(presenter.sourceBitmap);
                    BgBlurPresenter.this.blurLayer.setMask(bitmap);
                    // Only the switch into PART2 sets dirty, so a bitmap is sent on that switch
                    // and not on every later stroke step.
                    if (presenter.stage != ClearMode.PART2) {
                        presenter.stage = ClearMode.PART2;
                        presenter.dirty = true;
                    } else {
                        presenter.dirty = false;
                    }
                    // With no attached view, the stage and mask still change but nothing is
                    // refreshed.
                    if (presenter.view != null) {
                        if (view != null) {
                            view.onLoadingFinished();
                        }
                        BgBlurPresenter.this.refreshView(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("BgBlurPresenter++onReturnDrawBmp++" + e);
                }
            }
        });
    }

    /**
     * Values below 3 flag the view as low strength. With keepStage false the stage becomes ALL, and dirty
     * is set only on the change.
     */
    public final void setStrength(int progress, boolean keepStage) {
        this.progress = progress;
        if (this.progress < 3) {
            if (view != null) {
                view.onToggleBlur(true);
            }
        } else {
            if (view != null) {
                view.onToggleBlur(false);
            }
        }
        // With keepStage true, stage and dirty are left as they are, which reset relies on.
        if (!keepStage) {
            if (this.stage != ClearMode.ALL) {
                this.stage = ClearMode.ALL;
                this.dirty = true;
            } else {
                this.dirty = false;
            }
        }
        // Example: progress 75 in mode 2 builds a radius 24 blur, since 75 * 0.01 * 32 = 24.
        if (this.mode == 2) {
            // The strength sets the blur radius; the blur starts from the picture again.
            this.filterChain = buildStrengthChain();
            this.dirty = true;
        }
        if (view != null) {
            view.onLoadingFinished();
        }
        refreshView(false);
    }

    public final void clearAll() {
        MaskPainter maskPainter = this.brushRenderer;
        if (maskPainter != null) {
            // Everything the painter holds is dropped, including the redo list and the overlay,
            // and the mask canvas is refilled with the default colour when it exists.
            maskPainter.overlayBitmap = null;
            maskPainter.paths.clear();
            maskPainter.undonePaths.clear();
            maskPainter.currentPath = new StrokePath();
            maskPainter.currentPath.width = maskPainter.getBrushSize();
            maskPainter.currentPath.color = maskPainter.currentColor;
            maskPainter.clearDrawing();
            Canvas canvas = maskPainter.maskCanvas;
            if (canvas != null) {
                canvas.drawColor(maskPainter.defaultColor);
            }
            maskPainter.redrawAll();
            ((BgBlurPresenter) maskPainter.listener).processBitmapAsync(maskPainter.bitmap);
            // Only the undo state is reported here; the save state is left as it was.
            if (maskPainter.paths.size() > 0) {
                ((BgBlurPresenter) maskPainter.listener).notifyUndoState(true);
            } else {
                ((BgBlurPresenter) maskPainter.listener).notifyUndoState(false);
            }
        }
    }

    public final void applyMaskBitmap(Bitmap bitmap) {
        // A null bitmap applies the overlay in place again; it is taken before clearAll drops it.
        if (bitmap == null && this.brushRenderer != null) {
            bitmap = this.brushRenderer.overlayBitmap;
        }
        clearAll();
        MaskPainter maskPainter = this.brushRenderer;
        // Throws NullPointerException when no painter exists, because clearAll above does nothing
        // in that case.
        Objects.requireNonNull(maskPainter);
        if (bitmap != null) {
            maskPainter.overlayBitmap = bitmap;
        } else {
            // With no overlay at all, the cleared mask stays.
            return;
        }
        // The whole overlay is the source and the whole render canvas is the target, so the
        // overlay is scaled to fit: a 500 by 500 overlay on a 1000 by 800 canvas is stretched 2
        // times across and 1.6 times down.
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = maskPainter.overlayBitmap.getWidth();
        rect.top = 0;
        rect.bottom = maskPainter.overlayBitmap.getHeight();
        RectF rectF = new RectF();
        rectF.left = 0.0f;
        rectF.right = maskPainter.maskRenderCanvas.getWidth();
        rectF.top = 0.0f;
        rectF.bottom = maskPainter.maskRenderCanvas.getHeight();
        // The draws go to an offscreen layer that is composited at
        // restoreToCount.
        int saveLayer = maskPainter.maskRenderCanvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        maskPainter.clearDrawing();
        if (maskPainter.maskCanvas != null) {
            maskPainter.maskRenderCanvas.drawBitmap(maskPainter.maskBitmap, 0.0f, 0.0f, null);
        }
        maskPainter.applyStyle(maskPainter.currentPath, maskPainter.paint);
        maskPainter.maskCanvas.drawBitmap(maskPainter.overlayBitmap, rect, rectF, new Paint());
        maskPainter.maskRenderCanvas.drawBitmap(maskPainter.overlayBitmap, rect, rectF, new Paint());
        maskPainter.maskRenderCanvas.restoreToCount(saveLayer);
        ((BgBlurPresenter) maskPainter.listener).processBitmapAsync(maskPainter.bitmap);
    }

    public final void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // Palette generation with a listener runs in the background, and its listener fills
        // paletteColors later; the list is a CopyOnWriteArrayList so that readers see a consistent
        // snapshot during that fill.
        if (this.paletteColors != null) {
            this.paletteColors.clear();
        }
        Palette.from(bitmap).generate(new PaletteColorListener(this.paletteColors));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A new painter, sized to the picture and with this presenter as its listener, replaces
        // any old one along with its strokes.
        this.brushRenderer = new MaskPainter(width, height, this);
    }

    /**
     * The temp chain is destroyed and rebuilt over the same tempFilters list, but filterChain is
     * only appended to, so callers first give it a fresh group, as reset and resetEditing do.
     */
    public final void rebuildFilters(boolean rebuildBlur) {
        this.tempFilterChain.onDestroy();
        this.tempFilters.clear();
        this.tempFilterChain = new FilterGroup(this.tempFilters);
        addDividerPart(this.tempFilterChain);
        addColorOverlayPart(this.tempFilterChain);
        // rebuildBlur applies only to the temp chain; filterChain then gets whichever blur layer
        // exists at that point.
        addBlurPart(this.tempFilterChain, rebuildBlur);
        addDividerPart(this.filterChain);
        addColorOverlayPart(this.filterChain);
        addBlurPart(this.filterChain, false);
    }

    public final void undo() {
        MaskPainter maskPainter = this.brushRenderer;
        if (maskPainter != null && maskPainter.paths.size() >= 1) {
            ArrayList<StrokePath> undone = maskPainter.undonePaths;
            ArrayList<StrokePath> paths = maskPainter.paths;
            // The last stroke moves to undonePaths. With none left, undo is disabled and the
            // mask is reported empty.
            undone.add(paths.remove(paths.size() - 1));
            maskPainter.needsRedraw = true;
            // paused makes the next press clear undonePaths.
            maskPainter.paused = true;
            maskPainter.redrawAll();
            ((BgBlurPresenter) maskPainter.listener).processBitmapAsync(maskPainter.bitmap);
            if (maskPainter.paths.size() > 0) {
                ((BgBlurPresenter) maskPainter.listener).notifyUndoState(true);
            } else {
                ((BgBlurPresenter) maskPainter.listener).notifyUndoState(false);
                ((BgBlurPresenter) maskPainter.listener).notifySaveState(true);
            }
        }
    }

    public final void refreshView(boolean forceEditor){
        // Stage ordinal 0 shows filterChain tagged ALL; ordinal 1 shows tempFilterChain tagged
        // PART2, plus resultBitmap when dirty; any other ordinal shows nothing.
        int ordinal = this.stage.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                if (this.view != null) {
                    this.view.onRenderResult(ClearMode.PART2);
                }
                if (this.dirty) {
                    if (this.view != null) {
                        this.view.onBitmapReady(this.resultBitmap);
                    }
                }
                if (this.view != null) {
                    this.view.onFilterApplied(this.tempFilterChain, forceEditor);
                    return;
                }
                return;
            }
            return;
        }
        if (this.view != null) {
            this.view.onRenderResult(ClearMode.ALL);
        }
        // When ModeSwitchMap maps mode to 2, the preview is cleared. Otherwise the source bitmap
        // is shown only when dirty.
        if (ModeSwitchMap.caseOf(this.mode) == 2) {
            if (this.view != null) {
                this.view.onBitmapReady(null);
            }
        } else if (this.dirty) {
            if (this.view != null) {
                this.view.onBitmapReady(this.sourceBitmap);
            }
        }
        if (this.view != null) {
            this.view.onFilterApplied(this.filterChain, forceEditor);
        }
    }

    /**
     * Turns erase mode on without a null check, so setSourceBitmap must have created the painter
     * first.
     */
    public final void finishStroke() {
        this.brushRenderer.setEraseMode(true);
    }

    /**
     * Receives from the presenter whether a stroke can be undone and whether the mask is empty.
     */
    public interface EditStateCallback
    {
        void onSaveStateChanged(boolean empty);
        void onUndoStateChanged(boolean canUndo);
    }
}
