/*
 * Compose building blocks for a word-lookup screen: text, icon, audio, loading, empty and error
 * cards, a tab row kept in step with a horizontal pager, and a paged list that groups suggestion
 * items by type. AppWordListPagingCard walks its LazyPagingItems in order and opens a header each
 * time the item type changes. It passes each row through AppWordItemContent, which fills the
 * shared AppFonts families, to AppWordItemCard, which picks its layout by type and sizeFlags. Text
 * is drawn mostly through AppTextCard, and images through AppIconCard or AppAudioPlayCard. The
 * list owns two per-type state maps, one for collapse and one for show-all, and clears them when a
 * refresh starts or the search word changes.
 */
package welderex.hub

import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.compose.AppAudioMediaSource
import cn.telleto.android.digitize.module.compose.AppWordModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Hosts an AppAudioPlayView inside Compose and plays audio when the card is tapped; the source is
 * resolved at tap time, not at composition.
 */
@Composable
fun AppAudioPlayCard(
    modifier: Modifier = Modifier,
    scope: CoroutineScope? = null,
    drawables: IntArray? = null,
    source: (() -> AppAudioMediaSource)? = null,
    onPlayEnd: AppAudioPlayView.OnPlayEndListener? = null
) {
    // Holds the view that the factory created so the click handler, which sits on the Compose
    // modifier rather than on the view, can reach it; update writes the same instance back.
    var view by remember { mutableStateOf<AppAudioPlayView?>(null) }
    // A scope from the caller wins; otherwise one tied to this composition is remembered, and
    // coroutines launched in it are cancelled when the card leaves composition.
    val coroutineScope = scope ?: rememberCoroutineScope()

    AndroidView(
        factory = { context ->
            AppAudioPlayView(context).apply {
                view = this
                drawables?.let { setDrawableArr(it) }
                setOnPlayEndListener(onPlayEnd)
            }
        },
        modifier = modifier.appClickable {
            view?.let {
                // source is called on every tap, so authorization and URLs reflect the state at
                // that moment; a null lambda or an unauthorized result only logs and plays
                // nothing.
                val src = source?.invoke()
                if (src == null || !src.isAuthorize) {
                    WelderexLogApi.nLog("[cms] AppAudioPlayCard playSound() failed isAuthorize=false")
                    return@appClickable
                }

                val url = src.url
                val text = src.ttsText
                val file = src.audioFilePath
                WelderexLogApi.uLog(
                    "[u] playSound() audioUrl=$url " +
                            "ttsText=$text audioFilePath=$file"
                )
                // The first usable source wins: a non-empty url, then non-empty TTS text, then a
                // file path; e.g. a source with an empty url and text "abc" is spoken by TTS. When
                // none applies, a toast is shown.
                when {
                    !url.isNullOrEmpty() -> it.playSound2(coroutineScope, url)
                    !text.isNullOrEmpty() -> it.playTts2(coroutineScope, text)
                    // The path must also pass isFileExists, so a path to a missing file falls
                    // through to the toast.
                    file != null && isFileExists(file) -> it.playSoundFile2(coroutineScope, file)
                    else -> WelderexAppUiApi.showToast(R.string.prompt_play_audio_failed_source_exception)
                }
            }
        },
        update = { view = it }
    )
}

/**
 * Centered secondary-colored message with 32dp padding on every side, used as the list footer when
 * a finished load has no items.
 */
@Composable
fun AppEmptyCard(text: String = stringResource(R.string.prompt_empty)) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows an error message in the error color, plus a button under an 8dp gap only when onRetry is
 * given; the list in this file calls it without onRetry.
 */
@Composable
fun AppErrorCard(
    text: String = stringResource(R.string.prompt_loading_failed),
    onRetry: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium
        )
        if (onRetry != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Button(onClick = onRetry) {
            }
        }
    }
}

/**
 * Draws one image from the first source that is set, in the order painter, vector, then iconRes,
 * text, bitmap, file loaded through Coil; tint becomes a color filter on all three paths.
 */
