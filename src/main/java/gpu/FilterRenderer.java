/*
 * Renders one filter onto a bitmap and returns the result, choosing the path on each call from the
 * GLES version the device reports. Devices with 2.0 or newer use GPUImage off screen, and the rest
 * use the software renderer; the filter is a plain GPUImageFilter until setFilter replaces it.
 */
package gpu;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.gl.SoftwareRender;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * Applies one filter to a bitmap off screen: GPUImage where the device has GLES 2, else the
 * software renderer.
 */
public final class FilterRenderer {
    public final Context context;
    public GPUImageFilter filter = new GPUImageFilter();

    public FilterRenderer(Context context) {
        this.context = context;
    }

    public final void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public final Bitmap render(Bitmap bitmap) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is 2.0 and 3.0
        // (0x30000) also passes.
        if (manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000) {
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setFilter(filter);
            return gpuImage.getBitmapWithFilterApplied(bitmap);
        }
        return SoftwareRender.apply(filter, bitmap);
    }
}
