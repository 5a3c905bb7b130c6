/*
 * Paste action that replaces the view model's input with the clipboard text, then reports whether
 * commit should be enabled.
 */
package com.welderex.collection.ui.navigation

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.State

import com.welderex.collection.vm.WordInputViewModel

class WordInputScreenPasteAction(
    private val viewModel: WordInputViewModel,
    private val context: Context,
    private val commitEnableCallback: (Boolean) -> Unit,
    private val inputText: State<String?>,
    private val processing: State<Boolean?>
) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // No clip, an empty clip or an item without text all give an empty string, which disables
        // commit.
        val pastedText = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString().orEmpty()
        viewModel.inputText.value = pastedText
        commitEnableCallback(!inputText.value.isNullOrEmpty() && processing.value == false)
    }
}