@Composable
fun AppIconCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    text: String? = null,
    bitmap: Bitmap? = null,
    file: File? = null,
    painter: Painter? = null,
    vector: ImageVector? = null,
    contentDescription: String? = null,
    tint: Color? = null,
    width: Dp = 48.dp,
    height: Dp = 48.dp,
    padding: PaddingValues = PaddingValues(12.dp),
    contentScale: ContentScale = ContentScale.Fit,
    cornerRadius: Dp = 0.dp,
    @DrawableRes placeholderRes: Int? = null,
    onClick: (() -> Unit)? = null
) {
    // When onClick is set, the tap is logged with contentDescription before the callback runs;
    // without it, the modifier is passed on unchanged and no click handling is added.
    val clickableModifier = onClick?.let {
        modifier.appClickable {
            WelderexLogApi.uLog("[action] click $contentDescription")
            it()
        }
    } ?: modifier

    val context = LocalContext.current
    val shape = RoundedCornerShape(cornerRadius)
    val finalTintColor = tint?.let { ColorFilter.tint(it) }
    // Order matters: the click modifier comes first, so the whole width-by-height box takes taps,
    // and size comes before padding, so padding shrinks the image rather than growing the box. The
    // defaults of 48dp and 12dp leave a 24dp image inside a 48dp touch area, and the clip applies
    // to that inner area.
    val finalModifier = clickableModifier
        .width(width)
        .height(height)
        .padding(padding)
        .clip(shape)

    when {
        painter != null -> {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = finalModifier,
                contentScale = contentScale,
                colorFilter = finalTintColor
            )
        }

        vector != null -> {
            Image(
                imageVector = vector,
                contentDescription = contentDescription,
                modifier = finalModifier,
                contentScale = contentScale,
                colorFilter = finalTintColor
            )
        }

        else -> {
            val placeholder = placeholderRes?.let { painterResource(it) }
            // Only the first non-null of iconRes, text, bitmap and file is loaded, so a text URL
            // is ignored whenever iconRes is also given. With all four null the request has no
            // data, and Coil then shows the error painter, which here is the placeholder.
            val model = iconRes ?: text ?: bitmap ?: file
            val request = ImageRequest.Builder(context)
                .data(model)
                .crossfade(true)
                .build()
            AsyncImage(
                model = request,
                contentDescription = contentDescription,
                modifier = finalModifier,
                placeholder = placeholder,
                error = placeholder,
                contentScale = contentScale,
                colorFilter = finalTintColor
            )
        }
    }
}

/**
 * A full-width row with an optional 20dp spinner in front of a 14sp label. contentPadding pads
 * only the spinner, so it has no effect when showProgress is false.
 */
@Composable
fun AppLoadingCard(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.prompt_loading),
    color: Color = Color.Unspecified,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    showProgress: Boolean = false
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(contentPadding)
                    .size(20.dp),
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        AppTextCard(text = text, color = color, fontSize = 14.sp)
    }
}

/**
 * Drawn over the list in its locked mode: an image and a button image placed part way down the
 * screen. Tapping the button calls onClick with the fixed code 103, and nothing happens when
 * onClick is null.
 */
