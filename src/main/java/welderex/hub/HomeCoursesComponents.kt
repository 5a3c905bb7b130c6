/*
 * Builds the home course screen in Compose: a Scaffold with a fixed-height app bar over a lazy
 * list of course modules, plus the card that draws a single course. HomeCourseAppScreen reads the
 * membership holder from HomeCoursesViewModel and routes it into both the bar and
 * HomeCourseListScreen. HomeCourseListScreen wraps the view model's module list in state and hands
 * item building to HomeModuleLazyContent. HomeCourseCard reports every tap through one callback
 * that takes the course and an optional RecommendTodayInfo. Navigation is left entirely to the
 * caller's lambdas.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Connects the caller's navigation lambdas to the bar and the list. onCourseClick is passed down
 * unchanged as the list's item callback, so the caller decides what a course tap opens. By default
 * the view model is the one scoped to the current ViewModelStoreOwner, and the list receives that
 * same instance.
 */
@Composable
fun HomeCourseAppScreen(
    viewModel: HomeCoursesViewModel = viewModel(),
    onCourseClick: (HomeModuleInfo.HomeModuleIntroInfo, RecommendTodayInfo?) ->Unit,
    onBackClick:() -> Unit = {},
    onSearchClick:() -> Unit = {},
    onClickPurchase: () -> Unit = {},
    onClickMember: () -> Unit = {}
) {
    // The bar's click lambda keeps this holder and reads isMember.value only when it runs. The
    // branch it takes therefore follows the value at the moment of the tap, not the value when the
    // bar was composed.
    val isMember = viewModel.isMember
    Scaffold(
        containerColor = ColorPalette.color01,
        topBar = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                color = ColorPalette.color03,
                shadowElevation = 1.dp
            ) {
                // The app bar receives the membership holder itself, while the list below receives
                // only its current value.
                // The VIP button opens the member centre for members and the purchase page otherwise.
                CourseAppBarContent(isExpanded = isMember, onBackClick = {
                    onBackClick()
                    if (isMember.value) onClickMember() else onClickPurchase()
                }, onSearchClick = onSearchClick)
            }
        }
    ) {
        // innerPadding carries the Scaffold's insets, including the 48dp top bar. The extra 51dp
        // bottom padding is added on top of those insets, so the list stops 51dp above the
        // Scaffold's bottom inset.
        innerPadding ->
            val paddingMod = Modifier
                .padding(innerPadding)
                .padding(bottom = 51.dp)
            Column(modifier = paddingMod ) {
                // weight(1f) gives the list all the Column height left after padding, which gives
                // the LazyColumn a bounded height to scroll within. Because a plain Boolean is
                // passed, the list only sees a new membership value when this content lambda
                // recomposes.
                HomeCourseListScreen(
                    modifier = Modifier.weight(1f),
                    viewModel = viewModel,
                    isMember = isMember.value,
                    onItemClick = onCourseClick
                )
            }
    }
}

@Composable
private fun HomeCourseListScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeCoursesViewModel = viewModel(),
    isMember: Boolean,
    onItemClick :(HomeModuleInfo.HomeModuleIntroInfo, RecommendTodayInfo?) ->Unit
) {

    // remember creates the holder once for this call site and keeps the list object that was read
    // on the first composition. Later recompositions reuse that holder instead of reading
    // viewModel.moduleList again.
    val viewList = remember { mutableStateOf(viewModel.moduleList)}

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(viewList, viewModel, isMember, onItemClick) {
            // The builder is remembered against all four inputs. LazyColumn keeps the same content
            // lambda until isMember flips, the view model changes, or the caller passes a new
            // onItemClick instance. A lambda the caller recreates on every composition rebuilds
            // the content each time.
            HomeModuleLazyContent(viewList,viewModel,isMember,onItemClick)
        },
    )
}

/**
 * Draws one course as a full-width white card with square corners: the cover and its marker on the
 * left, the title and introduction on the right, and an optional recommendation strip below.
 * hideMarker suppresses the marker even when the course has one.
 */
