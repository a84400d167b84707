// Stand-in for the notifications plugin's permission answer callback.
package com.dexterous.flutterlocalnotifications

interface g_2 {
    fun t(granted: Boolean)
    fun B()
}
