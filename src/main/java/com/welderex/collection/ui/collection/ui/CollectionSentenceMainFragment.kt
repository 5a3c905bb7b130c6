/*
 * Shows the sentences collected under one item (favourite type 5) as an expandable list, with a
 * toolbar and a footer action bar. onCreate reads the arguments from newInstance, and initData
 * builds the adapter and calls loadData. loadData leads through fetchSentences to displayData,
 * which fills the adapter and the toolbar. A finished-callback from the database query can start
 * one extra query per load through getSentenceCountList, and every result is also posted to the
 * activity-scoped CollectionViewModel. setInfo can switch the item later; if the fragment is
 * detached then, the reload waits for onResume.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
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
import com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter
import com.welderex.collection.ui.dialog.DialogCollectionShowSetting
import com.welderex.collection.ui.dialog.DialogCollectionSortSetting
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionPopupMenu
import welderex.hub.CollectionSentenceClickListener
import welderex.hub.Defaults
import welderex.hub.RectOffsetApplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the click listener for the back button and the manage button, which updateToolbar
 * wires to onClick.
 */
class CollectionSentenceMainFragment : BaseViewBindingFragment<CollectionLibSubstanceEditFragmentBinding>(),
    View.OnClickListener {

    /**
     * Read from the arguments in onCreate (0 when the key is missing, null when there is no
     * arguments bundle) or replaced by setInfo; the queries dereference it with !!, so it must be
     * non-null before loadData.
     */
    var itemId: Int? = null
    private var itemName: String? = null
    lateinit var layoutManager: LinearLayoutManager
    var sentenceAdapter: CollectionEnglishSentenceContentAdapter? = null
    var gType: String? = null

    /**
     * Persisted sort code, where the first argument is the storage key and the second the default;
     * the first loadData uses it, and the adapter receives it as categoryCode.
     */
    var englishSortType by Defaults("050_2", "10012")
    /**
     * Persisted set of field codes the adapter uses as visibleFieldCodes; changeCheckType writes a
     * new set under the same key.
     */
    private val englishCheckType by Defaults("085_2", setOf("10018", "10021", "10019", "10020"))

    /**
     * Lets the finished-callback in fetchSentences start getSentenceCountList at most once per
     * loadData; loadData resets it to false.
     */
    private var isLoading = false
    /**
     * Together with pendingReload, holds a load requested by setInfo while detached, until
     * onResume runs it.
     */
    private var pendingSortType: String? = null
    private var pendingReload = false

    /**
     * Scoped to the host activity, so mode, uwidMap and itemsLiveData set here are shared with
     * that activity's other fragments.
     */
    val viewModel: CollectionViewModel by activityViewModels()

    /** Shows [text] to the user as a toast. */
    fun showMessage(text: String?) = WelderexAppUiApi.showToast(text)

    override fun getLayoutId(): Int {
        return R.layout.collection_lib_substance_edit_fragment
    }

    override fun initView() {
        mDataBinding.apply {
            includeFooterAction.apply {
                root.visibility = View.VISIBLE
                // Opens the display-setting dialog with the same arguments as the onMove menu
                // item, but without a settings listener.
                tvMove.setOnClickListener {
                    DialogCollectionShowSetting.create(5, 1)
                        .show(requireActivity().supportFragmentManager, "DialogCollectionShowSetting")
                }
                // Starts QrScanActivity with the favourite type and item id, the same as onDelete
                // does once its guide flag is set.
                tvDelete.setOnClickListener {
                    startActivity(Intent(context, QrScanActivity::class.java).apply {
                        putExtras(bundleOf(
                            "extra_fav_type" to 5,
                            "extra_fid" to itemId,
                        ))
                    })
                }
                tvSelectAll.setOnClickListener {

                }
                // Each tap builds a new sort dialog; the sort code it reports reloads the list
                // through loadData.
                tvSort.setOnClickListener {
                    DialogCollectionSortSetting().apply {
                        arguments = bundleOf("type" to 5)
                        show(requireActivity().supportFragmentManager, "DialogCollectionSortSetting")
                        onSortSelected = {
                            loadData(it)
                        }
                    }
                }
            }
            // 判断是否是平板情况，如果是就不显示标题栏和底部的编辑栏
            if (activity is TabletCollectionActivity) {
                // With a tablet host both bars stay hidden, and displayData skips showing the
                // footer there.
                includeToolbarLayout.root.visibility = View.GONE
                includeFooterAction.root.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        sentenceAdapter = CollectionEnglishSentenceContentAdapter(viewModel)
        mDataBinding.recyclerView.apply {
            adapter = sentenceAdapter
        }
        // Kept in a field so onConfigurationChanged can replace it.
        layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView.layoutManager = layoutManager
        //设置空布局
        val emptyBinding = CollectionSubstanceLibEmptyLayoutBinding.inflate(layoutInflater, mDataBinding.recyclerView, false)
        emptyBinding.emptyPic.visibility = View.VISIBLE
        emptyBinding.emptyPic.setImageResource(R.drawable.empty_collect)
        // The adapter shows this view when displayData passes null data for an empty result.
        sentenceAdapter?.emptyView = emptyBinding.root

        val footerBinding = LayoutFooterCollectionEmptyBinding.inflate(layoutInflater, mDataBinding.recyclerView, false)
        sentenceAdapter?.addFooterView(footerBinding.root)

        // The first load uses the persisted sort code; later loads use codes chosen in the sort
        // dialogs.
        loadData(englishSortType)
    }

    override fun onVisibleLazy() {

    }

    companion object {
        /**
         * Stores the three values under the keys onCreate reads back; gType may be null and is
         * passed on to the query as is.
         */
        fun newInstance(itemId: Int, itemName: String, gType: String?): CollectionSentenceMainFragment {
            return CollectionSentenceMainFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_item_id", itemId)
                    putString("extra_item_name", itemName)
                    putString("extra_gtype", gType)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                activity?.finish()
            }

            R.id.tv_toolbar_right1 -> {
                // The flag passed to the menu is true when the adapter has no rows, including
                // before any data has arrived.
                CollectionPopupMenu(this.requireContext(), sentenceAdapter?.data.isNullOrEmpty()).apply {
                    showMenu(5, mDataBinding.includeToolbarLayout.tvToolbarRight1)
                    // The sort dialog opens only while an activity is attached; otherwise no
                    // listener is set and nothing happens.
                    onExport = {
                        val fragmentActivity = activity
                        val sortDialog = if (fragmentActivity != null) {
                            DialogCollectionSortSetting().apply {
                                arguments = Bundle().apply {
                                    putInt("type", 5)
                                }
                                show(fragmentActivity.supportFragmentManager, "DialogCollectionSortSetting")
                            }
                        } else {
                            null
                        }
                        sortDialog?.onSortSelected = {
                            loadData(it)
                        }
                    }
                    // Needs the host to be a CollectionSentenceActivity, or the cast throws. The
                    // edit fragment is created once, cached on the activity, shown in content_fl
                    // and refreshed on every call.
                    onRename = {
                        val activity = activity as CollectionSentenceActivity
                        if (activity.substanceEditFragment == null) {
                            activity.substanceEditFragment = CollectionSubstanceEditFragment.newInstance(
                                5,
                                activity.itemId!!,
                                activity.itemName!!,
                                activity.gtypeId.toString()
                            )
                        }
                        AppDispatcherActivity.switchFragmentInActivity(activity, R.id.content_fl, activity.substanceEditFragment!!, false)
                        activity.substanceEditFragment?.refreshData()
                    }
                    // Same caching pattern for the move fragment; the edit-state flag from the
                    // menu is forwarded to refreshData.
                    onToggle = { isInEditState ->
                        val activity = activity as CollectionSentenceActivity
                        if (activity.moveFragment == null) {
                            activity.moveFragment = CollectionSubstanceMoveFragment.Factory.newInstance(
                                5,
                                activity.itemId!!,
                                activity.itemName!!,
                                activity.gtypeId.toString()
                            )
                        }
                        AppDispatcherActivity.switchFragmentInActivity(activity, R.id.content_fl, activity.moveFragment!!, false)
                        activity.moveFragment?.refreshData(isInEditState)
                    }
                    // When the dialog reports a change, the adapter re-reads the persisted field
                    // codes and sort code and redraws every row.
                    onMove = {
                        // 检查勾选类型集合是否可修改
                        englishCheckType as MutableSet<String>
                        val fragmentActivity = activity
                        val showDialog = if (fragmentActivity != null) {
                            DialogCollectionShowSetting.create(5, 1).apply {
                                show(fragmentActivity.supportFragmentManager, "DialogCollectionShowSetting")
                            }
                        } else {
                            null
                        }
                        showDialog?.settingListener = { _, _ ->
                            sentenceAdapter?.visibleFieldCodes = englishCheckType
                            sentenceAdapter?.categoryCode = englishSortType
                            sentenceAdapter?.notifyDataSetChanged()
                        }
                    }
                    // A persisted flag, false by default, makes the first tap set it and open
                    // WordInputActivity with the scan-guide extra; later taps open QrScanActivity
                    // directly.
                    onDelete = {
                        var guideShown by Defaults("090", false)
                        if (guideShown) {
                            startActivity(Intent(this@CollectionSentenceMainFragment.context, QrScanActivity::class.java).apply {
                                putExtras(bundleOf(
                                    "extra_fav_type" to 5,
                                    "extra_fid" to itemId,
                                ))
                            })
                        } else {
                            guideShown = true
                            startActivity(Intent(this@CollectionSentenceMainFragment.context, WordInputActivity::class.java).apply {
                                putExtras(bundleOf(
                                    "extra_fav_type" to 5,
                                    "extra_scan_guide" to true,
                                    "extra_fid" to itemId,
                                ))
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Replaces the manager in both the field and the RecyclerView, so the field always refers
        // to the attached instance.
        layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView.layoutManager = layoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is missing, but the safe call leaves itemId null when
        // there are no arguments at all.
        itemId = arguments?.getInt("extra_item_id", 0)
        itemName = arguments?.getString("extra_item_name")
        gType = arguments?.getString("extra_gtype")
    }

    override fun onResume() {
        super.onResume()
        // Both fields are cleared, so a deferred load runs once and later resumes do not reload
        // again.
        if (pendingReload && pendingSortType != null) {
            pendingReload = false
            loadData(pendingSortType!!)
            pendingSortType = null
        }
    }

    /**
     * hasData only decides whether the share button is visible; the title and manage button are
     * set up the same way in both cases.
     */
    private fun updateToolbar(hasData: Boolean) {
        with(mDataBinding.includeToolbarLayout) {
            tvToolbarTitle.text = itemName
            ivBack.setVisibility(View.VISIBLE)
            tvToolbarRight.visibility = View.GONE
            tvToolbarRight1.text = getString(R.string.title_manage)
            tvToolbarRight1.setOnClickListener(this@CollectionSentenceMainFragment)
            tvToolbarRight1.visibility = View.VISIBLE
            ivBack.setOnClickListener(this@CollectionSentenceMainFragment)
            tvToolbarRight2.visibility = if (hasData) View.VISIBLE else View.GONE
            tvToolbarRight2.text = getString(R.string.title_category_share)
            tvToolbarRight2.setOnClickListener { }
        }
    }

    fun loadData(sortType: String) {
        // A detached fragment has no usable binding or activity, so the load is skipped with a log
        // entry and nothing is deferred.
        if (!isAdded) {
            WelderexLogApi.error("CollectionSentenceMainFragment", "Fragment not attached to Activity, cannot get data")
            return
        }

        showLoading(R.string.loading, true)
        // Re-arms the one-time trigger in fetchSentences for this load.
        isLoading = false
        // Snapshot taken before each query; null when sharedScale is null.
        sortedWords = RectOffsetApplier.sharedScale?.getSortedWords()

        fetchSentences(sortType)
    }

    var sortedWords: List<String>? = null
    var itemEntities: List<MultiItemEntity>? = null

    /**
     * The title entities and their count are built on the IO dispatcher, then rendered and posted
     * on the main thread, where the loading indicator shown by loadData is also dismissed.
     */
    fun fetchSentences(sortType: String) {
        var sentenceCount = 0
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                with(viewModel) {
                    // Mode and uwidMap are written to the shared view model before the list query
                    // runs.
                    mode = 5
                    uwidMap = DBCollectionApi.getCollectionByFid(5, itemId!!)
                    // The view model is passed to the query, and the lambda receives a completion
                    // flag; only a true value, and only while isLoading is false, starts the
                    // second pass.
                    itemEntities = DBCollectionApi.getCollectionSentenceListBySortWithTitle(gType, 5, itemId!!, sortType, this@with) { isFinished ->
                        if (isFinished == true) {
                            if (!isLoading) {
                                isLoading = true
                                getSentenceCountList(sortType)
                            }
                        }
                    }
                    // The total is the sum of each title's num; for example, titles with num 3 and
                    // 5 give sentenceCount 8.
                    itemEntities?.forEach {
                        it as CollectionSubstanceSubitemTitle<IInsideWord>
                        // Every entity is cast to a title entity and num is asserted non-null, so
                        // any other entity type or a null num throws here.
                        sentenceCount += it.num!!.toInt()
                    }
                }
            }
            // The context switch returns here on the main thread, so the adapter and views can be
            // updated.
            displayData(itemEntities, sentenceCount)
            dismissLoading()
            viewModel.itemsLiveData.postValue(itemEntities)
        }
    }

    /**
     * Queries the list again with an empty callback, so it cannot start itself again, then
     * recomputes the count, redisplays and posts. It does not touch the loading indicator.
     */
    private fun getSentenceCountList(sentenceType: String) {
        var sentenceCount = 0
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                itemEntities = DBCollectionApi.getCollectionSentenceListBySortWithTitle(gType, 5, itemId!!, sentenceType, viewModel) {}
                itemEntities?.forEach {
                    it as CollectionSubstanceSubitemTitle<IInsideWord>
                    sentenceCount += it.num!!.toInt()
                }
            }
            displayData(itemEntities, sentenceCount)
            viewModel.itemsLiveData.postValue(itemEntities)
        }
    }

    private fun displayData(list: List<MultiItemEntity>?, sentenceCount: Int?) {
        // Label looked up on the calling thread each time the list is displayed; displayData
        // passes it to the adapter as the selected uwid.
        var uwid: String? = DBCollectionApi.findWordLabel(5, itemId.toString())

        if (list != null && list.size > 0) {
            updateToolbar(true)
            if (activity !is TabletCollectionActivity) {
                mDataBinding.includeFooterAction.root.visibility = View.VISIBLE
            }
            // Clears any previous selection so rows from the old data are not kept as selected.
            sentenceAdapter?.apply {
                totalCount = sentenceCount
                selectedUwid = uwid
                visibleFieldCodes = englishCheckType
                selectedPosition = null
                selectedItem = null
            }
            sentenceAdapter?.setNewData(list)
            // Called after setNewData so the groups of the new data are expanded.
            sentenceAdapter?.expandAll()
        } else {
            updateToolbar(false)
            // Passing null leaves the adapter without rows, so its empty view is shown.
            sentenceAdapter?.setNewData(null)
            mDataBinding.includeFooterAction.root.visibility = View.GONE
        }

        // Queued as a separate coroutine, so this full refresh runs after displayData returns, and
        // only when both a label and data exist.
        launch(Dispatchers.Main) {
            if (!uwid.isNullOrEmpty() && !list.isNullOrEmpty()) {
                sentenceAdapter?.notifyDataSetChanged()
            }
        }

        // Both listeners are reassigned on every display, replacing the previous ones.
        sentenceAdapter?.onWordClick = CollectionSentenceClickListener(this@CollectionSentenceMainFragment)
        var clickedUwid = uwid
        // A tapped sub-item that is not a CollectionSubstanceSubitemOne yields null, which clears
        // the adapter's selected uwid.
        sentenceAdapter?.onSubitemAction = { _, data, _, _ ->
            val newUwid = (data as? CollectionSubstanceSubitemOne<*>)?.sentenceData?.uwid
            clickedUwid = newUwid
            sentenceAdapter?.selectedUwid = clickedUwid
        }
    }

    /**
     * Example: with stored codes 10018 and 10021, changeCheckType("10019", true) adds 10019, while
     * changeCheckType("10021", false) leaves only 10018.
     */
    fun changeCheckType(type: String?, checked: Boolean?) {
        val checkTypes = englishCheckType.toMutableSet()
        if (checked == true) {
            if (type != null) {
                checkTypes.add(type)
            }
        } else {
            // Runs when checked is false or null; removing a null type or an absent code leaves
            // the set unchanged.
            checkTypes.remove(type)
        }
        // Written under the key behind englishCheckType, which the next lines read back into the
        // adapter.
        Defaults.put("085_2", checkTypes.toSet())
        sentenceAdapter?.visibleFieldCodes = englishCheckType
        sentenceAdapter?.categoryCode = englishSortType
        sentenceAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the item shown by this instance, even after creation; the arguments bundle is not
     * updated.
     */
    fun setInfo(significantlyType: Int?, significantlyName: String?, sortType: String) {
        itemId = significantlyType
        itemName = significantlyName
        // When detached, the request is kept so onResume can load it later.
        if (isAdded) {
            loadData(sortType)
        } else {
            WelderexLogApi.error("CollectionSentenceMainFragment", "Fragment not attached to Activity in setInfo, will get data in onResume")
            pendingSortType = sortType
            pendingReload = true
        }
    }
}
