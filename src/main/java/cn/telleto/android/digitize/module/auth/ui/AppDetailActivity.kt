/*
 * Shows a web page with native buttons that restart MainActivity under a different
 * WelderexAppEnvApi gtypeId. initPage reads the entry type from the intent and starts the pay
 * service. On the main thread it builds the web view and loads the page, then on the IO dispatcher
 * it refreshes prices and authorizations and may redeem an exchange grant. The companion's
 * updateButtonState decides which buttons show from the entry type, the current gtypeId and the
 * authorization of three product ids. It runs before and after that refresh, after a login
 * succeeds and after the purchase dialog closes. switchToVersion and the tv_switch_into_new
 * handler both end by starting MainActivity with extra_restart and closing this screen.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.repo.web.js.BigImageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.pay.api.WelderexAppPayApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.DialogHelper
import welderex.hub.GsonFactory
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ScreenUtilsHolder
import welderex.hub.SearchSuggestViewModel
import welderex.hub.AppSwitchListener
import welderex.hub.WebLongClickListener
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BookUpgradeHelper
import java.io.InputStream

/**
 * Hosts a local upgrade page in a web view and switches between app versions by setting
 * WelderexAppEnvApi.gtypeId and restarting MainActivity. The buttons are driven by purchase state.
 */
class AppDetailActivity : BaseActivity(), OnWelderexWebLoadListener {
    /**
     * Raw extra_page value; only "guide_page" and "upgrade_page" are recognised, and anything
     * else, including null, is treated as a plain entry.
     */
    private var pageType: String? = null

