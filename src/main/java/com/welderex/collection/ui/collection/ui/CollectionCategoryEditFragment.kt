/*
 * Shows the favorite categories as an editable list in which each row has a checkbox and a rename
 * button, and the toolbar offers finish, select-all and delete. initView attaches CategoryAdapter
 * to the RecyclerView. initData then sets up the toolbar, reads the item type and the
 * memorized-entry keys, and launches LoadCategoriesCoroutine to fill the list. onClick handles the
 * three toolbar views that updateToolbar wires to this fragment. Delete counts the selected rows,
 * picks a confirm message based on whether any of them match a memorized key, deletes through
 * CollectionViewModel, and reloads.
 */
package com.welderex.collection.ui.collection.ui

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.databinding.ActivityCollectionLibEditBinding
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.ClickDispatcher4
import welderex.hub.CollectionTabsViewModel
import welderex.hub.ConfirmDialogHelper
import welderex.hub.LoadCategoriesCoroutine
import welderex.hub.RectOffsetApplier
import welderex.hub.RepoHolder
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import welderex.hub.RenameClickListener
import welderex.hub.ToolbarLayoutRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionCategoryEditFragment : BaseViewBindingFragment<ActivityCollectionLibEditBinding>(),
    View.OnClickListener {
    /**
     * Both view models come from activityViewModels, so they are scoped to the host activity and
     * shared with its other fragments.
     */
    val collectionViewModel by activityViewModels<CollectionViewModel>()
    internal val sharedViewModel by activityViewModels<CollectionTabsViewModel>()
    var categories: MutableList<FavoriteCategory>? = null
    /**
     * Set in initData. The delete path dereferences it with !!, so initData must run before any
     * delete confirmation.
     */
    var itemType: Int? = null
    var categoryAdapter: CategoryAdapter? = null
    /**
     * Empty when RepoHolder.studyRepo is null. In that case deleteUnitCount stays zero and delete
     * always shows the generic confirm message.
     */
    var selectedKeys: List<String>? = null
    val gtypeId = WelderexAppEnvApi.getGtypeId()

    override fun getLayoutId() = R.layout.activity_collection_lib_edit

    override fun initView() {
        // A vertical list, with a divider drawn between rows.
        val layoutManager = LinearLayoutManager(context)
        mViewBinding!!.substanceRv.layoutManager = layoutManager
        categoryAdapter = CategoryAdapter()
        mViewBinding!!.substanceRv.adapter = categoryAdapter
        mViewBinding!!.substanceRv.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
    }

    override fun initData() {
        updateToolbar()
        // Falls back to 1 both when the argument is missing and when the fragment has no arguments
        // at all.
        itemType = arguments?.getInt("extra_item_type", 1) ?: 1
        // The memorized-entry keys, as CollectionEditActivity reads them.
        selectedKeys = if (RepoHolder.studyRepo == null) emptyList() else DBStudyBookApi.getActiveDtypes()
        // Runs only after updateToolbar, so the toolbar is already configured when loading starts.
        launch(Dispatchers.Main, block = LoadCategoriesCoroutine(this, null))
        pageName = "app_41_" + getString(R.string.study_my_collecton)
    }

    override fun onPageVisible() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_toolbar_left1 -> {
                // Clears the shared loading flag before leaving, so the screen returned to does
                // not keep a loading state.
                sharedViewModel.loading.postValue(false)
                NavHostFragment.findNavController(this).navigateUp()
            }

            R.id.tv_toolbar_right1 -> {
                var toolbar2Binding = mViewBinding!!.layoutToolbarBd
                toolbar2Binding.tvToolbarRight1.apply {
                    // The label itself holds the toggle state. If it reads "select all", every row
                    // is selected and the label flips; otherwise every row is cleared.
                    if (text == getString(R.string.select_all)) {
                        text = getString(R.string.cancel_select_all)
                        categoryAdapter?.data?.forEach { it.isSelect = true }
                    } else {
                        text = getString(R.string.select_all)
                        categoryAdapter?.data?.forEach { it.isSelect = false }
                    }
                }
                // A full refresh is needed because every row's isSelect may have changed.
                categoryAdapter?.notifyDataSetChanged()
            }
            R.id.tv_toolbar_right2 -> {
                var deleteCount = 0
                var deleteUnitCount = 0
                val selectCategoryId = mutableListOf<Int>()
                categoryAdapter?.data?.forEach {
                    if (it.isSelect) {
                        selectCategoryId.add(it.fid)
                        // the key of a category in selectedKeys is its fid offset by 60000
                        val memId = it.fid + 60000
                        // For example, fid 12 gives the key "60012". If that key is in
                        // selectedKeys, the category counts as holding memorized entries.
                        if (selectedKeys?.contains(memId.toString()) == true) {
                            deleteUnitCount++
                        }
                        deleteCount++
                    }
                }
                if (selectCategoryId.isNotEmpty()) {
                    // For example, 3 selected with 1 memorized gives hint2, and 1 selected that is
                    // memorized gives hint1. Any case with no memorized match, including 1
                    // selected and unmatched, gives the generic title.
                    val message = if (deleteCount > 1 && deleteUnitCount > 0) {
                        R.string.delete_collection_with_memorize_word_hint2
                    } else if (deleteCount == 1 && deleteUnitCount == 1) {
                        R.string.delete_collection_with_memorize_word_hint1
                    } else {
                        R.string.delete_collection_hint_title
                    }
                    // Deletion and reload happen only inside this callback, so dismissing the
                    // dialog changes nothing.
                    ConfirmDialogHelper.showConfirmDialog(context, message) {
                        collectionViewModel.deleteCollectionCategories(
                            itemType!!,
                            selectCategoryId
                        )
                        // Reloaded after the deletion, as CollectionEditActivity does.
                        launch(Dispatchers.Main, block = LoadCategoriesCoroutine(this, null))
                    }
                } else {
                    // When nothing is selected, no dialog opens and only a toast is shown.
                    WelderexAppUiApi.showToast(getString(R.string.please_choose_collection_need_delete))
                }
            }
        }
    }

    /**
     * Rebuilds the toolbar, which also resets the select-all label to "select all".
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateToolbar()
    }

    fun updateToolbar() {
        val toolbarBinding = mViewBinding!!.layoutToolbarBd

        // The back icon is hidden, and the left text view acts as the exit through onClick.
        toolbarBinding.ivBack.visibility = View.GONE

        toolbarBinding.tvToolbarLeft1.apply {
            visibility = View.VISIBLE
            text = getString(R.string.title_complete)
        }

        toolbarBinding.tvToolbarTitle.text = getString(R.string.title_edit)

        toolbarBinding.tvToolbarRight1.apply {
            visibility = View.VISIBLE
            text = getString(R.string.select_all)
        }

        toolbarBinding.tvToolbarRight2.apply {
            visibility = View.VISIBLE
            // The delete action is drawn in red.
            setTextColor(WelderexAppUiApi.getCompatColor(R.color.color_red))
            text = getString(R.string.title_delete)
        }

        toolbarBinding.tvToolbarLeft1.setOnClickListener(this)
        toolbarBinding.tvToolbarRight1.setOnClickListener(this)
        toolbarBinding.tvToolbarRight2.setOnClickListener(this)

        val root = toolbarBinding.root
        // The runnable is posted to the root view, so it runs on a later main-thread pass, after
        // the text and visibility changes above.
        root?.post(ToolbarLayoutRunnable(this, toolbarBinding))
    }

    /**
     * An inner class, so it can pass the enclosing fragment to the rename listener.
     */
    inner class CategoryAdapter :
        BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(
            R.layout.collection_edit_lib_item,
            null
        ) {
        override fun convert(helper: BaseViewHolder, item: FavoriteCategory?) {
            // A null item shows only its layout position and gets no listeners.
            if (item == null) {
                helper.setText(R.id.collection_name, " " + helper.layoutPosition)
                return
            }
            // Mirrors isSelect, which both select-all and delete read.
            helper.setChecked(R.id.collection_select_cb, item.isSelect)
            helper.setText(R.id.collection_name, item.name)
            helper.setText(
                R.id.collection_item_num, WelderexAppStringApi.text2Html(
                    mContext.getString(
                        R.string.collection_name_default_sub_num,
                        item.num
                    )
                )
            )

            val renameBtn = helper.itemView.findViewById<TextView>(R.id.rename_btn)
            renameBtn.visibility = View.VISIBLE
            renameBtn.setOnClickListener(RenameClickListener(this@CollectionCategoryEditFragment, item, 1, this@CategoryAdapter))

            val collectionContentLl: LinearLayout = helper.itemView.findViewById(R.id.collection_content_ll)
            collectionContentLl.setOnClickListener(ClickDispatcher4(2, item, helper))
        }
    }
}
