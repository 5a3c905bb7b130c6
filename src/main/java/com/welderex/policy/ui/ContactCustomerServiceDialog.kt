/*
 * Shows a contact-customer-service dialog sized from the screen. Its only wired control is a close
 * icon, which hands dismissal to an optional action held by WelderexPolicyHandler.
 */
package com.welderex.policy.ui

import android.view.ViewGroup
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingDialogFragment
import welderex.hub.ContactDialogBinding

class ContactCustomerServiceDialog : AppBaseViewBindingDialogFragment<ContactDialogBinding>() {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    override fun initData() {
    }

    override fun getWindowParams(): Triple<Int, Int, Float> {
        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels
        // Uses the shorter screen side so the width fits in either orientation; for example, a
        // 1080 by 2340 px screen gives a width of 1080 minus dip2px(24F).
        val minDistance = if (screenHeight > screenWidth) {
            screenWidth
        } else {
            screenHeight
        }
        return Triple(
            minDistance - WelderexAppUiApi.dip2px(24F),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0.70F
        )
    }


    override fun initViews() {

        binding.ivClose.setOnClickListener {
            WelderexPolicyHandler.instance.contactCustomerServiceDialogCloseAction?.dismissDialog()
        }

    }

}
