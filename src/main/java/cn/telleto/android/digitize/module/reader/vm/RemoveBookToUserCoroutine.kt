/*
 * Removes the given book id from the collection store and posts false to authStatus, the field
 * that holds the book's collected state.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.repo.api.BookReaderApiConstants
import welderex.hub.BookRecordStore
import kotlinx.coroutines.CoroutineScope

internal class RemoveBookToUserCoroutine(
    val bookId: String,
    val viewModel: WenkuBookDetailViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        BookReaderApiConstants.defaultId
        BookRecordStore.removeFromCollection(bookId)
        viewModel.authStatus.postValue(false)
    }
}
