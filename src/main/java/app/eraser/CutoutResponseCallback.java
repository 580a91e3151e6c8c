package app.eraser;

import android.graphics.Bitmap;

import com.melrabex.backgrounderaser.activity.EraserActivity;

import imageutil.BitmapFiles;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import toastutil.ToastUtils;

/**
 * The segmentation server's answer {"status":..,"data":{"scoremap": Base64 PNG}}: the score map becomes
 * the mask of the picture (cleared where the map is dark), is applied and cached for the picture.
 * A map with no bright part, or an answer that can't be read, shows "No portrait found!".
 */
public final class CutoutResponseCallback implements Callback {
    public final EraserActivity activity;

    public CutoutResponseCallback(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        fail();
    }

    private void fail() {
        activity.handler.post(() -> {
            activity.dismissLoading();
            new CutoutErrorRunnable(activity).run();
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
        if (activity.cachedBitmap != null && !activity.cachedBitmap.isRecycled() && activity.cachedBitmap != activity.sourceBitmap) {
            activity.cachedBitmap.recycle();
        }
        activity.cachedBitmap = null;
        try {
            activity.maskBitmap = readScoremap(response);
            activity.maskBounds = null;
            EraserActivity.updateMaskBounds(activity);
            if (activity.maskBitmap == null) {
                fail();
                return;
            }
            Bitmap mask = EraserActivity.buildMaskBitmap(activity, activity.sourceBitmap, activity.maskBitmap, activity.scaleFactor);
            activity.presenter.applyMaskBitmap(mask);
            File cache = new File(BitmapFiles.getCachePath(activity) + BitmapFiles.hashToFileName(activity.imagePathToSave));
            cache.getParentFile().mkdirs();
            BitmapFiles.saveBitmapAsPng(mask, cache);
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.dismissLoading();
                    activity.presenter.refreshView(false);
                    ToastUtils.show(activity.activity, "AI cutout successfully!", activity.screenHeight);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
}
