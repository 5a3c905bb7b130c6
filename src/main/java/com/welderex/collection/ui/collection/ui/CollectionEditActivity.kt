/*
 * Shows the collection categories of one item type in a selectable list. The user can select all
 * of them, or delete the selected ones after confirming. initData sets up the toolbar, reads the
 * type from the intent, loads the memorized keys and starts getData. getData loads the categories
 * on the IO dispatcher and passes them to the adapter. onClick handles select-all and delete, and
 * each deletion reloads through getData. RenameCollectionCallback reads itemType, gtypeId and
 * viewModel from this activity.
 */
package com.welderex.collection.ui.collection.ui

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welderex.lib.welderex_lib_common_base.activity.BaseViewBindingActivity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.databinding.ActivityCollectionLibEditBinding
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.ColorRes
import welderex.hub.ConfirmDialog
import welderex.hub.FavoriteCategoryAdapter
import welderex.hub.RepoHolder
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import welderex.hub.LayoutRes
import welderex.hub.ResourceIds
import welderex.hub.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionEditActivity : BaseViewBindingActivity<ActivityCollectionLibEditBinding>(),
    View.OnClickListener {
    /**
     * 类型
     */
    var itemType: Int? = null

    /**
     * Read once when the activity is constructed; getData and RenameCollectionCallback pass it as
     * a string to loadCollectionList.
     */
    val gtypeId = WelderexAppEnvApi.getGtypeId()

    /**
     * 收藏集合
     */
    var categories: MutableList<FavoriteCategory>? = null

    /**
     * 记忆词条id 主要是判断是否有记忆词条
     */
    private var memorizedKeys: List<String?>? = null

    /**
     * 适配器
     */
    var adapter: FavoriteCategoryAdapter? = null

    override fun getLayoutId() = LayoutRes.activity_collection_lib_edit

    /*
     * 收藏ViewModel
     */
    val viewModel by viewModels<CollectionViewModel>()

    /**
     * 点击
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 返回
            ResourceIds.tv_toolbar_left1 -> {
                finish()
            }
            // 全选
            ResourceIds.tv_toolbar_right1 -> {
                val binding = binding.layoutToolbarBd
                // The selection state is taken from the label text: while it reads select_all, a
                // tap selects every row and switches the label to cancel_select_all; otherwise it
                // clears every row.
                if (binding.tvToolbarRight1.text == getString(StringRes.select_all)) {
                    binding.tvToolbarRight1.text = getString(StringRes.cancel_select_all)
                    adapter?.data?.forEach { it.isSelect = true }
                } else {
                    binding.tvToolbarRight1.text = getString(StringRes.select_all)
                    adapter?.data?.forEach { it.isSelect = false }
                }
                // Rows are changed in place, so the whole list is redrawn to show the new
                // selection.
                adapter?.notifyDataSetChanged()
            }
            // 删除
            ResourceIds.tv_toolbar_right2 -> {
                val collectIds = ArrayList<Int>()
                // Counts the selected categories whose key is in memorizedKeys, e.g. fid 12 gives
                // "60012"; a null memorizedKeys counts as no match.
                var isMemorize = 0
                adapter?.data?.forEach {
                    if (it.isSelect) {
                        collectIds.add(it.fid)
                        // 记忆词条key = 收藏id + 60000
                        if ((memorizedKeys?.contains((it.fid + 60000).toString())
                                ?: false)
                        ) {
                            isMemorize++
                        }
                    }
                }
                if (collectIds.isNotEmpty()) {
                    // Choice of hint: 3 selected with 1 memorized gives hint2, 1 selected and
                    // memorized gives hint1, and 2 selected with none memorized gives the generic
                    // delete title.
                    ConfirmDialog.builder(
                        this,
                        when {
                            collectIds.size > 1 && isMemorize > 0 -> StringRes.delete_collection_with_memorize_word_hint2
                            collectIds.size == 1 && isMemorize == 1 -> StringRes.delete_collection_with_memorize_word_hint1
                            else -> StringRes.delete_collection_hint_title
                        }, StringRes.title_confirm
                    ) { dialog ->
                        dialog?.dismiss()
                        // The selected fids are removed one at a time and then the list is
                        // reloaded; itemType must already have been set by initData.
                        for (id in collectIds) {
                            DBCollectionApi.removeCollectionFid(itemType!!, id)
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            getData()
                        }
                    }
                } else {
                    // When nothing is selected, only a toast is shown and no dialog opens.
                    WelderexAppUiApi.showToast(
                        getString(StringRes.please_choose_collection_need_delete),
                    )
                }
            }
            else -> {}
        }
    }

    override fun initView() {
        initView2()
    }

    override fun initData() {
        val titleBinding = binding.layoutToolbarBd
        titleBinding.ivBack.visibility = View.GONE
        titleBinding.tvToolbarLeft1.visibility = View.VISIBLE
        titleBinding.tvToolbarLeft1.text = getString(StringRes.title_complete)
        titleBinding.tvToolbarTitle.text = getString(StringRes.title_edit)
        titleBinding.tvToolbarRight1.visibility = View.VISIBLE
        titleBinding.tvToolbarRight1.text = getString(StringRes.select_all)
        titleBinding.tvToolbarRight2.visibility = View.VISIBLE
        titleBinding.tvToolbarRight2.setTextColor(WelderexAppUiApi.getCompatColor(ColorRes.color_red))
        titleBinding.tvToolbarRight2.text = getString(StringRes.title_delete)
        titleBinding.tvToolbarLeft1.setOnClickListener(this)
        titleBinding.tvToolbarRight1.setOnClickListener(this)
        titleBinding.tvToolbarRight2.setOnClickListener(this)
        // 查看类型
        itemType = intent.getIntExtra("extra_item_type", 1)
        // Without a study repository no key can match, so deletions never use the memorized-word
        // hints.
        memorizedKeys = if (RepoHolder.studyRepo == null) emptyList() else
            DBStudyBookApi.getActiveDtypes()
        //初始化列表数据
        lifecycleScope.launch(Dispatchers.Main) {
            getData()
        }
    }

    fun initView2() {
        binding.substanceRv.layoutManager = LinearLayoutManager(this)
        adapter = FavoriteCategoryAdapter(this)
        binding.substanceRv.adapter = adapter
        binding.substanceRv.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration
                    .VERTICAL
            )
        )
        // Keeps the select-all label in step with changes to single rows: the label becomes
        // cancel_select_all only when every row is selected, and an empty list also counts as all
        // selected.
        adapter?.helper = {
            val binding = binding.layoutToolbarBd
            binding.tvToolbarRight1.text = if (adapter?.data?.all { it.isSelect } == true)
                getString(StringRes.cancel_select_all) else getString(StringRes.select_all)
        }
    }

    /**
     * 初始化状态和列表数据
     */
    private suspend fun getData() {
        // Runs on the main dispatcher, so the loading indicator and adapter updates stay on the
        // main thread while the query runs on IO.
        showLoading(StringRes.loading, true)
        withContext(Dispatchers.IO) {
            categories = viewModel.loadCollectionList(
                itemType!!,
                gtypeId.toString(),
            ) as MutableList<FavoriteCategory>
        }
        hideLoading()
        if (categories?.isNotEmpty() == true) {
            adapter?.setNewData(categories!!)
        } else {
            // An empty or null result closes the screen, e.g. after the last category has been
            // deleted.
            finish()
        }
    }
}
