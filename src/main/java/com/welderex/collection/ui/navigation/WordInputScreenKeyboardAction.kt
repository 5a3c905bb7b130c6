/*
 * Keyboard action for the input field. It hides the soft keyboard, then starts parsing and
 * validation through the view model when there is text and processing is false.
 */
package com.welderex.collection.ui.navigation

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.welderex.collection.vm.WordInputViewModel

import welderex.hub.StringRes
import welderex.hub.ToastHelper

import android.content.Context

class WordInputScreenKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: WordInputViewModel,
    private val context: Context,
    private val inputText: State<String?>,
    private val processing: State<Boolean?>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // A null processing state counts as busy, so it also falls through to the toast.
        if (!inputText.value.isNullOrEmpty() && processing.value == false) {
            viewModel.parseAndValidateInput()
        } else {
            ToastHelper.show(context, context.getString(StringRes.no_valid_words))
        }
    }
}
