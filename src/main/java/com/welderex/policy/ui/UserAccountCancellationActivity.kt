/*
 * Shows the account cancellation screen. Its next button opens a confirmation dialog wired to a
 * CancellationConfirmListener, which swaps this screen's two layouts once the user confirms.
 */
package com.welderex.policy.ui

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseActivity
import com.welderex.policy.api.WelderexUserPolicyApi

/**
 * 账号注销
 */
class UserAccountCancellationActivity : AppBaseActivity() {

    /**
     * These are internal and nullable because CancellationConfirmListener reads them from outside
     * this class. They stay null until initViews finds them.
     */
    internal var cancellationInfoLayout: LinearLayout? = null
    internal var cancellationResultLayout: LinearLayout? = null

    companion object {

        const val DEFAULT_VALUE = 0

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_cancellation
    }

    override fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this.finish()
        }
        cancellationInfoLayout = findViewById(R.id.ll_account_cancellation_info)
        cancellationResultLayout = findViewById(R.id.ll_account_cancellation_result)


        // Every tap builds a new dialog with its own listener bound to this activity.
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            UserAccountCancellationConfirmDialog().run {
                confirmListener = CancellationConfirmListener(this@UserAccountCancellationActivity)
                show(this@UserAccountCancellationActivity)
            }
        }

    }

    override fun onDestroy() {
        // Clears the cancellation listener held by WelderexUserPolicyApi before the base teardown
        // runs.
        WelderexUserPolicyApi.setOnWelderexAccountCancellationListener(null)
        super.onDestroy()
    }

}
