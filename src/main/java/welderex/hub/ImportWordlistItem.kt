package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.welderex.collection.ui.components.AddButton

/**
 * The label is fixed; onClick and enabled go to AddButton unchanged.
 */
@Composable
fun LazyGridItemScope.ImportWordlistItem(onClick: () -> Unit, enabled: Boolean) =
    AddButton("导入词表", onClick, enabled)
