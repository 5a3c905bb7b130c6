/*
 * Stores a content slot together with its list of tab positions, so the content can later be
 * invoked with no arguments.
 */
package welderex.hub

import androidx.compose.runtime.Composable

internal class FixedScrollableTabRowContent(
  private val content: @Composable (List<TabPosition>) -> Unit,
  private val tabs: List<TabPosition>,
  private val changedFlags: Int,
) {
  @Composable
  public operator fun invoke() {
    content(tabs) 
  }
}
