// Stand-in for the camera library's use-case configuration: options keyed by their name.
package androidx.camera.core.impl

open class V_2(internal val options: MutableMap<String, Any?>) {

    // Throws IllegalArgumentException when the option is absent.
    fun z(option: String): Any? {
        if (!options.containsKey(option)) {
            throw IllegalArgumentException("Option does not exist: $option")
        }
        return options[option]
    }
}

class W_2 : V_2(HashMap()) {

    fun s(option: String, value: Any?) {
        options[option] = value
    }

    companion object {
        @JvmStatic
        fun g(): W_2 {
            return W_2()
        }
    }
}

// An unchangeable copy of a configuration.
class Y_2 private constructor(options: MutableMap<String, Any?>) : V_2(options) {
    companion object {
        @JvmStatic
        fun a(config: V_2): Y_2 {
            return Y_2(HashMap(config.options))
        }
    }
}

// The preview use case's configuration, read from an unchangeable copy.
class Z_2(bundle: Y_2) : V_2(bundle.options)

interface w0_2<T, C, B> {
    fun p(): V_2
    fun v(): C
}

object Q_2 {
    const val x = "preview.mode"
}

object x0_2 {
    const val M = "capture.type"
}

enum class z0_2 { PREVIEW }
