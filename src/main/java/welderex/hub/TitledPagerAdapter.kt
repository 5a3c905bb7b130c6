package welderex.hub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages through a fixed list of fragments with a title for each position. The page count comes
 * from titles, so fragments must hold at least as many entries. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
class TitledPagerAdapter(
    fm: FragmentManager,
    val fragments: List<Fragment>,
    val titles: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // Both branches return titles.size, which is 0 for an empty array.
        if (titles.isNotEmpty()) {
            return titles.size
        } else {
            return 0
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }


}
