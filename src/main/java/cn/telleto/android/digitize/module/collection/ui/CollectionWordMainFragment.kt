/*
 * Shows the collected words of one item as expandable groups of words, using the item id, name and
 * gType read from the fragment arguments in onCreate. loadData5 builds the adapter and
 * RecyclerView and then calls loadData2. loadData2 loads the groups off the main thread, may merge
 * and sort them by title, numbers every word and sums the group counts before handing them to the
 * adapter. The sort mode and the set of shown fields live in preference-backed properties, and the
 * popup menu's sort and show dialogs reach them through listeners that hold this fragment. The
 * toolbar's manage button opens that popup, whose delete and move entries swap the host activity's
 * content to its edit or move fragment.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.os.Bundle
import com.welderex.collection.ui.collection.ui.CollectionSubstanceEditFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishWordContentAdapter
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.impl.CollectionDao
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi

import welderex.hub.CollectPopupWindow
import welderex.hub.CollectSettingPopup
import welderex.hub.CollectionViewModel2
import welderex.hub.DialogHelper
import welderex.hub.ExpandableTitleItem
import welderex.hub.FavoriteItem
import welderex.hub.PreferenceProperty
import welderex.hub.WordClickHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements OnClickListener itself, so updateToolbar can register it on the back and manage
 * views, and onClick dispatches by view id.
 */
@Suppress("UNCHECKED_CAST")
@Deprecated(
    message = "use collection module"
)
class CollectionWordMainFragment : BaseFragment(), View.OnClickListener {
    companion object

    /**
     * Set in onCreate from the arguments; loadData2 dereferences itemId with !!, so it must be
     * non-null before loading.
     */
    var itemId: Int? = null
    var itemName: String? = null
    var gType: String? = null

    /**
     * Delegated to PreferenceProperty with a key and default 10012. loadData2 merges groups and
     * sorts them ascending by title for 10010, descending for 10011, and keeps the loaded order
     * for any other value; the value also goes to the DAO and to the adapter's headerType.
     */
    var sortType: Int by PreferenceProperty("048_2", 10012)

    /**
     * Given to the adapter as displayFlags; the show dialog's listener receives this set cast to
     * MutableSet.
     */
    var checkType: Set<Int> by PreferenceProperty(
        "049_2",
        setOf(10017, 10018, 10019, 10020)
    )

    override fun getLayoutResId(): Int {
        return R.layout.collection_substance_edit_fragment
    }

    private val viewCache9 = mutableMapOf<Int, View>()
    /**
     * Looks each view up once and caches hits. A miss (no view yet, or an id not in the layout) is
     * not stored, so it returns null and is retried on the next call. Callers cast the result with
     * as, so the ids they pass must exist.
     */
    override fun findCachedView(index: Int): View? {
        if (!viewCache9.containsKey(index)) {
            view?.findViewById<View>(index)?.also {
                viewCache9[index] = it
            }
        }
        return viewCache9[index]
    }

    lateinit var layoutManager: LinearLayoutManager
    var popupWindow: CollectSettingPopup? = null
    var secondaryWindow: CollectPopupWindow? = null
    /**
     * items holds the grouped list last given to the adapter; words holds the user book dtypes
     * loaded in the same IO block.
     */
    var items: MutableList<MultiItemEntity>? = null
    var words: MutableList<String>? = null

