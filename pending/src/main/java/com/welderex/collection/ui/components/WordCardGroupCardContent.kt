/*
 * Renders one word group as a card body: a header with the group name and word count, the first
 * groupShowCount words as rows, and an expand/collapse toggle when the group holds more than one
 * word. The parent owns the expansion state. It passes expandedGroups and groupShowCount in, and
 * toggleGroup reports taps keyed by the group name, with a null name mapped to an empty string.
 * audioPlaying carries playback state: a row's play request writes the pronunciation key before
 * playback starts, and the playSound completion callback clears it to an empty string. Added state
 * is looked up by uwid in addedList and sent back to the parent together with the word.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

import com.welderex.collection.vm.WordInputViewModel

import welderex.hub.CollectionCallbacks
import welderex.hub.Strings

import kotlinx.coroutines.CoroutineScope

/**
 * Card content of a word group: the group header, the first [groupShowCount] words
 * and, for groups with more than one word, an expand/collapse toggle.
 */
@Composable
internal fun ColumnScope.WordCardGroupCardContent(
    groupName: String?,
    wordsList: List<IInsideWord>,
    groupShowCount: Int,
    addedList: List<String>,
    viewModel: WordInputViewModel,
    toggleGroup: (String) -> Unit,
    audioPlaying: MutableState<String>,
    onAddedClick: (IInsideWord, Boolean) -> Unit,
    context: CoroutineScope,
    expandedGroups: List<String>
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 6.dp)
    ) {
        // The header gets the size of the whole list, not the shown count, so a group of 5 words
        // collapsed to 1 row still reports 5.
        groupHeader(
            groupName = groupName
                .orEmpty()
            ,
            singleGroupCount = wordsList.size
        )
        // take clamps to the list size, so a groupShowCount of 10 on 3 words shows all 3 and 0
        // shows none; a negative count makes take throw IllegalArgumentException.
        wordsList.take(groupShowCount).forEach { word ->
            singleInputWordCard(
                word, viewModel,
                isAdded = addedList.contains(word.uwid),
                onAddedClick = { isAdded -> onAddedClick(word, isAdded) },
                audioPlaying.value,
                onPlayWordAudio = { lang, audioImageView ->
                    val firstAudio = word.pron
                        ?.firstOrNull()
                    if (firstAudio != null) {
                        // Remember which pronunciation is playing before starting playback
                        audioPlaying.value = Strings.audioKey(
                            firstAudio.name,
                            firstAudio.lang, word.uwid
                        ).orEmpty()
                        // Only the first pronunciation entry of the word is played. Playback goes
                        // through the globally registered callback's view model, and nothing
                        // happens here when no callback is set.
                        CollectionCallbacks.callback?.let {
                            // Only the completion callback resets audioPlaying to an empty string,
                            // because onError is passed as null.
                            it.viewModel.playSound(
                                context,
                                audioImageView,
                                word.uwid,
                                firstAudio.name,
                                firstAudio.lang,
                                false,
                                from = 104,
                                callback = { audioPlaying.value = "" },
                                onError = null
                            )
                        }
                    }
                }
            )
        }
        // A single-word group already shows its only word, so the toggle is shown only from two
        // words up.
        if (wordsList.size > 1) {
            // The whole row is the tap target. Unnamed groups all toggle under the same
            // empty-string key.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 6.dp)
                    .clickable { toggleGroup(groupName.orEmpty()) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label, the icon description and the rotation all test membership in
                // expandedGroups with the same key that toggleGroup receives, so they change
                // together.
                Text(
                    text = if (expandedGroups.contains(groupName.orEmpty())) "收起" else "展开",
                    fontSize = 13.sp,
                    color = Color(0xFFB1B1B1)
                )
                // The drop-down arrow is turned 180 degrees while the group is expanded and stays
                // at 0 while it is collapsed.
                Icon(
                    imageVector = Icons.Rounded.ArrowDropDown,
                    contentDescription = if (expandedGroups.contains(groupName.orEmpty())) "收起" else "展开",
                    modifier = Modifier
                        .rotate(
                            if (expandedGroups.contains(groupName.orEmpty())) 180f else 0f,
                        ),
                    tint = Color(0xFFB1B1B1)
                )
            }
        }
    }
}
