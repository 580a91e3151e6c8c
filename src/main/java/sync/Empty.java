/*
 * Holds one value and prints it as Empty[value]; MutexState keeps two instances, one for each lock
 * state.
 */
package sync;

import org.jetbrains.annotations.NotNull;

public final class Empty {
    @NotNull
    public final Object value;

    public Empty(@NotNull Object value) {
        this.value = value;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("Empty[");
        builder.append(this.value);
        builder.append(']');
        return builder.toString();
    }
}
