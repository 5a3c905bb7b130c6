/*
 * Shows search suggestions as pages in a ViewPager2, with the layout and adapter wired through
 * data binding. The suggestion list, the Chinese-mode flag and the current query come from a
 * SearchViewModel scoped to the activity, so this fragment sees the same state as the other
 * screens of that activity. Each new suggestion list replaces the adapter's items in full and
 * sends the pager back to its first page.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BindingConfig
import welderex.hub.SearchViewModel
import welderex.hub.SuggestionPagerAdapter

class SuggestionV5Fragment : BaseBindingFragment(){

    /**
     * Passing the activity to the provider returns the shared instance rather than one owned by
     * this fragment.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)

    }

    private val pagerAdapter by lazy {
        SuggestionPagerAdapter(this)
    }

    override fun loadData5() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed;
        // this call therefore needs an existing view.
        viewModel.suggestList.observe(viewLifecycleOwner) {
            // A null mode counts as not Chinese, so the flag is set before the items are swapped
            // in.
            pagerAdapter.isChinese = viewModel.chineseMode.value ?: false
            val word = viewModel.currentQuery.value?.word
            pagerAdapter.items = it
            pagerAdapter.notifyDataSetChanged()
            // Jumps back to page 0 so a new list never opens on a page index left over from the
            // previous list.
            requireView().findViewById<ViewPager2>(R.id.vp_suggest_pager).setCurrentItem(0)
        }
        pageTag = "app_43"
    }

    override fun bindViews() {

    }

    override fun getBindingConfig(): BindingConfig? {
        // data binding variable ids for the pager adapter and the view model
        return BindingConfig(R.layout.fragment_suggest_viewpager, viewModel).apply {
            addBindingParam(2, pagerAdapter)
            addBindingParam(79, viewModel)
        }
    }

}