    fun loadData2() {
        var total = 0
        // The block inside withContext runs on IO and the code after it resumes on main, so view
        // and adapter updates only happen on main. total is written in the IO block and read after
        // it returns.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog(R.string.loading, true)
            withContext(Dispatchers.IO) {
                val userBookDtypes = DBStudyBookApi.getUserBookDtypes()
                words = userBookDtypes

                // A missing gType falls back to the same value that loadData5 gives the adapter.
                val loadedItems = CollectionDao.loadWordItems(
                    WelderexAppAccountApi.getCurrentLoginUserUid(),
                    1,
                    itemId!!,
                    sortType,
                    gType ?: "8027",
                    viewModel
                ) as MutableList<MultiItemEntity>

                if (sortType == 10010 || sortType == 10011) {
                    // Merge groups that share the same title
                    val map = mutableMapOf<String?, ExpandableTitleItem>()

                    // Entries that are not ExpandableTitleItem are skipped, so this branch drops
                    // them from items. Keys are titles, null included. For example, two groups
                    // titled A with num 2 and 3, holding 2 and 3 words, become the first A object
                    // with num 5 and all 5 words, the first group's words first.
                    loadedItems.forEach {
                        val exitem = it as? ExpandableTitleItem ?: return@forEach
                        val groupById: ExpandableTitleItem?
                        val letter: String? = exitem.title

                        if (map.containsKey(letter)) {
                            WelderexLogApi.error(logTag, "DEDEDE0")
                            groupById = map[letter]
                            val num = (groupById?.num?.toIntOrNull() ?: 0) + (exitem.num?.toIntOrNull() ?: 0)
                            groupById?.num = num.toString()
                            val newItems: MutableList<FavoriteItem> = mutableListOf()
                            newItems.addAll(groupById?.subItems ?: mutableListOf())
                            newItems.addAll(exitem.subItems ?: mutableListOf())
                            groupById?.subItems = newItems
                        } else {
                            map[letter] = exitem
                        }
                    }

                    // compareValues puts a null title before any other, so it comes first for
                    // 10010 and last for 10011.
                    val groupedItems = map.values.toList()
                    if (sortType == 10010) {
                        items = groupedItems.sortedWith { o1, o2 -> compareValues(o1.title, o2.title) }
                            .toMutableList<MultiItemEntity>()
                    } else {
                        items = groupedItems.sortedWith { o1, o2 -> compareValues(o2.title, o1.title) }
                            .toMutableList<MultiItemEntity>()
                    }
                } else {
                    items = loadedItems
                }

                // Number the words consecutively and sum up the group counts
                var index = 0
                // Each entry is cast with as, so every entry must be an ExpandableTitleItem.
                // Positions run on across groups: groups of 2 and 3 words get 1, 2 and then 3, 4,
                // 5.
                items?.forEach {
                    val titleItem = it as ExpandableTitleItem
                    val data = titleItem.subItems
                    data.forEach { loadWordItem ->
                        index += 1
                        loadWordItem.position = index
                    }
                    // The total is the sum of the groups' num values, not the number of sub-items.
                    // As in the merge above, a null or non-numeric num counts as 0 here.
                    total += titleItem.num?.toIntOrNull() ?: 0
                }
            }

            // When there are groups, the manage button is shown and the adapter gets its settings
            // before setNewData. Otherwise setNewData(null) leaves the empty view that loadData5
            // set up.
            if (items != null && items!!.size > 0) {
                updateToolbar(true)
                val selectedUwid = viewModel.getUserTag(1, itemId.toString())
                adapter?.apply {
                    displayFlags = checkType
                    this.selectedUwid = selectedUwid
                    totalCount = total
                    headerType = sortType
                    // These are cleared on each load; labelPosition is filled in by the coroutine
                    // below.
                    labelPosition = null
                    extraId = null
                    extraCount = null
                }
                adapter?.setNewData(items!!)
                adapter?.expandAll()
                val currentItems = items
                var labelPosition: Int? = null
                // Runs after the list is set. It scans the snapshot of items for words whose uwid
                // equals selectedUwid and keeps the position of the last match, or null if there
                // is none, then redraws the whole list.
                this@CollectionWordMainFragment.launch(Dispatchers.Main) {
                    currentItems?.forEach { entity ->
                        (entity as ExpandableTitleItem).subItems?.forEach { favoriteItem ->
                            if (favoriteItem.word?.uwid == selectedUwid) {
                                labelPosition = favoriteItem.position
                            }
                        }
                    }
                    adapter?.labelPosition = labelPosition
                    adapter?.notifyDataSetChanged()
                }
            } else {
                updateToolbar(false)
                adapter?.setNewData(null)
            }
            notifyHostActivity()
        }
        // These run as soon as launch returns, before the loaded list can reach the adapter. If
        // loadData5 has not created the adapter, they do nothing.
        adapter?.onWordClick = WordClickHandler(this)
        adapter?.onItemClick = CollectionWordItemAction(this)
    }

    /**
     * Title, back icon and the hidden left item are set the same way in both cases; visible only
     * decides whether the right item shows the manage text. The click listeners are set again on
     * every call.
     */
    private fun updateToolbar(visible: Boolean) {
        (findCachedView(R.id.tv_toolbar_title) as TextView).text = itemName
        (findCachedView(R.id.iv_back) as ImageView).visibility = View.VISIBLE
        (findCachedView(R.id.tv_toolbar_left1) as TextView).visibility = View.GONE
        if (visible) {
            (findCachedView(R.id.tv_toolbar_right1) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.tv_toolbar_right1) as TextView).text = getString(R.string.title_manage)
        } else {
            (findCachedView(R.id.tv_toolbar_right1) as TextView).visibility = View.GONE
        }
        (findCachedView(R.id.tv_toolbar_right1) as TextView).setOnClickListener(this)
        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener(this)
    }

    /**
     * Taken from the activity's ViewModelStore, so fragments of the same activity share one
     * CollectionViewModel2. The first access needs the fragment to be attached, or requireActivity
     * throws.
     */
    val viewModel by lazy {
        requireActivity().let {
            ViewModelProvider(it, it.defaultViewModelProviderFactory).get(CollectionViewModel2::class.java)
        }
    }

    var adapter: CollectionEnglishWordContentAdapter? = null
    /**
     * The adapter must exist before loadData2 runs, because loadData2 only reaches it through ?.
     * and would otherwise show nothing. The empty view is inflated against the RecyclerView for
     * its layout params but not attached; the adapter shows it when it has no data.
     */
    override fun loadData5(){
        adapter = CollectionEnglishWordContentAdapter(viewModel, gType ?: "8027")
        (findCachedView(R.id.content_rv) as RecyclerView).adapter = adapter
        layoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.content_rv) as RecyclerView).layoutManager = layoutManager
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.collection_substance_empty_layout, findCachedView(R.id.content_rv) as RecyclerView, false)
        emptyView.findViewById<ImageView>(R.id.new_word_empty).visibility = View.VISIBLE
        emptyView.findViewById<ImageView>(R.id.new_word_empty).setImageResource(R.drawable.empty_collect)
        adapter?.setEmptyView(emptyView)
        loadData2()
    }

    override fun bindViews() {
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> { finishHostActivity() }
            // A new popup is made on each click and replaces the reference that onDestroyView
            // dismisses. Its callbacks either open the sort and show dialogs with listeners that
            // hold this fragment, or swap the host activity's content fragment.
            R.id.tv_toolbar_right1 -> {
                popupWindow = CollectSettingPopup(requireContext())
                popupWindow?.showAt(findCachedView(R.id.tv_toolbar_right1) as TextView)
                popupWindow?.onSortClick = {
                    DialogHelper.showCollectionSortSetting(activity, 1)?.sortListener =
                        SortSelectedListener(this)
                }
                popupWindow?.onShowClick = {
                    val selectedTypes = checkType as MutableSet<Int>
                    DialogHelper.showCollectionShowSetting(activity, 1)?.toggleListener =
                        ShowSelectedListener(this, selectedTypes)
                }
                // Casts the host to CollectionWordActivity and needs its itemId and itemName to be
                // non-null. refreshData runs after the switch, so a reused edit fragment reloads
                // its data.
                popupWindow?.onDeleteClick = {
                    val activity1 = activity as CollectionWordActivity
                    if (activity1.editFragment?.arguments?.getInt("extra_item_id") != activity1.itemId) {
                        // The edit fragment is created once per item and reused on later clicks
                        // until a new intent switches the activity to another item.
                        activity1.editFragment = CollectionSubstanceEditFragment.newInstance(1, activity1.itemId!!, activity1.itemName!!, activity1.itemType.toString())
                    }
                    AppDispatcherActivity.switchFragmentInActivity(activity1, R.id.content_fl, activity1.editFragment!!, false)
                    activity1.editFragment?.refreshData()
                }
                // Built like the edit fragment and reused while its extra_item_id matches. After
                // the switch, its adapter is filled with the view model's masterIds as a list.
                popupWindow?.onMoveClick = {
                    val activity1 = activity as CollectionWordActivity
                    if (activity1.moveFragment?.arguments?.getInt("extra_item_id") != activity1.itemId) {
                        activity1.moveFragment = CollectionSubstanceMoveFragment.newInstance(activity1.itemType ?: 1, activity1.itemId!!, activity1.itemName!!, activity1.itemType.toString())
                    }
                    AppDispatcherActivity.switchFragmentInActivity(activity1, R.id.content_fl, activity1.moveFragment!!, false)
                    activity1.moveFragment?.also {
                        it.adapter?.setNewData(it.viewModel.masterIds.toList())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments but no extra_item_id, itemId becomes 0; without arguments, all three
        // fields stay null.
        itemId = arguments?.getInt("extra_item_id", 0)
        itemName = arguments?.getString("extra_item_name")
        gType = arguments?.getString("extra_gtype")
    }

    /**
     * Dismisses any open popups and drops the references, so they do not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.dismiss()
        popupWindow = null
        secondaryWindow?.dismiss()
        secondaryWindow = null
    }
}