@Composable
private fun AppPermissionOverlay(
    onClick: ((Int) -> Unit)?
) {
    val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    // The keyboard height is added to the configuration screen height before 35% is taken, so the
    // block moves down while the keyboard is open. For example, an 800dp screen gives a 280dp
    // offset with no keyboard and 385dp with a 300dp keyboard.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp + imeBottom

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = screenHeight * 0.35f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.image_sentence_purchased),
                contentDescription = null,
                modifier = Modifier.width(160.dp),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painter = painterResource(id = R.drawable.bg_button_purchased),
                contentDescription = null,
                modifier = Modifier
                    .width(134.dp)
                    .appClickable { onClick?.invoke(103) },
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Keeps a scrollable tab row and a HorizontalPager in step both ways. A new selectedTab jumps the
 * pager, a page change scrolls the tab row, and a tab tap reports onTabClick and animates the
 * pager. Tab colors follow pagerState.currentPage, not selectedTab.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppTabPagerCard(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabs: List<WordType>,
    selectedTab: WordType?,
    onTabClick: (WordType) -> Unit,
    onPageContent: @Composable (WordType) -> Unit,
    selectedColor: Color = Color(0xFF333333),
    defaultColor: Color = Color(0xFF999999)
) {
    // With no tabs nothing is drawn; the return comes before any remembered state, so every later
    // line may assume at least one tab.
    if (tabs.isEmpty()) return

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Cleared while two or more pointers are down, so multi-finger gestures inside a page do not
    // also swipe the pager.
    val enablePagerSwipe = remember { mutableStateOf(true) }

    // 选中的 Tab 变化时，Pager 切换到对应页面
    LaunchedEffect(tabs, selectedTab) {
        // indexOf gives -1 for a tab that is not in the list, and a null selection maps to -1 as
        // well, so either case leaves the pager where it is; scrollToPage jumps without animation.
        val index = if (selectedTab != null) tabs.indexOf(selectedTab) else -1
        if (index >= 0) {
            pagerState.scrollToPage(index)
        }
    }

    // 页面切换时，Tab 列表滚动到当前页
    LaunchedEffect(pagerState.currentPage) {
        // Brings the current page's tab into view in the row; this relies on page numbers and tab
        // indices lining up one to one.
        listState.animateScrollToItem(pagerState.currentPage)
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // A single tab shows no row, and through userScrollEnabled below it cannot be swiped
        // either.
        if (tabs.size > 1) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .wrapContentHeight(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keys come from item.name, so tab names must be unique, because lazy lists do not
                // accept duplicate keys.
                items(tabs, key = { it.name }) { item ->
                    val index = tabs.indexOf(item)
                    AppTextCard(
                        text = item.label,
                        color = if (pagerState.currentPage == index) selectedColor else defaultColor,
                        onClick = {
                            onTabClick(item)
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        }
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .pointerInput(Unit) {
                    // 多指触摸时禁止 Pager 横向滑动
                    awaitPointerEventScope {
                        while (true) {
                            // Reading on the Initial pass sees each event before the pager and
                            // page content, and nothing is consumed, so the children still receive
                            // it. The flag is rewritten on every event, so swiping comes back on
                            // the next event that carries a single pointer.
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            enablePagerSwipe.value = event.changes.size < 2
                        }
                    }
                }
        ) {
            // Setting beyondViewportPageCount to the tab count keeps every page composed, so a
            // page keeps its state after it is swiped away, at the cost of composing all pages;
            // key(tabs[page]) ties each page's state to its tab rather than to its position.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = tabs.size,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = tabs.size > 1 && enablePagerSwipe.value
            ) { page ->
                key(tabs[page]) {
                    // 内容
                    onPageContent(tabs[page])
                }
            }
        }
    }
}

/**
 * 通用文字组件
 *
 * 核心特性：
 * - 文本优先级：annotated > textRes > text
 * - 文本样式与 style 合并
 * - 支持前后图标与点击
 */
@Composable
fun AppTextCard(
    modifier: Modifier = Modifier,
    /**
     * 普通字符串（优先级低于 textRes，含 HTML 标签时按 HTML 解析）
     */
    text: String? = null,
    /**
     * 字符串资源 ID（优先级低于 annotated）
     */
    @StringRes textRes: Int? = null,
    /**
     * AnnotatedString（支持 span 样式，需手动构建，最高优先级）
     */
    annotated: AnnotatedString? = null,
    /**
     * 字体颜色
     */
    color: Color = Color.Unspecified,
    /**
     * 字号
     */
    fontSize: TextUnit = 16.sp,
    /**
     * 字重
     */
    fontWeight: FontWeight? = null,
    /**
     * 字体族
     */
    fontFamily: FontFamily? = null,
    /**
     * 对齐方式
     */
    textAlign: TextAlign = TextAlign.Center,
    /**
     * 行高系数
     */
    lineHeightFactor: Float = 1f,

    /**
     * 行数回调
     */
    onLineCount: ((Int) -> Unit)? = null,
    /**
     * 最大行数
     */
    maxLines: Int = Int.MAX_VALUE,
    /**
     * 溢出处理
     */
    overflow: TextOverflow = TextOverflow.Clip,

    /**
     * 基础样式，与上面的参数合并
     */
    style: TextStyle = TextStyle(
        color = ColorTextDefault,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),

    // ---------- 图标支持 ----------
    @DrawableRes startIconRes: Int? = null,
    @DrawableRes endIconRes: Int? = null,
    iconTint: Color = Color.Unspecified,
    iconSize: Dp = 16.dp,
    // ---------- 点击支持 ----------
    onClick: (() -> Unit)? = null,
) {

    // ---------- 文本内容 ----------
    val content = when {
        // annotated beats textRes, which beats text; with none set an empty string is drawn, so
        // the card still takes one line of height.
        annotated != null -> annotated
        textRes != null -> AnnotatedString(stringResource(textRes))
        text != null -> remember(text) {
            val spanStyle = SpanStyle(color = ColorTextHtml, fontWeight = FontWeight.Normal)
            // Plain strings skip HTML parsing: only text containing '<' or '&' goes through
            // HtmlCompat, and ColorTextHtml is passed as a span style to toAnnotatedString. The
            // result is remembered per text value.
            if (!text.contains('<') && !text.contains('&')) {
                AnnotatedString(text)
            } else {
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    .toAnnotatedString(null, spanStyle)
            }
        }

        else -> AnnotatedString("")
    }

    // indication = null gives no visual press feedback, and the log line prints the displayed
    // text. The interaction source is remembered only while onClick is non-null, so switching
    // onClick between null and a value recreates it.
    val clickModifier = if (onClick != null) {
        val interactionSource = remember { MutableInteractionSource() }
        modifier.clickable(interactionSource = interactionSource, indication = null) {
            WelderexLogApi.uLog("[action] click $content")
            onClick()
        }
    } else {
        modifier
    }

    Box(modifier = clickModifier) {
        // Both branches draw the same Text with the same merged style. The Row is used only when
        // at least one icon is set, and each icon gets a 4dp gap on the side facing the text.
        if (startIconRes == null && endIconRes == null) {
            // ---------- 纯文本布局 ----------
            val mergedStyle = style.merge(
                TextStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    textAlign = textAlign,
                    lineHeight = fontSize * lineHeightFactor * 1.1f
                )
            )
            // onLineCount fires after every layout with the laid-out line count, which never
            // exceeds maxLines.
            Text(
                text = content,
                modifier = Modifier.wrapContentSize(Alignment.Center),
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = { layout ->
                    onLineCount?.invoke(layout.lineCount)
                },
                style = mergedStyle
            )
        } else {
            // ---------- 图标 + 文本布局 ----------
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons are drawn from painter resources at iconSize, and tinted only when
                // iconTint is specified.
                if (startIconRes != null) {
                    Icon(
                        painter = painterResource(startIconRes),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = iconTint
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // merge keeps style's values where a parameter is unspecified. The default
                // Color.Unspecified and a null fontWeight or fontFamily leave style's
                // ColorTextDefault, Normal weight and family in place, while fontSize always has a
                // value and so replaces style's 14sp. Line height is fontSize × lineHeightFactor ×
                // 1.1: 16sp with 1f gives 17.6sp, and 18sp with 1.2f gives 23.76sp.
                val mergedStyle = style.merge(
                    TextStyle(
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                        textAlign = textAlign,
                        lineHeight = fontSize * lineHeightFactor * 1.1f
                    )
                )
                Text(
                    text = content,
                    modifier = Modifier.wrapContentSize(Alignment.Center),
                    overflow = overflow,
                    maxLines = maxLines,
                    onTextLayout = { layout ->
                        onLineCount?.invoke(layout.lineCount)
                    },
                    style = mergedStyle
                )
                // The end icon follows the text, so long text pushes it outward unless maxLines
                // and overflow cut the text short.
                if (endIconRes != null) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(endIconRes),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = iconTint
                    )
                }
            }
        }
    }
}


