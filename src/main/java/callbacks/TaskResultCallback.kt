/*
 * Hands the value passed to onResult to the source, so its task succeeds with it.
 */
package callbacks

import com.google.android.gms.tasks.TaskCompletionSource

class TaskResultCallback(private val source: TaskCompletionSource<Any?>) {
    fun onResult(result: Any?) {
        source.setResult(result)
    }
}
