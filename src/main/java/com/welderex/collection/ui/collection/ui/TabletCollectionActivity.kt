/*
 * Shows collections in a two-pane tablet layout, with a CollectionGridFragment on the left and a
 * TabletCollectionDetailFragment on the right. A pick in the grid is posted to
 * CollectionViewModel.pairLiveData. That value is observed twice: once by a CollectionPairHandler,
 * and once through setPairListener, which reloads the grid and the detail pane. A guideline sets
 * the split between the panes, and its percent depends on foldable or landscape state; it is
 * applied at start and again on every configuration change.
 */
package com.welderex.collection.ui.collection.ui

import android.content.res.Configuration
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.activity.BaseViewBindingActivity

import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.databinding.ActivityTabletCollectionBinding
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.CollectionPairHandler

class TabletCollectionActivity : BaseViewBindingActivity<ActivityTabletCollectionBinding>() {

    /**
     * The detail mode comes from the grid tab: tab 0 maps to 1 and any other tab maps to 5. It
     * starts at 1.
     */
    var currentMode: Int = 1
    lateinit var viewModel: CollectionViewModel
    /**
     * While this is null, refreshGrid skips the detail pane.
     */
    var currentTypeId: Int? = null

    val gridFragment: CollectionGridFragment by lazy { CollectionGridFragment() }
    var detailFragment: TabletCollectionDetailFragment? = null
    init {
        WelderexAppEnvApi.getGtypeId()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tablet_collection
    }

    override fun initView() {
        // setPairListener reads this lateinit property, so it must be assigned before that call.
        viewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
        binding.titleBar.tvTitle.text = getString(R.string.study_my_collecton)

        binding.titleBar.ivBack.setOnClickListener { finish() }

        // 观察 ViewModel 中的变化
        // The grid reports the picked collection as (fid, type); the pair carries the grid's mode
        // (its tab: 0 words, type 1; 1 sentences) and the collection id.
        gridFragment.categoryPickedCallback = { typeId, type ->
            viewModel.pairLiveData.value = Pair(if (type == 1) 0 else 1, typeId)
        }
        gridFragment.tabSelectedCallback = { mode ->
            currentMode = if (mode == 0) 1 else 5
        }
        addFragment(R.id.left_fragment_container, gridFragment)
        val pairHandler = CollectionPairHandler(this)
        viewModel.pairLiveData.observe(this) {
            pairHandler(it)
        }
    }

    override fun initData() {
        // Foldables split the screen in half. On other devices the grid takes 30% in landscape and
        // 40% in portrait.
        if (WelderexAppUiApi.isFoldingScreenDevice()) {
            binding.guideline.setGuidelinePercent(0.5f)
        } else {
            if (WelderexAppUiApi.isScreenLandscape()) {
                binding.guideline.setGuidelinePercent(0.3f)
            } else {
                binding.guideline.setGuidelinePercent(0.4f)

            }
        }
    }

    /** Calls [listener] with each (grid mode, collection type id) pair the view model posts. */
    fun setPairListener(listener: (mode: Int, type: Int?) -> Unit) {
        viewModel.pairLiveData.observe(this) { pair -> pair?.let { listener(it.first, it.second) } }
    }

    override fun initListener() {
        setPairListener { mode, type ->
            refreshGrid()
        }
    }

    fun showDetailFragment(mode: Int, typeId: Int?, isImge: Boolean) {
        // Without a collection id there is nothing to show.
        typeId?: return
        val colModel = DBCollectionApi.getCollectionByFid(mode, typeId)
        val typeNamet = colModel?.name
        val existingDetail = detailFragment

        // The current detail is kept and only reloaded when three things hold: it shows the same
        // id, its stored mode matches the request (mode 1 with detail mode 0, or any other mode
        // with detail mode 1), and isImge is false. For example, mode 5 with a detail in mode 1
        // reloads, but mode 1 with a detail in mode 1 builds a new fragment.
        if (existingDetail != null && typeId == existingDetail.typeId &&
            ((mode == 1 && existingDetail.mode == 0) || (mode != 1 && existingDetail.mode == 1)) &&
            !isImge
        ) {
            // 同一个模块，刷新数据
            val fragment = detailFragment
            fragment?.let {
                if (it.mode == 0) { it.wordFragment?.loadData()
                } else {
                    // The sentence list reloads by the stored type name, which is empty when that
                    // name is null.
                    it.sentenceFragment?.loadData(it.typeName ?: "")
                }
            }
            return
        }
        // A requested mode of 5 becomes detail mode 1, and every other mode becomes 0. A missing
        // collection name is passed as an empty string.
        val newDetail = TabletCollectionDetailFragment().apply {
            arguments = bundleOf(
                "extra_mode" to if (mode == 5) 1 else 0,
                "extra_type_id" to typeId,
                "extra_type_name" to (typeNamet?:"")
            )
        }

        detailFragment = newDetail
        // commitAllowingStateLoss lets the swap run even after state has been saved, so the change
        // may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.right_fragment_container, newDetail)
            .commitAllowingStateLoss()

    }
    fun refreshGrid(isImge: Boolean = false) {
        // 只有当 Fragment 已加入时才刷新左侧
        if (gridFragment.isAdded) {
            gridFragment.reload()
        }
        currentTypeId?.let { showDetailFragment(currentMode, it, isImge) }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if(WelderexAppUiApi.isFoldingScreenDevice()){
            binding.guideline.setGuidelinePercent(0.5f)
        }else{
            if(WelderexAppUiApi.isScreenLandscape()){
                binding.guideline.setGuidelinePercent(0.3f)
            }else{
                binding.guideline.setGuidelinePercent(0.4f)
            }
        }
    }
}
