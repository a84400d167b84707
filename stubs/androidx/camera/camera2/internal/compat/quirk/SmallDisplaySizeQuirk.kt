// Stand-in for the camera library's quirk of devices with a small display.
package androidx.camera.camera2.internal.compat.quirk

import android.content.res.Resources

class SmallDisplaySizeQuirk {
    companion object {
        const val MAX_SMALLER_SIDE_PIXELS = 480

        @JvmStatic
        fun load(): Boolean {
            val metrics = Resources.getSystem().displayMetrics
            return Math.min(metrics.widthPixels, metrics.heightPixels) < MAX_SMALLER_SIDE_PIXELS
        }
    }
}
