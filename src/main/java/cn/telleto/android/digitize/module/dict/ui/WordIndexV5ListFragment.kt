/*
 * Shows the words for the current index category, with a letter scroller and bookmark toggling.
 * bindViews wires the binding, layout manager, item clicks, the letter scroller and a scroll
 * listener, giving each helper this fragment so they can reach adapter, wordAdapter and
 * layoutManager. initData observes subtitle, and each value rebuilds the toolbar config and starts
 * WordIndexLoader on the IO dispatcher. It also observes adapter.indexList and treats each emitted
 * entry as a bookmark toggle: a marked entry is deleted from UserTagStore, an unmarked one is
 * saved as IndexTagInfo JSON, and refreshMarked runs in both cases.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.FragmentIndexV5WordsBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.IndexTagInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.ActionClickListener2
import welderex.hub.BackClickHandler
import welderex.hub.DictResourceCache
import welderex.hub.TextButtonClickListener
import welderex.hub.UserTagStore
import welderex.hub.WordIndexAdapter2
import welderex.hub.WordIndexItemClickListener
import welderex.hub.WordIndexLoader
import welderex.hub.WordIndexScrollListener
import welderex.hub.WordIndexListScrollListener
import welderex.hub.WordIndexViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordIndexV5ListFragment :
    BaseVmDbFragment<BaseViewModel, FragmentIndexV5WordsBinding>() {
    /**
     * Overrides the base type with WordIndexViewModel, obtained lazily through
     * getActivityViewModel.
     */
    override val viewModel: WordIndexViewModel by lazy {
        getActivityViewModel(WordIndexViewModel::class.java)
    }

    val adapter: WordIndexAdapter2 by lazy {
        WordIndexAdapter2(requireContext(), viewModel)
    }

    /** The word list adapter under the name the scroll listener uses. */
    val wordAdapter: WordIndexAdapter2 get() = adapter
    /**
     * Null until bindViews creates it; the scroll helpers built with this fragment read it from
     * here.
     */
    var layoutManager: LinearLayoutManager? = null


    override fun getLayoutId() = R.layout.fragment_index_v5_words
    override fun bindViews() {
        binding.vm = viewModel
        binding.adapter = adapter

        // The scroller tip's typeface is loaded from the bundled font asset.
        binding.tvIndexScrollerTip.typeface = DictResourceCache.loadAssetFont("font/regular.ttf")

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recycleView.layoutManager = layoutManager

        // 列表项点击事件
        adapter.itemClickListener = WordIndexItemClickListener(this)

        // 快捷索引选择监听
        binding.qibIndexScroller.setOnLetterUpdateListener(
            WordIndexScrollListener(this))

        // Unlike the other helpers, this listener also receives the binding, so it can reach the
        // views directly.
        binding.recycleView.addOnScrollListener(WordIndexListScrollListener(this, binding))
    }

    /**
     * Left empty because loading is driven by the subtitle observer in initData.
     */
    override fun loadData5() {}


    override fun initData() {
        viewModel.subtitle.observe(viewLifecycleOwner) {
            // The toolbar title comes from homeIndexText applied to the new subtitle value.
            val text = viewModel.homeIndexText(it)
            viewModel.toolbarConfigA.value = BaseToolbarConfig().apply {
                title.set(text)
                backClickListener = BackClickHandler(this@WordIndexV5ListFragment, 1)
                textBtnOne = getString(R.string.index_bookmark_txt)
                textBtnOneClick = TextButtonClickListener(this@WordIndexV5ListFragment, 2)

                textBtnTwo = getString(R.string.index_category_txt)
                textBtnTwoClick = ActionClickListener2(this@WordIndexV5ListFragment, 1)
            }

            // Each subtitle value launches a new load; earlier launches are not cancelled here.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                WordIndexLoader(viewModel).load(this)
            }
        }

        adapter.indexList.observe(viewLifecycleOwner) { wordIndex ->
            wordIndex?.let {
                // Reads the entry's current mark to decide whether this emission removes or adds
                // the bookmark.
                val isMarked = it.marked.get()
                if (isMarked) {
                    // A non-numeric or null uwid becomes 0 through toIntOrNull, so "1203" deletes
                    // id 1203 while "abc" deletes id 0.
                    UserTagStore.deleteUserTags(
                        0,
                        (it.uwid?.toIntOrNull() ?: 0)
                    )
                    viewModel.refreshMarked(it)
                } else {
                    val tags = IndexTagInfo().apply {
                        uwid = it.uwid
                        key = it.dictWord?.word
                        indexKey = it.indexParentKey
                        // The timestamp uses the default locale, with two spaces between the date
                        // and the time.
                        val str: String =
                            SimpleDateFormat(
                                "yyyy-MM-dd  HH:mm:ss",
                                Locale.getDefault()
                            ).format(
                                Date(
                                    System.currentTimeMillis()
                                )
                            )
                        modify_time = str
                        // classify records the category being shown, and parentName is left null
                        // when the entry has no indexParentKey.
                        classify = viewModel.subtitle.value
                        parentName = it.indexParentKey?.let { key ->
                            viewModel.homeIndexText(
                                key
                            )
                        }
                    }

                    // Gson's default settings omit null fields, so any unset tag property is
                    // absent from the stored JSON.
                    val content = Gson().toJson(tags)
                    val tagUwid = tags.uwid
                    // The id follows the same rule as deletion: a non-numeric or null uwid is
                    // saved under 0.
                    val id = tagUwid?.toIntOrNull() ?: 0
                    // Saved under the current login user's uid, together with the same leading 0
                    // argument that the deletion passes.
                    UserTagStore.saveUserTag(
                        0,
                        id,
                        WelderexAppAccountApi.getCurrentLoginUserUid(),
                        content
                    )
                    // refreshMarked runs only after the store has been updated, the same order as
                    // in the delete branch.
                    viewModel.refreshMarked(it)
                }
            }
        }
    }
}
