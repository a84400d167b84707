/*
 * Stores the application context derived from context, plus the two clocks it was given.
 */
package transport

import android.content.Context

import clock.SystemTimeSource

import com.google.firebase.firestore.Z_2

class ContextFactory(context: Context, val wallClock: SystemTimeSource, val monotonicClock: Z_2) {
    val applicationContext: Context = context.applicationContext
}
