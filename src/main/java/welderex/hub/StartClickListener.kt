/*
 * Function object that, invoked with any TextView, ignores it and performs a click on the bound
 * layout's start button.
 */
package welderex.hub

import android.widget.TextView
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyExplorerLayoutBinding

class StartClickListener(private val binding: HomeStudyColumnsItemDailyExplorerLayoutBinding) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        binding.btnWhStart.performClick()
    }
}
