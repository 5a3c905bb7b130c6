/*
 * Navigation pop-up option that also removes the target destination itself.
 */
package welderex.hub

import androidx.navigation.PopUpToBuilder

val popUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
