package welderex.hub

import android.view.View
import android.view.ViewTreeObserver
import com.welderex.lib.ai.ui.GrammaticalAnalysisFragment

/**
 * Runs once after the tag list is laid out: a list taller than the collapsed 94dp gets the
 * "look more" row and starts collapsed; a shorter one hides that row.
 */
class TagsLayoutListener(private val fragment: GrammaticalAnalysisFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rvTag = fragment.binding.rvTag
        rvTag.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (rvTag.height > DisplayUtils.dp2px(fragment.context, 94f)) {
            fragment.binding.includeMore.root.visibility = View.VISIBLE
            GrammaticalAnalysisFragment.setExpandedHeight(fragment, false)
        } else {
            fragment.binding.includeMore.root.visibility = View.GONE
        }
    }
}
