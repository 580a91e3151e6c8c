/*
 * Pairs a result value with a callback that receives the cancellation cause.
 */
package eventloop

internal data class CompletedWithCancellation(
    @JvmField
    val result: Any?,
    @JvmField
    val onCancellation: (cause: Throwable) -> Unit
)
