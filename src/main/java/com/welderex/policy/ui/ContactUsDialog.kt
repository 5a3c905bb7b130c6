/*
 * Builds the contact-us dialog. It sizes itself the same way as the customer-service dialog and
 * fills the contact text from an HTML string resource. Each of its three clickable views goes to a
 * separate optional listener on WelderexPolicyHandler, which receives the host activity. Nothing
 * here dismisses the dialog; the close button only calls the registered close listener, if any.
 */
package com.welderex.policy.ui

import android.view.ViewGroup
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ContactUsDialogBinding
import welderex.hub.setVisible

class ContactUsDialog : AppBaseViewBindingDialogFragment<ContactUsDialogBinding>() {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    override fun initData() {
    }

    override fun getWindowParams(): Triple<Int, Int, Float> {
        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels
        // Picks the shorter side, so a 2340 by 1080 px landscape screen also yields 1080 minus
        // dip2px(24F). When both sides are equal, the height branch is taken and gives the same
        // value.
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

        binding.saveCodeText.setOnClickListener {
            // Each tap goes to an optional listener on WelderexPolicyHandler, and is ignored if none
            // is registered.
            WelderexPolicyHandler.instance.contactUsDialogSaveQRCodeClickListener?.openSaveCodeScene(this.requireActivity())
        }

        binding.contactServiceText.text =
            WelderexAppStringApi.text2Html(getString(R.string.feedback_contact_customer_service_tip))

        binding.contactServiceText.setOnClickListener {

            WelderexPolicyHandler.instance.contactUsDialogContactWayClickListener?.clickContactWay(this.requireActivity())

        }

        binding.closeButton.setOnClickListener {
            WelderexPolicyHandler.instance.contactUsDialogCloseActionListener?.closeAction(this.requireActivity())
        }

        // The save-code control gets false on educational devices, so its click listener above
        // only matters on other devices.
        binding.saveCodeText.setVisible(!WelderexAppEnvApi.isEducationalDevices())

    }

}
