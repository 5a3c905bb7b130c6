/*
 * Passes policy callbacks to InitActivity: loading progress goes to its loading fragment when one
 * exists, and agreement runs activity.onAgreeProtocol through a coroutine on the main dispatcher.
 */
package cn.telleto.android.digitize.module.init.ui

import com.welderex.policy.listener.OnWelderexPolicyAuthListener

import welderex.hub.PolicyProgressListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitPolicyListener(private val activity: InitActivity) : PolicyProgressListener,
    OnWelderexPolicyAuthListener {
    override fun onUpdateLoadingProgress(current: Int, total: Int) {
        activity.loadingFragment?.updateLoadingProgress(current, total)
    }

    override fun onAgreeProtocol(startApp: Boolean) {
        activity.launch(Dispatchers.Main) {
            activity.onAgreeProtocol()
        }
    }

    /**
     * Each rejection returns false and calls nothing on the activity.
     */
    override fun onRejectProtocol(): Boolean {
        return false
    }
}
