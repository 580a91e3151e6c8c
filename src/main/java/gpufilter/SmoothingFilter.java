package gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * Smooths an upscaled grey mask: each pixel becomes the mean of its 5 x 5 neighbourhood.
 */
public final class SmoothingFilter extends GPUImageFilter {
    public static final int RADIUS = 2;

    public SmoothingFilter() {
        super(NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp vec2 texel;\n"
                + "void main() {\n"
                + "  lowp vec4 sum = vec4(0.0);\n"
                + "  for (int i = -" + RADIUS + "; i <= " + RADIUS + "; i++) {\n"
                + "    for (int j = -" + RADIUS + "; j <= " + RADIUS + "; j++) {\n"
                + "      sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(j)) * texel);\n"
                + "    }\n"
                + "  }\n"
                + "  gl_FragColor = sum / 25.0;\n"
                + "}");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        setFloatVec2(GLES20.glGetUniformLocation(getProgram(), "texel"), new float[]{1.0f / width, 1.0f / height});
    }
}
