/*
 * Builds, without throwing, an AssertionError whose message is format filled in with args.
 */
package diagnostics

object Assertions {
    @JvmStatic
    fun fail(format: String, vararg args: Any?): AssertionError {
        return AssertionError(String.format(format, *args))
    }
}