/**
 * 通用分组标题组件
 *
 * 特性：
 * - 支持标题 + 副标题
 * - 支持折叠 / 展开（expandable + expanded 状态）
 * - 支持选中高亮（selected）
 */
@Composable
fun AppWordGroupHeader(
    title: String,
    subtitle: String? = null,
    expandable: Boolean = false,
    expanded: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The 2dp top padding sits outside the background, leaving a gap between consecutive headers.
    // The whole row, including its 12dp side padding, is the tap target, and selected changes only
    // the title color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp)
            .heightIn(min = 32.dp)
            .background(ColorHeaderBackground)
            .appClickable { onClick() }
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 主标题
        AppTextCard(
            text = title,
            color = if (selected) ColorHeaderSelected else ColorHeaderNormal,
            fontSize = 14.sp
        )

        // The weighted spacer pushes the subtitle and arrow to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // 副标题
        if (subtitle != null) {
            AppTextCard(
                text = subtitle,
                color = ColorTextSecondary,
                fontSize = 13.sp
            )
        }

        // 折叠 / 展开箭头
        if (expandable) {
            // The arrow has no onClick of its own, so taps on it go to the row; an up arrow means
            // the group is expanded.
            AppIconCard(
                vector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = ColorTextSecondary,
                width = 20.dp,
                height = 20.dp,
                padding = PaddingValues(0.dp)
            )
        }
    }
}


/**
 * Shows one suggestion row: a leading audio button or dictionary icon, a title built from the
 * model's word, secondary lines chosen by type and sizeFlags, an optional parent-word line, and
 * the renqun value at the top right. The model comes from the item itself or, if the item has
 * none, from loadModel.
 */
