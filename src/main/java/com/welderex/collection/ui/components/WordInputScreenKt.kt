/*
 * Compose UI for importing words: an input card for typed or pasted text, a top bar whose title
 * and scan action depend on a screen-type string, and a preview screen that lists matched words by
 * group and commits the selection. WordPreviewPhaseScreen owns the selection and passes it down
 * through WordCardGroupCard to SingleInputWordCard, whose button sends toggles back through the
 * onAdd chain. Each group card stores which pronunciation is playing as a tag string, and each
 * word row compares its own tag with it to decide whether its horn animates.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.tooling.preview.Preview
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.welderex.collection.R
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.constant.CollectFontEnum
import com.welderex.collection.vm.WordInputViewModel
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseApplication
import welderex.hub.BookLock
import welderex.hub.CollectionRepoHolder
import welderex.hub.ColorPalette
import welderex.hub.TopbarTitle
import kotlinx.coroutines.launch

/**
 * Pre-selects the first word of every group by adding that word's uwid to addedList. Empty groups
 * and first words with a null uwid are skipped. No entry is checked before adding, so a second
 * call appends the same uwids again. Example: groups a=[w1(uwid "u1"), w2] and b=[] add only "u1".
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
    // Keeps the text in remembered state so that typing and the paste button both recompose the
    // preview with the new value.
    var text by remember { mutableStateOf("example;test;hello world") }

    WordInputPhaseScreen(
        text = text,
        onTextChange = { text = it },
        onCommitClick = {},
        isEnabled = true,
        onPasteBoard = { text = "pasted;content;from;clipboard" }
    )
}

@Composable
fun AudioImageViewComponent(
    soundHornColor: Color,
    isPlaying: Boolean,
    onAudioClick: (ImageView) -> Unit
) {
    // Frames in playback order. Each one becomes a 300 ms frame, so one cycle of three frames
    // takes 900 ms.
    val animations = intArrayOf(
        R.drawable.app_ic_sound_horn1,
        R.drawable.app_ic_sound_horn2,
        R.drawable.app_ic_sound_horn3
    )

    // The factory runs only when the ImageView is created, so the tint and click listener use the
    // values from that first composition. Later recompositions reach the view only through update,
    // which applies isPlaying.
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                val frames = AnimationDrawable()
                animations.forEach { res ->
                    ContextCompat.getDrawable(context, res)?.let { frames.addFrame(it, 300) }
                }
                setImageDrawable(frames)
                imageTintList = ColorStateList.valueOf(soundHornColor.toArgb())
                setOnClickListener { onAudioClick(this) }
            }
        },
        modifier = Modifier
            .size(48.dp)
            .padding(horizontal = 12.dp),
        update = { view ->
            // Cycle through the horn frames only while audio is playing
            val frames = view.drawable as? AnimationDrawable
            if (isPlaying) {
                frames?.start()
            } else {
                frames?.stop()
                // stop() leaves whichever frame was showing, so frame 0 is selected again to give
                // the same idle icon every time.
                frames?.selectDrawable(0)
            }
        }
    )
}

@Composable
fun ClickableHighlightText(
    fullText: String,
    highlightedText: String,
    highlightColor: Color = Color(0xFF2196F3),
    highlightTextColor: Color = Color.White,
    cornerRadius: Int = 8,
    onClick: () -> Unit
) {
    // Only the text before the first match and between the first and second match is used.
    // Example: "a X b X c" split on "X" gives ["a ", " b ", " c"] and renders "a [X] b ". If there
    // is no match, parts holds only fullText and the chip is appended after it.
    val parts = fullText.split(highlightedText)
    // The placeholder in the string and its composable in inlineContent are linked only by this
    // shared id.
    val inlineContentId = "HIGHLIGHT"

    val annotatedString = buildAnnotatedString {
        append(parts[0])
        appendInlineContent(inlineContentId, highlightedText)
        if (parts.size > 1) append(parts[1])
    }

    val inlineContent = mapOf(
        inlineContentId to InlineTextContent(
            Placeholder(
                width = 48.sp,
                height = 24.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // Clipping comes before background and clickable, so both the fill and the touch
            // indication stay inside the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .background(highlightColor)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    highlightedText,
                    color = highlightTextColor,
                    fontSize = 12.sp
                )
            }
        }
    )

    Text(
        text = annotatedString,
        color = Color(0xFF888888),
        fontSize = 16.sp,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        inlineContent = inlineContent
    )
}

/**
 * A stateless input card. The caller owns the text, gets every edit through onTextChange and
 * decides in onPasteBoard what a paste inserts. A null text shows as an empty field.
 */
