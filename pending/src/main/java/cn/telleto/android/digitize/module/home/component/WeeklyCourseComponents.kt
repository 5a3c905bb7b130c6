/*
 * Composables for the weekly course list. CourseListScreen picks a column count from the screen's
 * smallest width, keeps the view model's coursesRef in remembered state, and passes it to
 * CourseListContent inside a VerticalGrid. CourseItemCard wraps one course in a white, full-width
 * card and hands the resolved cover to CourseItemCardContent.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.home.vm.WeeklyCoursesViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun CourseItemCard(
    course: HomeModuleInfo.HomeModuleIntroInfo,
    onClick: (Context, HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
) {
    // A coverRes of 0 counts as no cover and falls back to the default module cover drawable.
    val coverRes = course.coverRes.takeIf { it != 0 } ?: R.drawable.cover_module_default

    Card(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        CourseItemCardContent(
            onClick = onClick,
            course = course,
            coverRes = coverRes
        )
    }
}

@Composable
fun CourseListScreen(
    viewModel: WeeklyCoursesViewModel,
    onModuleClick: (Context, HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // smallestScreenWidthDp does not change with rotation, so a 600dp device gets 1 column and a
    // 720dp device gets 2, whether portrait or landscape.
    val columns = if (configuration.smallestScreenWidthDp < 700) 1 else 2

    // remember has no key here, so the state takes coursesRef once, on first composition; later
    // recompositions do not read it again.
    val state = remember { mutableStateOf(viewModel.coursesRef) }
    VerticalGrid(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
        columns = columns
    ) {
        CourseListContent(
            onModuleClick = onModuleClick,
            state = state,
        )
    }
}
