/*
 * Pops the top destination off the given nav controller's back stack.
 */
package welderex.hub

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
