/*
 * Previews the home course screen with a view model built from true and callbacks that do nothing.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel

@Preview
@Composable
internal fun HomeCoursesScreenPreview() {
    // The second click argument is dropped and null is passed on instead.
    HomeCourseAppScreen(model = HomeCoursesViewModel(true), { course, _ -> previewOnModuleClick(course, null) }, previewNoOp)
}
