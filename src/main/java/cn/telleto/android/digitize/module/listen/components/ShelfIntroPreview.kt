/*
 * Shows BookCoverWithButton with fixed sample text and an add callback that ignores every change.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.runtime.Composable

@Composable
fun ShelfIntroPreview() {
    BookCoverWithButton(
        title = "Peter Pan",
        author = "[法] 大仲马著;周克希 译",
        publisher = "外语教学与研究出版社",
        addChanged = {}
    )
}
