/*
 * Ties the activate-by-code screen's views to a ToolbarViewModel and a click proxy. The edit text
 * is two-way: typed text goes into the view model's userInputCode. Changes to that LiveData or to
 * toolbarConfig set bits in mDirtyFlags and request a rebind. executeBindings then reads the bits,
 * refreshes only the affected views and passes the toolbar config to the included toolbar binding.
 * Commit clicks go through ClickForwarder to _internalCallbackOnClick.
 */
package cn.telleto.android.digitize.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.auth.ui.ActivateCodeActivity
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppRequestApi
import welderex.hub.ClickForwarder
import welderex.hub.DialogHelper
import welderex.hub.ToolbarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The views array comes from mapBindings: slot 0 is the root LinearLayout, 1 the edit text, 2 the
 * commit button, 3 the included toolbar binding and 4 tv_info. The 2 passed up is the number of
 * observed LiveData field ids (0 and 1).
 */
class ActivityActivateByCodeBindingImpl private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) : ActivityActivateByCodeBinding(component, root, 2, os[2] as Button?, os[1] as EditText?, os[4] as TextView?), ClickForwarder.Callback {
    /**
     * Runs on each edit-text change and copies its text into vm.userInputCode; it does nothing
     * while no view model is set.
     */
    private val etActivateCodeIdandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener { override fun onChange() { val valuebtnActivateCodeCommit = TextViewBindingAdapter.getTextString(etActivateCodeId)
        val vm: ToolbarViewModel? = mVm
        if (vm != null) { val userInputCode: MutableLiveData<String>? = vm.userInputCode
            userInputCode?.setValue(valuebtnActivateCodeCommit)
        }
    }
    }
    /**
     * Bits: 0x1 toolbarConfig changed, 0x2 userInputCode changed, 0x4 vm replaced, 0x8 click
     * replaced, 0x10 full rebind. It is read and written only under synchronized(this).
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LayoutBindingToolbarBinding
    private val mboundView01: LinearLayout
    private val mCallback1: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds))

    /**
     * Clears the tags that mapBindings read. The ClickForwarder with id 1 routes button clicks
     * back to _internalCallbackOnClick.
     */
    init {
        btnActivateCodeCommit.setTag(null)
        etActivateCodeId.setTag(null)
        mboundView0 = os[3] as LayoutBindingToolbarBinding
        setContainedBinding(mboundView0)
        mboundView01 = os[0] as LinearLayout
        mboundView01.setTag(null)
        setRootTag(root)
        // listeners
        mCallback1 = ClickForwarder(this,  1)
        invalidateAll()
    }

    /**
     * Sets only the full-rebind bit, which every mask in executeBindings includes, so every view
     * refreshes.
     */
    override fun invalidateAll() { synchronized(this) { mDirtyFlags = 0x10L }
        mboundView0.invalidateAll()
        requestRebind() }

    /**
     * Id 0 is toolbarConfig and id 1 is userInputCode, matching the ids given to
     * updateLiveDataRegistration.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, i1: Int): Boolean { when (localFieldId) { 0 -> { return onChangeVmToolbarConfig(obj as MutableLiveData<BaseToolbarConfig>?, i1) }
        1 -> { return onChangeVmUserInputCode(obj as MutableLiveData<String>?, i1) }
    }
        return false }

    /**
     * Only fieldId 0, a change of the LiveData value, marks the flag. Returning true makes the
     * base class request a rebind.
     */
    private fun onChangeVmToolbarConfig(data: MutableLiveData<BaseToolbarConfig>?, fieldId: Int): Boolean { if (fieldId != 0) { return false }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true }

    private fun onChangeVmUserInputCode(data: MutableLiveData<String>?, fieldId: Int): Boolean { if (fieldId != 0) { return false }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true }

