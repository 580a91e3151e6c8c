/*
 * Formats a color as six uppercase hex digits for red, green and blue, dropping alpha; for
 * example, 0xFF1A2B3C gives "1A2B3C".
 */
package imageutil;

import android.graphics.Color;

public final class ColorHex {
	
	public static String colorToHex(final int color) {
		
		int r = Color.red(color);
		
		int g = Color.green(color);
		
		int b = Color.blue(color);

		return byteToHex(r) + byteToHex(g) + byteToHex(b);
	}
	
	public static String byteToHex(final int num) {
	   
		String hex = Integer.toHexString((num & 0xFF));
	    
		// Pads to two digits, so 10 gives "a", then "0a", then "0A".
		while(hex.length() < 2) { hex = String.format("%s%s", "0", hex);}
	   
		return hex.toUpperCase();
	}
}
