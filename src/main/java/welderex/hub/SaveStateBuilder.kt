/*
 * Reusable popUpTo option that saves the state of popped destinations.
 */
package welderex.hub

import androidx.navigation.PopUpToBuilder

object SaveStateBuilder {
    val SAVE_STATE: PopUpToBuilder.() -> Unit = {
        saveState = true
    }
}
