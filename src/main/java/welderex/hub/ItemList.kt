package welderex.hub

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

// Stacks one row per item, each drawn by [itemContent], top to bottom.
@Composable
fun <T> ItemList(items: List<T>, itemContent: @Composable (T) -> Unit) {
    Column {
        items.forEach { itemContent(it) }
    }
}
