/*
 * Scrolls the fragment's list to the labelled sentence. The position search runs on Dispatchers.IO
 * and is awaited, and only then is the scroll posted to contentRv.
 */
package com.welderex.collection.ui.collection.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CollectionSentenceMainFragmentRefreshAdapter(
    private val fragment: CollectionSentenceMainFragment,
    private val info: List<MultiItemEntity>?,
    private val labelUwid: Ref.ObjectRef<String>
) {

    suspend fun refresh(scope: CoroutineScope) {
        val labelPosition: Ref.ObjectRef<Int> = Ref.ObjectRef()
        scope.async(Dispatchers.IO) {
            CollectionSentenceMainFragmentRefreshLabelTask(
                info,
                labelUwid,
                labelPosition
            ).run()
        }.await()
        // Posting queues the scroll on the view's main-thread queue behind work already there.
        // binding must be non-null when this line runs.
        fragment.binding!!.contentRv.post {
            scrollToLabel(
                fragment,
                labelPosition
            )
        }
    }

    companion object {

        fun scrollToLabel(
            fragment: CollectionSentenceMainFragment,
            labelPosition: Ref.ObjectRef<Int>
        ) {
            val layoutManager = fragment.layoutManager
            // If no item matched, the ref stays null and the list does not move; otherwise the
            // item is placed at offset 0.
            if ((null != labelPosition.element)) {
                layoutManager.scrollToPositionWithOffset(labelPosition.element!!, 0)
            }
        }
    }
}
