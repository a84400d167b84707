// Stand-in for the ad service's callbacks, signal receiver and ad view.
package com.google.android.gms.internal.ads

import adsignal.SignalValue

interface zzcgn {
    fun zza(flag: Boolean, code: Int, message: String?, details: String?)
}

interface zzgcd<T> {
    fun zzb(result: T)
    fun zza(e: Throwable)
}

// Keeps what it is handed.
class zzdeh {
    var signal: SignalValue? = null
    var message: String? = null

    fun zza(signal: SignalValue) {
        this.signal = signal
    }

    fun zzb(message: String?) {
        this.message = message
    }
}

open class zzcmv {
    open fun zzaa() {}
}
