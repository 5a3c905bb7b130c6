/*
 * Shows an activity-scoped view model's word discrimination entries as an expandable list grouped
 * under header rows, with a letter index bar and a search box. bindViews creates the layout
 * manager and adapter and wires the item click, index-bar and search listeners. loadData5 starts a
 * load and feeds the observed items and index keys into the adapter and the index bar. Typing
 * filters the view model's expandableItems locally into new per-letter groups and hides the index
 * bar, while clearing the text reloads the full list. The adapter, layoutManager and viewModel are
 * shared by all of these paths.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.ActivityWordDiscriminationBinding
import cn.telleto.android.digitize.module.base.BaseViewBindingFragment
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.module.sceneimage.adapter.WordDiscriminationAdapter
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import welderex.hub.ClipTextFilter
import welderex.hub.DiscriminationInfoStore
import welderex.hub.DiscriminationViewModel
import welderex.hub.IndexHeader
import welderex.hub.OnLetterUpdateListener
import java.util.Locale

class DiscriminationListFragment : BaseViewBindingFragment<ActivityWordDiscriminationBinding>() {

    var layoutManager: LinearLayoutManager? = null
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance,
     * and the adapter receives it too.
     */
    val viewModel: DiscriminationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DiscriminationViewModel::class.java)
    }
    /**
     * Stays null when the fragment has no arguments; otherwise it is set in onCreate and forwarded
     * to every opened page.
     */
    var showInnerToolbar: Boolean? = null
    var adapter: WordDiscriminationAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_word_discrimination
    }

    override fun setupViews() {

    }

    override fun loadData5() {
        // Jumping to position 0 while the list is still moving replaces the fling, so the reload
        // starts from the top.
        if (binding!!.rvDiscriminationList.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            layoutManager?.scrollToPosition(0)
        }

        val loadingMsg = getString(R.string.loading)
        showLoadingDialogWithMessage(loadingMsg, false)
        viewModel.loadDiscriminationList()
        // Each emission replaces the adapter data and expands every header, so sub items are
        // visible without tapping.
        viewModel.itemsLiveData.observe(this.viewLifecycleOwner, Observer {
            val items = it as List<MultiItemEntity>
            adapter?.setNewData(items)
            adapter?.expandAll()
            notifyHostActivity()
        })
        // The index bar is shown again here because a search hides it.
        binding!!.qibDiscriminationIndex.visibility = View.VISIBLE

        viewModel.keysLiveData.observe(this, Observer {
            binding!!.qibDiscriminationIndex.setBookIndexHeadersForList(it)
        })
    }

    override fun bindViews() {
        // These fields are nullable and are created only here, so the listeners and loadData5
        // reach them through ?. calls.
        layoutManager = LinearLayoutManager(context)
        binding!!.rvDiscriminationList.layoutManager = layoutManager
        adapter = WordDiscriminationAdapter(arrayListOf(), viewModel)

        binding!!.rvDiscriminationList.adapter = adapter

        // Only rows that are WordDiscriminationInfo react; header rows and null items fall
        // through.
        val discriminationClickListener = BaseQuickAdapter.OnItemClickListener { adapter1, view, viewPosition ->
            val item: MultiItemEntity? = adapter?.getItem(viewPosition)
            if (null != item && item is WordDiscriminationInfo) {
                val item1 = item as WordDiscriminationInfo
                val isDiscriminatedStatus = DiscriminationInfoStore.DiscriminationQuery.isDiscriminated(item1.uwid)
                // An entry that is already marked as discriminated opens directly. Otherwise the
                // same intent is sent only when canFreeUse returns true for these arguments.
                if (isDiscriminatedStatus) {
                    val intent = Intent(context, DiscriminationWebActivity::class.java)
                    intent.putExtra(
                        "extra_word_uwid",
                        item1.uwid
                    )
                    intent.putExtra(
                        "extra_page_type",
                        811
                    )
                    intent.putExtra(
                        "extra_show_inner_toolbar",
                        showInnerToolbar
                    )
                    startActivity(intent)
                } else if (viewModel.canFreeUse(this, 114, "", 999)) {
                    val intent = Intent(context, DiscriminationWebActivity::class.java)
                    intent.putExtra(
                        "extra_word_uwid",
                        item1.uwid
                    )
                    intent.putExtra(
                        "extra_page_type",
                        811
                    )
                    intent.putExtra(
                        "extra_show_inner_toolbar",
                        showInnerToolbar
                    )
                    startActivity(intent)
                }
            }
        }

        adapter?.setOnItemClickListener(discriminationClickListener)
        binding!!.qibDiscriminationIndex.setOnLetterUpdateListener(object :
            OnLetterUpdateListener {
            override fun onTouchReleased() {
                binding!!.tvIndexScrollerTip.visibility = View.GONE
            }

            override fun onLetterUpdate(
                indexIndicatorInfo: IndexHeader
            ) {
                // The subtitle is used when there is no title. When both are null, the tip stays
                // as it was and nothing scrolls.
                val title = indexIndicatorInfo.title ?: indexIndicatorInfo.subtitle ?: return
                binding!!.tvIndexScrollerTip.visibility = View.VISIBLE
                // 展示标题
                binding!!.tvIndexScrollerTip.setText(title)
                // 知道了要展示的 字母 找到listview展示的位置

                if (getString(R.string.code_slash).equals(title, ignoreCase = true)) {
                    // 从末尾向前找到类型为 101 的条目
                    for (i in (adapter?.data?.size ?: 1) - 1 downTo 0) {
                        val item: MultiItemEntity? = adapter?.getItem(i)
                        // The search runs from the end of the list, so the last row with view type
                        // 101 is the one scrolled to the top.
                        if (null != item && adapter?.getItemViewType(i) == 101) {
                            layoutManager?.scrollToPositionWithOffset(i, 0)
                            return
                        }
                    }
                } else {
                    // 否则 滚动过去
                    for (i in 0 until (adapter?.data?.size ?: 0)) {
                        val item: MultiItemEntity? = adapter?.getItem(i)
                        if (item is WordDiscriminationHeaderInfo) {
                            val test1 = item
                            if (test1.headText != null && test1.headText.isNotBlank() && (test1.headText?.equals(title, ignoreCase = true) == true)) {
                                layoutManager?.scrollToPositionWithOffset(i, 0)
                                return
                            }
                        }
                    }
                }
            }
        })

        binding!!.searchInputLayout.tvSearchContent
            .addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}
                override fun afterTextChanged(s: Editable?) {
                    // Lowercased with the root locale so the match below does not depend on the
                    // device language.
                    val keyWord = s?.toString()?.lowercase(Locale.ROOT) ?: ""

                    // An empty query goes back to the view model's full list rather than
                    // filtering, and brings the index bar back.
                    if (keyWord.isEmpty()) {
                        viewModel.loadDiscriminationList()
                        binding!!.qibDiscriminationIndex.visibility = View.VISIBLE
                        return
                    }
                    val copyList = ArrayList<MultiItemEntity>()
                    // A LinkedHashMap keeps the groups in the order their first letters first
                    // appear in expandableItems.
                    val searchMap = LinkedHashMap<String, ArrayList<WordDiscriminationInfo>>()
                    viewModel.expandableItems?.forEach{ item ->
                        if (item is WordDiscriminationHeaderInfo){
                            val discriminationHeaderInfo = item
                            val subItems = discriminationHeaderInfo.subItems
                            subItems?.forEach{ subItem-> subItem?.let{ discriminationInfo ->
                                val emptyWordFromUnd =
                                    (if (discriminationInfo.word.isNullOrEmpty()) discriminationInfo.parentWord
                                    else discriminationInfo.word)
                                ?: ""
                                // The group key is the first letter of the word, lowercased. When
                                // the word is empty, the parentWord is used, and "#" is used when
                                // both are empty. For example, an empty word with the parentWord
                                // "abandon" goes under "a".
                                val key: String = if (emptyWordFromUnd.isNotEmpty()) emptyWordFromUnd.first().toString().lowercase(Locale.ROOT)
                                else "#"
                                // A bucket is created for every key that is seen, even when
                                // nothing in it matches, so empty buckets are dropped when
                                // building headers.
                                if (searchMap[key].isNullOrEmpty()) searchMap[key] = ArrayList()
                                val checkWord = discriminationInfo.word ?: ""
                                val und = discriminationInfo.und ?: discriminationInfo.title ?: ""
                                val checkTarget = "$checkWord $und"
                                // The word and its und (or title when und is null) are joined and
                                // stripped of highlight tags before matching. For example, the
                                // word "Bank" with the und "river edge" and the query "river"
                                // becomes "bank river edge", which matches and lands under "b".
                                val unHighlightContent = ClipTextFilter.removeHighTagFilter.filter(checkTarget) ?: ""
                                if (unHighlightContent.lowercase(Locale.ROOT).contains(keyWord)) searchMap[key]?.add(discriminationInfo)
                            }
                            }
                        }
                    }
                    searchMap.forEach{(key, value) ->
                        if (value.isNotEmpty() && value.size > 0)
                            // Each non-empty bucket becomes a new header with an uppercased key,
                            // so "b" shows as "B".
                            copyList.add(WordDiscriminationHeaderInfo(key.uppercase()).apply{ subItems = value })
                    }
                    adapter?.setNewData(copyList)
                    adapter?.expandAll()
                    // The index bar is hidden because its letters refer to the unfiltered list
                    // positions.
                    binding!!.qibDiscriminationIndex.visibility = View.GONE
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean falls back to false when the key is missing, so showInnerToolbar is null
            // only when there are no arguments at all.
            showInnerToolbar = it.getBoolean("extra_show_inner_toolbar")
        }
    }
}
