package com.welderex.policy.ui

import androidx.fragment.app.DialogFragment

/**
 * Hooks the host app registers for the account pages of the policy module; with no hook
 * registered the step does nothing.
 */
class WelderexAppHandler private constructor() {

    /** Told when the user confirmed a step that needs the phone and identity checked again. */
    interface PhoneAndIdentityDoubleCheckSuccessListener {
        fun checkSuccess(dialog: DialogFragment, checked: Boolean)
    }

    var phoneAndIdentityDoubleCheckSuccessListener: PhoneAndIdentityDoubleCheckSuccessListener? = null

    companion object {
        @JvmStatic
        val instance: WelderexAppHandler by lazy { WelderexAppHandler() }
    }
}
