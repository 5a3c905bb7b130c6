/*
 * Adds the current intro's book to the collection store, then has the view model reload its add
 * status.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.repo.api.BookReaderApiConstants
import welderex.hub.BookRecordStore
import kotlinx.coroutines.CoroutineScope

internal class AddBookToShelfCoroutine(
    val viewModel: WenkuBookDetailViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        BookReaderApiConstants.defaultId
        val introInfo = viewModel.introInfo
        // With no intro info loaded, the key passed is the string "null".
        BookRecordStore.addToCollection((introInfo?.bookId).toString())
        viewModel.loadAddStatus()
    }
}
