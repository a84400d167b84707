/*
 * Reports wall-clock time in milliseconds since the Unix epoch.
 */
package clock

class SystemTimeSource {
    fun getTime(): Long {
        return System.currentTimeMillis()
    }
}
