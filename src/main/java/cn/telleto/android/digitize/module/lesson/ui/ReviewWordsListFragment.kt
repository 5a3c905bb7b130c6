package cn.telleto.android.digitize.module.lesson.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.lesson.adapter.WordIndexAdapter
import cn.telleto.android.digitize.module.lesson.vm.StudyWordsIndexViewModel
import cn.telleto.android.digitize.pojo.WordCacheInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppResApi

/**
 * One tab of [StudyWordsIndexActivity]: the plan's words whose status matches the page's filter
 * mode ("argument_filter_mode", the tab's position), in the plan's order.
 */
class ReviewWordsListFragment : BaseFragment() {

    /** The host's words, shared with the other tabs. */
    val wordViewModel by lazy {
        ViewModelProvider(requireActivity())[StudyWordsIndexViewModel::class.java]
    }

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    var wordsAdapter: WordIndexAdapter? = null

    /** The word list adapter under the name the row click handler reads. */
    val regularWordAdapter: WordIndexAdapter? get() = wordsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_review_words_list

    override fun initView() {
        val manager = LinearLayoutManager(requireContext())
        layoutManager = manager
        val adapter = WordIndexAdapter(ArrayList(), wordViewModel, true)
        wordsAdapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openWordAt(position) }
        val list = requireView().findViewById<RecyclerView>(R.id.rv_review_words)
        list.layoutManager = manager
        list.adapter = adapter
        wordViewModel.wordCachesLiveData.observe(viewLifecycleOwner) { showWords(it) }
    }

    /**
     * Status 1 is a mastered word and 3 one being learned (the keys of the daily task lists);
     * any other status is a word not started.
     */
    private fun showWords(caches: HashMap<String, WordCacheInfo>?) {
        val mode = arguments?.getInt("argument_filter_mode") ?: 0
        val order = wordViewModel.uwidList ?: caches?.keys?.toList() ?: emptyList()
        val items = ArrayList<MultiItemEntity>()
        for (uwid in order) {
            val cache = caches?.get(uwid) ?: continue
            val shown = when (mode) {
                StudyWordsIndexActivity.Companion.TAB_MODE.TAB_MASTERD.ordinal -> cache.status == 1
                StudyWordsIndexActivity.Companion.TAB_MODE.TAB_LEARNING.ordinal -> cache.status == 3
                StudyWordsIndexActivity.Companion.TAB_MODE.TAB_NORMAL.ordinal -> cache.status != 1 && cache.status != 3
                else -> true
            }
            if (shown) {
                items.add(WordIndexInfo().apply {
                    this.uwid = uwid
                    name = cache.word
                    cacheInfo = cache
                    level = if (cache.status == 1) 4 else 1
                })
            }
        }
        wordsAdapter?.setNewData(items)
    }

    /**
     * A word with a parent opens the parent's entry at this word; any other word opens its own
     * entry, paging through the whole plan.
     */
    private fun openWordAt(position: Int) {
        val item = wordsAdapter?.getItem(position) as? WordIndexInfo ?: return
        val parentUwid = item.dictWord?.parentUwid
        if (!parentUwid.isNullOrEmpty()) {
            val info = WordExtraInfo(parentUwid)
            info.auto_uwid = item.dictWord?.uwid
            goGoWordDetail(info)
            return
        }
        val uwids = wordViewModel.uwidList ?: ArrayList()
        WelderexAppResApi.uwidQueue = uwids
        val index = uwids.indexOf(item.uwid)
        val info = WordExtraInfo(null as String?)
        info.uwidIndex = if (index < 0) 0 else index
        info.word_uwid = item.uwid
        if (wordViewModel.gtype == 8027) goGoWordDetailV5(info) else goGoWordDetail(info)
    }

    fun goGoWordDetail(info: WordExtraInfo) = openWordDetail(info)

    fun goGoWordDetailV5(info: WordExtraInfo) = openWordSearchV5(info)
}