@Composable
fun AppWordItemCard(
    modifier: Modifier = Modifier,
    wordDataModel: SuggestItem,
    loadModel: ((String) -> Flow<AppWordModel>?)? = null,
    word: String? = null,
    sizes: IntArray? = null,
    sizeFlags: Int = 1,
    titleFamily: FontFamily? = null,
    bodyFamily: FontFamily? = null,
    onItemClick: (SuggestItem) -> Unit,
    viewModel: BaseViewModel
) {
    // Remembered on the item key, its cached model and loadModel, so the flow is rebuilt only when
    // one of these changes. A cached model is used as is and loadModel is not consulted; a null
    // loader, or a loader that returns null, yields a single null, which leaves the row without
    // text.
    val modelFlow: Flow<AppWordModel?> = remember(wordDataModel.key, wordDataModel.model, loadModel) {
        val cached = wordDataModel.model
        when {
            cached != null -> flowOf(cached)
            loadModel != null -> loadModel(wordDataModel.key) ?: flowOf(null)
            else -> flowOf(null)
        }
    }
    // Starting from the cached model lets a cached item draw its content in the first frame
    // instead of waiting for collection to begin.
    val model by modelFlow.collectAsState(initial = wordDataModel.model)

    val coroutineScope = rememberCoroutineScope()

    // The title HTML is recomputed only when the model's word changes; a non-empty search word is
    // also passed to toAnnotatedString and becomes part of the remember key.
    val html = remember(model?.word) { WelderexAppStringApi.text2Html(model?.word) }
    // Two remember calls sit in separate branches, so switching between an empty and a non-empty
    // word recomputes the annotated title.
    val annotated = if (!word.isNullOrEmpty()) {
        remember(html, word) { html.toAnnotatedString(word) }
    } else {
        remember(html) { html.toAnnotatedString() }
    }
    val type = wordDataModel.type

    // Exactly thirteen types produce a row; for any other type this emits nothing, which leaves an
    // empty entry in the list.
    if (type == WordType.WORD_TYPE_SUGG_WORD || type == WordType.WORD_TYPE_SUGG_LEMMA
        || type == WordType.WORD_TYPE_SUGG_DERIVED || type == WordType.WORD_TYPE_SUGG_VARIANT
        || type == WordType.WORD_TYPE_SUGG_FUZZY || type == WordType.WORD_TYPE_SUGG_VECTOR
        || type == WordType.WORD_TYPE_SUGG_PHRASE || type == WordType.WORD_TYPE_SUGG_PHRASE_COMMON
        || type == WordType.WORD_TYPE_SUGG_PHRASE_SPOKEN || type == WordType.WORD_TYPE_SUGG_PHRASE_VERBS
        || type == WordType.WORD_TYPE_SUGG_BX || type == WordType.WORD_TYPE_SUGG_CKJL
        || type == WordType.WORD_TYPE_SUGG_SENTENCE
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .appClickable { onItemClick(wordDataModel) }
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only sentence items with a non-null drawable array get the audio button. The array
            // is handed to the play view as its drawables, so passing sizes = null turns every
            // sentence row back to the dictionary icon.
            if (type == WordType.WORD_TYPE_SUGG_SENTENCE && sizes != null) {
                AppAudioPlayCard(
                    modifier = Modifier
                        .size(36.dp)
                        .padding(7.dp),
                    scope = coroutineScope,
                    drawables = sizes,
                    source = {
                        val activity = AppBaseApplication.application.currentActivity as? AppDispatcherActivity
                        if (!viewModel.canFreeUse(activity, 104, model?.uwid)) {
                            // A refused canFreeUse check returns an unauthorized source, and
                            // AppAudioPlayCard then logs and plays nothing. The check runs at tap
                            // time against the current activity, which becomes null when that
                            // activity is not an AppDispatcherActivity.
                            AppAudioMediaSource("", isAuthorize = false)
                        } else {
                            // 取第一个 Pron
                            val pron = model?.pron?.firstOrNull()
                            val audioName = pron?.name
                            val audioPath = pron?.lang
                            // Only the first pron is used, and a URL is built only when both its
                            // name and lang are non-empty, with lang passed as the path argument.
                            if (!audioName.isNullOrEmpty() && !audioPath.isNullOrEmpty()) {
                                val audioUrl = ServerUrls.buildAudioUrl(audioPath, audioName)
                                AppAudioMediaSource(audioUrl, isAuthorize = true)
                            } else {
                                // Missing pron data still counts as authorized but carries an
                                // empty url, so AppAudioPlayCard moves on to its TTS and file
                                // checks.
                                AppAudioMediaSource("", isAuthorize = true)
                            }
                        }
                    }
                )
            } else {
                // The dictionary icon box is 20dp wide and the default 48dp high, with 2dp
                // padding.
                AppIconCard(
                    painter = painterResource(R.drawable.ic_dictionary),
                    contentDescription = null,
                    width = 20.dp,
                    padding = PaddingValues(2.dp)
                )
            }
            // The weighted column takes the width left between the leading icon and the renqun
            // text.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Titles wrap to at most three lines at 18sp, weight 500, with a 1.2 line-height
                // factor.
                AppTextCard(
                    annotated = annotated,
                    color = ColorTextTitle,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = titleFamily,
                    textAlign = TextAlign.Start,
                    lineHeightFactor = 1.2f,
                    maxLines = 3
                )
                if (type != WordType.WORD_TYPE_SUGG_BX && type != WordType.WORD_TYPE_SUGG_CKJL
                    && type != WordType.WORD_TYPE_SUGG_SENTENCE
                ) {
                    // For types other than BX, CKJL and sentence, sizeFlags picks the lines: 0
                    // shows the definition then the pinyin, 1 shows only the pinyin, and any other
                    // value shows only the definition. Each line is skipped when it is empty.
                    when (sizeFlags) {
                        0 -> {
                            if (!model?.def.isNullOrEmpty()) {
                                AppTextCard(
                                    text = model?.def,
                                    color = ColorTextSecondary,
                                    fontSize = 15.sp,
                                    fontFamily = bodyFamily,
                                    textAlign = TextAlign.Start,
                                    lineHeightFactor = 1.2f,
                                    maxLines = 2
                                )
                            }
                            if (!model?.pinyin.isNullOrEmpty()) {
                                AppTextCard(
                                    text = model?.pinyin,
                                    color = ColorTextSecondary,
                                    fontSize = 15.sp,
                                    fontFamily = titleFamily,
                                    textAlign = TextAlign.Start,
                                    lineHeightFactor = 1.2f,
                                    maxLines = 2
                                )
                            }
                        }

                        1 -> {
                            if (!model?.pinyin.isNullOrEmpty()) {
                                AppTextCard(
                                    text = model?.pinyin,
                                    color = ColorTextSecondary,
                                    fontSize = 15.sp,
                                    fontFamily = titleFamily,
                                    textAlign = TextAlign.Start,
                                    lineHeightFactor = 1.2f,
                                    maxLines = 2
                                )
                            }
                        }

                        else -> {
                            if (!model?.def.isNullOrEmpty()) {
                                AppTextCard(
                                    text = model?.def,
                                    color = ColorTextSecondary,
                                    fontSize = 15.sp,
                                    fontFamily = bodyFamily,
                                    textAlign = TextAlign.Start,
                                    lineHeightFactor = 1.2f,
                                    maxLines = 2
                                )
                            }
                        }
                    }
                } else {
                    // BX, CKJL and sentence rows always show only the definition, whatever
                    // sizeFlags is.
                    if (!model?.def.isNullOrEmpty()) {
                        AppTextCard(
                            text = model?.def,
                            color = ColorTextSecondary,
                            fontSize = 15.sp,
                            fontFamily = bodyFamily,
                            textAlign = TextAlign.Start,
                            lineHeightFactor = 1.2f,
                            maxLines = 2
                        )
                    }
                }
                // The entry this one refers to (its parent word), after an arrow.
                if (!model?.parentWord.isNullOrEmpty()) {
                    // Shown only when parentWord is non-empty: a 12dp left-arrow image and the
                    // parent word on a single line.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_left),
                            contentDescription = null,
                            modifier = Modifier.width(12.dp),
                            contentScale = ContentScale.FillWidth
                        )
                        AppTextCard(
                            text = model?.parentWord,
                            color = ColorTextSecondary,
                            fontSize = 15.sp,
                            fontFamily = titleFamily,
                            textAlign = TextAlign.Start,
                            lineHeightFactor = 1.2f,
                            maxLines = 1
                        )
                    }
                }
            }
            // renqun is aligned to the top of the row; when it is null, AppTextCard gets null text
            // and draws an empty string, which still takes one line.
            AppTextCard(
                modifier = Modifier.align(Alignment.Top),
                text = model?.renqun?.toString(),
                color = ColorTextSecondary,
                fontSize = 12.sp
            )
        }
    }
}


