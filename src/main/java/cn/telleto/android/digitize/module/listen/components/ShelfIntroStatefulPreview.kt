package cn.telleto.android.digitize.module.listen.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun ShelfIntroStatefulPreview() {
    // Starts as added; addChanged stores whatever Boolean the button reports, so the cover redraws
    // with that state.
    var isAdded by remember { mutableStateOf(true) }
    BookCoverWithButton(
        title = "Peter Pan",
        author = "[法] 大仲马著;周克希 译",
        publisher = "外语教学与研究出版社",
        isAddedToBookshelf = isAdded, addChanged = { isAdded = it }
    )
}
