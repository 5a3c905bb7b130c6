/*
 * Shows or hides content with a 450 ms vertical animation that grows from the top edge while
 * fading in from 0.3 alpha and shrinks toward the top while fading out. A remembered transition
 * state carries the visibility between recompositions.
 */
package cn.telleto.android.digitize.base.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
fun ExpandableContent(
    expanded: Boolean = true,
    initiallyExpanded: Boolean = false,
    content: @Composable () -> Unit
) {
    val enter = remember {
        expandVertically(animationSpec = tween(450), expandFrom = Alignment.Top) +
                fadeIn(animationSpec = tween(450), initialAlpha = 0.3f)
    }
    val exit = remember {
        shrinkVertically(animationSpec = tween(450), shrinkTowards = Alignment.Top) +
                fadeOut(animationSpec = tween(450), targetAlpha = 0f)
    }
    // Seeded once, so initiallyExpanded false with expanded true animates open on first display;
    // later changes to initiallyExpanded are ignored.
    val transitionState = remember { MutableTransitionState(initiallyExpanded) }
    transitionState.targetState = expanded
    AnimatedVisibility(
        visibleState = transitionState,
        enter = enter,
        exit = exit,
        content = { content.invoke() }
    )
}
