/*
 * Queues dispatched tasks in a lazily created ring buffer that doubles when full, and runs them
 * one at a time in FIFO order through processNextTask. A single Long use count weights unconfined
 * users at 1 shl 32 and confined users at 1, and shutdown runs once the count falls to zero or
 * below after a request. limitedParallelism validates its argument and returns this same loop.
 */
package eventloop

import dispatch.checkParallelism
import java.util.Objects
import queue.ArrayQueue

internal abstract class EventLoop : CoroutineDispatcher() {
    companion object {
        const val ZERO = 0
    }

    var useCount = 0L

    var shutdownRequested = false

    var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    open fun shutdown() {}

    /**
     * One unconfined increment alone makes this true; a few confined increments of 1 do not.
     */
    fun isUseCountPositive(): Boolean = useCount >= useCountDelta(unconfined = true)

    fun useCountDelta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    final override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return this
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        // Incrementing for a confined user marks shutdown as requested.
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        // otherwise, check if shutdown was requested
        if (shutdownRequested) shutdown()
    }

    open fun nextEventTime(): Long {
        // Runs one task as a side effect; returns 0 after running one and Long.MAX_VALUE when none
        // was queued.
        if (!processNextTask()) return Long.MAX_VALUE
        return 0
    }

    fun enqueue(task: DispatchedTask<*>) {
        var queue = taskQueue
        if (queue == null) {
            queue = ArrayQueue()
            taskQueue = queue
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the tail and needs a power-of-two size: size 16, tail 15 gives 0.
        queue.tail = (elements.size - 1) and (tail + 1)
        val head = queue.head
        // The tail reaching the head after a write means every slot is filled.
        if (queue.tail == head) {
            // ring buffer is full: double it, laying the elements out from head onwards
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example with size 4 and head 2: slots 2 and 3 move to 0 and 1, then slots 0 and 1
            // move to 2 and 3, leaving head 0 and tail 4.
            elements.copyInto(destination = newElements, startIndex = head)
            val current = queue.elements
            val currentHead = queue.head
            current.copyInto(
                destination = newElements,
                destinationOffset = current.size - currentHead,
                endIndex = currentHead
            )
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var next: Any? = null
        if (head != queue.tail) {
            val elements = queue.elements
            next = elements[head]
            // Clearing the slot drops the queue's reference to the task.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            Objects.requireNonNull(
                next,
                "null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue"
            )
        }
        // An empty or missing queue returns false without running anything.
        val task = next as DispatchedTask<*>? ?: return false
        task.run()
        return true
    }
}
