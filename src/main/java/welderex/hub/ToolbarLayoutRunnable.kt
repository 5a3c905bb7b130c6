package welderex.hub

import com.welderex.collection.databinding.LayoutToolbarCollectBinding
import com.welderex.collection.ui.collection.ui.CollectionCategoryEditFragment
import com.welderex.log.api.WelderexLogApi

/**
 * Posted once the category-edit toolbar is laid out: a toolbar at most 640 px wide gets 15/13 sp
 * title and action text, a wider one 17/15 sp (an unmeasured toolbar reports 0, the small sizes).
 */
class ToolbarLayoutRunnable(
    private val fragment: CollectionCategoryEditFragment,
    private val binding: LayoutToolbarCollectBinding,
) : Runnable {
    override fun run() {
        WelderexLogApi.info(fragment.logTag(), "setTitle width = ${binding.toolBar.measuredWidth}")
        val narrow = binding.toolBar.measuredWidth <= 640
        binding.tvToolbarTitle.textSize = if (narrow) 15f else 17f
        binding.tvToolbarRight1.textSize = if (narrow) 13f else 15f
        binding.tvToolbarRight2.textSize = if (narrow) 13f else 15f
    }
}
