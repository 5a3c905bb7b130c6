/*
 * Shows the collected entries in edit mode and lets the user select them and delete them. Items
 * come from the activity-scoped CollectionViewModel cache and go into the adapter. Each item's
 * isClick flag holds its selection, and that flag is shared by the adapter and the cache. The
 * toolbar's right label reports whether every item is selected, and onClick reads that label back
 * to decide what to do. On delete, the selected items are keyed by uwid and split out of a copy of
 * the list, and both parts go to a confirm dialog handler.
 */
package com.welderex.collection.ui.collection.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import com.welderex.collection.databinding.CollectionSubstanceLibEmptyLayoutBinding
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.adapter.CollectionEnglishSubstanceEditItemAdapter
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.DeleteCollectionWordsListener
import welderex.hub.DeleteWordsHandler
import welderex.hub.ConfirmDialogHelper
import welderex.hub.RectOffsetApplier
import welderex.hub.RepoHolder
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import kotlin.jvm.internal.Ref

class CollectionSubstanceEditFragment : BaseViewBindingFragment<CollectionLibSubstanceEditFragmentBinding>(),
    View.OnClickListener {
    /**
     * Read from the arguments, defaulting to 1 when the key is missing. The values 1 and 7 take
     * the word path, 5 calls into the sentence activity, and any other value, including null when
     * there are no arguments, takes the else branches.
     */
    var itemType: Int? = null
    var adapter: CollectionEnglishSubstanceEditItemAdapter? = null
    private var itemName: String? = null
    private var gtype: String? = null
    /**
     * This file only reads this flag or clears it to false and never sets it to true; the tablet
     * branch treats null as false.
     */
    var allSelected: Boolean? = null

    /**
     * Filled only for item types 1 and 7 in initView. For other types it stays null, so the delete
     * check reads false and the plain delete hint is shown.
     */
    private var memorizedIds: List<String>? = null


    companion object {

        /**
         *
         * @param itemType Int 是哪一个item  单词/句子/多条解析
         * @param itemName String  中间显示的标题
         * @param gtype String
         * @return CollectionSubstanceEditFragment
         */
        fun newInstance(
            itemType: Int, itemId: Int, itemName: String, gtype: String?,
        ): CollectionSubstanceEditFragment {
            // The Bundle keys here must match the keys initView reads back.
            return CollectionSubstanceEditFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("extra_item_type", itemType)
                    putString("extra_item_name", itemName)
                    putString("extra_gtype", gtype)
                    putInt("extra_item_id", itemId)
                }
            }
        }
    }

    /**
     * refreshData fills the list only after initView has created the adapter; before that the
     * adapter?. call does nothing.
     */
    override fun initData() {
        refreshData()
        title = "app_41_" + getString(R.string.study_my_collecton)
    }

    override fun getLayoutId(): Int {
        return R.layout.collection_lib_substance_edit_fragment
    }

    override fun initView() {
        itemType = arguments?.getInt("extra_item_type", 1)
        adapter?.listType = itemType
        itemName = arguments?.getString("extra_item_name")
        arguments?.getInt("extra_item_id", 0)
        gtype = arguments?.getString("extra_gtype")
        // Starts with the select-all label, which the tv_toolbar_right1 branch compares against.
        updateToolbar(getString(R.string.select_all))
        binding.run {
            layoutContent.setBackgroundColor(Color.WHITE)
            // A null gtype argument falls back to WelderexAppEnvApi.gtypeId converted to text.
            adapter = CollectionEnglishSubstanceEditItemAdapter(
                itemType,
                viewModel, gtype ?: WelderexAppEnvApi.gtypeId.toString(),
            )
            contentRv.adapter = adapter
            contentRv.layoutManager = LinearLayoutManager(context)
            // The label switches to cancel-select-all only when every item is selected. An empty
            // list also counts, because any() returns false on an empty list; a null data list
            // keeps select-all.
            adapter?.onSelectionChanged = {
                val data = adapter?.data
                if (data == null || data.any { !it.isClick }) {
                    updateToolbar(getString(R.string.select_all))
                } else {
                    updateToolbar(getString(R.string.cancel_select_all))
                }
            }
            // The empty view uses this fragment's layoutInflater, and its picture depends on
            // itemType: word types show empty_collect and make it visible, other types get
            // empty_collect_lj.
            CollectionSubstanceLibEmptyLayoutBinding.inflate(this@CollectionSubstanceEditFragment.layoutInflater)
                .also { emptyBinding ->
                    when (itemType) {
                        1, 7 -> {
                            emptyBinding.emptyPic.apply {
                                visibility = View.VISIBLE
                                setImageResource(R.drawable.empty_collect)
                            }
                            // The memorized-entry keys, as CollectionEditActivity reads them.
                            memorizedIds = if (RepoHolder.studyRepo == null) emptyList() else DBStudyBookApi.getActiveDtypes()
                        }

                        else -> {
                            emptyBinding.emptyPic.setImageResource(R.drawable.empty_collect_lj)
                        }
                    }
                    adapter?.setEmptyView(emptyBinding.root)
                }
        }
    }

    override fun onVisibleLazy() {
    }


    /**
     * Scoped to the host activity, so its cache is the same item set the activity sees, and
     * isClick changes made here are visible there.
     */
    val viewModel by activityViewModels<CollectionViewModel>()

    override fun onClick(v: View?) {
        binding.includeToolbarLayout.run {
            when (v?.id) {
                // Complete clears isClick on every cached item and resets the label. It then hands
                // control back in a way that depends on the host activity's type.
                R.id.tv_toolbar_left1 -> {
                    updateToolbar(getString(R.string.select_all))
                    viewModel.cache.forEach {
                        if (it.isClick) {
                            it.isClick = false
                        }
                    }
                    when (val activity = activity) {
                        is TabletCollectionActivity -> {
                            // On tablets the detail fragment refreshes using the current
                            // allSelected, where null means false.
                            activity.detailFragment?.refresh(allSelected ?: false)
                        }

                        else -> {
                            // The previous allSelected value is passed on and then cleared. The
                            // as? casts mean nothing is called when the host is a different
                            // activity.
                            when (itemType) {
                                1, 7 -> {
                                    if (allSelected == true) {
                                        allSelected = false
                                        (activity as? CollectionWordActivity)?.refresh(true)
                                    } else {
                                        (activity as? CollectionWordActivity)?.refresh(false)
                                    }
                                }

                                5 -> {
                                    if (allSelected == true) {
                                        allSelected = false
                                        (activity as? CollectionSentenceActivity)?.run {
                                            applySortType(true)
                                        }
                                    } else {
                                        (activity as? CollectionSentenceActivity)?.run {
                                            applySortType(false)
                                        }
                                    }
                                }

                                else -> {
                                    // Item types other than 1, 5 and 7 simply close the page.
                                    finishPage()
                                }
                            }
                        }
                    }
                }

                R.id.tv_toolbar_right1 -> {
                    // The direction is chosen by comparing the visible label with the string
                    // resources. Because refreshData builds the list with toList(), adapter data
                    // and the cache share the same item objects, so the toggle also reaches the
                    // cache.
                    if (tvToolbarRight1.text == getString(R.string.select_all)) {
                        updateToolbar(getString(R.string.cancel_select_all))
                        adapter?.data?.forEach { i ->
                            i.isClick = true
                        }
                        adapter?.notifyDataSetChanged()
                    } else if (tvToolbarRight1.text == getString(R.string.cancel_select_all)) {
                        updateToolbar(getString(R.string.select_all))
                        adapter?.data?.forEach { i ->
                            i.isClick = false
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }

                R.id.tv_toolbar_right2 -> {
                    when (itemType) {
                        1, 7 -> {
                            // LinkedHashMap keeps selection order, and a second item with the same
                            // uwid replaces the first.
                            val collectionSubitems = LinkedHashMap<String, CollectionSubstanceSubitemOne<IInsideWord>>()
                            // IntRef gives the handler a shared, mutable holder. After the loop it
                            // holds the fid of the last selected item.
                            val fid = Ref.IntRef()
                            // This copy lets removal leave the adapter's own list untouched. After
                            // the loop the copy holds only the unselected items, and the handler
                            // receives it.
                            val copyData = ArrayList<CollectionSubstanceSubitemOne<IInsideWord>>(
                                adapter?.data ?: emptyList()
                            )
                            val it = copyData.iterator()
                            while (it.hasNext()) {
                                val item = it.next()
                                val subitem = item.subData
                                if (item.isClick && subitem != null) {
                                    // The !! throws if a selected item's subData has a null uwid.
                                    collectionSubitems[subitem.uwid!!] = item
                                    fid.element = subitem.fid
                                    it.remove()
                                }
                            }
                            if (collectionSubitems.isNotEmpty()) {
                                ConfirmDialogHelper.showConfirm(
                                    context, if (memorizedIds?.contains("${fid.element + 60000}") == true) {
                                        R.string.delete_word_memorize_hint
                                    } else R.string.delete_word_hint_title,
                                    DeleteWordsHandler(
                                        this@CollectionSubstanceEditFragment, fid, collectionSubitems, copyData
                                    )
                                )
                            } else {
                                // With nothing selected, the new-word label is formatted into the
                                // please-choose message and shown as a toast.
                                String.format(
                                    getString(R.string.please_choose_favorite_need_delete),
                                    getString(R.string.new_word)
                                ).let {
                                    WelderexAppUiApi.showToast(it)
                                }
                            }
                        }

                        else -> {
                            val collectionSubitems = LinkedHashMap<String, CollectionSubstanceSubitemOne<IInsideWord>>()
                            val fid = Ref.IntRef()
                            val copyData = ArrayList<CollectionSubstanceSubitemOne<IInsideWord>>(
                                adapter?.data ?: emptyList()
                            )
                            val it = copyData.iterator()
                            while (it.hasNext()) {
                                val item = it.next()
                                // The non-word types read sentenceData instead of subData, and the
                                // !! on uwid and fid throws if either is null.
                                val subitem = item.sentenceData
                                if (item.isClick && subitem != null) {
                                    collectionSubitems[subitem.uwid!!] = item
                                    fid.element = subitem.fid!!
                                    it.remove()
                                }
                            }
                            if (collectionSubitems.isNotEmpty()) {
                                // Sentence deletes always use the sentence hint and a different
                                // handler class, with no memorized-key check.
                                ConfirmDialogHelper.showConfirm(
                                    context, R.string.delete_sentence_hint_title,
                                    DeleteCollectionWordsListener(
                                        this@CollectionSubstanceEditFragment, fid,
                                        collectionSubitems, copyData
                                    )
                                )
                            } else {
                                // With nothing selected, only the generic please-choose message is
                                // shown.
                                getString(R.string.please_choose).let {
                                    WelderexAppUiApi.showToast(it)
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Rewrites the whole toolbar on every call, and only the right1 text depends on the argument.
     * It registers this fragment as the listener for the three tappable views so that onClick
     * receives their ids.
     */
    fun updateToolbar(title: String?) {
        binding.includeToolbarLayout.run {
            tvToolbarTitle.text = itemName
            ivBack.visibility = View.GONE
            tvToolbarLeft1.run {
                visibility = View.VISIBLE
                text = getString(R.string.title_complete)
                setOnClickListener(this@CollectionSubstanceEditFragment)
            }
            tvToolbarRight1.run {
                visibility = View.VISIBLE
                text = title
                setOnClickListener(this@CollectionSubstanceEditFragment)
            }
            tvToolbarRight2.run {
                visibility = View.VISIBLE
                text = getString(R.string.title_delete)
                setTextColor(WelderexAppUiApi.getCompatColor(R.color.color_red))
                setOnClickListener(this@CollectionSubstanceEditFragment)
            }
        }
    }

    /**
     * toList() passes a new list holding the same item objects, so later adapter changes to the
     * list itself do not change the cache.
     */
    fun refreshData() {
        adapter?.setNewData(viewModel.cache.toList())
    }
}
