/*
 * Adds the book to the stored collection, then sets loading to true.
 */
package cn.telleto.android.digitize.module.listen.vm

import welderex.hub.BookRecordStore

internal fun ListenBookshelfViewModel.addBookToUserBody(bookId: String) {
    BookRecordStore.addToCollection(bookId)
    loading.value = true
}
