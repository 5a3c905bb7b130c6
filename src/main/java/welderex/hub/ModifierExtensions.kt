/*
 * Combining with the bare Modifier companion returns the receiver unchanged and avoids creating an
 * empty CombinedModifier.
 */
package welderex.hub

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

infix fun Modifier.combine(modifier: Modifier): Modifier =
    if (modifier === Modifier) this else CombinedModifier(this, modifier)
