package divider;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * Brightness of the blurred part: value (set by the brightness slider, -0.1..0.1) plus 0.01 is
 * added to each colour channel. When the part line is off the filter passes the picture on.
 */
public final class DividerFilter extends GPUImageFilter {
    public float value = 0.0f;
    public int valueLocation;
    public boolean dividePartLine = false;

    public DividerFilter() {
        super(NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float value;\n"
                + "void main() {\n"
                + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "  gl_FragColor = vec4(clamp(color.rgb + vec3(value), 0.0, 1.0), color.a);\n"
                + "}");
    }

    public final void setDividePartLine(boolean on) {
        dividePartLine = on;
    }

    /** What the shader adds to each channel. */
    public final float shift() {
        return dividePartLine ? value + 0.01f : 0.0f;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "value");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(valueLocation, shift());
    }
}
