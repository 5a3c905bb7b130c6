/*
 * Composable back button that renders a Material IconButton with the shared back icon; a click
 * runs NavigateBackOrFinish for the stored controller and context.
 */
package welderex.hub

import android.content.Context
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class HistoryIconButtonContent(
  private val controller: NavHostController,
  private val context: Context
)
{
  @Composable
  operator fun invoke() {
    IconButton(
      onClick = NavigateBackOrFinish(controller,context),
      content = ReadTextHistoryComposables.backIconLambda
    )
  }
}
