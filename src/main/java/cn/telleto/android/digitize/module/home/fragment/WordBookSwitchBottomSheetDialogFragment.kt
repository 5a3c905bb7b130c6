/*
 * Shows a bottom sheet where the user picks a study book, one of its sub-units and a filter mode,
 * saves each choice through the view model, and reports it to the host as a JSON string. initData
 * reads the stored IndexSettingInfo and fills in a default key or a missing name. It then binds
 * the header and asks tabViewModel to load category data, which the observer registered in
 * initViews receives. Choosing a book (applySelection), a sub-unit (showSublistDialog) or a filter
 * mode (applyFilterMode) changes the shared indexSetting in place, saves it, rebinds the header,
 * emits the payload and dismisses the sheet.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.databinding.FragmentBottomWordBookSwitchBinding
import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.module.dict.vm.IndexSettingViewModel
import cn.telleto.android.digitize.module.home.adapter.WordBookSwitchColumnAdapter
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BottomSheetShowListener
import welderex.hub.WordBookSwitchItemClickListener
import welderex.hub.SublistDialogClickListener
import welderex.hub.GridSpanLookup
import welderex.hub.ReviewSettings
import welderex.hub.ScreenUtils
import welderex.hub.SpacingDecoration
import welderex.hub.WordBookSwitchViewModel
import welderex.hub.BookSwitchClickListener

/**
 * 底部弹出的单词书切换面板：选择科目 / 子列表与过滤模式，
 * 并通过 [payloadCallback] 回传切换结果。
 */
