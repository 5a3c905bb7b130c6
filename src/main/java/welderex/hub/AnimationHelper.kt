/*
 * Adds a lazy-grid item extension that animates only an item's position changes, with fade-in and
 * fade-out turned off.
 */
package welderex.hub

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

object AnimationHelper {
    /**
     * The default spec is a medium-low stiffness spring that uses IntOffset's visibility
     * threshold. Callers can pass their own spec to replace it.
     */
    @ExperimentalFoundationApi
    fun LazyGridItemScope.animateItemPlacementOrDefault(
        modifier: Modifier,
        spec: FiniteAnimationSpec<IntOffset> = spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = IntOffset.VisibilityThreshold,
        ),
    ) = with(this) { modifier.animateItem(fadeInSpec = null, placementSpec = spec, fadeOutSpec = null) }
}
