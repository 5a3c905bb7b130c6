package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment

/**
 * Posted on SearchEnglishTabFragment's pager after its start page is set ([kind] 1): applies that
 * page as if it had just been selected, since setting the current page fires no change for page 0.
 */
class ViewPostTask(private val fragment: SearchEnglishTabFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded || fragment.view == null) return
        fragment.onPageSelected(fragment.mDatabind.viewPager.currentItem)
    }
}
