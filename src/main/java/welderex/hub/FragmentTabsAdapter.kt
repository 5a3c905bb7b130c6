/*
 * Pager adapter serving each position's fragment and tab title from two lateinit collections, both
 * of which must be set before the pager asks for pages.
 */
package welderex.hub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabsAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    lateinit var titles: Array<String>
    lateinit var fragments: List<Fragment>

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // The page count comes from titles alone.
        return if (titles.isNullOrEmpty()) 0 else titles.size
    }
}
