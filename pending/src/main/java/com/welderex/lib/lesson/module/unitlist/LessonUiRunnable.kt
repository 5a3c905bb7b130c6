/*
 * Refreshes the bottom purchase area of a lesson screen from the shared lesson config and rights
 * checks. Mode 0 updates the unit list activity through refreshLessonBottomLayout; any other mode
 * updates the unit sublist activity inline. Both paths follow the same order. They first set the
 * join-study area, then compute hasRight, then decide whether the activate button or the purchase
 * panel shows, and finally fill the price texts. Per-module prices come from loadPriceByGrant,
 * which fills ModulePriceCache once from the cached or bundled price JSON and parses one grant's
 * entry with Gson. Each path ends by refreshing the screen's fragments, even when no lesson config
 * is set.
 */
package com.welderex.lib.lesson.module.unitlist

import android.graphics.Paint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.repo.db.impl.CacheDao
import com.welderex.framework.repo.module.api.ModulePriceCache
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.api.LessonRights
import com.welderex.lib.lesson.databinding.ActivityLessonUnitListBinding
import com.welderex.lib.lesson.databinding.ActivityLessonUnitSublistBinding
import com.welderex.lib.lesson.pojo.LessonPriceInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppDomains
import welderex.hub.JsonHelper
import welderex.hub.LessonStrings
import welderex.hub.hide
import welderex.hub.setVisible
import welderex.hub.show
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The activity's concrete type must match mode: a LessonUnitListActivity for 0 and a
 * LessonUnitSublistActivity for anything else, or the casts inside run throw ClassCastException.
 */
