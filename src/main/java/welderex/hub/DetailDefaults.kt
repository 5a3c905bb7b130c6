// The word-detail page defaults: the fallback tab positions; the app sets none, so the list is empty.
package welderex.hub

object DetailDefaults {
    @JvmField
    val positions: Array<Int> = arrayOf()
}
