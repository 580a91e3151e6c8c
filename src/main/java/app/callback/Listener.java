/*
 * Callback that receives an Event, which must not be null.
 */
package app.callback;

import model.Event;

import org.jetbrains.annotations.NotNull;

public interface Listener {
	void onEvent(@NotNull Event event);
}
