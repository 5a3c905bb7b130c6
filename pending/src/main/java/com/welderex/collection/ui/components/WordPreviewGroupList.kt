/*
 * Builds the grouped word preview inside a lazy list, adding one item per group keyed
 * "group-<groupKey>". Every group card shares two snapshot lists: addedList holds the selected
 * uwids and expandedGroups holds the keys of expanded groups. The card callbacks add and remove
 * entries in those lists.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.vm.WordInputViewModel

private class WordPreviewGroupList(
    private val wordGroups: Map<String, List<IInsideWord>>,
    private val expandedGroups: SnapshotStateList<String>,
    private val addedList: SnapshotStateList<String>,
    private val viewModel: WordInputViewModel?,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        wordGroups.forEach { (groupKey, words) ->
            lazyListScope.item(key = "group-$groupKey") {
                // When viewModel is null, evaluating this argument runs return@item, so that
                // group's item emits nothing.
                wordCardGroupCard(
                    groupKey = groupKey,
                    words = words,
                    expandedGroups = expandedGroups,
                    addedList = addedList,
                    onAddonAction = { isAdd, uwid ->
                        if (isAdd) {
                            // A null uwid is ignored, so addedList only ever receives non-null
                            // ids.
                            uwid?.let(addedList::add)
                        } else {
                            uwid?.let(addedList::remove)
                        }
                    },
                    viewModel = viewModel ?: return@item,
                    onExpandedChange = { key ->
                        if (key in expandedGroups) {
                            // A second tap on the same key removes it, so expansion toggles.
                            expandedGroups.remove(key)
                        } else {
                            expandedGroups.add(key)
                        }
                    }
                )
            }
        }
    }
}
