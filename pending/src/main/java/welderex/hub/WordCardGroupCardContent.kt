/*
 * Renders one word group inside a column: a title with the group's full word count, at most
 * mMaxOccurrenceCount word rows, and, for groups of more than one word, a centred expand/collapse
 * toggle. Selection and expansion state are not held here. The caller passes them in as
 * selectedWordIds, expandedGroupIds and selectedWordId, and gets changes back through
 * onWordSelected and onSubtitleClick, so it must update those values for the card to redraw. The
 * group is keyed by its title, with a null title used as the empty string.
 */
package welderex.hub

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
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.WordCardGroupCardContent(
    title: String?,
    groupWords: List<IInsideWord>,
    mMaxOccurrenceCount: Int,
    selectedWordIds: List<String>,
    wordState: WordActionCallbacks,
    onSubtitleClick: (String) -> Unit,
    selectedWordId: MutableState<String>,
    onWordSelected: (Boolean, String) -> Unit,
    coroutineScope: CoroutineScope,
    expandedGroupIds:List<String>,
) {

    // 渲染单个单词
    val currentGroupWords = groupWords.take(mMaxOccurrenceCount)
    Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
        , verticalArrangement = Arrangement.Top) {

        // 显示标题
        WordCardTitle(title ?: "", groupWords.size)

        // Only the first mMaxOccurrenceCount words get rows, while the title still counts all of
        // them. For example, 5 words with a limit of 2 show two rows under a count of 5. A limit
        // of zero shows no rows, and a negative limit makes take throw.
        currentGroupWords.forEach { word ->
            val selectedId = selectedWordId.value
            WordCardItem(
                groupItem = word,
                wordState = wordState,
                isSelected = selectedWordIds.contains(word.uwid),
                onClick = { isSelected ->
                    onWordSelected(isSelected, word.uwid)
                },
                isSelectedId = selectedId,
                onPlayAudioClick = {

                    PronounceAudioHandler(word, coroutineScope, selectedWordId)
                },
            )
        }
        // The toggle depends on the full group size, not on how many rows are shown, so a two-word
        // group with a limit of 1 still gets it.
        if (groupWords.size > 1) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp)
                    .clickable { onSubtitleClick(title ?: "") },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The group is expanded when its title is in expandedGroupIds. Collapsed shows 展开
                // with the arrow unrotated, and expanded shows 收起 with the arrow turned 180
                // degrees.
                val isExpanded = expandedGroupIds.contains(title ?: "")
                Text(
                    text = if (isExpanded) "收起" else "展开",
                    color = Color(0xFFB1B1B1),
                    fontSize = 13.sp
                )
                Icon(
                    imageVector = Icons.Rounded.ArrowDropDown,
                    contentDescription = if (expandedGroupIds.contains(title ?: "")) "收起" else "展开",
                    tint = Color(0xFFB1B1B1),
                    modifier = Modifier.rotate(if (isExpanded) 180f else 0f)
                )
            }
        }

    }
}
