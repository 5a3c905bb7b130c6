/*
 * Scrolls the collection sentence list to the entry whose uwid matches the target. The linear
 * search runs on the IO dispatcher and is awaited. The scroll is then posted to the recycler view
 * so that it runs on the UI thread. Both steps share the result reference; it stays null when
 * nothing matches, and in that case the posted action returns without scrolling.
 */
package welderex.hub

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LocateSentenceAction(
    private val fragment: CollectionSentenceMainFragment,
    private val entries: List<MultiItemEntity>?,
    private val targetUwid: Ref.ObjectRef<String>
) {
    suspend fun run() {
        val result = Ref.ObjectRef<Int>()
        coroutineScope {
            async(Dispatchers.IO) {
                FindSentenceIndex(entries, targetUwid, result).run()
            }.await()
        }
        // The cast throws if the fragment's binding is of any other type.
        val binding = fragment.binding as CollectionLibSubstanceEditFragmentBinding
        binding.recyclerView.post {
            val index = result.element ?: return@post
            // The found sentence is brought to the top of the list.
            val manager = binding.recyclerView.layoutManager
            // An offset of 0 puts the item at the top edge; other layout managers only ensure that
            // the item becomes visible.
            if (manager is LinearLayoutManager) {
                manager.scrollToPositionWithOffset(index, 0)
            } else {
                binding.recyclerView.scrollToPosition(index)
            }
        }
    }

    private class FindSentenceIndex(
        private val entries: List<MultiItemEntity>?,
        private val targetUwid: Ref.ObjectRef<String>,
        private val result: Ref.ObjectRef<Int>
    ) {
        fun run() {
            var i = 0
            // The index counts every entry, not only sentence items. With entries [header,
            // sentence A, sentence B] and B's uwid as the target, the result is 2. The first match
            // wins.
            if (entries != null && entries.size > 0) {
                for (entry in entries) {
                    val index = i
                    i++
                    if (entry is CollectionSubstanceSubitemOne<*>) {
                        val record = entry.sentenceData
                        // A null record gives a null left side, which with Kotlin's nullable
                        // equals matches only a null target.
                        if (record?.uwid.equals(targetUwid.element)) {
                            result.element = index
                            return
                        }
                    }
                }
            }
        }
    }
}
