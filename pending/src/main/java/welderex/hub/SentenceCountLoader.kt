/*
 * Fetches sentence items only when the view model already has an item list. It then stores them on
 * the fragment, sums their counts into stats and applies both to the fragment, in that order.
 */
package welderex.hub

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the sentence items of a collection on [Dispatchers.Default], adds their
 * counts to [stats] and passes the items and the total to the fragment.
 */
object SentenceCountLoader {

    suspend fun load(
        fragment: CollectionSentenceMainFragment,
        sortColumn: String,
        stats: CollectionIdHolder
    ) {
        var sentences: List<MultiItemEntity>? = null
        // When the item list is null or empty, no request is made. Sentences stays null, so
        // nothing below runs.
        if (!fragment.viewModel.itemList.orEmpty().isNullOrEmpty()) {
            withContext(Dispatchers.Default) {
                // Throws if fragment.itemId is null. The request runs on Dispatchers.Default, and
                // withContext returns to the caller's dispatcher.
                sentences = CollectionRequestApi.requestSentenceDataWithInfo(
                    fragment.viewModel.itemList,
                    5,
                    fragment.itemId!!,
                    sortColumn,
                    fragment.gType.toString(),
                    fragment.viewModel
                )
            }
        }
        if (!sentences.isNullOrEmpty()) {
            fragment.itemEntities = sentences
            // Each item must be a CollectionSubstanceSubitemTitle with a non-null num. Counts add
            // to the existing stats.value, e.g. nums 5 and 3 on a stats of 2 give 10.
            sentences!!.forEach { it as CollectionSubstanceSubitemTitle<*>; stats.value += it.num!!.toInt() }
            CollectionSentenceMainFragment.applyData(fragment, fragment.itemEntities, stats.value)
        }
    }
}
