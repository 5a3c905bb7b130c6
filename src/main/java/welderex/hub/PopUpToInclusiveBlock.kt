/*
 * A popUpTo block that makes the target destination popped as well.
 */
package welderex.hub

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBlock : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
