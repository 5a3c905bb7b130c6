package cn.telleto.android.digitize.module.listen.components

import androidx.compose.runtime.Composable
import welderex.hub.BookSelectData

// Re-runs the book select screen when its scope is recomposed.
class BookSelectScreenUpdate(
    private val vm: BookSelectData,
    private val clickCallback: (String) -> Unit
): @Composable () -> Unit {
    /**
     * vm and clickCallback are fixed at construction; passing different ones needs a new instance.
     */
    @Composable
    override fun invoke() {
        BookSelectScreen(vm, clickCallback)
    }
}
