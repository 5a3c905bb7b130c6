/*
 * Finds the first index in info whose sentence uwid equals labelUwid and writes it to
 * labelPosition. On a null or empty list, or when nothing matches, labelPosition is left unset.
 */
package com.welderex.collection.ui.collection.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import kotlin.jvm.internal.Ref

internal class CollectionSentenceMainFragmentRefreshLabelTask(
    private val info: List<MultiItemEntity>?,
    private val labelUwid: Ref.ObjectRef<String>,
    private val labelPosition: Ref.ObjectRef<Int>
) {

    fun run() {
        if (null != info && info.size > 0) {
            for (i in info.indices) {
                if (info[i] is CollectionSubstanceSubitemOne<*>) {
                    val mt = (info[i] as CollectionSubstanceSubitemOne<*>).sentenceData
                    // The match is case-sensitive and indices count every entry. For example, with
                    // [header, "a", "b"] and label "b", the result is 2.
                    if ((mt?.uwid).equals(labelUwid.element, ignoreCase = false)) {
                        labelPosition.element = i
                        break
                    }
                }
            }
        }
    }
}
