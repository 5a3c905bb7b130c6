// The app's argument checks: throws on a null argument, otherwise returns it.
package welderex.hub

object ArgumentChecks {
    @JvmStatic
    @JvmOverloads
    fun <T> checkNotNull(value: T?, message: String = "Argument must not be null"): T {
        if (value == null) throw NullPointerException(message)
        return value
    }

    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = checkNotNull(value, message)
}
