/*
 * Builds the study column list for two page modes and lets the user add, remove and reorder
 * columns. The page type from the fragment arguments picks the mode: the all-columns page lists
 * every column grouped by category and marks the ones already added, while the edit page shows
 * only added columns, grouped and ordered by the saved category sort, with drag and swipe turned
 * on. loadData5 builds the grouped list on the IO dispatcher and then hands it to the adapter on
 * the main thread. saveStructSort2 writes the dragged section order back to the same preference
 * key that loadData5 reads, and the activity-scoped view model holds the cached set of added
 * dtypes shared by both modes.
 */
package cn.telleto.android.digitize.module.home.column

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.home.adapter.StudyColumnAdapter
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ColumnChildClickListener
import welderex.hub.ColumnItemClickListener
import welderex.hub.ColumnItemDragListener
import welderex.hub.ColumnSpanSizeLookup
import welderex.hub.DeleteStudyColumnClickListener
import welderex.hub.DialogHelper
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.ItemDragCallback
import welderex.hub.PreferenceDelegate
import welderex.hub.UiUtils
import kotlinx.android.synthetic.main.fragment_study_column_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class StudyColumnFragment : BaseFragment() {

  companion object {
    private const val PAGE_TYPE_ALL = "page_all"
    private const val PAGE_TYPE_EDIT = "page_edit"
  }

  /**
   * Scoped to the host activity, so every fragment of that activity that asks for
   * HomeModelViewModel gets this same instance and its cachedReviewPlans.
   */
  val viewModel by lazy {
    val activity = requireActivity()
    ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(HomeModelViewModel::class.java)
  }

  /**
   * Filled inside loadData5 on the IO dispatcher and read on the main thread only after
   * withContext returns.
   */
  private var columnItems: MutableList<MultiItemEntity>? = null

  /**
   * Created in bindViews; stays null before then, which is why every use goes through ?.
   */
  var adapter: StudyColumnAdapter? = null
  // 页面类型
  var pageType: String? = null
  // 首页模块结构优先级
  private var homeStructSort: Any by PreferenceDelegate("home_struct_sort", "[0,1,2,6,5,3]")

  /**
   * Reads pageType, so onCreate must already have set it; the layout has two spans, and
   * ColumnSpanSizeLookup is given this fragment to decide each row's width.
   */
  override fun bindViews() {
    adapter = StudyColumnAdapter()
    rv_study_column_content.adapter = adapter
    val gridLayoutManager = GridLayoutManager(context, 2)
    gridLayoutManager.spanSizeLookup = ColumnSpanSizeLookup(this)
    rv_study_column_content.layoutManager = gridLayoutManager
    val density: Int = UiUtils.dpToPx(requireContext(), 6f)
    val spacing: Int = UiUtils.dpToPx(requireContext(), 6f)
    rv_study_column_content.addItemDecoration(
        GridSpacingItemDecoration(density, spacing)
    )
    // 底部提示布局
    val hintLayout = LayoutInflater.from(this@StudyColumnFragment.context).inflate(
        R.layout.fragment_home_more_learn_layout,
        rv_study_column_content, false
    )
    // The shared footer layout is reused with its add-more row removed; the two hints are
    // INVISIBLE rather than GONE, so they still take up space at the bottom.
    hintLayout.findViewById<RelativeLayout>(R.id.rl_add_more_column).visibility = View.GONE
    hintLayout.findViewById<TextView>(R.id.hint1).visibility = View.INVISIBLE
    hintLayout.findViewById<TextView>(R.id.hint2).visibility = View.INVISIBLE

    adapter?.setFooterView(hintLayout)
    // 如果是编辑页列表
    if (pageType == PAGE_TYPE_EDIT) {
      // 项目拖拽支持
      val callback = ItemDragCallback()
      // The row moves after 10% overlap, a swipe needs 70% of the width, drags go in all four
      // directions, and swipes only go toward END.
      callback.adapter = adapter
      callback.moveThreshold = 0.1f
      callback.swipeThreshold = 0.7f
      // 滑动支持
      callback.dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
      callback.swipeFlags = ItemTouchHelper.END
      val itemTouchHelper = ItemTouchHelper(callback)
      // Dragging starts only from the handle view, not from a long press anywhere on the row.
      itemTouchHelper.attachToRecyclerView(rv_study_column_content)
        // The drag starts on touching the row's drag handle (fl_study_column_draggable).
        adapter?.enableDragItem(itemTouchHelper, R.id.fl_study_column_draggable, false)
    }else{
      // On the all-columns page rows cannot be dragged.
      adapter?.disableDragItem()
    }
      // 给ITEM设置点击事件
      adapter?.let {
          it.setOnItemDragListener(ColumnItemDragListener(this))
          it.setOnItemChildClickListener(ColumnChildClickListener(this))
          it.onItemClickListener = ColumnItemClickListener(this, 0)
      }
    // Progress is pushed by the shared view model; the whole list is redrawn because any row may
    // carry a progress value, and observing with viewLifecycleOwner stops updates once the view is
    // destroyed.
    viewModel.columnProgress.observe(viewLifecycleOwner,
        Observer<HashMap<String, Float>> { progressData ->
          adapter?.let { adapter ->
            if (progressData != null) {
              adapter.progressMap = progressData
              adapter.notifyDataSetChanged()
            }
          }
        })
  }

  /**
   * extra_type chooses the mode; when it is missing or empty the page falls back to page_all.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
      arguments?.let { pageType = it.getString("extra_type") }
      if (pageType.isNullOrEmpty()) {
        pageType = PAGE_TYPE_ALL
      }
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_study_column_layout
  }

  /**
   * 保存用户对首页结构的排序偏好
   */
  fun saveStructSort2() {
    // Only section headers count: their categories are stored in their current adapter order, so
    // after dragging memorize above daily the stored value becomes "[3,1]", which loadData5 reads
    // back in edit mode.
    val jsonArray = JSONArray()
      adapter?.data?.forEach {
          when (it) {
              is HomeModuleTitleBean -> {
                  it.category?.let { category -> jsonArray.put(category) }
              }
          }
      }
    WelderexLogApi.info(logTag, "saveStructSort() sort = $jsonArray")
    homeStructSort = jsonArray.toString()
      (activity as? BaseActivity)?.appState?.dataModified?.value = true
  }

  /**
   * 添加或删除我的关注
   */
  fun addStudyColumn(position: Int, info: HomeModuleInfo.HomeModuleIntroInfo?) {
    // A column without a dtype cannot be stored, so the tap is ignored.
    if (info?.dtype.isNullOrEmpty()) return
    // An already added dtype means this tap is a removal; the user confirms in a dialog whose text
    // depends on the page, and DeleteStudyColumnClickListener receives the row position to handle
    // it.
    if (!viewModel.cachedReviewPlans.isNullOrEmpty() && viewModel.cachedReviewPlans!!.contains(info?.dtype)) {
        val title: String = info?.title?: ""
        val hint =
          if (pageType == PAGE_TYPE_EDIT) getString(R.string.delete_study_column_hint, title) else getString(
            R.string.delete_study_column_hint2, title
          )
        DialogHelper.showCommonDialogWithCallback(activity, null, hint,
          getString(R.string.title_confirm), DeleteStudyColumnClickListener(info, this, position))
        return
    }
    // Add path: store the dtype with the server time, append it to the shared cache, then refresh
    // only this row so it shows as selected.
    viewModel.saveUserAddColumn(info?.dtype!!, WelderexAppEnvApi.getServertime())
    WelderexAppUiApi.showToast(R.string.add_study_column_success)
      viewModel.cachedReviewPlans?.add(info.dtype!!)
      adapter?.selectedDtypes = viewModel.cachedReviewPlans
      adapter?.notifyItemChanged(position)
    (activity as? StudyColumnActivity)?.let { activity ->
      activity.editFragment?.loadData5()
    }
      (activity as? BaseActivity)?.appState?.dataModified?.value = true
  }

  /**
   * Shows a loading dialog, builds the item list off the main thread, updates the adapter, then
   * saves the column sort in the background.
   */
  override fun loadData5() {
    launch(Dispatchers.Main) {
      showLoadingDialogWithMessage(getString(R.string.loading), true)
      withContext(Dispatchers.IO) {
          // 根据页面类型获取学习栏目数据
          columnItems = when (pageType) {
              // Edit mode: sections follow the saved category order, and each section keeps only
              // columns the user has added.
              PAGE_TYPE_EDIT -> {
                  val addColumns = ArrayList<MultiItemEntity>()
                  val homeStruct: String by PreferenceDelegate("home_struct_sort", "[0,1,2,6,5,3]")
                  WelderexLogApi.info(HomeModelViewModel.TAG, "getAddStudyColumns() homeStruct = $homeStruct")
                  val jsonInfo = viewModel.getStudyColumnJsonInfo()
                  val dtypeList = DBStudyBookApi.getAddedDtypes()
                  WelderexLogApi.info(HomeModelViewModel.TAG, "getAddStudyColumns() dtypeList = $dtypeList")
                  val sortArray = JSONArray(homeStruct)
                  for (i in 0 until sortArray.length()) {
                      // Entries that are not Int become null and fall into the else branch; with
                      // the default order only 1, 2 and 3 give sections, so 0, 5 and 6 add nothing
                      // here.
                      val category = sortArray.get(i) as? Int
                      val titleBean = HomeModuleTitleBean()
                      val columns = when (category) {
                          2 -> {
                              titleBean.title = BaseApplication.getInstance().resources
                                  .getString(R.string.special_column_title)
                              jsonInfo["special"]
                          }
                          1 -> {
                              titleBean.title = BaseApplication.getInstance().resources
                                  .getString(R.string.daily_study_column)
                              jsonInfo["daily"]
                          }
                          3 -> {
                              titleBean.title = BaseApplication.getInstance().resources
                                  .getString(R.string.home_memorize_title)
                              jsonInfo["memorize"]
                          }
                          else -> null
                      }
                      if (!columns.isNullOrEmpty()) {
                          val columnBeans = ArrayList<HomeModuleColumnBean>()
                          // 按用户添加的顺序取出栏目
                          for (dtype in dtypeList) {
                              for (j in columns.indices) {
                                  if (columns[j]?.dtype == dtype) {
                                      val columnBean = HomeModuleColumnBean()
                                      columnBean.category = category
                                      columnBean.columnInfo = columns[j]
                                      columnBeans.add(columnBean)
                                      break
                                  }
                              }
                          }
                          // A category with no added columns gets no header at all.
                          if (columnBeans.isNotEmpty()) {
                              titleBean.category = category
                              titleBean.subItems = columnBeans
                              addColumns.add(titleBean)
                          }
                      }
                  }
                  addColumns
              }
              else -> {
                  // All-columns mode: every column of daily, memorize and special is listed, in
                  // the key order of the JSON info; any other key is skipped.
                  val studyColumns = ArrayList<MultiItemEntity>()
                  val jsonInfo = viewModel.getStudyColumnJsonInfo()
                  for (key in jsonInfo.keys) {
                      val titleBean = HomeModuleTitleBean()
                      var category: Int? = null
                      val columns = when (key) {
                          "daily" -> {
                              titleBean.title = BaseApplication.getInstance().resources
                                  .getString(R.string.daily_study_column)
                              category = 1
                              jsonInfo["daily"]
                          }
                          "memorize" -> {
                              titleBean.title = BaseApplication.getInstance().resources
                                  .getString(R.string.home_memorize_title)
                              category = 3
                              jsonInfo["memorize"]
                          }
                          "special" -> {
                              titleBean.title = BaseApplication.getInstance().resources
                                  .getString(R.string.special_column_title)
                              category = 2
                              jsonInfo["special"]
                          }
                          else -> null
                      }
                      if (!columns.isNullOrEmpty()) {
                          val columnBeans = ArrayList<HomeModuleColumnBean>()
                          for (j in columns.indices) {
                              val columnBean = HomeModuleColumnBean()
                              columnBean.category = category
                              columnBean.columnInfo = columns[j]
                              columnBeans.add(columnBean)
                          }
                          titleBean.category = category
                          titleBean.subItems = columnBeans
                          studyColumns.add(titleBean)
                      }
                  }
                  studyColumns
              }
          }
          // 查询已添加的自定义栏目列表
          when (pageType) {
              // Only the all-columns page reloads the added dtypes from the database into the
              // shared cache, which addStudyColumn then checks and extends.
              PAGE_TYPE_ALL -> {
                  if (!viewModel.cachedReviewPlans.isNullOrEmpty()) {
                      viewModel.cachedReviewPlans!!.clear()
                  } else {
                      viewModel.cachedReviewPlans = ArrayList()
                  }
                  viewModel.cachedReviewPlans = ArrayList(DBStudyBookApi.getAddedDtypes())
                  WelderexLogApi.info(HomeModelViewModel.TAG,
                      "getUserAddDtypeList() addDtypeList = ${viewModel.cachedReviewPlans}")
              }
          }
      }
      notifyHostActivity()
        // Mode and selection are set before setNewData so that rows are bound with the right
        // state.
        adapter?.mode = pageType
      // 是全部栏目页
      if (pageType == PAGE_TYPE_ALL) {
        adapter?.selectedDtypes = viewModel.cachedReviewPlans
      }
      adapter?.setNewData(columnItems)
        // Every section starts expanded, so its column rows show under its header.
        adapter?.expandAll()
      // Runs on IO without waiting, after the new data is already on screen.
      this@StudyColumnFragment.async(Dispatchers.IO){
        saveColumnSortInBackground(this@StudyColumnFragment)
      }
    }
  }
}
