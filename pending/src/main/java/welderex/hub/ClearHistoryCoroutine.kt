/*
 * Clears the voice history through the view model's DAO, then starts a reload on the IO dispatcher
 * with the current loading flag. invoke makes a fresh instance through create and runs
 * invokeSuspend once with Unit. The body never suspends and keeps no label state.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearHistoryCoroutine(
    private val viewModel: TtsViewModel,
    completion: Continuation<ClearHistoryCoroutine>?
) : AritySuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClearHistoryCoroutine(viewModel, completion as Continuation<ClearHistoryCoroutine>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ClearHistoryCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        ResultHelper.throwOnFailure(result)
        viewModel.voiceHistoryDao.value.clear()
        // A null loading value counts as false.
        val isLoading = viewModel.isLoading.value ?: false
        // The reload runs in viewModelScope, not in the scope passed to invoke, so this coroutine
        // returns without waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ReloadSuspendLambda(viewModel, isLoading, null))
        return Unit
    }

}
