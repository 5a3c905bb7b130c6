/*
 * Wraps the arguments that SearchResultContent needs in an object whose invoke renders it. The
 * whole result screen can then be handed around and called later as a plain composable. Each
 * composition passes the stored fields through unchanged.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import welderex.hub.ScrollHelper

class SearchResultContentCaller(
    private val fragment: Fragment,
    private val viewModel: WordSearchViewModel,
    private val onKeyboardVisibleListener: ScrollHelper?,
    private val wordPageMode: Int,
    private val onPopCallback: (() -> Unit)?,
    private val onWordPageCallback: (AppWordListType?, AppWordListType) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SearchResultContent(
            fragment = fragment,
            viewModel = viewModel,
            onKeyboardVisibleListener = onKeyboardVisibleListener,
            wordPageMode = wordPageMode,
            onPopCallback = onPopCallback,
            onWordPageCallback = onWordPageCallback,
        )
    }
}
