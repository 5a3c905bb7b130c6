/*
 * Shows a membership purchase page: the user's account header, the pay types offered for the
 * chosen plan, a policy checkbox, and a purchase button that also has a floating copy. When the
 * view model publishes a selected plan, the observer builds the list of pay types and selects the
 * first one. The list and the chosen type are kept in view tags, and the click handler reads them
 * back. A purchase goes through these checks in order: a pay type must be chosen, the visible
 * policy must be checked, and the user must be logged in if the plan needs it; only then does the
 * view model start the payment. A successful payment refreshes the user header and may show a
 * survey dialog.
 */
package cn.telleto.android.digitize.module.purchase.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentLayoutVipMemberV7Binding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.pojo.HomeModulePriceRequestInfo
import cn.telleto.android.digitize.widgets.dialog.DialogUserSurveyWebShow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi

import welderex.hub.DbPreference
import welderex.hub.DialogHelper
import welderex.hub.FileUtils
import welderex.hub.PreferenceProperty
import welderex.hub.PrivacyMasker
import welderex.hub.PromotionDisplayTask
import welderex.hub.PromotionHub
import welderex.hub.PurchaseViewModel
import welderex.hub.ScrollChangedListener
import welderex.hub.ServerUrls
import welderex.hub.bindPurchaseInfo
import welderex.hub.clicksThrottled
import welderex.hub.makeGone
import welderex.hub.makeVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Arguments come from newInstance. The fragment is its own click listener for the four views wired
 * in initView.
 */
class ModuleUserVipInfoV7Fragment : BaseVmDbFragment<PurchaseViewModel, FragmentLayoutVipMemberV7Binding>(), View.OnClickListener {
    /**
     * Host callbacks. onPayStart runs after the pay-type and policy checks, before the plan and
     * login checks. onPaySuccess runs only when the payment result reports payStatus true.
     */
    var onPaySuccess: (() -> Unit)? = null
    var onPayStart: (() -> Unit)? = null
    /**
     * Read from the view model on first access and then cached, so later changes in the view model
     * are not seen here.
     */
    val qrPayCtype by lazy { viewModel.qrPayCtype }
    val appMembershipGrant by lazy { WelderexAppEnvApi.getAppMembershipGrant() }

    /**
     * onResume rebinds purchase info only while this is false. The initial bind comes from
     * initData.
     */
    var needsReload: Boolean = true

    /** The grant bindPurchaseInfo authorizes again before reloading: the app's membership grant. */
    val authToken: String get() = appMembershipGrant

    override fun getLayoutId(): Int = R.layout.fragment_layout_vip_member_v7

