/*
 * Stores the arguments for one TextSearchHelper.search call so that the call can run later as a
 * no-argument function.
 */
package welderex.hub

import kotlin.jvm.functions.Function0

internal class WordLoadAction(
    @JvmField val owner: TextSearchHelper,
    @JvmField val query: String,
    @JvmField val count: Int?,
    @JvmField val flag: Boolean,
    @JvmField val items: List<String>
) : Function0<Unit> {
    override fun invoke() {
        // The second argument is always true.
        owner.search(query, true, count, flag, items)
    }
}