    /**
     * The flags are copied and cleared under the lock, so changes arriving during the bind set
     * fresh bits for the next pass. Example: a new userInputCode value gives 0x2; masks 0x17 and
     * 0x16 match, 0x15 and 0x10 do not, so only the edit text is set.
     */
    override fun executeBindings() { var dirtyFlags: Long = 0
        synchronized(this) { dirtyFlags = mDirtyFlags
            mDirtyFlags = 0 }
        var vmToolbarConfigGetValue: BaseToolbarConfig? = null
        var vmUserInputCode: String? = null
        var vm: ToolbarViewModel? = mVm
        if ((dirtyFlags and 0x17L) != 0L) {


            if ((dirtyFlags and 0x15L) != 0L) {
                // read vm.toolbarConfig
                var vmToolbarConfig: LiveData<BaseToolbarConfig>? = null
                if (vm != null) { vmToolbarConfig = vm.toolbarConfig }
                // Keeps this binding observing the current vm's LiveData, so a new vm moves the
                // observation.
                updateLiveDataRegistration(0, vmToolbarConfig)

                // read vm.toolbarConfig.getValue()
                if (vmToolbarConfig != null) { vmToolbarConfigGetValue = vmToolbarConfig.getValue() }
            }
            if ((dirtyFlags and 0x16L) != 0L) {
                // read vm.userInputCode
                var vmUserInputCode_0: LiveData<String>? = null
                if (vm != null) { vmUserInputCode_0 = vm.userInputCode }
                updateLiveDataRegistration(1, vmUserInputCode_0)

                // read vm.userInputCode.getValue()
                if (vmUserInputCode_0 != null) { vmUserInputCode = vmUserInputCode_0.getValue() }
            }
        }
        // Listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags and 0x10L) != 0L) {
            btnActivateCodeCommit.setOnClickListener(mCallback1)
            TextViewBindingAdapter.setTextWatcher(etActivateCodeId, null, null, null, etActivateCodeIdandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            TextViewBindingAdapter.setText(etActivateCodeId, vmUserInputCode)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            mboundView0.setConfig(vmToolbarConfigGetValue)
        }
        executeBindingsOn(mboundView0)
    }
    override fun hasPendingBindings(): Boolean { synchronized(this) { if (mDirtyFlags != 0L) { return true } }
        if (mboundView0.hasPendingBindings()) { return true }
        return false }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) { super.setLifecycleOwner(lifecycleOwner)
        mboundView0.setLifecycleOwner(lifecycleOwner) }
    /**
     * Ids 79 and 13 are the ones setVm and setClick report through notifyPropertyChanged; any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  { var variableSet = true
        if (79 == variableId) { setVm(variable as ToolbarViewModel?) }
        else if (13 == variableId) { setClick(variable as ActivateCodeActivity.ClickProxy?) }
        else { variableSet = false }
        return variableSet }

    override fun setVm(Vm: ToolbarViewModel?) { this.mVm = Vm
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(79)
        super.requestRebind() }
    override fun setClick(Click: ActivateCodeActivity.ClickProxy?) { this.mClick = Click
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(13)
        super.requestRebind() }

    /**
     * Empty or missing input shows a toast. Input with no network shows a dialog. Otherwise a
     * loading dialog opens and checkActivateCode runs on an IO coroutine in the activity view
     * model's scope. Nothing happens while no click proxy is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety

        val mClick = mClick
        // mClick != null
        if (mClick != null) {
            val mActivity = mClick.activity
            val inputCode = mActivity.activateViewModel.userInputCode.value
            if (!inputCode.isNullOrEmpty()) {
                if (!WelderexAppRequestApi.isNetworkAvailable(mActivity)) {
                    DialogHelper.showNetworkUnavailableDialog(mActivity)
                } else {
                    val message = mActivity.getString(R.string.check_activate_code)
                    mActivity.showLoadingDialog(message, false)
                    val activateViewModel = mActivity.activateViewModel
                    activateViewModel.viewModelScope.launch(Dispatchers.IO) {
                        activateViewModel.checkActivateCode()
                    }
                }
            } else {
                mActivity.showToast(R.string.trade_license_tip)
            }
        }
    }
    companion object { // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        /**
         * Five slots: the toolbar layout is included at slot 3 under the root at index 0, and
         * tv_info, which has an id but no bindings, takes slot 4.
         */
        init { sIncludes = ViewDataBinding.IncludedLayouts(5)
            sIncludes.setIncludes(0, arrayOf("layout_binding_toolbar"), intArrayOf(3), intArrayOf(R.layout.layout_binding_toolbar))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tv_info, 4)
        }
    }
}