    override fun initObserver() {
        // Runs each time a plan is selected; a null plan is ignored. Example: channel other than
        // "zhy", WeChat supported, grant not authorized, qrPayCtype non-empty gives [alipay,
        // wxpay, qrpay], shows the arrow and selects alipay. On "zhy" with HMS the list is just
        // [huaweipay], so the arrow is hidden.
        viewModel.selectedSubInfo.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.tvCopyrightTitle.visibility = View.GONE
            val isSupportWeiXin by DbPreference("wx_pay_support", false)
            // pay types offered for the current channel
            val payTypes = ArrayList<String>()
            if (WelderexAppEnvApi.getChannel() == "zhy") {
                if (WelderexAppEnvApi.isSupportHuaweiHms()) {
                    payTypes.add("huaweipay")
                } else {
                    payTypes.add("alipay")
                    if (isSupportWeiXin) {
                        payTypes.add("wxpay")
                    }
                    // The QR option is offered only when the membership grant is not authorized
                    // and qrPayCtype is non-empty.
                    if (!WelderexAppAuthApi.isAuthorize(appMembershipGrant, false)) {
                        val ctype = qrPayCtype
                        if (!ctype.isNullOrEmpty()) {
                            payTypes.add("qrpay")
                        }
                    }
                }
            } else {
                payTypes.add("alipay")
                if (isSupportWeiXin) {
                    payTypes.add("wxpay")
                }
                if (!WelderexAppAuthApi.isAuthorize(appMembershipGrant, false)) {
                    val ctype = qrPayCtype
                    if (!ctype.isNullOrEmpty()) {
                        payTypes.add("qrpay")
                    }
                }
            }
            // The full list is kept on the selector row so onClick can open the chooser. With one
            // or no entries that click does nothing.
            binding.llSelectPayType.tag = payTypes
            binding.ivPayTypeArrow.isVisible = payTypes.size > 1
            if (payTypes.size > 0) {
                selectPayType(payTypes[0])
            }
            binding.contentMemberServicePolicy.makeVisible(true)
            binding.contentMemberServicePolicy.showPolicy(requireActivity())
        }
    }

    /**
     * Shows the icon and label of the given pay type and keeps it as the selection;
     * null or an unknown type clears the selection.
     */
    fun selectPayType(ctype: String?) {
        // This tag is the current selection that the purchase click reads. It is set before the
        // when, so each known type keeps it.
        binding.tvSelectPayType.tag = ctype
        when (ctype) {
            "wxpay",
            "vivowxpay",
            "wxpay_agreement"
            -> {
                binding.ivSelectPayType.setImageResource(R.drawable.ic_buy_wx)
                binding.tvSelectPayType.setText(R.string.wx_pay)
            }
            "alipay",
            "vivoalipay"
            -> {
                binding.ivSelectPayType.setImageResource(R.drawable.ic_buy_zfb)
                binding.tvSelectPayType.setText(R.string.alipay)
            }
            "alipay_agreement" -> {
                binding.ivSelectPayType.setImageResource(R.drawable.ic_buy_zfb)
                binding.tvSelectPayType.setText(R.string.alipay)
            }
            "qrpay" -> {
                binding.ivSelectPayType.setImageResource(R.drawable.ic_buy_scan)
                binding.tvSelectPayType.setText(R.string.qr_pay)
            }
            "huawei_agreement"
            -> {
                binding.ivSelectPayType.setImageResource(R.drawable.ic_buy_hw)
                binding.tvSelectPayType.setText(R.string.huawei_pay)
            }
            "huaweipay" -> {
                binding.ivSelectPayType.setImageResource(R.drawable.ic_buy_hw)
                binding.tvSelectPayType.setText(R.string.huawei_pay)
            }
            "nowwxpay" -> {
                binding.ivSelectPayType.setImageResource(R.drawable.ic_buy_wx)
                binding.tvSelectPayType.setText(R.string.wx_pay)
            }
            else -> {
                // For an unknown or null type, both tags are cleared. The purchase click then
                // stops, and the selector click returns early.
                binding.ivSelectPayType.setImageBitmap(null)
                binding.tvSelectPayType.text = null
                binding.llSelectPayType.tag = null
                binding.tvSelectPayType.tag = null
            }
        }
    }

    fun updateFloatingVisibility() {
        val btnLayoutLocation = Rect()
        // getGlobalVisibleRect returns false when no part of the button is visible on screen.
        val btnVisible = binding.tvPurchaseCommit.getGlobalVisibleRect(btnLayoutLocation)
        WelderexLogApi.error(logTag, "scrollView tvPurchaseCommit visible=$btnVisible")
        // The floating button shows only when the account view flag is true (null counts as true),
        // a plan is selected, and the real button is off screen. postValue applies the value later
        // on the main thread.
        viewModel.showFloatingCommit.postValue((viewModel.showAccountView.value ?: true) &&
                viewModel.selectedSubInfo.value != null && !btnVisible)
    }

    override fun initData() {
        launch { bindPurchaseInfo() }
        // Promotions load only when the arguments hide the account view and ask for member rights.
        // Missing arguments or a missing key skip this block.
        arguments?.takeIf { !it.getBoolean("extra_show_account_view", true) }
            ?.takeIf { it.getBoolean("extra_show_member_right", false) }
            ?.let {
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    // The container is hidden on the UI thread first. The promotion is then
                    // fetched off the main thread, and its display task is posted back to the UI
                    // thread only when a promotion exists.
                    launch(Dispatchers.IO) {
                        val container = binding.ivPurchasePromotionContainer
                        if (container != null) {
                            baseActivity.runOnUiThread {
                                container.makeGone()
                            }
                            val promotion = PromotionHub.getAppShowPromotion(8)
                            if (promotion != null) {
                                baseActivity.runOnUiThread(PromotionDisplayTask(promotion, container, baseActivity, null))
                            }
                        }
                    }
                }
            }
        pageCode = "app_45"
        (activity as? BaseActivity)?.registerUserLoginListener {
            launch { bindPurchaseInfo() }
        }
    }

    override fun initView() {
        arguments?.let {
            // Missing arguments leave both flags unset; when a key is missing, both default to
            // true.
            viewModel.showAccountView.postValue(it.getBoolean("extra_show_account_view", true))
            viewModel.showMemberRight.postValue(it.getBoolean("extra_show_member_right", true))
        }
        binding.apply {
            vm = viewModel
            rlAccountInfo.setOnClickListener(this@ModuleUserVipInfoV7Fragment)
            llSelectPayType.setOnClickListener(this@ModuleUserVipInfoV7Fragment)
            tvPurchaseCommit.setOnClickListener(this@ModuleUserVipInfoV7Fragment)
            tvMemberServerPrivacy.setOnClickListener(this@ModuleUserVipInfoV7Fragment)
            scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this@ModuleUserVipInfoV7Fragment))
            // scrolls until the purchase button sits 12dp above the bottom of the scroll view
            tvPurchaseCommitFloating.clicksThrottled(300L) {
                val commitLocation = IntArray(2)
                binding.tvPurchaseCommit.getLocationOnScreen(commitLocation)
                val scrollViewLocation = IntArray(2)
                binding.scrollView.getLocationOnScreen(scrollViewLocation)
                // Example: scroll view top 200, height 1600, button height 100 gives 1700, the
                // button top at which its bottom meets the scroll view's bottom. With the button
                // top at 1900, the scroll is 200 plus 12dp.
                val tvPurchaseDiff = scrollViewLocation[1] +
                        binding.scrollView.height - binding.tvPurchaseCommit.height
                // At density 3, 12dp is 36px, so the scroll is 236 and the button's bottom ends
                // 36px above the scroll view's bottom.
                val scrollTotal = WelderexAppUiApi.dip2px(12.0f) + (commitLocation[1] - tvPurchaseDiff)
                binding.scrollView.smoothScrollBy(0, scrollTotal)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_account_info -> {
                val baseApplication = BaseApplication.getInstance()
                baseApplication.openAccountModule(
                    activity, null, null, null
                )
            }
            R.id.ll_select_pay_type -> {
                // The cast is unchecked: any List in the tag passes.
                val paytypes = binding.llSelectPayType.tag as? List<String>
                if (paytypes == null || paytypes.size <= 1) {
                    return
                }
                val s = binding.tvSelectPayType.tag as? String
                // The chooser gets the current selection so it can mark it. Picking an entry goes
                // back through selectPayType.
                DialogHelper.showPayCtypeSelector(activity, paytypes, { paytype ->
                    selectPayType(paytype)
                }, s)
            }
            R.id.tv_purchase_commit -> {
                val ctype = binding.tvSelectPayType.tag as? String
                // Without a selected pay type, the click is logged and ignored.
                if (ctype.isNullOrEmpty()) {
                    WelderexLogApi.error("startPay() failed tv_purchase_commit click ctype=$ctype is null!")
                    return
                }
                val contentMemberServicePolicy = binding.contentMemberServicePolicy
                // A hidden policy view does not block the purchase; a visible one must be checked.
                if (contentMemberServicePolicy.isVisible && !contentMemberServicePolicy.isPoliciChecked()) {
                    return
                }
                onPayStart?.invoke()
                // onPayStart has already run when a missing plan stops the purchase here.
                val priceData = viewModel.selectedSubInfo.value ?: return
                // Plans that need login open the account module instead of paying, and the user
                // must tap again after logging in.
                if (priceData.needLogin && !WelderexAppAccountApi.isLogin()) {
                    val baseApplication = BaseApplication.getInstance()
                    baseApplication.openAccountModule(
                        activity, null, null, null
                    )
                } else {
                    val money = priceData.priceText
                    val apptype = priceData.quantity.toString()
                    viewModel.startPayDirectly(
                        activity,
                        money,
                        apptype,
                        "2054914",
                        ctype,
                        priceData.unlimited,
                        if (priceData.unlimited ==
                            true
                        ) priceData.unlimitedCert
                        else priceData.upcouponCert
                    ) {
                        if (it.payStatus) {
                            onPaySuccess?.invoke()
                            refreshUserInfo()
                            // The survey flag is stored per user; its key is "103_" followed by
                            // the current user's uid.
                            val showUserSurvey by PreferenceProperty(
                                "103_" + WelderexAppAccountApi.getCurrentLoginUserUid(),
                                false
                            )
                            // The survey shows only while the flag is false and the bundled
                            // price_detail.json gives a non-empty purchase_survey_url.
                            if (!showUserSurvey) {
                                val jsonData = FileUtils.readAssetText(
                                    BaseApplication.getInstance(), "json/price_detail.json"
                                )
                                val requestInfo = Gson().fromJson(jsonData, HomeModulePriceRequestInfo::class.java)
                                val purchaseSurveyUrl = requestInfo.purchase_survey_url
                                if (!purchaseSurveyUrl.isNullOrEmpty()) {
                                    val surveyActivity = requireActivity()
                                    val dialog = DialogUserSurveyWebShow()
                                    dialog.url = requestInfo.purchase_survey_url
                                    dialog.fromPurchase = true
                                    dialog.show(surveyActivity.supportFragmentManager, "DialogUserSurveyWebShow")
                                }
                            }
                        }
                    }
                }
            }
            R.id.tv_member_server_privacy -> {
                WelderexUserPolicyApi.showWebPage(
                    activity,
                    ServerUrls.aboutUrl, null, "8027"
                )
            }
        }
    }

    fun refreshUserInfo() {
        var iconUrl: String? = null
        // Once logged in, the name is the nickname, or else the masked username, or else an empty
        // string.
        WelderexAppAccountApi.getLoginUserInfo().let {
            if (WelderexAppAccountApi.isLogin(it)) {
                binding.tvUserName.text = (if (!it!!.nickname.isNullOrEmpty()) {
                    it.nickname
                } else
                    PrivacyMasker.instance.mask(it.username)) ?: ""
                // masked phone number or e-mail
                if (!it.nickname.isNullOrEmpty()) {
                    if (!it.mobile.isNullOrEmpty()) {
                        binding.tvUserAccount.text = getString(
                            R.string.title_user_account_show, PrivacyMasker.instance.mask(it.mobile)
                        )
                    } else if (!it.email.isNullOrEmpty()) {
                        binding.tvUserAccount.text = getString(
                            R.string.title_user_account_show, PrivacyMasker.instance.mask(it.email)
                        )
                    }
                } else {
                    binding.tvUserAccount.text = null
                }
                iconUrl = it.iconUrl
            } else {
                // When logged out, iconUrl stays null, so the image load below gets a null URL
                // with the default user icon.
                binding.tvUserName.text = getString(R.string.title_sign_on)
                binding.tvUserAccount.text = null
            }
        }
        // This runs in both branches, so the icon is always reloaded together with the text.
        WelderexAppUiApi.loadNetImage(
            binding.ivUserIcon,
            iconUrl,
            R.drawable.icon_user_default
        )
    }

    override fun onResume() {
        super.onResume()
        if (!needsReload) {
            launch { bindPurchaseInfo() }
        }
    }

    companion object {

        /** The static form bindPurchaseInfo calls: shows the fragment's current login user. */
        fun refreshUserInfo(fragment: ModuleUserVipInfoV7Fragment) = fragment.refreshUserInfo()

        /**
         * The keys written here are the ones initView and initData read. Fragments built without
         * this factory have no arguments, so initView posts no flags and no promotion loads.
         */
        fun newInstance(
            showAccountView: Boolean,
            showMemberRightView: Boolean,
        ): ModuleUserVipInfoV7Fragment {
            val fragment = ModuleUserVipInfoV7Fragment()
            val args = Bundle()
            args.putBoolean("extra_show_account_view", showAccountView)
            args.putBoolean("extra_show_member_right", showMemberRightView)
            fragment.arguments = args
            return fragment
        }

    }

}
