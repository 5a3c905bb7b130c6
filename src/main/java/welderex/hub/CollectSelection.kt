/*
 * Callback that appends each received string to the shared uwids list.
 */
package welderex.hub

import java.util.ArrayList

class CollectSelection(private val uwids: ArrayList<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        uwids.add(it)
    }
}
