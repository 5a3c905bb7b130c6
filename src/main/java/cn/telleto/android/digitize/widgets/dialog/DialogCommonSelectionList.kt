/*
 * Shows a titled list of names for the user to pick from, with the current name passed to the
 * adapter as its selected value. Factory.newInstance packs the title, current name and list into
 * the arguments, and onCreate unpacks them before calling super. initView then hands them to an
 * IndexCategorySublistAdapter shown in a vertical RecyclerView with dividers. Item clicks go to a
 * SelectionItemClickListener built on this dialog, and the close icon goes to a
 * CloseClickListener.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.dict.adapter.IndexCategorySublistAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ScreenUtils
import welderex.hub.SelectionItemClickListener
import welderex.hub.CloseClickListener
import kotlin.Triple

/**
 * 通用的选择词库 分类 对话框
 */

class DialogCommonSelectionList : BaseDialogFragment() {

    private var adapter: IndexCategorySublistAdapter? = null

    private var title: String? = null

    private var nameList: ArrayList<String>? = null

    private var currentName: String? = null

    /**
     * Set by the caller; onSelected receives an item index rather than the name.
     */
    var listener: OnItemSelectListener? = null

    companion object {
        private val tag by lazy {
            DialogCommonSelectionList::class.java.simpleName
        }

        fun newInstance(title: String, curName: String, nameList: ArrayList<String>): DialogCommonSelectionList =
            Factory.newInstance(title, curName, nameList)

    }

    override fun initData() {

    }

    override fun initView() {

        rootView.findViewById<TextView>(R.id.tv_common_select_title).text = title

        adapter = IndexCategorySublistAdapter()
        adapter?.setOnItemClickListener(SelectionItemClickListener(this))
        adapter?.selectedValue = currentName
        adapter?.setNewData(nameList)
        // The same RecyclerView is looked up again for each of the three setup calls.
        rootView.findViewById<RecyclerView>(R.id.rv_common_select_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rootView.findViewById<RecyclerView>(R.id.rv_common_select_list).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rootView.findViewById<RecyclerView>(R.id.rv_common_select_list).adapter = adapter
        view!!.findViewById<ImageView>(R.id.iv_common_select_close).setOnClickListener(CloseClickListener(this, 4))
    }

    interface OnItemSelectListener {
        fun onSelected(index: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without arguments, all three fields stay null, so the title and the adapter data are
        // null.
        arguments?.let {
            title = it.getString("extra_list_title")
            currentName = it.getString("extra_cur_name")
            nameList = it.getStringArrayList("extra_name_list")
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The width is the screen width less 20dp: on a screen 1080 pixels wide where 20dp is 60
     * pixels, the dialog is 1020 pixels wide, and its height wraps the content.
     */
    override fun getDialogSize() = Triple(resources.displayMetrics.widthPixels - ScreenUtils.dpToPx(context, 20f), ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)

    override fun getLayoutId() = R.layout.layout_dialog_common_select_list


    object Factory {
        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(title: String, curName: String, nameList: ArrayList<String>): DialogCommonSelectionList {
            return DialogCommonSelectionList().apply {
                arguments = Bundle().apply {
                    this.putString("extra_list_title", title)
                    this.putString("extra_cur_name", curName)
                    this.putStringArrayList("extra_name_list", nameList)
                }
            }
        }
    }
}
