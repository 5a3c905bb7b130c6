/*
 * Configures the navigation argument being built so that its type is a string.
 */
package welderex.hub

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
