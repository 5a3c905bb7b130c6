/*
 * Draws one item of an input row: a word to tap, an underline beneath it, and, on the last item
 * only, a backspace area. Five variables (word, underline flag, last-item flag, position, click
 * handler) each set one dirty bit and request a rebind. executeBindings clears the bits under the
 * lock and derives visibility from the last-item and underline flags, using two extra bits (0x40,
 * 0x80) to record which branch was taken. Taps on the word or the backspace area go through
 * _internalCallbackOnClick, which passes either the word and its position or a backspace marker to
 * the keyboard's onInput.
 */
package cn.telleto.android.digitize.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.base.binding.TextViewBindingAdapter2
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ClickCallback
import welderex.hub.ClickCallbackListener
import welderex.hub.FontHelper
import welderex.hub.KeyboardItemClick
import welderex.hub.VisibilityBindingAdapter

/**
 * bindings[4] is the backspace image found through sViewsWithIds, bindings[1] the word text and
 * bindings[2] the underline view; 0 means no observed fields.
 */
open class LayoutInputUnderlineItemBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LayoutInputUnderlineItemBinding(bindingComponent, root, 0, bindings[4] as ImageView, bindings[1] as AppCompatTextView,
    bindings[2] as View), ClickCallbackListener {
    /**
     * Bits: 0x1 word, 0x2 underLine, 0x4 isLast, 0x8 pos, 0x10 click, 0x20 full rebind; 0x40 and
     * 0x80 are set only inside executeBindings.
     */
    private var mDirtyFlags: Long
    private val mboundView0: LinearLayout
    private val mboundView3: FrameLayout
    private val mCallback41: View.OnClickListener?
    private val mCallback40: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    init {
        mDirtyFlags = -1L
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView3 = bindings[3] as FrameLayout
        mboundView3.tag = null
        tvInputText.tag = null
        tvInputUnderline.tag = null
        setRootTag(root)
        // listeners
        mCallback41 = ClickCallback(this, 2)
        mCallback40 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with the full-rebind bit, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for ids this layout does not declare.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            82 -> {
                setWord(variable as String?)
            }
            78 -> {
                setUnderLine(variable as Boolean?)
            }
            35 -> {
                setIsLast(variable as Boolean?)
            }
            49 -> {
                setPos(variable as Int?)
            }
            13 -> {
                setClick(variable as KeyboardItemClick?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setWord(word: String?) {
        this.mWord = word
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(82)
        super.requestRebind()
    }

    override fun setUnderLine(underLine: Boolean?) {
        this.mUnderLine = underLine
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(78)
        super.requestRebind()
    }

    override fun setIsLast(isLast: Boolean?) {
        this.mIsLast = isLast
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setPos(pos: Int?) {
        this.mPos = pos
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(49)
        super.requestRebind()
    }

    override fun setClick(click: KeyboardItemClick?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so no outside change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val underLine = mUnderLine
        val isLast = mIsLast
        var showUnderline = false
        val isLastValue: Boolean
        val notLast: Boolean
        val notLastValue: Boolean
        // 0x26 covers a change to underLine, isLast or a full rebind; a null isLast unboxes to
        // false and counts as not last.
        if (dirtyFlags and 0x26L != 0L) {
            isLastValue = ViewDataBinding.safeUnbox(isLast)
            notLast = !isLastValue
            if (dirtyFlags and 0x26L != 0L) {
                // the underline flag is only read when this is not the last item
                dirtyFlags = if (notLast) {
                    dirtyFlags or 0x80L
                } else {
                    dirtyFlags or 0x40L
                }
            }
            // The word's visibility depends only on isLast (mask 0x24), so an underline change
            // alone leaves it false and untouched.
            notLastValue = if (dirtyFlags and 0x24L != 0L) notLast else false
        } else {
            isLastValue = false
            notLast = false
            notLastValue = false
        }
        val underLineValue = if (dirtyFlags and 0x80L != 0L) ViewDataBinding.safeUnbox(underLine) else false
        if (dirtyFlags and 0x26L != 0L && notLast) {
            showUnderline = underLineValue
        }
        if (dirtyFlags and 0x24L != 0L) {
            // The backspace area is visible only on the last item and the word only on the other
            // items.
            VisibilityBindingAdapter.setVisible(mboundView3, isLastValue)
            VisibilityBindingAdapter.setVisible(tvInputText, notLastValue)
        }
        if (dirtyFlags and 0x21L != 0L) {
            // 0x21 covers a word change or a full rebind; the word is set as HTML text.
            TextViewBindingAdapter2.setHtmlText(this.tvInputText, mWord)
        }
        // Listeners and the font are set only on a full rebind. Pos sets no view; it is read only
        // when the word is tapped.
        if (dirtyFlags and 0x20L != 0L) {
            mboundView3.setOnClickListener(mCallback41)
            FontHelper.setFont(this.tvInputText, "font/wys_lwddgjyycd.ttf")
            tvInputText.setOnClickListener(mCallback40)
        }
        if (dirtyFlags and 0x26L != 0L) {
            // Refreshed on any change that can alter showUnderline, including a full rebind.
            VisibilityBindingAdapter.setVisible(tvInputUnderline, showUnderline)
        }
    }

    // 1: the word was tapped, 2: the backspace area was tapped
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        when (sourceId) {
            // The backspace area sends the marker "-0-" with position -1 in place of a word and
            // index.
            2 -> {
                val clickMClick = mClick
                clickMClick?.let{ m ->
                    m.keyboard.onInput?.invoke("-0-",-1)
                }
            }
            1 -> {
                // Word, position and handler are copied into locals before use, so the values
                // passed match what was current when the tap arrived.
                val clickMPos = mPos
                val clickMClick = mClick
                val clickMWord = mWord
                clickMClick?.let{ m ->
                    m.keyboard.onInput?.invoke(clickMWord!!,clickMPos!!)
                }
            }
        }
    }


    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        /**
         * Registers the backspace image id under slot 4, so mapBindings finds it by id even though
         * it has no binding tag.
         */
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.iv_input_backspace, 4)
        }
    }


}