/**
 * 分页列表
 */
@Composable
fun AppWordListPagingCard(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    lazyPagingItems: LazyPagingItems<SuggestItem>,
    word: String? = null,
    showHeader: Boolean = false,
    showDivider: Boolean = true,
    showLoading: Boolean = true,
    sizes: IntArray? = intArrayOf(
        R.drawable.ic_sound_read1,
        R.drawable.ic_sound_read2,
        R.drawable.ic_sound_read3
    ),
    sizeFlags: Int = 1,
    onItemClick: (SuggestItem) -> Unit,
    enableSwipe: Boolean = false,
    onPageChanged: ((Int) -> Unit)? = null,
    viewModel: BaseViewModel
) {
    // The list is built in one pass over the loaded items: a header opens each run of items of the
    // same type, each group shows at most ten items until its load-more arrow is tapped, and a
    // footer reflects the load state. In expandedMap a missing entry means expanded; in checkedMap
    // a missing entry means only the first ten are shown.
    val expandedMap = remember { mutableStateMapOf<WordType, Boolean>() }
    val checkedMap = remember { mutableStateMapOf<WordType, Boolean>() }
    // With enableSwipe and more than two items, the list enters a locked mode: scrolling is off,
    // headers are hidden, items from index 2 on are blurred, and the overlay is drawn on top. For
    // example, three items lock the list and two do not.
    val isLeftOverflow = enableSwipe && lazyPagingItems.itemCount > 2

    // 刷新状态变化时重置展开/选中缓存
    LaunchedEffect(lazyPagingItems.loadState.refresh) {
        // Only the start of a refresh clears the maps; the effect also fires when refresh turns to
        // NotLoading or Error, and then nothing changes.
        if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
            expandedMap.clear()
            checkedMap.clear()
        }
    }

    // 搜索词更新 清内存上的展开/选中缓存
    LaunchedEffect(word) {
        // This also runs on the first composition, when the maps are still empty.
        expandedMap.clear()
        checkedMap.clear()
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            userScrollEnabled = !isLeftOverflow
        ) {
            // lastType and groupStart are locals that are rebuilt each time the content lambda
            // runs. Grouping therefore assumes that items of one type are contiguous; a type that
            // reappears later starts a new group with its own header and its own count of ten, but
            // it shares expandedMap and checkedMap with the earlier group.
            var lastType: WordType? = null
            var groupStart = 0
            for (index in 0 until lazyPagingItems.itemCount) {
                // Reading through lazyPagingItems[index] marks the item as accessed, which lets
                // Paging decide to load more. Null placeholders are skipped and neither start nor
                // end a group.
                val item = lazyPagingItems[index] ?: continue
                val type = item.type
                if (type != lastType) {
                    // The header key combines index and type name, so repeated groups of the same
                    // type get distinct keys.
                    if (showHeader && !isLeftOverflow) {
                        item(key = "header_${index}_${type.name}") {
                            AppWordGroupHeader(
                                title = type.label,
                                expandable = showDivider,
                                expanded = expandedMap[type] ?: true,
                                onClick = { expandedMap[type] = !(expandedMap[type] ?: true) }
                            )
                        }
                    }
                    lastType = type
                    groupStart = index
                }
                val expanded = expandedMap[type] ?: true
                val showAll = checkedMap[type] ?: false
                // offset is the item's position within its group; for example, in a group that
                // starts at index 5, index 15 has offset 10.
                val offset = index - groupStart
                if (expanded) {
                    // For a 15-item group with showAll false, offsets 0 to 9 are shown, dividers
                    // follow offsets 0 to 8, offset 10 becomes the load-more arrow, and offsets 11
                    // to 14 add nothing. Once the arrow sets checkedMap, all 15 are shown.
                    if (offset < 10 || showAll) {
                        // The second argument blurs and covers the rows from the third item on
                        // when the list is in locked mode.
                        item(key = "item_${index}_${item.key}") {
                            // 内容卡片
                            AppWordItemContent(
                                item,
                                isLeftOverflow && index >= 2,
                                word,
                                sizes,
                                sizeFlags,
                                onItemClick,
                                viewModel
                            )
                        }
                        // peek reads the next item without marking it as accessed, so this
                        // look-ahead does not by itself trigger loading. A null next item, whether
                        // past the end or not yet loaded, counts as the end of the group.
                        val next = if (index + 1 < lazyPagingItems.itemCount) {
                            lazyPagingItems.peek(index + 1)
                        } else {
                            null
                        }
                        val isLastOfGroup = !(next != null && next.type == type)
                        // A divider goes only between two items of the same group; offset < 9
                        // stops it after the tenth item, because the arrow follows there instead.
                        if (showDivider && !isLastOfGroup && (offset < 9 || showAll)) {
                            item(key = "divider_${index}_${item.key}") {
                                Divider(modifier = Modifier.padding(horizontal = 8.dp))
                            }
                        }
                    } else if (offset == 10) {
                        // The arrow takes the place of the eleventh item only. Tapping it sets
                        // show-all for that type, so every other group of the same type expands as
                        // well.
                        item(key = "load_more_${type.name}_$index") {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                AppIconCard(
                                    vector = Icons.Filled.KeyboardArrowDown,
                                    tint = ColorTextSecondary,
                                    onClick = { checkedMap[type] = true }
                                )
                            }
                        }
                    }
                }
            }

            // Only one footer is added, in this order of precedence: refresh loading, append
            // loading, refresh error, append error, then empty; for example, an append error
            // during a refresh that is loading shows the spinner.
            if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
                item { AppLoadingCard(showProgress = true) }
            } else if (lazyPagingItems.loadState.append is LoadState.Loading) {
                item { AppLoadingCard(showProgress = true) }
            } else if (lazyPagingItems.loadState.refresh is LoadState.Error) {
                item { AppErrorCard() }
            } else if (lazyPagingItems.loadState.append is LoadState.Error) {
                item { AppErrorCard() }
            } else if (lazyPagingItems.loadState.refresh is LoadState.NotLoading
                && lazyPagingItems.itemCount == 0
            ) {
                // The empty card needs a finished refresh with zero items, so it never shows while
                // loading or after an error.
                item { AppEmptyCard() }
            }
            // A 32dp spacer always comes last, so the final row does not sit flush with the bottom
            // edge.
            item { Spacer(modifier = Modifier.height(32.dp)) }
        }

        // The overlay comes after the list inside the Box, so it draws on top and receives touches
        // first; its button reports through onPageChanged.
        if (isLeftOverflow) {
            AppPermissionOverlay(onPageChanged)
        }
    }
}

