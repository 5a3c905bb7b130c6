/*
 * Builds a Compose screen of vocabulary books: a centered top bar with a back icon and a lazy grid
 * with one card per book. screenContent reads the book list from a State and passes each book's
 * title, id and position to vocabularyCard. A card tap calls onItemClick with the book's id first
 * and its title second. cardContent draws a card body, choosing its background image from the
 * card's position and writing the book name over it.
 */
package cn.telleto.android.digitize.module.fulu.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ScreenUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun screenTopBar(onBackClick: () -> Unit) {
    // The icon is padded before clickable is applied, so only the icon itself takes taps and the
    // 16dp margin around it does not.
    CenterAlignedTopAppBar(title = {
        Text(
            text = "复兰词汇大全AB卷", fontSize = 15.sp, fontWeight = FontWeight.Bold
        )
    }, navigationIcon = {
        Image(
            modifier = Modifier
                .padding(16.dp)
                .clickable { onBackClick() },
            painter = painterResource(R.drawable.ic_common_back),
            contentDescription = "返回",
            colorFilter = ColorFilter.tint(Color.Black)
        )
    })
}

@Composable
internal fun screenContent(
    datas: State<List<FuluContentInfo>>,
    onItemClick: (bookId: String, bookName: String) -> Unit,
    innerPadding: PaddingValues
) {
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp),
        // Wide screens show four columns, others two
        columns = GridCells.Fixed(if (!ScreenUtils.isLargeScreen()) 2 else 4),
        contentPadding = PaddingValues(vertical = 8.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Reading datas.value during composition makes the grid recompose whenever the State gets
        // a new list; an empty list shows an empty grid.
        itemsIndexed(datas.value) { index, book ->
            vocabularyCard(book.title, book.id, index, onCardClick = {
                onItemClick(
                    book.id, book.title
                )
            })
        }
    }
}

@Composable
internal fun ColumnScope.cardContent(index: Int, bookName: String) {
    Box(Modifier) {
        // Backgrounds cycle every seven cards, so index 9 gives 9 % 7 = 2 and shows
        // bg_chn_vocabulary_3. Only a negative index gives a negative remainder and reaches the
        // else branch.
        val image = when (index % 7) {
            0 -> R.drawable.bg_chn_vocabulary_1
            1 -> R.drawable.bg_chn_vocabulary_2
            2 -> R.drawable.bg_chn_vocabulary_3
            3 -> R.drawable.bg_chn_vocabulary_4
            4 -> R.drawable.bg_chn_vocabulary_5
            5 -> R.drawable.bg_chn_vocabulary_6
            6 -> R.drawable.bg_chn_vocabulary_8
            else -> R.drawable.bg_chn_vocabulary_7
        }
        Image(
            modifier = Modifier.align(Alignment.Center),
            painter = painterResource(image),
            contentDescription = null
        )

        // The Text comes after the Image in the Box, so it is drawn on top of it, in white, at the
        // vertical center of the start edge.
        Text(
            text = bookName,
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.CenterStart),
            color = Color.White,
            fontSize = 17.sp,
        )
    }
}

/**
 * Building the returned lambda does not call onCardClick; it captures bookId and forwards it only
 * when the lambda is invoked.
 */
internal fun cardClickHandler(
    onCardClick: (String) -> Unit,
    bookId: String
): () -> Unit = {
    onCardClick(bookId)
}

@Preview
@Composable
fun VocabularyCardPreview() {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
    ) {
        // Ten cards use indices 0 to 9, so cards 7, 8 and 9 reuse the first three backgrounds.
        items(10) { i ->
            vocabularyCard(
                bookName = "词汇大全", bookId = "id_test", index = i, onCardClick = {
                    // 卡片点击回调
                })
        }
    }
}
