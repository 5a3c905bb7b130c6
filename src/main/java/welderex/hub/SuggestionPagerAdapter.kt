/*
 * Pages suggestion list fragments in a ViewPager2. The page count comes from items, and each page
 * fragment receives its position and the current language flag.
 */
package welderex.hub

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.dict.ui.SuggestV5ListFragment
import cn.telleto.android.digitize.module.dict.ui.SuggestionV5Fragment

class SuggestionPagerAdapter(fragment: SuggestionV5Fragment) : FragmentStateAdapter(fragment) {
    var items: List<String>? = null
    var isChinese: Boolean = false

    /**
     * Returns 0 when items is unset, so no pages are created.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val fragment = SuggestV5ListFragment()
        val bundle = Bundle()
        bundle.putString("arg_search_text", "")
        bundle.putInt("arg_position", position)
        // The flag is read when each page is created, so pages that already exist keep the value
        // they were given.
        bundle.putBoolean("arg_is_chinese", isChinese)
        fragment.arguments = bundle
        return fragment
    }
}