    /**
     * Read by updateButtonState and onPageFinished; it is set in initPage before the coroutine
     * starts and before the page load begins.
     */
    var isGuidePage = false
    private var isUpgradePage = false
    private var webView: WelderexWebView? = null
    /**
     * Created in initPage, given an AppSwitchListener for this activity, and handed the web view
     * once the view is attached.
     */
    private var bigImageJsInterface: BigImageJsInterface? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_app_detail_layout
    }

    private val gson by lazy { GsonFactory.create() }

    /**
     * Lazy, so it is built on the first onRequest call; currentActivity must be non-null at that
     * moment or the !! throws.
     */
    private val viewModel: SearchSuggestViewModel by lazy {
        ViewModelProvider(
            currentActivity!!,
            ReflectiveViewModelFactory()
        ).get(SearchSuggestViewModel::class.java)
    }

    override fun initPage() {
        pageType = intent?.getStringExtra("extra_page")
        isGuidePage = pageType == "guide_page"
        isUpgradePage = pageType == "upgrade_page"

        // The pay service is started before the coroutine below makes its auth and purchase
        // queries.
        WelderexAppPayApi.startPayService(this)

        // View work runs on Main; the network and auth calls are moved to IO inside withContext so
        // they do not block the UI.
        launch(Dispatchers.Main) {
            //页面初始化后，立刻按照已购数据进行一次状态更新，更新CTA 引导按钮状态等
            updateButtonState(this@AppDetailActivity)

            //根据入口的不同，初始化不同的按钮状态等
            if (isGuidePage) {
                findViewById<TextView>(R.id.tv_switch_into_new).setVisible(true)
                findViewById<ImageView>(R.id.iv_close).setVisible(false)
            } else if (isUpgradePage) {
                findViewById<TextView>(R.id.tv_switch_into_new).setVisible(true)
                findViewById<ImageView>(R.id.iv_close).setVisible(true)
            } else {
                findViewById<TextView>(R.id.tv_switch_into_new).setVisible(false)
                findViewById<ImageView>(R.id.iv_close).setVisible(true)
            }
            bigImageJsInterface = BigImageJsInterface(currentActivity)
            bigImageJsInterface?.apply {
                setOnSwitchAppListener(AppSwitchListener(this@AppDetailActivity))
            }
            findViewById<ImageView>(R.id.iv_close).setThrottledClickListener(300L) {
                closeActivity()
            }

            // Built with the application instance; this activity is passed as the third argument,
            // in its OnWelderexWebLoadListener role, so onRequest and onPageFinished below belong
            // to this view.
            webView =
                WelderexWebView(BaseApplication.instance, bigImageJsInterface!!, this@AppDetailActivity)
            webView?.setOnLongClickListener(WebLongClickListener())
            // The container is cleared first so it holds only this web view.
            findViewById<FrameLayout>(R.id.fl_fragment_container).removeAllViews()
            findViewById<FrameLayout>(R.id.fl_fragment_container).addView(webView)
            (webView?.layoutParams as FrameLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                webView!!.layoutParams = this
            }
            bigImageJsInterface?.setWebView(webView)

            webView?.loadUrl("https://localhost/upgrade/app.html")

            // Set to true only when isPurchaseValid passes and the "check" grant request returns
            // state 1; it later decides whether the upgrade sheet appears.
            var show = false
            withContext(Dispatchers.IO) {
                NetworkRepository.Requests.updateHomeModulePrice2()

                // The three ids are authorized in one call before isPurchaseValid reads their
                // state.
                val products = listOf("2054914", "2054913", "2054912")
                WelderexAppRequestApi.auth(products)

                if (isPurchaseValid(this@AppDetailActivity)) {
                    // The first call passes "check"; only if it returns state 1 is the second call
                    // made with null, and only that second call's state 1 shows the success toast.
                    show = NetworkRepository.Requests.requestExchangeGrant("check", "0").state == 1
                    if (show) {
                        val bean = NetworkRepository.Requests.requestExchangeGrant(null, "0")
                        //再去请求一次权益
                        WelderexAppRequestApi.auth()
                        if (bean.state == 1) {
                            WelderexAppUiApi.showToast(R.string.exchange_grant_succes)
                        }
                    }
                }
            }

            //更新按钮状态
            updateButtonState(this@AppDetailActivity)

            // Guide entries never get the upgrade sheet, even when the grant check succeeded.
            if (!isGuidePage && show) {
                showUpgradeCallback()
            }
        }
    }

    /**
     * A true result replays tv_switch_into_new's click (gtypeId 8221, then restart); false goes to
     * switchToVersion, which picks the gtypeId from the authorized products.
     */
    private fun showUpgradeCallback() {
        BookUpgradeHelper.showBookUpgrade(supportFragmentManager, false).apply {
            onResultCallback = {
                if (it) {
                    findViewById<TextView>(R.id.tv_switch_into_new).performClick()
                } else {
                    switchToVersion(this@AppDetailActivity)
                }
            }
        }
    }

    override fun bindListeners() {
        ScreenUtilsHolder.ScreenUtils.setStatusBarColor(this@AppDetailActivity, Color.BLACK)

        //使用原版
        findViewById<TextView>(R.id.tv_use_original_version).setThrottledClickListener(300L) {
            // Logged-in users switch at once; others get a dialog whose confirm starts login, and
            // the login listener below replays this click once one of the two products is
            // authorized.
            val isLogin = WelderexAppAccountApi.isLogin()
            WelderexLogApi.uLog("[click] action=${findViewById<TextView>(R.id.tv_use_original_version)} isLogin=$isLogin")
            if (isLogin) {
                launch { switchToVersion(this@AppDetailActivity) }
            } else {
                WelderexAppUiApi.showWelderexCommonDialog(
                    host = this,
                    title = getString(R.string.hint_title),
                    message = getString(R.string.prompt_login_with_purchased_account, getString(R.string.app_name_copyright)),
                    confirmTxt = getString(R.string.sign_on_now),
                    confirmCallback = { WelderexAppAccountApi.login(this@AppDetailActivity) },
                    cancelTxt = getString(R.string.button_cancel),
                    cancelCallback = { }
                )
            }
        }

        //增强版APP
        findViewById<TextView>(R.id.tv_switch_into_new).setThrottledClickListener(300L) {
            WelderexLogApi.uLog("[click] action=${findViewById<TextView>(R.id.tv_switch_into_new)}")
            launch(Dispatchers.Main) {
                // The id is set before the restart intent is sent, and the screen is closed
                // afterwards.
                WelderexAppEnvApi.setGtypeId(8221)
                startActivity(Intent(currentActivity, MainActivity::class.java).apply {
                    putExtra("extra_restart", true)
                })
                closeActivity()
            }
        }

        //价格
        findViewById<TextView>(R.id.tv_price).setThrottledClickListener(300L) {
            WelderexLogApi.uLog("[click] action=${findViewById<TextView>(R.id.tv_price)}")
            // When a dialog is returned, closing it re-runs updateButtonState so a purchase made
            // inside it is reflected at once.
            DialogHelper.showPurchaseDialog(this@AppDetailActivity, -100, null)?.apply {
                dismissCallback2 = { updateButtonState(this@AppDetailActivity) }
            }
        }

        //关闭
        findViewById<ImageView>(R.id.iv_close).setThrottledClickListener(300L) {
            closeActivity()
        }

        // Only a successful login (auth true) does anything: the buttons are refreshed, then
        // either the not-purchased dialog shows or the original-version click is replayed, which
        // now sees isLogin true and calls switchToVersion.
        registerUserLoginListener { auth ->
            if (auth) {
                updateButtonState(this@AppDetailActivity)

                val purchaseDescA = WelderexAppAuthApi.isAuthorize("2054912", false)
                val purchaseDescB = WelderexAppAuthApi.isAuthorize("2054913", false)//6维档

                if (!(purchaseDescB || purchaseDescA)) {
                    //未购买任何版本，提示账号未购买6维权益
                    WelderexAppUiApi.showWelderexCommonDialog(
                        host = this,
                        title = getString(R.string.hint_title),
                        message = getString(R.string.prompt_account_not_auth_with_v6, getString(R.string.app_name)),
                        confirmTxt = getString(R.string.i_know),
                        confirmCallback = { }
                    )
                } else {
                    //已购买，触发使用原版
                    findViewById<TextView>(R.id.tv_use_original_version).performClick()
                }
            }
        }

    }

    /**
     * webView is still null if the initPage coroutine never reached its creation, so the safe call
     * skips release in that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.release()
    }

    /**
     * Every resource request from the web view is answered by the view model's openStream for the
     * same uri.
     */
    override fun onRequest(uri: String?): InputStream? {
        return viewModel.openStream(uri)
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onPageStarted(url: String?) {
    }

    /**
     * On guide entries the first element with class con_hd is hidden once loading finishes; if the
     * page has no such element, the script fails inside the page and nothing else changes.
     */
    override fun onPageFinished(url: String?) {
        if (isGuidePage) {
            webView?.evaluateJavascript("document.getElementsByClassName(\"con_hd\")[0].style.display = 'none';", null)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

    companion object {

        /**
         * 进APP判断是否有购买记录
         */
        fun isPurchaseValid(activity: AppDetailActivity): Boolean {
            // Logged-out users get false before any authorization lookup.
            if (!WelderexAppAccountApi.isLogin()) return false

            val authA = WelderexAppAuthApi.isAuthorize("2054912", false)
            val authB = WelderexAppAuthApi.isAuthorize("2054913", false)
            val rechargePurchase = WelderexAppAuthApi.getOrderInfo("2054914")
            // Example: logged in, 2054913 authorized, and the 2054914 order authorized with ettl 0
            // gives rechargeAuth true, so the result is false; with ettl 5 instead, the result is
            // true. A null order makes the ettl comparison false.
            val rechargeAuth = WelderexAppAuthApi.isAuthorize(rechargePurchase, false) && rechargePurchase?.ettl == 0L

            return (authA || authB) && !rechargeAuth
        }

        /**
         * 普通档切换至6维强化版
         */
        fun switchToVersion(activity: AppDetailActivity) {
            val isAuthorize5 = WelderexAppAuthApi.isAuthorize("2054912", false)
            val isAuthorize6 = WelderexAppAuthApi.isAuthorize("2054913", false)

            // The button text is read only for the log line.
            val text = activity.findViewById<TextView>(R.id.tv_use_original_version).text.toString()
            WelderexLogApi.nLog("[click] action=$text isBuyV5=${isAuthorize5} isBuyV6=${isAuthorize6} gtypeId=${WelderexAppEnvApi.gtypeId}")
            // 2054913 wins when both products are authorized: 2054913 gives 8207, and 2054912
            // alone gives 8027.
            if (isAuthorize6) {
                WelderexAppEnvApi.setGtypeId(8207)
            } else if (isAuthorize5) {
                WelderexAppEnvApi.setGtypeId(8027)
            } else {
                //如果两个都没购买，也跳转到6维强化版
                WelderexAppEnvApi.setGtypeId(8207)
            }

            activity.startActivity(Intent(activity.currentActivity, MainActivity::class.java).apply {
                putExtra("extra_restart", true)
            })
            activity.closeActivity()
        }

        /**
         * 更新按钮的状态
         */
        fun updateButtonState(activity: AppDetailActivity) {
            // shouldShowRechargePrice is true only when the 2054914 order is authorized and its
            // ettl is exactly 0; a null order makes the comparison false.
            val rechargeOrderInfo = WelderexAppAuthApi.getOrderInfo("2054914")
            val isRechargeAuthorized = WelderexAppAuthApi.isAuthorize(rechargeOrderInfo, false)
            val shouldShowRechargePrice = isRechargeAuthorized && rechargeOrderInfo?.ettl == 0L
            val isBuy6 = WelderexAppAuthApi.isAuthorize("2054912", false)
            val isBuy7 = WelderexAppAuthApi.isAuthorize("2054913", false)//6维档
            val isLogin = WelderexAppAccountApi.isLogin()
            val type = WelderexAppEnvApi.gtypeId

            //每次刷新后默认全部不显示
            activity.findViewById<TextView>(R.id.tv_price).setVisible(false)
            activity.findViewById<TextView>(R.id.tv_switch_into_new).setVisible(false)
            activity.findViewById<TextView>(R.id.tv_use_original_version).setVisible(false)
            activity.findViewById<TextView>(R.id.tv_hint).setVisible(false)

            //引导页：未登录或已购6维显示使用6维原版，仅购5维显示使用5维原版
            if (activity.isGuidePage) {
                activity.findViewById<TextView>(R.id.tv_switch_into_new).setVisible(true)
                if (!isLogin) {
                    activity.findViewById<TextView>(R.id.tv_use_original_version).setText(R.string.action_use_original_version_v6)
                    activity.findViewById<TextView>(R.id.tv_use_original_version).setVisible(true)
                } else if (isBuy7) {
                    activity.findViewById<TextView>(R.id.tv_use_original_version).setText(R.string.action_use_original_version_v6)
                    activity.findViewById<TextView>(R.id.tv_use_original_version).setVisible(true)
                } else if (isBuy6) {
                    activity.findViewById<TextView>(R.id.tv_use_original_version).setText(R.string.action_use_original_version_v5)
                    activity.findViewById<TextView>(R.id.tv_use_original_version).setVisible(true)
                }
            } else if (type == 8221) {
                //影印版不显示原版按钮
                if (!shouldShowRechargePrice) {
                    activity.findViewById<TextView>(R.id.tv_price).setVisible(true)
                    // Example: an authorized 2054914 order with ettl 7 shows the lifetime VIP
                    // text; an unauthorized one shows the activate-membership text.
                    val txt = if (isRechargeAuthorized) R.string.activate_lifetime_vip else R.string.activate_membership_now
                    activity.findViewById<TextView>(R.id.tv_price).text = WelderexAppStringApi.text2Html(activity.getString(txt))
                }
            } else {
                // A gtypeId other than 8027 or 8207 keeps the button's current text, but the hint
                // and switch button are still shown.
                when (type) {
                    8027 -> {
                        activity.findViewById<TextView>(R.id.tv_use_original_version).setText(R.string.action_use_original_version_v5)
                    }

                    8207 -> {
                        activity.findViewById<TextView>(R.id.tv_use_original_version).setText(R.string.action_use_original_version_v6)
                    }
                }
                activity.findViewById<TextView>(R.id.tv_hint).setVisible(true)
                activity.findViewById<TextView>(R.id.tv_switch_into_new).setVisible(true)
            }

            // This runs last, so it overrides the branches above: with the recharge condition met
            // on a non-guide entry, the ll_switch row and the hint are hidden, for example when
            // gtypeId is 8027.
            if (shouldShowRechargePrice && !activity.isGuidePage) {
                activity.findViewById<LinearLayout>(R.id.ll_switch).setVisible(false)
                activity.findViewById<TextView>(R.id.tv_hint).setVisible(false)
            }
        }
    }
}
