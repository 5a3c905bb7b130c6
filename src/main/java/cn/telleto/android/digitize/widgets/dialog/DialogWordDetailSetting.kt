/*
 * Builds the word detail settings dialog: two switches, a font-size radio group and a tabbed grid
 * of theme swatches, each backed by a delegated preference property. initView reads each stored
 * value to set the starting state of a control and writes back from that control's change
 * listener. The tab listener stores the tab index in themeType and swaps the grid's list.
 * WordThemeAdapter then reads themeType to pick which of three theme-index properties marks the
 * selected cell and which one a tap overwrites. onActivityCreated sizes the window, and onClick
 * either closes the dialog or hands over to DialogBookSort.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseDialogFragment
import welderex.hub.LongPreference
import welderex.hub.LongPreferenceDelegate
import welderex.hub.SelectionListener

class DialogWordDetailSetting : BaseDialogFragment(), View.OnClickListener {
    /**
     * Holds a grid position, not a drawable id: the adapter compares it with each row's
     * layoutPosition while tab 0 is shown.
     */
    private var wordThemeZici by LongPreferenceDelegate("043_01", 0)
    private var wordThemeGushici by LongPreferenceDelegate("044_01", 0)
    private var wordThemeYanyu by LongPreferenceDelegate("045", 0)
    private var wordHideDef by LongPreferenceDelegate("046", true)
    private var wordShowNativeBook by LongPreferenceDelegate("047", true)
    /**
     * Tab index from the segment tab listener; the adapter reads it on every bind and click, so
     * onCleared sets it before swapping the list.
     */
    private var themeType = 0
    private var wordThemeAdapter: WordThemeAdapter? = null
    private val defaultList = emptyList<Int>()
    /**
     * Same list object as defaultList, so tab 1 shows the same rows as tab 0.
     */
    private val gushiciList = defaultList
    /**
     * Drawable ids shown as swatches on tab 2; convert passes each one straight to
     * setImageResource.
     */
    private val colorThemeList = mutableListOf(
        R.drawable.color_theme_demo_red,
        R.drawable.color_theme_demo_green,
        R.drawable.color_theme_demo_blue
    )

    companion object {
        private val TAG by lazy { DialogWordDetailSetting::class.java.simpleName }
    }

    override fun getLayoutId() = R.layout.layout_dialog_word_detail_setting

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun initData() {

    }

    override fun initView() {
        rootView.findViewById<TextView>(R.id.tv_dict_sort).text =
            WelderexAppStringApi.text2Html(getString(R.string.book_dict_setting))
        rootView.findViewById<LinearLayout>(R.id.ll_dict_sort).setOnClickListener(this)
        rootView.findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(this)
        rootView.findViewById<SwitchCompat>(R.id.switch_shiyi).apply {
            isChecked = wordHideDef
        }
        rootView.findViewById<SwitchCompat>(R.id.switch_shiyi).setOnCheckedChangeListener { _, isChecked ->
            wordHideDef = isChecked
        }
        rootView.findViewById<SwitchCompat>(R.id.switch_lingjian).apply {
            isChecked = wordShowNativeBook
        }
        rootView.findViewById<SwitchCompat>(R.id.switch_lingjian).setOnCheckedChangeListener { _, isChecked ->
            wordShowNativeBook = isChecked
        }
        // Local delegated property under key word_font_size_chn holding a point size; 20 is the
        // default and maps to rb_standard.
        var fontSize by LongPreference("word_font_size_chn", 20)
        rootView.findViewById<RadioGroup>(R.id.radio_group_font).setOnCheckedChangeListener { _, checkedId ->
            fontSize = when (checkedId) {
                R.id.rb_small -> 16
                R.id.rb_middle -> 18
                R.id.rb_large -> 22
                R.id.rb_xlarge -> 24
                R.id.rb_xllarge -> 26
                else -> 20
            }
        }
        // The listener is already attached, so check() below fires it and writes the mapped size
        // back. E.g. a stored 21 selects rb_standard and is rewritten as 20, while 16 to 26 in
        // steps of two round-trip unchanged.
        val checked = when (fontSize) {
            16 -> R.id.rb_small
            18 -> R.id.rb_middle
            22 -> R.id.rb_large
            24 -> R.id.rb_xlarge
            26 -> R.id.rb_xllarge
            else -> R.id.rb_standard
        }
        rootView.findViewById<RadioGroup>(R.id.radio_group_font).check(checked)
        //配色主题
        val mTitles = resources.getStringArray(R.array.array_skin_select)
        rootView.findViewById<SegmentTabLayout>(R.id.word_theme_type_tab).setTabData(mTitles)
        rootView.findViewById<SegmentTabLayout>(R.id.word_theme_type_tab).setOnTabSelectListener(object :
            SelectionListener {
            override fun onSelected(it: Int) {

            }

            // Tab changes are handled here rather than in onSelected: 1 shows gushiciList, 2 shows
            // colorThemeList, anything else defaultList. The ?.let skips the swap if this fires
            // before wordThemeAdapter is assigned below.
            override fun onCleared(m: Int) {
                themeType = m
                wordThemeAdapter?.let {
                    val list = when (m) {
                        1 -> gushiciList
                        2 -> colorThemeList
                        else -> defaultList
                    }
                    it.setNewData(list)
                }
            }
        })
        wordThemeAdapter = WordThemeAdapter()
        // Two-column grid; the adapter starts on defaultList, matching tab 0.
        rootView.findViewById<RecyclerView>(R.id.recycle_view).layoutManager = GridLayoutManager(context, 2)
        rootView.findViewById<RecyclerView>(R.id.recycle_view).adapter = wordThemeAdapter
        wordThemeAdapter?.setNewData(defaultList)
        // Posting defers the scroll until after the pending layout pass, so the dialog opens
        // scrolled to the top.
        rootView.findViewById<ScrollView>(com.mobile.auth.R.id.scrollView).post {
            rootView.findViewById<ScrollView>(com.mobile.auth.R.id.scrollView)?.scrollTo(0, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if no Dialog exists. Otherwise the window gets a transparent background,
        // the custom animation, full width, wrapped height and a 0.7 dim behind it.
        val window = dialog!!.window
        if (window != null) {
            // 设置Dialog背景透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 窗口动效
            window.setWindowAnimations(R.style.ui_style_anim_dialog_fragment)
            // Dialog尺寸和背景遮罩调整
            val attrs = window.attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attrs.dimAmount = 0.7f
            window.attributes = attrs
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Shows DialogBookSort on the host activity's fragment manager, forwards its
            // dismissCallback to this dialog's own, then dismisses this one. With no activity,
            // fragment stays null and only dismiss() runs.
            R.id.ll_dict_sort -> {
                var fragment: AppBaseDialogFragment? = null
                activity?.let {
                    fragment = DialogBookSort()
                    fragment?.show(it.supportFragmentManager, "DialogBookSort")
                }
                fragment?.dismissCallback = {
                    dismissCallback?.invoke()
                    Unit
                }
                dismiss()
            }
            R.id.fab_close -> {
                dismiss()
            }
        }
    }

    /**
     * Binds drawable ids to grid cells and keeps one selected cell per tab through the three
     * theme-index properties.
     */
    inner class WordThemeAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_layout_word_theme, null) {
        override fun convert(baseViewHolder: BaseViewHolder, item: Int?) {
            val resId = item ?: 0
            baseViewHolder.setImageResource(R.id.iv_theme_show, resId)
            val saveIdx =
                when (themeType) {
                    1 -> wordThemeGushici
                    2 -> wordThemeYanyu
                    else -> wordThemeZici
                }
            // A cell is selected when its position equals the saved index for the current tab, and
            // the radio button mirrors that. E.g. wordThemeYanyu = 1 on tab 2 selects the second
            // cell.
            baseViewHolder.itemView.isSelected = saveIdx == baseViewHolder.layoutPosition
            baseViewHolder.itemView.findViewById<RadioButton>(R.id.rb_select).isChecked =
                baseViewHolder.itemView.isSelected
            // A tap stores this position for the current tab and rebinds every row, so the
            // previously selected cell is cleared.
            baseViewHolder.itemView.setOnClickListener {
                when (themeType) {
                    1 -> wordThemeGushici = baseViewHolder.layoutPosition
                    2 -> wordThemeYanyu = baseViewHolder.layoutPosition
                    else -> wordThemeZici = baseViewHolder.layoutPosition
                }
                notifyDataSetChanged()
            }
            // Labels depend only on position: 0 and 1 get string resources, and any later cell
            // gets an empty label.
            baseViewHolder.itemView.findViewById<RadioButton>(R.id.rb_select).text = when {
                baseViewHolder.layoutPosition == 0 -> getString(R.string.skin_type_gray)
                baseViewHolder.layoutPosition == 1 -> getString(R.string.skin_type_green)
                else -> ""
            }
        }

        override fun setNewData(list: List<Int>?) {
            super.setNewData(list)
        }
    }
}
