/*
 * Captures every input a BookItem row needs and emits that composable from Content, passing each
 * value through unchanged.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import welderex.hub.BookItem

private class BookItemComposable(
    private val imageRes: Int,
    private val title: String,
    private val progress: Float,
    private val hasAuth: Boolean,
    private val membershipExpired: Boolean,
    private val lastReadChapter: String?,
    private val editMode: Boolean,
    private val onRenewClick: () -> Unit,
    private val onContinueClick: () -> Unit
) {

    @Composable
    fun Content() {
        // All nine arguments are passed by position. Reordering the constructor fields or the
        // parameters of BookItem would quietly swap values that share a type, such as the hasAuth
        // and membershipExpired Booleans or the renew and continue callbacks.
        BookItem(
            imageRes,
            title,
            progress,
            hasAuth,
            membershipExpired,
            lastReadChapter,
            editMode,
            onRenewClick,
            onContinueClick
        )
    }

}
