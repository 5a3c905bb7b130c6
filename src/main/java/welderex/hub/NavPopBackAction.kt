/*
 * Pops the navigation back stack by one entry; whether anything was popped is not passed back to
 * the caller.
 */
package welderex.hub

import androidx.navigation.NavHostController

internal class NavPopBackAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
