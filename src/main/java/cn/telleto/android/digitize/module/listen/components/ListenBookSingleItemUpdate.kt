package cn.telleto.android.digitize.module.listen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs a single book item when its scope is recomposed.
class ListenBookSingleItemUpdate(
    private val bookId: String,
    private val modifier: Modifier
): @Composable () -> Unit{
    /**
     * bookId and modifier are fixed at construction; showing another book needs a new instance.
     */
    @Composable
    override fun invoke() {
        ListenBookSingleItem(bookId, modifier)
    }
}
