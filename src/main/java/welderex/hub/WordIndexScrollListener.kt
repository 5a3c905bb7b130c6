/*
 * Drives the quick index bar on the word lookup page. Each touched letter is published as the view
 * model's indicator, then the list scrolls so the matching header row, an item with viewType 0,
 * sits at the top. Releasing the touch sets the indicator back to null.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/***
 * 查词页面快速监听
 */
class WordIndexScrollListener(private val fragment: WordIndexV5ListFragment) : OnLetterUpdateListener {
    override fun onLetterUpdate(indexIndicatorInfo: IndexIndicatorInfo) {
        // The title is used before the subtitle; if both are null, nothing happens.
        val s = indexIndicatorInfo.title ?: indexIndicatorInfo.subtitle
        val indicator = s ?: return
        val activity = fragment
        activity.viewModel.indexIndicator.value = indicator

        // The code_slash string, matched ignoring case, jumps to the last header, so the scan runs
        // backwards: with five items it checks index 4 down to 0.
        if (activity.getString(R.string.code_slash).equals(indicator, true)) {
            // If items is null, the range is 0 downTo 0, so only index 0 is tried.
            for (i in (activity.adapter.items?.size ?: 1) - 1 downTo 0) {
                val item: WordIndexV5Info? =
                    activity.adapter.getItem(i) as WordIndexV5Info?

                if (item != null && item.viewType == 0) {
                    //设置好item后设置scrollToPositionWithOffset(index,top)
                    activity.layoutManager?.scrollToPositionWithOffset(i, 0)
                    // Records which header is now current.
                    activity.adapter.currentName = item.name
                    return
                }
            }
        } else {
            // Other letters scan forward to the first header whose name matches ignoring case;
            // with no match, the list does not move.
            for (i in 0 until (activity.adapter.items?.size ?: 0)) {
                // Non-header rows, null items and headers with no name are skipped.
                val deepName = (activity.adapter.getItem(i) as WordIndexV5Info?)?.takeIf {
                    it.viewType == 0
                }?.name ?: continue

                if (deepName.equals(indicator, true)) {
                    //设置好item后设置scrollToPositionWithOffset(index,top)
                    activity.layoutManager?.scrollToPositionWithOffset(i, 0)
                    activity.adapter.currentName = deepName
                    return
                }
            }
        }
    }

    override fun onTouchReleased() {
        // Clears the indicator once the finger leaves the bar.
        fragment.viewModel.indexIndicator.setValue(null)
    }
}
