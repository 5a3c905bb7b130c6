/*
 * A composable that reads the fragment at the given index from the list and emits no UI; an index
 * outside the list throws IndexOutOfBoundsException.
 */
package welderex.hub

import androidx.compose.runtime.Composable

import com.welderex.framework.base.AppBaseFragment

class StaggeredFragmentItem(
    private val fragments: List<AppBaseFragment>,
) {
    @Composable
    operator fun invoke(index: Int) {
        val fragment = fragments[index]
    }
}
