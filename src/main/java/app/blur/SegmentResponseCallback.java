package app.blur;

import android.graphics.Bitmap;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import imageutil.BitmapFiles;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import toast.ToastUtils;

/**
 * The segmentation server's answer {"status":..,"data":{"scoremap": Base64 PNG}}: the score map becomes
 * the blur mask of the picture (blurred where the map is dark), is applied and cached for the picture,
 * and the editing starts with the blur on. A map with no bright part, or an answer that can't be read,
 * shows "No portrait found!".
 */
public final class SegmentResponseCallback implements Callback {
    public final BgBlurActivity activity;
    public final String requestId;
    public final int targetMode;

    public SegmentResponseCallback(BgBlurActivity activity, String requestId, int targetMode) {
        this.activity = activity;
        this.requestId = requestId;
        this.targetMode = targetMode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        fail();
    }

    private void fail() {
        activity.handler.post(() -> {
            activity.dismissLoading();
            activity.showDelayedNavigate(false, targetMode);
            new CutoutFailedRunnable(activity).run();
        });
    }

    /** The answer's score map, decoded mutable; it throws where a field is missing. */
    public static Bitmap readScoremap(Response response) throws Exception {
        JSONObject answer = new JSONObject(response.body().string());
        answer.getInt("status");
        return BitmapFiles.decodeBase64(answer.getJSONObject("data").getString("scoremap"));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The upload copy is not needed once an answer arrives.
        if (activity.resultBitmap != null && !activity.resultBitmap.isRecycled() && activity.resultBitmap != activity.originalBitmap) {
            activity.resultBitmap.recycle();
        }
        activity.resultBitmap = null;
        try {
            activity.maskBitmap = readScoremap(response);
            activity.cropRect = null;
            BgBlurActivity.updateCropRect(activity);
            if (activity.maskBitmap == null) {
                fail();
                return;
            }
            Bitmap mask = BgBlurActivity.buildMaskBitmap(activity, activity.originalBitmap, activity.maskBitmap, activity.alignUnit);
            activity.presenter.applyMaskBitmap(mask);
            File cache = new File(BitmapFiles.getCachePath(activity) + BitmapFiles.hashToFileName(activity.imagePath));
            cache.getParentFile().mkdirs();
            BitmapFiles.saveBitmapAsPng(mask, cache);
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.presenter.resetEditing();
                    ToastUtils.show(activity, "AI cutout successfully!", activity.screenHeight);
                    activity.dismissLoading();
                    activity.showDelayedNavigate(true, targetMode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
}
