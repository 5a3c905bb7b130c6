/*
 * Shows a vocabulary training list in which each word is a bordered card with its text and, when
 * it has an audio path, a sound button, followed by a commit button at the bottom.
 * ListenVocabularyScreen reads the words and the commit state from LiveData on the view model and
 * builds one VocabularyWordItem per word. It keeps one currentSound state and passes it down, so
 * each item can tell whether its own audio is the one playing. Taps on a sound button go through
 * playSound with that state, while taps on a card pass the word's symbol, with HTML stripped, to
 * onWordClick.
 */
package cn.telleto.android.digitize.module.listen.components

import android.text.Html
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import kotlinx.coroutines.CoroutineScope

/**
 * Compose 组件：词汇训练界面
 */
@Composable
fun ListenVocabularyScreen(
    context: CoroutineScope,
    vm: ListenTrainViewModel,
    onCommit: (() -> Unit)?,
    onWordClick: (String) -> Unit
) {
    // Shared across all items: it holds the audio path that counts as playing, starting as empty
    // so no item matches. It is handed to playSound together with the tapped item's path.
    val currentSound = remember { mutableStateOf("") }

    // 观察ViewModel中的历史记录
    val hasHistory = vm.historyLiveData.observeAsState()

    // 获取词汇数据
    val readTask = vm.errorLiveData.observeAsState().value
    // Only the first question's vocabulary is used. If the LiveData value, its question list or
    // that question's vocabulary is null or empty, the list is empty and the Column shows only the
    // commit button.
    val vocabularies: List<ReadMaterialInfo.ReadVocabularyInfo> =
        readTask?.question?.firstOrNull()?.vocabulary ?: emptyList()

    // Items are composed in list order, and the commit button always comes last. Its enabled flag
    // is false until historyLiveData emits true.
    Column(
        modifier = Modifier.padding(horizontal = 6.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // 词汇列表区域
        vocabularies.forEach { word ->
            VocabularyWordItem(
                info = word,
                currentSound = currentSound.value,
                onClick = {
                    onWordClick(Html.fromHtml(word.symbol ?: "").toString())
                },
                onSoundClick = { path ->
                    playSound(vm, context, path, currentSound)
                }
            )
        }

        // Bottom commit button
        VocabularyCommitButton(
            enabled = hasHistory.value ?: false,
            onClick = { onCommit?.invoke() }
        )
    }
}

/**
 * 词汇项组件
 */
@Composable
fun VocabularyWordItem(
    info: ReadMaterialInfo.ReadVocabularyInfo,
    currentSound: String = "",
    onClick: () -> Unit = {},
    onSoundClick: (String) -> Unit = {}
) {
    // A fixed gray 14sp style shared by every line of the word text; only the alignment is
    // overridden below.
    val style = TextStyle(
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
        letterSpacing = 0.88.sp
    )

    // Joins symbol, part of speech and definition into one string, with null parts treated as
    // empty. For example, symbol "ab", pos "n." and def "x" give "ab  n.x". Nothing separates pos
    // from def.
    val textContent = buildString {
        append(info.symbol ?: "")
        // The two-space gap is added only after a non-empty symbol, so a word without one does not
        // start with blank space.
        if (info.symbol?.isNotEmpty() == true) {
            append("  ")
        }
        append(info.pos ?: "")
        append(info.def ?: "")
    }

    // This is true when rendering in the IDE preview, where the native ImageView path below is
    // replaced by a static Icon.
    val inspectionMode = LocalInspectionMode.current

    // Card component with a thin gray border
    Card(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .border(
                width = 0.5.dp,
                color = Color(0x80979797),
                shape = RoundedCornerShape(10.dp)
            )
            .fillMaxWidth()
            .clickable(onClick = { onClick() }),
        shape = RoundedCornerShape(10.dp)
    ) {
        // The text row has weight 0.92. When the sound button is absent, or is the unweighted 36dp
        // AndroidView, the text row takes all the width that remains. The 0.08 split applies only
        // to the preview Icon.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Word content area
            Row(
                modifier = Modifier
                    .weight(0.92f)
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text is capped at two lines, and any overflow ends in an ellipsis, so every
                // card stays compact whatever the length of the definition.
                BasicText(
                    text = textContent,
                    style = style.copy(textAlign = TextAlign.Start),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Sound button area
            if (!info.audioPath.isNullOrBlank()) {
                // A sound control is drawn only when audioPath is neither null nor blank, so a
                // word without audio has no button.
                if (inspectionMode) {

                    // In preview, the first horn frame is drawn in a fixed blue tint.
                    Icon(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.08f),
                        painter = painterResource(id = R.drawable.ic_sound_horn1),
                        tint = Color(
                            0,
                            136,
                            221
                        ),
                        contentDescription = "edit",
                    )

                } else {
                    // isPlaying is true only when the shared currentSound equals this item's path.
                    // A tap reports this item's own audioPath upward.
                    AudioImageViewComponent(
                        currentId = currentSound.hashCode().toLong(),
                        onSoundClick = { onSoundClick(info.audioPath ?: "") },
                        isPlaying = currentSound == info.audioPath
                    )
                }
            }
        }
    }
}

/**
 * 提交按钮
 */
@Composable
fun VocabularyCommitButton(
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // 底部按钮（提交）
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Button(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(0.5f),
            onClick = if (enabled) {
                {}
            } else {
                onClick ?: {}
            },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (enabled) {
                    colorResource(id = R.color.btn_disabled)
                } else {
                    Color(0xFFAC7BFD)
                }
            )
        ) {
            // 按钮渐变背景（#64BE8A到#279BE8）
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFF64BE8A),
                                Color(0xFF279BE8)
                            )
                        ),
                        shape = RoundedCornerShape(12.dp)
                    ),
            ) {
                // The label shows the training_commit string when enabled and a fixed Chinese text
                // otherwise.
                Text(
                    text = if (enabled) {
                        stringResource(id = R.string.training_commit)
                    } else {
                        "批阅中"
                    },
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 17.sp,
                    color = Color(0xFFFFFFFF)
                )
            }
        }
    }
}

/**
 * 音频播放组件
 * 使用原生 View 实现
 */
@Composable
fun AudioImageViewComponent(
    currentId: Long,
    onSoundClick: () -> Unit,
    isPlaying: Boolean
) {
    // Three horn frames; only the first is set as the image here.
    val imageArray = listOf(
        R.drawable.ic_sound_horn1,
        R.drawable.ic_sound_horn2,
        R.drawable.ic_sound_horn3
    ).toIntArray()

    // The factory builds the ImageView once, setting its tag, image and click listener at that
    // time. On later recompositions, only the update block runs, and it copies isPlaying into the
    // view's activated state.
    AndroidView(
        factory = { viewContext ->
            ImageView(viewContext).apply {
                tag = currentId
                setImageResource(imageArray[0])
                setOnClickListener { onSoundClick() }
            }
        },
        modifier = Modifier
            .size(36.dp)
            .padding(horizontal = 6.dp),
        update = { view ->
            view.isActivated = isPlaying
        }
    )
}
