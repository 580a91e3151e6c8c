/*
 * Gives a fragment shader two extra pictures beside the chain's input, a source bitmap and a mask
 * bitmap, each uploaded to its own GL texture. The setters only queue the uploads, so the textures
 * hold the new pictures after the next draw runs that queue. Before each draw both textures are
 * bound to units 3 and 4, and onDestroy deletes them.
 */
package gpufilter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * A filter of three pictures: the chain's input (inputImageTexture), the original picture
 * (sourceTexture) and the brush mask (maskTexture, red = painted). The fragment shader mixes them.
 */
public class RatioFilter extends GPUImageFilter {
    public Bitmap source, mask;
    public int sourceTexture = OpenGlUtils.NO_TEXTURE, maskTexture = OpenGlUtils.NO_TEXTURE;
    public int sourceLocation, maskLocation;

    public RatioFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    public final void setSource(Bitmap bitmap) {
        source = bitmap;
        // GL calls must run on the render thread, so the upload is queued; the id it returns
        // replaces the stored one.
        runOnDraw(() -> sourceTexture = upload(bitmap, sourceTexture));
    }

    public final void setMask(Bitmap bitmap) {
        mask = bitmap;
        runOnDraw(() -> maskTexture = upload(bitmap, maskTexture));
    }

    private static int upload(Bitmap bitmap, int texture) {
        // A null or recycled bitmap keeps the old id, so the previous picture, or no texture,
        // stays bound.
        if (bitmap == null || bitmap.isRecycled()) {
            return texture;
        }
        // false keeps the bitmap unrecycled after upload, so the source and mask fields stay
        // usable.
        return OpenGlUtils.loadTexture(bitmap, texture, false);
    }

    @Override
    public void onInit() {
        super.onInit();
        sourceLocation = GLES20.glGetUniformLocation(getProgram(), "sourceTexture");
        maskLocation = GLES20.glGetUniformLocation(getProgram(), "maskTexture");
    }

    @Override
    protected void onDrawArraysPre() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture);
        GLES20.glUniform1i(sourceLocation, 3);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture);
        GLES20.glUniform1i(maskLocation, 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(2, new int[]{sourceTexture, maskTexture}, 0);
        // Reset so a later draw binds no texture instead of the deleted ids.
        sourceTexture = maskTexture = OpenGlUtils.NO_TEXTURE;
    }
}
