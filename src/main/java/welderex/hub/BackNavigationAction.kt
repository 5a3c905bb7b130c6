/*
 * Handles back presses. It navigates up when there is a previous destination and search text is
 * present, and otherwise finishes the activity.
 */
package welderex.hub

import android.app.Activity
import androidx.navigation.NavHostController

internal class BackNavigationAction(
    private val navController: NavHostController?,
    private val searchViewModel: TranslateRepository,
    private val activity: Activity?,
) : Function0<Unit> {
    override fun invoke() {
        // Null or empty search text finishes the activity even when a previous destination exists.
        if (navController?.previousBackStackEntry != null && !searchViewModel.searchText.value.isNullOrEmpty()) {
            navController.navigateUp()
        } else {
            activity?.finish()
        }
    }
}
