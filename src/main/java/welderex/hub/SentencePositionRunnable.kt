// The sentence favorites' scroll to a found sentence: what FavoriteSentenceScrollCoroutine posts to the list.
package welderex.hub

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceMainFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlin.jvm.internal.Ref

/** Scrolls the fragment's content list so that the item at [position] is at the top; none found, nothing moves. */
class SentencePositionRunnable(
    private val fragment: CollectionSentenceMainFragment,
    private val position: Ref.ObjectRef<Int?>
) : Runnable {
    override fun run() {
        val index = position.element ?: return
        val list = fragment.view?.findViewById<RecyclerView>(R.id.content_rv) ?: return
        val manager = list.layoutManager
        if (manager is LinearLayoutManager) {
            manager.scrollToPositionWithOffset(index, 0)
        } else {
            list.scrollToPosition(index)
        }
    }
}
