/*
 * Asks the user to confirm account cancellation in a dialog whose size depends on the device type.
 * Cancel dismisses it. Confirm passes the dialog and false to the double-check success listener on
 * WelderexAppHandler, and does nothing if none is set.
 */
package com.welderex.policy.ui

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseDialogFragment

internal class UserAccountCancellationConfirmDialog : AppBaseDialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    internal var confirmListener: ConfirmListener? = null

    var loadingLayout: LinearLayout? = null

    override fun initData() {
    }

    override fun getWindowParams(): Triple<Int, Int, Float>? {
        // On wear devices, the dialog takes the full screen width with MATCH_PARENT height.
        // Elsewhere, a 1080 px wide screen, for example, gives a width of 1080 minus dip2px(24f)
        // with WRAP_CONTENT height.
        return if (WelderexAppUiApi.isWearDevice()) {
            Triple(
                resources.displayMetrics.widthPixels,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1F
            )
        } else {
            Triple(
                resources.displayMetrics.widthPixels - WelderexAppUiApi.dip2px(24f),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.70f
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_account_cancellation_confirm
    }

    override fun initViews() {

        val cancelButton = requireView().findViewById<Button>(R.id.btn_dialog_left)
        val confirmButton = requireView().findViewById<Button>(R.id.btn_dialog_right)
        // This is found together with the buttons, so it stays null until initViews has run.
        this.loadingLayout = requireView().findViewById(R.id.ll_loading)

        cancelButton.setOnClickListener { this.dismiss() }

        confirmButton.setOnClickListener {

            WelderexAppHandler.instance.phoneAndIdentityDoubleCheckSuccessListener?.checkSuccess(
                this@UserAccountCancellationConfirmDialog,
                false
            )


        }

        this.isCancelable = true

    }

    /**
     * Implemented by CancellationConfirmListener, which the activity assigns to confirmListener
     * before showing the dialog.
     */
    interface ConfirmListener {
        fun onConfirmed()
    }
}
