/*
 * Scans the list on the IO dispatcher for the first CollectionSubstanceSubitemOne whose sentence
 * uwid equals labelUwid, and stores that index in labelPosition.
 */
package com.welderex.collection.ui.collection.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Looks up the position of the item whose sentence uwid matches labelUwid.
private suspend fun refreshAdapter(info: List<MultiItemEntity>?, labelUwid: Ref.ObjectRef<String>) {
    val labelPosition = Ref.ObjectRef<Int>()
    // coroutineScope plus await keep the caller suspended until the scan finishes.
    coroutineScope {
        async(Dispatchers.IO) {
            if (info?.isNotEmpty() == true) {
                info.forEachIndexed { index, multiItemEntity ->
                    if (multiItemEntity is CollectionSubstanceSubitemOne<*>) {
                        // The match is case-sensitive, and a null sentence uwid matches only a
                        // null element.
                        if (multiItemEntity.sentenceData?.uwid.equals(labelUwid.element, false)) {
                            labelPosition.element = index
                            // Leaving the async block at the first hit keeps the earliest index;
                            // with a null or empty list, or no match, labelPosition stays null.
                            return@async
                        }
                    }
                }
            }
        }.await()
    }
}
