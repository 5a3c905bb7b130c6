/*
 * Singleton empty no-argument callback, passed as onSelectAllClick in previews.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBookshelfTopBarSelectAllNoOp : () -> Unit {
    override fun invoke() {
        // No-op for preview.
    }
}
