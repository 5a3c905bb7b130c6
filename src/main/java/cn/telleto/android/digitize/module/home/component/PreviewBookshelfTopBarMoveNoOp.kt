/*
 * Singleton empty no-argument callback, passed as onMoveClick in previews.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBookshelfTopBarMoveNoOp : () -> Unit {
    override fun invoke() {
        // No-op for preview.
    }
}