@Composable
fun HomeCourseCard(
    course: HomeModuleInfo.HomeModuleIntroInfo,
    hideMarker: Boolean,
    modifier: Modifier = Modifier,
    onClick: (HomeModuleInfo.HomeModuleIntroInfo, RecommendTodayInfo?) -> Unit
) {
    // A tap on the card reports (course, null). The strip below has its own clickable, and taps
    // inside the strip go to that handler instead of this one.
    Card(
        modifier = modifier.fillMaxWidth()
            .clickable { onClick(course, null) },
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // 卡片内容容器（双大边距，内容区白色背景）
        Column(
            modifier = modifier
                .padding(vertical = 10.dp)
                .padding(top = 10.dp),
        ) {
            // 上方内容区（白色背景）
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // The cover is 137dp wide, or the title column's share when the row is narrower,
                // so the title keeps room. FillWidth keeps the image's aspect ratio, so its height
                // follows the drawable.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .width(137.dp)
                ) {
                    // 课程主图（圆角）
                    Image(
                        painter = painterResource(id = course.coverRes),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth, // 裁剪填充保持比例
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                    )
                    // “专享”标签
                    if (!hideMarker && course.marker != null) {
                        // This branch is entered only when marker is non-null, so the ?: 0
                        // fallback is not reached. The 20dp-high badge is drawn after the cover,
                        // so it sits over the cover's top-start corner.
                        Image(
                            painter = painterResource(id = course.marker ?: 0),
                            contentDescription = null,
                            modifier = Modifier.height(20.dp)
                                .align(Alignment.TopStart)
                        )
                    }
                }

                // 右侧信息
                Column(
                    modifier = Modifier.Companion
                        .weight(1f)
                        .height(77.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null title or introduction renders as empty text. Each is cut to two lines
                    // with an ellipsis, and both sit inside a column fixed at 77dp tall.
                    Text(
                        course.title?: "",
                        color = ColorPalette.color06,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(500),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Text(
                        course.introduction?: "",
                        color = ColorPalette.color08,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Spacer(Modifier.weight(1f))  // 占位撑满剩余空间，使内容偏上
                }
            }
            // This gap is added whether or not a strip follows. A card without a strip therefore
            // ends 14dp below the row, plus the Column's 10dp bottom padding, for 24dp in total.
            Spacer(modifier = Modifier.height(14.dp))
            // 底部推荐区（浅蓝色背景 #E8F2FF）
            if (course.recommendTodayInfo != null) {
                // The modifier order creates three layers. The outer 10dp/5dp padding lies outside
                // both the tap area and the tinted background, the clickable and background cover
                // the same box, and the inner padding lies inside it. Worked example: the text
                // starts 10 + 4 + 6 = 20dp from the column's start edge, and the chevron ends 10 +
                // 4 = 14dp from its end edge.
                Box(
                    modifier = Modifier.Companion
                        .padding(horizontal = 10.dp , vertical = 5.dp)
                        .fillMaxWidth()
                        .clickable { onClick(course, course.recommendTodayInfo) }    //绑定课程的今日推荐栏为跳转类型
                        .background(Color(0xFFE8F2FF), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp , vertical = 5.dp)
                        .padding(start = 6.dp),
                    contentAlignment = Alignment.Companion.CenterStart
                ) {
                    // 左侧文字
                    Row(modifier = Modifier.Companion.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // recommendTodayInfo is read again here through a safe call, and a null
                        // title shows as empty text. SpaceBetween pushes the chevron to the
                        // strip's end regardless of the title's length.
                        Text(
                            course.recommendTodayInfo?.title?: "",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Companion.Normal,
                            color = ColorPalette.color06
                        )
                        // 右侧箭头
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_right_black_24dp),
                            contentDescription = null,
                            modifier = Modifier,
                            tint = ColorPalette.color08
                        )
                    }
                }
            }
        }
    }
}
