/*
 * Lets the user pick an index category from a list. On load it reads json/index_v5.json on the IO
 * dispatcher, parses it with the view model's Gson into IndexCategoriesInfo, and posts the
 * category map's keys as tagNames. A subtitle observer marks the matching row as selected and
 * redraws the list. A tap writes the chosen name to subtitle and savedIndexKey and then navigates
 * up, so the previous screen receives the new category through subtitle.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BackClickListener
import welderex.hub.BindingConfig
import welderex.hub.ApplicationHolder
import welderex.hub.AssetReader
import cn.telleto.android.digitize.pojo.IndexCategoriesInfo
import welderex.hub.IndexCategoryBinder
import welderex.hub.BaseBindingAdapter2
import welderex.hub.WordIndexViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordIndexV5CategorysFragment : BaseBindingFragment() {
    val viewModel: WordIndexViewModel by lazy {
        getActivityViewModel(WordIndexViewModel::class.java)
    }

    private val adapter by lazy {
        // Created lazily with the category row layout; bindViews later sets its click listener,
        // and the layout receives it as a binding variable.
        IndexCategoryBinder(requireContext(), R.layout.layout_index_category_item)
    }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.fragment_index_v5_categorys, viewModel).also {
            it.addBindingParam(79, viewModel)
            it.addBindingParam(2, adapter)
        }
    }

    override fun loadData5() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // 读取索引分类json，取出全部分类名
            val json = AssetReader.readJsonFromAsset(ApplicationHolder.application, "json/index_v5.json")
            // postValue is used because this runs on a worker thread, where setting value directly
            // would throw.
            viewModel.tagNames.postValue(ArrayList(viewModel.gson.fromJson(json, IndexCategoriesInfo::class.java).category.keys))
        }
        viewModel.subtitle.observe(viewLifecycleOwner) {
            // The whole list is redrawn because the selection can move between any two rows.
            adapter.selectedKey = it
            adapter.notifyDataSetChanged()
        }
    }

    override fun bindViews() {
        viewModel.toolbarConfigB.value = BaseToolbarConfig().apply {

            title.set(getString(R.string.title_category))

            backClickListener = BackClickListener(this@WordIndexV5CategorysFragment, 2)

        }
        adapter.itemClickListener = object : BaseBindingAdapter2.ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // If items is null or the entry is null, the tap is ignored.
                val category = adapter.items?.get(position) as String?
                if (category != null) {
                    // subtitle is set before navigateUp so that observers of subtitle see the new
                    // category when the previous screen returns.
                    viewModel.subtitle.value = category

                    viewModel.savedIndexKey = category
                    NavHostFragment.findNavController(this@WordIndexV5CategorysFragment).navigateUp()
                }
            }
        }
    }
}
