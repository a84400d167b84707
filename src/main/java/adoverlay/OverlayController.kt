/*
 * Holds an optional zzcmv as adView; null means there is none.
 */
package adoverlay

import com.google.android.gms.internal.ads.zzcmv

class OverlayController(val adView: zzcmv?)
