/*
 * Clears stored history for the current book when one is set, then always calls callback.
 */
package cn.telleto.android.digitize.module.reader.vm

import welderex.hub.ReadHistoryStore

suspend fun ReadTrainingViewModel.clearReadingHistories(callback: () -> Unit) {
    currentBookId?.apply(ReadHistoryStore::clear)
    callback()
}
