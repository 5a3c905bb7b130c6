/*
 * Composable slot whose invoke emits nothing, so using it renders no UI.
 */
package welderex.hub

import androidx.compose.runtime.Composable

internal object ModulesEditLambda1 {
  @Composable
  public operator fun invoke() {
  }
}
