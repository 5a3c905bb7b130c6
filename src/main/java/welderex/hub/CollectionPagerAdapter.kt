// The app's collection pager adapter: the collection tabs' fragments with their titles.
package welderex.hub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.telleto.android.digitize.module.collection.ui.CollectionContentFragment

/**
 * The caller builds the fragments and they are held as given; with the resume-only-current
 * behaviour only the shown tab is resumed.
 */
class CollectionPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<CollectionContentFragment>,
    private val titles: Array<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A titles array shorter than the fragments list gives a null title instead of an index error.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
