// Stand-in for the barcode library's logging event, its builders and the scanner options.
package com.google.android.gms.internal.mlkit_vision_barcode

class zzwe(val modelType: zzra?, val options: zzrb?)

interface zzwo {
    fun zza(): zzwe
}

object zzws {
    @JvmStatic
    fun zzf(builder: zzrd): zzwe {
        return zzwe(builder.modelType, builder.options)
    }
}

enum class zzra { TYPE_THICK, TYPE_THIN }

class zzrb(val formats: Int)

class zzrd {
    var modelType: zzra? = null
    var options: zzrb? = null

    fun zze(modelType: zzra): zzrd {
        this.modelType = modelType
        return this
    }

    fun zzh(options: zzrb?): zzrd {
        this.options = options
        return this
    }
}

class zzrs {
    private var options: zzrb? = null

    fun zzb(options: zzrb): zzrs {
        this.options = options
        return this
    }

    fun zzc(): zzrb? {
        return options
    }
}
