package welderex.hub

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

object StaggeredGridAnimations {

    /**
     * Applies the item placement animation (animateItem, placement only) to the given modifier. By default it uses a medium-low
     * stiffness spring that settles at the IntOffset visibility threshold.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun LazyStaggeredGridItemScope.animatePlacement(
        modifier: Modifier,
        animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
    ): Modifier {


        return modifier.animateItem(fadeInSpec = null, placementSpec = animationSpec, fadeOutSpec = null)

    }
}
