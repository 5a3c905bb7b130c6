/*
 * Serves three ViewPager2 pages, each built on demand by the given tab factory from its position.
 */
package welderex.hub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.home.fragment.TabFragmentFactory

class PagerFragmentAdapter(
    activity: FragmentActivity,
    private val fragmentCreatorCallback: TabFragmentFactory,
) : FragmentStateAdapter(activity) {
    /**
     * The page count is fixed at 3, so the factory must handle positions 0, 1 and 2.
     */
    private val itemCount: Int = 3

    override fun getItemCount() = itemCount

    /**
     * FragmentStateAdapter calls this whenever it needs a page's fragment, so the factory may be
     * asked for a position again after that page's fragment has been destroyed.
     */
    override fun createFragment(position: Int): Fragment = fragmentCreatorCallback.invoke(position)
}
