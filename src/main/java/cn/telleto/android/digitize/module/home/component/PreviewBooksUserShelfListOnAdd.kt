/*
 * Singleton no-argument function with an empty body, passed as onAddClick.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBooksUserShelfListOnAdd : () -> Unit {
    override fun invoke() {
        // No-op for preview.
    }
}
