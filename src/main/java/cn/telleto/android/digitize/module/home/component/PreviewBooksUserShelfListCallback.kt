/*
 * Matches the (String, String, String?) book-click signature and discards all three values.
 */
package cn.telleto.android.digitize.module.home.component

object PreviewBooksUserShelfListCallback : (String, String, String?) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String?,
    ) {
        // No-op for preview.
    }
}
