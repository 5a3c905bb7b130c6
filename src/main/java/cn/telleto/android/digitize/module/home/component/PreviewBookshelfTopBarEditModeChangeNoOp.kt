/*
 * Singleton that accepts an Int and ignores it, passed as onEditModeChange.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBookshelfTopBarEditModeChangeNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // No-op for preview.
    }
}
