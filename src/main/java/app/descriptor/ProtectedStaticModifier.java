/*
 * A single shared visibility named protected_static. It displays as protected with a marker
 * comment and normalizes to plain protected visibility.
 */
package app.descriptor;

import descriptors.Visibilities;
import descriptors.Visibility;

import org.jetbrains.annotations.NotNull;

public final class ProtectedStaticModifier extends Visibility {
    public static final @NotNull ProtectedStaticModifier INSTANCE;
    static {
        INSTANCE = new ProtectedStaticModifier();
    }

    public ProtectedStaticModifier() {
        super("protected_static", true);
    }

    @Override
    public @NotNull String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public @NotNull Visibility normalize() {
        // After normalization it cannot be told apart from ordinary Visibilities.Protected.
        return Visibilities.Protected.INSTANCE;
    }
}
