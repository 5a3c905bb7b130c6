/*
 * A dialog for choosing a target collection and moving a list of items into it from the collection
 * they are in now. onCreate reads the collection type, source fid, mode and item list from the
 * arguments. initView sets up the list and its adapter, and initDataBind loads the collections off
 * the main thread. updateCollectionList drops the source collection, then shows either the list or
 * an empty view. Adding a collection reloads the list, and the confirm button moves the items and
 * reports the result through callback before dismissing.
 */
package com.welderex.collection.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseDbDialogFragment
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.databinding.LayoutDialogMoveCollectionLibSubstanceBinding
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.CollectionSelectAdapter
import welderex.hub.FidConverter
import welderex.hub.InputDialogUtil
import welderex.hub.LayoutRes
import welderex.hub.ResourceIds
import welderex.hub.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogMoveCollectionSubstance : BaseDbDialogFragment<LayoutDialogMoveCollectionLibSubstanceBinding>(),
    View.OnClickListener {
    private var collections: MutableList<FavoriteCategory>? = null
    private var listAdapter: CollectionSelectAdapter? = null
    private var collectionType: Int? = null
    private var excludeFid: Int? = null
    private var moveMode: Boolean = false
    private var moveList: ArrayList<String>? = null
    /**
     * Receives the result of moveCollectionWordList just before the dialog dismisses. If it is
     * null, the result is dropped.
     */
    var callback: ((Boolean) -> Unit)? = null

    /** The same result callback under the name the move pages set it. */
    var moveCallback: ((Boolean) -> Unit)?
        get() = callback
        set(value) {
            callback = value
        }

    private val viewModel by activityViewModels<CollectionHomeViewModel>()

    /**
     * Read once when the dialog is constructed, then passed as a string to every getCollectionList
     * call.
     */
    private val gtypeId: Int = WelderexAppEnvApi.gtypeId

    override fun getLayoutId(): Int {
        return LayoutRes.layout_dialog_move_collection_lib_substance
    }

    override fun initParams() {

    }

    override fun initDataBind() {
        // The loading indicator and list update run on Main, and only the database read switches
        // to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading(StringRes.loading, true)
            withContext(Dispatchers.IO) {
                // The cast keeps the list mutable because updateCollectionList removes the source
                // collection from this same instance.
                collections =
                    DBCollectionApi.getCollectionList(collectionType!!, gtypeId.toString()) as MutableList<FavoriteCategory>
            }
            hideLoading()
            updateCollectionList(collections)
        }

    }

    private fun updateCollectionList(collections: MutableList<FavoriteCategory>?) {
        // The collection the items currently belong to is not offered as a target
        val it = collections?.iterator()
        // Removing through the iterator changes the list in place without a concurrent
        // modification error. The field collections shares the instance, so it loses the entry
        // too.
        while (it?.hasNext() == true) {
            val next = it.next()
            // excludeFid defaults to 0 when no "fid" argument is given, so a collection with fid 0
            // would then be hidden.
            if (excludeFid != null && next.fid == excludeFid!!) {
                it.remove()
            }

        }
        // The list can become empty only after the removal. For example, if the source is the only
        // collection, the empty view shows instead.
        if (collections?.isNullOrEmpty() == true || (collections?.size ?: 0) < 1) {
            binding.noneOfCollection.visibility = View.VISIBLE
            binding.collectionList.visibility = View.GONE
        } else {
            binding.noneOfCollection.visibility = View.GONE
            binding.collectionList.visibility = View.VISIBLE

            listAdapter?.setNewData(collections)

            context?.let {
                val layoutParams: ViewGroup.LayoutParams = binding.collectionList.layoutParams
                val maxHeight = WelderexAppUiApi.dip2px(480f)
                // Caps the list height at 480dp converted to pixels; otherwise the list wraps its
                // content. The list's layout height is wrap content, so its content is measured.
                val listView = binding.collectionList
                // The width is exact once the list has been laid out and unspecified before that.
                // The unspecified height makes measuredHeight the full content height, which is
                // then compared with the cap.
                listView.measure(
                    if (listView.width > 0) View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
                    else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                if (listView.measuredHeight > maxHeight) {
                    layoutParams.height = maxHeight
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.collectionList.layoutParams = layoutParams
            }
        }
    }

    override fun initView() {
        binding.addIcon.setOnClickListener(this)
        binding.addCollectionBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        binding.sureBtn.setOnClickListener(this)
        binding.collectionList.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no data and is filled later by setNewData in
        // updateCollectionList.
        listAdapter = CollectionSelectAdapter(LayoutRes.collection_select_lib_item, null)
        binding.collectionList.adapter = listAdapter
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.add_icon, ResourceIds.add_collection_btn -> {
                InputDialogUtil.showInputDialog(context,
                    StringRes.category_add_cateName_isNull,
                    StringRes.title_confirm
                ) { name: String ->
                        if (!TextUtils.isEmpty(name)) {
                            val collection = DBCollectionApi.addCollectionFid(
                                collectionType!!,
                                name
                            )
                            // A null result is taken to mean the name already exists, so the list
                            // is not reloaded.
                            if (collection == null) {
                                WelderexAppUiApi.showToast(StringRes.category_add_cateName_is_existing)
                                return@showInputDialog
                            }
                            val list = DBCollectionApi.getCollectionList(
                                collectionType!!,
                                gtypeId.toString()
                            )
                            // A mutable copy is passed because updateCollectionList removes the
                            // source collection from whatever list it receives.
                            updateCollectionList(list.toMutableList())
                        }
                    }
            }
            ResourceIds.cancel_btn -> dismiss()
            ResourceIds.sure_btn -> {
                val list = listAdapter?.data
                var fid: Int? = null
                // If more than one item is marked as selected, the last one in adapter order wins.
                list?.forEach {
                    if (it.isSelect) {
                        fid = it.fid
                    }
                }
                // The converted fid is used when FidConverter returns one; otherwise the selected
                // fid is kept. With no selection, fid stays null and the toast below is shown.
                fid = fid?.let { FidConverter.convert(it) ?: it }
                if (fid == null) {
                    WelderexAppUiApi.showToast(StringRes.unselected_target_favorite)
                    return
                }
                // excludeFid is the source and fid is the target. moveList!! throws unless a
                // "move" argument was supplied.
                val flag = DBCollectionApi.moveCollectionWordList(collectionType!!,excludeFid!!,fid!!,moveMode,moveList!!)
                if (flag){
                    callback?.invoke(true)
                }else{
                    callback?.invoke(false)
                }
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are read before super.onCreate. The defaults are type 1 and fid 0, and
        // requireArguments throws if the dialog was created without arguments.
        collectionType = arguments?.getInt("type", 1)
        excludeFid = arguments?.getInt("fid", 0)
        moveMode = requireArguments().getBoolean("mode", false)
        moveList = arguments?.getStringArrayList("move")
        super.onCreate(savedInstanceState)
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)

    }
}
