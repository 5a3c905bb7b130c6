package com.welderex.lib.ai.impl

import androidx.fragment.app.FragmentActivity
import welderex.hub.AiHomeCallback

/**
 * 推出开通会员的弹窗
 */
object VipDialogHelper {

    /**
     * JvmStatic lets Java callers use VipDialogHelper.showVipDialog without going through
     * INSTANCE.
     */
    @JvmStatic
    fun showVipDialog(source: AiHomeCallback, activity: FragmentActivity, limit: VipEventLimit) {
        when (limit) {
            // The host's purchase dialog for this limit (the app's implementation shows id 5215).
            VipEventLimit.GRAMMATICAL_ANALYSIS -> {
                source.showTranslateDialog(activity) {}
            }
        }
    }

}
