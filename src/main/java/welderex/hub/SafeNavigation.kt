package welderex.hub

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates by the action [resId] only when the current destination has it, so a second quick
 * click (after the first already left that destination) does not throw.
 */
fun NavController.safeNavigate(resId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(resId) != null) navigate(resId, args)
}
