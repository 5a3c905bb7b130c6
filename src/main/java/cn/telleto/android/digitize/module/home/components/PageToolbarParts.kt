// The parts of pageToolbar and pageSearchBox (PageComponents.kt) that the tree lacks, written from those callers.
package cn.telleto.android.digitize.module.home.components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The back arrow at the toolbar's start. */
@Composable
fun pageToolbarNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}

/** The search icon at the toolbar's end. */
@Composable
fun pageToolbarActions(onSearch: () -> Unit) {
    IconButton(onClick = onSearch) {
        Icon(Icons.Filled.Search, contentDescription = null)
    }
}

/** The toolbar's title, as [PageToolbarTitle] draws it. */
@Composable
fun pageToolbarTitle(title: String) {
    PageToolbarTitle(title)()
}

/** The search field: keeps the typed text in [searchText] and reports each change. */
@Composable
fun pageSearchBoxField(onSearchTextChanged: (String) -> Unit, searchText: MutableState<String>) {
    BasicTextField(
        value = searchText.value,
        onValueChange = {
            searchText.value = it
            onSearchTextChanged(it)
        },
        singleLine = true,
        textStyle = TextStyle(color = Color(0xFF343434), fontSize = 16.sp),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)
    )
}

/** The cancel label's tap. */
fun pageSearchBoxCancel(onClick: (() -> Unit)?) {
    onClick?.invoke()
}