/**
 * Wraps one list row. When showDivider is true, the row is blurred on API 31 and above or made
 * half transparent below that, then covered by a 40% white layer; it also fills the shared
 * AppFonts families on first use before handing them to AppWordItemCard.
 */
@Composable
private fun AppWordItemContent(
    item: SuggestItem,
    showDivider: Boolean,
    word: String?,
    sizes: IntArray?,
    sizeFlags: Int,
    onItemClick: (SuggestItem) -> Unit,
    viewModel: BaseViewModel
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // 锁定的条目做模糊（低版本改为半透明）处理
        val contentModifier = Modifier
            .fillMaxWidth()
            .then(
                if (showDivider) {
                    // Modifier.blur only has an effect from Android 12, API 31, so older versions
                    // use 50% alpha instead.
                    if (Build.VERSION.SDK_INT >= 31) Modifier.blur(10.dp) else Modifier.alpha(0.5f)
                } else {
                    Modifier
                }
            )

        // AppFonts is shared by all rows, so the family is loaded by the first row that composes
        // while it is null. If getFont2 returns null, the field stays null and later compositions
        // try again.
        if (AppFonts.titleFamily == null) {
            val typeface = AppHub.getFont2("font/wys_lwddgjyycd.ttf")
            if (typeface != null) {
                AppFonts.titleFamily = FontFamily(typeface)
            }
        }
        val titleFamily = AppFonts.titleFamily
        if (AppFonts.bodyFamily == null) {
            // The body family is loaded through getFontWithFallback2 with three asset paths and is
            // cached in the same way as the title family.
            val typeface = AppHub.getFontWithFallback2(
                "font/wys_lwddgjyycd.ttf",
                "font/regular.ttf",
                "font/wys_lwddgjyycd.ttf"
            )
            if (typeface != null) {
                AppFonts.bodyFamily = FontFamily(typeface)
            }
        }
        val bodyFamily = AppFonts.bodyFamily

        // AppWordItemCard gets no loadModel here, so only items that already carry a model show
        // text.
        AppWordItemCard(
            modifier = contentModifier,
            wordDataModel = item,
            word = word,
            sizes = sizes,
            sizeFlags = sizeFlags,
            titleFamily = titleFamily,
            bodyFamily = bodyFamily,
            onItemClick = onItemClick,
            viewModel = viewModel
        )

        // The white layer uses matchParentSize, so it takes the size of the row card without
        // changing the Box's measured size.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.White.copy(alpha = 0.4f))
                    .clickable(enabled = false) { }
            )
        }
    }
}
