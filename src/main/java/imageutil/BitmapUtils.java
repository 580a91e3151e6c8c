package imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.InputStream;

public final class BitmapUtils {
    
    /**
     * Rotates by orientation degrees unless it is -1 or 0, then scales so the longer side does not
     * exceed targetSize. Whenever a new bitmap replaces the input, the input is recycled, so
     * callers must use only the returned bitmap afterwards.
     */
    public static Bitmap rotateAndResize(Bitmap source, int orientation, int targetSize) {

        // 1. Handle Rotation
        Bitmap rotatedBitmap = null; 

        if (orientation != -1 && orientation != 0) {
            Matrix matrix = new Matrix();
            // createBitmap moves the rotated bounds back to the origin, so this pivot only changes
            // a translation that is then dropped.
            matrix.setRotate(orientation, source.getWidth(), source.getHeight());
            
            // Create the new rotated image
            rotatedBitmap = Bitmap.createBitmap(
                source, 0, 0, source.getWidth(), source.getHeight(), matrix, true
            );

            // Recycle the source once a different rotated bitmap exists
            if (rotatedBitmap != source && !source.isRecycled()) {
                source.recycle();
            }
        }

        // 2. Determine Working Bitmap (Rotated or Original)
        Bitmap workingBitmap = (rotatedBitmap != null) ? rotatedBitmap : source;

        // 3. Scale Logic
        int currentWidth = workingBitmap.getWidth();
        int currentHeight = workingBitmap.getHeight();

        // Scaling applies only when the longer side is at least targetSize. Example: 4000x3000
        // with target 1000 gives ratio 1.333, width 1000, height 750. A square has ratio 1 and
        // takes the else branch.
        if (Math.max(workingBitmap.getWidth(), workingBitmap.getHeight()) >= targetSize) {
            float currentRatio = (float) workingBitmap.getWidth() / workingBitmap.getHeight();
            if (currentRatio > 1) {
                if (currentWidth > targetSize) {
                    currentWidth = targetSize;
                }
                currentHeight = (int) (currentWidth / currentRatio);
            } else {
                if (currentHeight > targetSize) {
                    currentHeight = targetSize;
                }
                currentWidth = (int) (currentHeight * currentRatio);
            }
        }

        // 4. Create Final Scaled Bitmap
        Bitmap outputBitmap = null;
        
        // Try the computed size
        try {
            // With unchanged dimensions this may return workingBitmap itself, which is why the
            // recycle below checks identity.
            outputBitmap = Bitmap.createScaledBitmap(workingBitmap, currentWidth, currentHeight, true);
        } catch (OutOfMemoryError e) {
            // Retry with both dimensions scaled by 0.9
            try {
                int w = (int) (currentWidth * 0.9f);
                int h = (int) (currentHeight * 0.9f);
                outputBitmap = Bitmap.createScaledBitmap(workingBitmap, w, h, true);
            } catch (OutOfMemoryError e1) {
                // Retry with both dimensions scaled by 0.8
                try {
                    int w = (int) (currentWidth * 0.8f);
                    int h = (int) (currentHeight * 0.8f);
                    outputBitmap = Bitmap.createScaledBitmap(workingBitmap, w, h, true);
                } catch (OutOfMemoryError e2) {
                    // Last attempt with both dimensions scaled by 0.6
                    int w = (int) (currentWidth * 0.6f);
                    int h = (int) (currentHeight * 0.6f);
                    // This last attempt is not caught, so an OutOfMemoryError here reaches the
                    // caller.
                    outputBitmap = Bitmap.createScaledBitmap(workingBitmap, w, h, true);
                }
            }
        }

        // Safety check: ensure outputBitmap isn't null
        if (outputBitmap == null) {
            outputBitmap = workingBitmap;
        }
        
        final int outputBitmapWidth = outputBitmap.getWidth();
        final int outputBitmapHeight = outputBitmap.getHeight();
        // Width and height are joined with no separator: 1000 and 750 log as "1000750".
        Log.v("t", String.valueOf(outputBitmapWidth) + String.valueOf(outputBitmapHeight));
        
        if (workingBitmap != outputBitmap) {
            // When no rotation happened, workingBitmap is the caller's source, so the source is
            // recycled here.
            workingBitmap.recycle();
        }

        return outputBitmap;
    }
    
    /**
     * options must already hold outWidth/outHeight from a bounds-only decode, and it is modified
     * in place. Example: 4000x3000 with a request of 1000x1000 gives ratios 3 and 4, so the sample
     * size is 4. A ratio of 2.5 truncates to 2, and BitmapFactory rounds sample sizes down to a
     * power of two, so 3 acts as 2.
     */
    public static Bitmap decodeSampled(InputStream is, BitmapFactory.Options options, int reqWidth, int reqHeight) {
    	
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	    if (height > reqHeight || width > reqWidth) {
	
	        final float heightRatio = (float)height / (float)reqHeight;
	        final float widthRatio = (float)width / (float)reqWidth;
	
	        // Use the larger ratio, truncated, as the sample size
	        inSampleSize = (int) (heightRatio > widthRatio ? heightRatio : widthRatio);
	    }
	    
	    options.inSampleSize = inSampleSize;
	    options.inJustDecodeBounds = false;
	    options.inPurgeable = true;    	    
    	options.inInputShareable = true;
    	
    	return BitmapFactory.decodeStream(is, null, options);
	}
    
    /**
     * Convert Exif orientation constants into a degrees float value.
     * @param exifOrientation The orientation value from an Exif.
     * @return The orientation, in degrees on a rotation around Z-axis.
     */
    public static float exifOrientationToDegrees(final int exifOrientation) {
        if(exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)        return 90.0f;
        if(exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)    return 180.0f;
        if(exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)    return 270.0f;
        // Any other value, including flips and undefined, maps to 0.
        return 0f;
    }
}
