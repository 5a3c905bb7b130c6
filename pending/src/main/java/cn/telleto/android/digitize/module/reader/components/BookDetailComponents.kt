/*
 * Builds a book detail screen in Jetpack Compose. BookInterface reads the book, added flag, auth
 * and login state from WenkuBookDetailViewModel, then lays out a top bar, cover, grading banner,
 * intro, chapter list and, while unauthorised, a bottom login/auth bar. The screen hands most user
 * actions to the caller's callbacks, but the grading banner opens the assessment itself. Each
 * chapter click carries an access flag built from the auth state and the book's free chapter ids.
 * The intro's expanded state lives only in BookIntroSection.
 */
package cn.telleto.android.digitize.module.reader.components

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.reader.vm.WenkuBookDetailViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.widgets.DividerLine
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppColors
import welderex.hub.ExamLaunchHelper
import welderex.hub.GradingLevelStore

/**
 * 书籍详情主界面
 */
@Composable
fun BookInterface(
    viewModel: WenkuBookDetailViewModel,
    onBackClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onAuthClick: () -> Unit = {},
    onShareClick: (View) -> Unit = {},
    onBookAddClick: (Boolean) -> Unit = {},
    onChapterClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo, Boolean) -> Unit = { _, _ -> }
) {

        // 状态定义
        val book = viewModel.bookDetailData.observeAsState().value as? HomeModuleInfo.HomeModuleIntroInfo
        // Stays null until addedState first emits, so each use below falls back to false.
        val bookAdded by viewModel.addedState.observeAsState()
        // Read through the property delegate, so a change to the view model's auth or login state
        // recomposes the screen.
        val userAuth by viewModel.authStatus
        val userLogin by viewModel.loginStatus
        var view: View? = null

        // The share action reads `view` only when clicked. It is assigned when the Column
        // composes, and a click while it is still null does nothing.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { BookDetailComposables.TopBarTitle() },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) { BookDetailComposables.BackIcon() }
                    },
                    actions = {
                        IconButton(onClick = { view?.let { onShareClick(it) } }) { BookDetailComposables.ShareIcon() }
                    },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp
                )
            }
        ) { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
                Column {
                    view = LocalView.current
                    // Passes the toggled state, e.g. bookAdded true calls onBookAddClick(false),
                    // and null or false calls onBookAddClick(true).
                    BookCoverSection(book, bookAdded ?: false) { onBookAddClick(!(bookAdded ?: false)) }
                    val context = LocalContext.current
                    // The grading assessment only launches when the composition's context is a
                    // ComponentActivity; any other context makes the click do nothing.
                    GradingBookBanner(
                        GradingLevelStore.latestLevel,
                        book?.level,
                        book?.levelTag,
                        onClick = {
                            val activity = context as? ComponentActivity
                            activity?.let {
                                ExamLaunchHelper.openGradingAssessment(it)
                            }
                        }
                    )
                    Spacer(Modifier.height(14.dp))
                    // While no book is loaded the intro is an empty string, and expand changes are
                    // ignored here.
                    BookIntroSection(book?.introduction ?: "") { }
                    // A missing book gives an empty chapter list and no free ids, so only the
                    // header item is shown.
                    BookChaptersSection(book?.directory?: emptyList(), userAuth, book?.free?: emptyList(), onChapterClick)
                }
                // Drawn after the Column inside the same Box, so the bar overlays the chapter list
                // at the bottom centre and disappears once userAuth becomes true.
                if (!userAuth) {
                    BottomLoginAuth(Modifier.align(Alignment.BottomCenter), userLogin, onLoginClick, onAuthClick)
                }
            }
        }
}


/**
 * 书籍封面部分
 */
@Composable
fun BookCoverSection(
    bookInfo: HomeModuleInfo.HomeModuleIntroInfo?,
    bookAdded: Boolean,
    bookAddClick: () -> Unit
) {
    // The cover content comes from BookDetailComposables.bookDetailLambda2().
    BookDetailComposables.bookDetailLambda2()
}

/**
 * 书籍简介部分（展开/收起功能）
 */
