package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.tooling.preview.Preview
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

/**
 * Adds the uwid of each group's first word to addedList. Empty groups and null uwids are skipped,
 * and uwids already in the list are added again.
 */
fun addFirstWordUwids(
    wordGroups: Map<String, List<IInsideWord>>,
    addedList: SnapshotStateList<String>,
) {
    wordGroups.values
        .mapNotNull { it.firstOrNull() }
        .forEach { word -> word.uwid?.let { uwid -> addedList.add(uwid) } }
}

@Preview
@Composable
fun WordInputPhaseScreenPreview() {
    // Seeded with semicolon-separated sample words.
    var text by remember { mutableStateOf("example;test;hello world") }

    WordInputPhaseScreen(
        inputText = text,
        onTextChange = { text = it },
        onCommitClick = {},
        commmitEnabled = true,
        onPasteBoard = { text = "pasted;content;from;clipboard" }
    )
}
