package cn.telleto.android.digitize.module.home.component

/**
 * Passed as onEditClick; edit does nothing in previews.
 */
object PreviewBookshelfTopBarEdit5 : () -> Unit {
    override fun invoke() {
        // No-op for preview.
    }
}
