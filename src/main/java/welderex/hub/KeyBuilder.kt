package welderex.hub

/**
 * Builds data keys from a prefix and a key, as the index view models look them up
 * (for example "r_" and "abc" give "r_abc"); a missing key adds nothing.
 */
object KeyBuilder {
    @JvmStatic
    fun prefixed(prefix: String, key: String?): String = prefix + key.orEmpty()
}
