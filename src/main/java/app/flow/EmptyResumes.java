/*
 * Shared zero-length continuation array, so code with nothing to resume need not allocate one.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class EmptyResumes {
   @NotNull
   public static final Continuation<Unit>[] EMPTY_RESUMES = new Continuation[0];
}
