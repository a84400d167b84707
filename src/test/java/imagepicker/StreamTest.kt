/*
 * Checks a value stream built from an ImageResizer block that runs with a collector as receiver.
 * Values reach sink in emit order, while emits from another coroutine context or after the
 * collection ended throw IllegalStateException.
 */
package imagepicker

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import stream.ValueCollector

import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class StreamTest {

    private val seen = ArrayList<Any?>()
    private val sink = object : ValueCollector<Any?> {
        override suspend fun emit(value: Any?) {
            seen.add(value)
        }
    }

    @Test
    fun collectsEmittedValuesInOrder() {
        runBlocking { ImageResizer { emit(1); emit(2); emit(3) }.collect(sink) }
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test
    fun rejectsEmitsFromOtherContextAndAfterRelease() {
        assertThrows(IllegalStateException::class.java) {
            // withContext adds a CoroutineName, so the emitting context differs from the
            // collecting one.
            runBlocking { ImageResizer { withContext(CoroutineName("other")) { emit(1) } }.collect(sink) }
        }
        var leaked: ValueCollector<Any?>? = null
        runBlocking {
            try {
                ImageResizer { leaked = this; throw IOException("failed") }.collect(sink)
                fail()
            } catch (e: IOException) {
            }
            // leaked still refers to the collector from the failed run, and emitting through it
            // after collect returned must throw.
            val released = runCatching { leaked!!.emit(2) }.exceptionOrNull()
            assertTrue(released is IllegalStateException)
        }
        // None of the rejected emits may have reached sink.
        assertEquals(emptyList<Any?>(), seen)
    }
}
