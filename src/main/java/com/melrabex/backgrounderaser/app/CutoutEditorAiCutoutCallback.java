/*
 * Handles the reply to the AI cutout request by parsing the JSON body and decoding the base64
 * "scoremap" inside "data" into a mask bitmap. The owner's crop rectangle is then recomputed from
 * that mask, and when it has area the full mask is built, passed to the presenter and cached as a
 * PNG keyed by the image path. Failures post a "No portrait found!" toast and analytics events
 * through the owner's handler. Both callbacks end by calling showDelayedNavigate, and succeed is
 * true only when the mask was applied. The owner's bitmaps are shared state that this callback
 * recycles and replaces.
 */
package com.melrabex.backgrounderaser.app;

import android.graphics.Bitmap;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.ui.effect.Logger;
import com.melrabex.backgrounderaser.pkg0.pkg2.Analytics;

import imageutil.BitmapFiles;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import toastutil.ToastUtils;

public final class CutoutEditorAiCutoutCallback implements Callback {
    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        // The old result is recycled unless it is originalBitmap itself, because recycling that
        // would destroy the source image that is still displayed and needed for the next mask.
        if (!(this.owner.resultBitmap == null || this.owner.resultBitmap.isRecycled() || this.owner.resultBitmap == this.owner.originalBitmap)) {
            this.owner.resultBitmap.recycle();
        }
        this.owner.resultBitmap = null;
        // succeed becomes true only right after applyMaskBitmap, so every other path, including
        // exceptions, reports false to showDelayedNavigate.
        boolean succeed = false;
        System.currentTimeMillis();
        String result = null;
        // A missing "data" or "scoremap" key makes getJSONObject or getString throw JSONException,
        // which lands in the catch below rather than in the no-result branch.
        try {
            String resultStr = response.body().string();
            if (resultStr != null) {
                JSONObject resultJson = new JSONObject(resultStr);
                resultJson.getInt("status");
                JSONObject data = resultJson.getJSONObject("data");
                if (data != null) {
                    result = data.getString("scoremap");
                }
            } else {
                Logger.error("Test", " response:" + resultStr);
                resultStr.length();
            }
            if (result != null) {
                // A null or recycled decode result skips this block without posting a toast, so
                // only the final dismiss and navigate run.
                Bitmap scoreMap = BitmapFiles.decodeBase64(result);
                if (scoreMap != null && !scoreMap.isRecycled()) {
                    Bitmap fullMask = scoreMap;
                    if (scoreMap != null && !scoreMap.isRecycled()) {
                        if (this.owner.maskBitmap != null && !this.owner.maskBitmap.isRecycled()) {
                            this.owner.maskBitmap.recycle();
                        }
                        // The score map must become owner.maskBitmap before updateCropRect, which
                        // derives cropRect from the mask; the older mask is recycled first.
                        this.owner.maskBitmap = scoreMap;
                        BgBlurActivity.updateCropRect(this.owner);
                        // A null rectangle, or one with zero or negative width or height (for
                        // example left 40 and right 40), is treated as no person found.
                        if (this.owner.cropRect == null || this.owner.cropRect.right - this.owner.cropRect.left <= 0 || this.owner.cropRect.bottom - this.owner.cropRect.top <= 0) {
                            Analytics.logEvent("AICutout", "failure", "nobody");
                            this.owner.handler.postDelayed(new Runnable() {
                                @Override // java.lang.Runnable
                                public void run() {
                                    ToastUtils.show(CutoutEditorAiCutoutCallback.this.owner, "No portrait found!", CutoutEditorAiCutoutCallback.this.owner.screenHeight);
                                    Analytics.logEvent("AICutout", "failure", "nobody");
                                    Analytics.logEvent(CutoutEditorAiCutoutCallback.this.owner, "AICutout_fail_nobody");
                                }
                            }, 0);
                        } else {
                            fullMask = BgBlurActivity.buildMaskBitmap(this.owner, this.owner.originalBitmap, scoreMap, this.owner.alignUnit);
                            this.owner.presenter.applyMaskBitmap(fullMask);
                            succeed = true;
                            this.owner.dismissLoading();
                            String dirPath = BitmapFiles.getCachePath(this.owner);
                            // The file name comes from the image path, so the same image always
                            // maps to the same cache file. An existing file is deleted so the new
                            // PNG replaces it; otherwise the cache directory is created if it is
                            // absent.
                            File maskFile = new File(dirPath + BitmapFiles.hashToFileName(this.owner.imagePath));
                            if (maskFile.exists()) {
                                try {
                                    maskFile.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                File cacheDir = new File(dirPath);
                                try {
                                    if (!cacheDir.exists()) {
                                        cacheDir.mkdirs();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            BitmapFiles.saveBitmapAsPng(fullMask, maskFile);
                            // The editing reset and success toast are posted to the handler so
                            // that they run on that handler's thread after the mask is applied.
                            this.owner.handler.postDelayed(new Runnable() {
                                @Override // java.lang.Runnable
                                public void run() {
                                    CutoutEditorAiCutoutCallback.this.owner.presenter.resetEditing();
                                    ToastUtils.show(CutoutEditorAiCutoutCallback.this.owner.activity, "AI cutout successfully!", CutoutEditorAiCutoutCallback.this.owner.screenHeight);
                                }
                            }, 0);
                            Analytics.logEvent("AICutout", "success", "cutout");
                            Analytics.logEvent(this.owner, "AICutout_succ_cutout");
                        }
                    }
                    // The score map is kept when it is still fullMask, as in the empty-crop branch
                    // where it stays as owner.maskBitmap; otherwise it is recycled here.
                    if (!(scoreMap == null || scoreMap.isRecycled() || scoreMap == fullMask)) {
                        scoreMap.recycle();
                    }
                    this.owner.dismissLoading();
                }
            } else {
                // Reached when "data" yielded no scoremap string, and reported as the nobody
                // failure.
                this.owner.handler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ToastUtils.show(CutoutEditorAiCutoutCallback.this.owner, "No portrait found!", CutoutEditorAiCutoutCallback.this.owner.screenHeight);
                        Analytics.logEvent("AICutout", "failure", "nobody");
                        Analytics.logEvent(CutoutEditorAiCutoutCallback.this.owner, "AICutout_fail_nobody");
                    }
                }, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.dismissLoading();
            // Any exception is logged to analytics as the nonetwork failure but shows the same
            // toast text as the other failures.
            this.owner.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    ToastUtils.show(CutoutEditorAiCutoutCallback.this.owner, "No portrait found!", CutoutEditorAiCutoutCallback.this.owner.screenHeight);
                    Analytics.logEvent("AICutout", "failure", "nonetwork");
                    Analytics.logEvent(CutoutEditorAiCutoutCallback.this.owner, "AICutout_fail_nonetwork");
                }
            }, 0);
        }
        Logger.debug("Test", "Request onLoadCacheDataFailure !");
        // Whatever the outcome in onResponse, loading is hidden and showDelayedNavigate receives
        // succeed with the option id given at construction.
        this.owner.dismissLoading();
        this.owner.showDelayedNavigate(succeed, this.optionId);
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        // Called when the request could not complete. No bitmap state is touched; it logs the
        // timeout failure and navigates with false.
        Logger.debug("Test", "onFailure: " + e.toString());
        this.owner.dismissLoading();
        this.owner.handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                Analytics.logEvent("AICutout", "failure", "timeout");
                Analytics.logEvent(CutoutEditorAiCutoutCallback.this.owner, "AICutout_fail_timeout");
                ToastUtils.show(CutoutEditorAiCutoutCallback.this.owner, "No portrait found!", CutoutEditorAiCutoutCallback.this.owner.screenHeight);
            }
        }, 0);
        this.owner.showDelayedNavigate(false, this.optionId);
    }

    /**
     * optionId is passed unchanged to showDelayedNavigate in both callbacks.
     */
    public CutoutEditorAiCutoutCallback(BgBlurActivity owner, String optionTitle, int optionId) {
        this.owner = owner;
        this.optionTitle = optionTitle;
        this.optionId = optionId;
    }

    /**
     * The activity whose bitmaps, handler, presenter and loading indicator this callback reads and
     * replaces.
     */
    final BgBlurActivity owner;

    final String optionTitle;

    final int optionId;
}
