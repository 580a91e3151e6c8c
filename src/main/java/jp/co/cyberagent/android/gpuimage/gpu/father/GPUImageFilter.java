package jp.co.cyberagent.android.gpuimage.gpu.father;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * GPUImage 2.1.0's filter, with the uniform setters that the app's sliders call from other packages
 * made public. A vertex shader of the app's that places its vertices by transformMatrix gets the
 * identity.
 */
public class GPUImageFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter {
    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        int transform = GLES20.glGetUniformLocation(getProgram(), "transformMatrix");
        if (transform != -1) {
            float[] identity = new float[16];
            Matrix.setIdentityM(identity, 0);
            setUniformMatrix4f(transform, identity);
        }
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }

    @Override
    public void setFloatVec4(int location, float[] value) {
        super.setFloatVec4(location, value);
    }

    @Override
    public void setPoint(int location, PointF point) {
        super.setPoint(location, point);
    }
}
