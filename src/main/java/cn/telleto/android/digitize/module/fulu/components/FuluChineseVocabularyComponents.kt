/*
 * Compose UI for the Chinese vocabulary screen: a Scaffold whose body lists the view model's
 * structures, plus a clickable card per book. Book clicks pass both bookId and bookName up to
 * onItemClick. A single card reports only its bookId.
 */
package cn.telleto.android.digitize.module.fulu.components

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.fulu.vm.FuluChnVocabularyViewModel

@Composable
fun chineseVocabularyScreen(
    vm: FuluChnVocabularyViewModel,
    onBackClick: () -> Unit,
    onItemClick: (String, String) -> Unit
) {
    val categories by vm.structures

    Scaffold(
        topBar = { screenTopBar(onBackClick) },
        content = {
            screenContent(vm.structures, { bookId, bookName ->
                onItemClick(bookId, bookName)
            }, it)
        }
    )
}

@Composable
fun vocabularyCard(bookName:String,bookId:String,index:Int=0,onCardClick: (String) -> Unit) {
    Card(
        onClick = { onCardClick(bookId) },
        modifier = Modifier.wrapContentWidth(),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        content = { cardContent(index, bookName) }
    )
}
