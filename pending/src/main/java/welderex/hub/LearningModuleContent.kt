/*
 * Draws the learning module's tab row, shifted 24dp to the left. The selected index is read to
 * position the row. The indicator and tabs get the MutableState itself, so they can both read and
 * change the selection.
 */
package welderex.hub

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LearningModuleContent(selectedTabIndex: MutableState<Int>, tabContentColor: Color) {
  // Reading selectedTabIndex.value here makes this composable recompose whenever the selection
  // changes.
  LearningTabRow(
    selectedTabIndex = selectedTabIndex.value,
    modifier = Modifier.offset(x = (-24).dp),
    0.dp,
    Color.Transparent,
    Color.Black,
    0.dp,
    { tabPositions -> LearningModuleIndicator(tabPositions, selectedTabIndex, tabContentColor) },
    {}
  ) {
    LearningModuleTabs(selectedTabIndex, tabContentColor)
  }
}
