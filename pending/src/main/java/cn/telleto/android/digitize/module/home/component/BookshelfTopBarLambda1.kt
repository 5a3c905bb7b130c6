/*
 * Draws the bookshelf screen's top bar as a stateless composable: everything it shows comes from
 * its parameters, and every tap is handed to a callback. The isEditMode flag picks one of two
 * control sets inside a single full-width Box. Normal mode shows a centered two-tab switcher whose
 * tabs report index 0 or 1 through onTabSelected, plus icon buttons on the sides. Edit mode shows
 * Done, a centered title, and Select All and Delete. The caller must send back updated
 * selectedTabIndex, isEditMode and isAllSelected values for the bar to change.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.widgets.SegmentedTabBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 书架页顶部条。
 * 阅读变量：当前模式、选中 Tab 以及各类操作回调。
 * 更新逻辑：普通模式展示分段按钮和工具图标；编辑模式切换为完成、全选、删除工具条。
 *
 * 顶部栏同时承载两种完全不同的工具集，函数里的 `isEditMode` 分支就是最重要的阅读入口。
 * 同一个位置既要支持浏览态的编辑、购买和设置，也要支持编辑态的完成、全选和删除。
 */
@Composable
internal fun BookshelfTopBar(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    onPurchaseClick: () -> Unit,
    onSettingClick: () -> Unit,
    onEditClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onSelectAllClick: (Boolean) -> Unit,
    onDeleteClick: () -> Unit,
    isPreview: Boolean = false,
    topVipIconRes: Int = R.drawable.ic_home_recommendation,
    isEditMode: Boolean,
    isAllSelected: Boolean
) {
    // Children are placed with align inside this Box instead of flowing in a row, so they share
    // the same space. This keeps the center piece truly centered whatever the widths of the left
    // and right groups.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The two branches share no children, so switching modes replaces the whole set of
        // controls.
        if (isEditMode) {
            // 编辑模式 - 左侧完成按钮，标题居中，右侧全选和删除按钮
            // 完成按钮 - 文字样式，靠左
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp),
            ) {
                // The click area is only the text bounds, because no padding is applied after
                // clickable.
                Text(
                    text = "完成",
                    color = Color(0xFF1F7FFF),
                    fontSize = 16.sp,
                    modifier = Modifier
                        .clickable { onCompleteClick() },
                )
            }

            // 标题居中
            Text(
                text = "书架管理",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.align(Alignment.Center)
            )

            // 右侧按钮 - 全选和删除，靠右边缘
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
            ) {
                // The label only reflects isAllSelected; this composable keeps no selection state
                // of its own.
                Text(
                    text = if (isAllSelected) "全不选" else "全选",
                    color = Color.Black,
                    fontSize = 16.sp,
                    modifier = Modifier
                        .clickable {
                            // Passes the target state rather than the current one. For example,
                            // when isAllSelected is true, tapping sends false, asking the caller
                            // to clear the selection. The label flips only after the caller passes
                            // a new isAllSelected.
                            onSelectAllClick(!isAllSelected)
                        }
                        .padding(horizontal = 12.dp)
                )

                // The callback takes no arguments, so the caller must track which items are
                // selected for deletion.
                Text(
                    text = "删除",
                    color = Color(0xFFFF4444),
                    fontSize = 16.sp,
                    modifier = Modifier.clickable { onDeleteClick() },
                )
            }
        } else {
            // 正常模式 - 分段按钮居中，编辑图标靠左
            // 中央分段按钮（内容颜色使用默认值）
            SegmentedTabBar.Tabs(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .height(36.dp)
                    .align(Alignment.Center),
                minTabWidth = 0.dp,
                containerColor = Color.Transparent,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                    )
                },
                divider = {},
                tabs = {
                    listOf("书架", "免流书城").forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTabIndex == index,
                            onClick = { onTabSelected(index) },
                            text = { Text(text = title) }
                        )
                    }
                }
            )

            // 左侧编辑按钮（仅在书架标签页显示）
            if (selectedTabIndex == 0) {
                // Shown only when the first tab, "书架", is selected, since the check is against
                // index 0.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 6.dp, end = 8.dp)
                ) {
                    // Because clickable comes after padding, the touch area is the inner region:
                    // 32 minus 12 gives 20 dp wide, and 40 minus 16 gives 24 dp tall.
                    Box(
                        Modifier
                            .width(32.dp)
                            .height(40.dp)
                            .padding(horizontal = 6.dp, vertical = 8.dp)
                            .clickable { onEditClick() }, contentAlignment = Alignment.Center
                    ) {
                        // The icon sits centered in that 20 by 24 dp area at its default size.
                        Icon(
                            painter = painterResource(R.drawable.ic_home_edit),
                            contentDescription = "编辑"
                        )
                    }
                }
            }

            // 右侧图标按钮组 - 购买、设置，靠右边缘
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
            ) {
                // The 36 by 40 dp size, minus 6 dp of horizontal and 8 dp of vertical padding,
                // leaves a 24 by 24 dp content area that matches the icon Box below.
                IconButton(
                    onClick = onPurchaseClick,
                    modifier = Modifier
                        .width(36.dp)
                        .height(40.dp)
                        .padding(horizontal = 6.dp, vertical = 8.dp)
                ) {
                    // 购买入口图标由传入的 `topVipIconRes` 决定
                    val showVip = isPreview || topVipIconRes != 0
                    // With the default topVipIconRes this is true. When it is false, the
                    // IconButton still exists and still calls onPurchaseClick, but it draws
                    // nothing.
                    if (showVip) {
                        // The fixed 24 dp Box keeps the icon the same size as the button's inner
                        // area.
                        Box(
                            modifier = Modifier.size(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The resource comes from the caller, so different screens can show
                            // different purchase icons.
                            Icon(
                                painter = painterResource(topVipIconRes),
                                contentDescription = "购买",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }
                }

                // Uses the same size and padding as the purchase button, so the two right-hand
                // buttons line up.
                IconButton(
                    onClick = onSettingClick,
                    modifier = Modifier
                        .width(36.dp)
                        .height(40.dp)
                        .padding(horizontal = 6.dp, vertical = 8.dp)
                ) {
                    // The resource is fixed here, unlike the purchase icon, which the caller
                    // chooses.
                    Icon(
                        painter = painterResource(R.drawable.ic_top_setting),
                        contentDescription = "设置",
                    )
                }
            }
        }
    }
}
