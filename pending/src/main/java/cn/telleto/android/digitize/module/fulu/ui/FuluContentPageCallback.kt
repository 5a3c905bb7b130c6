/*
 * Posts a one-based "position/total" page indicator for the selected page (position 2 of 5 uuids
 * gives "3/5"), then a page label, then launches refreshCurPageTitle as a coroutine.
 */
package cn.telleto.android.digitize.module.fulu.ui

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch

/**
 * Updates the page indicator, the page label and the title when a page is selected.
 */
class FuluContentPageCallback(
    val activity: FuluContentWebActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        with(activity) {
            getStateViewModel().pageIndicator.postValue(
                "${position + 1}/${pagerAdapter.value.uuidSequenceList.size}"
            )
            val index = pagerAdapter.value.uuidSequenceList.getOrNull(position)
            // Past the end of uuidSequenceList, the label falls back to the current fragment's
            // parent or word id.
            val uuid = index ?: getCurrentPageFragment()?.getParentOrWordUwid()
            postPageLabel(uuid)
            launch {
                refreshCurPageTitle()
            }
        }
    }
}
