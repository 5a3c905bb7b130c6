/*
 * Singleton empty no-argument callback, passed as onSearchClick in previews.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBookshelfTopBarSearchNoOp : () -> Unit {
    override fun invoke() {
        // No-op for preview.
    }
}
