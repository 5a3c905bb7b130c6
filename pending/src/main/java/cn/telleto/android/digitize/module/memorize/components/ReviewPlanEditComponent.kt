/*
 * Builds the dialog-like card for editing a word review plan: a pinned title, a scrolling column
 * with sections for review order, daily study time and learning mode, and a pinned row of action
 * buttons. All plan state is hoisted: each selection comes in as a parameter and each change
 * leaves through a callback, so the caller must recompose with the new value before any choice
 * looks selected. StudyPlanSettings feeds BackMethodSelector (OptionCard), StudyTimeSelector
 * (StudyTimeOptions, then StudyTimeCard) and LearningModeSelector (RadioButtonRow, plus
 * SwitchOptions and SwitchRow). The only local state is the scroll position and the learning-mode
 * snackbar flag.
 */
package cn.telleto.android.digitize.module.memorize.components

import OptionGroup
import OptionList
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.pojo.BackMethod
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.PracticeOptions
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi

import welderex.hub.BookConfig
import welderex.hub.ColorCheckTint
import welderex.hub.ColorDisabled
import welderex.hub.ColorLightGray2
import welderex.hub.ColorPrimary
import welderex.hub.isWideScreen
import welderex.hub.roundedCorners

import kotlinx.coroutines.launch

// 选项点击回调
private typealias OnOptionClicked = (BackMethod) -> Unit
/**
 * Fired by LearningModeSelector only for a mode that is enabled; a tap on a disabled mode raises
 * the snackbar instead.
 */
private typealias OnLearningModeChanged=(LearningMode)->Unit
/**
 * Receives a whole new PracticeOptions built with copy, with one switch changed, so the caller
 * should replace its stored options rather than merge them.
 */
private typealias OnUpdateOptions=(PracticeOptions)->Unit


@Composable
fun StudyPlanSettings(
    bookId: String,
    departmentService: Int,
    remindNumber: Int = 0,
    showCustomWordCount: Boolean = false,
    showTwoBackDan: Boolean = false,
    showDifficultySelect: Boolean = false,
    customWordsValue: String = "",
    customHint: String = "",
    onCustomWordsValueChange: (String) -> Unit = {},
    backMethod: BackMethod,
    onBackMethodChanged: OnOptionClicked,
    studyTime: StudyTime,
    customStudyTime: Int?,
    onStudyTimeChanged: (StudyTime) -> Unit,
    learningMode: LearningMode,
    onLearningModeChanged: OnLearningModeChanged,
    options: PracticeOptions,
    onOptionsUpdated: OnUpdateOptions,
    onCustomChange: (String) -> Unit,
    isConfirmEnabled: Boolean,
    onDelete: () -> Unit,
    onConfirm: () -> Unit
){
    // Only the inner Column scrolls; the title and buttons are aligned inside the outer Box, so
    // they stay fixed while the plan content moves.
    val scrollState = rememberScrollState()
    // LocalInspectionMode is true in IDE previews; the first branch then enables practice mode
    // without reading WelderexAppEnvApi.gtypeId.
    val inEditMode = LocalInspectionMode.current
    // 是否允许选择做题模式
    val isCheckSws = if(inEditMode){
        true
    }else if (WelderexAppEnvApi.gtypeId == 8221) {
        // With gtypeId 8221, practice mode is allowed exactly when the custom word-count field is
        // hidden. Any other gtypeId falls to the last branch, which needs both the book in
        // BookConfig.studyTimeBookIds and gtypeId 8207. For example, gtypeId 8221 with
        // showCustomWordCount true gives false.
        !showCustomWordCount
    } else {
        bookId in BookConfig.studyTimeBookIds && WelderexAppEnvApi.gtypeId == 8207
    }

    // Title, content and buttons are layered in one Box. The content's top padding of 16 plus 24
    // dp clears the title aligned at the top.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .roundedCorners(12.dp)
            .background(Color.White)
    ) {
        // 标题
        Text(
            text = "请制订背单词计划",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .align(Alignment.TopCenter)
        )

        // 内容区域（可滚动）
        Column(
            modifier = Modifier
                .padding(16.dp)
                .padding(top = 24.dp, bottom = 52.dp) // 留出按钮空间
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top
        ) {
            // Arguments are positional. remindNumber > 0 becomes BackMethodSelector's
            // showDifficultySelect, which adds the "原书" card. showTwoBackDan becomes its
            // showCustomWordCount, which swaps the order cards for a text field.
            BackMethodSelector(backMethod, remindNumber > 0, showTwoBackDan, customWordsValue, customHint, onCustomWordsValueChange, onBackMethodChanged)
            // departmentService fills StudyTimeOptions' remindNumber, the limit used to filter the
            // preset study times.
            StudyTimeSelector(studyTime, departmentService, customStudyTime, onCustomChange, onStudyTimeChanged)
            // When showDifficultySelect is true, the whole learning-mode section is left out,
            // along with its snackbar and practice switches.
            if (!showDifficultySelect) {
                LearningModeSelector(learningMode, isCheckSws, onLearningModeChanged, options, onOptionsUpdated)
            }
        }

        // 底部按钮
        ActionButtons(
            modifier = Modifier.align(Alignment.BottomCenter),
            enabled = isConfirmEnabled,
            onPrimaryClick = onDelete,
            onSecondaryClick = onConfirm
        )
    }
}

