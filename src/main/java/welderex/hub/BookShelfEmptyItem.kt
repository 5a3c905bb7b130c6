/*
 * Draws the empty-bookshelf state as a lazy-list item: a centered column, filling the space with
 * 32dp vertical padding, holds a 120dp illustration, a grey 16sp message and an add button. The
 * click callback is not handled here; it is handed straight to the button.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 当书架为空时的空状态展示 Item
 * 同时在底部显示一个按钮
 *
 * @param onAddClick 按钮点击回调
 */
@Composable
fun LazyItemScope.BookShelfEmptyItem(onAddClick: () -> Unit) {
    // 占满
    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // 空状态插图
        Image(
            painter = painterResource(id = R.drawable.ic_index_empty),
            contentDescription = "空书架",
            modifier = Modifier.size(120.dp)
        )

        // Equal 24dp gaps separate the illustration, the text and the button.
        Spacer(modifier = Modifier.height(24.dp))
        // 空状态文字
        Text(text = stringResource(id = R.string.book_shelf_empty), color = Color(0xFF666666), fontSize = 16.sp)

        Spacer(modifier = Modifier.height(24.dp))
        // onAddClick is forwarded unchanged, so the button's clicks reach the caller directly.
        BookShelfAddButton(onAddBookClick = onAddClick)
    }
}
