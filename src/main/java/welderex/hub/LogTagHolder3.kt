/*
 * Exposes a TAG string that is computed once, from SimpleNameSupplier, on first access.
 */
package welderex.hub

internal class LogTagHolder3 {

    companion object TagAccessor {
        @JvmField
        val TAG: Lazy<String?> = lazy { SimpleNameSupplier.invoke() }

        @JvmStatic
        fun getTag(): String? = TAG.value
    }
}
