/*
 * Removes the book from the stored collection, then sets loading to false.
 */
package cn.telleto.android.digitize.module.listen.vm

import welderex.hub.BookRecordStore

internal fun ListenBookshelfViewModel.removeBookToUserBody(bookId: String) {
    BookRecordStore.removeFromCollection(bookId)
    loading.value = false
}
