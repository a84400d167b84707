package devicequirks

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk

object DeviceQuirkLookup {
    // The quirk of quirkClass when it applies to this device, else null.
    @JvmStatic
    fun get(quirkClass: Class<*>): Any? {
        // Only SmallDisplaySizeQuirk is known; any other class gives null. Each match returns a
        // new instance.
        if (quirkClass == SmallDisplaySizeQuirk::class.java && SmallDisplaySizeQuirk.load()) {
            return SmallDisplaySizeQuirk()
        }
        return null
    }
}
