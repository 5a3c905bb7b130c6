/*
 * Updates collectUwids from the collection database for the given uwids.
 */
package cn.telleto.android.digitize.module.home.vm

import welderex.hub.CollectionDao

suspend fun DailyModuleViewModel.refreshUwidCollect(
    uwidList: List<String>
){
    // A single uwid is merged into the existing list without duplicates. Any other size, including
    // empty, replaces the whole list with the collected subset and drops entries not in the input.
    if (uwidList.size == 1) {
        val currentUwid = uwidList.firstOrNull() ?: return
        val isCollected = CollectionDao.isWordCollected(currentUwid)
        val currentList = collectUwids.value.toMutableList()
        if (isCollected) {
            if (currentUwid !in currentList) currentList.add(currentUwid)
        } else {
            currentList.remove(currentUwid)
        }
        collectUwids.value = currentList
    } else {
        val collectedUwids = uwidList.filter { uwid ->
            CollectionDao.isWordCollected(uwid)
        }
        collectUwids.value = collectedUwids
    }
}
