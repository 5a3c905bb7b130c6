/*
 * Shows the collected items held in the shared activity view model's cache as a selectable list
 * and lets the user move or copy the selected words or sentences into another folder through
 * DialogMoveCollectionSubstance. Factory.newInstance stores the type, folder id, name and gtype in
 * the arguments, and onCreate reads them back. initView then builds the adapter and the empty view
 * and calls refreshData, which loads the cache and sets the copy or move label. Toolbar taps reach
 * onClick through the listeners that updateToolbar registers. Selection lives in each item's
 * isClick flag, and copyMode decides both the labels and whether selected items are removed from
 * the list given to the dialog callback.
 */
package com.welderex.collection.ui.collection.ui

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import com.welderex.collection.databinding.CollectionSubstanceLibEmptyLayoutBinding
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.FavoriteSentence
import com.welderex.collection.pojo.FavoriteWord
import com.welderex.collection.ui.collection.adapter.CollectionEnglishSubstanceEditItemAdapter
import com.welderex.collection.ui.dialog.DialogMoveCollectionSubstance
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.CollectionMoveCallback
import welderex.hub.Region
import welderex.hub.MoveResultHandler

class CollectionSubstanceMoveFragment :
    BaseViewBindingFragment<CollectionLibSubstanceEditFragmentBinding>(), View.OnClickListener {

    val viewModel: CollectionViewModel by activityViewModels()
    var cachedCopyMode: Boolean? = null
    var pendingIds: List<String>? = null
    var adapter: CollectionEnglishSubstanceEditItemAdapter? = null
    /**
     * Read from the arguments in onCreate; the values 1 and 7 take the word branch in onClick and
     * the empty view, 5 takes the sentence refresh, and the rest go through the sentence move
     * path.
     */
    var itemType: Int? = null
    /**
     * Set only through refreshData, where a null argument counts as false; when true, selected
     * items stay in the list handed to the move callback.
     */
    var copyMode = false
    var gtype: String? = null
    var itemId: Int? = null
    var itemName: String? = null
    override fun initTitle() {
        // The page name is the fixed prefix joined to the localized "my collection" string.
        pageName = "app_41_" + getString(R.string.study_my_collecton)
    }

    override fun getLayoutId(): Int {
        return R.layout.collection_lib_substance_edit_fragment
    }

    override fun initView(): Unit {
        updateToolbar(getString(R.string.select_all))

        binding!!.layoutContent.setBackgroundColor(Color.WHITE)
        // Falls back to the app-wide gtype id as a string when no gtype argument was given.
        val gt = gtype ?: WelderexAppEnvApi.gtypeId.toString()
        CollectionEnglishSubstanceEditItemAdapter(itemType, viewModel, gt).also {
            adapter = it
            binding!!.recyclerView.adapter = it
            binding!!.recyclerView.layoutManager = LinearLayoutManager(context)

            // Recomputes the select-all label after each selection change; because all() returns
            // true on an empty list, an empty adapter shows the cancel label.
            it.onSelectionChanged = { _ ->
                val allSelected = adapter?.data?.all { it.isClick } == true
                updateToolbar(
                    if (allSelected) getString(R.string.cancel_select_all)
                    else getString(R.string.select_all)
                )
            }
        }

        CollectionSubstanceLibEmptyLayoutBinding.inflate(layoutInflater, binding!!.recyclerView, false).apply {
            // Only the word types make the empty image visible and use the plain empty drawable,
            // while other types keep the image's layout visibility and get the alternate drawable.
            if (itemType == 1 || itemType == 7) {
                ivEmpty.visibility = View.VISIBLE
                ivEmpty.setImageResource(R.drawable.empty_collect)
                Region.sharedScale?.update()
            } else {
                ivEmpty.setImageResource(R.drawable.empty_collect_lj)
            }
            adapter?.setEmptyView(root)
        }

        // Loads the cache and applies the copy mode the fragment already holds, which is false
        // unless refreshData was called earlier.
        refreshData(copyMode)
    }

    override fun onLazyLoad(): Unit {}
    override fun onClick(v: View?) {
        when (v?.id) {
            // The complete button resets the label, clears isClick on every cached item, then
            // hands control to whichever host activity matches the type; only types other than 1,
            // 5 and 7 close the page here.
            R.id.tv_toolbar_left1 -> {
                updateToolbar(getString(R.string.select_all))
                viewModel.cache.map {
                    if (it.isClick) {
                        it.isClick = false
                    }
                }
                if (itemType == 1 || itemType == 7) {
                    if (activity is CollectionWordActivity) {
                        (activity as CollectionWordActivity).refresh(false)
                        return
                    }
                    if (activity is TabletCollectionActivity) {
                        (activity as? TabletCollectionActivity)?.refreshGrid(true)
                        return
                    }
                    return
                }
                if (itemType == 5) {
                    if (activity is CollectionSentenceActivity) {
                        (activity as CollectionSentenceActivity).applySortType(false)
                        return
                    }
                    if (activity is TabletCollectionActivity) {
                        (activity as? TabletCollectionActivity)?.refreshGrid(true)
                        return
                    }
                    return
                }
                this.finishPage()
            }

            R.id.tv_toolbar_right1 -> {
                // The right button toggles by comparing its current text with the two localized
                // labels, so it does nothing if the text matches neither.
                if (binding!!.toolbar.tvToolbarRight1.text == getString(R.string.select_all)) {
                    updateToolbar(getString(R.string.cancel_select_all))
                    adapter?.data?.forEach {
                        it.isClick = true
                    }
                    adapter?.notifyDataSetChanged()
                    return
                }
                if (binding!!.toolbar.tvToolbarRight1.text == getString(R.string.cancel_select_all)) {
                    updateToolbar(getString(R.string.select_all))
                    adapter?.data?.forEach {
                        it.isClick = false
                    }
                    adapter?.notifyDataSetChanged()
                    return
                }
            }

            R.id.tv_toolbar_right2 -> {
                if (itemType == 1 || itemType == 7) {
                    val ids: ArrayList<String> = java.util.ArrayList()
                    val items: MutableList<CollectionSubstanceSubitemOne<IInsideWord>> =
                        adapter?.data?.toMutableList() ?: java.util.ArrayList()
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val subData: FavoriteWord<IInsideWord>? = item.subData
                        if (item.isClick && subData != null) {
                            // The !! throws if a selected word has a null uwid; words without
                            // subData are skipped even when selected.
                            ids.add(subData.uwid!!)
                            // In copy mode the selected words stay in the list
                            if (!copyMode) {
                                iterator.remove()
                            }
                        }
                    }
                    // With no selection, a toast asks the user to pick words, worded for copy or
                    // move according to copyMode.
                    if (ids.size > 0) {
                        val fragmentActivity = activity
                        // These !! casts require the arguments set by Factory.newInstance; without
                        // them itemType and itemId are null and this throws.
                        val type = this.itemType!!
                        val folderId = this.itemId!!
                        val mode = this.copyMode
                        var dialog: DialogMoveCollectionSubstance? = null
                        // The dialog is built and shown only while the fragment has an activity;
                        // the ids go to it in a fresh list under the "move" key with the type,
                        // folder id and mode.
                        if (fragmentActivity != null) {
                            val moveIds: java.util.ArrayList<String> = java.util.ArrayList()
                            moveIds.addAll(ids)
                            dialog = DialogMoveCollectionSubstance()
                            val bundle = Bundle()
                            bundle.putInt("type", type)
                            bundle.putInt("fid", folderId)
                            bundle.putBoolean("mode", mode)
                            bundle.putStringArrayList("move", moveIds)
                            dialog.setArguments(bundle)
                            dialog.show(fragmentActivity.supportFragmentManager, "DialogMoveCollectionSubstance")
                        }
                        if (dialog != null) {
                            // The word callback gets the working list itself. For example,
                            // selecting two of five words outside copy mode passes three items,
                            // and in copy mode all five.
                            dialog.moveCallback = CollectionMoveCallback(this, items)
                        }
                    } else if (copyMode) {
                        showToast(
                            String.format(
                                getString(R.string.please_choose_favorite_need_copy),
                                getString(R.string.new_word)
                            )
                        )
                    } else {
                        showToast(
                            String.format(
                                getString(R.string.please_choose_favorite_need_move),
                                getString(R.string.new_word)
                            )
                        )
                    }
                    return
                }
                // Selected sentences are keyed by uwid and taken out of the list unless in copy mode
                val moveData = LinkedHashMap<String, CollectionSubstanceSubitemOne<IInsideWord>>()
                val items: MutableList<CollectionSubstanceSubitemOne<IInsideWord>> =
                    adapter?.data?.toMutableList() ?: java.util.ArrayList()
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.isClick && item.sentenceData != null) {
                        val sentenceData: FavoriteSentence<IInsideWord>? = item.sentenceData
                        // Keying by uwid removes duplicates: two selected items with the same uwid
                        // give one id, and the later item replaces the earlier value while the key
                        // keeps its first insertion position.
                        moveData[sentenceData?.uwid!!] = item
                        if (!copyMode) {
                            iterator.remove()
                        }
                    }
                }
                val ids: ArrayList<String> = java.util.ArrayList()
                // The ids keep the LinkedHashMap order, which is the order in which the sentences
                // were first selected in the list.
                ids.addAll(moveData.keys.toList())
                if (moveData.size > 0) {
                    val folderType = itemType!!
                    val folderId = itemId!!
                    val mode: Boolean = copyMode
                    // With no host activity the click ends silently; only the local copy was
                    // trimmed, so the visible list is unchanged.
                    val fragmentActivity = (activity) ?: return

                    DialogMoveCollectionSubstance().apply {
                        val moveIds: ArrayList<String> = java.util.ArrayList()
                        moveIds.addAll(ids)
                        arguments = Bundle().apply {
                            putInt("type", folderType)
                            putInt("fid", folderId)
                            putBoolean("mode", mode)
                            putStringArrayList("move", moveIds)
                        }
                        show(
                            fragmentActivity.supportFragmentManager,
                            "DialogMoveCollectionSubstance"
                        )
                        // Sentences use a different callback type from the word path and get the
                        // list with every selected sentence removed, or the full list in copy mode.
                        moveCallback = MoveResultHandler(
                            (this@CollectionSubstanceMoveFragment),
                            ArrayList(items)
                        )
                    }
                    return
                }
                // Reached only when nothing selected had sentence data.
                showToast(getString(R.string.please_choose))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        // The defaults apply only when a key is missing; if there are no arguments at all,
        // itemType and itemId stay null.
        itemType = arguments?.getInt("extra_item_type", 1)
        // This only reaches an adapter that already exists; when initView builds the adapter
        // later, it passes itemType to the constructor instead.
        adapter?.listType = itemType
        itemId = arguments?.getInt("extra_item_id", 0)
        itemName = arguments?.getString("extra_item_name")
        gtype = arguments?.getString("extra_gtype")
    }

    /** Shows a short message (the move result). */
    fun showMessage(message: String?) = showToast(message)

    fun refreshData(isCopy: Boolean?) {
        // toList gives the adapter its own list, but the items are the same objects as in the
        // cache, so isClick changes made through either list show in both.
        adapter?.setNewData(viewModel.cache.toList())
        this.copyMode = isCopy ?: false
        // runCatching swallows any failure in updating the label, such as the binding being null
        // while no view exists, and the isAdded check skips the update when the fragment is
        // detached.
        kotlin.runCatching {
            if (isAdded) {
                this.binding!!.toolbar.tvToolbarRight2.text =
                    if (copyMode) getString(R.string.title_copy) else getString(R.string.title_move)
            }
        }
    }

    object Factory {
        /**
         * The bundle keys must match the ones onCreate reads, and a null gtype makes initView use
         * the app-wide id.
         */
        fun newInstance(
            itemType: Int,
            itemId: Int,
            itemName: String,
            gtype: String?
        ): CollectionSubstanceMoveFragment {
            val fragment = CollectionSubstanceMoveFragment()
            val bundle = Bundle().apply {
                putInt("extra_item_type", itemType)
                putInt("extra_item_id", itemId)
                putString("extra_item_name", itemName)
                putString("extra_gtype", gtype)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    fun updateToolbar(text: String?) {
        // Each call rewrites the whole toolbar, hiding back, showing the three buttons, setting
        // the action label from copyMode and registering this fragment as their click listener, so
        // the first call in initView is what wires onClick.
        binding!!.toolbar.apply {
            // An itemName argument that is missing or null gives an empty title.
            tvToolbarTitle.text = itemName ?: ""
            ivToolbarBack.visibility = View.GONE
            tvToolbarLeft1.visibility = View.VISIBLE
            tvToolbarRight1.visibility = View.VISIBLE
            tvToolbarRight2.visibility = View.VISIBLE
            tvToolbarLeft1.text = getString(R.string.title_complete)
            tvToolbarRight1.text = text
            tvToolbarRight2.text = if (copyMode) getString(R.string.title_copy) else getString(R.string.title_move)
            tvToolbarRight2.setTextColor(WelderexAppUiApi.getCompatColor(R.color.color_red))
            tvToolbarLeft1.setOnClickListener((this@CollectionSubstanceMoveFragment))
            tvToolbarRight1.setOnClickListener((this@CollectionSubstanceMoveFragment))
            tvToolbarRight2.setOnClickListener((this@CollectionSubstanceMoveFragment))
        }
    }
}
