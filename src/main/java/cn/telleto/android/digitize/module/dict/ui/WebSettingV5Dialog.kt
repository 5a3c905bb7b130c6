/*
 * Lets the user reorder, add and remove web-page tab titles and pick a style, saving each change
 * straight into the settings held by WebSettingsViewModel. initData fills the saved tab string
 * from a string resource when it is empty, splits it on the separator and posts the titles and
 * other settings to the view model's live data, which the bound layout reads. Drags go through the
 * ItemTouchHelper and clicks through BindingHandlers. Both rewrite the joined tab string, save it
 * and set tabsChanged, so dragEnabled then reports true.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseBindingDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.BindingConfig
import welderex.hub.DictResourceCache
import welderex.hub.StringBindingAdapter
import welderex.hub.WebSettingsViewModel
import java.util.Collections

class WebSettingV5Dialog : BaseBindingDialogFragment() {

    /**
     * Starts false and is only ever set to true, by a drag or by a title add or remove click;
     * nothing in this class resets it.
     */
    private var tabsChanged = false

    /** Whether the tab list or its order was changed in this dialog, so the page must be rebuilt. */
    val dragEnabled: Boolean get() = tabsChanged

    val viewModel by lazy { getViewModel(WebSettingsViewModel::class.java) }

    private val titleAdapter by lazy { StringBindingAdapter(requireContext(), R.layout.layout_web_setting_dragable_title) }
    /**
     * Only vertical drags are allowed and the swipe flags are 0, so onSwiped is never reached.
     */
    private val dragHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The swap happens in place in the list held by tabTitles, so no new value is posted
            // and the adapter is only told of the move; with no list, the move is refused before
            // anything is saved.
            val list = viewModel.tabTitles.value ?: return false
            Collections.swap(list, viewHolder.adapterPosition, target.adapterPosition)
            recyclerView.adapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            // store the new order as a separator-joined list
            val builder = StringBuilder()
            // Example: [A, B, C] dragged from row 0 to row 1 becomes [B, A, C] and is saved as
            // B_A_C. A title that itself contains the separator would come back as two titles
            // after the next split.
            list.forEachIndexed { index, title ->
                builder.append(title)
                if (index != list.size - 1) {
                    builder.append(SEPARATOR)
                }
            }
            // onMove runs for each row the dragged item crosses, so a long drag saves the settings
            // once per swap.
            val settings = viewModel.getSettings()
            settings.tabList = builder.toString()
            viewModel.saveSettings(settings)
            tabsChanged = true
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    override fun getDialogSize(): Triple<Int, Int, Float>? =
        Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)

    override fun getBindingConfig(): BindingConfig? {
        val config = BindingConfig(R.layout.layout_web_setting_v5, viewModel)
        // binding variable ids: view model, title adapter, drag helper, handlers
        config.addBindingParam(79, viewModel)
        config.addBindingParam(2, titleAdapter)
        config.addBindingParam(23, dragHelper)
        config.addBindingParam(13, BindingHandlers())
        return config
    }

    override fun initView() {}

    override fun initData() {
        // resolves the shared instance before the default title list is read
        DictResourceCache.instance
        val defaultTitles = WelderexAppResApi.getStringByName(TITLE_RESOURCE_KEY)

        val settings = viewModel.getSettings()
        val preferredTitles = settings.tabList
        // A null or empty saved list is replaced by the resource default and saved. The let below
        // then works on that default unless it is null as well.
        if (preferredTitles.isNullOrEmpty()) {
            settings.tabList = defaultTitles
            viewModel.saveSettings(settings)
        }

        settings.tabList?.let { tabStr ->
            val titles = tabStr.split(SEPARATOR).toMutableList()
            viewModel.tabTitles.postValue(titles)
            viewModel.pageIndex.postValue(settings.fontSize)
            viewModel.fontSizeLive.postValue(settings.style)
            viewModel.loadingLive.postValue(settings.isShowChinese)
        }
    }

    /** A row click handed to the layout's handlers: the row's view, the value it carries and its position. */
    fun interface ItemClickHandler {
        fun onItemClick(v: View?, data: Any?, position: Int)
    }

    /**
     * Passed to the layout as a single binding variable; it is inner so its handlers can reach
     * viewModel, titleAdapter and tabsChanged.
     */
    inner class BindingHandlers {

        val titleHandler = ItemClickHandler { v, data, position ->
            if (data !is Int) return@ItemClickHandler

            val settings = viewModel.getSettings()
            // The set drops duplicates, so adding a title that is already present changes nothing.
            // The joined string keeps the saved order, with an added title at the end.
            val titleSet =
                settings.tabList?.split(SEPARATOR)?.toMutableSet() ?: mutableSetOf()
            // Data 0 removes the clicked title and any other Int adds it; non-Int data was already
            // ignored. Removal happens only while more than two titles are saved, so at least two
            // stay. A_B_C minus B saves A_C, while A_B stays A_B but is still posted, saved and
            // marked changed.
            if (data == 0) {
                titleSet.apply {
                    if (size > 2) {
                        remove(titleAdapter.getItem(position))
                    }
                }
            } else {
                titleSet.add(titleAdapter.getItem(position) as String)
            }
            // Joined and then split again, so the posted list matches exactly what is saved.
            val tagsToSave = titleSet.joinToString(SEPARATOR)
            val titles = tagsToSave.split(SEPARATOR)
            viewModel.tabTitles.postValue(titles)

            settings.tabList = tagsToSave
            viewModel.saveSettings(settings)

            tabsChanged = true
        }

        val listHandler = ItemClickHandler { v, data, position ->
        }

        val styleListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Saves the selected tab index as the style at once, and a null tab saves 0.
            // Reselecting the same tab saves nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val settings = viewModel.getSettings()
                settings.style = tab?.position ?: 0
                viewModel.saveSettings(settings)
            }

        }
    }

    companion object {
        private const val SEPARATOR = "_"
        private const val TITLE_RESOURCE_KEY = "web_setting_title_list"
    }
}
