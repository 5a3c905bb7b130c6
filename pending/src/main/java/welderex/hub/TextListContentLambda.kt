/*
 * Renders TextItemList from the held state and lines, and passes an empty list when lines is null.
 */
package welderex.hub

import androidx.compose.runtime.Composable

class TextListContentLambda(
    private val state: AiTranslationCallback,
    private val lines: List<String>?
) {
    @Composable
    operator fun invoke() {
        val safeLines = lines ?: emptyList()
        TextItemList(safeLines, state)
    }
}
