/*
 * Holds the processing flag, the valid words, the grouped words and the view model. When invoked,
 * it renders the word preview phase screen, passing all four along unchanged.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.vm.WordInputViewModel

private class WordPreviewPhaseScreenContent(
    private val processing: Boolean?,
    private val validWords: List<IInsideWord>,
    private val wordGroups: Map<String, List<IInsideWord>>,
    private val viewModel: WordInputViewModel,
) {
    @Composable
    operator fun invoke() = WordPreviewPhaseScreen(processing, validWords, wordGroups, viewModel)
}
