/*
 * Captures the arguments of one HomeCoursesSegmentTabs call and replays that call with them
 * whenever it is invoked with a Composer.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// 重组时以原参数重新调用 HomeCoursesSegmentTabs
@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class HomeCoursesSegmentTabsLambda1(
    private val sections: List<TabSection>,
    private val selectedKey: String,
    private val onSelected: (String) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, int: Int) {
        // Sets the low bit of the saved changed mask before updateChangedFlags, so the replayed
        // call is treated as forced.
        HomeCoursesSegmentTabs(sections, selectedKey, onSelected, composer, updateChangedFlags(changed or 1))
    }
}
