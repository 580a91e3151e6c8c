/*
 * A Path that also carries the brush mode, color, width and erase flag used to redraw it.
 */
package imageutil;

import android.graphics.Color;
import android.graphics.Path;

public final class StrokePath extends Path {
	
	public int mode = 2, color = Color.RED;
	
	public float width = 30;
	
	public boolean erase = false;
}