@Composable
fun ActionButtons(
    modifier: Modifier,
    enabled: Boolean = false,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The row is capped at 600 dp. Each visible button has weight 1f, so the buttons split the
    // width evenly.
    Row(
        modifier = modifier
            .widthIn(max = 600.dp) // 控制按钮最大宽度
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // enabled only decides whether the primary button exists. When it is false, the secondary
        // button is alone and takes the full row width.
        if (enabled) {
            Button(
                onClick = onPrimaryClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF4504F))
            ) {
                Text(text = stringResource(R.string.play_plan), fontSize = 14.sp, color = Color.White)
            }
        }
        // The secondary button is always shown and always clickable, whatever enabled is.
        Button(
            onClick = onSecondaryClick,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF833C))
        ) {
            Text(text = stringResource(R.string.send_memos), fontSize = 14.sp, color = Color.White)
        }
    }
}



@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StudyTimeCard(
    mainText: String,
    detailText: String,
    itemSelected: Boolean,
    showCustomInput: Boolean,
    customWordCount: Int?,
    customHint: String = "2025-07-28",
    onCustomWordChange: (String) -> Unit = {},
    onCustomWordDone: (String) -> Unit = {},
    onClick: () -> Unit
) {
    // Selection flips the whole card: primary background, with white for every text inside it.
    val backgroundColor = if (itemSelected) ColorPrimary else ColorLightGray2

    // clickable comes after the outer 5 dp vertical padding, so the gap between cards does not
    // respond. The tap area matches the coloured rounded block.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .clickable(onClick = onClick)
            .background(backgroundColor, shape = RoundedCornerShape(12.dp))
            .padding(10.dp)
    ) {
        Column {
            Text(
                text = mainText,
                color = if (itemSelected) Color.White else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
            // The custom card replaces its detail line with an inline sentence: label, number
            // field, label, then hint. FlowRow lets these pieces wrap onto a second line on narrow
            // widths.
            if (showCustomInput) {
                FlowRow(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(
                        text = "每日学词约",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (itemSelected) Color.White else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                    // The field is fully controlled. Each recomposition rebuilds its value from
                    // customWordCount, with the cursor at the end of the number (120 gives
                    // TextRange(3)). Typed text goes raw to onCustomWordChange, so parsing is the
                    // caller's job; if the caller does not update customWordCount, the old number
                    // stays. IntrinsicSize.Min sizes the field to its content, and the bare
                    // decorationBox draws no border or placeholder.
                    BasicTextField(
                        value = TextFieldValue(customWordCount?.toString() ?: "", TextRange(customWordCount.toString().length)),
                        onValueChange = {
                            onCustomWordChange(it.text)
                        },
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .align(Alignment.CenterVertically),
                        textStyle = TextStyle(
                            color = if (itemSelected) Color.White else MaterialTheme.colorScheme.onSurface,
                            fontSize = 13.sp
                        ),
                        decorationBox = { innerTextField -> innerTextField() }
                    )
                    Text(
                        text = "词，预计完成时间：",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (itemSelected) Color.White else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                    // StudyTimeOptions passes no customHint, so the parameter's default text
                    // appears there.
                    Text(
                        text = customHint,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (itemSelected) Color.White else ColorPrimary,
                        textDecoration = TextDecoration.Underline,
                        maxLines = 1,
                        style = TextStyle()
                    )
                }
            } else {
                // Non-custom cards show the preset's subtitle only; they have no input field.
                Text(
                    text = detailText,
                    color = if (itemSelected) Color.White else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

        }
    }
}

/**
 * Adds the section heading. remindNumber passes through unchanged as the filter limit for the
 * presets.
 */
@Composable
fun StudyTimeSelector(
    timeFrame: StudyTime,
    remindNumber: Int,
    customStudyTime: Int?,
    onCustomChange: (String) -> Unit,
    onStudyTimeChanged: (StudyTime) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        SectionTitle("每天背多长时间?")
       StudyTimeOptions(timeFrame, remindNumber,customStudyTime,onCustomChange,onStudyTimeChanged)
    }
}


@Composable
fun StudyTimeOptions(
    timeFrame: StudyTime,
    remindNumber: Int,
    customStudyTime: Int?,
    onCustomChange: (String) -> Unit,
    onStudyTimeChanged: (StudyTime) -> Unit
) {
    // Keeps presets whose dailyWords is strictly below remindNumber, plus Custom in every case, in
    // enum declaration order. With remindNumber 50, a preset of 40 stays and one of exactly 50 is
    // dropped. If timeFrame is filtered out, no card shows as selected.
    val filteredOptions = StudyTime.values().filter { studyTime ->
        studyTime.dailyWords<remindNumber||studyTime==StudyTime.Custom
    }.toList()
    // Each card compares itself with timeFrame to show selection. Every card receives
    // customStudyTime, but only the Custom card turns its input on.
    OptionList(filteredOptions, { studyTime ->
        StudyTimeCard(
            mainText = stringResource(studyTime.titleResId),
            detailText = stringResource(studyTime.subtitleResId),
            itemSelected = timeFrame == studyTime,
            showCustomInput = studyTime == StudyTime.Custom,
            customWordCount = customStudyTime,
            onCustomWordChange = onCustomChange,
            onClick = { onStudyTimeChanged(studyTime) }
        )
    })
}

@Composable
fun BackMethodSelector(
    selectedOption: BackMethod,
    showDifficultySelect: Boolean = false,
    showCustomWordCount: Boolean = false,
    customWordsValue: String = "",
    customHint: String = "",
    onCustomChange: (String) -> Unit = {},
    onBackMethodChanged: OnOptionClicked,
) {
    Column(verticalArrangement = Arrangement.Top) {
        SectionTitle("怎么背?")
        // A true showCustomWordCount replaces every order card with one numeric OutlinedTextField.
        // KeyboardType.Number only chooses the soft keyboard and does not filter characters, so
        // values reaching onCustomChange may be non-numeric.
        if (showCustomWordCount) {
            OutlinedTextField(
                value = customWordsValue,
                onValueChange = { onCustomChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(customHint) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        } else if (isWideScreen()) {
            // Wide screens put the four slots in one row; the else branch lays the same cards out
            // as a two-by-two grid.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                OptionCard("随机", selectedOption == BackMethod.Random, { onBackMethodChanged(BackMethod.Random) }, modifier = Modifier.weight(1f))
                OptionCard("A > Z", selectedOption == BackMethod.AtoZ, { onBackMethodChanged(BackMethod.AtoZ) }, modifier = Modifier.weight(1f))
                OptionCard("Z > A", selectedOption == BackMethod.ZtoA, { onBackMethodChanged(BackMethod.ZtoA) }, modifier = Modifier.weight(1f))
                // The Book card appears only when showDifficultySelect is true. If selectedOption
                // is Book while the card is hidden, no card looks selected.
                if (showDifficultySelect) {
                    OptionCard("原书", selectedOption == BackMethod.Book, { onBackMethodChanged(BackMethod.Book) }, modifier = Modifier.weight(1f))
                } else {
                    // The empty weighted Box keeps the other three cards at a quarter width each
                    // when Book is hidden.
                    Box(Modifier.weight(1f))
                }
            }
        } else {
            // First grid row of the narrow layout: Random and A-to-Z, each half the width.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                OptionCard("随机", selectedOption == BackMethod.Random, { onBackMethodChanged(BackMethod.Random) }, modifier = Modifier.weight(1f))
                OptionCard("A > Z", selectedOption == BackMethod.AtoZ, { onBackMethodChanged(BackMethod.AtoZ) }, modifier = Modifier.weight(1f))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                OptionCard("Z > A", selectedOption == BackMethod.ZtoA, { onBackMethodChanged(BackMethod.ZtoA) }, modifier = Modifier.weight(1f))
                if (showDifficultySelect) {
                    OptionCard("原书", selectedOption == BackMethod.Book, { onBackMethodChanged(BackMethod.Book) }, modifier = Modifier.weight(1f))
                } else {
                    // The placeholder keeps Z-to-A at half width instead of stretching across the
                    // row.
                    Box(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun LearningModeSelector(
    learningMode: LearningMode,
    practiceEnabled: Boolean = true,
    onModeChanged: OnLearningModeChanged,
    practiceOptions: PracticeOptions,
    onUpdateOptions: OnUpdateOptions,
) {
    // The flag is remembered across recompositions. It is set by tapping a disabled mode and
    // cleared only by the snackbar's button; nothing hides it on a timer.
    var showMissingSelectionSnackbar by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    Box {
        Column {
            SectionTitle("学习模式")

            val modes = listOf(
                "经典单词卡片" to LearningMode.Classic,
                "做题模式" to LearningMode.Practice
            )

            // List order fixes the badge numbers, Classic as 1 and Practice as 2. Classic is
            // always enabled; Practice is enabled only when practiceEnabled is true.
            modes.forEachIndexed { index, (label, mode) ->
                val isEnabled = mode == LearningMode.Practice && practiceEnabled ||
                        mode == LearningMode.Classic

                RadioButtonRow(
                    label = label,
                    selected = learningMode == mode,
                    enabled = isEnabled,
                    index = index + 1
                ) {
                    // RadioButtonRow calls onClick even when disabled, so this check is what stops
                    // a disabled mode from being chosen.
                    if (isEnabled) {
                        onModeChanged(mode)
                    } else {
                        // The coroutine only sets the state flag; recomposition then shows the
                        // snackbar.
                        coroutineScope.launch {
                            showMissingSelectionSnackbar = true
                        }
                    }
                }

                // Dividers go only between rows, none after the last one.
                if (index < modes.lastIndex) {
                    Divider(
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                        thickness = 0.8.dp,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }

            // The switches depend on learningMode alone. If the caller already holds Practice
            // while practiceEnabled is false, they are still shown.
            if (learningMode == LearningMode.Practice) {
                SwitchOptions(practiceOptions, onUpdateOptions)
            }
        }

        // The snackbar overlays the bottom of this section's Box, not the bottom of the screen.
        if (showMissingSelectionSnackbar) {
            Snackbar(
                modifier = Modifier.align(Alignment.BottomCenter),
                action = {
                    TextButton(onClick = { showMissingSelectionSnackbar = false }) {
                        Text("知道了")
                    }
                }
            ) {
                Text("请先选择")
            }
        }
    }
}

@Composable
fun OptionCard(text: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding comes before clickable and background, so the spacing around each card stays inert
    // and uncoloured. The 9 dp inner padding sits inside the tappable coloured block.
    Box(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable(onClick = onClick)
            .background(
                if (isSelected) ColorPrimary else ColorLightGray2,
                RoundedCornerShape(12.dp)
            )
            .padding(9.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
            style = TextStyle(fontSize = 15.sp)
        )
    }
}

@Composable
fun SectionTitle(text: String) {
    // The icon is sized 30 dp, then given 8 dp of end padding inside that size, so the drawing
    // gets 22 by 30 dp and the 8 dp gap separates it from the text.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(bottom = 8.dp)) {
        Image(painter = painterResource(id = R.drawable.ic_memo_plan_title), contentDescription = "标题图标", modifier = Modifier.size(30.dp).padding(end = 8.dp))
        Text(text = text, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
fun SwitchOptions(practiceOptions: PracticeOptions, onUpdateOptions: OnUpdateOptions) {
    // Each row's callback copies the current practiceOptions with one field flipped. A toggle
    // therefore depends on the caller passing back the updated object before the next toggle is
    // built.
    OptionGroup(
        listOf<@Composable () -> Unit>(
            { SwitchRow("选项一", "", checked = practiceOptions.option1, onCheckedChange = { onUpdateOptions(practiceOptions.copy(option1 = it)) }) },
            { SwitchRow("选项二", "", checked = practiceOptions.option2, onCheckedChange = { onUpdateOptions(practiceOptions.copy(option2 = it)) }) },
            { SwitchRow("选项三", "", checked = practiceOptions.option3, onCheckedChange = { onUpdateOptions(practiceOptions.copy(option3 = it)) }) },
            { SwitchRow("选项四", "", checked = practiceOptions.option4, onCheckedChange = { onUpdateOptions(practiceOptions.copy(option4 = it)) }) }
        )
    )
}

@Composable
fun RadioButtonRow(
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
    index: Int,
    onClick: () -> Unit
){
    // The whole row is clickable whatever enabled is; the enabled flag changes colours only.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The 24 dp circular badge shows the 1-based position passed in as index.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = if (enabled) Color(0xFFE3F2FD) else ColorDisabled,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = index.toString(),
                style = MaterialTheme.typography.labelMedium,
                color = if (enabled) Color(0xFF1976D2) else Color.White
            )
        }

        Text(
            text = label,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .weight(1f),
            style = TextStyle(fontSize = 15.sp),
            color = if (selected) {
                ColorPrimary
            } else {
                // Selection takes precedence over disabled, so a selected but disabled row still
                // shows its label in the primary colour.
                if (!enabled) {
                    ColorDisabled
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
            }
        )

        // The icon swaps between a check and an empty circle and grows from 20 to 24 dp when
        // selected. The tint follows enabled, not selected.
        Image(
            painter = painterResource(
                id = if (selected) R.drawable.ic_check_circle_green else R.drawable.circle_border
            ),
            contentDescription = if (selected) "已选中" else "未选中",
            modifier = Modifier.size(if (selected) 24.dp else 20.dp),
            colorFilter = ColorFilter.tint(
                if (enabled) ColorCheckTint else ColorDisabled)
        )
    }
}

@Composable
fun SwitchRow(title: String, description: String, enabled: Boolean = true, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description Text is always laid out, including its 4 dp top padding, even when the
        // string is empty, as SwitchOptions passes.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp)
            )
            Text(
                text = description,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        // The switch is scaled to 0.75 as a drawing transform, so its layout size is unchanged.
        // The 12 dp offset pulls the shrunken switch visually toward the row's right edge.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .scale(0.75f)
                .offset(x = 12.dp),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = ColorPrimary,
                checkedBorderColor = ColorPrimary,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFE9E9EA),
                uncheckedBorderColor = Color(0xFFE9E9EA),
                disabledCheckedTrackColor = ColorPrimary,
                disabledCheckedBorderColor = ColorPrimary
            )
        )
    }
    // The divider is a sibling after the Row, so it lands in the caller's layout below every row,
    // including the last one.
    Divider(
        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
        thickness = 0.8.dp,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
