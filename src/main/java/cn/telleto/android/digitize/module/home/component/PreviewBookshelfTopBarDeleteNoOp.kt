/*
 * Singleton that accepts a Boolean and ignores it, passed as onDeleteClick.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBookshelfTopBarDeleteNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // No-op for preview.
    }
}
