package welderex.hub

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

// Stacks the given rows top to bottom, in order.
@Composable
fun ItemGroup(items: List<@Composable () -> Unit>) {
    Column {
        items.forEach { it() }
    }
}
