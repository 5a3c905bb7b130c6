/*
 * Navigates to the "history" route when invoked, and does nothing when the controller is null.
 */
package welderex.hub

import androidx.navigation.NavHostController

class NavigateToHistoryLambda(private val navController: NavHostController?) :
    kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = navController?.navigate("history").let { Unit }
}
