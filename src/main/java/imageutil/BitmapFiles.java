/*
 * Static helpers that move bitmaps between memory, Base64 text and files: PNG encoding and
 * decoding, a cache folder path under the public Pictures directory, a mask file name built from a
 * string hash, and a crop box around content found through the red channel. Each method stands
 * alone, and the class keeps no state between calls.
 */
package imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;

import com.melrabex.backgrounderaser.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapFiles {
	
	public static final String toBase64Png(final Bitmap bitmap) {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		// PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT also breaks the
		// output text into lines.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		
		return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
	}

	/** A Base64 PNG (the segmentation server's score map) as a mutable bitmap; null where it is no picture. */
	public static Bitmap decodeBase64(String base64) {
		byte[] png = Base64.decode(base64, Base64.DEFAULT);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inMutable lets callers draw on the returned bitmap through a Canvas.
		options.inMutable = true;
		return BitmapFactory.decodeByteArray(png, 0, png.length, options);
	}

	public static final String getCachePath(Context context) {

		// Produces "/<app name>/Cache/" with a trailing separator, so a file name can be appended
		// directly.
		String cacheDir = File.separator + context.getString(R.string.app_name) + File.separator + "Cache" + File.separator;

		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + cacheDir;
	}
	
	public static Rect getContentBounds(Bitmap bitmap) {
		
		// A missing or recycled bitmap gives the same empty rect as an image with no content.
		if(bitmap == null || bitmap.isRecycled()) { return new Rect(0, 0, 0, 0); }
		
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		
		int rightBorder = 0, leftBorder = 0, topBorder = 0, bottomBorder = 0;
		
		int[] pixels = new int[width * height];
		
		boolean isStop;
		
		if(!bitmap.isRecycled()) bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		
		// Each scan tests only every second row and column, and a pixel counts as content when its
		// red channel is above 30.
		int size = 2;
		//底部
		bottomBorder = height - 1;
		
		isStop = false;
		
		// Scans upward from the last row; the first row holding a content pixel becomes the bottom
		// border.
		for (int y = height - 1; y >= 0; y -= size) {
			
			for (int x = 0; x < width; x += size) {
				
				int red = (pixels[y * width + x] >> 16) & 0xff;
				
				if(red > 30) {
					
					bottomBorder = y;
					isStop = true;
					break;
				}
			}
			if(isStop) { break; }
		}
		
		//顶部
		topBorder = 0;
		
		isStop = false;
		
		for (int y = 0; y < height; y += size) {
			
			for (int x = 0; x < width; x += size) {

				int red =  (pixels[y * width + x] >> 16) & 0xff;
				
				if(red > 30) {
					
					topBorder = y;
					isStop = true;
					break;
				}
			}
			if(isStop) { break; }
		}
		
		// The top scan covers the whole sampled image, so finding nothing there means the image
		// has no content, and the empty rect is returned.
		if(!isStop) { return new Rect(0, 0, 0, 0); }
		
		//左边
		leftBorder = 0;
		
		isStop = false;
		
		for (int x = 0; x < width; x += size) {
			
			for (int y = 0; y < height; y += size) {

				int red =  (pixels[y * width + x] >> 16) & 0xff;
				
				if(red > 30) {
					
					leftBorder = x;
					isStop = true;
					break;
				}
			}
			if(isStop) { break; }
		}
		
		if(!isStop) { return new Rect(0, 0, 0, 0); }
		
		//右边
		rightBorder = width - 1;
		
		isStop = false;
		
		// Starts at the last column, so the sampled x values are width-1, width-3 and so on.
		for (int x = width - 1; x >= 0; x -= size) {
			
			for (int y = 0; y < height; y += size) {

				int red =  (pixels[y * width + x] >> 16) & 0xff;
				
				if(red > 30) {
					
					rightBorder = x;
					isStop = true;
					break;
				}
			}
			if(isStop) { break; }
		}
		
		// Pads the box by 5 pixels on each side, clamped to the image, and right and bottom stay
		// the last valid indices; for example, with width 100 and content in columns 40 to 97,
		// left becomes 35 and right becomes 99, because 102 would pass the edge.
		int offset = 5;
		
		leftBorder = (leftBorder - offset) < 0 ? 0 : (leftBorder - offset);
		
		rightBorder = (rightBorder + offset) < width ? (rightBorder + offset) : width - 1;
		
		topBorder = (topBorder - offset) >= 0 ? (topBorder - offset) : 0;
		
		bottomBorder = (bottomBorder + offset) < height ? (bottomBorder + offset) : height - 1;

		return new Rect(leftBorder, topBorder, rightBorder, bottomBorder);
	}
	
	public static final String hashToFileName(final String name) {
		
		int hash = name.hashCode();
		
		String fileName = "Mask_" +  hash;
		
		// A hash of -123 becomes "Mask_n123.data", so the minus sign never appears in the name;
		// Integer.MIN_VALUE also works, because only its sign character is dropped.
		if(hash < 0) {

			fileName = "Mask_n" + String.valueOf(hash).substring(1);
		}
		
		return  fileName + ".data";
	}
	
	public static boolean saveBitmapAsPng(Bitmap bitmap, File file) {
		
		try {

			// Any existing file is removed and then written again; if opening or writing fails,
			// the stack trace is printed and false is returned.
			if(file.exists()) { file.delete(); }
			
			FileOutputStream out = new FileOutputStream(file);
			
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			
			out.flush();

			out.close();

			return true;

		} catch(FileNotFoundException e) { e.printStackTrace(); } catch(IOException e) { e.printStackTrace(); }

		return false;
	}
}
