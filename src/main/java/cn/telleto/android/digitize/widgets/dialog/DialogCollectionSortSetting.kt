/*
 * Shows a sort menu pinned to the bottom of the screen for a collection list and reports the
 * chosen sort code to a callback supplied by the caller. onCreate reads the list type from the
 * arguments and loads the current sort code from one of two preferences. initView then tints the
 * matching option, shows the master and unmaster options only for TYPE_MY_CATEGORY, and wires
 * every option to onClick. onClick calls sortListener only when the picked code differs from the
 * current one, then dismisses. The dialog reads the preferences but never writes them, so saving a
 * new choice is up to the listener.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.PreferenceProperty
import kotlin.Triple

class DialogCollectionSortSetting : BaseDialogFragment(), View.OnClickListener {

    /**
     * Receives the sort code of the picked option; it is not called when the option matches
     * currentSort or when cancel is pressed.
     */
    var sortListener: ((callback: Int) -> Unit)? = null
    /**
     * Loaded once in onCreate; it stays null when no arguments are given, so no option is tinted
     * and every option click reaches the listener.
     */
    private var currentSort: Int? = null
    private var sortType: Int? = null

    /**
     * Maps view ids to views already found by find, so repeated lookups skip findViewById.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    companion object {
        // Also used as the fallback when the arguments carry no "type" key.
        private const val TYPE_MY_CATEGORY: Int = 1
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun getLayoutId(): Int = R.layout.dialog_collection_sort_setting_lib_layout

    override fun initView() {
        // Tints only the option whose code equals currentSort; for example, the preference default
        // 10012 tints sort_by_time_near. A null or unlisted code tints nothing.
        when (currentSort) {
            10010 -> {
                find<RadioButton>(R.id.sort_by_pinyin_A_to_Z).setTextColor(getColorCompat(R.color.theme_color))
            }

            10011 -> {
                find<RadioButton>(R.id.sort_by_pinyin_Z_to_A).setTextColor(getColorCompat(R.color.theme_color))
            }

            10013 -> {
                find<RadioButton>(R.id.sort_by_time_distant).setTextColor(getColorCompat(R.color.theme_color))
            }

            10012 -> {
                find<RadioButton>(R.id.sort_by_time_near).setTextColor(getColorCompat(R.color.theme_color))
            }

            10015 -> {
                find<RadioButton>(R.id.sort_by_master).setTextColor(getColorCompat(R.color.theme_color))
            }

            10014 -> {
                find<RadioButton>(R.id.sort_by_unmaster).setTextColor(getColorCompat(R.color.theme_color))
            }

            10016 -> {
                find<RadioButton>(R.id.sort_by_random).setTextColor(getColorCompat(R.color.theme_color))
            }

        }
        // Any type other than TYPE_MY_CATEGORY, including a null sortType, takes the else branch
        // and hides the master options.
        when (sortType) {
            TYPE_MY_CATEGORY -> {
                find<RadioButton>(R.id.sort_by_master).visibility = View.VISIBLE
                find<View>(R.id.sort_by_master_line).visibility = View.VISIBLE
                find<RadioButton>(R.id.sort_by_unmaster).visibility = View.VISIBLE
                find<View>(R.id.sort_by_master_line).visibility = View.VISIBLE
            }
            else -> {
                find<RadioButton>(R.id.sort_by_master).visibility = View.GONE
                find<View>(R.id.sort_by_master_line).visibility = View.GONE
                find<RadioButton>(R.id.sort_by_unmaster).visibility = View.GONE
                find<View>(R.id.sort_by_master_line).visibility = View.GONE
            }

        }


        find<RadioButton>(R.id.sort_by_pinyin_A_to_Z).setOnClickListener(this)
        find<RadioButton>(R.id.sort_by_pinyin_Z_to_A).setOnClickListener(this)
        find<RadioButton>(R.id.sort_by_time_distant).setOnClickListener(this)
        find<RadioButton>(R.id.sort_by_time_near).setOnClickListener(this)
        find<RadioButton>(R.id.sort_by_master).setOnClickListener(this)
        find<RadioButton>(R.id.sort_by_unmaster).setOnClickListener(this)
        find<RadioButton>(R.id.sort_by_random).setOnClickListener(this)
        find<TextView>(R.id.cancel_btn).setOnClickListener(this)
    }

    // 按 id 查找视图并缓存
    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(id: Int): T {
        // Only non-null results are stored, so an id that is not found now is searched for again
        // on the next call.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached as T
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // 对话框内容部分背景为透明
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.ui_style_anim_dialog_fragment) // 添加动画
            // The changes to these attributes take effect only once they are assigned back to the
            // window below.
            val lp = window.attributes
            // 显示在底部
            lp.gravity = Gravity.BOTTOM
            // 宽度持平
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度自适应
            lp.dimAmount = 0.6f // 灰度深浅
            window.attributes = lp
        }
    }

    override fun onClick(v: View?) {
        // Each option dismisses the dialog whether or not the code changed, so picking the current
        // option just closes it.
        when (v?.id) {
            R.id.sort_by_pinyin_A_to_Z -> {
                // With currentSort 10010 this call is skipped; with 10012 the listener gets 10010.
                if (currentSort != 10010) sortListener?.invoke(10010)
                dismiss()
            }
            R.id.sort_by_pinyin_Z_to_A -> {
                if (currentSort != 10011) sortListener?.invoke(10011)
                dismiss()
            }
            R.id.sort_by_time_distant -> {
                if (currentSort != 10013) sortListener?.invoke(10013)
                dismiss()
            }
            R.id.sort_by_time_near -> {
                if (currentSort != 10012) sortListener?.invoke(10012)
                dismiss()
            }
            R.id.sort_by_master -> {
                if (currentSort != 10015) sortListener?.invoke(10015)
                dismiss()
            }
            R.id.sort_by_unmaster -> {
                if (currentSort != 10014) sortListener?.invoke(10014)
                dismiss()
            }
            R.id.sort_by_random -> {
                if (currentSort != 10016) sortListener?.invoke(10016)
                dismiss()
            }
            R.id.cancel_btn -> dismiss()
        }
    }

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // A missing "type" key counts as TYPE_MY_CATEGORY, which selects both the preference
            // key read below and the set of visible options.
            sortType = arguments!!.getInt("type", TYPE_MY_CATEGORY)
            currentSort = when (sortType) {
                TYPE_MY_CATEGORY -> {
                    // Read through a delegated local PreferenceProperty; both branches fall back
                    // to 10012 when nothing is stored.
                    val sort by PreferenceProperty("048_2", 10012)
                    sort
                }
                else -> {
                    val sort by PreferenceProperty("050_2", 10012)
                    sort
                }
            }
        }
    }
}
