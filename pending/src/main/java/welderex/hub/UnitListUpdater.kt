/*
 * Runs one of three deferred actions chosen by tag: 0 and 1 hand the owner to static helpers on
 * FullyDrawnReporter and AutoCloser, and any other tag refreshes the join-study and purchase views
 * of a lesson unit list activity. The refresh reads the shared LessonSession configuration and
 * rights, decides which activate, pay and price views are visible, fills in price texts, and then
 * asks the pager's current fragment to refresh its adapter. For one app and lesson pair the price
 * shown comes from loadPriceInfo, which lazily loads price JSON into the shared ModulePriceStore
 * and parses the entry for a grant.
 */
package welderex.hub

import android.graphics.Paint
import android.view.View
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.room.AutoCloser
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.pojo.LessonPriceInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch
import org.json.JSONObject

class UnitListUpdater(val owner: Any, val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> FullyDrawnReporter.a(owner as FullyDrawnReporter)

            1 -> AutoCloser.b(owner as AutoCloser)

            else -> {
                // This local shadows the constructor property, so everything below works on the
                // cast activity.
                val owner = owner as com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity

                // When lessonConfig is null no view changes, but the current fragment's adapter is
                // still refreshed at the end.
                LessonSession.lessonConfig?.let {
                    // Both branches hide the join-study button; when joining is needed and join
                    // info exists, the link handler runs in the activity's lifecycle scope, so it
                    // is cancelled if the activity is destroyed first.
                    if (it.isNeedJoinToStudy) {
                        owner.binding.ivActionJoinStudy.gone()
                        LessonSession.joinStudyInfo?.let { joinId ->
                            owner.lifecycleScope.launch {
                                owner.onLinkClick2Clicked(joinId)
                            }
                        }
                    } else {
                        owner.binding.ivActionJoinStudy.visibility = View.GONE
                    }
                    // The right comes from either the session's lesson right check or a prior
                    // purchase, and the stored result drives the visibility choices below.
                    owner.viewModel.hasRight = LessonSession.hasLessonRight(
                        false
                    ) || owner.viewModel.hasPurchased()
                    owner.binding.includeActivate.btnActive.showView(it.isNeedActivate && !owner.viewModel.hasRight)

                    // Only a lesson that is not free, not yet owned and needs no activation shows
                    // the purchase layout; for example isFree false, hasRight false and
                    // isNeedActivate true gives false.
                    val isShowPurchaseLayout = when {
                        it.isFree -> false
                        owner.viewModel.hasRight -> false
                        it.isNeedActivate -> false
                        else -> true
                    }

                    owner.binding.includePay.root.showView(isShowPurchaseLayout)

                    if (isShowPurchaseLayout) {
                        // Whether the user holds a VIP right for this lesson selects between the
                        // plain and the VIP price blocks.
                        val hasVipTextTip = LessonSession.hasVipRight(
                            owner.viewModel.lessonId,
                            false,
                            null,
                            null
                        )

                        owner.binding.includePay.tvBuyNow.showView(!it.isVipGrant)

                        // For a non-VIP-grant lesson exactly one of clPrice and clVipPrice is
                        // shown, because their second conditions negate each other; for a VIP
                        // grant both are hidden.
                        owner.binding.includePay.clPrice.showView(
                            !it.isVipGrant && (!hasVipTextTip || it.vipPrice.isNullOrEmpty())
                        )

                        owner.binding.includePay.clVipPrice.showView(
                            !it.isVipGrant && hasVipTextTip && !it.vipPrice.isNullOrEmpty()
                        )

                        owner.binding.includePay.tvFreeTrialStudy.showView(
                            it.isVipGrant && !it.free.isNullOrEmpty()
                        )

                        // When purchase_details is null both detail views keep their earlier
                        // visibility and text.
                        it.purchase_details?.let { details ->
                            owner.binding.includePay.tvPurchaseDetails.showView(details.isNotEmpty())
                            owner.binding.includePay.tvVipPurchaseDetails.showView(details.isNotEmpty())

                            owner.binding.includePay.tvPurchaseDetails.text = details
                            owner.binding.includePay.tvVipPurchaseDetails.text = details
                        }


                        // Shown for a VIP grant, or when the user lacks a VIP right yet a VIP
                        // price exists.
                        owner.binding.includePay.tvVipBuy.showView(
                            (!hasVipTextTip && !it.vipPrice.isNullOrEmpty()) || it.isVipGrant
                        )

                        // The login hint wording depends on the VIP grant flag, and the hint is
                        // shown only to users who are not logged in.
                        owner.binding.includePay.tvGoLogin.text = com.welderex.framework.api.WelderexAppStringApi.text2Html(
                            owner.getString(
                                if (it.isVipGrant) {
                                    R.string.get_member_right_info_with_login_tips
                                } else {
                                    R.string.get_lesson_right_info_with_login_tips
                                }
                            )
                        )

                        owner.binding.includePay.tvGoLogin.showView(!WelderexAppAccountApi.isLogin())

                        // For a VIP grant the buy button takes 70 percent of the width when a free
                        // text exists, the same condition that shows tvFreeTrialStudy, and the
                        // full width otherwise.
                        if (it.isVipGrant) {
                            val param =
                                owner.binding.includePay.tvVipBuy.layoutParams as ConstraintLayout.LayoutParams
                            if (!it.free.isNullOrEmpty()) {
                                param.matchConstraintPercentWidth = 0.7f
                            } else {
                                param.matchConstraintPercentWidth = 1f
                            }

                            // The edited params are assigned back so the new percent width takes
                            // effect in the next layout.
                            owner.binding.includePay.tvVipBuy.layoutParams = param
                            owner.binding.includePay.tvVipBuy.text =
                                owner.getString(R.string.action_open_membership_trial_lesson)
                        } else {
                            // For this app and lesson the price comes from the grant of the first sequence
                            if (WelderexAppEnvApi.atypeId == 8027 && owner.viewModel.lessonId == "5116") {
                                // Only the first sequence's grant is used; when the list is empty
                                // or not loaded, the grant is null or no price is found, the price
                                // text is set to null and so shows nothing.
                                val lessonInfo = owner.viewModel.sequenceList.value?.firstOrNull()

                                val grant = lessonInfo?.grant
                                val priceInfo = if (lessonInfo == null || grant == null) {
                                    null
                                } else {
                                    owner.loadPriceInfo(grant)
                                }

                                owner.binding.includePay.tvPrice.text = priceInfo?.price

                                // The price prefix is hidden only in this branch; other lessons
                                // leave it unchanged.
                                owner.binding.includePay.tvPricePrefix.gone()
                            } else {
                                owner.binding.includePay.tvPrice.text = it.price
                            }

                            // A null vipPrice leaves both VIP price texts as they were.
                            it.vipPrice?.let { vipPriceStr ->
                                owner.binding.includePay.tvVipPriceTips.text =
                                    owner.getString(R.string.vip_price_lesson, vipPriceStr)
                                owner.binding.includePay.tvVipPrice.text = vipPriceStr
                            }

                            owner.binding.includePay.tvOldPrice.text =
                                owner.getString(R.string.old_price_lesson, it.price)

                            // Adding the strike-through flag to the existing paint flags draws the
                            // old price crossed out without dropping other flags.
                            owner.binding.includePay.tvOldPrice.also { oldPriceTv ->
                                oldPriceTv.paintFlags = oldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                        }
                    }
                }

                // Runs for every tag other than 0 and 1, even when lessonConfig is null; nothing
                // happens when there is no current fragment.
                owner.pagerAdapter.currentFragment?.refreshAdapter()
            }
        }
    }

    /**
     * Returns the parsed price for a grant key, or null when there is no entry or anything fails.
     * The price JSON is read from the domain cache bytes, falling back to a bundled asset when
     * that text is null or empty, and is kept in ModulePriceStore, so it is reloaded only while
     * either stored value is null.
     */
    private fun LessonUnitListActivity.loadPriceInfo(grant: String): LessonPriceInfo? {
        // Read or parse failures are logged and fall through to the null return at the end.
        runCatching {
            if (ModulePriceStore.priceDetail == null || ModulePriceStore.purchasableItems == null) {
                var priceDetailString = DomainCache.getBytes(ModulePriceStore.instance.domain(), "price_detail")
                    ?.let { bytes -> WelderexAppStringApi.getSafeString(bytes) }
                if (priceDetailString.isNullOrEmpty()) {
                    priceDetailString = WelderexAppFileApi.getAssetFileText("json/price_detail.json")
                }

                ModulePriceStore.priceDetail =
                    (if (priceDetailString.isNullOrEmpty()) null else JSONObject(priceDetailString))
                ModulePriceStore.purchasableItems = ModulePriceStore.priceDetail?.optJSONObject("purchasable_items")
            }

            // optString yields an empty string for a missing grant, which the check below treats
            // as no data.
            val modulePriceData = ModulePriceStore.purchasableItems?.optString(grant)

            if (!modulePriceData.isNullOrEmpty()) {
                WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant modulePriceData=$modulePriceData")
                GsonProvider.instance.gsonHolder()
                return Gson().fromJson(modulePriceData, LessonPriceInfo::class.java)
            }
        }.onFailure { ex ->
            WelderexLogApi.exception(ModulePriceStore.instance.logTag(), ex)
        }
        WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant priceData is null")
        return null
    }
}
