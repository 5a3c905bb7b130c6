/*
 * Shows the English word search history and a list of hot words loaded from a bundled JSON asset.
 * The activity-level SearchSuggestViewModel feeds both adapters, and getBindingConfig hands the
 * hot-word adapter to the layout. bindViews wires the history list, its empty view and the click
 * and scroll listeners, then starts the first history load. Later reloads come from update() or
 * from a "suggestion_activity" flag in the shared page states. Taps on words are reported to the
 * host through onWordSelected.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.SearchHistoryFragmentBinding
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.module.dict.adapter.HotWordAdapter
import cn.telleto.android.digitize.module.dict.adapter.SearchHistoryEnglishWordAdapter
import cn.telleto.android.digitize.pojo.HotWordInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.reflect.TypeToken

import welderex.hub.AssetUtils
import welderex.hub.BindingConfig
import welderex.hub.HistoryScrollChangeListener
import welderex.hub.HistoryWordClickListener
import welderex.hub.LoadEnglishSearchHistory
import welderex.hub.LookAllHistoryClickListener
import welderex.hub.SearchSuggestViewModel
import welderex.hub.onClick

import kotlinx.coroutines.launch

class SearchEnglishHistoryFragment : BaseBindingFragment() {
    var historyAdapter: SearchHistoryEnglishWordAdapter? = null
    var searchCallback: WordSearchActivity.OnPanelStateListener? = null
    var onWordSelected: ((keyword: String, searchKey: String?) -> Unit)? = null
    val viewModel by lazy {
        getActivityViewModel(SearchSuggestViewModel::class.java)
    }
    /**
     * Built on first access, which happens in getBindingConfig, so the asset is read and parsed
     * once while binding is set up. Each string in the JSON array becomes one HotWordInfo whose
     * uwid is that string: ["apple","book"] gives two items.
     */
    private val hotWordAdapter by lazy {
        HotWordAdapter(
            AssetUtils.readAssetText(BaseApplication.getInstance(), "json/freeword.json")
                .let { text ->
                    val values = mutableListOf<String>()
                    // Parsed with the view model's Gson instance. The TypeToken keeps the
                    // List<String> element type that erasure would otherwise lose.
                    val datas: List<String> = viewModel.gson.fromJson(
                        text,
                        object : TypeToken<List<String>>() {}.type
                    )
                    values.addAll(datas)
                    values
                }.map { values ->
                    HotWordInfo().apply {
                        uwid = values
                    }
                }.toCollection(ArrayList()), viewModel
        )
    }

    // In mode 50 a tapped hot word is only handed to onWordSelected, without opening its detail page
    var mode = 49

    override fun getBindingConfig(): BindingConfig? {
        // Binding parameter 2 receives the hot-word adapter, and reading it here triggers the lazy
        // asset load.
        return BindingConfig(R.layout.search_history_fragment, viewModel)
            .apply { addBindingParam(2, hotWordAdapter) }
    }

    override fun initData() {}
    override fun bindViews() {
        (binding as? SearchHistoryFragmentBinding ?: return).apply {
            ivHistoryClose.onClick {
            }

            historyRecycleView.layoutManager = LinearLayoutManager(context)
            // The adapter must exist before the empty view and item listener below are attached to
            // it.
            historyAdapter = SearchHistoryEnglishWordAdapter(viewModel)
            historyRecycleView.adapter = historyAdapter

            includeHistoryHead.llSearchHistory?.visibility = View.VISIBLE
            includeHistoryHead.lookAllSearchHistory.setOnClickListener(
                LookAllHistoryClickListener(this@SearchEnglishHistoryFragment, 0)
            )
            // Because the history RecyclerView is passed as parent, the inflated view receives
            // generated layout params without being attached. That is why the cast and height
            // change below can read view.layoutParams.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_list_empty, historyRecycleView, false)
            view.findViewById<ImageView>(R.id.iv_empty)
                .setImageResource(R.drawable.ic_history_search)
            view.findViewById<ImageView>(R.id.iv_empty).layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        150,
                        0,
                        20
                    )
                }

            view.findViewById<TextView>(R.id.tv_empty)
                .setText(R.string.no_history)
            view.findViewById<TextView>(R.id.tv_empty).setPadding(0, 20, 0, 0)
            view.setBackgroundColor(resolveColor(R.color.base_white))

            (view.layoutParams as ViewGroup.LayoutParams).height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            historyAdapter?.emptyView = view

            historyAdapter?.setOnItemClickListener(HistoryWordClickListener(this@SearchEnglishHistoryFragment))

            nestedScrollview.setOnScrollChangeListener(HistoryScrollChangeListener(this@SearchEnglishHistoryFragment))
            // A position with no item is ignored. In both branches onWordSelected receives the
            // word and no search key.
            hotWordAdapter.setOnItemClickListener { _, _, position ->
                val item = hotWordAdapter.getItem(position) ?: return@setOnItemClickListener
                if (mode == 50) {
                    onWordSelected?.invoke(item.uwid.toString(), null)
                } else {
                    // Outside mode 50, the detail page opens first, with history marked as
                    // page_from, and the host is then notified.
                    openWordDetail(WordExtraInfo(item.uwid).apply {
                        gtype = "8207"
                        page_from = "history"
                    })
                    onWordSelected?.invoke(item.uwid.toString(), null)
                }
            }

            // Runs in the view model's scope, so the load's lifetime follows the view model rather
            // than this fragment's view.
            viewModel.viewModelScope.launch(
                block = LoadEnglishSearchHistory(this@SearchEnglishHistoryFragment)
            )
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /** Reloads the history list, as bindViews first loads it. */
    fun update() {
        viewModel.viewModelScope.launch(block = LoadEnglishSearchHistory(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag acts as a one-shot signal. When it reads true, history reloads, the same map is
        // set to false and posted back. The next emission then sees false and does not reload
        // again.
        eventHolder?.pageStates?.observe(viewLifecycleOwner) {
            if (it["suggestion_activity"] == true) {
                viewModel.viewModelScope.launch(
                    block = LoadEnglishSearchHistory(this@SearchEnglishHistoryFragment)
                )
                it["suggestion_activity"] = false
                eventHolder?.pageStates?.postValue(it)
            }
        }
    }
}
