/*
 * A bottom-anchored dialog lets the user pick a study order and, when the shared home view model
 * has structure entries for dtype, a study category, saving both choices to preferences keyed by
 * dtype. initView sets up the two SettingAdapter lists and restores the saved selections, while
 * initData builds the item lists on the IO dispatcher and hands them to the adapters on the main
 * dispatcher. Each tap sets the adapter's selectedValue, redraws the list and writes the
 * preference at once; the confirm button only dismisses. dtype must be settled in onCreate before
 * anything reads the lazily keyed stores.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.base.ui.BaseViewBindingDialogFragment
import cn.telleto.android.digitize.databinding.DialogStudyWebSettingLayoutBinding
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import welderex.hub.PreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment dialog for study web setting
 *
 */

class DialogStudyWebSetting(dtype: String? = null) :
        BaseViewBindingDialogFragment<DialogStudyWebSettingLayoutBinding>() {

    /**
     * Starts as the constructor value; onCreate replaces it whenever the arguments bundle carries
     * EXTRA_DTYPE.
     */
    private var dtype: String? = dtype
    /**
     * Created in initView; because initData feeds it through a null-safe call, it must exist
     * before initData's coroutine resumes or the order list stays empty.
     */
    private var settingAdapter: SettingAdapter? = null

    /**
     * Both preference keys are built once, on first use, from dtype (restored from the arguments
     * when the dialog is recreated); dtype "x" gives "155_x" and "study_order_setting_x". The order
     * defaults to "10016", the same value any unrecognised order label maps to.
     */
    private val categoryStore by lazy { PreferenceDelegate("155_${this.dtype}", "") }
    private val orderStore by lazy { PreferenceDelegate("study_order_setting_${this.dtype}", "10016") }

    /**
     * Every read and write goes through categoryStore, so the first access also fixes the
     * preference key from the current dtype.
     */
    private var dailyWordCategory: String
        get() = categoryStore.getValue(this, ::dailyWordCategory)
        set(value) = categoryStore.setValue(this, ::dailyWordCategory, value)
    private var order: String
        get() = orderStore.getValue(this, ::order)
        set(value) = orderStore.setValue(this, ::order, value)

    /**
     * Comes from the activity's provider, so this dialog shares the host activity's
     * HomeModelViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeModelViewModel::class.java)
    }

    /**
     * Renames the generated getter so it does not collide on the JVM with the getCategoryAdapter
     * function below.
     */
    @get:JvmName("categoryAdapterValue")
    private val categoryAdapter: SettingAdapter by lazy {
        SettingAdapter()
    }

    override fun getLayoutId(): Int = R.layout.dialog_study_web_setting_layout
    /**
     * Window placement and size are set in onActivityCreated instead.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Anchors the window to the bottom at full width and content height with a 0.70 dim; if
        // there is no dialog or window, every step is skipped.
        val mWindow: Window? = dialog?.window
        val mParams = mWindow?.attributes
        mParams?.gravity = Gravity.BOTTOM
        mParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
        mParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        mParams?.dimAmount = 0.70f
        dialog?.window?.attributes = mParams
    }

    override fun initView() {
        binding!!.tvDialogSure.setOnClickListener {
            dismissAllowingStateLoss()
        }

        //加载顺序列表
        settingAdapter = SettingAdapter()
        // The list is still empty here; the stored order, "10016" by default, waits in
        // selectedValue and is highlighted when convert binds the rows that initData supplies.
        settingAdapter?.selectedValue = order.toString()
        settingAdapter?.notifyDataSetChanged()
        binding!!.rvStudyWebSetting.adapter = settingAdapter
        binding!!.rvStudyWebSetting.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Fires for the text view that convert registers as a child click; the new order is saved
        // immediately, with a null value stored as "".
        settingAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ContentEntity
            settingAdapter?.selectedValue = item.value
            settingAdapter?.notifyDataSetChanged()
            order = item.value ?: ""
        }

        //加载类别列表
        val listData = viewModel.getHomeStructInfoByDtype(dtype.toString())
        val subData = listData?.list
        if (subData.isNullOrEmpty()) {
            binding!!.tvStudySettingCategory.visibility = View.GONE
        } else {
            getCategoryAdapter().selectedValue = dailyWordCategory.toString()
            getCategoryAdapter().notifyDataSetChanged()
            // With nothing stored, the first entry becomes the selection and is persisted; for
            // example an empty preference and a first key "k1" leave both selectedValue and the
            // stored category as "k1".
            if (getCategoryAdapter().selectedValue.isNullOrEmpty()) {
                getCategoryAdapter().selectedValue = subData.firstOrNull()?.key
                getCategoryAdapter().notifyDataSetChanged()
                dailyWordCategory = subData.firstOrNull()?.key.toString()
            }
            binding!!.rvStudyWebCategory.adapter = getCategoryAdapter()
            binding!!.tvStudySettingCategory.text = resources.getString(R.string.study_category_title)
            getCategoryAdapter().setOnItemChildClickListener { adapter, _, position ->
                val item = adapter.getItem(position)
                // Tapping the already selected category writes and redraws nothing.
                if (item is ContentEntity && dailyWordCategory != item.value) {
                    dailyWordCategory = item.value ?: ""
                    getCategoryAdapter().selectedValue = item.value
                    getCategoryAdapter().notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Order labels map to values: "A->Z" gives "10010", "Z->A" gives "10011", and any other label
     * gives "10016", which matches the order preference's default.
     */
    override fun initData() {
        val tempList = mutableListOf<MultiItemEntity>()
        val tempCategory = mutableListOf<MultiItemEntity>()

        // Both lists are filled only inside the IO block, and setNewData runs after withContext
        // returns, so the adapters are updated on the main thread once the lists are complete.
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val sData: Array<String> = resources.getStringArray(R.array.study_order_item)
                for (item in sData) {
                    val dataItem = ContentEntity()
                    dataItem.text = item
                    dataItem.value = if (item == "A->Z") "10010" else if (item == "Z->A") "10011" else "10016"
                    tempList.add(dataItem)
                }

                val listData = viewModel.getHomeStructInfoByDtype(dtype.toString())
                val subData = listData?.list
                if (!subData.isNullOrEmpty()) {
                    // Each structure entry's key becomes the stored value and its value becomes
                    // the shown text, so an entry with key "k1" and value "Basics" shows "Basics"
                    // and saves "k1".
                    for (item in subData) {
                        val dataItem = ContentEntity()
                        dataItem.value = item.key
                        dataItem.text = item.value
                        tempCategory.add(dataItem)
                    }
                }
            }
            settingAdapter?.setNewData(tempList)
            getCategoryAdapter().setNewData(tempCategory)
        }
    }

    fun getCategoryAdapter(): SettingAdapter {
        return categoryAdapter
    }


    /**
     * Rows use layout type 0 for CategoryEntity and 1 for ContentEntity, chosen through each
     * entity's getItemType.
     */
    inner class SettingAdapter :
            BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
        var selectedValue: String? = null

        init {
            addItemType(0, R.layout.dialog_study_web_setting_category_layout_bd)
            addItemType(1, R.layout.dialog_study_web_setting_content_layout)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            when (helper.itemViewType) {

                // title_divider always receives false, while title_divider_line receives false
                // only for the first row and true for the rest.
                0 -> {
                    helper.setText(R.id.tv_study_setting_category, null)
                    if (helper.layoutPosition == 0) {
                        helper.setGone(R.id.title_divider, false)
                        helper.setGone(R.id.title_divider_line, false)
                    } else {
                        helper.setGone(R.id.title_divider, false)
                        helper.setGone(R.id.title_divider_line, true)

                    }
                }
                1 -> {
                    val dataItem = item as? ContentEntity
                    helper.setText(R.id.tv_setting_item_content, dataItem?.text)
                    // A row is highlighted and checked when its value equals selectedValue; a null
                    // selection also matches rows whose value is null.
                    if (selectedValue == dataItem?.value) {
                        helper.setTextColor(R.id.tv_setting_item_content,
                                ContextCompat.getColor(mContext, R.color.theme_color))
                    } else {
                        helper.setTextColor(R.id.tv_setting_item_content,
                                ContextCompat.getColor(mContext, R.color.color_888888))
                    }

                    helper.setChecked(R.id.tv_setting_item_content, selectedValue == dataItem?.value)
                    // Registering the child click here is what lets the item-child listeners in
                    // initView receive taps.
                    helper.addOnClickListener(R.id.tv_setting_item_content)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dtype is reassigned only when the argument is present. This happens
        // before super.onCreate runs.
        arguments?.getString(EXTRA_DTYPE)?.also {
            this.dtype = it
        }
        super.onCreate(savedInstanceState)
    }

    class CategoryEntity : MultiItemEntity {
        override fun getItemType(): Int {
            return 0
        }
    }

    class ContentEntity : MultiItemEntity {
        var text: String? = null
        var value: String? = null

        override fun getItemType(): Int {
            return 1
        }
    }

    companion object {
        /**
         * Arguments key read in onCreate to recover dtype.
         */
        const val EXTRA_DTYPE = "extra_dtype"
    }

}
