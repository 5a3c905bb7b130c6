/*
 * Wraps a single call to RequestExecutor.execute as a suspend block for a coroutine scope, reading
 * b from params, loader and request when it runs and returning whatever execute returns.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope

class LoadOrdersCoroutine(
    val executor: RequestExecutor,
    val params: rv3<LoadParams>,
    val loader: rv3<ResourceLoader>,
    val disposableHandle: GifRequest,
    val scope: Any?,
    val request: rv3<LoadRequest>,
    val requestDelegate: LoadCallback
) : suspend CoroutineScope.() -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // params.b is cast to SourceLoadParams, so any other type fails with ClassCastException
        // when the block runs.
        return executor.execute(
            params.b as SourceLoadParams,
            loader.b,
            disposableHandle,
            scope,
            request.b,
            requestDelegate
        )
    }
}
