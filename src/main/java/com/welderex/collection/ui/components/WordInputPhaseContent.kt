/*
 * Shows the editable word-list field. The parent holds the text, and every edit comes back through
 * onTextChange, while a null inputText is shown as empty. While the field is empty, the
 * placeholder shows the instruction text with a highlighted span that calls onPasteBoard, so
 * reading the clipboard is left to the parent.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import welderex.hub.HubUtils

/**
 * Card content of the word input phase: a text field for the word list with a
 * placeholder that offers pasting from the clipboard.
 */
@Composable
fun ColumnScope.WordInputPhaseContent(
    inputText: String?,
    onTextChange: (String) -> Unit,
    onPasteBoard: () -> Unit,
) {
    // The two padding calls add 12dp horizontally and then 12dp vertically, which gives 12dp on
    // every side. HubUtils.clipRounded wraps that chain before the white background is added.
    // fillMaxSize together with maxLines of Int.MAX_VALUE lets the field take all the space the
    // column gives and hold any number of lines. The Done IME action is declared but has no
    // handler attached here.
    OutlinedTextField(
        value = inputText.orEmpty(),
        onValueChange = onTextChange,
        modifier = HubUtils.clipRounded(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .padding(horizontal = 0.dp, vertical = 12.dp),
            12f
        )
            .background(Color.White)
        ,
        textStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 26.sp
        ),
        placeholder = {
            ClickableHighlightText(
                fullText = "请将单词列表粘贴到输入框内或手动输入单词（每个单词用分号隔开）",
                highlightedText = "粘贴",
                highlightColor = Color(0xFFE8F2FF),
                highlightTextColor = Color(0xFF1F7FFF),
                2,
                onClick = onPasteBoard,
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        maxLines = Int.MAX_VALUE,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color(0xFF207CF5),
            unfocusedBorderColor = Color(0xFFEEEEEE)
        )
    )
}
