/*
 * Composable slot whose invoke emits nothing, so using it renders no UI.
 */
package welderex.hub

import androidx.compose.runtime.Composable

internal object ModulesEditLambda3 {
  @Composable
  public operator fun invoke() {
  }
}
