/*
 * Draws the body of a favorite-folder card: a cover showing the folder name, its item count and a
 * badge for the default folder, an optional round selection marker, and a bottom row of actions.
 * All state and callbacks come in through the constructor and are only read when invoke runs
 * inside a composition. isEditMode drives two parts at once. In edit mode the selection marker can
 * appear and the bottom row offers set-default and rename. Otherwise the row gets share, update,
 * refresh and delete actions, each built from the category and the listener.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welderex.collection.pojo.FavoriteCategory

import welderex.hub.CollectionActionListener

/**
 * 收藏夹卡片的内容
 * @param isEditMode 是否处于编辑模式
 * @param category 收藏夹
 * @param onSetDefault 设置为默认收藏夹
 * @param onRename 重命名收藏夹
 * @param safeFid 为 -1 时编辑模式下不显示选择框
 * @param isSelected 收藏选中状态
 * @param onSelect 点击选中回调
 * @param onReview 交给非编辑模式下第一个操作的回调
 * @param onCollectionActionInterface 收藏功能回调
 */
class CollectionCardColumnContent(
    private val isEditMode: Boolean,// 是否处于编辑模式
    private val category: FavoriteCategory,
    private val onSetDefault: Function0<Unit>,
    private val onRename: Function0<Unit>,
    private val safeFid: Int,
    private val isSelected: Boolean,
    private val onSelect: Function1<Int, Unit>,
    private val onReview: Function2<String, String, Unit>,
    private val onCollectionActionInterface: CollectionActionListener,// 收藏功能回调
) {
    /**
     * 在 Card 的 ColumnScope 中绘制内容
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The outer column stacks the cover box above the bottom action row, so the row always
        // sits below the cover.
        Column {
            // 收藏夹封面
            Box(modifier = Modifier
                .fillMaxSize()){
                // The 14dp padding keeps the cover away from the card edges, while the selection
                // marker is placed in the enclosing Box and so ignores this padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(14.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // aspectRatio ties the cover's height to its width, for example a 140dp width
                    // gives a height of about 151dp (140 / 0.9261745).
                    Box(
                        modifier = Modifier
                            .aspectRatio(0.9261745f),
                        contentAlignment = Alignment.Center
                    ){
                        // The background image fills the ratio box with Fit scaling, so it is
                        // scaled to fit inside the box rather than cropped when its own
                        // proportions differ.
                        Image(
                            painter = painterResource(id = R.drawable.bg_collect_category),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                        // Name and count are declared after the image in the same Box, so they are
                        // drawn on top of it and centred in it.
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .padding(
                                    horizontal = 18.dp
                                )
                        ){
                            // A null name falls back to a fixed placeholder, so a folder without a
                            // name still shows a title.
                            val name = category.name ?: "未命名"
                            // Long names wrap onto at most two centred lines and then end with an
                            // ellipsis.
                            Text(
                                text = name,
                                color = TitleTextColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.Center,// 设置居中对齐
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            // The count is shown in parentheses, for example a num of 12 shows
                            // "(12)".
                            val titleText = "(${category.num})"
                            Text(
                                text = titleText,
                                color = DividerColor,
                                fontSize = 16.sp
                            )
                        }
                        // Only a folder whose default flag is set gets the badge, pinned to the
                        // top-start corner of the cover and inset 26dp from the start edge.
                        if (category.default){
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .padding(
                                        start = 26.dp,
                                    ),
                                contentAlignment = Alignment.Center
                            ){
                                Image(
                                    painter = painterResource(id = R.drawable.bg_collect_default),
                                    contentDescription = null,
                                    modifier = Modifier.size(22.dp,30.dp)
                                )
                                // The character is centred on top of the 22 by 30dp badge image
                                // because both share a Box with centre alignment.
                                Text(
                                    text = "默",
                                    color = CardBackground,
                                    fontSize = 12.sp,
                                    modifier = Modifier
                                )
                            }
                        }
                    }
                }
                // The marker needs both edit mode and a safeFid other than -1, so a folder with
                // safeFid -1 shows no marker and cannot be selected from this card even while
                // editing.
                if (isEditMode && safeFid != -1) {
                    // A 24dp circle in the top-end corner of the whole cover whose fill and border
                    // colours both switch with isSelected.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .size(24.dp)
                            .background(if (isSelected) PrimaryColor else Color(4294177008L), CircleShape)
                            .border(
                                width = 1.dp,
                                color = if (isSelected) PrimaryColor else Color(4291940817L),
                                shape = CircleShape,
                            )
                            .clickable(onClick = remember(onSelect, isSelected) {
                                // remember keyed on onSelect and isSelected keeps one click action
                                // until either value changes, so after a toggle the action is
                                // rebuilt with the new selection state instead of keeping a stale
                                // one.
                                CollectionCardSelectAction(onSelect, isSelected)
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        // The check icon is drawn only when selected, otherwise the circle stays
                        // empty.
                        if (isSelected) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = "选中",
                                modifier = Modifier.size(16.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
            // Edit mode replaces the whole bottom row, passing the default flag along with the
            // set-default and rename callbacks.
            if (isEditMode) {
                CategoryEditActionBottom(
                    isDefault = category.default,// 当前是否为默认收藏夹
                    onSetDefault = onSetDefault,// 设置为默认收藏夹
                    onRename = onRename,// 重命名收藏夹
                )
            } else {
                // Each normal action is a separate object built from this category and the
                // listener, and only share also receives onReview.
                CategoryNormalActionBottom(
                    onShare = CollectionCardShareAction(category,onReview,onCollectionActionInterface),
                    onUpdate = CollectionCardUpdateAction(category,onCollectionActionInterface),
                    onRefresh = CollectionCardRefreshAction(category,onCollectionActionInterface),
                    onDelete = CollectionCardDeleteAction(category,onCollectionActionInterface)
                )
            }
        }
    }
}
