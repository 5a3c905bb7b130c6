package com.welderex.lib.ai.impl

import androidx.fragment.app.FragmentActivity
import welderex.hub.AiHomeCallback
import welderex.hub.AiHomeCallbackImpl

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
            // The cast throws ClassCastException unless source is an AiHomeCallbackImpl.
            VipEventLimit.GRAMMATICAL_ANALYSIS -> {
                (source as AiHomeCallbackImpl).viewModel.showPurchaseDialog(
                    activity,
                    5215
                )
            }
        }
    }

}
