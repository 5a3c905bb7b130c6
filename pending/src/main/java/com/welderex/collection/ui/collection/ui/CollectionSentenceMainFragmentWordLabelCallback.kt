/*
 * Applies the result of a label toggle to one example-sentence item. It writes the label for the
 * sentence's fid through DBCollectionApi, stores the chosen uwid in the labelUwid ref that the
 * caller also holds, and then redraws the affected rows.
 */
package com.welderex.collection.ui.collection.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import kotlin.jvm.internal.Ref

internal class CollectionSentenceMainFragmentWordLabelCallback(
    private val labelUwid: Ref.ObjectRef<String>,
    private val multiItemEntity: MultiItemEntity,
    private val fragment: CollectionSentenceMainFragment,
    private val labelPosition: Int?,
    private val position: Int?
) : Function1<Boolean?, Unit> {

    companion object {

        private const val FAV_TYPE_EXAMPLE_SENTENCE = 5
    }

    override fun invoke(ok: Boolean?) {
        // True sets the label to the sentence's uwid, and an empty string when that uwid is null
        // or empty; false or null clears it with an empty string. multiItemEntity must be a
        // CollectionSubstanceSubitemOne, or the cast throws.
        labelUwid.element = if (ok == true) {
            val mt =
                (multiItemEntity as CollectionSubstanceSubitemOne<*>).sentenceData
            DBCollectionApi.updateWordLabel(
                FAV_TYPE_EXAMPLE_SENTENCE,
                (multiItemEntity).sentenceData?.fid.toString(),
                (mt?.uwid).takeIf { it.isNullOrEmpty().not() }.orEmpty()
            )
            (multiItemEntity).sentenceData?.uwid.orEmpty()
        } else {
            DBCollectionApi.updateWordLabel(
                FAV_TYPE_EXAMPLE_SENTENCE,
                (multiItemEntity as CollectionSubstanceSubitemOne<*>).sentenceData?.fid.toString(),
                ""
            )
            ""
        }
        fragment.adapter?.let {
            it.highlightUwid = labelUwid.element
            // Each non-null position is redrawn so that it picks up the new highlightUwid.
            if (null != labelPosition) {
                it.notifyItemChanged(labelPosition)
            }
            if (null != position) {
                it.notifyItemChanged(position)
            }
        }
    }
}
