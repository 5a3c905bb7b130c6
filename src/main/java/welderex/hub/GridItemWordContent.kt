/*
 * Lazy grid cell with an add button that passes its id to the click callback.
 */
package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.welderex.collection.ui.components.AddButton
import androidx.compose.runtime.remember

@Composable
fun LazyGridItemScope.AddToWordBookItem(onTextClick: (Int) -> Unit, id: Int, locked: Boolean) {
    // Keyed on callback and id, so recomposition reuses the same lambda.
    val onClick = remember(onTextClick, id) {
        {
            onTextClick(id)
        }
    }
    AddButton("添加单词本", onClick, locked)
}
