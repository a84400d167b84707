package streamimpl

import stream.ValueCollector

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

// Hands each value on to collector, only while the collection runs and only from the coroutine
// that collects.
class CheckedCollector<T>(private val collector: ValueCollector<T>, private val collectContext: CoroutineContext) : ValueCollector<T> {

    private var released = false

    override suspend fun emit(value: T) {
        check(!released) { "Value emitted after the collection ended" }
        // Whole contexts are compared, so even a CoroutineName added by withContext fails the
        // check.
        check(coroutineContext == collectContext) { "Value emitted from another coroutine context" }
        collector.emit(value)
    }

    /**
     * Every emit after this throws IllegalStateException.
     */
    fun releaseIntercepted() {
        released = true
    }
}
