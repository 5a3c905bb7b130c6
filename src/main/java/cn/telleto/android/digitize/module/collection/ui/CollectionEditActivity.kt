/*
 * Lets the user select and delete favorite categories of one item type, shown in a list.
 * enterEditMode sets up the toolbar, reads the item type from the intent and loads the memorized
 * keys. It then queries CollectionDao off the main thread and hands the result to the adapter
 * created in initView. The loaded list reaches the screen only if initView has already created the
 * adapter. The toolbar buttons share the adapter's isSelect flags: one toggles them all, and the
 * other collects the selected fids, asks for confirmation and reloads the list after deleting.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.collection.vm.CollectionViewModel
import cn.telleto.android.digitize.pojo.FavoriteCategory
import welderex.hub.CollectionDao
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi

import welderex.hub.CollectionEditCategoryAdapter
import welderex.hub.DialogHolder
import welderex.hub.ListUtils
import welderex.hub.ViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 收藏编辑页
 * 编辑多个收藏
 * */
class CollectionEditActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in enterEditMode, with 1 as the default when the extra is absent. The delete path, the
     * reload and RenameCollectionCallback read it with !!, so they must run after enterEditMode.
     */
    var itemType: Int? = null

    /**
     * Created on first use, which is the confirmed delete. activityRef must be non-null at that
     * point.
     */
    val viewModel: CollectionViewModel by lazy {
        ViewModelProvider(
            activityRef!!,
            ViewModelFactory()
        ).get(CollectionViewModel::class.java)
    }

    /**
     * Holds the list from the latest load. A reload that leaves it null or empty closes the page.
     */
    var categories: List<FavoriteCategory>? = null

    /**
     * Filled from DBStudyBookApi.getActiveDtypes in enterEditMode. Stays null until then, so the
     * memorized check below counts nothing.
     */
    var memorizedKeys: ArrayList<String>? = null

    var adapter: CollectionEditCategoryAdapter? = null

    /**
     * Sent as a string on every CollectionDao query, both here and in RenameCollectionCallback.
     */
    val gtypeId = WelderexAppEnvApi.gtypeId

    override fun getStatisticLabel() = "app_41_${getString(R.string.study_my_collecton)}"

    /**
     * Only the three toolbar ids act; any other view id falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_toolbar_left1 -> exitPage()
            R.id.tv_toolbar_right1 -> {
                // The toggle is decided by the button's current label, not by the items. The
                // selectionListener in initView keeps that label in step with individual row taps.
                if (toolbarRightText1.text == getString(R.string.select_all)) {
                    toolbarRightText1.text = getString(R.string.cancel_select_all)
                    adapter?.data?.forEach { item -> item.isSelect = true }
                } else {
                    toolbarRightText1.text = getString(R.string.select_all)
                    adapter?.data?.forEach { item -> item.isSelect = false }
                }
                // A full refresh is used because every row's selection may have changed.
                adapter?.notifyDataSetChanged()
            }
            R.id.tv_toolbar_right2 -> {
                // Gathers the fids of the selected rows and counts how many of them match a
                // memorized key.
                val deleteCollectionFids = ArrayList<Int>()
                var deleteMemorizedCount = 0
                adapter?.data?.forEach { item ->
                    if (item.isSelect) {
                        deleteCollectionFids.add(item.fid)
                        // The key is the fid plus 60000, written as a string; for example, fid 12
                        // is looked up as "60012".
                        if (memorizedKeys?.contains((60000 + item.fid).toString()) == true) {
                            deleteMemorizedCount++
                        }
                    }
                }
                // An empty selection shows a toast instead of the dialog.
                if (deleteCollectionFids.isNotEmpty()) {
                    // Several items with at least one memorized use hint2. Exactly one item that
                    // is memorized uses hint1. Anything else uses the plain title; for example, 3
                    // items with none memorized, or 1 item not memorized.
                    val messageRes: Int =
                        if (deleteCollectionFids.size > 1 && deleteMemorizedCount > 0) {
                            R.string.delete_collection_with_memorize_word_hint2
                        } else if (deleteCollectionFids.size == 1 && deleteMemorizedCount == 1) {
                            R.string.delete_collection_with_memorize_word_hint1
                        } else {
                            R.string.delete_collection_hint_title
                        }

                    DialogHolder.dialogFactory.showMessageDialog(activityRef, null, messageRes, R.string.title_confirm,
                        { _: Boolean ->
                            // showMessageDialog has dismissed the dialog before this runs.
                            // Each selected fid is passed to updateFavoriteState one by one, and
                            // only afterwards is the list reloaded.
                            deleteCollectionFids.forEach { fid ->
                                viewModel.updateFavoriteState(itemType!!, fid)
                            }

                            // Repeats the load from enterEditMode so the list shows the state
                            // after the deletions.
                            launch(Dispatchers.Main) {
                                showLoading(R.string.loading, true)
                                withContext(Dispatchers.IO) {
                                    categories =
                                        CollectionDao.getCollectionList(
                                            itemType!!,
                                            gtypeId.toString()
                                        )
                                }
                                hideLoading()
                                // If the deletions left no categories, the page closes instead of
                                // showing an empty list.
                                if (categories.isNullOrEmpty()) {
                                    exitPage()
                                } else {
                                    adapter?.setNewData(categories!!)
                                }
                            }
                        })
                } else {
                    showToast(getString(R.string.please_choose_collection_need_delete))
                }

            }
            else -> {
            }
        }
    }

    /** Reads the item type from the launch intent and shows the edit toolbar and list. */
    override fun readIntentAndShow() = enterEditMode()

    /** The left text of the page's toolbar layout ("complete" in edit mode). */
    private val toolbarLeftText1: TextView get() = findViewById(R.id.tv_toolbar_left1)

    /** Leaves the edit page. */
    private fun exitPage() = finish()

    fun enterEditMode() {
        backButton.visibility = View.GONE
        toolbarLeftText1.apply {
            visibility = View.VISIBLE
            text = getString(R.string.title_complete)
        }
        toolbarTitle.text = getString(R.string.title_edit)
        toolbarRightText1.apply {
            visibility = View.VISIBLE
            text = getString(R.string.select_all)
        }
        toolbarRightText2.apply {
            visibility = View.VISIBLE
            setTextColor(ContextCompat.getColor(this@CollectionEditActivity, R.color.main_red))
            text = getString(R.string.title_delete)
        }
        toolbarLeftText1.setOnClickListener(this)
        toolbarRightText1.setOnClickListener(this)
        toolbarRightText2.setOnClickListener(this)
        // Must be set before the query below, which dereferences it.
        itemType = intent.getIntExtra("extra_item_type", 1)
        memorizedKeys = DBStudyBookApi.getActiveDtypes()

        // The loading indicator and adapter update run on the main dispatcher. Only the DAO query
        // runs on IO.
        launch(Dispatchers.Main) {
            showLoading(R.string.loading, true)
            withContext(Dispatchers.IO) {
                categories =
                    CollectionDao.getCollectionList(
                        itemType!!,
                        gtypeId.toString()
                    )
            }
            hideLoading()
            // An item type with no categories closes the page straight away.
            if (categories.isNullOrEmpty()) {
                exitPage()
            } else {
                adapter?.setNewData(categories!!)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_collection_lib_edit

    override fun initView() {
        // The view is looked up by id three times; each lookup targets the same RecyclerView.
        findViewById<RecyclerView>(R.id.substance_rv).layoutManager =
            LinearLayoutManager(activityRef)

        // The adapter receives this activity. The load in enterEditMode reaches the list only once
        // this assignment has happened.
        adapter = CollectionEditCategoryAdapter(this)
        findViewById<RecyclerView>(R.id.substance_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.substance_rv).addItemDecoration(
            DividerItemDecoration(
                activityRef,
                DividerItemDecoration.VERTICAL
            )
        )

        // "cancel select all" only while every item is selected
        adapter?.selectionListener = {
            if (adapter?.data?.all { it.isSelect } == true) {
                toolbarRightText1.text = getString(R.string.cancel_select_all)
            } else {
                toolbarRightText1.text = getString(R.string.select_all)
            }
        }
    }
}
