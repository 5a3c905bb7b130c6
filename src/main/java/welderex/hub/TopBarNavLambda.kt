/*
 * Builds the actions slot for a top bar that holds one share icon button. Its click runs
 * ViewRefAction with the shared root-view reference and the share callback.
 */
package welderex.hub

import android.view.View

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

fun TopBarNavLambda(
    rootView: Ref.ObjectRef<View?>,
    onShareClick: (View) -> Unit
): @Composable RowScope.() -> Unit {
    return {
        IconButton(
            onClick = ViewRefAction(rootView, onShareClick),
            content = ShareIconLambda
        )
    }
}
