/*
 * Keeps a brush-painted mask for an image, at most 980 pixels on its longer side. maskBitmap holds
 * the committed strokes, and bitmap is the rendered view: the committed strokes plus the stroke in
 * progress. redrawAll replays every stored path onto both when needsRedraw is set; otherwise it
 * composites maskBitmap with currentPath as a live preview. applyStyle sets how each stroke looks,
 * and erase strokes invert the red channel.
 */
package imageutil;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import brush.BrushModes;

import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import java.util.ArrayList;

public final class MaskPainter {
	
	public Bitmap maskBitmap, overlayBitmap;
	
	public Canvas maskCanvas;

	public int hardness = 2, mode = 3, defaultColor = Color.BLACK, currentColor = Color.RED, imageSize;
	
	public Bitmap bitmap;
	
	public StrokeListener listener;
	
	public boolean needsRedraw = false, erasing = false, paused = false;
	
	public StrokePath currentPath;
	
	public ArrayList<StrokePath> paths = new ArrayList<>();

	public float brushSize = -1, scale = 1, touchX, touchY;
	
	public ArrayList<StrokePath> undonePaths = new ArrayList<>();
	
	public Paint paint;
	
	public Canvas maskRenderCanvas;

	public MaskPainter(int imageWidth, int imageHeight, StrokeListener listener) {
		
		final int size = 980;
		
		this.listener = listener;
		
		imageSize = imageWidth;

		// The longer side becomes 980 and the other keeps the aspect ratio; for example, a
		// 1960x980 image gives a 980x490 mask, and scale 0.5 maps image coordinates onto it.
		if(imageWidth > imageHeight) {
			
			maskBitmap = Bitmap.createBitmap(size, (int) (((float) imageHeight / imageWidth) * size), Bitmap.Config.ARGB_8888);
		}
		else {
			
			maskBitmap = Bitmap.createBitmap((int) (((float) imageWidth / imageHeight) * size), size, Bitmap.Config.ARGB_8888);
		}
		
		scale = (maskBitmap.getWidth() / (float) imageWidth);
		
		mode = 0;
		
		maskCanvas = new Canvas(maskBitmap);
		
		defaultColor = Color.BLACK;
		
		maskCanvas.drawColor(Color.BLACK);
	
		// The render bitmap starts as a copy of the black mask and gets its own canvas below.
		bitmap = maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
		
		brushSize = getBrushSize();
		
		paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth(brushSize);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);

		currentPath = new StrokePath();
		currentPath.width = getBrushSize();
		
		maskRenderCanvas = new Canvas(bitmap);
		maskRenderCanvas.drawColor(defaultColor);
		
