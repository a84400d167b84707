/*
 * Callback taking one result of T; ActivityOutcome holds a result code and an optional Intent.
 */
package result

import android.content.Intent

interface OutcomeCallback<T> {
    fun onActivityResult(result: T)
}

class ActivityOutcome(val resultCode: Int, val data: Intent?)
