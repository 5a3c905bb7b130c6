/*
 * Publishes the book's collected state and the user's authorization and login flags into the view
 * model's observable fields.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.repo.api.BookReaderApiConstants
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.BookRecordStore
import kotlinx.coroutines.CoroutineScope

internal class GetBookAddStatusCoroutine(
    val viewModel: WenkuBookDetailViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val authStatus = viewModel.authStatus
        BookReaderApiConstants.defaultId
        val introInfo = viewModel.introInfo
        // authStatus carries whether the book is collected; because it is posted, it may update
        // after the two direct assignments below.
        authStatus.postValue(BookRecordStore.isCollected((introInfo?.bookId).toString()))
        viewModel.addedState.value = viewModel.isAuthorized()
        viewModel.removedState.value = WelderexAppAccountApi.isLogin()
    }
}
