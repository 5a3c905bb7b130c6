/*
 * Holds one shared Float spring animation spec with medium-low stiffness.
 */
package welderex.hub

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

object SpringSpecs {
    val defaultSpring = spring<Float>(stiffness = Spring.StiffnessMediumLow)
}
