package brush;

/**
 * Maps a brush hardness (1 to 4) to its style index (0 to 3); any other value gives -1.
 */
public final class BrushModes {
    public static int indexOf(int hardness) {
        return hardness >= 1 && hardness <= 4 ? hardness - 1 : -1;
    }
}