class LessonUiRunnable(val activity: AppBaseViewBindingActivity<*>, val mode: Int) : Runnable {
    override fun run() {
        // Only 0 selects the list screen; any other value, negative ones included, takes the
        // sublist path.
        when (mode) {
            0 -> refreshLessonBottomLayout()
            else -> {
                // This run scope only groups the sublist steps, and its result is discarded.
                run {
                    val sublistActivity = (activity as LessonUnitSublistActivity)
                    // The config is read once, so the whole refresh uses one snapshot. When it is
                    // null, every view update is skipped but the fragment list is still refreshed
                    // at the end.
                    val config = LessonGlobals.lessonConfig
                    if (config != null) {
                        val isPurchaseItem = config.isNeedJoinToStudy()
                        if (isPurchaseItem) {
                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutJoinStudy.setVisible(true)

                            // The purchase refresh runs in the activity's lifecycleScope, so it is
                            // cancelled with the activity. The grant, start and end fields are
                            // forced non-null, so a stored purchase info must carry all three.
                            val purchase = LessonGlobals.purchaseInfo
                            if (purchase != null) {
                                sublistActivity.lifecycleScope.launch {
                                    sublistActivity.refreshPurchaseLessonInfo(purchase.useModuleGrant!!, purchase.startDate!!, purchase.endDate!!)
                                }
                            }
                        } else {
                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutJoinStudy.setVisible(false)
                        }
                        // The user counts as having the right when either the parent grant or the
                        // sublist's own grant is unlocked. For example, an unlocked parent with a
                        // locked own grant still gives true, which hides both the activate button
                        // and the purchase panel.
                        sublistActivity.viewModel.hasRight = (LessonRights.isUnlocked(false, module = sublistActivity.viewModel.parentGrant)
                                || LessonRights.isUnlocked(false, module = sublistActivity.viewModel.grant))

                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutActivate.btnActive.setVisible(config.isNeedActivate() && !sublistActivity.viewModel.hasRight)

                        // The purchase panel needs a paid lesson, no right and no activation step.
                        // The activate button needs activation and no right. Because of this, the
                        // two are never visible together. For example, with isNeedActivate true
                        // and hasRight false, only the activate button shows.
                        val v = !config.isFree() && !sublistActivity.viewModel.hasRight && !config.isNeedActivate()
                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.root.setVisible(v)
                        if (v) {
                            // These two flags choose the price layout. For a non-VIP-grant config,
                            // the normal price shows when A is false or B is true, and the VIP
                            // price shows when A is true and B is false, so exactly one of them is
                            // visible. B is true when the VIP price is null or empty.
                            val isSpecialChinesePackageA = LessonRights.hasModuleRight(sublistActivity.viewModel.moduleId, false, null)
                            val price2 = config.getVipPrice()
                            val isSpecialChinesePackageB = price2 == null || price2.isEmpty()

                            // A blank original price becomes null here, so a value like "  " falls
                            // through to later fallbacks instead of printing whitespace.
                            val oldPrice = config.getOrPrice()?.trim()?.takeIf { it.isNotEmpty() }

                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnBuy.setVisible(!config.isVipGrant())

                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.layoutNormalPrice.setVisible(!config.isVipGrant() &&
                                    (!isSpecialChinesePackageA ||
                                            isSpecialChinesePackageB))

                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.layoutVipPrice.setVisible(!config.isVipGrant() &&
                                    isSpecialChinesePackageA &&
                                    !isSpecialChinesePackageB)

                            // The free trial button appears only for VIP-grant configs that have a
                            // non-empty free value.
                            val showRightText = config.isVipGrant() && !config.getFree().isNullOrEmpty()
                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnFreeTrial.setVisible(showRightText)

                            // When the details are null, both detail views keep their earlier text
                            // and visibility, and empty details hide both. The final moduleId
                            // check below overrides the plain details view in every case.
                            val pd = config.getPurchase_details()
                            if (pd != null) {
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetails.setVisible(pd.isNotEmpty())
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetailsVip.setVisible(pd.isNotEmpty())
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetails.text = pd
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetailsVip.text = pd
                            }

                            // The open-VIP button shows for VIP-grant configs, or when A is false
                            // and a VIP price exists. For example, A false with VIP price "9.9"
                            // makes B false, so the button shows.
                            val showPurchase = (!isSpecialChinesePackageA &&
                                    !isSpecialChinesePackageB) ||
                                    config.isVipGrant()
                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnOpenVip.setVisible(showPurchase)

                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnBuy.layoutParams =
                                ((sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnBuy.layoutParams
                                        as ConstraintLayout.LayoutParams).apply {
                                    // The buy button takes 21% of the parent width when it shares
                                    // the row with the open-VIP button, and 42% alone. Reassigning
                                    // layoutParams is what makes the new percentage apply.
                                    matchConstraintPercentWidth = if (showPurchase) {
                                        0.21f
                                    } else {
                                        0.42f
                                    }
                                }

                            // Picks the member or lesson login hint resource by grant type and
                            // converts it to HTML-styled text. The hint view itself shows only
                            // while the account is logged out.
                            fun getLoginTipsText(): CharSequence {
                                val loginTipsText = if (config.isVipGrant()) {
                                    activity.getString(LessonStrings.get_member_right_info_with_login_tips)
                                } else {
                                    activity.getString(LessonStrings.get_lesson_right_info_with_login_tips)
                                }
                                return WelderexAppStringApi.text2Html(loginTipsText)
                            }

                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvLoginTips.text = getLoginTipsText()
                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvLoginTips.setVisible(!WelderexAppAccountApi.isLogin())

                            // For VIP grants, the open-VIP button fills the whole width when there
                            // is no free trial, and takes 70% when it must leave room for the
                            // trial button.
                            if (config.isVipGrant()) {
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnOpenVip.layoutParams =
                                    ((sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnOpenVip.layoutParams
                                            as ConstraintLayout.LayoutParams).apply {
                                        matchConstraintPercentWidth = if (config.getFree().isNullOrEmpty()) {
                                            1f
                                        } else {
                                            0.7f
                                        }
                                    }
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.btnOpenVip.text =
                                    activity.getString(LessonStrings.action_open_membership_trial_lesson)
                            } else {
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.layoutModulePrice.hide()
                                // The module price layout is hidden and the old price cleared
                                // first, so values from an earlier run do not linger. Each branch
                                // below then shows or sets them again as needed.
                                sublistActivity.clearOldPrice()
                                // For module "5340", the price comes from the sublist's own grant.
                                // The shown price falls back from the first quantity_subs item's
                                // price text, to the grant's price, to the config price.
                                if (sublistActivity.viewModel.moduleId == "5340") {
                                    val priceInfo = sublistActivity.viewModel.grant?.let {
                                        loadPriceByGrant(it)
                                    }
                                    val item = priceInfo?.quantity_subs?.firstOrNull()
                                    (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPrice.text =
                                        item?.getPriceText()
                                            ?: priceInfo?.price
                                            ?: config.getPrice()

                                    // Each candidate for the old price is trimmed, and a blank one
                                    // counts as missing. For example, an item original of "  "
                                    // with orprice "99" yields "99". When all candidates are blank
                                    // the result is the config's oldPrice, possibly null.
                                    val decodedPriceOld = item?.getPriceOriginalText()
                                        ?.trim()
                                        ?.takeIf { it.isNotEmpty() }
                                        ?: priceInfo?.orprice
                                            ?.trim()
                                            ?.takeIf { it.isNotEmpty() }
                                        ?: oldPrice

                                    sublistActivity.setOldPrice(decodedPriceOld)
                                    (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.layoutModulePrice.show()
                                } else if (isSpecialChinesePackageA && !isSpecialChinesePackageB) {
                                    // Only with atype id 8027 and a priced module does the price
                                    // come from the first chapter's grant and the module price
                                    // layout become visible. Otherwise the config price is used
                                    // and that layout stays hidden.
                                    if (WelderexAppEnvApi.getAtypeId() == 8027 && LessonRights.isPricedModule(sublistActivity.viewModel.moduleId)) {
                                        val grant = sublistActivity.viewModel.chapterList.value?.firstOrNull()?.grant
                                        val priceInfo = grant?.let {
                                            loadPriceByGrant(it)
                                        }
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPrice.text =
                                            priceInfo?.price ?: config.getPrice()
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.layoutModulePrice.show()
                                    } else {
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPrice.text = config.getPrice()
                                    }

                                    val priceV = config.getVipPrice()
                                    // The old price is cleared again so this branch shows no old
                                    // price through setOldPrice. The struck-through old-price text
                                    // view is handled separately below.
                                    sublistActivity.clearOldPrice()

                                    // The VIP label is rewritten only for a non-blank VIP price;
                                    // otherwise it keeps its previous text.
                                    val trimmedVipPrice = priceV?.trim()?.toString().orEmpty()
                                    if (trimmedVipPrice.isNotEmpty()) {
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvVipPriceLabel.text =
                                            activity.getString(LessonStrings.vip_price_lesson, trimmedVipPrice)
                                    }

                                    (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvVipPrice.text =
                                        config.getVipPrice() ?: ""

                                    // With no original price, the current config price is shown
                                    // struck through as the old price. For example, orPrice null
                                    // and price "49" gives the old-price text built from "49".
                                    // Empty input clears the text and removes the strike-through
                                    // flag with a bitwise and of its inverse.
                                    val trimmedPrice = (oldPrice ?: config.getPrice())?.trim()?.toString().orEmpty()
                                    if (trimmedPrice.isEmpty()) {
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvOldPrice.text = ""
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvOldPrice.paintFlags =
                                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvOldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                                    } else {
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvOldPrice.text =
                                            activity.getString(LessonStrings.old_price_lesson, trimmedPrice)
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvOldPrice.paintFlags =
                                            (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                    }
                                } else {
                                    // This is the remaining case: A false or no VIP price. The
                                    // first quantity_subs item, when present, supplies both the
                                    // price and the old price. Otherwise the grant's price or the
                                    // config price is used, with the config's oldPrice. The VIP
                                    // price text is emptied.
                                    val priceInfo = sublistActivity.viewModel.grant?.let {
                                        loadPriceByGrant(it)
                                    }
                                    val item = priceInfo?.quantity_subs?.firstOrNull()
                                    if (item != null) {
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPrice.text = item.getPriceText()
                                        sublistActivity.setOldPrice(item.getPriceOriginalText())
                                    } else {
                                        (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPrice.text =
                                            priceInfo?.price ?: config.getPrice()
                                        sublistActivity.setOldPrice(oldPrice)
                                    }

                                    (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvVipPrice.text = ""
                                    (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.layoutModulePrice.show()
                                }
                            }

                            // For module "5340" both detail views are hidden. Other modules show
                            // the plain details view with a fixed hint, replacing any details text
                            // set earlier, while the VIP details view keeps what was set above.
                            if (sublistActivity.viewModel.moduleId == "5340") {
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetails.hide()
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetailsVip.hide()
                            } else {
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetails.show()
                                (sublistActivity.binding as ActivityLessonUnitSublistBinding).layoutPurchase.tvPurchaseDetails.text =
                                    activity.getString(LessonStrings.vip_purchase_pack_hint)
                            }
                        }
                    }
                    // This runs whether or not a config exists, and is skipped only when the
                    // fragment is absent.
                    sublistActivity.lessonUnitListFragment?.refreshList()
                }
            }
        }
    }

    /**
     * Mirrors the sublist path for the unit list screen, with some differences. Here the
     * join-study area is set up by updateStudyButton, and the toolbar colour is reset when no join
     * step is needed. hasRight also considers chapter unlocks. The "5340" price uses the first
     * chapter's grant, and the struck-through old price is filled for every non-VIP-grant config.
     */
    private fun refreshLessonBottomLayout() {
        val listActivity = (activity as LessonUnitListActivity)
        val config = LessonGlobals.lessonConfig
        if (config != null) {
            if (config.isNeedJoinToStudy()) {
                listActivity.updateStudyButton(config)
                LessonGlobals.purchaseInfo?.let { purchase ->
                    listActivity.lifecycleScope.launch {
                        // As on the sublist screen, the stored purchase info must carry grant,
                        // start and end, since each is forced non-null inside the coroutine.
                        listActivity.refreshPurchaseLessonInfo(purchase.useModuleGrant!!, purchase.startDate!!, purchase.endDate!!)
                    }
                }
            } else {
                (listActivity.binding as ActivityLessonUnitListBinding).layoutJoinStudy.hide()
                // Without a join step the join area is hidden and the toolbar colour is reset, so
                // colours applied for that area do not remain.
                listActivity.toolbarColorController.reset()
            }

            // The right holds if the module-level unlock check passes or any chapter in the loaded
            // list is unlocked. For example, a locked module with one unlocked chapter hides the
            // purchase panel.
            listActivity.viewModel.hasRight = LessonRights.isUnlocked(false) || LessonViewModel.isAnyUnlocked(listActivity.viewModel.chapterList.value)

            (listActivity.binding as ActivityLessonUnitListBinding).layoutActivate.btnActive.setVisible(config.isNeedActivate() && !listActivity.viewModel.hasRight)

            // This uses the same visibility rule as the sublist screen, so the activate button and
            // the purchase panel never show together.
            val v = !config.isFree() && !listActivity.viewModel.hasRight && !config.isNeedActivate()
            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.root.setVisible(v)
            if (v) {
                // A and B have the same meaning as on the sublist screen. Together they pick
                // exactly one of the normal or VIP price layouts for non-VIP-grant configs.
                val isSpecialChinesePackageA = LessonRights.hasModuleRight(listActivity.viewModel.moduleId, false, null)
                val price2 = config.getVipPrice()
                val isSpecialChinesePackageB = price2 == null || price2.isEmpty()

                val oldPrice = config.getOrPrice()?.trim()?.takeIf { it.isNotEmpty() }

                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnBuy.setVisible(!config.isVipGrant())

                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.layoutNormalPrice.setVisible(!config.isVipGrant() &&
                        (!isSpecialChinesePackageA ||
                                isSpecialChinesePackageB))

                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.layoutVipPrice.setVisible(!config.isVipGrant() &&
                        isSpecialChinesePackageA &&
                        !isSpecialChinesePackageB)

                val showRightText = config.isVipGrant() && !config.getFree().isNullOrEmpty()
                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnFreeTrial.setVisible(showRightText)

                val pd = config.getPurchase_details()
                if (pd != null) {
                    (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvPurchaseDetails.setVisible(pd.isNotEmpty())
                    (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvPurchaseDetailsVip.setVisible(pd.isNotEmpty())
                    (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvPurchaseDetails.text = pd
                    (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvPurchaseDetailsVip.text = pd
                }

                // The open-VIP button shows for VIP grants, or when A is false and a VIP price
                // exists. That same flag halves the buy button's width below.
                val showPurchase = (!isSpecialChinesePackageA &&
                        !isSpecialChinesePackageB) ||
                        config.isVipGrant()
                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnOpenVip.setVisible(showPurchase)

                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnBuy.layoutParams =
                    ((listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnBuy.layoutParams
                            as ConstraintLayout.LayoutParams).apply {
                                matchConstraintPercentWidth = if (showPurchase) {
                                    0.21f
                                } else {
                                    0.42f
                                }
                            }

                // Builds the login hint from the member or lesson resource according to the grant
                // type, shown only while logged out.
                fun getLoginTipsText(): CharSequence {
                    val loginTipsText = if (config.isVipGrant()) {
                        activity.getString(LessonStrings.get_member_right_info_with_login_tips)
                    } else {
                        activity.getString(LessonStrings.get_lesson_right_info_with_login_tips)
                    }
                    return WelderexAppStringApi.text2Html(loginTipsText)
                }

                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvLoginTips.text = getLoginTipsText()
                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvLoginTips.setVisible(!WelderexAppAccountApi.isLogin())

                if (config.isVipGrant()) {
                    (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnOpenVip.layoutParams =
                        ((listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnOpenVip.layoutParams
                                as ConstraintLayout.LayoutParams).apply {
                                    // The open-VIP button takes the full width unless a free trial
                                    // button must share the row.
                                    matchConstraintPercentWidth = if (config.getFree().isNullOrEmpty()) {
                                        1f
                                    } else {
                                        0.7f
                                    }
                                }
                    (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.btnOpenVip.text =
                        activity.getString(LessonStrings.action_open_membership_trial_lesson)
                } else {
                    (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.layoutModulePrice.hide()
                    // The old price is cleared before any branch sets it, so a previous refresh's
                    // value does not survive.
                    listActivity.clearOldPrice()
                    // For module "5340" the grant is taken from the first chapter, so the price
                    // info stays null until the chapter list is loaded and that chapter has a
                    // grant. The price then falls back to the config price.
                    if (listActivity.viewModel.moduleId == "5340") {
                        val list = listActivity.viewModel.chapterList.value
                        val grant = list?.firstOrNull()?.grant
                        val priceInfo = if (list != null && grant != null) {
                            loadPriceByGrant(grant)
                        } else {
                            null
                        }
                        val item = priceInfo?.quantity_subs?.firstOrNull()
                        (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvPrice.text = item?.getPriceText()
                            ?: priceInfo?.price
                                    ?: config.getPrice()

                        // Trimmed candidates are tried in order: item original text, then grant
                        // orprice, then the config's oldPrice. A blank candidate is skipped.
                        val decodedPriceOld = item?.getPriceOriginalText()
                            ?.trim()
                            ?.takeIf { it.isNotEmpty() }
                            ?: priceInfo?.orprice
                                    ?.trim()
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: oldPrice

                        listActivity.setOldPrice(decodedPriceOld)
                        (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.layoutModulePrice.show()
                    } else {
                        // This is the inverse of the sublist test: the config price is used unless
                        // the atype id is 8027 and the module is priced. Only that case loads the
                        // first chapter's price and shows the module price layout.
                        if (WelderexAppEnvApi.getAtypeId() != 8027 || !LessonRights.isPricedModule(listActivity.viewModel.moduleId)) {
                            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvPrice.text = config.getPrice()
                        } else {
                            val grant = listActivity.viewModel.chapterList.value?.firstOrNull()?.grant
                            val priceInfo = grant?.let {
                                loadPriceByGrant(it)
                            }
                            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvPrice.text = priceInfo?.price ?: config.getPrice()
                            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.layoutModulePrice.show()
                        }
                        // With a VIP price, the VIP texts are filled and the old price cleared.
                        // Without one, the config's oldPrice is set and the VIP text emptied.
                        if (!isSpecialChinesePackageB) {
                            val priceV = config.getVipPrice()
                            listActivity.clearOldPrice()
                            // The label is rewritten only for a non-blank VIP price, while the VIP
                            // price view below receives the raw value untrimmed.
                            val vipPriceInfo = priceV?.trim()?.toString().orEmpty()
                            if (vipPriceInfo.isNotEmpty()) {
                                (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvVipPriceLabel.text =
                                    activity.getString(LessonStrings.vip_price_lesson, vipPriceInfo)
                            }
                            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvVipPrice.text = config.getVipPrice()

                        } else {
                            listActivity.setOldPrice(oldPrice)
                            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvVipPrice.text = ""
                        }
                    }

                    // This runs for every non-VIP-grant config, module "5340" included. When no
                    // original price exists, the current config price is shown struck through.
                    // Empty input clears the text and removes the strike-through flag.
                    val trimmedOriPrice = (oldPrice ?: config.getPrice())?.trim()?.toString().orEmpty()
                    if (trimmedOriPrice.isEmpty()) {
                        (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvOldPrice.text = ""
                        (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvOldPrice.paintFlags =
                            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvOldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    } else {
                        (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvOldPrice.text =
                            activity.getString(LessonStrings.old_price_lesson, trimmedOriPrice)
                        (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvOldPrice.paintFlags =
                            (listActivity.binding as ActivityLessonUnitListBinding).layoutPurchase.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }
        }
        // Fragments are refreshed on every run, including when no lesson config is set.
        listActivity.refreshFragments()
    }

    /**
     * Returns the price info for one grant from the purchasable_items object, or null when the
     * grant has no entry or loading or parsing throws. Failures are logged, not rethrown. The
     * cache or asset read happens on the calling thread.
     */
    private fun loadPriceByGrant(grant: String): LessonPriceInfo? {
        // A return inside this block exits loadPriceByGrant with the parsed value. Any exception
        // skips to the logging below and then to the null return.
        runCatching {
            // Price details come from the local cache first, then from the bundled asset
            if (ModulePriceCache.priceDetailJson == null || ModulePriceCache.purchasableItems == null) {
                // The same name serves as the cache key and as the asset file
                // json/price_detail.json.
                val path = "price_detail"
                val bytes = CacheDao.getBytes(AppDomains.getDomain(), path)
                var priceDetailJsonString = bytes?.let { WelderexAppStringApi.getSafeString(it) }
                // An empty or missing cached value falls back to the bundled asset.
                if (priceDetailJsonString.isNullOrEmpty()) {
                    priceDetailJsonString = WelderexAppFileApi.getAssetFileText("json/$path.json")
                }
                val priceDetailJson = if (priceDetailJsonString.isNullOrEmpty()) {
                    null
                } else {
                    // Malformed JSON makes JSONObject throw, which runCatching catches.
                    JSONObject(priceDetailJsonString)
                }
                ModulePriceCache.priceDetailJson = priceDetailJson
                // optJSONObject gives null when the key is missing or not an object, so a lookup
                // then finds no price for any grant.
                val purchasableItems = priceDetailJson?.optJSONObject("purchasable_items")
                ModulePriceCache.purchasableItems = purchasableItems
            }
            // optString returns an empty string for a missing key and the JSON text of a nested
            // object, which is the form Gson parses below.
            val modulePriceData = ModulePriceCache.purchasableItems?.optString(grant)
            if (!modulePriceData.isNullOrEmpty()) {
                WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant modulePriceData=$modulePriceData")
                JsonHelper.getInstance()
                return Gson().fromJson(modulePriceData, LessonPriceInfo::class.java)
            }
        }.exceptionOrNull()?.let { e ->
            WelderexLogApi.exception(AppDomains.getLogTag(), e)
        }
        // Reached both when the grant has no entry and after a caught exception.
        WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant priceData is null")
        return null
    }
}
