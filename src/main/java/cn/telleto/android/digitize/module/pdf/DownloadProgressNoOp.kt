/*
 * A progress callback that ignores its values, shared as a single instance.
 */
package cn.telleto.android.digitize.module.pdf

class DownloadProgressNoOp : (Long, Long) -> Unit {
    companion object {
        val progressCallback = DownloadProgressNoOp()
    }

    override fun invoke(current: Long, total: Long) = Unit
}
