/*
 * Forwards a tap on the given TextView to the card's start button.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.widget.TextView
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyExplorerLayoutBinding

internal class DailyWordStartClickListener(
    private val binding: HomeStudyColumnsItemDailyExplorerLayoutBinding,
) : (TextView) -> Unit {
    override operator fun invoke(it: TextView) {
        // performClick runs whatever listener the start button has, as if it were tapped directly.
        binding.btnWhStart.performClick()
    }
}
