/*
 * Shows the collected example sentences of one collection item as an expandable list, with a
 * toolbar and a settings popup for sorting, deleting, moving and display options. onCreate reads
 * the item id, name and gtype from the arguments. loadData5 then builds the adapter and empty view
 * and calls reload with the stored sort type. reload calls loadData, which reads the items on the
 * IO dispatcher, sums their counts and passes the result to refreshList on the main thread.
 * refreshList updates the toolbar and adapter, starts the scroll coroutine and sets the click
 * actions. The more-popup action and the scroll share a single tag reference.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.os.Bundle
import com.welderex.collection.ui.collection.ui.CollectionSubstanceEditFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSentenceContentAdapter
import cn.telleto.android.digitize.repo.database.impl.CollectionDao
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.base.AppDispatcherActivity

import welderex.hub.CollectionIdHolder
import welderex.hub.CollectionMorePopupAction
import welderex.hub.CollectionViewModel2
import welderex.hub.CollectionWordClickAction
import welderex.hub.CollectionSentenceDetailLoader
import welderex.hub.CollectSettingPopup
import welderex.hub.DialogHelper
import welderex.hub.ExpandableTitleItem
import welderex.hub.FavoriteSentenceScrollCoroutine
import welderex.hub.PreferenceProperty

import kotlinx.android.synthetic.main.collection_substance_edit_fragment.*
import kotlinx.android.synthetic.main.collection_substance_empty_layout.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 例句收藏详情
 */
@Deprecated("Use WelderexCollectionModule")
class CollectionSentenceMainFragment : BaseFragment(), View.OnClickListener {
    /**
     * Sort preference; englishSortType delegates to it, and loadData5 passes its value to the
     * first reload.
     */
    val englishSortSetting = PreferenceProperty("050_2", 10012)
    /**
     * Display-option preference holding a set of ints. Each refresh copies it to the adapter's
     * displayOptions, and the show-setting handler passes it to ShowChangeListener.
     */
    private val englishCheckSetting = PreferenceProperty("085_2", setOf(10018, 10019, 10020))

    var englishSortType by englishSortSetting
    var englishCheckType by englishCheckSetting
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds an ArrayList copy of the last loaded items, replaced by each loadData, or null when
     * the DAO returns null.
     */
    var entities: MutableList<MultiItemEntity>? = null
    var contentAdapter: CollectionEnglishSentenceContentAdapter? = null
    var gtype: String? = null
    var itemId: Int? = null
    var itemName: String? = null
    /**
     * Lets only one CollectionSentenceDetailLoader start per load; reload resets it to false.
     */
    private var requesting = false

    /**
     * Lazy, so the activity-scoped ViewModel is fetched on first use after attach, and the adapter
     * and DAO share the activity's instance.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[CollectionViewModel2::class.java]
    }

    /**
     * 加载完成 刷新右侧详情上面的标签
     */
    fun refreshList(items: MutableList<MultiItemEntity>?, total: Int?) {
        // itemId.toString() turns a null itemId into "null" here.
        val uwid = viewModel.getUserTag(5, itemId.toString())//高亮tag
        // The popup's label updater writes the new tag here, so later taps and the scroll see it.
        val uwidRef = Ref.ObjectRef<String?>().apply { element = uwid }
        // A non-empty list resets the adapter's highlight and selection before setting the data
        // and expanding every group. A null or empty list clears the adapter so its empty view
        // shows, and hides the manage button.
        if (items != null && items.size > 0) {
            updateToolbar(true)
            contentAdapter?.let {
                it.totalCount = total
                it.highlightedUwid = uwid
                it.displayOptions = englishCheckType
                it.highlightedPosition = null
                it.selectedId = null
            }
            contentAdapter?.setNewData(items)
            contentAdapter?.expandAll()
        } else {
            updateToolbar(false)
            contentAdapter?.setNewData(null)
        }
        // Starts after the adapter has its data, and gets the shared ref rather than uwid, so it
        // can read a tag the popup changes later.
        launch(Dispatchers.Main) {
            FavoriteSentenceScrollCoroutine(
                this@CollectionSentenceMainFragment,
                items,
                uwidRef
            ).run(this)
        }
        // Reassigned on every refresh, so the popup action always holds the current refresh's
        // uwidRef.
        contentAdapter?.onWordClick = CollectionWordClickAction(this)
        contentAdapter?.onItemClick = CollectionMorePopupAction(this, uwidRef)
    }


