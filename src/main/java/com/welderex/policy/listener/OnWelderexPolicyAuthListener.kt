// The policy module's listener: what the privacy-policy dialog reports.
package com.welderex.policy.listener

interface OnWelderexPolicyAuthListener {
    /** The user agreed; startApp tells whether the app may go on starting. */
    fun onAgreeProtocol(startApp: Boolean)

    /** The user refused; true when the listener handled it, false to let the dialog close the page. */
    fun onRejectProtocol(): Boolean
}
