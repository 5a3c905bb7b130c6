/*
 * Holds the sections, selected key, callback and changed mask of a HomeCoursesSegmentTabs call,
 * then reruns it with them on invocation.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// 重组时以原参数重新调用 HomeCoursesSegmentTabs
@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class HomeCoursesSegmentTabsLambda3(
    private val sections: List<TabSection>,
    private val selectedKey: String,
    private val onSelected: (String) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, int: Int) {
        // The saved mask is ORed with 1 before updateChangedFlags, so the replay runs as a forced
        // call with unchanged arguments.
        HomeCoursesSegmentTabs(sections, selectedKey, onSelected, composer, updateChangedFlags(changed or 1))
    }
}
