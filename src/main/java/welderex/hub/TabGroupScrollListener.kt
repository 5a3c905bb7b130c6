package welderex.hub

import android.view.View
import cn.telleto.android.digitize.databinding.FragmentScrollableContainerBinding
import cn.telleto.android.digitize.module.home.fragment.ScrollableContainerFragment

/**
 * A tap on a group tab of the scrollable home container: scrolls to the first module of the
 * group [tag] (the smallest index among the keys "dtype_<tag>_...").
 */
class TabGroupScrollListener(
    private val fragment: ScrollableContainerFragment,
    private val tag: String?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The trailing underscore keeps tag "1" from matching "dtype_10_...".
        val minTabIndex = fragment.tabIndexMap.entries
            .filter { (k, _) -> k.startsWith("dtype_${tag}_") }
            .minOfOrNull { it.value } ?: return
        // getChildAt gives null for an index with no child; then nothing scrolls.
        val child = (fragment.requireBinding() as FragmentScrollableContainerBinding)
            .containerLayout.getChildAt(minTabIndex) ?: return
        // The child's top plus a fixed 360.
        fragment.onTabSelectedListener?.invoke(child.top + 360)
    }
}