@Composable
fun BookIntroSection(
    introText: String,
    onExpandChange: (Boolean) -> Unit
) {
    // Kept per composition, so every new BookIntroSection starts collapsed.
    var expanded by remember { mutableStateOf(false) }
    // Animates the arrow between 0° and 180° so it points up while expanded.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable {
                // Tapping anywhere in the section flips the state and then reports the new value,
                // e.g. collapsed → onExpandChange(true).
                expanded = !expanded
                onExpandChange(expanded)
            }
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_read_title),
                contentDescription = null,
                modifier = Modifier.size(19.dp),
                colorFilter = ColorFilter.tint(AppColors.iconTint)
            )
            Text(
                text = "书籍简介",
                modifier = Modifier.padding(start = 10.dp, bottom = 3.dp), // 调整间距
                color = Color(0xFF333333),
                style = MaterialTheme.typography.titleMedium
            )
        }

        Box(modifier = Modifier.fillMaxWidth()) {
            // Collapsed text is cut to two lines with an ellipsis; expanded uses Int.MAX_VALUE so
            // every line shows.
            Text(
                text = introText,
                modifier = Modifier.padding(end = 20.dp),
                color = Color(0xFF666666),
                maxLines = if (expanded) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            // Padding follows size, so the 8dp start inset comes out of the 26dp box and leaves an
            // 18dp-wide area for the icon.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = if (expanded) "收起" else "展开",
                modifier = Modifier
                    .size(26.dp)
                    .align(Alignment.BottomEnd)
                    .padding(start = 8.dp)
                    .rotate(rotation),
                tint = Color(0xFF666666)
            )
        }

    }
}

/**
 * 书籍章节部分
 */
@Composable
fun BookChaptersSection(
    chapters: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo>,
    hasAuth: Boolean,
    freeList: List<String>,
    onChapterClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo, Boolean) -> Unit
) {
    // Lays out one header item, then each chapter followed by a divider, spaced 8dp apart.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight() // 固定高度避免无限约束
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            BookDetailComposables.bookDetailLambda1()
        }
        // freeList.contains is a linear scan run for every chapter, so the cost grows with
        // chapters × free ids.
        items(chapters.size) { index ->
            val chapter = chapters[index]
            // Access is hasAuth || chapter id in freeList, e.g. without auth and freeList ["a"],
            // chapter "a" opens as readable and chapter "b" does not.
            ChapterItem(
                chapter = chapter,
                hasAuth = hasAuth,
                freeChapter = freeList.contains(chapter.id),
                onItemClick = {onChapterClick(it, hasAuth || freeList.contains(chapter.id))})
            DividerLine.Horizontal(
                modifier = Modifier.padding(vertical = 8.dp),
                height = 1.dp,
                color = Color(0xFFE9E9EA)
            )
        }
    }
}

/**
 * 单章节项
 */
@Composable
fun ChapterItem(
    chapter: HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo,
    hasAuth: Boolean,
    freeChapter: Boolean,
    onItemClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo) -> Unit
) {

    // The whole row is the click target; a null title shows as an empty string.
    Row(
        modifier = Modifier.clickable{onItemClick(chapter)}
    ) {
        Text(
            text = chapter.title ?: ""
        )
    }

}

/**
 * 底部登录授权鉴权部分
 */
@Composable
fun BottomLoginAuth(
    modifier: Modifier,
    login: Boolean,
    onLoginClick: () -> Unit = {},
    onAuthClick: () -> Unit = {}
) {


    // Login state only picks which callback the bar fires: onAuthClick when logged in,
    // onLoginClick otherwise. The caller's modifier, such as its bottom-centre alignment, is kept
    // and clickable is appended to it.
    if (login){
        // 已登录的UI

        Box (
            modifier = modifier.clickable{
                onAuthClick()
            }
        ) {

        }

    } else{

        // 未登录的UI

        Box (
            modifier = modifier.clickable{
                onLoginClick()
            }
        ) {

        }

    }



}

/**
 * Builds the screen with a new WenkuBookDetailViewModel and the default no-op callbacks, except
 * chapter clicks, which print the title and ignore the access flag.
 */
@Composable
fun BookInterfacePreview() {
    BookInterface(
        WenkuBookDetailViewModel(),
        onChapterClick = { chapter, _ ->
            println("点击章节：${chapter.title}")
        }
    )
}