@Composable
fun WordInputPhaseScreen(
    text: String?,
    onTextChange: (String) -> Unit,
    onCommitClick: () -> Unit,
    isEnabled: Boolean = false,
    onPasteBoard: () -> Unit
) {

    Card(
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F8F8)),
        modifier = Modifier.padding(0.dp),
        shape = RoundedCornerShape(15.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Every container and indicator color is transparent, so the field takes the card's
            // background and shows no underline in any state.
            TextField(
                value = text ?: "",
                onValueChange = {
                    onTextChange(it) // 通知父组件更新状态
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .height(120.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                textStyle = TextStyle(fontSize = 16.sp, color = Color(0xFF252133)),
                placeholder = {
                    Text(
                        text = stringResource(R.string.input_hint),
                        color = Color.Gray,
                        fontSize = 16.sp
                    )
                },
                shape = RoundedCornerShape(8.dp)
            )

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)) {
                TextButton(onClick = onPasteBoard) {
                    Text(text = stringResource(R.string.paste))
                }
            }
        }
    }
}


/**
 * Top bar with a back button at the start, a centred title and an optional scan action at the end.
 * The title and whether the action may appear come from a TopbarTitle chosen by screenType.
 */
@Composable
fun WordInputTopbar(
    onBackClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    isEnabled: Boolean = true,
    screenType: String? = "input_screen"
) {
    // Only the scan guide, scan wrong and preview screens hide the action. Null and unrecognised
    // values get the same title and action as "input_screen". The two scan screens use fixed
    // literal titles, and the others use string resources.
    val s = when (screenType) {
        "scan_guide_screen" -> {
            TopbarTitle(0, "\u626b\u7801\u5bfc\u5165", false)
        }
        "scan_wrong_screen" -> {
            TopbarTitle(0, "\u626b\u7801\u63d0\u793a", false)
        }
        "preview_screen" -> {
            TopbarTitle(0, stringResource(R.string.review_words), false)
        }
        "input_screen" -> {
            TopbarTitle(R.drawable.ic_import_scan, stringResource(R.string.input_words), true)
        }
        else -> {
            TopbarTitle(R.drawable.ic_import_scan, stringResource(R.string.input_words), true)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
        Text(
            text = s.title,
            style = TextStyle(color = ColorPalette.backgroundColor, fontSize = 17.sp)
        )
        // The action appears only when the screen's showAction flag and isEnabled are both true.
        // Otherwise an empty 60 dp box sits at the end.
        if (s.showAction && isEnabled) {
            TextButton(
                onClick = { onActionClick() },
                modifier = Modifier
                    .width(60.dp)
                    .align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_import_scan),
                    contentDescription = null
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .align(Alignment.CenterEnd)
            )
        }
    }
}

/**
 * Shows a spinner while isProcessing is true, the grouped list with a commit button when
 * validWords is non-empty, and an empty-result message otherwise. The selection is held as
 * IInsideWord objects in selectAll. On commit only their non-null uwids are sent to
 * createCategoryAndAddWords, and the button is disabled while nothing is selected.
 */
