// The app's word-format keyboard of the dictionary chat (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.module.robot.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.dict.ui.WelderexInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * The format keyboard of the chat's format tab (type 7): the letters A-D spell a word format such
 * as "AABB", which the query button sends through [listener] (onCommit); the keyboard key goes back
 * to the standard input (onSearch, which the chat page takes as its keyboard toggle).
 */
class WelderexGeshiInputFragment : Fragment() {

    companion object {
        private val LETTERS = arrayOf("A", "B", "C", "D")
    }

    var listener: WelderexInputFragment.InputListener? = null

    private val format = StringBuilder()
    private var formatView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        formatView = TextView(context).apply {
            gravity = Gravity.CENTER
            hint = getString(R.string.msg_robot_hint_default)
        }
        root.addView(formatView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val letters = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        LETTERS.forEach { letter ->
            letters.addView(Button(context).apply {
                text = letter
                setOnClickListener { this@WelderexGeshiInputFragment.append(letter) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(letters)

        val actions = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        actions.addView(ImageView(context).apply {
            setImageResource(R.drawable.base_ic_keyboard_keyboard)
            setOnClickListener { listener?.onSearch() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        actions.addView(ImageView(context).apply {
            setImageResource(R.drawable.base_ic_keyboard_backspace)
            contentDescription = getString(R.string.title_delete)
            setOnClickListener { deleteLast() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        actions.addView(Button(context).apply {
            text = getString(R.string.title_query)
            setOnClickListener { commit() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(actions)
        return root
    }

    private fun append(letter: String) {
        format.append(letter)
        formatView?.text = format
    }

    private fun deleteLast() {
        if (format.isNotEmpty()) format.setLength(format.length - 1)
        formatView?.text = format
    }

    /** Sends the format (an empty one lets the chat page send its hint) and starts a new one. */
    private fun commit() {
        listener?.onCommit(format.toString())
        format.setLength(0)
        formatView?.text = format
    }
}
