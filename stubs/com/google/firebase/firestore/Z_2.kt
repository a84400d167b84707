// Stand-in for the database library's shared class; role 10 is the monotonic clock.
package com.google.firebase.firestore

import android.os.SystemClock

class Z_2(role: Int) {
    fun getTime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
