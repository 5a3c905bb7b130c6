/*
 * Compose UI for picking a vocabulary book. A scaffold with a back button sits above a lazy grid
 * of two columns, or four on tablets, whose items come from FuluGridContent built over the view
 * model's contents state. VocabularyCard draws one clickable card with a background image chosen
 * by index and the book name overlaid in white, and a click reports the book id.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChineseVocabularyScreen(vm: FuluVocabularyViewModel, onBackClick: () -> Unit, onItemClick: (String, String) -> Unit) {
    val contentsState = vm.contentsState
    // The grid's content lambda is remembered, keyed on contentsState and onItemClick, so it is
    // rebuilt only when either of them changes.
    Scaffold(
        topBar = { CenterAlignedTopAppBar(title = {}, navigationIcon = { ChineseVocabularyBackButton(onBackClick) }) }
    ) { paddings ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (isTablet()) 4 else 2),
            modifier = Modifier.fillMaxSize().padding(paddings).padding(horizontal = 16.dp),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(contentsState, onItemClick) { FuluGridContent(contentsState, onItemClick) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VocabularyCard(bookName: String, bookId: String, index: Int = 0, onCardClick: (String) -> Unit) {
    // index % 7 cycles through seven backgrounds: 0 to 5 map to images 1 to 6 and 6 maps to image
    // 8. Image 7 is reached only through else, which happens for a negative index because % keeps
    // the sign (for example -1 % 7 = -1).
    val bgRes = when (index % 7) {
        0 -> R.drawable.bg_chn_vocabulary_1
        1 -> R.drawable.bg_chn_vocabulary_2
        2 -> R.drawable.bg_chn_vocabulary_3
        3 -> R.drawable.bg_chn_vocabulary_4
        4 -> R.drawable.bg_chn_vocabulary_5
        5 -> R.drawable.bg_chn_vocabulary_6
        6 -> R.drawable.bg_chn_vocabulary_8
        else -> R.drawable.bg_chn_vocabulary_7
    }
    Card(
        modifier = Modifier.wrapContentWidth(),
        onClick = { onCardClick(bookId) },
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The Box stacks its children, so the Text, declared after the Image, draws on top of the
        // background.
        Box(modifier = Modifier) {
            Image(painterResource(bgRes), contentDescription = null, modifier = Modifier.align(Alignment.Center))
            // The text sits at the start edge, vertically centred, 12.dp in from the card's edges.
            Text(
                text = bookName,
                modifier = Modifier.padding(12.dp).align(Alignment.CenterStart),
                color = Color.White,
                fontSize = 17.sp
            )
        }
    }
}
