/*
 * Text-change handler that writes the new text into the view model, then enables commit only when
 * the input state is non-empty and processing is false.
 */
package com.welderex.collection.ui.navigation

import androidx.compose.runtime.State

import com.welderex.collection.vm.WordInputViewModel

class WordInputScreenTextChange(
    private val viewModel: WordInputViewModel,
    private val commitEnableCallback: (Boolean) -> Unit,
    private val inputText: State<String?>,
    private val processing: State<Boolean?>
) : (String) -> Unit {
    override fun invoke(newText: String) {
        viewModel.inputText.value = newText
        commitEnableCallback(!inputText.value.isNullOrEmpty() && processing.value == false)
    }
}
