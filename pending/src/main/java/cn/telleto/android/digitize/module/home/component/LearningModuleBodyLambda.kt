/*
 * Renders the body of the learning-module screen. It insets the content by the scaffold's padding,
 * paints PageBackground, and then picks a tab from the shared selectedTab state, which is read
 * through readStateInt. Index 0 shows AllModulesTab, which compares all modules against the user's
 * own. Index 1 shows MyModulesTab, which supports removing and reordering. The add button on the
 * second tab writes 0 back into the same state, so the page jumps to the first tab.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import welderex.hub.PageBackground

internal class LearningModuleBodyLambda(
    private val onAddModule: (HomeModuleIntroInfo) -> Unit,
    private val onShowToast: (HomeModuleIntroInfo) -> Unit,
    private val onRemoveModule: (HomeModuleIntroInfo) -> Unit,
    private val onOrderChanged: (List<HomeModuleIntroInfo>) -> Unit,
    private val selectedTab: MutableState<Int>,
    private val allModules: State<List<HomeModuleIntroInfo>>,
    private val myModules: State<List<HomeModuleIntroInfo>>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .background(PageBackground)
        ) {
            // Only indexes 0 and 1 have a branch, so any other value leaves the Box empty.
            when (readStateInt(selectedTab)) {
                0 -> {
                    AllModulesTab(
                        allModules = allModules.value,
                        myModules = myModules.value,
                        onAddModule = onAddModule,
                        onShowToast = onShowToast
                    )
                }
                1 -> {
                    // The onAddClick callback is remembered, so it stays the same instance across
                    // recompositions. It keeps the selectedTab passed in on the first composition.
                    MyModulesTab(
                        myModules = myModules.value,
                        onRemoveModule = onRemoveModule,
                        onOrderChanged = onOrderChanged,
                        onAddClick = remember {
                            LearningModuleSelectFirstTab(selectedTab = selectedTab)
                        }
                    )
                }
            }
        }
    }
}
