/*
 * Builds the suggestion fragment's Compose content. It forwards the fragment, its view model, its
 * listeners and its dismiss and selection callbacks to SearchResultContent.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.runtime.Composable
import welderex.hub.SearchResultContent

/**
 * HybridSuggestionFragment compose 内容
 */
class HybridSuggestionComposable(
    private val fragment: HybridSuggestionFragment
) {

    @Composable
    operator fun invoke() {
        SearchResultContent(
            fragment,
            fragment.suggestionViewModel,
            fragment.wordSearchListener,
            fragment.itemHeightDp.value.toInt(),
            fragment.onRequestDismiss,
            fragment.onSuggestionSelected
        )
    }
}
