/*
 * Builds shared page chrome: a centered white top bar whose slots are filled by helper
 * composables, and a search row pairing a rounded card with a cancel label. The row owns the typed
 * text as remembered state and hands it, with the caller's callback, to the field helper.
 */
package cn.telleto.android.digitize.module.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.base.compose.centerTopAppBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun pageToolbar(title: String, onBack: () -> Unit, onSearch: () -> Unit) {
    centerTopAppBar(
        backgroundColor = Color.White,
        contentColor = Color(0xFF343434),
        navigationIcon = { pageToolbarNavigationIcon(onBack) },
        actions = { pageToolbarActions(onSearch) },
        title = { pageToolbarTitle(title) }
    )
}

@Composable
fun pageSearchBox(onSearchTextChanged: (String) -> Unit, onClick: (() -> Unit)? = null) {
    // Holding this state here keeps the text across recompositions of the row, but it resets to
    // empty if the row leaves composition.
    val searchText = remember { mutableStateOf("") }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the card all the width left after the 60dp cancel label. For example, a
        // 360dp row minus 12dp of horizontal padding and 60dp leaves 288dp.
        Card(modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp), backgroundColor = Color.White) {
            pageSearchBoxField(onSearchTextChanged, searchText)
        }
        Text(
            stringResource(R.string.title_cancel),
            modifier = Modifier
                .width(60.dp)
                .clickable { pageSearchBoxCancel(onClick) },
            style = TextStyle(color = Color(0xFF343434), fontSize = 16.sp, textAlign = TextAlign.Center)
        )
    }
}
