/*
 * Runs one of four actions when posted, picked by kind, on target cast to the type that action
 * needs. Kinds 0 and 1 hand the target to a static helper; kind 2 matches a bottom menu dialog's
 * sheet peek height to its content height. Any other kind rebuilds the join-study, activation and
 * purchase views of a lesson unit sublist screen from LessonHub state, then refreshes its list.
 * Prices for some purchase layouts come from getAppModulesPriceInfoByGrant, which fills
 * AppModulePriceCache on first use and then looks entries up by grant.
 */
package welderex.hub

import android.graphics.Paint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import cn.telleto.android.digitize.widgets.dialog.BottomMenuDialog
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitSublistActivity
import com.welderex.lib.lesson.pojo.LessonPriceInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * kind and target must be paired: each branch casts target to its own type, so a mismatch throws
 * ClassCastException when run executes.
 */
class ActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> InvalidationTracker.a(target as InvalidationTracker)
            1 -> CoroutineWorker.a(target as CoroutineWorker)
            2 -> {
                val dialog = target as BottomMenuDialog
                // Nothing changes when the dialog has no sheet behavior; contentView is forced
                // non-null, and its height is only non-zero once it has been laid out.
                dialog.bottomSheetBehavior?.let { behavior ->
                    behavior.peekHeight = dialog.contentView!!.height
                }
            }
            else -> {
                val activity = target as LessonUnitSublistActivity
                // Without a lesson config only the list refresh at the end runs.
                LessonHub.lessonConfig?.let { config ->
                    if (config.isNeedJoinToStudy()) {
                        activity.binding.ivActionJoinStudy.show()
                        LessonHub.moduleListener?.let { listener ->
                            activity.lifecycleScope.launch {
                                joinStudyAction(activity, listener)
                            }
                        }
                    } else {
                        activity.binding.ivActionJoinStudy.visibility = View.GONE
                    }
                    //需要激活
                    activity.viewModel.activated = LessonHub.checkAuthorizeWithCallback(
                        false,
                        productId = activity.viewModel.primaryGrant,
                    ) || LessonHub.checkAuthorizeWithCallback(
                        false,
                        productId = activity.viewModel.secondaryGrant,
                    )
                    // activated, assigned just above, is true when the primary or the secondary
                    // grant passes the authorization check; the secondary is only checked if the
                    // primary fails.
                    activity.binding.includeActivate.btnActive.setVisible(config.isNeedActivate() && !activity.viewModel.activated)
                    // The buy panel shows only for a paid lesson that is neither activated nor
                    // needs activation, e.g. isFree false, activated false, isNeedActivate false
                    // gives true; any one of them true hides it and skips the whole block.
                    val showBuy: Boolean =
                        !config.isFree() && !activity.viewModel.activated && !config.isNeedActivate()
                    activity.binding.includePay.root.setVisible(showBuy)
                    if (showBuy) {
                        // vip
                        val isMember =
                            LessonHub.isMembershipAuthorized(activity.viewModel.productId, false, null, null)
                        // For a VIP-grant lesson the buy button and both price rows hide;
                        // otherwise exactly one price row shows, the VIP one for a member when a
                        // VIP price exists, the plain one in every other case.
                        activity.binding.includePay.tvBuyNow.setVisible(!config.isVipGrant())
                        activity.binding.includePay.clPrice.setVisible(
                            !config.isVipGrant() && (!isMember || config.vipPrice.isNullOrEmpty())
                        )
                        activity.binding.includePay.clVipPrice.setVisible(
                            !config.isVipGrant() && isMember && config.vipPrice.isNullOrEmpty().not()
                        )
                        // The free trial button appears only for a VIP-grant lesson that has free
                        // text.
                        activity.binding.includePay.tvFreeTrialStudy.setVisible(
                            config.isVipGrant() && config.free.isNullOrEmpty().not()
                        )
                        //购买详情
                        config.purchase_details?.let { purchaseDetails ->
                            activity.binding.includePay.tvPurchaseDetails.setVisible(purchaseDetails.isNotEmpty())
                            activity.binding.includePay.tvVipPurchaseDetails.setVisible(
                                purchaseDetails.isNotEmpty()
                            )
                            activity.binding.includePay.tvPurchaseDetails.text = purchaseDetails
                            activity.binding.includePay.tvVipPurchaseDetails.text =
                                purchaseDetails
                        }
                        //是否显示VIP购买
                        activity.binding.includePay.tvVipBuy.setVisible(
                            !isMember && !config.vipPrice.isNullOrEmpty() || config.isVipGrant()
                        )
                        // The VIP buy button above shows for a non-member when a VIP price exists,
                        // or for any VIP-grant lesson, since && binds before ||. The login hint
                        // wording depends on the VIP grant and shows only while logged out.
                        activity.binding.includePay.tvGoLogin.text = WelderexAppStringApi.text2Html(
                            if (config.isVipGrant()) {
                                activity.getString(R.string.get_member_right_info_with_login_tips)
                            } else {
                                activity.getString(R.string.get_lesson_right_info_with_login_tips)
                            }
                        )
                        activity.binding.includePay.tvGoLogin.setVisible(!WelderexAppAccountApi.isLogin())
                        // Price layout has three cases: VIP-grant lessons, permanent members, and
                        // everyone else.
                        if (config.isVipGrant()) {
                            // vip试用,vip购买价格的布局参数变更
                            (activity.binding.includePay.tvVipBuy.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // The VIP buy button takes 70% of its constrained width when a
                                // free trial button shares the row, otherwise the full width;
                                // reassigning layoutParams makes the view lay out again.
                                matchConstraintPercentWidth =
                                    if (config.free.isNullOrEmpty().not()) {
                                        0.7f
                                    } else {
                                        1f
                                    }
                            }.also {
                                activity.binding.includePay.tvVipBuy.layoutParams = it
                            }
                            activity.binding.includePay.tvVipBuy.text =
                                activity.getString(R.string.action_open_membership_trial_lesson)
                        } else if (LessonHub.isPermanentMember()) {
                            // Only for this app type id and product id is the VIP price read from
                            // the first sequence's grant in the price file; with no sequence or no
                            // matching entry the price text is cleared.
                            if (WelderexAppEnvApi.atypeId == 8027 && activity.viewModel.productId == "5116") {
                                val grantValue = activity.viewModel.sequenceInfos.value?.firstOrNull()?.grant
                                val modulePriceInfo = if (grantValue != null) {
                                    getAppModulesPriceInfoByGrant(grantValue)
                                } else {
                                    null
                                }
                                activity.binding.includePay.tvVipPrice.text = modulePriceInfo?.price
                                activity.binding.includePay.tvPricePrefix.show()
                            } else {
                                activity.binding.includePay.tvVipPrice.text = config.price
                            }
                            // The VIP price description and value are only set when a VIP price
                            // exists; otherwise they keep earlier text.
                            config.vipPrice?.let { vipPrice ->
                                activity.binding.includePay.tvVipPriceDesc.text =
                                    activity.getString(R.string.vip_price_lesson, vipPrice)
                                activity.binding.includePay.tvVipPriceValue.text = vipPrice
                            }
                            // OR-ing in the strike flag crosses out the old price while keeping
                            // any paint flags already set.
                            activity.binding.includePay.tvOldPrice.text =
                                activity.getString(R.string.old_price_lesson, config.price)
                            activity.binding.includePay.tvOldPrice.paintFlags =
                                activity.binding.includePay.tvOldPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                        } else {
                            // Other users see the first quantity_subs entry for the secondary
                            // grant; with no grant, no entry or an empty list the price texts stay
                            // unchanged.
                            val modulePriceInfo = activity.viewModel.secondaryGrant?.let {
                                getAppModulesPriceInfoByGrant(it)
                            }
                            modulePriceInfo?.let {
                                it.quantity_subs?.firstOrNull()?.let { homeModulePriceSubInfo ->
                                    activity.binding.includePay.tvVipPrice.text = homeModulePriceSubInfo.getPriceText()
                                    activity.binding.includePay.tvVipPriceDesc.text = homeModulePriceSubInfo.getPriceOriginalText()
                                    activity.binding.includePay.tvVipPriceDesc.paintFlags =
                                        activity.binding.includePay.tvVipPriceDesc.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                                    activity.binding.includePay.tvVipPriceDesc.setTextColor(ContextCompat.getColor(activity, R.color.font_color_hint))
                                }
                            }
                            // The price prefix shows in this case whether or not a price was
                            // found.
                            activity.binding.includePay.tvPricePrefix.show()
                        }

                        // This overrides the visibility and text set from purchase_details above,
                        // so only tvVipPurchaseDetails keeps those details.
                        activity.binding.includePay.tvPurchaseDetails.show()
                        activity.binding.includePay.tvPurchaseDetails.text =
                            activity.getString(R.string.vip_purchase_pack_hint)
                    }
                }
                // Runs for every kind other than 0, 1 and 2, even when there is no lesson config.
                activity.listFragment?.refreshAdapter()
            }
        }
    }

    /**
     * 读取价格配置（优先本地缓存，否则读取assets），按授权码解析课程价格信息，无数据时返回null
     */
    private fun getAppModulesPriceInfoByGrant(grant: String): LessonPriceInfo? {
        // A successful lookup returns from inside the block because runCatching is inline; any
        // read or parse failure is logged and falls through to the null return.
        runCatching {
            // The price file is read once and reused while both cache fields are set; the domain
            // cache is tried before the bundled asset.
            if (AppModulePriceCache.priceDetail == null || AppModulePriceCache.purchasableItems == null) {
                var json = DomainDataCache.readData(AppModulePriceCache.domain, "price_detail")?.let {
                    WelderexAppStringApi.getSafeString(it)
                }
                if (json.isNullOrEmpty()) {
                    json = WelderexAppFileApi.getAssetFileText("json/price_detail.json")
                }
                // When neither source has text both cache fields stay null, so the next call tries
                // to load again.
                val priceDetail = if (!json.isNullOrEmpty()) JSONObject(json) else null
                AppModulePriceCache.priceDetail = priceDetail
                AppModulePriceCache.purchasableItems = priceDetail?.optJSONObject("purchasable_items")
            }
            // A grant absent from purchasable_items gives no data and ends in the null return.
            val modulePriceData = AppModulePriceCache.purchasableItems?.optString(grant)
            if (!modulePriceData.isNullOrEmpty()) {
                WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant modulePriceData=$modulePriceData")
                return Gson().fromJson(modulePriceData, LessonPriceInfo::class.java)
            }
        }.exceptionOrNull()?.let {
            WelderexLogApi.exception(AppModulePriceCache.tag, it)
        }
        WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant priceData is null")
        return null
    }
}
