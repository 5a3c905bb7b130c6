package cn.telleto.android.digitize.base.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DefaultPreview() {
    // Icons on both sides give a quick visual check that the title stays centred.
    CenterTopAppBar(title = { Text("Title") },
        leading = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
        trailing = { Icon(Icons.Filled.Search, contentDescription = null) })
}
