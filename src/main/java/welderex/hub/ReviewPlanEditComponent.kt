/*
 * Builds a Compose form for setting up a word study or review plan: the order words come in, how
 * much time to spend each day, and the learning mode with its practice switches. StudyPlanSettings
 * is the entry point. It keeps no plan state of its own. It passes the current values down to the
 * selector composables and sends their change callbacks straight back to the caller, so a new
 * selection only shows once the caller stores it and recomposes. The only local state is the
 * snackbar flag in LearningModeSelector. The sections scroll inside a Box, and the action buttons
 * are drawn over its bottom edge.
 */
package welderex.hub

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
import androidx.compose.material.TextButton
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi

import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lays out the whole plan form. Nullable text and callback parameters fall back to an empty string
 * or a no-op lambda before they reach the child selectors, so those selectors never receive null.
 */
@Composable
fun StudyPlanSettings(
    bookId: String,
    totalDays: Int,
    dayCount: Int = 0,
    isEdit: Boolean = false,
    showCustomInput: Boolean = false,
    isHiddenHanZi: Boolean = false,
    dayCountText: String? = "",
    studyTimeHint: String? = "",
    onBackMethodChange: ((String) -> Unit)? = {},
    backMethod: BackMethod,
    onBackMethodChanged: (BackMethod) -> Unit,
    studyTime: StudyTimeOption,
    otherStudyCount: Int?,
    onStudyTimeChanged: (StudyTimeOption) -> Unit,
    learningMode: LearningMode,
    onLearningModeChanged: (LearningMode) -> Unit,
    options: PracticeOptions,
    onOptionsUpdated: (PracticeOptions) -> Unit,
    onCustomChange: (Int?) -> Unit,
    isReviewPlan: Boolean,
    onDelete: () -> Unit,
    onConfirm: () -> Unit
) {
    // The scroll state is remembered so the scroll position survives recomposition while the form
    // is edited.
    val scrollState = rememberScrollState()
    // 是否允许选择做题模式，预览时始终允许
    var showLearningModeHint = true
    // Under inspection mode the environment lookup is skipped and the flag stays true, so both
    // learning modes show as enabled in previews.
    if (!LocalInspectionMode.current) {
        // With this environment id, the practice mode is allowed only when creating a plan: isEdit
        // true gives false.
        showLearningModeHint = if (WelderexAppEnvApi.gtypeId == 8221) {
            !isEdit
        } else {
            // In any other environment, practice mode is allowed only when the book id is in
            // ReviewSettings.listCodes and the environment id also matches. Both conditions must
            // hold.
            bookId in ReviewSettings.listCodes && WelderexAppEnvApi.gtypeId == 8207
        }
    }

    // Box is used instead of Column so that ActionButtons can be aligned to the bottom and overlap
    // the scrolling content, which reserves space for it with its bottom padding.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
    ) {
        Text(
            text = "请制订背单词计划",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .align(Alignment.TopCenter),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )

        // The top padding of 24dp keeps the first section below the centred title. The title is a
        // separate child of the Box, not part of the scroll.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .padding(top = 24.dp, bottom = 52.dp)  // 为底部按钮留出空间
                .verticalScroll(scrollState)
        ) {
            // The original-book order is offered only when dayCount is positive. For example,
            // dayCount 0 hides that card and leaves an empty slot.
            BackMethodSelector(
                backMethod = backMethod,
                showOriginalBook = dayCount > 0,
                isCustomBackMethod = showCustomInput,
                customDayCount = dayCountText ?: "",
                hintText = studyTimeHint ?: "",
                onCustomDayChanged = onBackMethodChange ?: {},
                onMethodSelected = onBackMethodChanged
            )

            // otherStudyCount is the custom daily word count. Null means the user has not entered
            // one yet.
            StudyTimeSelector(
                studyTimeOption = studyTime,
                totalDays = totalDays,
                hintText = otherStudyCount,
                onHintChanged = onCustomChange,
                onOptionSelected = onStudyTimeChanged
            )

            // When isHiddenHanZi is true, the whole learning mode section and its practice
            // switches are left out.
            if (!isHiddenHanZi) {
                LearningModeSelector(
                    mode = learningMode,
                    showError = showLearningModeHint,
                    onModeSelected = onLearningModeChanged,
                    practiceOptions = options,
                    onPracticeOptionsChanged = onOptionsUpdated
                )
            }
        }

        // 底部按钮
        ActionButtons(
            modifier = Modifier.align(Alignment.BottomCenter),
            showSecondary = isReviewPlan,
            onSecondaryClick = onDelete,
            onPrimaryClick = onConfirm
        )
    }
}

