/*
 * Singleton empty no-argument callback, passed as onEditClick in previews.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBookshelfTopBarEditNoOp : () -> Unit {
    override fun invoke() {
        // No-op for preview.
    }
}
