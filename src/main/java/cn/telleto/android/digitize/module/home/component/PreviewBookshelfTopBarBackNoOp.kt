/*
 * Singleton empty no-argument callback, passed as onBackClick in previews.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBookshelfTopBarBackNoOp : () -> Unit {
    override fun invoke() {
        // No-op for preview.
    }
}
