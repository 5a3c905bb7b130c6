/*
 * Bottom-anchored dialog with eye-icon toggle rows. onCreate picks one of two delegated Set<Int>
 * properties by the "type" argument. initView sets the row labels and marks each code found in
 * that set as open. onClick flips one code in toggleStates, redraws its icon and passes the code
 * and new state to toggleListener. The dialog writes nothing back to either delegated property, so
 * changes leave only through toggleListener. Because initView fills toggleStates and onClick reads
 * it, initView must run before any row click.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LongPreferenceDelegate

/**
 * Each toggle code is tied to one row: 10017 fanti, 10018 pinyin, 10019 define and 10020 zici.
 */
@Deprecated("Use WelderexCollectionModule")
class DialogCollectionShowSetting : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Key read in onCreate when "type" is 1; it is also the key behind checkType.
         */
        private const val COLLECTION_SHOW_SETTING_TOGGLE_PINYIN = "049_2"
        /**
         * Key read in onCreate for every other "type" value, including a missing one.
         */
        private const val COLLECTION_SHOW_SETTING_TOGGLE_WITH = "085_2"
    }

    /**
     * Filled lazily by getCachedView; a lookup that finds no view stores nothing.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * initView sets all four codes to false before applying the set, and onClick reads them with
     * !!, so a click before initView would throw.
     */
    private val toggleStates = hashMapOf<Int, Boolean>()
    /**
     * Read only as the fallback in initView, when onCreate found no arguments and left
     * selectedCheckType null.
     */
    private var checkType: Set<Int> by LongPreferenceDelegate(
        COLLECTION_SHOW_SETTING_TOGGLE_PINYIN,
        setOf(10018, 10019, 10020)
    )
    private var dialogType: Int? = null
    /**
     * The set is read once in onCreate; later toggles do not change it.
     */
    private var selectedCheckType: Set<Int>? = null

    /**
     * Gets the code and its new state, for example (10018, false) after tapping an open pinyin
     * row.
     */
    var toggleListener: ((type: Int, state: Boolean?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_collection_show_setting_lib_layout
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    override fun initData() {
        // 数据初始化在 onCreate 中完成
    }

    /**
     * Type 1 and every other type show the same rows, with fanti hidden in both, and differ only
     * in the three label strings. A missing view id throws at the non-null casts.
     */
    override fun initView() {
        val type = dialogType
        if (type != null && type == 1) {
            (getCachedView(R.id.zici_ll) as RelativeLayout).visibility = View.VISIBLE
            (getCachedView(R.id.pinyin_ll) as RelativeLayout).visibility = View.VISIBLE
            getCachedView(R.id.pinyin_divider)!!.visibility = View.VISIBLE
            (getCachedView(R.id.fanti_ll) as RelativeLayout).visibility = View.GONE
            getCachedView(R.id.fanti_divider)!!.visibility = View.GONE
            (getCachedView(R.id.define_ll) as RelativeLayout).visibility = View.VISIBLE
            getCachedView(R.id.define_divider)!!.visibility = View.VISIBLE
            (getCachedView(R.id.zici_word) as TextView).text = getString(R.string.title_word)
            (getCachedView(R.id.pinyin_word) as TextView).text = getString(R.string.phonetic_symbol)
            (getCachedView(R.id.define_word) as TextView).text = getString(R.string.interpretation)
        } else {
            (getCachedView(R.id.zici_ll) as RelativeLayout).visibility = View.VISIBLE
            (getCachedView(R.id.pinyin_ll) as RelativeLayout).visibility = View.VISIBLE
            getCachedView(R.id.pinyin_divider)!!.visibility = View.VISIBLE
            (getCachedView(R.id.fanti_ll) as RelativeLayout).visibility = View.GONE
            getCachedView(R.id.fanti_divider)!!.visibility = View.GONE
            (getCachedView(R.id.define_ll) as RelativeLayout).visibility = View.VISIBLE
            getCachedView(R.id.define_divider)!!.visibility = View.VISIBLE
            (getCachedView(R.id.zici_word) as TextView).text = getString(R.string.title_other)
            (getCachedView(R.id.pinyin_word) as TextView).text = getString(R.string.other_phonetic)
            (getCachedView(R.id.define_word) as TextView).text = getString(R.string.other_interpretation)
        }

        // Every code gets an entry even when it is absent from the set, so onClick always has a
        // value to read.
        toggleStates[10017] = false
        toggleStates[10018] = false
        toggleStates[10019] = false
        toggleStates[10020] = false

        (selectedCheckType ?: checkType).forEach {
            when (it) {
                10017 -> {
                    setToggleIcon(getCachedView(R.id.fanti_toggle) as ImageView?, true)
                    toggleStates[10017] = true
                }
                10018 -> {
                    setToggleIcon(getCachedView(R.id.pinyin_toggle) as ImageView?, true)
                    toggleStates[10018] = true
                }
                10019 -> {
                    setToggleIcon(getCachedView(R.id.define_toggle) as ImageView?, true)
                    toggleStates[10019] = true
                }
                10020 -> {
                    setToggleIcon(getCachedView(R.id.zici_toggle) as ImageView?, true)
                    toggleStates[10020] = true
                }
            }
        }

        (getCachedView(R.id.fanti_ll) as RelativeLayout).setOnClickListener(this)
        (getCachedView(R.id.pinyin_ll) as RelativeLayout).setOnClickListener(this)
        (getCachedView(R.id.define_ll) as RelativeLayout).setOnClickListener(this)
        (getCachedView(R.id.zici_ll) as RelativeLayout).setOnClickListener(this)

        (getCachedView(R.id.confirm_btn) as TextView).setOnClickListener { dismiss() }
    }

    /**
     * Styles the window once the dialog exists: transparent background, custom animation, docked
     * to the bottom at full width and content height, with the area behind dimmed by 0.6.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.ui_style_anim_dialog_fragment)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.6f
            attributes = params
        }
    }

    /**
     * Each branch flips the stored state, draws the matching icon, then calls toggleListener. Ids
     * other than the four rows do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fanti_ll -> {
                if (toggleStates[10017]!!) {
                    toggleStates[10017] = false
                    setToggleIcon(getCachedView(R.id.fanti_toggle) as ImageView?, false)
                } else {
                    toggleStates[10017] = true
                    setToggleIcon(getCachedView(R.id.fanti_toggle) as ImageView?, true)
                }
                toggleListener?.invoke(
                    10017,
                    toggleStates[10017]
                )
            }
            R.id.pinyin_ll -> {
                if (toggleStates[10018]!!) {
                    toggleStates[10018] = false
                    setToggleIcon(getCachedView(R.id.pinyin_toggle) as ImageView?, false)
                } else {
                    toggleStates[10018] = true
                    setToggleIcon(getCachedView(R.id.pinyin_toggle) as ImageView?, true)
                }
                toggleListener?.invoke(
                    10018,
                    toggleStates[10018]
                )
            }
            R.id.define_ll -> {
                if (toggleStates[10019]!!) {
                    toggleStates[10019] = false
                    setToggleIcon(getCachedView(R.id.define_toggle) as ImageView?, false)
                } else {
                    toggleStates[10019] = true
                    setToggleIcon(getCachedView(R.id.define_toggle) as ImageView?, true)
                }
                toggleListener?.invoke(
                    10019,
                    toggleStates[10019]
                )
            }
            R.id.zici_ll -> {
                if (toggleStates[10020]!!) {
                    toggleStates[10020] = false
                    setToggleIcon(getCachedView(R.id.zici_toggle) as ImageView?, false)
                } else {
                    toggleStates[10020] = true
                    setToggleIcon(getCachedView(R.id.zici_toggle) as ImageView?, true)
                }
                toggleListener?.invoke(
                    10020,
                    toggleStates[10020]
                )
            }
        }
    }

    /**
     * Without arguments it returns early, so dialogType and selectedCheckType stay null and
     * initView takes the non-1 labels. getInt gives 0 for a missing "type", which selects the
     * "085_2" key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) return
        dialogType = arguments!!.getInt("type")
        selectedCheckType = if (dialogType != 1) {
            // A local delegated val is read when sort is returned below, and only that set is
            // kept.
            val sort: Set<Int> by LongPreferenceDelegate(
                COLLECTION_SHOW_SETTING_TOGGLE_WITH,
                setOf(10018, 10019, 10020)
            )
            sort
        } else {
            val sort: Set<Int> by LongPreferenceDelegate(
                COLLECTION_SHOW_SETTING_TOGGLE_PINYIN,
                setOf(10018, 10019, 10020)
            )
            sort
        }
    }

    /**
     * The non-local return inside getOrPut returns null without inserting, both when the fragment
     * view is null and when the id is not found.
     */
    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    /**
     * 更新 toggle 图标，并对当前图标进行着色。
     */
    private fun setToggleIcon(imageView: ImageView?, isOpen: Boolean) {
        imageView ?: return
        val color = if (isOpen) {
            imageView.setImageResource(R.drawable.ic_eyes)
            getColorCompat(R.color.theme_color)
        } else {
            imageView.setImageResource(R.drawable.ic_eye_closed)
            getColorCompat(R.color.base_gray)
        }

        // If tinting fails, the error is logged under logTag and the icon keeps its untinted
        // image.
        try {
            imageView.drawable?.let { drawable ->
                DrawableCompat.setTint(drawable, color)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        }
    }

}
