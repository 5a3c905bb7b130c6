/*
 * Handles a back action by popping the back stack, finishing the Activity only when popping fails.
 */
package welderex.hub

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController

class NavigateBackOrFinish(
    private val navController: NavHostController?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A null controller yields null, not false, so nothing happens then.
        if (navController?.popBackStack() == false) {
            (context as? Activity)?.finish()
        }
    }
}