@Composable
fun WordPreviewPhaseScreen(
    isProcessing: Boolean?,
    validWords: List<IInsideWord>?,
    wordGroups: Map<String, List<IInsideWord>>,
    model: WordInputViewModel
) {
    val selectAll = remember { mutableStateListOf<IInsideWord>() }
    // Holds the keys of fully expanded groups. It is recreated empty whenever a different
    // wordGroups instance arrives, so expansion does not carry over to a new result.
    val addTable = remember(wordGroups) { mutableStateListOf<String>() }
    // Runs after the first composition and again only when validWords changes. Each run resets the
    // selection to the first word of each group. Example: groups run=[run, runs] and go=[go]
    // select [run, go]. A change of wordGroups alone does not re-run it.
    LaunchedEffect(validWords) {
        selectAll.clear()
        wordGroups.values.forEach { words ->
            words.firstOrNull()?.let { selectAll.add(it) }
        }
    }
    // isProcessing is nullable, so only an explicit true shows the spinner. A null value falls
    // through to the list or the empty state.
    if (isProcessing == true) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color(0xFF207CF5))
        }
    } else if (!validWords.isNullOrEmpty()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The count is wordGroups.size, the number of groups rather than of words: two
                // groups holding five words show 2.
                Text(
                    text = stringResource(R.string.text_import_count_hint, wordGroups.size),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                    color = Color(0xFF5D5D5D),
                    fontSize = 15.sp
                )
                // The weight gives the list the height left over after the hint and the 60 dp
                // button, which keeps the button at the bottom.
                Box(modifier = Modifier.weight(1f)) {
                    if (validWords.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        ) {
                            wordGroups.forEach { (group, words) ->
                                item {
                                    // onAdd toggles the tapped word in selectAll by equality, so
                                    // tapping a word that is already selected removes it.
                                    WordCardGroupCard(
                                        group = group,
                                        words = words,
                                        advices = addTable,
                                        notebooksV2 = selectAll,
                                        onUpdatePlayingTag = { _, _ -> },
                                        model = model,
                                        onAdd = { word ->
                                            if (word in selectAll) selectAll.remove(word) else selectAll.add(word)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // 底部开始按钮
                Button(
                    onClick = {
                        model.createCategoryAndAddWords(selectAll.mapNotNull { it.uwid })
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    enabled = validWords.isNotEmpty() && selectAll.isNotEmpty(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF207CF5)
                    ),
                    shape = RectangleShape
                ) {
                    val desc = if (isProcessing == true) {
                        R.string.add_processing
                    } else {
                        R.string.add_to_notebook
                    }
                    Text(text = stringResource(desc))
                }
            }
        }
    } else { // 空白提醒
        // Reached when nothing is processing and validWords is null or empty.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            Column(
                modifier = Modifier.padding(top = 48.dp),
                verticalArrangement = Arrangement.spacedBy(60.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_drkby),
                    contentDescription = "暂无匹配内容"
                )
                Text(
                    text = stringResource(id = R.string.no_valid_words),
                    color = ColorPalette.outlineColor
                )
            }
        }
    }
}


/**
 * Bold 18 sp group title drawn with TextHeader in the APP_COMMON font, inside a full-width row
 * with 8 dp of vertical padding.
 */
@Composable
private fun GroupHeader(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextHeader(
            text = title,
            modifier = Modifier,
            style = TextStyle(
                color = ColorPalette.backgroundColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            ),
            from = CollectFontEnum.APP_COMMON
        )
    }
}

/**
 * One word row: an optional pronunciation horn, up to two lines of definition and a toggle button.
 * The horn animates when tag equals the first pronunciation's name and lang followed by the word's
 * uwid. Example: name "run", lang "en" and uwid "7" match the tag "runen7".
 */
