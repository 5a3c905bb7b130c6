/*
 * Shows the review contents of one collection item. onCreate reads the item id, name and filter
 * from the intent and asks reviewViewModel to load items, or closes the screen when no id is
 * available. initView sets up the list, its adapter and its empty view. The observer in
 * initObserver then pushes each loaded list and its count into that adapter and shows or hides the
 * bottom bar to match.
 */
package com.welderex.collection.ui.collection.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.activity.BaseViewBindingActivity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import com.welderex.collection.databinding.CollectionSubstanceLibEmptyLayoutBinding
import com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionSortViewModel
import welderex.hub.ReviewWordClickAction
import welderex.hub.SystemBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 单个分类复习内容展示
 */

class CollectionReviewContentsActivity : BaseViewBindingActivity<CollectionLibSubstanceEditFragmentBinding>() {

    val reviewViewModel: CollectionSortViewModel by viewModels()
    private val collectionViewModel: CollectionViewModel by viewModels()

    var adapter: CollectionEnglishSentenceContentAdapter? = null

    private var itemId: Int? = null
    private var itemName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.collection_lib_substance_edit_fragment
    }

    override fun initObserver() {
        // Observe loaded items together with their count
        reviewViewModel.listLiveData.observe(this) { result ->
            val list = result.first?.toMutableList()
            // The result is a pair: the first value is the nullable item list, the second the
            // count that is passed to the adapter as totalCount.
            val count: Int = result.second

            // The label is looked up again on every emission, using whatever itemId holds at that
            // moment.
            var uwid: String? = DBCollectionApi.findWordLabel(5, itemId.toString())

            if (!list.isNullOrEmpty() && list.size > 0) {
                // The adapter's settings are set before setNewData so the new rows are bound with
                // the current count, label and field codes. The last-clicked item and position are
                // cleared so a choice made in an earlier list does not carry over.
                adapter?.apply {
                    val fieldCodes = setOf("10018", "10021", "10019", "10020")
                    totalCount = count
                    selectedUwid = uwid
                    visibleFieldCodes = fieldCodes
                    lastClickedItem = null
                    lastClickedPosition = null
                }

                adapter?.setNewData(list)
                // expandAll runs after setNewData because it must act on the list that was just
                // set.
                adapter?.expandAll()
                getBinding().bottomLayout.root.visibility = View.VISIBLE
            } else {
                // Passing null clears any rows left from an earlier result.
                adapter?.setNewData(null)
                // The bottom bar is hidden while the list is empty.
                getBinding().bottomLayout.root.visibility = View.GONE
            }

            lifecycleScope.launch(Dispatchers.Main) {
                WelderexLogApi.error(
                    "CollectionReviewContentsActivity",
                    "review items: size=${list?.size}, uwid=$uwid"
                )
            }

            // A new ReviewWordClickAction bound to this activity replaces the click handler on
            // every emission, in both the filled and the empty case.
            adapter?.onWordClick = ReviewWordClickAction(this)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemBarHelper.instance.setBarColor(
            this,
            ContextCompat.getColor(this, R.color.color_background_default)
        )
        super.onCreate(savedInstanceState)

        val intent = intent
        // getIntExtra returns the default 0 when the extra is missing. itemId is therefore null
        // only when intent is null, and a missing id still reaches loadItems as 0.
        itemId = intent?.getIntExtra("extra_item_id", 0)
        itemName = intent?.getStringExtra("extra_item_name")
        val filter = intent?.getIntExtra("extra_filter", 0) ?: 0

        itemId?.let { c ->
            reviewViewModel.loadItems(c, filter)
        } ?: run {
            // finish() does not return early, so the title and back-button setup below still run
            // before the activity closes.
            WelderexLogApi.error("CollectionReviewContentsActivity", "Missing collection ID")
            finish()
        }

        getBinding().toolbar.titleTv.text = itemName
        val actionHome = getBinding().toolbar.backIv
        actionHome.visibility = View.VISIBLE
        actionHome.setOnClickListener { v: View? ->
            // Back
            finish()
        }
    }

    override fun initView() {
        // The adapter shares this activity's collectionViewModel.
        adapter = CollectionEnglishSentenceContentAdapter(collectionViewModel)
        getBinding().contentRv.adapter = adapter
        getBinding().contentRv.layoutManager = LinearLayoutManager(this)
        // Initialize empty view for empty state
        val emptyBinding = CollectionSubstanceLibEmptyLayoutBinding.inflate(
            layoutInflater, getBinding().contentRv, false
        )
        // The empty view is inflated with the RecyclerView as its parent for layout params but is
        // not attached to it, because the adapter takes ownership of it.
        emptyBinding.emptyIv.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.empty_collect)
        }
        adapter?.setEmptyView(emptyBinding.root)
    }

    override fun initData() {
    }

}
