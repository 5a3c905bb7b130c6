/*
 * Builds the micro-lesson index screen, with a titled toolbar above a light grey scaffold body
 * whose search action reveals an animated search box. Two remembered states link the pieces:
 * searchingMode shows or hides the box, and searchText holds what the user types, which is echoed
 * in a Text below.
 */
package cn.telleto.android.digitize.module.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cn.telleto.android.digitize.module.home.vm.MicrolessonListViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun MicroLessonIndexScreen(
    vm : MicrolessonListViewModel,
    onBack: () -> Unit,
    onSearch: () -> Unit
) {

    // Starts false, so the search box stays hidden until the toolbar's search action sets it true.
    val searchingMode = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            pageToolbar(
                title = stringResource(R.string.video_course_title),
                onBack = onBack,
                onSearch = { searchingMode.value = true },
            )
        },
        backgroundColor = Color(0xFFF1F1F1),
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues), verticalArrangement = Arrangement.Top) {
                // The box's onClick only resets this flag, so searchText keeps its last value
                // after hiding.
                AnimatedVisibility( visible = searchingMode.value) {
                    pageSearchBox(onSearchTextChanged = { searchText.value = it }, onClick = { searchingMode.value = false })
                }
                // Reads searchText state, so it recomposes on every keystroke.
                Text(text = searchText.value)
            }

        }

    )
}
