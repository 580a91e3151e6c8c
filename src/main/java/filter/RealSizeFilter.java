/*
 * A RatioFilter subclass that keeps the uniform realWH equal to the output size. Uniform locations
 * are found in onInit and the values are pushed in onInitialized, so onInit must run first. Each
 * onOutputSizeChanged replaces realSize, so the constructor's width and height are only a starting
 * value.
 */
package filter;

import android.graphics.PointF;
import android.opengl.GLES20;

import gpufilter.RatioFilter;

public final class RealSizeFilter extends RatioFilter {
    public float ratio = 1.0f;
    public int ratioLocation;
    public int realSizeLocation;
    public PointF realSize;

    public RealSizeFilter(float width, float height, String fragmentShader) {
        super(fragmentShader);
        realSize = new PointF(width,height);
    }

    @Override
    public final void onInit() {
        super.onInit();
        ratioLocation = GLES20.glGetUniformLocation(getProgram(), "ratio");
        realSizeLocation = GLES20.glGetUniformLocation(getProgram(), "realWH");
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        setFloat(ratioLocation,ratio);
        setPoint(realSizeLocation,realSize);
    }

    @Override
    public final void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        realSize = new PointF(width,height);
        setPoint(realSizeLocation,realSize);
    }
}
