// Stand-in for the services library's remote call: runs a request on a client.
package com.google.android.gms.common.api.internal

import com.google.android.gms.tasks.TaskCompletionSource

interface s_2<A, B> {
    fun accept(client: A, source: TaskCompletionSource<B>)
}
