// The account module's user centre: shows the signed-in account, signs it out and opens its cancellation.
package com.welderex.account.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi

/**
 * Builds the page in code: the account's display name, its contact lines and two buttons, one for
 * the sign-out confirmation and one for the account cancellation. onResume closes the page once no
 * one is signed in. The companion refresh functions read the stored login info on each call and
 * write into the lateinit text views, so they only work after onCreate has created those views.
 * updateUserInfo saves edited values and then refreshes only the name line.
 */
class WelderexUserCenterActivity : AppCompatActivity() {

    private lateinit var userText: TextView
    private lateinit var accountText: TextView
    private var loading: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels; for example, density 2.0 gives 32 px of padding on every side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
        }
        userText = TextView(this).apply { textSize = 18f }
        accountText = TextView(this)
        root.addView(userText)
        root.addView(accountText)
        root.addView(Button(this).apply {
            text = "退出登录"
            setOnClickListener { WelderexAccountModuleApi.showLoginOutConfirmDialog(this@WelderexUserCenterActivity, true) }
        })
        root.addView(Button(this).apply {
            text = "注销账号"
            setOnClickListener { WelderexAccountModuleApi.openAccountCancellation(this@WelderexUserCenterActivity) }
        })
        setContentView(root)
        // Runs only after the text views exist; calling the refreshers earlier would hit
        // uninitialized lateinit fields.
        refreshUserViews(this)
        refreshAccountViews(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked each time the page comes back, so it closes when no account is signed in.
        if (!WelderexAppAccountApi.isLogin) finish()
    }

    fun showLoading(messageId: Int, cancelable: Boolean) {
        // Dismisses any earlier dialog first, so loading holds at most one dialog.
        hideLoading()
        loading = ProgressDialog.show(this, null, getString(messageId), true, cancelable)
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    /** Called after the server sent fresh account data. */
    fun onUserInfoUpdated() {
        setResult(RESULT_OK)
    }

    /** Stores the picked profile values (null keeps a value) and shows them. */
    fun updateUserInfo(
        gender: String?, grade: String?, education: String?, birth: String?, province: String?,
        city: String?, district: String?, school: String?, nickname: String?, iconUrl: String?,
    ) {
        // With no signed-in user, nothing is saved or refreshed.
        val info = WelderexAppAccountApi.getLoginUserInfo() ?: return
        gender?.let { info.gender = it }
        grade?.let { info.grade = it }
        education?.let { info.education = it }
        birth?.let { info.birth = it }
        province?.let { info.province = it }
        city?.let { info.city = it }
        district?.let { info.district = it }
        school?.let { info.school = it }
        nickname?.let { info.nickname = it }
        iconUrl?.let { info.iconUrl = it }
        WelderexAppAccountApi.saveUserInfo(info)
        refreshUserViews(this)
    }

    companion object {
        @JvmStatic
        fun refreshUserViews(activity: WelderexUserCenterActivity) {
            val info = WelderexAppAccountApi.getLoginUserInfo()
            // An empty nickname falls back to the username; for example, nickname "" with username
            // "abc" shows "abc". With no info at all, the line is empty.
            activity.userText.text = info?.nickname?.takeIf { it.isNotEmpty() } ?: info?.username ?: ""
        }

        @JvmStatic
        fun refreshAccountViews(activity: WelderexUserCenterActivity) {
            val info = WelderexAppAccountApi.getLoginUserInfo()
            // Only present values make a line; for example, a mobile and uid 5 with an empty email
            // give two lines joined by a newline.
            val lines = listOfNotNull(
                info?.mobile?.takeIf { it.isNotEmpty() }?.let { "手机号：$it" },
                info?.email?.takeIf { it.isNotEmpty() }?.let { "邮箱：$it" },
                info?.uid?.let { "ID：$it" },
            )
            activity.accountText.text = lines.joinToString("\n")
        }
    }
}
