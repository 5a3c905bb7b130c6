/*
 * Shows a collection's saved items in an edit mode where the user ticks items, toggles select-all,
 * leaves edit mode, or moves the ticked items to another collection. The Factory packs the
 * arguments, onCreate reads them back, setupList builds the adapter over the shared view model's
 * masterIds, and onClick handles the three toolbar buttons. The select-all button's own text acts
 * as the selection state: showSelectionBar writes it and onClick reads it back. Item types 1 and 7
 * follow a word path, type 5 a sentence path, and any other type falls back to navigating back or
 * to the sentence-style move.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.databinding.CollectionSubstanceEmptyLayoutBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSubstanceEditItemAdapter
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import welderex.hub.CollectionViewModel2
import welderex.hub.DialogHelper
import welderex.hub.Event
import welderex.hub.FavoriteItem
import welderex.hub.MoveFavoriteResultHandler
import welderex.hub.Pair2
import welderex.hub.RefreshCollectionCallback

class CollectionSubstanceMoveFragment : BaseVmDbFragment<BaseViewModel,
        CollectionLibSubstanceEditFragmentBinding>(), View.OnClickListener {

    /**
     * Created in setupList, so it is null before the list is set up.
     */
    var adapter: CollectionEnglishSubstanceEditItemAdapter? = null
    var itemType: Int? = null
    private var itemId: Int? = null

    private var gType: String? = null
    private var itemName: String? = null

    /**
     * When this is true at close time, it is reset to false and the host activity's refresh gets
     * true; otherwise the refresh gets false.
     */
    var needsReturn: Boolean? = null

    override val viewModel: CollectionViewModel2 by activityViewModels()

    override fun getLayoutId(): Int = R.layout.collection_lib_substance_edit_fragment

    override fun initViews() {}

    /**
     * Rewrites the whole toolbar on every call, including the click listeners. The right1 label
     * must be exactly the select_all or cancel_select_all string, because onClick compares that
     * text to choose an action, and any other text makes the tap do nothing.
     */
    fun showSelectionBar(showTitle: String?) {
        requireBinding().toolbar.tvToolbarTitle.text = itemName ?: ""
        requireBinding().toolbar.ivToolbarBack.visibility = View.GONE
        requireBinding().toolbar.tvToolbarLeft1.visibility = View.VISIBLE
        requireBinding().toolbar.tvToolbarRight1.visibility = View.VISIBLE
        requireBinding().toolbar.tvToolbarRight2.visibility = View.VISIBLE
        requireBinding().toolbar.tvToolbarLeft1.text = getString(R.string.title_complete)
        requireBinding().toolbar.tvToolbarRight1.text = showTitle
        requireBinding().toolbar.tvToolbarRight2.text = getString(R.string.title_move)
        requireBinding().toolbar.tvToolbarRight2.setTextColor(colorOf(R.color.main_red))
        requireBinding().toolbar.tvToolbarLeft1.setOnClickListener(this)
        requireBinding().toolbar.tvToolbarRight1.setOnClickListener(this)
        requireBinding().toolbar.tvToolbarRight2.setOnClickListener(this)
    }

    override fun initPageName() {
        pageName = "app_41_" + getString(R.string.study_my_collecton)
    }

    override fun setupList() {
        // Edit mode starts with nothing assumed selected, so the label offers "select all".
        showSelectionBar(getString(R.string.select_all))

        requireBinding().layoutContent.setBackgroundColor(Color.WHITE)
        // gType falls back to "8027" when the argument was not supplied.
        adapter = CollectionEnglishSubstanceEditItemAdapter(itemType, viewModel, gType ?: "8027")
        requireBinding().recyclerView.adapter = adapter
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        // Keeps the select-all label in step with the items' checked state
        adapter?.onSelectionChanged = { _ ->
            if (adapter != null && adapter?.getData() != null) {
                // Counts the unticked items. For example, 3 items with 1 unticked gives 1, so the
                // label offers select all; with all ticked it gives 0 and offers cancel. An empty
                // list also gives 0.
                val size = adapter?.getData()?.count { !it.checked } ?: 0
                showSelectionBar(if (size != 0) getString(R.string.select_all) else getString(R.string.cancel_select_all))
            } else {
                showSelectionBar(getString(R.string.select_all))
            }
        }
        val empty = CollectionSubstanceEmptyLayoutBinding.inflate(LayoutInflater.from(context), requireBinding().recyclerView, false)
        // Only types 1 and 7 force the empty image visible and run the collection-word check;
        // other types only swap the image.
        if ((itemType == 1) || (itemType == 7)) {
            empty.newWordEmpty.setVisibility(View.VISIBLE)
            empty.newWordEmpty.setImageResource(R.drawable.empty_collect)
            DBStudyBookApi.checkCollectionWords()
        } else {
            empty.newWordEmpty.setImageResource(R.drawable.empty_collect_lj)
        }
        adapter?.setEmptyView(empty.getRoot())
        // toList copies the list but not its items, so ticking through the adapter changes the
        // same objects held in masterIds.
        adapter?.setNewData(viewModel.masterIds.toList())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaving edit mode clears every tick in masterIds and resets the label, then tells
            // the host what to do based on the activity and the item type.
            R.id.tv_toolbar_left1 -> {
                showSelectionBar(getString(R.string.select_all))
                viewModel.masterIds.forEach {
                    if (it.checked) it.checked = false
                }
                if (activity is MainPadActivity) {
                    // On the pad activity, a shared event carries the id and type, defaulting to 0
                    // and 1 when either is null.
                    sharedEventViewModel().collectionEditClosed.postValue(Event(Pair2(itemId ?: 0, itemType ?: 1)))
                } else if ((itemType == 1) || (itemType == 7)) {
                    // needsReturn is consumed once, so only the first close after it is set passes
                    // true.
                    if (needsReturn == true) {
                        needsReturn = false
                        (activity as CollectionWordActivity).refreshFragment(true)
                    } else {
                        (activity as CollectionWordActivity).refreshFragment(false)
                    }
                } else if (itemType == 5) {
                    if (needsReturn == true) {
                        needsReturn = false
                        (activity as CollectionSentenceActivity).refreshSortType(true)
                    } else {
                        (activity as CollectionSentenceActivity).refreshSortType(false)
                    }
                } else {
                    // Types other than 1, 5 and 7 simply go back.
                    navigateBack()
                }
            }

            R.id.tv_toolbar_right1 -> {
                // The current label decides the direction: "select all" ticks every item, "cancel
                // select all" unticks every item.
                val checkAll = requireBinding().toolbar.tvToolbarRight1.text
                if (checkAll == getString(R.string.select_all)) {
                    showSelectionBar(getString(R.string.cancel_select_all))
                    adapter?.getData()?.forEach {
                        it.checked = true
                    }
                    // Ticks are changed in place, so a full refresh is needed to redraw the check
                    // boxes.
                    adapter?.notifyDataSetChanged()
                } else if (checkAll == getString(R.string.cancel_select_all)) {
                    showSelectionBar(getString(R.string.select_all))
                    adapter?.getData()?.forEach {
                        it.checked = false
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            R.id.tv_toolbar_right2 -> {
                if ((itemType == 1) || (itemType == 7)) {
                    val ids = ArrayList<String>()
                    // Works on a copy of the adapter data. Each ticked word is removed from the
                    // copy, so the copy ends up holding the items that stay, and that copy goes to
                    // the result handler.
                    val removeData = adapter?.getData()?.let { ArrayList<FavoriteItem>(it) } ?: ArrayList<FavoriteItem>()
                    val itemIterator = removeData.iterator()
                    while (itemIterator.hasNext()) {
                        val item = itemIterator.next()
                        if (item.checked) {
                            val word = item.word
                            // A ticked item with no word is neither moved nor removed.
                            if (word != null) {
                                // A word whose uwid is null throws here.
                                val un = word.uwid!!
                                ids.add(un)
                                itemIterator.remove()
                            }
                        }
                    }
                    if (ids.isNotEmpty()) {
                        // The non-null assertions rely on onCreate having read the arguments that
                        // the Factory sets.
                        DialogHelper.showMoveCollection(activity, itemType!!, itemId!!, ids)
                            ?.resultCallback = MoveFavoriteResultHandler(
                                this@CollectionSubstanceMoveFragment,
                                removeData
                            )
                    } else {
                        showToast(
                            String.format(
                                getString(R.string.please_choose_favorite_need_move), getString(R.string.
                                new_word)
                            )
                        )
                    }
                } else {
                    // A LinkedHashMap keeps the order in which uwids are first seen and folds
                    // duplicates into one key. For example, two ticked sentences sharing uwid "a"
                    // yield one key, and both are still removed from the copy.
                    val ids = LinkedHashMap<String, FavoriteItem>()
                    val removeData = adapter?.getData()?.let { ArrayList<FavoriteItem>(it) } ?: ArrayList<FavoriteItem>()
                    val itemIterator = removeData.iterator()
                    while (itemIterator.hasNext()) {
                        val item = itemIterator.next()
                        if (item.checked) {
                            val sentence = item.sentence
                            if (sentence != null) {
                                val un = sentence.uwid!!
                                ids[un] = item
                                itemIterator.remove()
                            }
                        }
                    }
                    // The dialog takes a list, so the keys are copied out in insertion order.
                    val keys = ArrayList<String>()
                    keys.addAll(ids.keys)
                    if (ids.size > 0) {
                        DialogHelper.showMoveCollection(activity, itemType!!, itemId!!, keys)
                            ?.resultCallback = RefreshCollectionCallback(this@CollectionSubstanceMoveFragment, removeData)
                    } else {
                        // Unlike the word path, this message does not name the item kind.
                        showToast(getString(R.string.please_choose))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 1 only when arguments exist but the key is missing; with no arguments at
        // all, itemType stays null.
        itemType = arguments?.getInt("extra_item_type", 1)
        adapter?.displayMode = itemType
        // Same pattern: 0 when the key is absent, null when there are no arguments.
        itemId = arguments?.getInt("extra_item_id", 0)
        itemName = arguments?.getString("extra_item_name")
        gType = arguments?.getString("extra_gtype")
    }

    companion object Factory {
        /**
         * Stores each value under the key that onCreate reads. A null gType is allowed, in which
         * case setupList supplies its fallback.
         */
        fun newInstance(itemType: Int, itemId: Int, itemName: String, gType: String?): CollectionSubstanceMoveFragment {
            return CollectionSubstanceMoveFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_item_type", itemType)
                    putInt("extra_item_id", itemId)
                    putString("extra_item_name", itemName)
                    putString("extra_gtype", gType)
                }
            }
        }
    }
}
