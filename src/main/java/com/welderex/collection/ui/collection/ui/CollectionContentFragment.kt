/*
 * Shows one page of favourite categories, filtered by a numeric type and a group string and read
 * from DBCollectionApi. onCreate copies both from the arguments, initView builds the adapter and
 * footer, and getData fills the list. getData runs the database query on the IO dispatcher and
 * hands the result to the adapter on the main thread. AddCategoryCallback adds a folder through
 * CollectionNameListener and then reloads the same type.
 */
package com.welderex.collection.ui.collection.ui

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.databinding.FragmentCollectionLibListBinding
import com.welderex.collection.databinding.LayoutFooterLibCollectionBinding
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.adapter.CollectionItemInfoAdapter
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LayoutRes
import welderex.hub.StringRes
import welderex.hub.CollectionCategoryOpenListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionContentFragment : BaseViewBindingFragment<FragmentCollectionLibListBinding>() {
    /**
     * Stays null if no arguments were given, and callers then fall back to 1.
     */
    var type: Int? = null
    /**
     * Replaced by every load and passed to the adapter as is.
     */
    var collectionList: MutableList<FavoriteCategory>? = null

    var adapter: CollectionItemInfoAdapter? = null

    /**
     * Sent to the query as groupType.toString(), so a null value becomes the text "null".
     */
    var groupType: String? = null

    companion object {
        /** A page listing the collections of [type] in [gtype]; onCreate reads both back. */
        @JvmStatic
        fun newInstance(type: Int, gtype: String): CollectionContentFragment =
            CollectionContentFragment().apply {
                arguments = bundleOf("type" to type, "gtype" to gtype)
            }
    }


    override fun initData() {
        getData(type ?: 1)
        title = "app_41_" + getString(StringRes.study_my_collecton)
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_collection_lib_list
    }

    override fun initView() {
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        // The adapter is given the raw type, which may still be null.
        adapter = CollectionItemInfoAdapter(type)
        binding.recycleView.adapter = adapter

        val footerBinding = LayoutFooterLibCollectionBinding
            .inflate(
                LayoutInflater.from(context),
                binding.recycleView,
                false
            )

        adapter?.addFooterView(footerBinding.root)

        // Types 1 and 7 show the word hint, and any other type (including null) shows the sentence
        // hint; for example, type 3 hides the word hint and shows the sentence hint.
        if (type == 1) {
            footerBinding.llTabWordHint.visibility = View.VISIBLE
            footerBinding.llTabSentenceHint.visibility = View.GONE
        } else if (type == 7) {
            footerBinding.llTabWordHint.visibility = View.VISIBLE
            footerBinding.llTabSentenceHint.visibility = View.GONE
        } else {
            footerBinding.llTabWordHint.visibility = View.GONE
            footerBinding.llTabSentenceHint.visibility = View.VISIBLE
        }


        // The footer button always opens `AddCategoryClickListener`, whatever the
        // `type`.
        footerBinding.addCollectionBtn.setOnClickListener(AddCategoryClickListener(this))

        adapter?.setOnItemClickListener(CollectionCategoryOpenListener(this))

        getData(type ?: 1)

    }

    override fun initObserver() {

    }

    fun getData(type: Int) {
        // Returns early with only a log line, leaving type unchanged, if no activity is attached.
        if (activity == null) {
            WelderexLogApi.error(TAG, "Fragment ${this} not attached to an activity.")
            return
        }
        // Saved so that reloadData callers, AddCategoryCallback and CollectionNameListener use the
        // last type that was loaded.
        this.type = type
        WelderexLogApi.info(TAG, "getdata() type = $type")
        lifecycleScope.launch(Dispatchers.Main) {
            // The query runs off the main thread, and the adapter update below waits until it
            // finishes.
            withContext(Dispatchers.IO) {
                collectionList = DBCollectionApi.getCollectionList(type, groupType.toString()) as MutableList<FavoriteCategory>
            }
            adapter?.setNewData(collectionList)
        }
    }

    /** Loads the list of [type] again, as after a sync. */
    fun reloadData(type: Int) = getData(type)

    /** The add-folder input dialog's callback: adds the named folder (as CollectionNameListener) and reloads the list. */
    class AddCategoryCallback(private val fragment: CollectionContentFragment) : (String) -> Unit {
        override fun invoke(collectionName: String) {
            CollectionNameListener(fragment).invoke(collectionName)
            // The list is reloaded even when the add was refused as a duplicate.
            fragment.reloadData(fragment.type ?: 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so type and groupType are set before the base class goes on;
        // a missing "type" key reads as 0.
        arguments?.let {
            type = it.getInt("type")
            groupType = it.getString("gtype")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        WelderexLogApi.error(TAG, "onDestroyView()")
        super.onDestroyView()
    }

}
