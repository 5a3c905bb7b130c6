// The app's expanding section (function missing from the tree): the form its callers use.
package cn.telleto.android.digitize.base.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Shows content while visible, folding it open and shut; it starts shown when initialVisibility. */
@Composable
fun expandableContent(visible: Boolean, initialVisibility: Boolean = false, content: @Composable () -> Unit) {
    val state = remember { MutableTransitionState(initialVisibility) }
    state.targetState = visible
    AnimatedVisibility(
        visibleState = state,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Column { content() }
    }
}
