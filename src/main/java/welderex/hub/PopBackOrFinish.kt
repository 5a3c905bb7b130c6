/*
 * Pops the navigation back stack and calls onResult(false) only when there was nothing to pop.
 */
package welderex.hub

import androidx.navigation.NavHostController

class PopBackOrFinish(private val navController: NavHostController, private val onResult: (Boolean) -> Unit) : () -> Unit {
  override fun invoke() {
    if (!navController.popBackStack()) onResult(false)
  }
}
