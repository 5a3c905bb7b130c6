package com.welderex.framework.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.constant.AppInputType
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.log.api.WelderexLogApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.InputFragmentProvider

/**
 * Input panel under a search box: a bar with one entry per input type (keyboard, handwriting,
 * speech, photo, fuzzy query) and the text operations those inputs use on the attached EditText.
 */
class AppInputPanelFragment(val inputTypes: Array<AppInputType>) : AppBaseFragment() {

    /** The views of the panel; [contentWildcard] is the fuzzy query's row of wildcard keys. */
    class Binding(val root: LinearLayout, val contentInputPanel: LinearLayout, val inputContainer: FrameLayout, val contentWildcard: LinearLayout)

    var binding: Binding? = null
        private set

    /** The search box the panel writes into. */
    var editText: EditText? = null
        private set

    /** What the host passed along with the search box (its search callback or page provider). */
    @JvmField
    var inputCallback: Any? = null

    val inputEditText: EditText? get() = editText

    /** The search box under the name some hosts use; a host sets it to null to let go of it. */
    var inputView: EditText?
        get() = editText
        set(value) { editText = value }

    var currentInputType: AppInputType = AppInputType.TYPE_KEYBOARD
        private set

    /** Whether the input-type bar shows. */
    var isInputPanelVisibility: Boolean
        get() = binding?.contentInputPanel?.visibility == View.VISIBLE
        set(value) {
            binding?.contentInputPanel?.visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun loadData() {}

    override fun getLayoutResId(): Int = 0

    override fun bindViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.rgb(0xf5, 0xf5, 0xf5))
        }
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        for (type in inputTypes) {
            val item = TextView(context).apply {
                text = labelOf(type)
                gravity = Gravity.CENTER
                setPadding(0, pad, 0, pad)
                setOnClickListener { selectInputType(type) }
            }
            bar.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The fuzzy query's keys: "*" stands for any letters, "?" for one.
        val wildcard = LinearLayout(context).apply { visibility = View.GONE }
        for (key in arrayOf(getString(R.string.ic_wildcard_star), getString(R.string.flag_mark))) {
            val item = TextView(context).apply {
                text = key
                gravity = Gravity.CENTER
                setPadding(0, pad, 0, pad)
                setOnClickListener { onTextInput(key) }
            }
            wildcard.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(wildcard, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Holds the handwriting or speech page the host gives for the chosen input type.
        val container = FrameLayout(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (220 * context.resources.displayMetrics.density).toInt()))
        binding = Binding(root, bar, container, wildcard)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun labelOf(type: AppInputType): String = when (type) {
        AppInputType.TYPE_KEYBOARD -> "键盘"
        AppInputType.TYPE_HWR -> "手写"
        AppInputType.TYPE_ASR -> "语音"
        AppInputType.TYPE_OCR -> "拍照"
        AppInputType.TYPE_FUZZY_QUERY -> "模糊"
    }

    /**
     * Keyboard input opens the soft keyboard on the search box; the other inputs close it, and
     * handwriting and speech show the host's page for them under the bar. The fuzzy query shows
     * its wildcard keys; the photo input opens the camera look-up.
     */
    fun selectInputType(type: AppInputType) {
        WelderexLogApi.debug(logTag, "selectInputType() type=$type")
        currentInputType = type
        if (type == AppInputType.TYPE_KEYBOARD) {
            editText?.requestFocus()
            WelderexAppKeyboardApi.showKeyboard(editText)
        } else {
            hideKeyboard()
        }
        if (type == AppInputType.TYPE_OCR) WelderexOcrPpModule.openPhotoEditor(requireContext())
        binding?.contentWildcard?.visibility = if (type == AppInputType.TYPE_FUZZY_QUERY) View.VISIBLE else View.GONE
        val container = binding?.inputContainer ?: return
        val page = inputPageOf(type)
        container.visibility = if (page != null) View.VISIBLE else View.GONE
        if (page != null) showChildFragment(container.id, page)
    }

    /** The host's handwriting or speech page, from the callback or provider it passed with the search box. */
    private fun inputPageOf(type: AppInputType): Fragment? = when (val host = inputCallback) {
        is AppFloatingSearchFragment.Callback -> when (type) {
            AppInputType.TYPE_HWR -> host.getHandWritingFragment()
            AppInputType.TYPE_ASR -> host.getVoiceInputFragment() ?: host.getVoiceFragment()
            else -> null
        }
        is AppFloatingSearchFragment.Listener -> when (type) {
            AppInputType.TYPE_HWR -> host.getHandWriteFragment()
            AppInputType.TYPE_ASR -> host.getVoiceFragment()
            else -> null
        }
        is InputFragmentProvider -> when (type) {
            AppInputType.TYPE_HWR -> host.getHandWritingFragment()
            AppInputType.TYPE_ASR -> host.getVoiceInputFragment()
            else -> null
        }
        else -> null
    }

    // ---------------------------------------------------------------- attaching the search box

    fun attachEditText(editText: EditText?, callback: Any?) {
        this.editText = editText
        this.inputCallback = callback
    }

    fun bindInput(editText: EditText?, callback: Any?) = attachEditText(editText, callback)

    fun bindInputView(editText: EditText?, callback: Any?) = attachEditText(editText, callback)

    fun attachSearchView(editText: EditText?, provider: Any?) = attachEditText(editText, provider)

    fun bindSearchView(editText: EditText?, callback: Any?) = attachEditText(editText, callback)

    // ---------------------------------------------------------------- text operations

    /** Inserts [text] at the cursor, replacing any selection. */
    fun onTextInput(text: CharSequence?) {
        val view = editText ?: return
        if (text.isNullOrEmpty()) return
        val editable = view.text ?: return
        val start = view.selectionStart.coerceAtLeast(0)
        val end = view.selectionEnd.coerceAtLeast(0)
        editable.replace(minOf(start, end), maxOf(start, end), text)
    }

    /** Deletes the selection, or the character before the cursor. */
    fun onDeleteInput() {
        val view = editText ?: return
        val editable = view.text ?: return
        val start = view.selectionStart
        val end = view.selectionEnd
        if (start < 0) return
        if (start != end) {
            editable.delete(minOf(start, end), maxOf(start, end))
        } else if (start > 0) {
            editable.delete(start - 1, start)
        }
    }

    /** Replaces the text of the search box and puts the cursor at its end. */
    fun setInputText(text: CharSequence?) {
        val view = editText ?: return
        view.setText(text)
        view.setSelection(view.text?.length ?: 0)
    }

    fun insertText(text: CharSequence?) = onTextInput(text)

    fun inputText(text: CharSequence?) = setInputText(text)

    fun inputWord(text: CharSequence?) = setInputText(text)

    fun inputResult(text: CharSequence?) = setInputText(text)

    fun applyResult(text: CharSequence?) = setInputText(text)

    /** Writes [text] into the search box and runs its search action. */
    fun sendText(text: CharSequence?) {
        setInputText(text)
        editText?.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    fun submitInput(text: CharSequence?) = sendText(text)

    fun clearInput() {
        editText?.setText(null)
    }

    fun clearText() = clearInput()

    fun resetInput() = clearInput()

    fun clearSearch() = clearInput()

    /** The host cleared the search box. */
    fun onInputCleared() = clearInput()

    /** Speech input starts: what was typed is cleared for the spoken text. */
    fun onVoiceInputStart() = clearInput()

    fun onVoiceInputResult(text: CharSequence?) = setInputText(text)

    // ---------------------------------------------------------------- hiding

    fun hideKeyboard() {
        WelderexAppKeyboardApi.hideKeyboard(editText ?: view)
    }

    /** Closes the keyboard and folds the input-type bar. */
    fun hidePanel() {
        hideKeyboard()
        isInputPanelVisibility = false
    }

    fun hideInputPanel() = hidePanel()

    fun closePanel() = hidePanel()

    fun dismissPanel() = hidePanel()

    fun collapsePanel() = hidePanel()
}
