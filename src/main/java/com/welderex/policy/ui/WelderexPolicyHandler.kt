package com.welderex.policy.ui

import android.app.Activity

/**
 * Hooks the host app registers for the contact dialogs of the policy module; a dialog button
 * with no hook registered does nothing.
 */
class WelderexPolicyHandler private constructor() {

    interface ContactCustomerServiceDialogCloseAction {
        fun dismissDialog()
    }

    interface ContactUsDialogSaveQRCodeClickListener {
        fun openSaveCodeScene(activity: Activity)
    }

    interface ContactUsDialogContactWayClickListener {
        fun clickContactWay(activity: Activity)
    }

    interface ContactUsDialogCloseActionListener {
        fun closeAction(activity: Activity)
    }

    var contactCustomerServiceDialogCloseAction: ContactCustomerServiceDialogCloseAction? = null
    var contactUsDialogSaveQRCodeClickListener: ContactUsDialogSaveQRCodeClickListener? = null
    var contactUsDialogContactWayClickListener: ContactUsDialogContactWayClickListener? = null
    var contactUsDialogCloseActionListener: ContactUsDialogCloseActionListener? = null

    companion object {
        @JvmStatic
        val instance: WelderexPolicyHandler by lazy { WelderexPolicyHandler() }
    }
}
