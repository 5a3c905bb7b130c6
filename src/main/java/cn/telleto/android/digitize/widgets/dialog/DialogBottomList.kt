/*
 * Shows a list of titles in a dialog anchored to the bottom of the screen, highlights the current
 * choice and returns the tapped title to the caller. The titles come from the "extra_titles"
 * argument, read in onCreate. initView builds the list with the first title selected. On a tap,
 * the title is sent as a fragment result under request key "DialogBottomList" and the dialog
 * closes. initData caps the content height at half the screen height, and onActivityCreated places
 * the window at the bottom with a slide animation style.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.ClipTextFilter

/**
 * 底部对话框
 */
class DialogBottomList : BaseDialogFragment() {
    companion object {
        private val tag by lazy { "DialogBottomList" }
        /**
         * Converted to the string "0", this is the bundle key under which the chosen title is
         * returned.
         */
        val defaultType = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_bottom_list
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    var adapter: TitleAdapter? = null
    private var titles: ArrayList<String?>? = null
    override fun initData() {
        // The content is measured with no size limits to get its natural height, then compared
        // with the display height from the activity's window manager.
        val window = dialog!!.window
        if (window != null) {
            val dm = DisplayMetrics()
            activity?.run {
                this.windowManager?.defaultDisplay?.getMetrics(dm)
            }
            //获取根view的宽高
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            rootView.measure(w, h)
            //更改宽高
            if (rootView.measuredHeight > dm.heightPixels / 2) {
                rootView.layoutParams.height = dm.heightPixels / 2
                rootView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun initView() {
        rootView.findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(context)
        adapter = TitleAdapter(R.layout.item_bottom_list, titles).also {
            // The first title starts out highlighted.
            it.selectedTitle = titles?.get(0)
        }
        rootView.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.recycle_view)
            .addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter?.setOnItemClickListener { _, _, position ->
            this@DialogBottomList.adapter?.run {
                selectedTitle = this.data[position]
            }
            // The listener registered for "DialogBottomList" receives a bundle that maps "0" to
            // the tapped title.
            setFragmentResult("DialogBottomList",
                bundleOf(defaultType.toString() to this@DialogBottomList.adapter!!.data[position]))
            // Allowing state loss lets the dialog close even if the host's state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window?.run {
            //设置window动画
            window.setWindowAnimations(R.style.ui_style_anim_dialog_fragment_bottom)
            //设置窗口高度
            val params = window.attributes
            // Wrap-content height lets the window follow the height set on the root view in
            // initData.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            //设置窗口显示在底部
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.run {
            // This is read before super.onCreate, so titles is ready by the time initView builds
            // the adapter.
            titles = this.getStringArrayList("extra_titles")
        }
        super.onCreate(savedInstanceState)
    }


    class TitleAdapter(layoutResId: Int, data: MutableList<String?>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        var selectedTitle: String? = null
        /**
         * A null item is shown as empty text. The row matching selectedTitle uses theme_color and
         * all other rows use font_color_main.
         */
        override fun convert(holder: BaseViewHolder, item: String?) {
            holder.setText(R.id.tv_item, ClipTextFilter.filter(item ?: ""))
                .setTextColor(R.id.tv_item,
                    ContextCompat.getColor(mContext,
                        if (selectedTitle == item) R.color.theme_color
                        else R.color.font_color_main))
        }
    }

}
