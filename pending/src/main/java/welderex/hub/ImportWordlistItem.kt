package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * The label is fixed; onClick and enabled go to addButton unchanged.
 */
@Composable
fun LazyGridItemScope.ImportWordlistItem(onClick: () -> Unit, enabled: Boolean) =
    addButton("导入词表", onClick, enabled)