/**
 * Shows the word-order choice. A custom-days text field takes the place of the cards, or the cards
 * are laid out in a four-wide row on tablets and in a two-by-two grid elsewhere. Selection is
 * driven entirely by backMethod, so tapping a card only calls onMethodSelected.
 */
@Composable
fun BackMethodSelector(
    backMethod: BackMethod,
    showOriginalBook: Boolean = false,
    isCustomBackMethod: Boolean = false,
    customDayCount: String = "",
    hintText: String = "",
    onCustomDayChanged: (String) -> Unit = {},
    onMethodSelected: (BackMethod) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        SectionTitle(title = "怎么背?")

        // In custom mode the cards are not drawn at all. The field passes raw text up without
        // checking it, and the number keyboard is only a hint to the input method.
        if (isCustomBackMethod) {
            OutlinedTextField(
                value = customDayCount,
                onValueChange = onCustomDayChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = hintText, color = ColorPalette.color02) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        } else if (isTablet()) {
            // 平板布局（横向排列）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                OptionCard(
                    label = "随机",
                    selected = backMethod == BackMethod.Random,
                    onClick = { onMethodSelected(BackMethod.Random) },
                    modifier = Modifier.weight(1f)
                )

                OptionCard(
                    label = "A > Z",
                    selected = backMethod == BackMethod.AtoZ,
                    onClick = { onMethodSelected(BackMethod.AtoZ) },
                    modifier = Modifier.weight(1f)
                )

                OptionCard(
                    label = "Z > A",
                    selected = backMethod == BackMethod.ZtoA,
                    onClick = { onMethodSelected(BackMethod.ZtoA) },
                    modifier = Modifier.weight(1f)
                )

                // All four slots have weight 1f, so the first three cards keep a quarter of the
                // row each, whether or not this card is present.
                if (showOriginalBook) {
                    OptionCard(
                        label = "原书",
                        selected = backMethod == BackMethod.Book,
                        onClick = { onMethodSelected(BackMethod.Book) },
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    Box(modifier = Modifier.weight(1f))  // 空位也要保持宽度
                }
            }
        } else {
            // 手机布局（2x2网格）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                OptionCard(
                    label = "随机",
                    selected = backMethod == BackMethod.Random,
                    onClick = { onMethodSelected(BackMethod.Random) },
                    modifier = Modifier.weight(1f)
                )

                OptionCard(
                    label = "A > Z",
                    selected = backMethod == BackMethod.AtoZ,
                    onClick = { onMethodSelected(BackMethod.AtoZ) },
                    modifier = Modifier.weight(1f)
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                OptionCard(
                    label = "Z > A",
                    selected = backMethod == BackMethod.ZtoA,
                    onClick = { onMethodSelected(BackMethod.ZtoA) },
                    modifier = Modifier.weight(1f)
                )

                if (showOriginalBook) {
                    OptionCard(
                        label = "原书",
                        selected = backMethod == BackMethod.Book,
                        onClick = { onMethodSelected(BackMethod.Book) },
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    // The empty weighted Box keeps the Z > A card at half width in the second row,
                    // so it lines up with the cards above.
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Lists the two learning modes as numbered rows. Classic is always enabled. Practice is enabled
 * only when showError is true. A tap on a disabled row shows a snackbar instead of changing the
 * mode.
 */
@Composable
fun LearningModeSelector(
    mode: LearningMode,
    showError: Boolean = true,
    onModeSelected: (LearningMode) -> Unit,
    practiceOptions: PracticeOptions,
    onPracticeOptionsChanged: (PracticeOptions) -> Unit
) {
    // The snackbar flag is remembered here and not hoisted, so it resets when this composable
    // leaves the composition.
    var showSnackbar by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    Box {
        Column {
            SectionTitle(title = "学习模式")
            val options = listOf(
                "经典单词卡片" to LearningMode.Classic,
                "做题模式" to LearningMode.Practice
            )
            // enabled is computed for each option. For example, with showError false, Practice
            // gets false and Classic still gets true.
            options.forEachIndexed { index, (text, option) ->
                val enabled = option == LearningMode.Practice && showError ||
                        option == LearningMode.Classic
                RadioButtonRow(
                    label = text,
                    selected = mode == option,
                    enabled = enabled,
                    circleText = index + 1,
                    onClick = {
                        if (enabled) {
                            onModeSelected(option)
                        } else {
                            // The row stays clickable when disabled. That is how this branch is
                            // reached, because RadioButtonRow passes clicks through whatever
                            // enabled is.
                            showSnackbar = true
                            // The coroutine is tied to this composable's scope, so it is cancelled
                            // if the selector is removed before 2000 ms pass.
                            scope.launch {
                                delay(2000)
                                showSnackbar = false
                            }
                        }
                    }
                )
                // A divider goes only between rows. With two options, just one divider is drawn,
                // after index 0.
                if (index < options.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                        thickness = 0.8.dp
                    )
                }
            }

            // The practice switches appear only while Practice is the current mode, so switching
            // back to Classic hides them without clearing the options.
            if (mode == LearningMode.Practice) {
                SwitchOptions(options = practiceOptions, onOptionsChanged = onPracticeOptionsChanged)
            }
        }

        // The snackbar is drawn last in the Box, so it sits above the mode list, aligned to its
        // bottom. The action button closes it at once, ahead of the timer.
        if (showSnackbar) {
            Snackbar(
                modifier = Modifier.align(Alignment.BottomCenter),
                action = {
                    TextButton(onClick = { showSnackbar = false }) { Text("提示", color = Color.White) }
                }
            ) {
                Text("做题模式中，不支持编辑内置词！")
            }
        }
    }
}

/**
 * A selectable pill used for the word-order choices. Its colours depend only on selected.
 */
@Composable
fun OptionCard(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes after the outer padding, so the 8dp by 6dp margin around the pill does not
    // respond to taps. The area that responds matches the painted background.
    Box(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable(onClick = onClick)
            .background(
                color = if (selected) ColorPalette.color09 else ColorPalette.color11,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(9.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.align(Alignment.Center),
            color = if (selected) {
                MaterialTheme.colorScheme.onPrimary
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            style = TextStyle(fontSize = 15.sp)
        )
    }
}

/**
 * A row with a numbered circle, a label and a check icon. enabled changes only the colours. The
 * row stays clickable either way, so the caller decides what a disabled click does.
 */
@Composable
fun RadioButtonRow(
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
    circleText: Int,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the 8dp padding is inside the touch area.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // circleText is shown as is. LearningModeSelector passes index + 1, giving 1 and 2.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    if (enabled) Color(0xFFE3F2FD) else ColorPalette.color08,
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$circleText",
                color = if (enabled) Color(0xFF1976D2) else Color.White,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Text(
            text = label,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .weight(1f),
            color = if (selected) {
                // Selection wins over the disabled colour, so a row that is selected but disabled
                // still shows the selected colour.
                ColorPalette.color09
            } else if (!enabled) {
                ColorPalette.color08
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            style = TextStyle(fontSize = 15.sp)
        )
        // The selected icon is drawn at 24dp and the unselected one at 20dp. The tint depends on
        // enabled and not on selected.
        Image(
            painter = painterResource(
                if (selected) R.drawable.ic_check_circle_green else R.drawable.circle_border
            ),
            contentDescription = if (selected) "已选中" else "未选中",
            modifier = Modifier.size(if (selected) 24.dp else 20.dp),
            colorFilter = ColorFilter.tint(
                if (enabled) ColorPalette.color10 else ColorPalette.color08
            )
        )
    }
}

/**
 * Section heading made of an icon and a title. The icon's end padding sits inside its 30dp size,
 * so the visible image is smaller than 30dp.
 */
@Composable
fun SectionTitle(title: String) {
    Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_memo_plan_title),
            contentDescription = "标题图标",
            modifier = Modifier
                .size(30.dp)
                .padding(end = 8.dp)
        )
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Adds the section title above StudyTimeOptions and passes every argument through unchanged.
 */
@Composable
fun StudyTimeSelector(
    studyTimeOption: StudyTimeOption,
    totalDays: Int,
    hintText: Int?,
    onHintChanged: (Int?) -> Unit,
    onOptionSelected: (StudyTimeOption) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        SectionTitle(title = "每天背多长时间?")
        StudyTimeOptions(
            selected = studyTimeOption,
            totalDays = totalDays,
            hintText = hintText,
            onHintChanged = onHintChanged,
            onOptionSelected = onOptionSelected
        )
    }
}

/**
 * Builds one card per time option the book can use, plus the custom option, and works out a
 * completion date for each.
 */
@Composable
fun StudyTimeOptions(
    selected: StudyTimeOption,
    totalDays: Int,
    hintText: Int?,
    onHintChanged: (Int?) -> Unit,
    onOptionSelected: (StudyTimeOption) -> Unit
) {
    // Fixed options are kept only when their value() is below totalDays, and Custom is always
    // kept. For example, if value() is 15 and totalDays is 12, that option is dropped because 15 <
    // 12 fails.
    val options = StudyTimeOption.values().filter { it.value() < totalDays || it == StudyTimeOption.Custom }
    ItemList(options.toList(), { option ->
        val defaultDays = StudyPlanApi.getPlanDate(
            if (option == StudyTimeOption.Custom) {
                // The custom count is capped at totalDays and falls back to 20 when nothing is
                // entered. For example, null with totalDays 100 gives 20, null with 12 gives 12,
                // and 50 with 30 gives 30.
                min(totalDays, hintText ?: min(totalDays, 20))
            } else {
                option.value()
            },
            totalDays
        )
        // Only the fixed options use this subtitle. The custom card draws its own inline row
        // because showHint is true, so its subtitle here is never displayed.
        val desc = when (option) {
            StudyTimeOption.Five -> "5分钟/天，约10词，预计完成时间：" + defaultDays
            StudyTimeOption.Eight -> "8分钟/天，约15词，预计完成时间：" + defaultDays
            StudyTimeOption.Ten -> "10分钟/天，约20词，预计完成时间：" + defaultDays
            StudyTimeOption.Fifteen -> "15分钟/天，约30词，预计完成时间：" + defaultDays
            StudyTimeOption.Custom -> "每日学词约XXX 词，预计完成时间：XXXX-XX-XX"
        }

        // Typed text is turned into an Int with toIntOrNull before it goes up. Empty or
        // non-numeric input reaches the caller as null.
        StudyTimeCard(
            title = option.label,
            subtitle = desc,
            selected = selected == option,
            showHint = option == StudyTimeOption.Custom,
            hintText = hintText,
            desc = defaultDays,
            onHintChanged = { newText -> onHintChanged(newText.toIntOrNull()) },
            onDescChanged = {},
            onClick = { onOptionSelected(option) }
        )
    })
}

/**
 * Shows four practice switches. Each toggle sends up a copy of options with one field changed, so
 * the caller's stored value must be updated before the switch moves.
 */
@Composable
fun SwitchOptions(options: PracticeOptions, onOptionsChanged: (PracticeOptions) -> Unit) {
    ItemGroup(
        listOf<@Composable () -> Unit>(
            {
                // The meaning switch is passed enabled = false, so it only shows options.meaning
                // and cannot be toggled here.
                SwitchRow(
                    title = stringResource(R.string.exam_name_two),
                    hint = stringResource(R.string.exam_name_two_hint),
                    enabled = false,
                    checked = options.meaning,
                    onChanged = { onOptionsChanged(options.copy(meaning = it)) }
                )
            },
            {
                SwitchRow(
                    title = stringResource(R.string.exam_name_three),
                    hint = stringResource(R.string.exam_name_three_hint),
                    checked = options.spelling,
                    onChanged = { onOptionsChanged(options.copy(spelling = it)) }
                )
            },
            {
                SwitchRow(
                    title = stringResource(R.string.exam_name_four),
                    hint = stringResource(R.string.exam_name_four_hint),
                    checked = options.listening,
                    onChanged = { onOptionsChanged(options.copy(listening = it)) }
                )
            },
            {
                SwitchRow(
                    title = stringResource(R.string.exam_name_five),
                    hint = stringResource(R.string.exam_name_five_hint),
                    checked = options.writing,
                    onChanged = { onOptionsChanged(options.copy(writing = it)) }
                )
            }
        )
    )
}

/**
 * A selectable card for one time option. When showHint is true, the subtitle is replaced by an
 * inline row: a borderless number field followed by the completion text in desc. FlowRow lets that
 * row wrap on narrow screens, which is why the experimental layout opt-in is needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StudyTimeCard(
    title: String,
    subtitle: String,
    selected: Boolean,
    showHint: Boolean,
    hintText: Int?,
    desc: String = "2025-07-28",
    onHintChanged: (String) -> Unit = {},
    onDescChanged: (String) -> Unit = {},
    onClick: () -> Unit
) {
    // As in OptionCard, clickable sits inside the vertical padding and outside the inner 10dp
    // padding, so taps on the card's content select it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .clickable(onClick = onClick)
            .background(
                color = if (selected) ColorPalette.color09 else ColorPalette.color11,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(10.dp)
    ) {
        Column {
            val textColor =
                if (selected) Color.White else MaterialTheme.colorScheme.onSurface
            Text(
                text = title,
                color = textColor,
                style = MaterialTheme.typography.bodyLarge
            )
            // The inline field edits the same number the caller stores, so typing changes the
            // custom count without selecting the card. Selection happens only through the card's
            // onClick.
            if (showHint) {
                FlowRow(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(
                        "每日学词约",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (selected) {
                            Color.White
                        } else {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        },
                        fontSize = 12.sp
                    )
                    // A new TextFieldValue is built from hintText on every recomposition, with the
                    // cursor placed after the digits. The field therefore shows only what the
                    // caller stores, and input that becomes null leaves it empty.
                    BasicTextField(
                        value = TextFieldValue(
                            hintText?.toString() ?: "",
                            TextRange(hintText.toString().length)
                        ),
                        onValueChange = { onHintChanged(it.text) },
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .align(Alignment.CenterVertically),
                        textStyle = TextStyle(
                            color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
                            fontSize = 13.sp
                        ),
                        decorationBox = { innerTextField -> innerTextField() }
                    )
                    Text(
                        "词，预计完成时间：",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (selected) {
                            Color.White
                        } else {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        },
                        fontSize = 12.sp
                    )
                    // desc is drawn underlined on one line. StudyTimeOptions fills it with the
                    // computed completion date.
                    Text(
                        desc,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (selected) Color.White else ColorPalette.color09,
                        textDecoration = TextDecoration.Underline,
                        maxLines = 1,
                        style = TextStyle()
                    )
                }
            } else {
                // Non-custom cards show the ready-made subtitle text instead of the inline editor.
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = if (selected) {
                        Color.White
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    },
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * A labelled switch row followed by a divider. The Divider is a second top-level node, so it is
 * placed by the caller's layout, and in ItemGroup it comes right after each row.
 */
@Composable
fun SwitchRow(
    title: String,
    hint: String,
    enabled: Boolean = true,
    checked: Boolean,
    onChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp)
            )
            Text(
                text = hint,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The switch is scaled to 75% and shifted 12dp right so it sits close to the row's edge.
        // Scaling does not change the space it takes up in layout.
        Switch(
            checked = checked,
            onCheckedChange = onChanged,
            modifier = Modifier
                .scale(0.75f)
                .offset(x = 12.dp),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = ColorPalette.color09,
                checkedBorderColor = ColorPalette.color09,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFE9E9EA),
                uncheckedBorderColor = Color(0xFFE9E9EA),
                disabledCheckedTrackColor = ColorPalette.color09,
                disabledCheckedBorderColor = ColorPalette.color09
            )
        )
    }
    // The disabled checked colours above match the enabled ones, so a disabled switch that is on
    // looks the same as an active one.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
        thickness = 0.8.dp
    )
}

/**
 * The bottom button row, capped at 600dp wide. The secondary button is only added when
 * showSecondary is true.
 */
@Composable
fun ActionButtons(
    modifier: Modifier,
    showSecondary: Boolean = false,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit
) {
    // The incoming modifier carries the parent's bottom-centre alignment, and the width cap and
    // padding are chained after it.
    Row(
        modifier = modifier
            .widthIn(max = 600.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Both buttons have weight 1f, so they share the row equally when both are shown. When
        // only the primary button is shown, it fills the row.
        if (showSecondary) {
            Button(
                onClick = onSecondaryClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF4504F))
            ) { Text("重置计划") }
        }
        // The primary button is always present and calls onPrimaryClick, which StudyPlanSettings
        // wires to onConfirm.
        Button(
            onClick = onPrimaryClick,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF833C))
        ) { Text("开始复习") }
    }
}
