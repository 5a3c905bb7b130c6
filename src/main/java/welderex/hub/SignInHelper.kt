/*
 * Routes every sign-in request through one companion-object singleton. A caller who is already
 * logged in is sent to the user center. Otherwise the code drives the carrier one-key login page
 * through PhoneNumberAuthHelper, or starts HMS, Honor, QQ or WeChat sign-in. Huawei, Honor and QQ
 * results all end in the single onSignInSuccess callback; signInWithHuawei, signInWithHonor and
 * signInWithQQ each replace it, so only the latest caller hears back. One-key login keeps the
 * helper, its token listener and a soft reference to the injected page root in static fields until
 * resetAuthState clears them. A token goes to loginWithToken, and failures fall back to the
 * sign-on page or the mobile-binding page.
 */
package welderex.hub

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexBindMobileActivity
import com.welderex.account.ui.WelderexOtherLoginActivity
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.account.ui.WelderexUserCenterActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.config.AppNativeApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.plugin.honor.honorId.HonorIdRequestHelper
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject
import java.lang.ref.SoftReference

/**
 * Holds no instance members; all state and entry points live in the companion, so every field
 * below is process-wide and shared by all callers.
 */
class SignInHelper {
    companion object {
        private val enabled = true

        /**
         * 闪验SDK日志开关
         */
        private val isDebug: Boolean by KeyValueStore("0050", false)
        //是否为后续到手机号绑定流程
        private var isBindingFlow = false

        private var tokenResultListener: TokenResultListener? = null
        /**
         * Supplies the callback that onActivityResult hands to
         * TencentShareApi.onActivityResultData.
         */
        fun getAuthResultCallback(): AuthCallback?{
            return authCallback
        }

        /**
         * Replaced by getInstance on every one-key login attempt. configureShanYanPage returns
         * early while it is null, and each call in resetAuthState goes through ?., so those calls
         * do nothing before the first attempt.
         */
        var authHelper: PhoneNumberAuthHelper? = null
        /**
         * Set in onViewCreated when the SDK inflates the custom layout. A soft reference lets the
         * collector reclaim that page's view tree even though this field is static, so readers
         * must handle get() returning null.
         */
        private var authPageRootRef: SoftReference<ViewGroup>? = null
        private var otherPageRootRef: SoftReference<ViewGroup>? = null
        private var authCallback: AuthCallback? = null
        /**
         * Single result sink for Huawei, Honor and QQ sign-in. Huawei and Honor failures in
         * onActivityResult invoke it with four nulls, while QQ profile failures still pass the
         * openId.
         */
        private var onSignInSuccess: ((String?, String?, String?, String?) -> Unit)? = null//openId，unionId，face_url，nick_name
        /**
         * accountType, openId, accountName and accountIcon are public and are never assigned
         * inside this class. bindMobileWithWelderex copies all four into the bind page's extras.
         */
        var accountType: Int? = null
        /**
         * A non-empty openId changes two behaviors: the one-key button shows the bind wording, and
         * an empty token in loginWithToken falls back to the bind page instead of the sign-on
         * page.
         */
        var openId: String? = null
        var accountName: String? = null
        var accountIcon: String? = null
        /**
         * Backing field shared by pendingSignIn and authPageShown, so a write through
         * pendingSignIn is what authPageShown reports.
         */
        private var isPending = false
        /** Whether sign-in runs from the one-key login page (the other-login bind flow sets it). */
        var pendingSignIn: Boolean
            get() = isPending
            set(value) { isPending = value }
        /** The same flag as the sign-on page reads it: it then offers passerby mode. */
        val authPageShown: Boolean get() = isPending

        /**
         * Computed once on first use, then used as the tag for exception logs in the token
         * listener and in page setup.
         */
        val logTag: String by lazy { SignInHelper::class.java.simpleName }

        /**
         * 微信 AppId
         */
        private val wxAppIdProvider: String? by lazy { WelderexAppEnvApi.wxAppId }

        /**
         * 微信 AppSecret
         */
        private val wxAppSecretProvider: String? by lazy { WelderexAppEnvApi.wxAppSecret }
        /** The configured WeChat AppSecret, empty when none is set. */
        val wxAppSecret: String get() = wxAppSecretProvider ?: ""

        /**
         * 第三方登录Intent返回处理
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Every result is offered to the QQ SDK first, whatever the request code. The HMS and
            // Honor branches below then act only on their own request codes.
            TencentShareApi.onActivityResultData(requestCode, resultCode, data, getAuthResultCallback())

            val welderexEnv = WelderexAppEnvApi.Companion
            // Huawei takes precedence. When both support flags are true, only this branch runs,
            // and a 10502 result is ignored.
            if (welderexEnv.isSupportHuaweiHms) {
                //这段代码用来处理华为SDK登录返回的结果
                when (requestCode) {
                    // 10501 is the request code that signInWithHuawei uses when silent sign-in
                    // fails and it launches the interactive sign-in intent.
                    10501 -> {
                        val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
                        if (authAccountTask.isSuccessful) {
                            //登录成功，得到一个包含华为账户信息的 AuthAccount 对象
                            WelderexLogApi.nLog("signIn with huawei auth success")
                            onHuaweiSignIn(authAccountTask.result)
                        } else {
                            //登录失败
                            val e = authAccountTask.exception
                            WelderexLogApi.eLog("signIn with huawei failed  status code=" + (e as? ApiException)?.statusCode)
                            // A failure is reported through the same callback that success uses,
                            // with all four values null.
                            onSignInSuccess?.invoke(null, null, null, null)
                        }
                    }
                }
            }else if(welderexEnv.isSupportHonorHms){
                when(requestCode){
                    10502 -> {
                        // The Triple is read as openId, avatar URI and display name, in the order
                        // passed to onHonorSignIn. No union id comes back here, so null fills that
                        // slot.
                        val result: Triple<String?, String?, String?>? = HonorIdRequestHelper.parseAuthResultFromIntent(data)
                        if(result!=null){
                            WelderexLogApi.nLog("signIn with honor auth success")
                            onHonorSignIn(result.first, null, result.second, result.third)
                        } else {
                            onSignInSuccess?.invoke(null, null, null, null)
                        }
                    }
                }
            }
        }

        /**
         * 华为登录成功（有可能登录信息为空）
         */
        private fun onHuaweiSignIn(signInResult: AuthAccount?) {
            // When the account is null, onSignInSuccess is not invoked. Otherwise the uid fills
            // the unionId slot of the callback.
            if (signInResult != null) {
                WelderexLogApi.nLog("signIn with huawei success signInResult.openId=" + signInResult.openId)
                onSignInSuccess?.invoke(
                    signInResult.openId,
                    signInResult.uid,
                    signInResult.avatarUriString,
                    signInResult.displayName
                )
            }
        }

        /**
         * 荣耀登录成功（有可能登录信息为空）
         */
        private fun onHonorSignIn(openId: String?, unionId: String?, avatarUri: String?, displayName: String?){
            // Only a non-null openId triggers the callback. unionId is logged but always forwarded
            // as null.
            if(openId!=null){
                WelderexLogApi.nLog("signIn with honor success openId=$openId uid=$unionId photoUrl=$avatarUri account=$displayName")

                onSignInSuccess?.invoke(openId, null, avatarUri, displayName)
            }
        }

        fun signInWithWelderex(
            activity: Activity?,
            pageTitle: String?,
            defaultUserId: String?,
            nextIntent: Intent?,
            severFlashmobid: String?,
            severFlashticket: String?
        ) {
            // Entering the normal sign-on route clears any pending binding-flow mark.
            isBindingFlow = false
            WelderexLogApi.uLog(
                "signInWithWelderex() activity=" + activity + " pageTitle=" + pageTitle + " defaultUserId=%" + defaultUserId + " flashmob=" + severFlashmobid + " flashticket=" + severFlashticket
            )
            // A null activity is only logged. The code goes on with the application context, which
            // needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (activity == null) {
                WelderexLogApi.eLog("signInWithWelderex failed: context is null use application.")
            }

            if (WelderexAppAccountApi.isLogin) {
                var context = activity ?: AppBaseApplication.instance.applicationContext
                val userCenterIntent = Intent(context, WelderexUserCenterActivity::class.java)
                if (activity == null) {//如果用上面代码获取的context进行启动时，会引发异常："android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you want?"
                    //执行这句代码
                    userCenterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                if (activity == null) {
                    context = AppBaseApplication.instance.applicationContext
                }
                context.startActivity(userCenterIntent)
            } else {
                // Quits any open one-key page and detaches its listener before the sign-on page
                // opens. The previous attempt's views and listener then no longer stay attached to
                // the helper.
                resetAuthState()
                var context = activity ?: AppBaseApplication.instance.applicationContext
                val signOnIntent = Intent(context, WelderexSignOnActivity::class.java)
                signOnIntent.putExtra("extra_page_title", pageTitle)
                signOnIntent.putExtra("extra_account_id", defaultUserId)
                signOnIntent.putExtra("action_next_intent", nextIntent)
                // The flash ids are null whenever this method is reached from the one-key failure
                // paths or from the empty-token fallback.
                signOnIntent.putExtra("action_flashmob", severFlashmobid)
                signOnIntent.putExtra("action_flashticket", severFlashticket)
                if (activity == null) {//如果用上面代码获取的context进行启动时，会引发异常："android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you want?"
                    //执行这句代码
                    signOnIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                if (activity == null) {
                    context = AppBaseApplication.instance.applicationContext
                }
                context.startActivity(signOnIntent)
            }
        }

        /**
         * 使用闪验一键登录，唤起一键登录页
         */
        fun signInWithAliyun(activity: Activity?, pageTitle: String?, defaultUserId: String?, nextIntent: Intent?, isMobileBinding: Boolean) {
            // Logged-in users go straight to the user center, as in signInWithWelderex. Otherwise
            // a real activity is required, because the SDK instance is created with it and the
            // token request is made from it.
            WelderexLogApi.uLog("signInWithAliyun context=$activity pageTitle=$pageTitle defaultUserId=$defaultUserId isMobileBinding=$isMobileBinding")
            if (WelderexAppAccountApi.isLogin) {
                var context = activity ?: AppBaseApplication.instance.applicationContext
                val userCenterIntent = Intent(context, WelderexUserCenterActivity::class.java)
                if (activity == null) {//如果用上面代码获取的context进行启动时，会引发异常："android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you want?"
                    //执行这句代码
                    userCenterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                if (activity == null) {
                    context = AppBaseApplication.instance.applicationContext
                }
                context.startActivity(userCenterIntent)
            } else {
                if (activity == null) {
                    WelderexLogApi.eLog("signInWithShanYan failed: context is null.")
                    return
                }
                // Detaches the previous attempt's listener from the old helper before a new helper
                // and listener are created.
                authHelper?.setAuthListener(null)
                val authResultCallback = object : TokenResultListener {
                    // Every failure code closes the one-key page and falls back to the full
                    // sign-on page. Only codes other than 700000 and 700001 also show the
                    // unavailable toast. If parsing throws, the exception is logged and no
                    // fallback page opens, but the finally block still detaches the listener.
                    override fun onTokenFailed(s: String?) {
                        authHelper?.hideLoginLoading()
                        try {
                            val tokenRet: TokenRet = TokenRet.fromJson(s)
                            WelderexLogApi.eLog(logTag+"->onTokenFailed() token=" + tokenRet.token + " code=" + tokenRet.code + " msg=" + tokenRet.msg)
                            if ("700000" == tokenRet.code) { //code:700000 切换到其他方式
                                authHelper?.quitLoginPage()
                            } else if ("700001" == tokenRet.code) { //code 700001，切换到其他号码
                                authHelper?.quitLoginPage()
                            } else { //其他code：手机号认证失败，显示错误提示
                                authHelper?.quitLoginPage()
                                WelderexAppUiApi.showToast(R.string.account_module_shanyan_status_disable)
                            }
                            // When the user is not logged in, signInWithWelderex also runs
                            // resetAuthState, which quits the page again and clears the listener.
                            // Both steps are repeated harmlessly here.
                            signInWithWelderex(activity, pageTitle, defaultUserId, nextIntent, null, null)
                        } catch (e: Exception) {
                            WelderexLogApi.exception(logTag, e)
                        } finally {
                            authHelper?.setAuthListener(null)
                            tokenResultListener = null
                        }
                    }

                    // Only code 600000 is acted on. Any other code delivered here is just logged
                    // and leaves the listener attached, so a later 600000 callback can still
                    // arrive.
                    override fun onTokenSuccess(s: String?) {
                        try {
                            val tokenRet: TokenRet = TokenRet.fromJson(s)
                            WelderexLogApi.nLog(logTag+"->onTokenSuccess() token=" + tokenRet.token + " code=" + tokenRet.code + " msg=" + tokenRet.msg)
                            if ("600000" == tokenRet.code) {
                                // A 600000 result with a null or empty token detaches the listener
                                // without calling loginWithToken, so nothing further happens for
                                // this attempt.
                                if(tokenRet.token!=null && tokenRet.token?.isNotEmpty()==true){
                                    // mobile and mobileToken are null, so loginWithToken takes the
                                    // one-key token branch.
                                    loginWithToken(activity, nextIntent, pageTitle, defaultUserId, tokenRet.token, null, null)
                                }
                                authHelper?.setAuthListener(null)
                                tokenResultListener = null
                            }
                        } catch (e: Exception) {
                            WelderexLogApi.exception(logTag, e)
                        }
                    }
                }
                // The listener is kept in a static field until a final result detaches it or
                // resetAuthState runs.
                tokenResultListener = authResultCallback
                // Any exception from SDK setup or from the token request is logged. In that case
                // no fallback page is opened, and tokenResultListener keeps the listener.
                kotlin.runCatching {
                    // The new helper replaces any earlier one in authHelper and receives this
                    // attempt's listener.
                    authHelper = PhoneNumberAuthHelper.getInstance(activity, authResultCallback)
                    authHelper?.reporter?.setLoggerEnable(isDebug)
                    authHelper?.setAuthSDKInfo(AppNativeApi.a(WelderexAppEnvApi.atypeId))
                    // Must run after authHelper is assigned, because configureShanYanPage returns
                    // at once while it is null. It must also run before getLoginToken, so the page
                    // is built with this call's title, intent and binding mode.
                    configureShanYanPage(activity, pageTitle, defaultUserId, nextIntent, isMobileBinding)

                    authHelper?.getLoginToken(activity, 5000)
                }.onFailure {
                    WelderexLogApi.exception(logTag,it)
                }

            }
        }

        /**
         * Queues view-adjusting tasks on the saved root views instead of changing them directly.
         * With show true, both roots get the sign-in title task; otherwise the auth root gets
         * HideViewTask and the other root gets the bind-phone title task. A cleared or collected
         * reference just skips its root.
         */
        private fun showOtherLoginComponentWithShanyanPage(pageTitle: String?, show: Boolean){
            WelderexLogApi.debug(logTag, "showOtherLoginComponentWithShanyanPage() show=" + show)
            if (show) {
                authPageRootRef?.get()?.apply {
                    post(SignInViewTitleAction(this, pageTitle))
                }

                otherPageRootRef?.get()?.apply {
                    post(SignInViewTitleAction(this, pageTitle))
                }
            } else {
                authPageRootRef?.get()?.apply {
                    post(HideViewTask(this, 3))
                }

                otherPageRootRef?.get()?.apply {
                    post(BindPhoneViewTitleAction(this))
                }
            }
        }


        /**
         * 使用闪验一键登录配置界面
         */
        fun configureShanYanPage(activity: Activity, pageTitle: String?, defaultUserId: String?, nextIntent: Intent?, isMobileBinding: Boolean){
            val screenWidth: Int = WelderexAppUiApi.getScreenWidth(
                activity,
                true
            )
            // Computes the dialog width as three fifths of the screen width; for example, a screen
            // width of 1000 gives 600. The value is used only for the landscape offsets below.
            val width = (screenWidth * 3 / 5f).toInt() //弹窗宽度
            // Without a helper there is nothing to configure; signInWithAliyun assigns it before
            // calling this.
            val helper = authHelper ?: return
            // Clears the custom layout left by any earlier configuration, so only this call's
            // layout and delegate stay registered.
            helper.removeAuthRegisterXmlConfig()
            helper.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_shanyan_auth, object : AbstractPnsViewDelegate() {
                    // Runs when the SDK inflates layout_shanyan_auth inside its page. It fills the
                    // title and icon, wires the close button and the two method buttons, adds the
                    // agreement-guarded other-login view, saves the root and then applies the
                    // binding-mode state.
                    override fun onViewCreated(welderexView: View) {
                        val logoResId: Int by KeyValueStore("0024", 0)
                        val titleTextView = welderexView.findViewById<View>(R.id.tv_title) as TextView
                        val appIconIv = welderexView.findViewById<View>(R.id.iv_app_icon) as ImageView
                        val backImageView = welderexView.findViewById<View>(R.id.iv_back) as ImageView
                        val otherLoginRootContainer =
                            welderexView.findViewById<View>(R.id.fl_other_login_root) as FrameLayout
                        val bindMobileMethodTv =
                            welderexView.findViewById<View>(R.id.tv_switch_mobile_bind) as TextView
                        val loginMobileMethodTv =
                            welderexView.findViewById<View>(R.id.tv_switch_mobile_login) as TextView
                        val loginMobileMethodLayoutParams =
                            loginMobileMethodTv.layoutParams as LinearLayout.LayoutParams
                        // The 24 dp top margin applies in both orientations. In landscape, the
                        // same params object later also gets a left margin.
                        loginMobileMethodLayoutParams.topMargin =
                            WelderexAppUiApi.dip2px(24f)
                        loginMobileMethodTv.layoutParams = loginMobileMethodLayoutParams

                        // Clears the old reference before replacing it, so only the latest page
                        // root is reachable from the static field.
                        authPageRootRef?.clear()
                        authPageRootRef = SoftReference(welderexView as ViewGroup)//保存授权页根布局引用
                        welderexView.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

                        val fnStr: String? = pageTitle
                        var title = ""
                        // A null or empty pageTitle leaves the title blank instead of showing
                        // "null".
                        if (fnStr != null && !fnStr.isEmpty()) {
                            title = fnStr
                        }
                        titleTextView.text = title
                        appIconIv.setImageResource(logoResId)
                        appIconIv.setVisibility(View.VISIBLE)

                        backImageView.setImageResource(R.drawable.account_ic_title_close)
                        backImageView.setOnClickListener(
                            AuthPageBackClickListener(
                                isMobileBinding,
                                nextIntent,
                                activity,
                                titleTextView,
                                pageTitle,
                                backImageView,
                                otherLoginRootContainer,
                                bindMobileMethodTv
                            )
                        )

                        //协议相关配置布局
                        val privacyLayout = OtherLoginView(
                            false,
                            activity,
                            pageTitle,
                            defaultUserId,
                            nextIntent,
                            null,
                            null,
                            true
                        ) {
                            // 未勾选授权页协议时提示并拦截
                            val currentActivity = AppBaseApplication.instance.currentActivity
                            // The agreement check only runs when the SDK's LoginAuthActivity is in
                            // front. With any other current activity, isAgreed stays true and the
                            // click goes through.
                            val loginAuthActivity = currentActivity as? LoginAuthActivity
                            var isAgreed = true
                            if (loginAuthActivity != null) {
                                var checked: Boolean? = null
                                try {
                                    // Reads the SDK page's private protocol checkbox by
                                    // reflection. If the field is missing, inaccessible or not a
                                    // CheckBox, checked stays null.
                                    val declaredField = LoginAuthActivity::class.java.getDeclaredField("mProtocolSelectCB")
                                    declaredField.isAccessible = true
                                    val checkBox = declaredField.get(loginAuthActivity) as? CheckBox
                                    if (checkBox != null) {
                                        checked = checkBox.isChecked
                                    }
                                } catch (e: Exception) {
                                    WelderexLogApi.exception(logTag, e)
                                }
                                // Only an explicit unchecked box blocks the click. For example, if
                                // the field lookup fails, checked is null, no toast appears and
                                // isAgreed stays true.
                                if (checked == false) {
                                    WelderexAppUiApi.showToast(R.string.copy_right_check_and_agree_before_logging_in)
                                    isAgreed = false
                                }
                            }
                            // The lambda's Boolean result goes to OtherLoginView. When it is
                            // false, the toast has already been shown.
                            isAgreed
                        }

                        // Added without explicit params, so the FrameLayout supplies its own
                        // FrameLayout.LayoutParams. The cast below relies on that.
                        otherLoginRootContainer.addView(privacyLayout)
                        val privacyOtherLoginLayoutParams =
                            privacyLayout.getLayoutParams() as FrameLayout.LayoutParams
                        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values: full container
                        // width, and height of the content.
                        privacyOtherLoginLayoutParams.width = -1
                        privacyOtherLoginLayoutParams.height = -2
                        privacyLayout.setLayoutParams(privacyOtherLoginLayoutParams)

                        //一键登录按钮
                        //一键登录按钮点击回调
                        val shanyanMobileLoginClickListener = ShanYanLoginClickListener(activity, pageTitle, defaultUserId, nextIntent)
                        loginMobileMethodTv.setOnClickListener(shanyanMobileLoginClickListener)
                        //其它登录方式按钮点击回调
                        val otherLoginClickListener = OtherLoginClickListener(activity, pageTitle, 2, nextIntent)
                        // The two method buttons get separate listeners: loginMobileMethodTv
                        // restarts one-key login, and bindMobileMethodTv takes the other-login
                        // route.
                        bindMobileMethodTv.setOnClickListener(otherLoginClickListener)

                        //横竖屏切换时，自定义控件fl_other_login_root和协议栏布局位置改变
                        val protocolView = privacyLayout.findViewById<LinearLayout>(R.id.ll_welderex_privacy)
                        // Reads the orientation of the activity that started login. The same
                        // orientation also picks the SDK offsets and the page orientation further
                        // down.
                        val configuration: Configuration = activity.getResources().getConfiguration()
                        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            //横屏
                            protocolView?.setVisibility(View.GONE)
                            protocolView?.setVisibility(View.GONE)
                            val shanyanMobileLoginLayoutParams =
                                loginMobileMethodTv.layoutParams as? LinearLayout.LayoutParams
                            if (shanyanMobileLoginLayoutParams != null) {
                                // For example, with width 600 the margin is dip2px(148 + (600 -
                                // 168) / 2) = dip2px(364).
                                shanyanMobileLoginLayoutParams.leftMargin =
                                    WelderexAppUiApi.dip2px((148 + (width - 168).toFloat() / 2).toFloat())
                            }
                        } else {
                            //竖屏
                            protocolView?.setVisibility(View.GONE)
                            // setPadding takes raw pixels, so this is 8 px on each side, not 8 dp.
                            loginMobileMethodTv.setPadding(8, 0, 8, 0)
                        }
                        // Runs last, after authPageRootRef is saved, because it posts tasks to
                        // that root. isMobileBinding true passes false and takes the hide and
                        // bind-title branch.
                        showOtherLoginComponentWithShanyanPage(pageTitle, !isMobileBinding)
                    }
                }).build())
            val isLandscape: Boolean =
                activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
            // Only matters in portrait, where it gives a number-field offset of 180 - 32 = 148 and
            // a button offset of 230 - 32 = 198. In landscape, the apply block overwrites both
            // with 10 and 55.
            val numFieldOffsetY_H = if (isLandscape) 120 else 32

            var authBackgroundShapeDrawableW: Drawable? = null
            // Builds the rounded button background from the theme color. parseColor throws on a
            // null or malformed color string, and that failure falls back to the packaged
            // authentication_button drawable.
            kotlin.runCatching {
                // 自定义登录按钮的shape背景
                val radius =
                    WelderexAppUiApi.dip2px(5f).toFloat() //AuthButtonBackgroundShape 圆角大小
                // Eight values give the x and y radius of each of the four corners, all 5 dp.
                val outside =
                    RoundRectShape(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null)
                val authBackgroundShape = ShapeDrawable(outside)
                authBackgroundShape.paint?.color =
                    Color.parseColor(WelderexAppEnvApi.accountThemeColor) // 自定义登录按钮背景颜色
                authBackgroundShape.paint?.style = Paint.Style.FILL
                authBackgroundShape
            }.onSuccess {
                authBackgroundShapeDrawableW = it
            }.onFailure {
                WelderexLogApi.exception(logTag, it)
                authBackgroundShapeDrawableW =
                    ContextCompat.getDrawable(activity, R.drawable.authentication_button)
            }



            // Values set first are the portrait layout. The apply block at the end overwrites
            // several of them for landscape, and since it runs later, its values are the ones
            // create() uses.
            helper.setAuthUIConfig(
                AuthUIConfig.Builder().setPageBackgroundDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.shanyan_color_auth_bg)
                ) //一键登录页面背景图片
                    .setNavHidden(true)
                    .setSloganHidden(true) // 设置一键登录界面运营商品牌标志的view是否可见，false（可见）、true（不可见）
                    .setNumberColor(WelderexAppUiApi.getCompatColor(R.color.account_font_color_main)) // 设置手机号码字体颜色
                    .setNumberSizeDp(22) // 设置手机号码字体大小
                    .setNumFieldOffsetY(180 - numFieldOffsetY_H) //手机号组件相对于授权页面 toolbar 底部的 y 偏移量
                    .setSwitchAccHidden(true) // 设置是否在 授权页 隐藏新组件 “切换账号”
                    .setLogBtnText(if (!openId.isNullOrEmpty()) {
                        // Button wording follows openId: non-empty selects shanyan_login_bind,
                        // otherwise shanyan_login. The same test in loginWithToken chooses the
                        // bind page as the fallback.
                        activity.getString(R.string.shanyan_login_bind)
                    }else{
                        activity.getString(R.string.shanyan_login)
                    }) // 设置登录按钮文字
                    .setLogBtnTextColor(WelderexAppUiApi.getCompatColor(R.color.shanyan_color_white)) // 设置登录按钮文字颜色
                    .setLogBtnBackgroundDrawable(authBackgroundShapeDrawableW) // 登录按钮背景图
                    .setLogBtnOffsetY(230 - numFieldOffsetY_H) // 设置登录按钮 相对于授权页面 控件 （mNumFieldOffsetY + mLogBtnMarginTop） 的y轴偏移量
                    .setLogBtnTextSizeDp(16) //设置登录按钮文字大小
                    .setLogBtnHeight(45) //设置登录按钮高度
                    .setLogBtnWidth(WelderexAppUiApi.getScreenWidth(activity, true) - 40 * 2) // 设置登录按钮宽度
                    .setAppPrivacyOne(
                        activity.getString(R.string.copy_right_user_protocol),
                        String.format(
                            "https://about.%s%sterms?f=%s&chn=%s",
                            WelderexAppEnvApi.serverTag,
                            ApiUrls.ApiRequestHelper.resolveHost("about.", WelderexAppEnvApi.serverTag ?: ""),
                            WelderexAppEnvApi.atypeId.toString(),
                            WelderexAppEnvApi.channel
                        )
                    ) //设置开发者隐私条款1名称和URL(名称，URL)
                    .setAppPrivacyTwo(
                        activity.getString(R.string.copy_right_secret_protocol),
                        String.format(
                            "https://about.%s%sprivacy?f=%s&chn=%s",
                            WelderexAppEnvApi.serverTag,
                            ApiUrls.ApiRequestHelper.resolveHost("about.", WelderexAppEnvApi.serverTag ?: ""),
                            WelderexAppEnvApi.atypeId.toString(),
                            WelderexAppEnvApi.channel
                        )
                    ) //设置开发者隐私条款2名称和URL(名称，URL)
                    .setPrivacyConectTexts(
                        arrayOf(
                            activity.getString(R.string.copy_right_and),
                            activity.getString(R.string.copy_right_as_well_as)
                        )
                    ) //设置隐私条款之间的连接文字
                    .setAppPrivacyColor(
                        WelderexAppUiApi.getCompatColor(R.color.color_privacy_nomal),
                        WelderexAppUiApi.getCompatColor(R.color.color_privacy_special)
                    ) //设置隐私条款名称颜色(基础文字颜色，协议文字颜色)
                    .setNavColor(WelderexAppUiApi.getCompatColor(R.color.shanyan_color_auth_bg)) //设置导航栏颜色
                    .setPrivacyTextSize(12) //设置隐私条款文字大小
                    .setPrivacyOffsetY(258) //设置隐私条款y偏移量
                    .setPrivacyState(false) //设置隐私条款默认选择框是否选中
                    .setLogBtnToastHidden(true) // 设置是否隐藏登录按钮的toast
                    .setNavTextSizeDp(17) // 设置导航栏标题的字体大小
                    .setWebViewStatusBarColor(ContextCompat.getColor(activity, R.color.shanyan_color_auth_bg)) //设置协议详情界面，状态栏的颜色
                    .setStatusBarColor(ContextCompat.getColor(activity, R.color.shanyan_color_auth_bg)) //设置状态栏的颜色
                    .setWebNavTextColor(WelderexAppUiApi.getCompatColor(R.color.account_font_color_main)) //设置协议详情界面的导航栏标题颜色
                    .setWebNavTextSizeDp(20) //设置协议详情界面导航栏标题字体大小（单位：dp）
                    .setWebNavReturnImgDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_account_back
                        )
                    ) //设置协议详情界面返回按钮图片
                    .setLightColor(true) //修改状态栏字体颜色为黑色
                    .setWebNavColor(WelderexAppUiApi.getCompatColor(R.color.shanyan_color_auth_bg)) //协议界面toolbar的颜色
                    .setVendorPrivacyPrefix("《") // 设置运营商隐私协议名称的前缀符号
                    .setVendorPrivacySuffix("》") // 设置运营商隐私协议名称的后缀符号
                    .setAuthPageActIn("in_activity", "out_activity") //设置闪验 Activity 进场动画和退场动画（传入动画名称）
                    .setAuthPageActOut("in_activity", "out_activity") //设置三方登录页退场动画 (传入动画名称)
                    .setScreenOrientation(if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //设置授权页的方向
                    .setPrivacyOperatorIndex(2) // 设置运营商协议名称的下标
                    .apply {
                        // With width 600 and screen width 1000, the number field and button move
                        // right by (600 - 168) / 2 = 216, and the button becomes 400 wide. The
                        // terms shift left by 250, and the second connector gets a leading
                        // newline, so the terms wrap onto two lines.
                        if (isLandscape) {
                            //横屏
                            this.setNumberFieldOffsetX((width - 168) / 2)
                                .setNumFieldOffsetY(10)
                                .setLogBtnWidth((screenWidth * 2f / 5f).toInt())
                                .setLogBtnOffsetY(55)
                                .setLogBtnOffsetX((width - 168) / 2)
                                .setPrivacyOffsetX(-screenWidth / 4)
                                .setPrivacyConectTexts(
                                    arrayOf(
                                        activity.getString(R.string.copy_right_and),
                                        "\n" + activity.getString(R.string.copy_right_as_well_as)
                                    )
                                )
                                .setPrivacyOffsetY(-1)
                        }
                    }
                    .create()
            )
            //自定义布局回调
            helper.setUIClickListener(AuthClickHandler())
        }


        /**
         * 一键登录请求token
         * @param defaultUserId 默认闪验登录的用户id
         * @param pageTitle 跳转到其它登录方式时，登录页面的标题
         */
        fun loginWithToken(activity: Activity?, nextIntent: Intent?, pageTitle: String?, defaultUserId: String?, shanyanToken: String?, mobile: String?, mobileToken: String?){
            // Accepts either a non-empty one-key token, or a non-empty mobile together with a
            // non-empty mobile token. For example, a null token with a mobile but an empty
            // mobileToken fails both tests and falls back. The exchange itself runs as a task on
            // WelderexAppThreadApi.
            if ((shanyanToken!=null && shanyanToken.isNotEmpty()) || (mobile!=null && mobile.isNotEmpty() && mobileToken!=null && mobileToken.isNotEmpty())) {
                WelderexAppThreadApi.executeTask(TokenLoginTask(activity, nextIntent, shanyanToken, mobile, mobileToken, pageTitle, defaultUserId))
            } else {
                WelderexLogApi.eLog("shanyan login failed. token is null!")
                WelderexAppUiApi.showToast(R.string.shanyan_mobile_login_exception)
                //闪验为空走其他登录，依然为后续到手机号绑定流程
                if (!openId.isNullOrEmpty()) {
                    // A non-empty openId goes to the bind page; otherwise the general sign-on page
                    // opens with no flash ids. This mirrors the button wording chosen in
                    // configureShanYanPage.
                    bindMobileWithWelderex(activity, nextIntent)
                } else {
                    signInWithWelderex(activity, pageTitle, defaultUserId, nextIntent, null, null)
                }
            }
        }

        /**
         * 跳转到绑定手机号页面
         */
        fun bindMobileWithWelderex(activity: Activity?, nextIntent: Intent?){
            WelderexLogApi.debug(logTag, "bindMobileWithWelderex()")
            // An Activity is required because the bind page is started for a result, with request
            // code 10002.
            if (activity == null) {
                WelderexLogApi.eLog("bindMobileWithWelderex failed: context is null.")
                return
            }

            val bindMobileIntent = Intent(activity, WelderexBindMobileActivity::class.java)
            bindMobileIntent.putExtra("extra_openid", openId)
            bindMobileIntent.putExtra("extra_account_type", accountType)
            bindMobileIntent.putExtra("extra_account_name", accountName)
            bindMobileIntent.putExtra("extra_account_icon", accountIcon)
            bindMobileIntent.putExtra("action_next_intent", nextIntent)
            activity.startActivityForResult(bindMobileIntent, 10002)
            // SignInDelayedTask is queued right after the bind page is started. When this runs on
            // the UI thread, runOnUiThread executes it at once.
            activity.runOnUiThread(SignInDelayedTask())
        }

        /**
         * 华为HMS登录
         */
        fun signInWithHuawei(activity: AppBaseActivity?, onResult: (String?, String?, String?, String?) -> Unit){
            WelderexLogApi.uLog("signInWithHuawei()")
            // The callback is stored before any work starts. silentSignIn success goes to
            // onHuaweiSignIn. An ApiException opens the interactive page with 10501, whose result
            // returns through onActivityResult; any other failure type reports nothing.
            onSignInSuccess = onResult
            val authParams: AccountAuthParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams()
            val service = AccountAuthManager.getService(activity, authParams)
            val task: Task<AuthAccount>? = service?.silentSignIn()
            task?.addOnSuccessListener { onHuaweiSignIn(it) }
            task?.addOnFailureListener {
                e ->
                if(e is ApiException){
                    // service cannot be null here, since a null service leaves task null and no
                    // listener is attached.
                    val signInIntent: Intent = service.signInIntent
                    activity?.startActivityForResult(signInIntent, 10501)
                }
            }
        }

        /**
         * 荣耀HMS登录
         */
        fun signInWithHonor(activity: AppBaseActivity?, onResult: (String?, String?, String?, String?) -> Unit) {
            WelderexLogApi.uLog("signInWithHonor()")
            // Silent sign-in only. The result goes through onHonorSignIn, which forwards nothing
            // when openId is null.
            onSignInSuccess = onResult
            HonorIdRequestHelper.silentSignIn(activity) { openId, unionId, avatarUri, displayName ->
                onHonorSignIn(openId, unionId, avatarUri, displayName)
            }
        }

        /**
         * Clears the binding mark, detaches the token listener, hides loading, drops the custom
         * layout, quits the one-key page and releases both saved roots. authHelper itself is kept,
         * and signInWithAliyun replaces it on the next attempt.
         */
        fun resetAuthState() {
            isBindingFlow = false
            authHelper?.setAuthListener(null)
            authHelper?.hideLoginLoading()
            authHelper?.removeAuthRegisterXmlConfig()
            authHelper?.quitLoginPage()
            authPageRootRef?.clear()
            otherPageRootRef?.clear()
            authPageRootRef = null
            otherPageRootRef = null
            tokenResultListener = null
        }

        /**
         * QQ平台登录
         */
        fun signInWithQQ(activity: AppBaseActivity?, onResult: (String?, String?, String?, String?) -> Unit){
            WelderexLogApi.uLog("signInWithQQ()")
            // The callback is stored before the checks below, so even an attempt that stops early
            // replaces the previous caller's callback.
            onSignInSuccess = onResult
            if(activity==null){
                WelderexLogApi.eLog("signInWithQQ failed: context is null")
                return
            }
            val tencentApi: TencentShareApi? = AppHub.initQqApi()
            if(tencentApi==null){
                WelderexLogApi.eLog("signInWithWeixin failed: tencentApi is null")
                WelderexAppUiApi.showToast(R.string.login_failed)
                return
            }
            val isQQInstalled: Boolean = WelderexAppShareApi.isQQInstalled()
            SdkLog.info("openSDK_LOG.Tencent", "isQQInstalled() installed=$isQQInstalled")
            // Without the QQ app, a snackbar is shown on the activity window and no callback
            // fires.
            if(!isQQInstalled){
                WelderexAppUiApi.showSnackbar(activity.window, R.string.share_qq_none)
                return
            }
            activity.runOnUiThread(QqLoginRunnable(activity, tencentApi))
        }

        /**
         * 微信平台登录
         */
        fun signInWithWeixin(activity: AppBaseActivity?) {
            // Unlike the other providers, this does not set onSignInSuccess. It only sends the
            // authorization request, and the response does not come back through this method.
            WelderexLogApi.uLog("signInWithWeixin()")
            if(activity==null){
                WelderexLogApi.eLog("signInWithWeixin failed: context is null")
                return
            }
            val wechatApi: IWXAPI? = AppHub.initWechatApi2()
            if(wechatApi==null){
                WelderexLogApi.eLog("signInWithWeixin failed: wechatApi is null")
                WelderexAppUiApi.showToast(R.string.login_failed)
                return
            }
            if(wechatApi.isWXAppInstalled){
                try {
                    val authReq = SendAuth.Req()
                    // The requested scope and the state string go out in the request; the WeChat
                    // SDK returns the state with the response.
                    authReq.scope = "snsapi_userinfo"
                    authReq.state = "diandi_wx_login"
                    wechatApi.sendReq(authReq)
                } catch (e: Exception) {
                    WelderexLogApi.exception(logTag, e)
                }
            } else {
                WelderexAppUiApi.showToast(R.string.share_weixin_none)
            }
        }

        /**
         * QQ授权登录回调
         */
        class QqLoginListener(private val activity: AppBaseActivity, private val tencentApi: TencentShareApi) : AuthCallback {
            override fun onError(error: AuthError?) {
                WelderexLogApi.eLog("signInWithQQ login onError errorMessage=" + error!!.errorMessage)
                WelderexAppUiApi.showToast(R.string.qq_auth_failed)
                // Failures close the activity only when it is WelderexOtherLoginActivity; any
                // other host stays open.
                if (activity is WelderexOtherLoginActivity) {
                    activity.finish()
                }
            }

            override fun onWarning() {
                WelderexLogApi.nLog("signInWithQQ login onWarning() state=-19")
            }

            /**
             * A null response is handled as a failure; otherwise the success toast is shown first.
             */
            override fun onComplete(response: Any?) {
                if (response != null) {
                    WelderexAppUiApi.showToast(R.string.qq_auth_success)
                    val json = response as JSONObject
                    val openId = json.optString("openid")
                    val accessToken = json.optString("access_token")
                    val expiresIn = json.optString("expires_in")
                    // optString never returns null, so only the isNotEmpty test decides whether an
                    // openid was present.
                    if (openId != null && openId.isNotEmpty()) {
                        // 保存 openId and accessToken through the QQ SDK's own calls (its internals
                        // were inlined here).
                        SdkLog.info("openSDK_LOG.Tencent", "setOpenId() --start")
                        // The openId and token are stored on the SDK object before the qqToken
                        // check and the profile request below.
                        tencentApi.setOpenId(openId)
                        SdkLog.info("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = $expiresIn")
                        tencentApi.setAccessToken(accessToken, expiresIn)
                        if (tencentApi.qqToken == null) {
                            // Without a token object, the sign-in still completes with the openId
                            // alone, and the profile request is skipped.
                            onSignInSuccess?.invoke(openId, null, null, null)
                            return
                        }
                        // 请求用户信息: the simple user-info request's result goes to
                        // QqUserInfoListener.
                        tencentApi.getUserInfo(QqUserInfoListener(openId))
                    } else {
                        WelderexAppUiApi.showSnackbar(activity.window, R.string.qq_auth_failed)
                        if (activity is WelderexOtherLoginActivity) {
                            activity.finish()
                        }
                    }
                } else {
                    WelderexAppUiApi.showToast(R.string.qq_auth_failed)
                    if (activity is WelderexOtherLoginActivity) {
                        activity.finish()
                    }
                }
            }

            override fun onCancel() {
                WelderexLogApi.nLog("signInWithQQ login onCancel()")
                if (activity is WelderexOtherLoginActivity) {
                    activity.finish()
                }
            }
        }

        /**
         * QQ用户信息回调
         */
        class QqUserInfoListener(val openId: String) : AuthCallback {
            /**
             * Profile errors, cancels and null responses still report the openId, with no avatar
             * or nickname. Only QqLoginListener can end a QQ attempt without any callback.
             */
            override fun onError(error: AuthError?) {
                WelderexLogApi.eLog("signInWithQQ getUserInfo onError errorMessage=" + error!!.errorMessage)
                onSignInSuccess?.invoke(openId, null, null, null)
            }

            override fun onWarning() {
                WelderexLogApi.nLog("signInWithQQ login onWarning() state=-19")
            }

            override fun onComplete(response: Any?) {
                WelderexLogApi.nLog("signInWithQQ getUserInfo onComplete()\uff1a" + response)
                if (response != null) {
                    val json = response as JSONObject
                    val nickname = json.optString("nickname")
                    // Missing nickname or avatar fields are passed on as empty strings, never
                    // null.
                    val avatarUrl = json.optString("figureurl_qq_2")
                    onSignInSuccess?.invoke(openId, null, avatarUrl, nickname)
                } else {
                    onSignInSuccess?.invoke(openId, null, null, null)
                }
            }

            override fun onCancel() {
                WelderexLogApi.nLog("signInWithQQ getUserInfo onCancel()")
                onSignInSuccess?.invoke(openId, null, null, null)
            }
        }
    }
}
