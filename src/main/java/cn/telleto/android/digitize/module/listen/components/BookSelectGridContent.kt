/*
 * Fills a LazyGridScope with one item per id in BookSelectData.ids, each drawn as a full-width
 * ListenBookSingleItem whose tap hands that id to clickCallback.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import welderex.hub.BookSelectData

class BookSelectGridContent(
    private val clickCallback: (String) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(BookSelectData.ids.size) {
            // Read once per index so each click lambda reports its own item's id; clickable comes
            // before padding, so the 12dp padding is tappable too.
            val bookId = BookSelectData.ids[it]
            ListenBookSingleItem(
                iconKey = BookSelectData.ids[it],
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            clickCallback.invoke(bookId)
                        }
                    )
                    .padding(vertical = 12.dp)
            )
        }
    }
}
