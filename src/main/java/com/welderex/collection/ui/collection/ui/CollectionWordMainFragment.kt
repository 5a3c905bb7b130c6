/*
 * Shows the words saved under one collection item as groups of title rows, each holding word rows,
 * and lets the user sort, filter, share, send, edit or move them. newInstance packs the item id,
 * name and gtype into arguments, and onCreate reads them back. initData builds the adapter with
 * its empty view and footer, then calls loadData. loadData queries the database on the IO
 * dispatcher and, for two sort values, merges groups that share a title. Back on the main thread
 * it fills the adapter, rebinds the toolbar, scrolls to the highlighted word and posts the result
 * to the activity-scoped ViewModel. The toolbar's manage menu changes the persisted sort or filter
 * settings and reloads, switches the host activity to its edit or move fragment, or starts another
 * activity.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import com.welderex.collection.databinding.CollectionSubstanceLibEmptyLayoutBinding
import com.welderex.collection.databinding.LayoutFooterCollectionEmptyBinding
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.collection.ui.collection.adapter.CollectionEnglishWordContentAdapter
import com.welderex.collection.ui.collection.adapter.uniqueId
import com.welderex.collection.ui.dialog.DialogCollectionShowSetting
import com.welderex.collection.ui.dialog.DialogCollectionSortSetting
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionPopupMenu
import welderex.hub.Defaults
import welderex.hub.MarkPopupWindow
import welderex.hub.RectOffsetApplier
import welderex.hub.ResultHelper
import welderex.hub.SendWordProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionWordMainFragment :BaseViewBindingFragment<CollectionLibSubstanceEditFragmentBinding>(), View.OnClickListener{
    /**
     * itemId and itemName are read from the arguments in onCreate. itemId falls back to 0 when the
     * key is absent, but stays null when there are no arguments at all.
     */
    var itemId: Int?=null
    var itemName: String?=null
    /**
     * The gtype from the arguments. It is passed to the word-list query, and to the adapter with
     * WelderexAppEnvApi.getAtypeId() as the fallback when it is null.
     */
    private var categoryType: String?=null
    /**
     * The groups from the last load. They are written inside the IO block of loadData, read
     * afterwards on the main thread, and posted to viewModel.itemsLiveData.
     */
    private var items: MutableList<MultiItemEntity>?=null

    /**
     * Persisted through the Defaults delegate. loadData reads it and the sort dialog sets it. The
     * default "10012" is neither merge value, so a default load takes the unmerged branch.
     */
    private var sortType by Defaults("048_2", "10012")
    /**
     * Persisted set of type codes handed to the adapter as typeCodes. updateCheckType writes the
     * same key through Defaults.prefs rather than through this property, then reads the property
     * back.
     */
    private var checkType by Defaults("049_5", setOf("10017", "10018", "10021", "10019", "10020"))


    /**
     * Scoped to the host activity. mode, favoriteCategory, cache and itemsLiveData are therefore
     * shared with the adapter and with the activity's other fragments.
     */
    val viewModel: CollectionViewModel by activityViewModels()
    /**
     * Filled by loadData from the send service; it is null when SendWordProvider.service is null.
     */
    var stringList : List<String>?=null
    /**
     * Holds only the most recent load coroutine so that onDestroyView can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Set from outside this class; onResume clears it and reloads once.
     */
    var needsRefresh = false
    var adapter: CollectionEnglishWordContentAdapter?=null
    /**
     * Assigned in initData and replaced in onConfigurationChanged, so it must not be read before
     * initData runs.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Both popups are kept so that onDestroyView can dismiss them; optionsPopup is set by the copy
     * callback in loadData.
     */
    private var menuPopup: CollectionPopupMenu?=null
    private var optionsPopup: MarkPopupWindow?=null

    companion object {
        /**
         * Writes the three argument keys that onCreate reads; gtypeId may be null and is then
         * stored as null.
         */
        fun newInstance(
            itemId: Int,
            itemName: String,
            gtypeId: String?
        ): CollectionWordMainFragment {
            val fragment = CollectionWordMainFragment()
            val bundle = Bundle()
            bundle.putInt("extra_item_id", itemId)
            bundle.putString("extra_item_name", itemName)
            bundle.putString("extra_gtype", gtypeId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Private extension on the fragment, called at the end of every load. Because
         * this@bindToolbar is the fragment, the back and manage clicks route to onClick. The share
         * button is shown only when isList is true.
         */
        private fun CollectionWordMainFragment.bindToolbar(
            isList: Boolean,
        ) {
            mDataBinding.includeToolbarLayout.apply {
                tvToolbarTitle.text = itemName
                ivBack.visibility = View.VISIBLE
                llSelectAll.visibility = View.GONE
                tvToolbarRight1.visibility = View.VISIBLE
                tvToolbarRight1.setOnClickListener(this@bindToolbar)
                tvToolbarRight1.text = getString(R.string.title_manage)
                val rightString = getString(R.string.title_category_share)
                tvToolbarRight2.text = rightString
                tvToolbarRight2.setOnClickListener {
                    // sendWords is read when the button is clicked, not when the toolbar is bound,
                    // so it reflects the current selection.
                    val sendWords = adapter?.sendWords
                    RectOffsetApplier.shareWords(requireActivity(), sendWords)
                }
                if (isList) {
                    tvToolbarRight2.visibility = View.VISIBLE
                } else {
                    tvToolbarRight2.visibility = View.GONE
                }
                ivBack.setOnClickListener(this@bindToolbar)
            }
        }
    }

    /**
     * The send footer is visible only when the send service exists and reports send mode. The
     * tablet check runs last, so on TabletCollectionActivity both the toolbar and the footer end
     * up hidden whatever the service says.
     */
    override fun initView() {
        mDataBinding.includeFooterAction.apply {
            root.visibility = if (SendWordProvider.service?.isSendMode() == true){
                View.VISIBLE
            }else{
                View.GONE
            }
            tvSend.setOnClickListener {
                val sendWords = adapter?.sendWords
                RectOffsetApplier.sendWords(requireActivity(),sendWords)
            }
            tvCancel.setOnClickListener {
                RectOffsetApplier.cancelBatchUpload()
            }

            // allSend runs first, so the icon shows the adapter's selectAll state after the
            // toggle.
            tvChoiceAll.setOnClickListener{
                adapter?.allSend()
                val imageResource = if (adapter?.selectAll == true){
                    R.drawable.icon_dc_select_new
                }else{
                    R.drawable.icon_dc_no_select_new
                }
                ivSendDescribe.setImageResource(imageResource)
            }
            ivSendDescribe.setOnClickListener {
                ResultHelper.showGrayToast(requireActivity(),getString(R.string.dialog_send_describe))
            }
        }
        if (activity is TabletCollectionActivity) {
            mDataBinding.includeToolbarLayout.root.visibility = View.GONE
            mDataBinding.includeFooterAction.root.visibility = View.GONE
        }
    }

    override fun onLazyLoad() {
    }

    override fun getLayoutId() = R.layout.collection_lib_substance_edit_fragment

    /**
     * The adapter must exist before loadData, because loadData sets the adapter's fields, data and
     * callbacks.
     */
    override fun initData() {
        adapter = CollectionEnglishWordContentAdapter(viewModel,(categoryType?:WelderexAppEnvApi.getAtypeId().toString()))
        adapter?.onItemAction = CollectionWordItemAction(this)
        mDataBinding.contentRv.adapter = adapter
        layoutManager = LinearLayoutManager(context)
        mDataBinding.contentRv.layoutManager = layoutManager

        // The empty view is inflated against the RecyclerView for its layout params but not
        // attached to it; the adapter shows it when there is no data.
        val binding = CollectionSubstanceLibEmptyLayoutBinding.inflate(LayoutInflater.from(context), mDataBinding.contentRv,false)
        binding.ivEmpty.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.empty_collect)
        }

        adapter?.setEmptyView(binding.root)

        val footView = LayoutFooterCollectionEmptyBinding.inflate(layoutInflater,mDataBinding.contentRv,false)
        adapter?.addFooterView(footView.root)

        loadData()

    }
    /**
     * The manage popup is rebuilt on every click and is told whether the adapter currently has no
     * data.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            // 返回
            R.id.iv_back -> finishPage()
            // 收藏管理
            R.id.tv_toolbar_right1 -> {
                menuPopup = CollectionPopupMenu(requireContext(), adapter?.data.isNullOrEmpty())
                menuPopup?.showMenu(1, mDataBinding.includeToolbarLayout.tvToolbarRight1)
                // Opens the sort dialog; a chosen value is persisted in sortType and the list is
                // reloaded at once.
                menuPopup?.onExport = {
                    val activity = activity
                    val setting = activity?.let {
                        DialogCollectionSortSetting.newInstance(1).also { dialog ->
                            dialog.show(it.supportFragmentManager, "DialogCollectionSortSetting")
                        }
                    }
                    setting?.onSortSelected = {
                        sortType = it
                        loadData()
                    }
                }
                // Gathers the pron lists of the words in viewModel.cache, skipping words without
                // one. If any word has more than one pron, the dialog gets showType 2; for
                // example, sizes [1, 2] give 2 and sizes [1, 1] give 1. Each toggle in the dialog
                // goes to updateCheckType.
                menuPopup?.onMove = {
                    val activity = activity
                    val words: List<IInsideWord?> =
                        viewModel.cache.map { item ->
                            item.subData?.insideData as IInsideWord?
                        }
                    val prons = words.mapNotNull { it?.pron }
                    var showType = 1
                    if (prons.any{it.size > 1}) {
                        showType = 2
                    }
                    val setting = activity?.let {
                        DialogCollectionShowSetting.create(
                            1, showType
                        ).also { dialog ->
                            dialog.show(it.supportFragmentManager, "DialogCollectionShowSetting")
                        }
                    }
                    setting?.settingListener = { tag, isChecked ->
                        updateCheckType(tag, isChecked)
                    }

                }
                menuPopup?.onRename = {
                    (activity as CollectionWordActivity).run {
                        // The edit fragment is created once per item and reused. refreshData runs
                        // after each switch so it shows current data.
                        if (editFragment?.arguments?.getInt("extra_item_id") != itemId) {
                            // Built with this fragment's itemId and itemName, which must be
                            // non-null here, and the host activity's gtypeId.
                            editFragment = CollectionSubstanceEditFragment.newInstance(
                                1,itemId!!,itemName!!,gtypeId.toString()
                            )
                        }
                        AppDispatcherActivity.switchFragmentInActivity(
                            this,
                            R.id.content_fl,
                            editFragment!!,
                            false
                        )
                        editFragment?.refreshData()
                    }
                }
                menuPopup?.onToggle = { isCopy ->
                    (activity as CollectionWordActivity).run {
                        if (moveFragment?.arguments?.getInt("extra_item_id") != itemId) {
                            // Reused while its extra_item_id matches itemId, otherwise rebuilt; a
                            // null itemType is passed as 1.
                            moveFragment = CollectionSubstanceMoveFragment.Factory.newInstance(
                                itemType?:1,itemId!!,itemName!!,gtypeId.toString())
                        }
                        AppDispatcherActivity.switchFragmentInActivity(
                            this,
                            R.id.content_fl,
                            moveFragment!!,
                            false
                        )
                        // copyMode is set after the switch and before refreshData, which receives
                        // the same flag.
                        moveFragment?.copyMode = isCopy
                        moveFragment?.refreshData(isCopy)
                    }
                }
                // Starts word input with the category name that loadData stored in the ViewModel,
                // together with itemId.
                menuPopup?.onSort={
                        var intent = Intent(context, WordInputActivity::class.java)
                        intent.putExtras(bundleOf(
                            "extra_name" to viewModel.favoriteCategory?.name,
                            "extra_fid" to itemId
                        ))
                        startActivity(intent)
                }
                // The persisted flag "090" decides the target. On the first use it is false, so it
                // is set to true and word input opens with extra_scan_guide; every later use opens
                // QrScanActivity directly. The flag is written before the activity starts.
                menuPopup?.onDelete={
                    var guideShown by Defaults("090", false)
                    if (guideShown) {
                        var intent = Intent(context, QrScanActivity::class.java)
                        intent.putExtras(bundleOf(
                            "extra_fav_type" to viewModel.mode,
                            "extra_fid" to itemId
                        ))
                        startActivity(intent)

                    } else {
                        guideShown = true
                        var intent = Intent(context, WordInputActivity::class.java)
                        intent.putExtras(bundleOf(
                            "extra_fav_type" to viewModel.mode,
                            "extra_scan_guide" to true,
                            "extra_fid" to itemId
                        ))
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A fresh manager replaces the old one, and the field and the RecyclerView are kept
        // pointing to the same instance.
        layoutManager = LinearLayoutManager(context)
        mDataBinding.contentRv.layoutManager = layoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the arguments written by newInstance.
        itemId = arguments?.getInt("extra_item_id", 0)
        itemName = arguments?.getString("extra_item_name")
        categoryType = arguments?.getString("extra_gtype")
    }

    /**
     * Cancelling the load stops it from touching the binding after the view is gone; cancelling
     * also stops the child coroutine that scrolls to the highlight.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        loadJob = null
        menuPopup?.dismiss()
        menuPopup = null
        optionsPopup?.dismiss()
        optionsPopup = null
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            loadData()
        }
    }

    fun loadData() {
        // Nothing is loaded when the fragment is not added; the error is only logged.
        if (!isAdded) {
            WelderexLogApi.error("CollectionWordMainFragment", "Fragment not attached to Activity, cannot get data")
            return
        }
        // Summed inside the IO block and read afterwards on the main thread as the adapter's
        // wordCount.
        var itemCount = 0
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            showLoading(R.string.loading,true)
            withContext(Dispatchers.IO){
                stringList = SendWordProvider.service?.getSendWords()
                // mode and favoriteCategory are set before the query, which receives the ViewModel
                // itself; a null itemId is looked up as 0.
                viewModel.mode = 1
                val id = itemId
                // Local copies take a snapshot of the properties for the query.
                val sortType = sortType
                val categoryType: String? = categoryType
                viewModel.favoriteCategory = DBCollectionApi.getCollectionByFid(1,id?:0)
                val list = DBCollectionApi.getCollectionWordListBySortByTitle(
                    1, id, sortType, categoryType, viewModel
                )
                val data = list as MutableList<MultiItemEntity>
                // The LinkedHashMap keeps the first group of each title in arrival order. A later
                // group with the same title adds its num to it and appends its subItems after the
                // existing ones. For example, A with num "3" and 3 words, followed by A with num
                // "2" and 2 words, becomes one A with num "5" and 5 words. Entries that are not
                // title groups are dropped in this branch, and a null title is a valid key.
                if (sortType == "10010" ||
                    sortType == "10011"
                ) {
                    // Only when the sorting method is alphabetical sorting, the same items need to be merged
                    val map = LinkedHashMap<String?, CollectionSubstanceSubitemTitle<IInsideWord>>()
                    data.forEach { item ->
                        val subItem = item as? CollectionSubstanceSubitemTitle<IInsideWord>
                        if (subItem != null) {
                            if (!map.containsKey(subItem.title)) {
                                map[subItem.title] = subItem
                            } else {
                                WelderexLogApi.error(logTag(), "DEDEDE" + subItem.itemType)
                                // Merge
                                val value = map[subItem.title]
                                value?.run {
                                    num = ((num?.toIntOrNull() ?: 0) + (subItem.num?.toIntOrNull()
                                        ?: 0)).toString()
                                }
                                val subList = mutableListOf<CollectionSubstanceSubitemOne<IInsideWord>>()
                                value?.subItems?.let {
                                    subList.addAll(it)
                                }
                                subItem.subItems?.let {
                                    subList.addAll(it)
                                }
                                value?.subItems = subList
                            }
                        }
                    }
                    // "10010" orders the groups by title ascending and "10011" descending;
                    // compareValues places a null title before any non-null one.
                    val sortedList =
                        if (sortType == "10010") map.values.toList()
                            .sortedWith(Comparator { o1, o2 ->
                                compareValues(o1.title, o2.title)
                            })
                        else map.values.toList().sortedWith(Comparator { o1, o2 ->
                            compareValues(o2.title, o1.title)
                        })
                    items = sortedList.toMutableList<MultiItemEntity>()
                } else {
                    items = data
                }
                // Numbers the word rows 1..n across all groups without restarting. For example,
                // groups of 2 and 3 words get 1, 2 and 3, 4, 5. Every entry is cast to a title
                // group here.
                var glowId = 0
                items?.forEach { item ->
                    val substanceSubitemTitle = item as CollectionSubstanceSubitemTitle<IInsideWord>
                    substanceSubitemTitle.subItems.forEach {
                        glowId++
                        (it as CollectionSubstanceSubitemOne).position = glowId
                    }
                    // The word count shown is the sum of each group's num, not a count of
                    // subItems. As in the merge above, a null or non-numeric num counts as 0.
                    itemCount += substanceSubitemTitle.num?.toIntOrNull() ?: 0
                }
            }
            val itemsCopy = items
            // With no groups, the toolbar is bound without share, the adapter is cleared so its
            // empty view shows, and the send footer is hidden.
            if (itemsCopy.isNullOrEmpty() || itemsCopy.size <= 0){
                bindToolbar(false)
                adapter?.setNewData(null)
                mDataBinding.includeFooterAction.root.visibility = View.GONE
            }else{
                bindToolbar(true)

                val id = itemId
                // Runs on the main thread after the IO block and returns the uwid of the word to
                // highlight.
                val word = DBCollectionApi.findWordLabel(1, id.toString())
                // The display fields are set before setNewData so the new rows bind with them; the
                // highlight and paging fields are reset to null.
                adapter?.run {
                    typeCodes = checkType
                    highlightUwid = word
                    wordCount = itemCount
                    titleCode = sortType
                    highlightPosition = null
                    totalCount = null
                    pageSize = null
                }
                this@CollectionWordMainFragment.adapter?.setNewData(items!!)
                // expandAll turns the word rows into adapter rows, and the position search below
                // counts rows in this expanded order.
                adapter?.expandAll()
                val currentItems = items
                var position: Int? = null
                // Dispatched rather than run inline, so it executes after the rest of this block,
                // including the post to itemsLiveData and hideLoading.
                launch(Dispatchers.Main) {
                    // Find the adapter position of the highlighted word and scroll to it
                    var index = 0
                    for (entity in currentItems ?: return@launch) {
                        val title = entity as? CollectionSubstanceSubitemTitle<IInsideWord> ?: continue
                        for (one in title.subItems ?: continue) {
                            index++
                            val inside = (one as CollectionSubstanceSubitemOne).subData?.insideData as IInsideWord?
                            if (inside?.uwid == word) {
                                position = index
                                break
                            }
                        }
                        if (position != null) break
                        index++
                    }
                    position?.let {
                        adapter?.highlightPosition = it
                        mDataBinding.contentRv.scrollToPosition(it)
                    }
                }
            }
            // Posted even when the list is null or empty, so observers also see a cleared list.
            viewModel.itemsLiveData.postValue(items)
            hideLoading()
        }
        // The callbacks are set synchronously on every call, before the launched body finishes.
        // The copy callback stores the popup it creates so that onDestroyView can dismiss it.
        adapter?.onWordCopied = {item ->
            RectOffsetApplier.copyWord(requireActivity(),mDataBinding.root,lifecycleScope,item,
                { uid,fid ->
                    optionsPopup = RectOffsetApplier.getWordOperation(requireActivity(),uid,fid,
                        mDataBinding.root.width,mDataBinding.root.height)
                },true,childFragmentManager)
        }
        adapter?.onSendAction = { item, actionTag ->
            when (actionTag) {
                // The footer icon shows selected only when the item's uniqueId string is in the
                // adapter's checkIds.
                CollectionEnglishWordContentAdapter.ActionType.ACTION_ADD_AT_THE_END -> {
                    mDataBinding.includeFooterAction.apply {
                        val select =
                            if (adapter?.checkIds?.contains(item?.uniqueId.toString()) == true) {
                                R.drawable.icon_dc_select_new
                            } else {
                                R.drawable.icon_dc_no_select_new
                            }
                        ivSendDescribe.setImageResource(select)
                    }
                }

                // A deletion redraws every row rather than one position.
                CollectionEnglishWordContentAdapter.ActionType.ACTION_DELETE -> {
                    adapter?.run {
                        notifyDataSetChanged()
                    }
                }
            }

        }

    }

    /**
     * Works on a mutable copy of checkType. A true isChecked adds the tag and ignores a null tag;
     * false or null removes it. For example, {a, b} with tag c checked becomes {a, b, c}. The set
     * is persisted, then the adapter gets the codes and every row is redrawn.
     */
    fun updateCheckType(tag: String?, isChecked: Boolean?) {
        val types = checkType.toMutableSet().let {
            if (isChecked == true) {
                tag?.let { tagNonNull -> it.add(tagNonNull) }
            } else {
                it.remove(tag)
            }
            it.toSet()
        }
        Defaults.prefs.put("049_5", types)
        adapter?.typeCodes = checkType
        adapter?.notifyDataSetChanged()
    }


}
