/*
 * Rejects NaN and both infinities with an IllegalArgumentException naming the argument and its
 * value.
 */
package validation

object ArgumentChecks {
    @JvmStatic
    fun checkFinite(value: Float, name: String) {
        if (value.isNaN() || value.isInfinite()) {
            throw IllegalArgumentException("$name must be finite, was $value")
        }
    }
}
