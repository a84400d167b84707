// Stand-in for the sign-in service and its client: answers with a result made from the options.
package com.google.android.gms.internal.fido

import callbacks.TaskResultCallback

import credentials.FidoRequestOptions

class zzs {
    fun zzc(callback: TaskResultCallback, options: FidoRequestOptions) {
        callback.onResult("assertion for ${options.relyingPartyId}")
    }
}

class zzp(val service: zzs)
