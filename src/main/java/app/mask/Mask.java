/*
 * Represents a set of kind flags as an int bitmask, with two singletons: Full, which keeps the
 * bits of Options.ALL_MASK outside both excluded masks, and Empty, which holds none. toString
 * prints the subclass name, for example Full.
 */
package app.mask;

import org.jetbrains.annotations.NotNull;

public abstract class Mask {
	public static final class Full extends Mask {
		@NotNull
		public static final Full instance = new Full()
		;

		@Override
		public final int getFlags() {
			return flags;
		}

		public static final int flags;

		static {
			// all kinds except the two excluded masks
			flags = ~(Options.EXTRA_EXCLUDED_MASK | Options.EXCLUDED_MASK) & Options.ALL_MASK;
		}
	}

	public static final class Empty extends Mask {
		@NotNull
		public static final Empty instance = new Empty()
		;

		@Override
		public final int getFlags() {
			return 0;
		}
	}

	public abstract int getFlags();

	@Override
	public final String toString() {
		return getClass().getSimpleName();
	}
}
