/*
 * Stores a chosen familiarity level for a sentence. The level is written to the database when the
 * uwid is non-null, always set on the in-memory item, and then the whole sentence list is redrawn.
 */
package com.welderex.collection.ui.collection.ui

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne

internal class CollectionSentenceMainFragmentWordFamiliarCallback(
    private val temp: CollectionSubstanceSubitemOne<IInsideWord>,
    private val fragment: CollectionSentenceMainFragment
) : Function1<Int?, Unit> {

    override fun invoke(e: Int?) {
        if ((null != temp.sentenceData?.uwid)) {
            DBCollectionApi.updateWordFamiliar(
                temp.sentenceData?.uwid!!,
                e.toString()
            )
        }
        // A null level is kept as 0 locally.
        temp.sentenceData?.familiar = e ?: 0
        fragment.sentenceAdapter?.notifyDataSetChanged()
    }
}
