/*
 * Invoked with a new familiarity level for one saved sentence. It writes the level to the
 * collection database under the sentence's uwid, updates the in-memory sentence and then refreshes
 * the fragment's whole sentence list.
 */
package welderex.hub

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment

/**
 * 熟悉度发生变更时，更新句子的熟悉度并刷新列表
 */
class FamiliarUpdateAction(
    val subitem: CollectionSubstanceSubitemOne<IInsideWord>,
    val fragment: CollectionSentenceMainFragment
) : Function1<Int?, Unit> {
    override fun invoke(familiar: Int?) {
        subitem.sentenceData?.uwid?.let {
            // Skipped when the sentence or its uwid is null.
            DBCollectionApi.updateWordFamiliar(it, familiar.toString())
        }
        subitem.sentenceData?.apply {
            // In memory, a null level is stored as 0.
            this.familiar = familiar ?: 0
        }
        // Redraws every row, and does nothing when the fragment has no adapter.
        fragment.sentenceAdapter?.notifyDataSetChanged()
    }
}
