/*
 * Stand-in for the app's GPUImage fork hook (GPUImage 2.1.0, which the build uses, has no such method):
 * the fork loaded its native helpers here; GPUImage 2.1.0 needs no set-up, so this does nothing.
 */
package jp.co.cyberagent.android.gpuimage.gpu;

import android.content.Context;

public class GPUImageNativeLibrary {
    public static void initGpuNativeLibrary(Context context) {
    }
}
