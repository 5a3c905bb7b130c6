/*
 * Renders a vocabulary listening screen: a column of word cards taken from the first question of
 * the view model's read task, then a commit button. Playback state is one string key held by
 * ListenVocabularyScreen, made of a pronunciation's name followed by its lang. Tapping a card's
 * speaker icon sets that key, asks the view model to play the sound, and clears the key when
 * playback completes. Each card compares its first pronunciation's key with it to decide whether
 * its frame-animated icon runs, and the button reads the view model's finished flag.
 */
package welderex.hub

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import kotlinx.coroutines.CoroutineScope

@Composable
fun ListenVocabularyScreen(
    context: CoroutineScope,
    vm: ReadViewModel,
    onFinish: (() -> Unit)?,
    onWordClick: (ReadMaterialInfo.ReadVocabularyInfo) -> Unit
) {
    // Holds "" while nothing plays. All cards share this one key, so starting a sound on one card
    // stops the animation shown on any other card.
    val vocabulary = remember {
        mutableStateOf("")
    }
    val isFinished by vm.isFinished.observeAsState()
    // Read directly from the view model rather than observed, and only from the first question. A
    // missing task, question or vocabulary list gives an empty column with only the button.
    val vs = vm.readTask.value?.question?.firstOrNull()?.vocabulary ?: listOf()
    Column(
        modifier = Modifier.padding(horizontal = 6.dp),
        verticalArrangement = Arrangement.Top
    ) {
        for (info in vs) {
            VocabularyWordItem(
                info = info,
                selected = vocabulary.value,
                onClick = {
                    onWordClick(info)
                },
                onSelect = { pos: String ->
                    info.pron?.find {
                        // The card passes its first pronunciation's lang, so this finds the first
                        // pronunciation with that lang. If no pronunciation matches, nothing is
                        // set or played.
                        it.lang == pos
                    }?.let {
                        // For example, name "a" and lang "b" give "ab". VocabularyWordItem builds
                        // the same string to test whether its icon should animate.
                        vocabulary.value = "${it.name}${it.lang}"
                        vm.playSound(
                            context,
                            null,
                            info.uwid,
                            it.name,
                            it.lang,
                            false,
                            onComplete = {
                                vocabulary.value = ""
                            }
                        )
                    }
                }
            )
        }
        // A null finished flag counts as not finished, so the button stays active until the view
        // model reports true.
        VocabularyCommitButton(isFinished == true) {
            onFinish?.invoke()
        }
    }
}

/**
 * When showPrev is true the button is grey, shows the disabled text and ignores taps. Otherwise it
 * is purple and calls onClick if one was given. The preview uses the defaults, so it shows the
 * done state.
 */
@Preview
@Composable
fun VocabularyCommitButton(showPrev: Boolean = true, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Button(
            // A finished task keeps the button inert
            onClick = if (showPrev) { {} } else onClick ?: {},
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(0.5f),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (showPrev) colorResource(id = R.color.btn_disabled) else Color(
                    0xFFAC7BFD
                )
            )
        ) {
            Text(
                stringResource(if (showPrev) R.string.task_already_done_disable else R.string.task_already_done),
                color = Color.White
            )
        }
    }
}

@Composable
fun VocabularyWordItem(
    info: ReadMaterialInfo.ReadVocabularyInfo,
    selected: String = "",
    onClick: () -> Unit = {},
    onSelect: (String) -> Unit = {}
) {
    // For symbol "x", pos "n." and def "y" this gives "x  n.y". Two spaces follow a non-empty
    // symbol, and pos and def are joined with no separator. Null parts add nothing.
    val poss = buildString {
        append(info.symbol ?: "")
        if (info.symbol?.isNotEmpty() == true) append("  ")
        append(info.pos ?: "")
        append(info.def ?: "")
    }
    // Despite its name, this is a Boolean that is true only when Compose renders in the layout
    // preview.
    val context = LocalInspectionMode.current
    Card(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .border(width = 0.5.dp, color = Color(0x80979797), shape = RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        shape = RoundedCornerShape(10.dp)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the first pronunciation gets an icon. A word without pronunciations shows no
            // icon, but the spacer still indents the text.
            info.pron?.firstOrNull()?.let { ps ->
                AudioImageViewComponent(
                    imageColor = ps.let {
                        Color(0xFF3AAFFF)
                    },
                    onClick = {
                        onSelect(ps.lang)
                    },
                    playing = "${ps.name}${ps.lang}" == selected
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // The filter is skipped in the layout preview
                val wordText = if (context) {
                    info.word ?: ""
                } else {
                    ClipTextFilter.filter(info.word ?: "")
                }
                Text(
                    text = wordText ?: "",
                    style = TextStyle(
                        color = Color(0xFF000000), fontSize = 20.sp,
                        fontWeight = FontWeight(400),
                        letterSpacing = 1.25.sp,
                        lineHeight = 20.sp,
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The built string is handed over as HTML and drawn with the phonetic font
                    // asset, so any markup in the symbol or definition is interpreted.
                    HtmlText(
                        html = poss.toString(),
                        modifier = Modifier,
                        style = TextStyle(
                            color = Color(0xFF999999), fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            letterSpacing = 0.88.sp,
                            lineHeight = 20.sp,
                        ),
                        typefaceName = "font/haidi_phonetic.ttf"
                    )
                }
            }
        }

    }
}

@Composable
fun AudioImageViewComponent(
    imageColor: Color,
    playing: Boolean,
    onClick: () -> Unit
) {
    // Three drawables form the speaker animation, played in this order.
    val images = intArrayOf(
        R.drawable.ic_sound_horn1,
        R.drawable.ic_sound_horn2,
        R.drawable.ic_sound_horn3
    )
    // The factory runs once per view, so the tint and the click handler are fixed when the view is
    // created. Each recomposition then runs update, which starts or stops the animation from
    // playing.
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                val frameAnimation = AnimationDrawable()
                for (image in images) {
                    // The drawable is mutated before tinting, so the tint applies only to this
                    // copy and not to other uses of the same resource.
                    ContextCompat.getDrawable(context, image)?.mutate()?.let { frame ->
                        frame.setTint(imageColor.toArgb())
                        // Each frame shows for 501 ms, so one loop of three frames lasts about 1.5
                        // s.
                        frameAnimation.addFrame(frame, 501)
                    }
                }
                frameAnimation.setOneShot(false)
                this.setImageDrawable(frameAnimation)
                // A tap toggles the animation at once and calls onClick in both branches. The next
                // recomposition's update then sets the animation to match the shared key.
                this.setOnClickListener {
                    if (frameAnimation.isRunning) {
                        frameAnimation.stop()
                        onClick()
                    } else {
                        frameAnimation.start()
                        onClick()
                    }
                }
            }
        },
        modifier = Modifier
            .size(36.dp)
            .padding(horizontal = 6.dp),
        update = {
            if (playing) {
                ((it as ImageView).drawable as AnimationDrawable).start()
            } else {
                ((it as ImageView).drawable as AnimationDrawable).stop()
            }
        }
    )
}
