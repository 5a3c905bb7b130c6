/*
 * Lets the user write on a canvas and turns the recognized characters into input for a Listener.
 * In Chinese mode the candidates fill a two-column grid to pick from; in any other mode the first
 * candidate is sent straight to the listener. The backspace button has two roles: while strokes
 * are on the board it only resets the canvas, and otherwise it asks the listener to clear. In that
 * second case it reads the parent fragment's input text to choose its tint. isWriting and
 * backspaceIcon carry this state between the recognizer callbacks, the reset and the click
 * handler.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.adapter.HandWriteWordAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.ocr.impl.AppHandwritingRecognizerListerner
import welderex.hub.HandWritingItemClickListener
import welderex.hub.HandWritingModeListener
import kotlinx.android.synthetic.main.fragment_input_handwriting.*

class HandWritingFragment : BaseFragment(), View.OnClickListener {

    // Holds the candidate grid; created in bindViews and emptied on every reset.
    var wordAdapter: HandWriteWordAdapter? = null
    // Gets selected words and clear requests; while null, both are dropped.
    internal var listener: Listener? = null
    // Set on the first stroke and cleared by a reset, it chooses which role the backspace button
    // plays.
    private var isWriting = false
    // The backspace image from the layout, put back when the canvas is reset.
    private var backspaceIcon: Drawable? = null


    // Clears strokes and candidates and restores the backspace icon with the theme tint.
    fun resetCanvas() {
        isWriting = false
        hand_canvas.clearBoard()
        iv_backspace.setImageDrawable(backspaceIcon)
        wordAdapter?.setNewData(emptyList())
        iv_backspace.setColorFilter(resolveColor(R.color.theme_color))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_input_handwriting
    }

    override fun bindViews() {
        // Captured before onStrokeStart swaps in the refresh icon, so resetCanvas can put the
        // original back.
        backspaceIcon = iv_backspace.drawable
        hand_canvas.setHandwritingRecognizerListerner(object : AppHandwritingRecognizerListerner {
            override fun onStrokeStart() {
                isWriting = true
                iv_backspace.setImageResource(R.drawable.ic_keyboard_refresh)
                iv_backspace.setColorFilter(resolveColor(R.color.theme_color))
            }

            override fun onStrokeEnd() {

            }

            override fun onError(message: String?) {
                WelderexAppUiApi.showToast(message)
            }

            override fun onHcrResult(candidates: MutableList<String>?) {
                // In Chinese mode the user picks from the grid; otherwise a null or empty result
                // is ignored and a non-empty one emits its first candidate at once.
                if (rg_language.checkedRadioButtonId == R.id.rb_chinese) {
                    wordAdapter?.setNewData(candidates)
                } else {
                    if (!candidates.isNullOrEmpty()) {
                        if (!candidates.isNullOrEmpty()) {
                            listener?.onWordSelected(candidates.first())
                            iv_backspace.setColorFilter(resolveColor(R.color.theme_color))
                        }
                    }
                }
            }
        })
        rg_language.setOnCheckedChangeListener(HandWritingModeListener(this))

        hand_canvas.setMode(8)
        rg_language.setVisibility(View.VISIBLE)
        // Starts in English mode, so results go straight to the listener until the user switches.
        rg_language.check(R.id.rb_eng)

        iv_backspace.setOnClickListener(this)

        wordAdapter = HandWriteWordAdapter(null)
        recycle_view.setLayoutManager(GridLayoutManager(activity, 2))
        recycle_view.setAdapter(wordAdapter)
        wordAdapter
            ?.setOnItemClickListener(HandWritingItemClickListener(this))
    }

    override fun loadData5() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_backspace -> {
                // With strokes on the board the button only resets; otherwise it also sends a
                // clear request and re-tints.
                if (isWriting) {
                    resetCanvas()
                } else {
                    resetCanvas()
                    var content: CharSequence? = null
                    val input: EditText?
                    if (parentFragment is WelderexInputFragment) {
                        input = (parentFragment as? WelderexInputFragment)?.searchInput
                        content = input?.text.toString()
                    } else if (parentFragment is AppInputPanelFragment) {
                        input = (parentFragment as? AppInputPanelFragment)?.inputEditText
                        content = input?.text
                    }

                    if (content.isNullOrEmpty()) {
                        iv_backspace.setColorFilter(resolveColor(R.color.font_color_hint))
                    } else {
                        listener?.onClear()
                        // The tint follows the length read before onClear: "a" gives the hint
                        // tint, "ab" keeps the theme tint.
                        if (content.isNotEmpty() && content.length == 1) {
                            iv_backspace.setColorFilter(resolveColor(R.color.font_color_hint))
                        } else {
                            iv_backspace.setColorFilter(resolveColor(R.color.theme_color))
                        }
                    }

                    wordAdapter?.setNewData(null)
                    isWriting = false
                }
            }
        }
    }

    override fun onDestroyView() {
        // The canvas is released before the base class tears down the view.
        hand_canvas.release()
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(): HandWritingFragment {
            return HandWritingFragment().apply {
                // Starts with an empty Bundle, so arguments is never null.
                arguments = Bundle()
            }
        }
    }

    // Implemented by the code that sets listener; both calls come only from this fragment's
    // recognizer and backspace paths.
    interface Listener {
        fun onWordSelected(word: String)

        fun onClear()
    }
}
