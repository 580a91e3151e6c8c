/*
 * A GPU filter that uses a fixed vertex shader and a fragment shader supplied by the caller, which
 * must declare the uniforms ratio and inColor. After the base class builds the program, onInit
 * looks up both uniforms and uploads the current ratio and overlayColor. The shown code uploads
 * these values nowhere else.
 */
package filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

public final class ColorOverlayFilter extends GPUImageFilter {
    
    public int ratioLocation;
    public int colorLocation;

    /**
     * RGBA, sent as a vec4 to inColor; the default is white with zero alpha.
     */
    public float[] overlayColor = {1.0f, 1.0f, 1.0f, 0.0f};
    public float ratio = 0.25f;
    

    public ColorOverlayFilter(String fragmentShader) {
        // The vertex shader sets w to 1.0 before applying transformMatrix and forwards only the xy
        // texture coordinate.
        super("attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n " +
                            "\n" +
                            "uniform mat4 transformMatrix;\n" +
                            "\n" +
                            "varying vec2 textureCoordinate;\n " +
                            "\n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "}", fragmentShader);
    }

    @Override
    public final void onInit() {
        super.onInit();
        ratioLocation = GLES20.glGetUniformLocation(getProgram(), "ratio");
        colorLocation = GLES20.glGetUniformLocation(getProgram(), "inColor");
        setFloat(ratioLocation,ratio);
        setFloatVec4(colorLocation,overlayColor);
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
    }

    @Override
    public final void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);     
    }
}
