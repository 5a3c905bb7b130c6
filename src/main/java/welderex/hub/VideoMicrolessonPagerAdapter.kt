/*
 * Feeds a ViewPager2 one VideoMicrolessonListFragment per entry of items. Each fragment is given
 * only its page position, under "bundle_page_pos".
 */
package welderex.hub

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.home.fragment.VideoMicrolessonListFragment

/** One VideoMicrolessonListFragment page per microlesson category; the category names are the tab titles. */
class VideoMicrolessonPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var items: List<String>? = null

    /**
     * The tab titles are the same list as items.
     */
    val titles: List<String>?
        get() = items

    /**
     * While items is null, the pager shows no pages.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun createFragment(position: Int): Fragment =
        VideoMicrolessonListFragment().apply { arguments = bundleOf("bundle_page_pos" to position) }
}
