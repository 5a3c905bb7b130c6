/*
 * Draws one course card in Compose, with a cover and text row above an optional recommendation
 * strip. The class holds the card's data, its flags and its callbacks as fields, and its
 * composable extension reads them when it builds the layout. The isManageMode flag changes the
 * card in three ways: it shortens the title, shows a selection circle that calls onToggleSelected,
 * and turns off the strip's onClick. The isAuthorize flag and course.marker together decide
 * whether a corner badge is drawn over the cover. The strip is built only when
 * course.recommendTodayInfo is non-null.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppColors
import welderex.hub.clipRounded

/**
 * All fields are fixed when the object is constructed, so a change to any flag, such as
 * isSelected, needs a new instance before the card shows it.
 */
internal class HomeCourseCardContent(
    private val modifier: Modifier,
    private val course: HomeModuleInfo.HomeModuleIntroInfo,
    private val isManageMode: Boolean,
    private val fallbackCoverRes: Int,
    private val isAuthorize: Boolean,
    private val isSelected: Boolean,
    private val onToggleSelected: () -> Unit,
    private val onClick: (Int, HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column. It
     * returns nothing and draws its content into the caller's layout.
     */
    @Composable
    fun ColumnScope.invoke() {
        // The two padding calls add up rather than replace each other, which gives 20dp at the top
        // and 10dp at the bottom.
        Column(
            modifier = modifier
                .padding(vertical = 10.dp)
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // 主行：左侧封面固定 137x77dp（16:9），右侧两行信息区固定同高
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box's fixed size lets the badge line up with the cover's top-left corner
                // whatever picture is loaded.
                Box(
                    modifier = Modifier
                        .width(137.dp)
                        .height(77.dp)
                ) {
                    // The cover always comes from fallbackCoverRes, because no course field is
                    // read here. Crop fills the 137x77dp box and trims any overflow instead of
                    // letterboxing.
                    Image(
                        painter = painterResource(fallbackCoverRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clipRounded(8f),
                        contentScale = ContentScale.Crop
                    )
                    // 课程左上角角标（仅未授权时显示）
                    if (!isAuthorize && course.marker != null) {
                        // The elvis to 0 only gives painterResource a non-null Int, since the
                        // check above already requires a non-null marker. The badge is 20dp tall
                        // and keeps its own width.
                        Image(
                            painter = painterResource(course.marker ?: 0),
                            contentDescription = null,
                            modifier = Modifier
                                .height(20.dp)
                                .align(Alignment.TopStart)
                        )
                    }
                }

                // Weight 1 gives this column all the row width left after the 137dp cover and the
                // 16dp gap. Its fixed 77dp height matches the cover.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(77.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // 第一行：标题 + 可选中的选择圈（占满剩余宽度，文本可多至 2 行）
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 lets the selection circle keep its 20dp while the title
                        // shrinks. The title is cut to one line in manage mode and can take two
                        // otherwise.
                        Text(
                            text = course.title ?: "",
                            modifier = Modifier.weight(1f),
                            color = AppColors.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight(500),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (isManageMode) 1 else 2
                        )

                        if (isManageMode) {
                            // The icon switches between the checked and unselected drawables based
                            // on isSelected. A tap only calls onToggleSelected, so the new state
                            // shows only when the caller passes a new isSelected.
                            Image(
                                painter = painterResource(
                                    id = if (isSelected) R.drawable.ic_check_circle_green else R.drawable.ic_circle_unselected
                                ),
                                contentDescription = "选择状态",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable { onToggleSelected() }
                            )
                        }
                    }
                    // 第二行：简介（最多2行）
                    // 简介后用弹性占位吃掉剩余高度
                    Text(
                        text = course.introduction ?: "",
                        color = AppColors.textSecondary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Spacer(Modifier.weight(1f))
                }
            }

            Spacer(Modifier.height(14.dp))

            // 底部推荐卡片（自带水平 16dp 边距）
            val recommendToday = course.recommendTodayInfo
            // Reading recommendTodayInfo into a local value lets the null check smart-cast it for
            // the title below.
            if (recommendToday != null) {
                // The padding comes before height and clickable, so the strip is 29dp tall inside
                // a total of 39dp, and the 16dp and 5dp margins do not react to taps. In manage
                // mode the click is swapped for an empty Modifier, so the strip cannot be tapped
                // while courses are being selected.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 5.dp)
                        .fillMaxWidth()
                        .height(29.dp)
                        .then(
                            if (!isManageMode) Modifier.clickable { onClick(MOODLE_COURSE, course) } else Modifier
                        )
                        .clipRounded(4f) // 小圆角
                        .background(Color(0xFFE7F2FF)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 keeps the chevron at the right edge while a long title is cut
                        // to one line with an ellipsis.
                        Text(
                            text = recommendToday.title ?: "",
                            modifier = Modifier.weight(1f),
                            color = AppColors.textPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_right_black_24dp),
                            contentDescription = null,
                            modifier = Modifier,
                            tint = AppColors.textSecondary
                        )
                    }
                }
            }
        }
    }
}
