/*
 * Stand-in for the GL renderer where the machine has no GL (Robolectric): computes in Java what
 * each of the app's fragment shaders computes, reading the filters' fields instead of uniforms.
 */
package app.gl;

import android.graphics.Bitmap;
import android.graphics.Color;

import blur.BlurFilters;
import divider.DividerFilter;
import filter.ColorOverlayFilter;
import filter.RealSizeFilter;
import gpufilter.RatioFilter;
import group.FilterGroup;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

public final class SoftwareRender {
    private SoftwareRender() {
    }

    public static Bitmap apply(GPUImageFilter filter, Bitmap input) {
        if (input == null || input.isRecycled()) {
            return null;
        }
        int w = input.getWidth(), h = input.getHeight();
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        px = run(filter, px, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    static int[] run(GPUImageFilter filter, int[] px, int w, int h) {
        if (filter instanceof FilterGroup) {
            for (GPUImageFilter child : new ArrayList<>(((FilterGroup) filter).getFilters())) {
                px = run(child, px, w, h);
            }
        } else if (filter instanceof BlurFilters.Blur) {
            BlurFilters.Blur blur = (BlurFilters.Blur) filter;
            px = sample(sample(px, w, h, blur.step, blur.taps, true), w, h, blur.step, blur.taps, false);
        } else if (filter instanceof DividerFilter) {
            int add = Math.round(((DividerFilter) filter).shift() * 255);
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) + add), clamp(Color.green(c) + add), clamp(Color.blue(c) + add));
            }
        } else if (filter instanceof ColorOverlayFilter) {
            ColorOverlayFilter overlay = (ColorOverlayFilter) filter;
            float[] rgba = overlay.overlayColor;
            float t = overlay.ratio * rgba[3];
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = Color.argb(Color.alpha(c), mix(Color.red(c), rgba[0] * 255, t),
                        mix(Color.green(c), rgba[1] * 255, t), mix(Color.blue(c), rgba[2] * 255, t));
            }
        } else if (filter instanceof RatioFilter) {
            px = ratio((RatioFilter) filter, px, w, h);
        }
        // Any filter not matched above comes back unchanged here, whereas GPUImage would run that
        // filter's own fragment shader on the GPU.
        return px;
    }

    /** out = mix(source, input, mask.r): the source where the mask is black, the input where it is red. */
    private static int[] ratio(RatioFilter filter, int[] px, int w, int h) {
        int[] src = scaled(filter.source, w, h);
        int[] mask = scaled(filter.mask, w, h);
        if (src == null || mask == null) {
            return px;
        }
        float ratio = filter instanceof RealSizeFilter ? ((RealSizeFilter) filter).ratio : 1.0f;
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float m = Color.red(mask[i]) / 255f * ratio;
            int s = src[i], c = px[i];
            out[i] = Color.argb(mix(Color.alpha(s), Color.alpha(c), m), mix(Color.red(s), Color.red(c), m),
                    mix(Color.green(s), Color.green(c), m), mix(Color.blue(s), Color.blue(c), m));
        }
        return out;
    }

    private static int[] scaled(Bitmap bitmap, int w, int h) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap b = bitmap.getWidth() == w && bitmap.getHeight() == h ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    /** Mean of 2 taps + 1 samples step pixels apart, along one axis, clamped at the edges. */
    private static int[] sample(int[] px, int w, int h, float step, int taps, boolean across) {
        int[] out = new int[px.length];
        int n = 2 * taps + 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -taps; k <= taps; k++) {
                    int d = Math.round(k * step);
                    int sx = across ? Math.min(w - 1, Math.max(0, x + d)) : x;
                    int sy = across ? y : Math.min(h - 1, Math.max(0, y + d));
                    int c = px[sy * w + sx];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[y * w + x] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
        return out;
    }

    private static int mix(float a, float b, float t) {
        return clamp(Math.round(a + (b - a) * t));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