    /** The same as [reload]. */
    fun update(sortType: Int) = reload(sortType)

    /**
     * sortType： 50对应的值
     */
    fun reload(sortType: Int) {
        // requesting must be cleared before loadData, or the new load's callback could not start a
        // detail loader.
        showLoadingDialog(R.string.loading, true)
        requesting = false
        loadData(sortType)
        // loadData only launches a coroutine and returns, so this runs before the items are read.
        notifyHostActivity()
    }

    /**
     * 在IO线程读取收藏的例句并统计总条数，完成后刷新列表
     */
    fun loadData(sortType: Int) {
        // Written inside withContext on IO and read by refreshList only after withContext returns,
        // so the sum is complete when used.
        var total = 0
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // itemId!! throws if onCreate found no arguments; a null gtype falls back to
                // "8027".
                val items = CollectionDao.loadSentenceItems(
                    WelderexAppAccountApi.getCurrentLoginUserUid(),
                    gtype ?: "8027",
                    itemId!!,
                    sortType,
                    viewModel
                ) {
                    // The callback can fire more than once per load; the requesting flag lets only
                    // the first true result start CollectionSentenceDetailLoader until reload clears it
                    // again.
                    if (it == true && !requesting) {
                        requesting = true
                        val reloadTotal = CollectionIdHolder()
                        this@CollectionSentenceMainFragment.launch(Dispatchers.Main) {
                            CollectionSentenceDetailLoader(
                                this@CollectionSentenceMainFragment,
                                sortType,
                                reloadTotal,
                            ).load()
                        }
                    }
                }
                // Copies the items into a new list; a null result stays null and leads to the
                // empty branch of refreshList.
                entities = items?.let { ArrayList<MultiItemEntity>(it) }
                for (item in items.orEmpty()) {
                    // Every item must be an ExpandableTitleItem with a non-null num. For example,
                    // groups with num 3 and 4 give a total of 7.
                    total += (item as ExpandableTitleItem).num!!.toInt()
                }
            }
            // Runs on the main thread after the IO block and passes the copied list, not the DAO's
            // list.
            refreshList(entities, total)
        }
    }


    /** The toolbar views, found as CollectionWordMainFragment finds them. */
    private val iv_back: ImageView get() = findCachedView(R.id.iv_back) as ImageView
    /**
     * Each access looks the view up through findCachedView instead of keeping a field.
     */
    private val tv_toolbar_title: TextView get() = findCachedView(R.id.tv_toolbar_title) as TextView
    private val tv_toolbar_left1: TextView get() = findCachedView(R.id.tv_toolbar_left1) as TextView
    private val tv_toolbar_right1: TextView get() = findCachedView(R.id.tv_toolbar_right1) as TextView

    /**
     * 修改toolbar头部信息以及点击事件
     */
    private fun updateToolbar(showRight: Boolean) {
        // Back stays visible and the left button stays hidden in both branches; only the right
        // button depends on showRight.
        iv_back.visibility = View.VISIBLE
        tv_toolbar_title.text = itemName
        tv_toolbar_left1.visibility = View.GONE
        if (showRight) {
            tv_toolbar_right1.visibility = View.VISIBLE
            tv_toolbar_right1.text = getString(R.string.title_manage)
        } else {
            tv_toolbar_right1.visibility = View.GONE
        }
        // Listeners are set again on every refresh; onClick tells the two views apart by id.
        tv_toolbar_right1.setOnClickListener(this)
        iv_back.setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.collection_substance_edit_fragment
    }

    /**
     * Base-class hook that builds the adapter, layout manager and empty view before the first
     * reload, so refreshList always finds an adapter.
     */
    override fun loadData5() {
        contentAdapter = CollectionEnglishSentenceContentAdapter(viewModel)
        content_rv.adapter = contentAdapter
        layoutManager = LinearLayoutManager(context)
        content_rv.layoutManager = layoutManager
        val emptyView =
            LayoutInflater.from(context).inflate(
                R.layout.collection_substance_empty_layout,
                content_rv,
                false
            )
        // The empty view is shown by the adapter whenever refreshList sets null data.
        emptyView.new_word_empty.visibility = View.VISIBLE
        emptyView.new_word_empty.setImageResource(R.drawable.empty_collect)
        contentAdapter?.emptyView = emptyView
        // The first load uses the saved sort type; later loads take the type chosen in the sort
        // dialog.
        reload(englishSortType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                // Back closes the whole host activity, not just this fragment.
                activity?.finish()
            }
            R.id.tv_toolbar_right1 -> {//打开收藏设置弹窗
                val collectSettingPopup =
                    CollectSettingPopup(requireContext())
                collectSettingPopup.showAt(tv_toolbar_right1)
                // These handlers are assigned after showAt and run only when a popup entry is
                // tapped. The sort listener is attached only if the dialog helper returns a
                // dialog.
                collectSettingPopup.onSortClick = {
                    val dialog = DialogHelper.showCollectionSortSetting(
                        activity,
                        5
                    )
                    dialog?.sortListener = SortChangeListener(this)
                }
                // The host must be a CollectionSentenceActivity, or the cast throws. Its edit
                // fragment is created once, reused on later taps, and refreshed after each switch.
                collectSettingPopup.onDeleteClick = {
                    val activity = activity as CollectionSentenceActivity
                    if (activity.substanceEditFragment == null) {
                        activity.substanceEditFragment =
                            CollectionSubstanceEditFragment.newInstance(
                                5,
                                activity.itemId!!,
                                activity.itemName!!,
                                activity.gtype.toString()
                            )
                    }
                    AppDispatcherActivity.switchFragmentInActivity(
                        activity,
                        R.id.content_fl,
                        activity.substanceEditFragment!!,
                        false
                    )
                    activity.substanceEditFragment?.refreshData()
                }
                // The move fragment is also created once and reused. After each switch its adapter
                // gets a fresh mutable copy of the view model's masterIds.
                collectSettingPopup.onMoveClick = {
                    val activity = activity as CollectionSentenceActivity
                    if (activity.substanceMoveFragment == null) {
                        activity.substanceMoveFragment =
                            CollectionSubstanceMoveFragment.newInstance(
                                5,
                                activity.itemId!!,
                                activity.itemName!!,
                                activity.gtype.toString()
                            )
                    }
                    AppDispatcherActivity.switchFragmentInActivity(
                        activity,
                        R.id.content_fl,
                        activity.substanceMoveFragment!!,
                        false
                    )
                    activity.substanceMoveFragment?.let { substanceMoveFragment ->
                        substanceMoveFragment.adapter?.setNewData(
                            substanceMoveFragment.viewModel.masterIds.toMutableList()
                        )
                    }
                }
                // The current display-option set is handed to ShowChangeListener together with
                // this fragment.
                collectSettingPopup.onShowClick = {
                    val checkTypes = englishCheckType as MutableSet<Int>
                    val dialogHelper = DialogHelper.showCollectionShowSetting(
                        activity,
                        5
                    )
                    dialogHelper?.toggleListener = ShowChangeListener(this, checkTypes)
                }
            }
        }
    }

    /**
     * Nothing to bind here; views are set up in loadData5 and updateToolbar.
     */
    override fun bindViews() {

    }


    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is missing. itemId is null only when there are no
        // arguments at all.
        itemId = arguments?.getInt("extra_item_id", 0)
        itemName = arguments?.getString("extra_item_name")
        gtype = arguments?.getString("extra_gtype")
    }
}
