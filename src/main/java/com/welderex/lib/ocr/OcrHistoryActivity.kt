/*
 * Shows the saved OCR history as a three-column grid, with full-width rows for view type 0, and
 * lets the user enter an edit mode to check, select all and delete entries. onCreate inflates the
 * binding, registers observers on the view model's historyList and editMode LiveData, then wires
 * the views and starts loading, so results posted by the loader reach the adapter and the
 * empty-state views through those observers. The auto-save switch starts from a preference-backed
 * flag, and edit mode is switched only through viewModel.editMode.
 */
package com.welderex.lib.ocr

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityOcrHistoryBinding
import com.welderex.lib.ocr.api.OcrSharedPreferenceApi
import com.welderex.lib.ocr.vm.OcrHistoryViewModel
import welderex.hub.AutoSaveCheckedChangeListener
import welderex.hub.HistoryGroupLoader
import welderex.hub.OcrHistoryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OcrHistoryActivity : AppBaseActivity() {

    /**
     * Read and written through the OcrSharedPreferenceApi delegate under key "00002", with true
     * passed as its default.
     */
    var autoSave: Boolean by OcrSharedPreferenceApi("00002", true)

    var detailFragment: OcrHistoryDetailFragment? = null

    lateinit var mDataBinding: ActivityOcrHistoryBinding

    val viewModel: OcrHistoryViewModel by viewModels()

    // 延迟初始化适配器
    val adapter: OcrHistoryAdapter by lazy {
        // Built lazily on first use after the activity exists; the click action receives both this
        // adapter and the activity.
        OcrHistoryAdapter(this).apply {
            onItemClickListener = HistoryItemClickAction(this, this@OcrHistoryActivity)
        }
    }

    
    /**
     * Returns 0 because onCreate inflates ActivityOcrHistoryBinding and sets its root as the
     * content view itself.
     */
    override fun getLayoutId(): Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        val gridLayoutManager = GridLayoutManager(this,3)
        // Rows of view type 0 span all 3 columns and every other type takes 1, so a type-0 row
        // followed by five items lays out as one full row, then a row of 3 and a row of 2.
        gridLayoutManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                return if (viewType == 0) 3 else 1
            }
        }
        mDataBinding.recyclerView.layoutManager = gridLayoutManager
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.ivEdit.setOnClickListener {
            viewModel.editMode.value = true
        }
        // The stored value is applied before the listener is attached, so restoring it does not go
        // through AutoSaveCheckedChangeListener.
        mDataBinding.switchAutoSave.isChecked = autoSave
        mDataBinding.switchAutoSave.setOnCheckedChangeListener(AutoSaveCheckedChangeListener(this))
        mDataBinding.btnDelete.setOnClickListener(DeleteClickListener(this))
        mDataBinding.tvSelectAll.setOnClickListener {
            adapter.let {
                // If every item is checked the tap unchecks all, otherwise it checks all; an empty
                // list counts as all checked and a null list as not, and in both cases only the
                // title can change.
                val modelIsAllChecked = it.items?.all {item ->
                    item.checked
                }?:false
                // Each item is copied before its checked flag flips, so the adapter receives new
                // objects rather than the ones it already holds.
                val list = it.items?.map { item ->
                    val newItem = item.copy()
                    newItem.checked = !modelIsAllChecked
                    newItem
                }
                it.items = list
                updateSelectAllTitle()
            }

        }
        mDataBinding.tvCancel.setOnClickListener {
            viewModel.editMode.value = false
        }

    }

    fun updateSelectAllTitle() {
        // Shows the select-none title only while all items are checked, which also holds for an
        // empty list; a null list shows select-all.
        val modelIsAllChecked = adapter.items?.all {
            it.checked
        }?:false
        mDataBinding.tvSelectAll.text = getString(if (modelIsAllChecked) R.string.title_select_none else R.string.title_select_all)
    }

    override fun loadData() {
        // Runs the loader on the IO dispatcher in the view model's scope, which outlives
        // configuration changes; its results reach the screen only through historyList.
        viewModel.viewModelScope.launch (Dispatchers.IO){
            HistoryGroupLoader(viewModel).load()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and the observers touch its views; setting the
        // lifecycle owner lets data-bound expressions follow this activity.
        mDataBinding = ActivityOcrHistoryBinding.inflate(layoutInflater)
        mDataBinding.lifecycleOwner = this
        setContentView(mDataBinding.root)
        // Registered before loadData so whatever the loader posts is applied; each update replaces
        // the whole list and redraws every row.
        viewModel.historyList.observe(this) {list->
            adapter.items = list
            adapter.notifyDataSetChanged()
            // 列表空状态显示
            if (list.isNullOrEmpty()){
                mDataBinding.emptyView.visibility = View.VISIBLE
                mDataBinding.recyclerView.visibility = View.GONE
            }else{
                mDataBinding.emptyView.visibility = View.GONE
                mDataBinding.recyclerView.visibility = View.VISIBLE
            }
        }
        // Edit mode is passed to the adapter as isLoading, and it shows the edit bar and delete
        // button in place of the edit icon.
        viewModel.editMode.observe(this){ editMode ->
            adapter.isLoading = editMode
            adapter.notifyDataSetChanged()
            mDataBinding.let {
                if (editMode){
                    it.editLayout.visibility = View.VISIBLE
                    it.ivEdit.visibility = View.GONE
                    it.btnDelete.visibility = View.VISIBLE

                }else{
                    it.editLayout.visibility = View.GONE
                    it.ivEdit.visibility = View.VISIBLE
                    it.btnDelete.visibility = View.GONE
                }
            }
        }
        initView()
        loadData()
    }
    
}
