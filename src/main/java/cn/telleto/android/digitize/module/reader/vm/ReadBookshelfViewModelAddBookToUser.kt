/*
 * Adds the book to the stored collection, then sets loading true to mirror it.
 */
package cn.telleto.android.digitize.module.reader.vm

import welderex.hub.BookRecordStore

internal fun ReadBookshelfViewModel.addBookToUserAction(bookId: String) {
    BookRecordStore.addToCollection(bookId)
    loading.value = true
}
