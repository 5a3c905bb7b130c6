/*
 * Binds an answer text, an answer image and two toggle buttons to three variables: an answer
 * string, a LiveData holding the current choice, and a click handler whose dialog receives the
 * result. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views that the set bits affect. The
 * choice LiveData is observed in registration slot 0, so a new value sets the same bit as its
 * setter. All three taps go through _internalCallbackOnClick by source id, which reads the click
 * handler at tap time.
 */
package cn.telleto.android.digitize.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage
import com.google.android.material.button.MaterialButton
import welderex.hub.AnswerDialogClick
import welderex.hub.ClickCallback
import welderex.hub.ClickCallbackListener
import welderex.hub.ImageNameUtil

/**
 * bindings[2] becomes the answer image and bindings[1] the answer text; the 1 passed up is the
 * number of observed field slots, used only by resultCheck.
 */
open class FragmentTaskFiveShowAnswerBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentTaskFiveShowAnswerBinding(bindingComponent, root, 1, bindings[2] as ImageView, bindings[1] as TextView),
    ClickCallbackListener {
    /**
     * Bits: 0x1 resultCheck, 0x2 answer, 0x4 click, 0x8 full rebind; -1 marks everything dirty
     * until invalidateAll narrows it.
     */
    private var mDirtyFlags: Long
    private val mboundView0: LinearLayout
    private val mboundView3: MaterialButton
    private val mboundView4: MaterialButton
    /**
     * Source ids: 1 is the image, 2 the first button (mboundView3), 3 the second button
     * (mboundView4).
     */
    private val mCallback49: View.OnClickListener?
    private val mCallback47: View.OnClickListener?
    private val mCallback48: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    init {
        mDirtyFlags = -1L
        ivAnswerImage.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView3 = bindings[3] as MaterialButton
        mboundView3.tag = null
        mboundView4 = bindings[4] as MaterialButton
        mboundView4.tag = null
        tvAnswerContent.tag = null
        setRootTag(root)
        // listeners
        mCallback49 = ClickCallback(this, 3)
        mCallback47 = ClickCallback(this, 1)
        mCallback48 = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 rather than ORing drops any pending bits, but 0x8 is inside both masks
            // that executeBindings tests (0x9 and 0xa), so every bound view is still refreshed.
            mDirtyFlags = 0x8L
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
     * Returns false for an unknown id so the caller knows the variable does not belong to this
     * layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            7 -> {
                setAnswer(variable as String?)
            }
            52 -> {
                @Suppress("UNCHECKED_CAST")
                setResultCheck(variable as MutableLiveData<Int>?)
            }
            13 -> {
                setClick(variable as AnswerDialogClick?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setAnswer(answer: String?) {
        this.mAnswer = answer
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setResultCheck(resultCheck: MutableLiveData<Int>?) {
        // Registering in slot 0 replaces any earlier LiveData's observer, so changes to an old
        // object no longer mark this binding dirty.
        updateLiveDataRegistration(0, resultCheck)
        this.mResultCheck = resultCheck
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    override fun setClick(click: AnswerDialogClick?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * Returning true makes the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return onChangeResultCheck(`object` as MutableLiveData<Int>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeResultCheck(ResultCheck: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val answer = mAnswer
        val resultCheck = mResultCheck
        var firstChecked = false
        var secondChecked = false
        // Example: resultCheck holding 2 gives firstChecked false and secondChecked true, so only
        // the second button shows as checked.
        if (dirtyFlags and 0x9L != 0L) {
            // read resultCheck.getValue()
            val resultCheckValue = ViewDataBinding.safeUnbox(resultCheck?.value)
            firstChecked = resultCheckValue == 1
            secondChecked = resultCheckValue == 2
        }
        // Listeners are attached only on a full rebind; the click handler itself has no mask here
        // because it is read when a tap happens.
        if (dirtyFlags and 0x8L != 0L) {
            mboundView3.setOnClickListener(mCallback48)
            mboundView4.setOnClickListener(mCallback49)
            ivAnswerImage.setOnClickListener(mCallback47)
        }
        if (dirtyFlags and 0x9L != 0L) {
            mboundView3.setChecked(firstChecked)
            mboundView4.setChecked(secondChecked)
        }
        // 0xa covers an answer change (0x2) or a full rebind (0x8).
        if (dirtyFlags and 0xaL != 0L) {
            TextViewBindingAdapter.setText(this.tvAnswerContent, answer)
        }
    }

    // 1: show the answer image, 2 and 3: pass the chosen answer on and close the dialog
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            3 -> {
                // The second button dismisses the dialog first, then reports "0"; the first button
                // reports "1" in the same order.
                mClick?.let {
                    it.dialog.dismiss()
                    it.dialog.onResult?.invoke(0.toString())
                }
            }
            1 -> {
                mClick?.let { clickM ->
                    clickM.dialog.answer?.let { answer ->
                        val images = if (ImageNameUtil.isImageName(answer)) answer else null
                        if (null != images) {
                            val list = arrayListOf<InsideImage>()
                            list.add(InsideImage().apply {
                                name = answer
                            })

                            // Opens the image viewer on a one-item list at position 0 with its
                            // indicator hidden.
                            val intent = Intent(clickM.dialog.context, ImageShowActivity::class.java)
                            intent.putExtra("extra_type",4)
                            intent.putExtra("extra_postion",0)
                            intent.putExtra("extra_hide_indicator",true)
                            intent.putExtra("extra_images",list)
                            intent.putExtra("IMAGE_SCALETYPE",2)

                            clickM.dialog.context?.startActivity(intent)
                        }
                    }

                }
            }
            2 -> {
                mClick?.let {
                    it.dialog.dismiss()
                    it.dialog.onResult?.invoke(1.toString())
                }
            }
        }
    }

    /**
     * No included layouts and no id-only views, so the five slots are filled only from tagged
     * views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = null
        }
    }


}
