/*
 * Draws a vertical list of vocabulary cards from the view model, each with a sound icon, a word
 * and a definition line, followed by a commit button. Card taps pass the word to the caller, and
 * icon taps start playback through PronounceClick. One remembered string holds the key of the
 * pronunciation playing now. Each card compares its own key with that string to decide whether its
 * icon animates, and the string is cleared when playback ends.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadVocabularyInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.CoroutineScope

/**
 * The scope is only handed on to the view model's playSound. A null onCommit leaves the button on
 * screen with a click that does nothing.
 */
@Composable
fun ListenVocabularyScreen(
    context: CoroutineScope,
    vm: ListenTrainViewModel,
    onCommit: (() -> Unit)?,
    onWordClick: (ReadVocabularyInfo) -> Unit,
) {
    // name + lang of the pronunciation currently playing, empty when idle
    val audioPlaying = remember { mutableStateOf("") }

    Surface {
        Column(verticalArrangement = Arrangement.Top) {
            // Cards follow the order of vm.vocabularyList, and an empty list leaves only the
            // commit button.
            vm.vocabularyList.forEach { vocabularyInfo ->
                VocabularyWordItem(
                    wordInfo = vocabularyInfo,
                    audioPlaying = audioPlaying.value,
                    onWordClick = WordClick(onWordClick, vocabularyInfo),
                    onSoundClick = PronounceClick(vocabularyInfo, vm, context, audioPlaying),
                )
            }
            VocabularyCommitButton(onCommit = OptionalCommit(onCommit))
        }
    }
}

/**
 * When alreadyDone is true, the button stays visible but its click goes to a handler that does
 * nothing, and its label switches text.
 */
@Composable
fun VocabularyCommitButton(
    alreadyDone: Boolean = false,
    onCommit: () -> Unit,
) {
    // The full-width surface handles its own clicks with a handler that does nothing, so a tap in
    // the padding around the button triggers no action.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = CommitNoOpConfirm)
    ) {
        Button(
            onClick = if (alreadyDone) CommitNoOpClick else onCommit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            CommitButtonContent(alreadyDone)
        }
    }
}

@Composable
fun VocabularyWordItem(
    wordInfo: ReadVocabularyInfo,
    audioPlaying: String? = null,
    onWordClick: () -> Unit = WordItemNoOp,
    onSoundClick: (String) -> Unit = WordItemNoOpString,
) {
    // Inside a Compose preview or inspection, the word is shown without HTML escaping.
    var previewMode = false
    if (LocalInspectionMode.current) {
        previewMode = true
    }

    // Joins the non-null parts as symbol, space, part of speech, space, definition. With symbol
    // "/skriːm/", pos "v." and a null def, the result is "/skriːm/ v. " with a trailing space. The
    // text is rebuilt on each recomposition.
    val defText = StringBuilder()
    wordInfo.symbol?.let { defText.append(it).append(' ') }
    wordInfo.pos?.let { defText.append(it).append(' ') }
    wordInfo.def?.let { defText.append(it) }

    val hintFontStyle = TextStyle(
        color = Color(0xFF999999),
        fontSize = 14.sp,
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = WordItemWordClick(onWordClick))
    ) {
        WordItemContent(
            wordInfo = wordInfo,
            audioPlaying = audioPlaying,
            onSoundClick = onSoundClick,
            previewMode = previewMode,
            defText = defText,
            hintFontStyle = hintFontStyle,
        )
    }
}

/**
 * AndroidView runs the factory once, when the view is created, so later changes to color or
 * onSoundClick do not reach the view. Each recomposition only runs the update step, which starts
 * or stops the animation from audioPlaying.
 */
@Composable
fun AudioImageViewComponent(
    color: Color,
    onSoundClick: () -> Unit,
    audioPlaying: Boolean,
) {
    val soundRes = intArrayOf(
        R.drawable.app_ic_sound_horn1,
        R.drawable.app_ic_sound_horn2,
        R.drawable.app_ic_sound_horn3,
    )
    AndroidView(
        factory = AudioImageViewFactory(color, soundRes, onSoundClick),
        update = AudioImageViewUpdate(audioPlaying),
    )
}

@Composable
fun ImageAudioAnimated(
    playing: Boolean,
) {
    val soundImg = if (playing) {
        // Because the transition sits inside the playing branch, it leaves composition when
        // playing turns false and starts again from 0 the next time.
        val infiniteTransition = rememberInfiniteTransition()
        val index by infiniteTransition.animateValue(
            initialValue = 0,
            targetValue = 3,
            typeConverter = Int.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 600,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse,
            )
        )
        // Index 1 shows the second image and 2 the third, while both ends, 0 and 3, show the
        // first.
        when (index) {
            1 -> painterResource(id = R.drawable.app_ic_sound_horn2)
            2 -> painterResource(id = R.drawable.app_ic_sound_horn3)
            else -> painterResource(id = R.drawable.app_ic_sound_horn1)
        }
    } else {
        painterResource(id = R.drawable.app_ic_sound_horn1)
    }

    Image(
        contentDescription = "play_voice",
        painter = soundImg,
        modifier = Modifier
            .size(32.dp)
    )
}

/**
 * No click or playback is wired here, since each card gets only its wordInfo and so keeps the
 * default no-op handlers.
 */
@Preview
@Composable
fun PreviewVocabularyList() {
    val wordInfo1 = ReadVocabularyInfo().apply {
        word = "scream"
        def = "尖叫"
        pos = "v."
        symbol = "/skriːm/"
    }

    val wordInfo2 = ReadVocabularyInfo().apply {
        word = "screamscreamscreamscreamscreamscreamscream"
        def =
            "尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫尖叫"
        pos = "v."
        symbol = "/\uf019treʒə; 美 -ər ʌn\uf019tɪl, ən-/"
    }
    val previewData = listOf(wordInfo1, wordInfo2)

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        previewData.forEach { wordInfo ->
            VocabularyWordItem(wordInfo)
        }
    }
}
