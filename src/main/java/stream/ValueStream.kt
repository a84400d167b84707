/*
 * A suspending stream that pushes each value into a collector's emit.
 */
package stream

interface ValueStream<T> {
    suspend fun collect(collector: ValueCollector<T>)
}

interface ValueCollector<T> {
    suspend fun emit(value: T)
}
