// The app's TabIndicatorValue: where a tab sits in a scrollable tab row, for its indicator.
package welderex.hub

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/** The tab starts [left] from the row's start and is [width] wide. */
@Immutable
data class TabIndicatorValue(val left: Dp, val width: Dp)
