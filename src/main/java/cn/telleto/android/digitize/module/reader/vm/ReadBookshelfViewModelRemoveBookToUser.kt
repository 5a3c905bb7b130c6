package cn.telleto.android.digitize.module.reader.vm

import welderex.hub.BookRecordStore

internal fun ReadBookshelfViewModel.removeBookToUserAction(bookId: String) {
    BookRecordStore.removeFromCollection(bookId)
    // false records that the book is no longer collected, matching checkBookStatusAction.
    loading.value = false
}
