/*
 * Finds where a word sits in a list of collection items on an IO thread, then posts
 * TouchSetupCoroutine to the recycler view. The index travels through the shared Ref holder:
 * findWordIndex writes it, run waits for that write, then passes the same holder on.
 */
package welderex.hub

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

class ScrollToWordCoroutine(
    private val fragment: CollectionWordMainFragment,
    private val items: List<MultiItemEntity>,
    private val keyword: String,
    private val indexHolder: Ref.ObjectRef<Int?>
) {

    object FindWordIndexCoroutine {

        // stores the index of the first sub item whose uwid matches the keyword
        fun findWordIndex(list: List<MultiItemEntity>?, keyword: String, indexHolder: Ref.ObjectRef<Int?>) {
            if (!list.isNullOrEmpty()) {
                // The first CollectionSubstanceSubitemOne whose subData.uwid equals keyword wins,
                // and the loop returns at once. With no match or an empty list, the holder keeps
                // its earlier value.
                list.forEachIndexed { index, address ->
                    if (address is CollectionSubstanceSubitemOne && address.subData?.uwid.equals(keyword)) {
                        indexHolder.element = index
                        return
                    }
                }
            }
        }
    }
    
    suspend fun run() {
        coroutineScope {
            val deferred = async(Dispatchers.IO) {
                FindWordIndexCoroutine.findWordIndex(items, keyword, indexHolder)
            }
            deferred.await()
        }
        // binding must be non-null and of this type, or the !! or the cast throws.
        val binding = fragment.binding!! as CollectionLibSubstanceEditFragmentBinding
        binding.recyclerView.post(TouchSetupCoroutine(1, fragment, indexHolder))
    }
}
