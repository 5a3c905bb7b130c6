package cn.telleto.android.digitize.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.databinding.ViewTestKeyboardBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.KeyboardCaseSwitchListener

/**
 * Letter keyboard of the dictation test. A letter key reports its label, the delete key reports
 * "-0-" (the text the listener treats as delete), and the case key flips the case of every letter.
 */
class DictTestKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnKeyTypeListener {
        fun onKeyType(text: String?)
    }

    private var keyTypeListener: OnKeyTypeListener? = null

    /** The letter keys, in keyboard order. */
    @JvmField
    val keyViews = ArrayList<TextView>()

    /** Set once the case key has been pressed. */
    @JvmField
    var caseSwitched = false

    init {
        orientation = VERTICAL
        val keys = ViewTestKeyboardBinding.inflate(LayoutInflater.from(context), this, false).root as LinearLayout
        addView(keys)
        val rows = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
        rows.forEachIndexed { index, letters ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER }
            // The last row holds the case key on the left and the delete key on the right.
            if (index == rows.lastIndex) {
                row.addView(createKey("Aa", 1.5f).apply { setOnClickListener(KeyboardCaseSwitchListener(this@DictTestKeyboard)) })
            }
            letters.forEach { letter ->
                val key = createKey(letter.toString(), 1f)
                key.setOnClickListener { keyTypeListener?.onKeyType(key.text.toString()) }
                keyViews.add(key)
                row.addView(key)
            }
            if (index == rows.lastIndex) {
                row.addView(createKey("⌫", 1.5f).apply { setOnClickListener { keyTypeListener?.onKeyType("-0-") } })
            }
            keys.addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun createKey(label: String, weight: Float): TextView {
        val pad = (resources.displayMetrics.density * 10).toInt()
        return TextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            textSize = 18f
            setPadding(0, pad, 0, pad)
            setTextColor(ContextCompat.getColor(context, R.color.font_color_main))
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
        }
    }

    fun setOnKeyTypeListener(listener: OnKeyTypeListener?) {
        keyTypeListener = listener
    }

    fun getOnKeyTypeListener(): OnKeyTypeListener? = keyTypeListener
}