@Composable
private fun SingleInputWordCard(
    word: IInsideWord,
    model: WordInputViewModel,
    isInList: Boolean = true,
    onAdd: (Boolean) -> Unit,
    tag: String = "",
    onUpdatePlayingTag: (ImageView, Boolean) -> Unit = { _, _ -> }
) {
    // True under the Compose preview tooling. In that case the row shows the plain def and skips
    // the view model and application lookups below.
    val inspectionMode = LocalInspectionMode.current
    Row(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(5))
            .background(Color(0xFFF5F9FF)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only words with at least one pronunciation get a horn. The tag built here must match
            // the format that WordCardGroupCard stores.
            word.pron?.firstOrNull()?.let {
                AudioImageViewComponent(
                    Color(0xFF207CF5), "${it.name}${it.lang}${word.uwid}" == tag, onAudioClick = { view ->
                        onUpdatePlayingTag(view, true)
                    }
                )
            }

            // 中间内容：Word 内容
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp)
            ) {
                val annotatedText = if (inspectionMode) {
                    AnnotatedString(word.def ?: "")
                } else {
                    // The brief mode comes from the shared repo view model and defaults to 0 when
                    // that is null. Mode 0 joins def and chn with a space and drops nulls. Mode 1
                    // prefers chn and falls back to def. Mode 2 prefers def and falls back to chn.
                    // Any other value gives no text. Example: def "fast" with chn null yields
                    // "fast" in modes 0, 1 and 2.
                    val brief = CollectionRepoHolder.viewModel?.getBrief() ?: 0
                    val defText = model.getDefWithAuth(word)
                    val chnText = model.getChnWithAuth(word)
                    val text: String? = when (brief) {
                        0 -> listOfNotNull(defText, chnText).joinToString(" ")
                        1 -> if (chnText.isNullOrEmpty()) defText else chnText
                        2 -> if (!defText.isNullOrEmpty()) defText else chnText
                        else -> null
                    }
                    val textHtml =
                        WelderexAppStringApi.text2Html(BookLock.formatText(text ?: ""))
                    buildAnnotatedString {
                        val context = AppBaseApplication.getAppContext()
                        // The part of speech is formatted into the symbol_def resource, passed
                        // through IInsideWord.handlerTag and then converted by text2Html, as the
                        // definition is.
                        val posText = context.getString(
                            R.string.symbol_def,
                            model.getPosWithAuth(word, true)
                        )
                        val posHtml = WelderexAppStringApi.text2Html(IInsideWord.handlerTag(posText))
                        // Words whose language is "z" use the hei typeface for the part of speech,
                        // and all other spans use the app typeface. A null typeface leaves
                        // fontFamily null, so the span falls back to the Text's own font.
                        val posTypeface = if (word.language == "z") {
                            FontTypfaceProxy.heiTypeface
                        } else {
                            FontTypfaceProxy.appTypeface
                        }
                        val appTypeface = FontTypfaceProxy.appTypeface

                        withStyle(
                            SpanStyle(
                                color = Color(0xFF9D4E4E),
                                fontSize = 14.sp,
                                fontFamily = posTypeface?.let { FontFamily(it) }
                            )
                        ) {
                            append(posHtml)
                        }

                        // The symbol is appended with a leading space only when it is non-empty,
                        // so words without one show no extra gap.
                        if (!word.symbol.isNullOrEmpty()) {
                            val symbolHtml = WelderexAppStringApi.text2Html(word.symbol)
                            withStyle(
                                SpanStyle(
                                    fontSize = 14.sp,
                                    fontFamily = appTypeface?.let { FontFamily(it) }
                                )
                            ) {
                                append(" $symbolHtml")
                            }
                        }

                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = appTypeface?.let { FontFamily(it) }
                            )
                        ) {
                            // The definition is always appended with a leading space, even when
                            // text was null.
                            append(" $textHtml")
                        }
                    }
                }

                // The grey color applies only to spans without their own color, so the part of
                // speech keeps its red-brown.
                Text(
                    text = annotatedText, color = Color(0xFF888888),
                    maxLines = 2,
                    modifier = Modifier.padding(4.dp),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // 右侧加号按钮
        IconButton(onClick = { onAdd(isInList) }, modifier = Modifier) {
            // The icon and tint show the current isInList. The click passes that same value to
            // onAdd, so the callback sees the state from before the toggle.
            Icon(
                imageVector = if (!isInList) Icons.Default.Add else Icons.Default.Check,
                contentDescription = "Add",
                tint = if (!isInList) Color(0xFF979797) else {
                    Color(0xFF207CF5)
                }
            )
        }
    }
}

/**
 * Card for one group. It shows every word when the group key is in advices and only the first word
 * otherwise. It keeps its own playingAudioTag, so each group card tracks its playing pronunciation
 * separately from the others.
 */
@Composable
private fun WordCardGroupCard(
    group: String,
    words: List<IInsideWord>,
    advices: List<String>,
    notebooksV2: List<IInsideWord>,
    onUpdatePlayingTag: (ImageView, Boolean) -> Unit,
    model: WordInputViewModel,
    onAdd: (IInsideWord) -> Unit
) {
    var playingAudioTag by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Example: a group of three words not listed in advices shows one word, and once listed it
    // shows all three. An empty group shows nothing either way.
    val numToDisplay = (if (group in advices) words.size else 1)
    Card(
        modifier = Modifier.padding(bottom = 10.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(Modifier.padding(10.dp)) {
            words.forEachIndexed { i, v ->
                if (i < numToDisplay) {
                    // Selection is read as membership in notebooksV2. The Boolean the row passes
                    // back is dropped, and the parent toggles v itself.
                    SingleInputWordCard(
                        word = v,
                        model = model,
                        isInList = v in notebooksV2,
                        onAdd = { onAdd(v) },
                        tag = playingAudioTag,
                        onUpdatePlayingTag = { view, isPlaying ->
                            scope.launch {
                                // The tag is written inside a launched coroutine, so it changes
                                // after the outer onUpdatePlayingTag call below has already run
                                // with the clicked view. A word without pronunciation sets the tag
                                // to an empty string.
                                playingAudioTag = v.pron?.firstOrNull()
                                    ?.let { "${it.name}${it.lang}${v.uwid}" } ?: ""
                            }
                            onUpdatePlayingTag(view, isPlaying)
                        }
                    )
                }
            }
        }
    }
}
