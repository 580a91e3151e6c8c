package blur;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * The background blur: each pixel becomes the mean of a 9 x 9 grid of samples spread over
 * radius pixels around it (steps of radius / 4).
 */
public final class BlurFilters {
    /** Samples on each side of the centre, per axis. */
    public static final int TAPS = 4;

    public static GPUImageFilter create(int radius) {
        return new Blur(TAPS, radius / (float) TAPS);
    }

    /** The mean of a (2 taps + 1) square grid of samples, step pixels apart. */
    public static class Blur extends GPUImageFilter {
        public final int taps;
        public final float step;

        public Blur(int taps, float step) {
            super(NO_FILTER_VERTEX_SHADER,
                    "varying highp vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "uniform highp vec2 sampleStep;\n"
                    + "void main() {\n"
                    + "  lowp vec4 sum = vec4(0.0);\n"
                    + "  for (int i = -" + taps + "; i <= " + taps + "; i++) {\n"
                    + "    for (int j = -" + taps + "; j <= " + taps + "; j++) {\n"
                    + "      sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(j)) * sampleStep);\n"
                    + "    }\n"
                    + "  }\n"
                    + "  gl_FragColor = sum / " + (float) ((2 * taps + 1) * (2 * taps + 1)) + ";\n"
                    + "}");
            this.taps = taps;
            this.step = step;
        }

        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            setFloatVec2(android.opengl.GLES20.glGetUniformLocation(getProgram(), "sampleStep"),
                    new float[]{step / width, step / height});
        }
    }
}
