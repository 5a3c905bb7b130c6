/*
 * Shows a grid of selectable books, with one column or two on tablets and one item per id in
 * BookSelectViewModel.bookIds. Each item is an image chosen by its id, and tapping it passes that
 * id to the callback.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi

@Composable
fun BookSelectScreen(
    vm: BookSelectViewModel,
    clickCallback: (bookId: String) -> Unit
){
    val scrollState = rememberScrollState()
    // The column count follows the device type, and 12 dp separates the items and pads both sides.
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (WelderexAppUiApi.isTabletDevice()) 2 else 1), // 平板两列，其他一列
        contentPadding = PaddingValues(horizontal = 12.dp), // 水平内边距
        horizontalArrangement = Arrangement.spacedBy(12.dp) // 条目之间的水平间距
    ) {
        // Each id yields one item whose click handler captures that id.
        items(BookSelectViewModel.bookIds) { bookId ->
            ListenBookSingleItem(
                bookId = bookId,
                modifier = Modifier.clickable { clickCallback(bookId) }
            )
        }
    }
}

/**
 * Draws one book's cover centered and top-aligned in a row, scaled to fill the width; the id also
 * serves as the content description.
 */
@Composable
fun ListenBookSingleItem(
    bookId: String? = "fla07",
    modifier: Modifier = Modifier
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Ids kca07 to kca14 map to their own drawables; any other id, including the default fla07
        // or null, falls back to ic_home_hear.
        Image(
            painter = painterResource(
                id = when (bookId){
                    "kca07" -> R.drawable.ic_home_hear_lryh
                    "kca08" -> R.drawable.ic_home_hear_femslxj
                    "kca09" -> R.drawable.ic_home_hear_hydq
                    "kca10" -> R.drawable.ic_home_hear_xwz
                    "kca11" -> R.drawable.ic_home_hear_klwz
                    "kca12" -> R.drawable.ic_home_hear_bdp
                    "kca13" -> R.drawable.ic_home_hear_lzyqg
                    "kca14" -> R.drawable.ic_home_hear_ohl
                    else -> R.drawable.ic_home_hear //默认图片
                }
            ),
                contentDescription = bookId,
                contentScale = ContentScale.FillWidth , // 适当的缩放模式
        )
    }
}
