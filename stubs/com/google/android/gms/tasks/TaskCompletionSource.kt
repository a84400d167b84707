// Stand-in for the services library's task source: takes a result that its task then holds.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {

    val task = Task<T>()

    /**
     * A repeat call overwrites here; the real source throws once completed.
     */
    fun setResult(result: T) {
        task.result = result
    }
}

class Task<T> {
    var result: T? = null
}
