/*
 * The "mine" tab screen, which shows the user's membership state and links to the purchase, share,
 * settings, feedback, about, market-rating, upgrade and role-selection screens. initListeners
 * attaches the fragment itself as the click handler for most rows, and onClick routes each view id
 * to its screen. Every onResume rebuilds the membership text, colours and upgrade hint from the
 * current authorization checks and gtypeId, and it also attaches the two upgrade listeners.
 * onResume then starts background promotion loading and the feedback-badge refresh, and fills in
 * the current role label from the stored user-tag JSON. All views are reached through mDatabind
 * from the base fragment.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.databinding.FragmentTabMineBinding
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.set.ui.SettingActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import welderex.hub.DialogHelper
import welderex.hub.FeedbackBadgeRefresher
import welderex.hub.GsonHolder
import welderex.hub.LongPreferenceDelegate
import welderex.hub.MineAppPromotionLoader
import welderex.hub.setClickAction
import welderex.hub.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses the base fragment's BaseViewModel and the data-bound FragmentTabMineBinding, and handles
 * the view clicks routed through onClick.
 */
class HomeTabMineFragment :
    BaseVmDbFragment<BaseViewModel, FragmentTabMineBinding>(),
    View.OnClickListener {
    /**
     * 为 false 时显示设置提醒图标
     */
    private var homeQuickSearchSettingAlert: Boolean by LongPreferenceDelegate(
        "146",
        false
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_mine
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    /**
     * Seven views share this fragment's onClick. The role row instead gets its own lambda through
     * setClickAction. The two upgrade views are registered in onResume, not here.
     */
    override fun initListeners() {
        with(mDatabind) {
            memberCentreLl.setOnClickListener(this@HomeTabMineFragment)
            tvShareToOther.setOnClickListener(this@HomeTabMineFragment)
            tvGrade.setOnClickListener(this@HomeTabMineFragment)
            tvSetting.setOnClickListener(this@HomeTabMineFragment)
            tvFeedback.setOnClickListener(this@HomeTabMineFragment)
            tvAbout.setOnClickListener(this@HomeTabMineFragment)
            copyright.setOnClickListener(this@HomeTabMineFragment)
            // Opens UserInfoCollectActivity and passes the integer 2 under "extra_page_from".
            flChooseRole.setClickAction {
                val intent = Intent(context, UserInfoCollectActivity::class.java)
                intent.putExtra(
                    "extra_page_from",
                    2
                )
                startActivity(intent)
            }
        }
    }

    override fun onClick(view: View?) {
        // A null view or an id with no branch falls through the when without doing anything.
        when (view?.id) {
            // 会员中心
            R.id.member_centre_ll -> {
                startActivity(Intent(context, ProductPurchaseActivity::class.java))
            }

            // 分享给朋友
            R.id.tv_share_to_other -> {
                // Shows the share dialog with the share_pic_app drawable as its image, using the
                // host activity.
                DialogHelper.showShareContentWithInteger(
                    activity,
                    R.drawable.share_pic_app
                )
            }

            // 意见反馈
            R.id.tv_feedback -> {
                // The feedback page opens only while the fragment is attached, because a null
                // activity skips the apply block.
                activity?.apply {
                    WelderexUserPolicyApi.showUserHelpAndFeedbackPage(this, "8027")
                }
            }

            // 设置
            R.id.tv_setting -> {
                startActivity(Intent(context, SettingActivity::class.java))
            }

            // 关于页面
            R.id.tv_about, R.id.copyright -> {
                WelderexUserPolicyApi.showAppAboutPage(activity)
            }

            // 去评分
            R.id.tv_grade -> {
                WelderexAppMarketApi.openMarket()
            }

            // 去升级6.0
            R.id.tv_upgrade_six -> {
                val intent = Intent(context, AppDetailActivity::class.java)
                intent.putExtra(
                    "extra_page",
                    "detail_page_v6"
                )
                startActivity(intent)
            }

            // gtypeId is changed to 8221 before MainActivity is started with extra_restart set to
            // true. After that the host activity is finished, so the relaunched main screen starts
            // with the new value already in place.
            R.id.upgrade_icon -> {
                WelderexAppEnvApi.setGtypeId(8221)
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("extra_restart", true)
                startActivity(intent)
                finishHostActivity()
            }

        }
    }

    /**
     * Everything is recomputed on every resume, so coming back from the purchase or settings
     * screens shows the current state. Inside runCatching, the first exception skips the remaining
     * steps and is only logged.
     */
    override fun onResume() {
        super.onResume()
        runCatching {
            // The member-centre row is hidden for exactly the two gtypeId values, 8027 and 8207,
            // that turn the upgrade hint on further down.
            if (WelderexAppEnvApi.gtypeId != 8027 && WelderexAppEnvApi.gtypeId != 8207) {
                mDatabind.memberCentreLl.setVisibility(View.VISIBLE)
            } else {
                mDatabind.memberCentreLl.setVisibility(View.GONE)
            }
            val authForVip =
                WelderexAppAuthApi.isAuthorize("2054913", false)
            val authForP =
                WelderexAppAuthApi.isAuthorize("2054912", false)
            // There are three display states. A user who passes the membership-grant check or
            // authForVip is shown as a member. Otherwise a user with authForP gets the has_vip_v5
            // text. Everyone else sees the unbought colours, image and texts.
            if (WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true) || authForVip) {
                val lgOrderInfo: AppOrderInfo? =
                    WelderexAppAuthApi.getOrderInfo("2054914")
                val prePayed = WelderexAppAuthApi.isAuthorize(lgOrderInfo, false)
                //显示本次支付订单的到期时间
                var ettl: String? = null
                // A formatted expiry date is produced only when ettl is positive. The value is
                // multiplied by 1000 before formatting, so an ettl of 86_400 is passed in as
                // 86_400_000. A zero ettl or a null order leaves ettl null.
                lgOrderInfo?.also { orderInfo ->
                    if (orderInfo.ettl > 0) {
                        ettl = WelderexAppEnvApi.getDateFormat(
                            orderInfo.ettl * 1_000,
                            "yyyy-MM-dd"
                        )
                    }
                }

                mDatabind.tvMemberCentre.setTextColor(getResColor(R.color.color_member))
                mDatabind.tvMemberCentreHint.setTextColor(getResColor(R.color.color_red))
                mDatabind.buyHintImage.setImageResource(R.drawable.more_purchased)
                // The first true branch wins. The dated text needs both a formatted expiry and a
                // non-empty cert, then prePayed comes next, and then authForVip. If none of these
                // match, the member-centre text keeps whatever it showed before.
                when {
                    ettl != null && !lgOrderInfo?.cert.isNullOrEmpty() -> {
                        mDatabind.tvMemberCentre.setText(
                            getString(
                                R.string.has_vip_ettl_v7,
                                ettl
                            )
                        )
                    }

                    prePayed -> mDatabind.tvMemberCentre.setText(getString(R.string.has_vip_v7))
                    authForVip -> mDatabind.tvMemberCentre.setText(
                        getString(
                            R.string.has_vip_v6
                        )
                    )
                }
                // When prePayed is true, the hint text is cleared to null instead of showing
                // had_authority.
                mDatabind.tvMemberCentreHint.setText(if (prePayed) null else getString(R.string.had_authority))
            } else if (authForP) {
                // This branch sets colours and texts but leaves buyHintImage as it was.
                mDatabind.tvMemberCentre.setTextColor(getResColor(R.color.color_member))
                mDatabind.tvMemberCentreHint.setTextColor(getResColor(R.color.color_red))
                mDatabind.tvMemberCentre.setText(getString(R.string.has_vip_v5))
                mDatabind.tvMemberCentreHint.setText(getString(R.string.had_authority))
            } else {
                mDatabind.tvMemberCentre.setTextColor(getResColor(R.color.color_member_unbuy))
                mDatabind.tvMemberCentreHint.setTextColor(getResColor(R.color.color_member_unbuy))
                mDatabind.buyHintImage.setImageResource(R.drawable.ic_vip_book_unbuy)
                mDatabind.tvMemberCentre.setText(getString(R.string.need_pay))
                mDatabind.tvMemberCentreHint.setText(getString(R.string.no_authority))
            }

            WelderexLogApi.info(
                logTag(),
                "showUpgradeHint() appTypeDtype = ${WelderexAppEnvApi.gtypeId}"
            )
            //根据 gtypeId 设置升级提示
            if (WelderexAppEnvApi.gtypeId == 8027) {
                mDatabind.clUpgradeHint.setVisibility(View.VISIBLE)
                mDatabind.tvUpgradeSix.text =
                    WelderexAppStringApi.text2Html(getString(R.string.upgrade_setting_hint))
            } else if (WelderexAppEnvApi.gtypeId == 8207) {
                mDatabind.clUpgradeHint.setVisibility(View.VISIBLE)
                mDatabind.tvUpgradeSix.text =
                    WelderexAppStringApi.text2Html(getString(R.string.upgrade_setting_v6_hint))
            } else {
                mDatabind.clUpgradeHint.setVisibility(View.GONE)
            }
            // These listeners are set again on every resume, and they send both upgrade views to
            // the tv_upgrade_six and upgrade_icon branches of onClick.
            mDatabind.tvUpgradeSix.setOnClickListener(this)
            mDatabind.upgradeIcon.setOnClickListener(this)

            (activity as? BaseActivity)?.apply {
                this@HomeTabMineFragment.launch(Dispatchers.IO) {
                    MineAppPromotionLoader(
                        this@apply,
                        this@HomeTabMineFragment
                    ).load()
                }
            }


            // The preference is stored under key "146" with a default of false, so the setting
            // alert icon shows until that stored value becomes true.
            if (!homeQuickSearchSettingAlert) {
                mDatabind.icSettingAlert.show()
            } else {
                mDatabind.icSettingAlert.setVisibility(View.GONE)
            }
            // The feedback-badge refresh runs in its own coroutine, so onResume does not wait for
            // it.
            launch {
                FeedbackBadgeRefresher(this@HomeTabMineFragment).refresh()
            }

        }.exceptionOrNull()?.also {
            WelderexLogApi.exception(logTag(), it)
        }
        // This code sits outside runCatching, so it still runs when the block above has failed. A
        // null or empty tag is skipped. The role label changes only when the parsed
        // AppUserLabelInfo passes valueCheck, and otherwise the earlier text stays.
        WelderexAppEnvApi.userTagData?.also { localTag ->
            if (localTag.isNotEmpty()) {
                GsonHolder.getGson()
                    .fromJson(localTag, AppUserLabelInfo::class.java).also {
                        if (it.valueCheck()) {
                            mDatabind.tvChooseRoleCurrent.text = it.getUserShowingName()
                        }
                    }
            }
        }

    }
}
