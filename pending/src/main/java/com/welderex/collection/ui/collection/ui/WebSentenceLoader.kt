/*
 * Loads the grouped sentences for the fragment's item through the view model, but only when the
 * uwid list is non-empty. The request runs on the Default dispatcher. A non-empty result replaces
 * the fragment's sentence items and adds its group counts into the shared itemNum ref. The list
 * and total are then passed to the adapter, and an empty or null result leaves everything
 * unchanged.
 */
package com.welderex.collection.ui.collection.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebSentenceLoader(
    private val fragment: CollectionSentenceMainFragment,
    private val itemNum: Ref.IntRef,
    private val sortType: String
) {
    suspend fun load() {
        val sentenceList = Ref.ObjectRef<List<MultiItemEntity>?>()
        val uwidList = fragment.getViewModel().uwidList
        if (uwidList?.isNotEmpty() == true) {
            withContext(Dispatchers.Default) {
                sentenceList.element = fragment.getViewModel().requestSentenceData(
                    fragment.gtype.toString(),
                    fragment.itemId!!,
                    sortType,
                    fragment.getViewModel().uwidList,
                )
            }
            val data = sentenceList.element
            if (data?.isNotEmpty() == true) {
                // The counts add onto itemNum's existing value, so groups of 3 and 4 raise it by
                // 7. Any item that is not a title, or that has a null num, throws.
                fragment.sentenceItems = data
                // Total count is the sum of every group's count
                data.forEach { item ->
                    itemNum.element += (item as CollectionSubstanceSubitemTitle<*>).num!!.toInt()
                }
                fragment.applyListToAdapter(fragment.sentenceItems, itemNum.element)
            }
        }
    }
}
