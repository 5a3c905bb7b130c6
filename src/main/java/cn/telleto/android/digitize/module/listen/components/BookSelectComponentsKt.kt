/*
 * Builds the listen module's book-selection grid and a single centred icon row. BookSelectScreen
 * picks the column count from the device type and hands the click callback to
 * BookSelectGridContent, which supplies the grid items. ListenBookSingleItem turns a key string
 * into a drawable resource and shows it.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.BookSelectViewModel

@Composable
fun BookSelectScreen(
    vm: BookSelectViewModel,
    clickCallback: (String) -> Unit
) {
    rememberScrollState()
    // Two columns on tablets, one on phones.
    val fixed = GridCells.Fixed(
        count = if (WelderexAppUiApi.isTabletDevice()) 2 else 1
    )
    // The content is remembered with clickCallback as its key, so a new BookSelectGridContent is
    // built only when the callback changes. Otherwise the same instance is reused across
    // recompositions.
    LazyVerticalGrid(
        columns = fixed,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(clickCallback) { BookSelectGridContent(clickCallback) }
    )
}

/**
 * The default key fla07 matches none of the cases below, so it falls through to the else branch
 * and shows ic_home_hear.
 */
@Composable
fun ListenBookSingleItem(
    iconKey: String = "fla07",
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // Keys kca07 through kca14 each pick their own drawable. Any other key gets the generic
        // ic_home_hear icon.
        val iconRes = when (iconKey) {
            "kca07" -> R.drawable.ic_home_hear_lryh
            "kca08" -> R.drawable.ic_home_hear_femslxj
            "kca09" -> R.drawable.ic_home_hear_hydq
            "kca10" -> R.drawable.ic_home_hear_xwz
            "kca11" -> R.drawable.ic_home_hear_klwz
            "kca12" -> R.drawable.ic_home_hear_bdp
            "kca13" -> R.drawable.ic_home_hear_lzyqg
            "kca14" -> R.drawable.ic_home_hear_ohl
            else -> R.drawable.ic_home_hear
        }

        // The key string also serves as the accessibility description. FillWidth scales the image
        // to the available width and keeps its aspect ratio.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = iconKey,
            contentScale = ContentScale.FillWidth
        )
    }
}
