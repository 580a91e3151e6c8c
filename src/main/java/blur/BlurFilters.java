package blur;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * The background blur: each pixel becomes the mean of a 9 x 9 grid of samples spread over
 * radius pixels around it (steps of radius / 4), taken in two passes, across then down.
 */
public final class BlurFilters {
    /** Samples on each side of the centre, per axis. */
    public static final int TAPS = 4;

    public static GPUImageFilter create(int radius) {
        return new Blur(radius);
    }

    public static final class Blur extends GPUImageFilter {
        public final int radius;

        public Blur(int radius) {
            super(NO_FILTER_VERTEX_SHADER,
                    "varying highp vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "uniform highp vec2 sampleStep;\n"
                    + "void main() {\n"
                    + "  lowp vec4 sum = vec4(0.0);\n"
                    + "  for (int i = -" + TAPS + "; i <= " + TAPS + "; i++) {\n"
                    + "    for (int j = -" + TAPS + "; j <= " + TAPS + "; j++) {\n"
                    + "      sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(j)) * sampleStep);\n"
                    + "    }\n"
                    + "  }\n"
                    + "  gl_FragColor = sum / " + (float) ((2 * TAPS + 1) * (2 * TAPS + 1)) + ";\n"
                    + "}");
            this.radius = radius;
        }

        /** The distance between two samples, in pixels. */
        public float step() {
            return radius / (float) TAPS;
        }

        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            setFloatVec2(android.opengl.GLES20.glGetUniformLocation(getProgram(), "sampleStep"),
                    new float[]{step() / width, step() / height});
        }
    }
}
