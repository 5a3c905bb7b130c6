/*
 * Forwards request progress as current and total to an optional callback, dropping isDone.
 */
package welderex.hub

import com.welderex.request.listener.WelderexRequestProgressListener

class ProgressListenerAdapter(private val onProgress: Function2<Long, Long, Unit>?) :
    WelderexRequestProgressListener {
    override fun onRequestProgress(current: Long, total: Long, isDone: Boolean) {
        onProgress?.invoke(current, total)
    }
}
