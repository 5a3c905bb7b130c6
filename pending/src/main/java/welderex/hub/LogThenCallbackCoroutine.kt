/*
 * Passes the view model's lastText to TextHelper.handleText when it is not null, then always
 * invokes the callback.
 */
package welderex.hub

class LogThenCallbackCoroutine(private val info: ReadMaterialViewModel, private val callback: () -> Unit) {
    fun run() {
        info.lastText?.let {
            TextHelper.handleText(it)
        }
        callback.invoke()
    }
}
