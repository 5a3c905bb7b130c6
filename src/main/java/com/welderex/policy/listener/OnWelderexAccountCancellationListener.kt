// The policy module's account-cancellation callback.
package com.welderex.policy.listener

interface OnWelderexAccountCancellationListener {
    /** Cancels the signed-in account; true on success. Runs off the main thread. */
    fun onAccountCancellation(): Boolean
}