		// The draw filter turns on anti-aliasing and bitmap filtering for every draw on the render
		// canvas, whatever the paint says.
		maskRenderCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
	}

	public final void setEraseMode(boolean erase) {
		
		// Painting uses red; erasing paints with defaultColor, which is black after construction
		// and so matches the mask background.
		if(!erase) {
			
			paint.setColor(Color.RED);
			currentColor = Color.RED;
			erasing = false;

		} else {

			paint.setColor(defaultColor);
			currentColor = defaultColor;
			erasing = true;
		}
	}
	
	public final void clearDrawing() {

		if(maskRenderCanvas != null) { maskRenderCanvas.drawColor(defaultColor); }
	}
	
	public final void drawInvertedBitmap(Canvas canvas, Bitmap bmp) {
		
		if(canvas == null || bmp == null || bmp.isRecycled()) return;

		// The matrix keeps alpha, sets red to 255 minus red, and zeroes green and blue; for
		// example, red 200 becomes 55, and black becomes pure red.
		ColorMatrix invertMatrix = new ColorMatrix(new float[] {
		        -1, 0, 0, 0, 255,  // Red channel
		        0, 0, 0, 0, 0,     // Green channel
		        0, 0, 0, 0, 0,     // Blue channel
		        0, 0, 0, 1, 0      // Alpha channel
		});

		Paint invertPaint = new Paint();
		invertPaint.setColorFilter(new ColorMatrixColorFilter(invertMatrix));

		// When the canvas wraps bmp itself, the bitmap is inverted in place.
		canvas.drawBitmap(bmp, 0, 0, invertPaint);
	}

	public final void drawCurrentPath() {
		
		if(currentPath.erase) {
			// Erasing inverts the whole mask bitmap
			drawInvertedBitmap(maskCanvas, maskBitmap);
			
		} else {

			// Commits the stroke into maskBitmap with the current paint settings.
			maskCanvas.drawPath(currentPath, paint);
		}
	}
	
	public final float getBrushSize() {
		
		// -1 marks an unset size; the first call reads BlurEffectRenderView.brushSize, and later
		// calls keep that value.
		if(brushSize == -1) { brushSize = BlurEffectRenderView.brushSize; }
		
		return brushSize;
	}
	
	public final void redrawAll() {
		
		if(needsRedraw) {

			// Cleared first, so the next call takes the cheaper preview branch unless the flag is
			// set again.
			needsRedraw = false;
			
			clearDrawing();
			
			if(maskCanvas != null) { maskCanvas.drawColor(defaultColor); }
			
			// Paths replay in list order, so an erase step inverts everything drawn before it;
			// each drawn path puts its own color and width into the shared paint.
			for(StrokePath path : paths) {
				
				if(path.erase) {
					
					drawInvertedBitmap(maskRenderCanvas, bitmap);
					drawInvertedBitmap(maskCanvas, maskBitmap);
					
				} else {

					paint.setColor(path.color);
					paint.setStrokeWidth(path.width);
					applyStyle(path, paint);

					maskRenderCanvas.drawPath(path, paint);
					maskCanvas.drawPath(path, paint);
				}
			}
			
			// The overlay is stretched over the whole canvas, on top of all replayed paths.
			if(overlayBitmap != null) {

				Rect srcRect = new Rect();
				srcRect.left = 0;
				srcRect.right = overlayBitmap.getWidth();
				srcRect.top = 0;
				srcRect.bottom = overlayBitmap.getHeight();
			
				RectF dstRect = new RectF();
				dstRect.left = 0;
				dstRect.right = maskRenderCanvas.getWidth();
				dstRect.top = 0;
				dstRect.bottom = maskRenderCanvas.getHeight();
				
				maskCanvas.drawBitmap(overlayBitmap, srcRect, dstRect, new Paint());
				maskRenderCanvas.drawBitmap(overlayBitmap, srcRect, dstRect, new Paint());
			}
			
		} else {
			
			// The layer groups the clear, the mask copy and the current path, so they reach the
			// render bitmap together when it is restored.
			int saveCount = maskRenderCanvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
			
			clearDrawing();
			
			if(maskCanvas != null)	maskRenderCanvas.drawBitmap(maskBitmap, 0, 0, null);
			
			applyStyle(currentPath, paint);
			
			maskRenderCanvas.drawPath(currentPath, paint);
			
			if(saveCount >= 0) { maskRenderCanvas.restoreToCount(saveCount); }
		}
	}
	
	public final void applyStyle(StrokePath path, Paint paint) {

		float width = path.width;

		// Chooses by the index BrushModes.indexOf returns for path.mode; an index outside 0 to 3
		// leaves the paint unchanged.
		switch(BrushModes.indexOf(path.mode)) {

			case 0: {

				paint.setStrokeWidth(path.width);
				paint.setAlpha(255);
				paint.setMaskFilter(null);

				break;
			}

			// Full width and alpha, with a blur radius of 20 percent of the width; for example,
			// width 30 gives radius 6.
			case 1: {

				paint.setStrokeWidth(path.width);
				paint.setAlpha(255);

				try { paint.setMaskFilter(new BlurMaskFilter(width * 0.2f, BlurMaskFilter.Blur.NORMAL)); } catch(Exception e) {}

				break;
			}

			case 2: {

				paint.setStrokeWidth(path.width);
				// Alpha 180 of 255 draws the stroke at about 70 percent opacity.
				paint.setAlpha(180);
				paint.setMaskFilter(null);

				break;
			}
			// Strokes at 40 percent of the width and blurs by the full width; for example, width
			// 30 draws a 12-pixel core with a radius-30 blur. If the blur constructor throws, the
			// previous mask filter stays on the paint.
			case 3: {

				paint.setStrokeWidth(path.width * 0.4f);
				paint.setAlpha(255);

				try { paint.setMaskFilter(new BlurMaskFilter(width, BlurMaskFilter.Blur.NORMAL)); } catch(Exception e) {}

				break;
			}
		}
	}
	
	/**
	 * Has no methods; the painter stores the given listener without calling it.
	 */
	public interface StrokeListener {
	}
}
