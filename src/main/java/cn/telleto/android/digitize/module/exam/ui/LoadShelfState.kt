/*
 * A suspending helper that, in READING mode, asks BookRecordStore whether each item is collected
 * and stores the answer in shelfState under the item id. The store reads run on Dispatchers.IO,
 * and GradeRecommendList later reads the resulting map.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import cn.telleto.android.digitize.module.exam.pojo.GradeRecommendMode
import welderex.hub.BookRecordStore
import welderex.hub.GradeRecommendItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 阅读模式下在 IO 线程读取每本教材是否已在书架中
 */
suspend fun loadShelfState(
    mode: GradeRecommendMode,
    items: List<GradeRecommendItem>,
    shelfState: SnapshotStateMap<String, Boolean>,
) {
    // COURSE and every other mode return at once and leave the map untouched.
    if (mode != GradeRecommendMode.READING) return
    withContext(Dispatchers.IO) {
        for (item in items) {
            val collected = BookRecordStore.isCollected(item.id)
            // Each result is written as soon as it is read; for duplicate ids the value read last
            // wins.
            shelfState[item.id] = collected
        }
    }
}