class WordBookSwitchBottomSheetDialogFragment :
    BaseVmDbBottomDialogFragment<WordBookSwitchViewModel, FragmentBottomWordBookSwitchBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created only on first access,
     * which happens in initViews or initData.
     */
    private val tabViewModel: IndexSettingViewModel by lazy {
        ViewModelProvider(this).get(IndexSettingViewModel::class.java)
    }

    /**
     * Set in initData and then changed in place; applySelection, applyFilterMode and
     * notifyPayloadChanged do nothing while it is still null.
     */
    var indexSetting: IndexSettingInfo? = null

    /**
     * Cleared in onDestroyView, so calls through it are null-safe afterwards.
     */
    var columnAdapter: WordBookSwitchColumnAdapter? = null

    /**
     * 切换科目或过滤模式后回传的 JSON 负载；
     */
    var payloadCallback: ((String) -> Unit)? = null

    /**
     * 调用来源：读取参数 `extra_source`
     */
    var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only for the log line in notifyPayloadChanged.
        source = arguments?.getString("extra_source")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The safe call means no show listener is registered if the dialog does not exist yet.
        dialog?.setOnShowListener(BottomSheetShowListener(this, 3))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
        // 未设置 indexKey → 写入默认书目并重置 filterMode；仅缺少名称 → 从数据库补全名称
        val index = viewModel.getIndexSetting()
        indexSetting = index
        if (index.indexKey.isNullOrBlank()) {
            index.indexKey = "3131"
            // Uses the book title when one is found and otherwise falls back to the key itself, so
            // the stored name is non-null after this branch.
            index.indexname = DBStudyBookApi.getStudyBook(
                type = null,
                id = index.indexKey.orEmpty()
            )?.title ?: index.indexKey
            index.filterMode = 0
            viewModel.saveIndexSetting(index)
        } else if (index.indexname.isNullOrBlank()) {
            index.indexname = DBStudyBookApi.getStudyBook(
                type = null,
                id = index.indexKey.orEmpty()
            )?.title ?: index.indexKey
            viewModel.saveIndexSetting(index)
        }
        // Passing null makes bindSublistEntry look up the parent book itself.
        bindFilterState(index)
        bindSublistEntry(index, null)
        val current = indexSetting ?: return
        val key = current.indexKey ?: "3131"
        // 子列表 key 形如 "bookId-sub"，加载时只取书目部分
        val unit = if (key.contains("-")) key.substringBefore("-") else key
        // Loads categories for the parent book only; the results arrive through
        // bookSettingLiveData, which is observed in initViews.
        tabViewModel.loadStudyCategoryData(
            unit,
            302,
            3,
            false
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_bottom_word_book_switch

    override fun initViews() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        tabViewModel.bookSettingLiveData.observe(viewLifecycleOwner, BookSettingListObserver(this))
    }

    override fun initView() {
        getDatabind().ivBookSwitchClose.setOnClickListener(BookSwitchClickListener(this, 0))
        getDatabind().includeDropPop.apply {
            // Initial state: the grid and the dropdown header are shown, and the index selection
            // content and book list are hidden.
            rvDropMainlist.isVisible = true
            llIndexSelectionContent.isVisible = false
            rlDropdownTopContent.isVisible = true
            llDropListBookList.isVisible = false
            llIndexSelectionContent.setBackgroundResource(R.color.bg_index_filter)
            chipIndexFilterAll.setOnClickListener(BookSwitchClickListener(this@WordBookSwitchBottomSheetDialogFragment, 1))
            chipIndexFilterMaster.setOnClickListener(BookSwitchClickListener(this@WordBookSwitchBottomSheetDialogFragment, 2))
            chipIndexFilterUndone.setOnClickListener(BookSwitchClickListener(this@WordBookSwitchBottomSheetDialogFragment, 3))
            // Collapses or expands the grid; the arrow is rotated 180 degrees while the grid is
            // visible and 0 degrees while it is hidden.
            llIndexSelectionToggle.setOnClickListener{
                rvDropMainlist.isVisible = !rvDropMainlist.isVisible
                ivIndexSelectionPrimary.rotation = if(rvDropMainlist.isVisible){180f} else{0f}
            }
        }
        // Starts empty; view types 101, 100 and 102 map to the title, grid and "more" layouts.
        columnAdapter = WordBookSwitchColumnAdapter(arrayListOf()).also { adapter ->
            adapter.addItemType(101, R.layout.memorize_word_column_item_title_layout)
            adapter.addItemType(100, R.layout.memorize_word_grid_item_layout)
            adapter.addItemType(102, R.layout.memorize_word_column_item_more_layout)
            adapter.setOnItemClickListener(WordBookSwitchItemClickListener(this))
        }
        getDatabind().includeDropPop.rvDropMainlist.adapter = columnAdapter
        // Three-column grid; the span of each item is decided by GridSpanLookup.
        getDatabind().includeDropPop.rvDropMainlist.layoutManager = GridLayoutManager(getContext(), 3).apply {
            spanSizeLookup = GridSpanLookup(this@WordBookSwitchBottomSheetDialogFragment)
        }
        // Adds 12dp spacing, converted to pixels, in both directions.
        getDatabind().includeDropPop.rvDropMainlist.addItemDecoration(
            SpacingDecoration(ScreenUtils.dpToPx(requireContext(), 12f), ScreenUtils.dpToPx(requireContext(), 12f))
        )
    }

    /**
     * Blank keys are ignored. The name falls back to the key, and selectedBookId is updated so the
     * adapter's highlight follows the new choice. The payload is sent before dismissing because
     * onDestroyView clears payloadCallback.
     */
    fun applySelection(indexKey : String?,indexname : String?, studyBook: StudyBookEntity?){
        if(indexKey.isNullOrBlank() || indexKey.isNullOrEmpty()){
            return
        }
        indexSetting?.run{
            this.indexKey = indexKey
            this.indexname = indexname?:indexKey
            viewModel.saveIndexSetting(this)
            bindFilterState(this)
            bindSublistEntry(this, studyBook)
            columnAdapter?.apply {
                selectedBookId = indexKey
                notifyDataSetChanged()
            }
            notifyPayloadChanged()
            dismissAllowingStateLoss()
        }

    }

    /**
     * Header text: mode 1 shows the undone label, mode 3 shows the done label, and any other
     * value, including 0, shows "all". The title uses the name, or the key, or an empty string if
     * both are null.
     */
    fun bindFilterState(indexSetting: IndexSettingInfo) {
        val main = indexSetting.indexname ?: indexSetting.indexKey.orEmpty()
        getDatabind().includeDropPop.apply {
            tvIndexFilterName.setText(
                when (indexSetting.filterMode) {
                    1 -> R.string.index_drop_mode_undone
                    3 -> R.string.index_drop_mode_done
                    else -> R.string.index_drop_mode_all
                }
            )
            // Checks the chip that matches the same mode mapping: 1 checks the undone chip, 3 the
            // master chip, and anything else the "all" chip.
            when (indexSetting.filterMode) {
                1 -> chipIndexFilterUndone
                3 -> chipIndexFilterMaster
                else -> chipIndexFilterAll
            }.isChecked = true
            tvIndexShowingTitle.setText(
                getString(R.string.index_title_prefix, main)
            )
        }
    }

    /**
     * For a key "B-2" the parent is "B". A book passed in is used directly and skips the database
     * lookup.
     */
    fun bindSublistEntry(indexSetting: IndexSettingInfo, studyBook: StudyBookEntity?) {
        val key = indexSetting.indexKey ?: return
        val parent = key.substringBefore("-")
        val target = studyBook ?: DBStudyBookApi.getStudyBook(type = null, id = parent)
        // The sub-unit arrow and title click appear only when the book has a non-empty list and
        // its bookId is not in ReviewSettings.sectionCodes.
        val hasSub = target?.list?.isNotEmpty() == true
            && !ReviewSettings.sectionCodes.contains(target.bookId)
        getDatabind().includeDropPop.ivIndexSelectionSecondry.visibility =
            if (hasSub) View.VISIBLE else View.GONE
        if (hasSub) {
            getDatabind().includeDropPop.tvIndexShowingTitle.setOnClickListener(
                SublistDialogClickListener(target,this)
            )
        } else {
            // Removes any listener set by an earlier binding, so the title no longer opens the
            // dialog.
            getDatabind().includeDropPop.tvIndexShowingTitle.setOnClickListener(null)
        }
    }

    /**
     * Builds the options as "all" first, then one title per list entry, using an empty title when
     * findStudyBooks returns nothing. The current key picks the preselected entry; if nothing
     * matches it stays "". A null list yields an empty dialog.
     */
    fun showSublistDialog(
        studyBook: StudyBookEntity
    ) {
        val subList = ArrayList<String>()
        var selectItem = ""
        studyBook.list?.let { it ->
            subList.add(getString(R.string.title_all))
            it.forEach { item ->
                val id: String = "${studyBook.bookId}-$item"
                val book = tabViewModel.findStudyBooks(id)
                val title = book?.title ?: ""
                subList.add(title)
                if (indexSetting?.indexKey == id) selectItem = title
            }
            if (indexSetting?.indexKey == studyBook.bookId) selectItem = getString(R.string.title_all)
        }
        DialogCommonSelectionList.newInstance(
            studyBook.title ?: "",selectItem,subList
        ).apply {
            listener = object : DialogCommonSelectionList.OnItemSelectListener {
                override fun onSelected(index: Int) {
                    // Entry 0 ("all") selects the bare bookId, entry i the unit "bookId-list[i - 1]";
                    // the chosen title becomes the index name.
                    val key = if (index == 0) studyBook.bookId
                    else studyBook.list?.getOrNull(index - 1)?.let { "${studyBook.bookId}-$it" }
                    // For bookId "B" with list ["1","2"], choosing index 2 gives key "B-2" and the
                    // name subList[2]. An index past the list gives a null key, which
                    // applySelection ignores.
                    applySelection(key, subList.getOrNull(index), studyBook)
                }
            }
        }.show(childFragmentManager, logTag)
    }

    /**
     * Does nothing before initData has set indexSetting. It follows the same save, rebind, notify,
     * dismiss order as applySelection.
     */
    fun applyFilterMode(mode: Int) {
        val index = indexSetting ?: return
        index.filterMode = mode
        viewModel.saveIndexSetting(index)
        bindFilterState(index)
        notifyPayloadChanged()
        dismissAllowingStateLoss()
    }

    /**
     * Nothing is sent unless both indexSetting and its key exist.
     */
    fun notifyPayloadChanged() {
        val index = indexSetting ?: return
        val key = index.indexKey ?: return
        // The last argument is true only when WelderexAppEnvApi.gtypeId equals 8221.
        val json = viewModel.buildBookSwitchJson(
            key,
            index.indexname,
            index.filterMode,
            WelderexAppEnvApi.gtypeId == 8221
        ).toString()
        WelderexLogApi.info(logTag, "notifyWordBookSwitchChanged source=$source payload=$json")
        // The payload is logged even when no callback is set.
        payloadCallback?.invoke(json)
    }

    override fun onDestroyView() {
        // Drops the host's lambda and the adapter so they are not kept beyond the view's lifetime.
        payloadCallback = null
        columnAdapter = null
        super.onDestroyView()
    }

}
