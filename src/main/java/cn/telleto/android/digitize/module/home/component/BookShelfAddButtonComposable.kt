/*
 * Keeps the authorization flag and the add-book callback, and renders BookShelfAddButton with both
 * whenever Content is composed.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import welderex.hub.BookShelfAddButton

private class BookShelfAddButtonComposable(
    private val hasAuth: Boolean,
    private val onAddBookClick: () -> Unit
) {

    @Composable
    fun Content() {
        BookShelfAddButton(hasAuth, onAddBookClick)
    }

}
