/*
 * Copies the stored collected flag for the book into loading.
 */
package cn.telleto.android.digitize.module.reader.vm

import welderex.hub.BookRecordStore

internal fun ReadBookshelfViewModel.checkBookStatusAction(bookId: String) {
    loading.value = BookRecordStore.isCollected(bookId)
}
