package welderex.hub

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.dict.ui.WordDetailV5TabFragment
import cn.telleto.android.digitize.module.dict.ui.WordDetailV5WebFragment

/**
 * The word-detail pager: one web page per detail section in [indices] (indexes into the detail
 * title list), titled by [titles]; TabTitleUpdater fills both.
 */
class DetailPagerAdapter(private val fragment: WordDetailV5TabFragment) : FragmentStateAdapter(fragment) {

    var titles: Array<String> = emptyArray()

    var indices: List<Int> = emptyList()

    /** The selected section, as the view model gave it. */
    var selected: String? = null

    override fun getItemCount(): Int = indices.size

    /** The section's page of the word being shown; its location is its place in the pager. */
    override fun createFragment(position: Int): Fragment =
        WordDetailV5WebFragment.newInstance(fragment.viewModel.wordLive.value, indices[position], position)
}
