/*
 * Turns a generated Palette into at most three uppercase hex color strings appended to a shared
 * list. Swatches are tried in the order vibrant, muted, dark muted, dark vibrant, light vibrant,
 * light muted, and absent ones are skipped.
 */
package imageutil;

import androidx.palette.graphics.Palette;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PaletteColorListener implements Palette.PaletteAsyncListener {
	
	public final CopyOnWriteArrayList<String> colors;

	public PaletteColorListener(final CopyOnWriteArrayList<String> colors) {
		
		this.colors = colors;
	}

	@Override
	public final void onGenerated(final Palette palette) {
		
		// A null palette adds nothing to the list.
		if(palette != null) {
			
			Palette.Swatch vibrant = palette.getVibrantSwatch();
			
			Palette.Swatch darkVibrant = palette.getDarkVibrantSwatch();
			
			Palette.Swatch lightVibrant = palette.getLightVibrantSwatch();

			Palette.Swatch muted = palette.getMutedSwatch();

			Palette.Swatch darkMuted = palette.getDarkMutedSwatch();

			Palette.Swatch lightMuted = palette.getLightMutedSwatch();

			// The size check counts entries already in the list, so with two present only the
			// first available swatch is added, and a full list gets nothing.
			if(vibrant != null && colors.size() < 3) { colors.add(ColorHex.colorToHex(vibrant.getRgb())); }

			if(muted != null && colors.size() < 3) { colors.add(ColorHex.colorToHex(muted.getRgb())); }

			if(darkMuted != null && colors.size() < 3) { colors.add(ColorHex.colorToHex(darkMuted.getRgb())); }

			if(darkVibrant != null && colors.size() < 3) { colors.add(ColorHex.colorToHex(darkVibrant.getRgb())); }
			
			if(lightVibrant != null && colors.size() < 3) { colors.add(ColorHex.colorToHex(lightVibrant.getRgb()));}

			if(lightMuted != null && colors.size() < 3) { colors.add(ColorHex.colorToHex(lightMuted.getRgb()));}
		}
	}
}
