package welderex.hub

/**
 * Lazy holder for the character table built by [AlphabetSupplier].
 */
object AlphabetHolder {
    /**
     * Built on first access; the default lazy is synchronized, so every thread gets the same
     * array.
     */
    @JvmField
    val alphabet: kotlin.Lazy<CharArray> = kotlin.lazy(AlphabetSupplier)
}
