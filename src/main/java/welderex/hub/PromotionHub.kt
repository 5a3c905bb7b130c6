/*
 * Decides which server-delivered promotion notices may be shown, loads their banners, routes taps
 * on them to app screens, and runs a limited-time coupon offer. requestPromotions2 fetches
 * notices, writes them into table_operation_ad_info and drops stale rows, then calls
 * initLimitTimePurchasePromotions2. The display methods read those rows back through
 * OperationAdDao, filter them with isPromotionValid2, cache banner images, and post runnables to
 * the UI thread. The limited-time offer keeps its state in preferences keyed by nid: a status, an
 * end time in seconds, and the current nid. Setting status 1 re-runs the init step so the next
 * offer can be scheduled.
 */
package welderex.hub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import com.welderex.framework.repo.db.pojo.AppSpreadingInfo
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.framework.repo.network.pojo.AppNoticeInfo
import com.welderex.framework.repo.network.pojo.GenCouponBean
import com.welderex.framework.repo.worker.AppLimitedTimeCountDownWorker
import com.welderex.framework.repo.worker.AppLimitedTimePurchaseWorker
import com.welderex.framework.ui.activity.AppLimitTimePurchaseActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

class PromotionHub {

    /**
     * APP运营活动相关逻辑处理
     */
    companion object logic {

        @JvmField
        var promotionExtraHandler: ((View?, AppPromotionInfo) -> Unit)? = null

        /**
         * The fully qualified class name. It prefixes most log lines so that entries from every
         * method here can be grouped.
         */
        internal val TAG = PromotionHub::class.java.name

        // 活动结束前10分钟提醒倒计时限时购弹窗
        internal val reminderLeadSeconds: Long = 60 * 10

        /**
         * Entry point for a tap on a promotion view. A caller-supplied handler completely replaces
         * the default routing. Without one, the promotion is flattened by dataFlatMap into a
         * string map and routed by clickType.
         */
        fun handlePromotionClick(activity: AppDispatcherActivity?, view: View?, adDetailInfo: AppPromotionInfo?,
                                 promotionExtraHandle: ((View?, AppPromotionInfo) -> Unit)?) {
            WelderexLogApi.nLog("$TAG->handlePromotionClickEvents() nid=${adDetailInfo?.nid} promotionExtraHandle=$promotionExtraHandle")
            // A null promotion is dropped here, before the handler is invoked, so a handler never
            // receives null.
            adDetailInfo ?: return
            if (promotionExtraHandle != null) {
                promotionExtraHandle.invoke(view, adDetailInfo)
            } else {
                dispatchPromotionEvents2(activity, adDetailInfo.dataFlatMap())
            }
        }

        /**
         * Routes a flattened promotion to a screen chosen by its "clickType" entry. It does
         * nothing when the activity is null or the map is null or empty. Most branches build an
         * explicit-package Intent and wrap startActivity in runCatching. A missing target activity
         * is therefore logged rather than thrown. Unsupported clickType values, including an
         * absent one, only produce an error log.
         */
        fun dispatchPromotionEvents2(activity: AppDispatcherActivity?, promotionParams: Map<String, String>?) {
            val nid = promotionParams?.get("nid")
            WelderexLogApi.nLog("$TAG->handlePromotionClickEvents() activity=${activity} nid=${nid}")
            if (activity == null || promotionParams.isNullOrEmpty()) {
                return
            }
            // Only the exact number 1 stores 1 under key "0052". A non-numeric or different
            // launchMode leaves the key untouched. This write happens before routing, so it also
            // happens when the clickType turns out to be unsupported.
            val launchMode = promotionParams["launchMode"]
            if (launchMode != null) {
                val launchModeNumber = launchMode.toIntOrNull()
                if (launchModeNumber != null && launchModeNumber == 1) {
                    SharedPreferenceDelegate.save("0052", 1)
                }
            }
            // The match is on the raw string. Values such as "10" to "12" or " 1" have no branch
            // and fall to the else log.
            when (promotionParams["clickType"]) {

                // 首页
                "0" -> {
                    // Home navigation first tries the adaptive home action. Both attempts use
                    // NEW_TASK together with CLEAR_TASK, so the home screen becomes the only
                    // activity in a new task.
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        intent.action = "action.welderex.adaptive.home"
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    }.onFailure {
                        // The fallback runs only if the first startActivity threw. It picks the
                        // pad home action when WelderexAppUiApi.deviceType equals "tablet" and the
                        // phone action otherwise. A failure here is only logged.
                        runCatching {
                            val intent = Intent()
                            intent.setPackage(activity.packageName)
                            intent.action = if (WelderexAppUiApi.deviceType == "tablet") {
                                "action.dict.home.pad"
                            } else {
                                "action.dict.home"
                            }
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                        }.onFailure {
                            WelderexLogApi.exception("navigateToHome", it)
                        }
                    }
                }

                // 活动页面
                "1" -> {
                    // A non-empty nid means the promotion has its own notice page. Without one,
                    // the "url" entry is opened instead.
                    if (nid != null && nid.isNotEmpty()) {
                        // 启动自身activity活动详情页
                        val title = promotionParams["title"]
                        val browserMode = promotionParams["browserMode"]
                        // browserMode "2" opens the notice through start_external_browser inside a
                        // coroutine launched on the activity. The "cancelable" string is converted
                        // by getPropertySwitchNumber, which is given true as its fallback.
                        if (browserMode?.isNotEmpty() == true && browserMode == "2") {
                            val cancelable = promotionParams["cancelable"]

                            activity.launch {
                                // The notice case passes contentPosition 0 with noticeId. The URL
                                // case below passes contentPosition 1 with redirectUrl.
                                com.welderex.framework.repo.common.start_external_browser(
                                    contentPosition = 0,
                                    context = activity,
                                    noticeId = nid,
                                    cancelable = WelderexAppEnvApi.getPropertySwitchNumber(
                                        activity,
                                        cancelable,
                                        true
                                    ),
                                    initialValueMap = null
                                )
                            }
                        } else {
                            // Any other browserMode opens the in-app promotion page with the
                            // title, the nid and the fixed extra_action "notice_data".
                            // extra_close_mode is added only when the map contains "closeMode".
                            runCatching {
                                val intent = Intent()
                                intent.setPackage(activity.packageName)
                                intent.action = "action.dict.promotion"
                                intent.putExtra("extra_show_title", title)
                                intent.putExtra("extra_notice_id", nid)
                                intent.putExtra("extra_action", "notice_data")
                                val closeMode = promotionParams["closeMode"]
                                if (closeMode != null) {
                                    intent.putExtra("extra_close_mode", closeMode)
                                }
                                activity.startActivity(intent)
                            }.onFailure {
                                WelderexLogApi.exception(TAG, it)
                            }
                        }
                    } else {
                        // 打开链接
                        val url = promotionParams["url"]
                        // For URL promotions, browserMode selects the viewer: "1" uses the system
                        // ACTION_VIEW handler, "2" uses start_external_browser, and anything else,
                        // including absent, uses the in-app web page.
                        val browserMode = promotionParams["browserMode"]
                        if (browserMode?.isNotEmpty() == true && browserMode == "1") {
                            // 跳转外部浏览器打开
                            runCatching {
                                // An implicit ACTION_VIEW intent, so any installed app that
                                // handles the URI may open it. If nothing resolves, startActivity
                                // throws and runCatching logs the error.
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }.onFailure {
                                WelderexLogApi.exception(TAG, it)
                            }
                        } else if (browserMode?.isNotEmpty() == true && browserMode == "2") {
                            val cancelable = promotionParams["cancelable"]

                            activity.launch {
                                com.welderex.framework.repo.common.start_external_browser(
                                    contentPosition = 1,
                                    context = activity,
                                    redirectUrl = url,
                                    cancelable = WelderexAppEnvApi.getPropertySwitchNumber(
                                        activity,
                                        cancelable,
                                        true
                                    ),
                                    initialValueMap = null
                                )
                            }
                        } else {
                            // 应用内网页打开
                            runCatching {
                                // The in-app web page receives the URL, the title and the separate
                                // "webNid" entry. extra_need_intercept is always true on this
                                // path.
                                val intent = Intent()
                                intent.setPackage(activity.packageName)
                                intent.action = "action.dict.web"
                                intent.putExtra("extra_show_url", url)
                                intent.putExtra("extra_show_title", promotionParams["title"])
                                intent.putExtra("extra_web_nid", promotionParams["webNid"])
                                intent.putExtra("extra_need_intercept", true)
                                val closeMode = promotionParams["closeMode"]
                                if (closeMode != null) {
                                    intent.putExtra("extra_close_mode", closeMode)
                                }
                                activity.startActivity(intent)
                            }.onFailure {
                                WelderexLogApi.exception(TAG, it)
                            }
                        }
                    }
                }

                // 我的反馈页面
                "2" -> {
                    // Feedback screen. It takes no parameters from the promotion.
                    runCatching {
                        val feedbackIntent = Intent()
                        feedbackIntent.setPackage(activity.packageName)
                        feedbackIntent.action = "action.dict.feedback"
                        activity.startActivity(feedbackIntent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                // 购买页面
                "3" -> {
                    // Purchase screen. "grant" is passed through unchanged. The numeric "type"
                    // selects the extra_page_parent label.
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        intent.action = "action.dict.purchase"
                        intent.putExtra("extra_key_grant", promotionParams["grant"])
                        val type = promotionParams["type"]?.toIntOrNull()
                        // Types 1 and 4 map to the same label. A missing or non-numeric type gets
                        // the same default label as any unlisted number, so a type of 9 and an
                        // absent type behave alike.
                        intent.putExtra("extra_page_parent",
                            if (type != null) {
                                when (type) {
                                    1 -> {
                                        "首页弹窗"
                                    }
                                    2 -> {
                                        "侧边栏"
                                    }
                                    3 -> {
                                        "通知栏"
                                    }
                                    4 -> {
                                        "首页弹窗"
                                    }
                                    else -> "活动"
                                }
                            } else {
                                "活动"
                            }
                        )
                        activity.startActivity(intent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                // 词语的单词页面
                "4" -> {
                    // A non-empty "uwid" opens the word page with uwid, autoUwid and gtype.
                    // Without it, the plain search action is used and none of those extras are
                    // sent.
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        val uwidStr = promotionParams["uwid"]
                        if (!uwidStr.isNullOrEmpty()) {
                            intent.action = "action.dict.word_page"
                            intent.putExtra("extra_key_uwid", promotionParams["uwid"])
                            intent.putExtra("extra_key_auto_uwid", promotionParams["autoUwid"])
                            intent.putExtra("extra_key_gtype", promotionParams["gtype"])
                        } else {
                            intent.action = "action.dict.search"
                        }
                        activity.startActivity(intent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                // 钱包页面
                "5" -> {
                    // Wallet screen. It takes no parameters from the promotion.
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        intent.action = "action.dict.wallet"
                        activity.startActivity(intent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                "6" -> {
                    // Opens the lesson module with the fixed code "5011". Unlike the intent
                    // branches, this call is not wrapped in runCatching.
                    AppBaseApplication.instance.openAppLessonModule(activity, "5011")
                }

                // 搜索页
                "7" -> {
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        intent.action = "action.dict.search"
                        // The search text is URI-decoded before it is passed on. A percent-encoded
                        // value such as "a%20b" therefore arrives as "a b".
                        intent.putExtra("extra_key_search_content", Uri.decode(promotionParams["content"]))
                        activity.startActivity(intent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                "8" -> {
                    // Same module call as "6", but the code comes from the promotion's "dtype"
                    // entry, which may be absent.
                    AppBaseApplication.instance.openAppLessonModule(activity, promotionParams["dtype"])
                }

                // 小程序
                "9" -> {
                    // Hands the four mini-program entries to openApplets2. The actual launch
                    // happens only when appletId is present.
                    openApplets2(promotionParams["appletId"],
                        promotionParams["miniProgramPath"],
                        promotionParams["miniProgramType"],
                        promotionParams["query"]
                    )
                }

                "13" -> {
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        // Opens a fixed action with no extras.
                        intent.action = "action.dict.jycc"
                        activity.startActivity(intent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                // 商品详情页面
                "14" -> {
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        // The product detail page receives the "goods_id" entry under
                        // key_mall_goods_id.
                        intent.action = "action.dict.user.mall.detail"
                        intent.putExtra("key_mall_goods_id", promotionParams["goods_id"])
                        activity.startActivity(intent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                "15" -> {
                    runCatching {
                        val intent = Intent()
                        intent.setPackage(activity.packageName)
                        // Opens a fixed action with no extras.
                        intent.action = "action.dict.jycs"
                        activity.startActivity(intent)
                    }.onFailure {
                        WelderexLogApi.exception(TAG, it)
                    }
                }

                else -> WelderexLogApi.eLog("$TAG->dispatchPromotionEvents() promotionParams=${promotionParams.keys} not support!")
            }
        }

        /**
         * 初始化限时活动
         */
        fun initLimitTimePurchasePromotions2() {
            WelderexLogApi.debug(TAG, "[limit-time] initLimitTimePurchasePromotions()")
            // Picks the first stored promotion, in DAO order, that has type 10, passes
            // isPromotionValid2, and is not yet marked finished (status 1). The nid!! in the
            // second filter cannot fail, because isPromotionValid2 already rejected any null or
            // empty nid. If nothing qualifies, the method returns without writing any state.
            val promotionInfo = OperationAdDao.loadAllAdInfos()?.asSequence()
                ?.filter { adInfo -> 10 == adInfo.type && isPromotionValid2(adInfo) }
                ?.filter { adInfo -> getLimitTimeStatus(adInfo.nid!!) != 1 }
                ?.firstOrNull() ?: return

            // A promotion without a condition cannot supply inapptime or couponexpire, so nothing
            // is scheduled.
            val condition = promotionInfo.condition ?: return
            val promotionStatus = getLimitTimeStatus(promotionInfo.nid!!)
            WelderexLogApi.nLog("[limit-time] requestPromotions() current nid=${promotionInfo.nid} " +
                    "status=$promotionStatus")
            // Only status -1, the default for a nid never scheduled, leads to scheduling. Any
            // other status except 1 (which the filter excluded), such as 0, is treated as already
            // claimed.
            if (promotionStatus == -1) {
                // inapptime is a delay in seconds. An absent, zero, negative or non-numeric value
                // leaves the offer unscheduled and its status at -1.
                val inAppTime = condition.inapptime?.toIntOrNull()
                if (inAppTime != null && inAppTime > 0) {
                    val lastNowNid = getLimitTimeNowNid()
                    val lastEndTime = getLimitTimeEndTime(lastNowNid)
                    // Offers are chained. If a different nid has a stored end time, the new offer
                    // starts inapptime seconds after that end. For example, previous end 5,000 s
                    // and inapptime 300 give a start of 5,300 s. With the same nid or no stored
                    // end, the start is server time plus inapptime: now 4,000 s gives 4,300 s.
                    val startTime = if (lastEndTime > 0) {
                        if (lastNowNid != promotionInfo.nid!!) {
                            // 需在上一个优惠结束后才开始显示本次优惠
                            lastEndTime + inAppTime
                        } else {
                            WelderexAppEnvApi.servertime / 1000 + inAppTime
                        }
                    } else {
                        WelderexAppEnvApi.servertime / 1000 + inAppTime
                    }
                    // couponexpire is the offer length in seconds. If it is missing, the end
                    // equals the start and the expiry test below fails at once. Example: start
                    // 5,300 + couponexpire 3,600 = end 8,900.
                    val endTime = startTime + (promotionInfo.condition!!.couponexpire?.toLongOrNull() ?: 0L)
                    // An offer whose window has already passed is recorded as current, given its
                    // end time, and marked finished. setLimitTimeStatus(1) calls this method
                    // again, and that call now skips this nid. The chain moves on to the next
                    // candidate until one is scheduled or none is left.
                    if (endTime <= WelderexAppEnvApi.servertime / 1000) {
                        // 活动已过期
                        setLimitTimeNowNid(promotionInfo.nid)
                        setLimitTimeEndTime(endTime, promotionInfo.nid!!)
                        setLimitTimeStatus(1, promotionInfo.nid)
                        return
                    }
                    // The delay until the offer is shown. It can be negative when the previous
                    // offer ended long ago. The delay is clamped at 0 when the worker is
                    // scheduled.
                    val launcherTime = startTime - WelderexAppEnvApi.servertime / 1000
                    WelderexLogApi.dLog("[limit-time] requestPromotions() lastNid=${lastNowNid} nid=${promotionInfo.nid} lastEndTime=$lastEndTime foreground worker delay=$launcherTime " +
                            "\nshow time=${WelderexAppEnvApi.getDateFormat(startTime * 1000, "yyyy-MM-dd HH:mm:ss")} " +
                            "end time=${WelderexAppEnvApi.getDateFormat(endTime * 1000, "yyyy-MM-dd HH:mm:ss")}")

                    // 设置当前活动nid
                    setLimitTimeNowNid(promotionInfo.nid)

                    // The worker is keyed by its class. The current nid is saved before this call
                    // and the end time after it. Status stays -1, so calling this method again for
                    // the same nid finds lastNowNid equal to the nid and reschedules from the
                    // current server time.
                    WelderexAppThreadApi.executeDelayUniqueTask(AppLimitedTimePurchaseWorker::class.java,
                        maxOf(launcherTime, 0L), TimeUnit.SECONDS)

                    setLimitTimeEndTime(endTime, promotionInfo.nid!!)
                }
            } else {
                // Reached for statuses other than -1 and 1, for example 0.
                WelderexLogApi.debug(TAG, "[limit-time] requestPromotions() limited coupon has claimed")
            }
        }

        /**
         * 领取优惠券并展示限时购页面, 在活动结束前提醒倒计时
         */
        fun getCouponAndShowLimitTimePurchaseActivity(nid: String) {
            // Requests a coupon for the nid with the app's membership grant. The result is then
            // read from private preference key "1203" after genCoupon returns. An empty value
            // counts as failure: nothing is shown and no reminder is scheduled.
            val grant: String = WelderexAppEnvApi.appMembershipGrant
            WelderexAppRequestApi.genCoupon(nid, grant)
            val couponData by PreferenceValue(Context.MODE_PRIVATE, "1203", String())
            if (couponData.isEmpty()) {
                WelderexLogApi.wLog("[limit-time] getCouponAndShowLimitTimePurchaseActivity() failed grant=$grant couponData is null")
            } else {
                // Opens the offer page in normal mode, then schedules the countdown reminder from
                // the stored end time.
                showLimitTimePurchaseActivity2(nid, false)
                val endTime = getLimitTimeEndTime(nid)
                // Example: end 10,000 s, server time 9,000,000 ms (9,000 s), reminder at 9,400 s,
                // delay 400 s. If less than ten minutes remain, the delay is negative and is
                // clamped to 0, so the reminder worker runs at once.
                val reminderTime = endTime - reminderLeadSeconds
                WelderexLogApi.dLog("[limit-time] getCouponAndShowLimitTimePurchaseActivity() nid=$nid countdown time=" +
                        WelderexAppEnvApi.getDateFormat(reminderTime * 1000, "yyyy-MM-dd HH:mm:ss"))
                val now = WelderexAppEnvApi.servertime
                val delay = reminderTime - now / 1000
                WelderexLogApi.debug(TAG, "[limit-time] getCouponAndShowLimitTimePurchaseActivity() now=$now endTime=$endTime delay=$delay")
                WelderexAppThreadApi.executeDelayUniqueTask(AppLimitedTimeCountDownWorker::class.java,
                    if (delay < 0L) 0L else delay, TimeUnit.SECONDS)
            }
        }

        /**
         * 提供活动nid展示活动弹窗(开启activity)
         */
        private fun showLimitTimePurchaseActivity2(nid: String?, isCountDownReminder: Boolean) {
            // Falls back to the stored current nid when none is given. Note that the dialog check
            // below is still passed the original argument.
            val nowNid = if (!nid.isNullOrEmpty()) nid else getLimitTimeNowNid()
            WelderexLogApi.debug(TAG, "[limit-time] showLimitTimePurchaseActivity() nid=${nowNid} isCountDownReminder=$isCountDownReminder")

            // 倒计时提醒模式
            if (isCountDownReminder) {
                // In reminder mode, key "006746_" plus nid records that this nid's countdown
                // reminder was already shown. Each nid is reminded at most once. Normal mode
                // ignores this flag.
                val isCountdownRemindersShowed by SharedPreferenceDelegate("006746_" + nowNid, false)
                WelderexLogApi.debug(TAG, "[limit-time] showLimitTimePurchaseActivity() nid=${nowNid} isCountdownRemindersShowed=${isCountdownRemindersShowed}")
                if (isCountdownRemindersShowed) {
                    // 该活动倒计时提醒已展示
                    return
                }
            }

            // The stored coupon must still be valid, as checked by isLimitTimePurchaseValid, or
            // nothing is opened.
            if (!isLimitTimePurchaseValid()) {
                return
            }

            // Opening is skipped while the bottom new-feature dialog is visible, so the two
            // pop-ups never stack.
            if (isHomeDialogShowing(null, nid)) {
                return
            }

            val grant: String = WelderexAppEnvApi.appMembershipGrant
            // The application context is used because this can run from a worker with no activity.
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // which is set below.
            val context: Context = AppBaseApplication.instance
            val intent = Intent()
            intent.setClass(context, AppLimitTimePurchaseActivity::class.java)
            intent.putExtra("app_extra_grant", grant)
            intent.putExtra("app_extra_promotion_notice_id", nowNid)
            // Reminder launches set the shown flag before starting the activity and add the
            // countdown extras. Normal launches send only the grant and the nid.
            if (isCountDownReminder) {
                SharedPreferenceDelegate.save("006746_" + nowNid, true)
                intent.putExtra("app_extra_promotion_countdown_end", true)
                intent.putExtra("app_extra_promotion_countdown_inflated_page", false)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Returns the first promotion of the given type, in DAO order, that passes
         * isPromotionValid2 and has displayable content. It may block on a banner download, and it
         * returns null when nothing qualifies. Candidates that fail a check are skipped rather
         * than ending the search.
         */
        fun getAppShowPromotion(promotionType: Int): AppPromotionInfo? {
            val promotionInfoList = OperationAdDao.loadAllAdInfos()
            if (!promotionInfoList.isNullOrEmpty()) {
                for (adInfo in promotionInfoList) {
                    // Type is compared before validation, so the more expensive checks run only
                    // for candidates of the requested type.
                    if (promotionType != adInfo.type) {
                        continue
                    }

                    val isCouponValid = isPromotionValid2(adInfo)
                    WelderexLogApi.info(TAG, "getAppShowPromotions()->isPromotionValid() nid=${adInfo.nid} match=$isCouponValid")
                    if (!isCouponValid) {
                        continue
                    }

                    // 浮窗活动比较特殊只提供advertText, 没有banner_url的活动.
                    if (adInfo.type == 8) {
                        // Type 8 is shown from its advertText alone. It needs no image and returns
                        // without a bannerFilePath.
                        if (adInfo.condition?.advertText.isNullOrEmpty()) {
                            WelderexLogApi.eLog(TAG + "->getAppShowPromotions() " +
                                    "nid=${adInfo.nid} type=${adInfo.type} advertText not config!")
                            continue
                        }
                        return adInfo
                    }

                    if (adInfo.banner_img.isNullOrEmpty()) {
                        WelderexLogApi.eLog(TAG + "->getAppShowPromotions() nid=${adInfo.nid} " +
                                "type=${adInfo.type} banner_img not config!")
                        continue
                    }

                    // 本地缓存活动图片
                    val fileDir = WelderexAppFileApi.getFileStoragePath("image/")
                    // The cache file name is the MD5 of the banner URL. The same URL reuses its
                    // file, while a changed URL triggers a new download.
                    val filePath = fileDir + WelderexAppStringApi.getMD5String(adInfo.banner_img!!)
                    if (!WelderexAppFileApi.isFileExist(filePath)) {
                        // A failed download moves on to the next candidate of the same type
                        // instead of returning null.
                        val downloadFilePath = WelderexAppRequestApi.downloadFileRequest(adInfo.banner_img, filePath)
                        if (downloadFilePath.isNullOrEmpty()) {
                            WelderexLogApi.eLog(TAG + "->getAppHomePageOperationActivity() nid=${adInfo.nid} " +
                                    "banner_img=${adInfo.banner_img} download failed!")
                            continue
                        }
                    }
                    // The local path is set on the returned object. The runnables can then load
                    // the image from disk rather than from the URL.
                    adInfo.bannerFilePath = filePath
                    return adInfo
                }
            }
            return null
        }

        @WorkerThread
        fun getAppShowPromotions2(promotionType: Int): ArrayList<AppPromotionInfo> {
            // Same filtering as getAppShowPromotion, but every qualifying promotion of the type is
            // collected. An empty list means none qualified or the table was empty.
            val localPromotionList = ArrayList<AppPromotionInfo>()
            val promotionInfoList = OperationAdDao.loadAllAdInfos()
            if (!promotionInfoList.isNullOrEmpty()) {
                for (adInfo in promotionInfoList) {
                    if (promotionType != adInfo.type) {
                        continue
                    }

                    val isCouponValid = isPromotionValid2(adInfo)
                    WelderexLogApi.info(TAG, "getAppShowPromotions()->isPromotionValid() nid=${adInfo.nid} match=$isCouponValid")
                    if (!isCouponValid) {
                        continue
                    }

                    // 浮窗活动比较特殊只提供advertText, 没有banner_url的活动.
                    if (adInfo.type == 8) {
                        if (adInfo.condition?.advertText.isNullOrEmpty()) {
                            WelderexLogApi.eLog(TAG + "->getAppShowPromotions() " +
                                    "nid=${adInfo.nid} type=${adInfo.type} advertText not config!")
                            continue
                        }
                        localPromotionList.add(adInfo)
                        // Type 8 entries are added without an image, and the loop continues with
                        // the next row.
                        continue
                    }

                    if (adInfo.banner_img.isNullOrEmpty()) {
                        WelderexLogApi.eLog(TAG + "->getAppShowPromotions() nid=${adInfo.nid} " +
                                "type=${adInfo.type} banner_img not config!")
                        continue
                    }

                    // 本地缓存活动图片
                    val fileDir = WelderexAppFileApi.getFileStoragePath("image/")
                    val filePath = fileDir + WelderexAppStringApi.getMD5String(adInfo.banner_img!!)
                    // Banners missing from the cache are downloaded one by one on the calling
                    // thread, so the total time grows with the number of uncached images.
                    if (!WelderexAppFileApi.isFileExist(filePath)) {
                        val downloadFilePath = WelderexAppRequestApi.downloadFileRequest(adInfo.banner_img, filePath)
                        if (downloadFilePath.isNullOrEmpty()) {
                            WelderexLogApi.eLog(TAG + "->getAppShowPromotions() nid=${adInfo.nid} " +
                                    "banner_img=${adInfo.banner_img} download failed!")
                            continue
                        }
                    }
                    adInfo.bannerFilePath = filePath
                    // Only entries whose banner file exists or was just downloaded reach the
                    // result.
                    localPromotionList.add(adInfo)
                }
            }
            return localPromotionList
        }

        /**
         * 展示首页活动弹窗
         * @param activity childActivity
         * @param promotionExtraHandle handle event when click promotion
         */
        fun showAppHomePromotions(activity: AppDispatcherActivity,
                                  promotionExtraHandle: ((View?, AppPromotionInfo) -> Unit)?) {
            // Type 1 promotions go to the home pop-up runnable together with the caller's handler.
            // Type 4 is looked up separately and shown by PromotionInfoRunnable without a handler.
            // Both lookups run, so both can be posted in one call.
            val adInfo = getAppShowPromotion(1)
            if (adInfo != null) {
                activity.runOnUiThread(HomePromotionRunnable(adInfo, activity, promotionExtraHandle))
            }

            val adInfo2 = getAppShowPromotion(4)
            if (adInfo2 != null) {
                activity.runOnUiThread(PromotionInfoRunnable(2, adInfo2, activity))
            }
        }

        /**
         * 二级页面Banner展示
         * @param activity childActivity
         * @param bannerPromotionContainer banner promotion container
         * @param promotionExtraHandle handle event extra
         */
        @WorkerThread
        fun showAppBannerPromotions2(activity: AppDispatcherActivity,
                                     bannerPromotionContainer: ViewGroup?,
                                     promotionExtraHandle: ((View?, AppPromotionInfo) -> Unit)?,
                                     appPromotionContainer: ViewGroup?,
                                     extraView: View?) {
            // The container is reset on the UI thread before any data is loaded. The reset is
            // posted first, so it runs before the banner runnable.
            bannerPromotionContainer?.let {
                activity.runOnUiThread(BannerContainerResetter(bannerPromotionContainer, extraView))

                // Type 2 promotions are filtered, then any nid whose key "00440_" plus nid is true
                // is removed. The banner runnable is posted even when the list ends up empty.
                val promotionList = getAppShowPromotions2(2)
                val promotionList2 = promotionList.filterTo(ArrayList()) {
                    val isUserIgnoreNid by SharedPreferenceDelegate("00440_" + it.nid, false)
                    !isUserIgnoreNid
                }
                activity.runOnUiThread(PromotionBannerRunnable(promotionList2,
                    activity, bannerPromotionContainer, extraView, promotionExtraHandle, 0))
            }
            ?: run {
                WelderexLogApi.dLog("$TAG->showAppBannerPromotions() activity=${activity.javaClass.simpleName} " +
                        "failed bannerPromotionContainer is null.")
            }

            // The second container is prepared and then filled only when the spreading JSON that
            // requestPromotions2 stored under "0042" is non-empty.
            appPromotionContainer?.let {
                activity.runOnUiThread(FloatContainerRunnable(appPromotionContainer, 5))

                // The preference object itself, not its string, is passed to DispatchTask. The
                // task can therefore read the value at run time.
                val spreadingPreference = PreferenceValue(Context.MODE_PRIVATE, "0042", String())
                val spreadingData by spreadingPreference
                if (spreadingData.isNotEmpty()) {
                    activity.runOnUiThread(DispatchTask(appPromotionContainer,
                        activity, spreadingPreference, 1))
                }
            }
            ?: run {
                WelderexLogApi.dLog("$TAG->showAppBannerPromotions() activity=${activity.javaClass.simpleName} " +
                        "failed appPromotionContainer is null.")
            }
        }

        /**
         * 展示悬浮活动
         * @param activity childActivity
         * @param floatingPromotionContainer floating promotion container
         * @param promotionExtraHandle handle event extra
         */
        fun showAppFloatPromotions(activity: AppDispatcherActivity,
                                   floatingPromotionContainer: ViewGroup?,
                                   promotionExtraHandle: ((View?, AppPromotionInfo) -> Unit)?) {
            floatingPromotionContainer?.let {
                // The container is prepared first. A type 7 promotion is then looked up and, if
                // one qualifies, posted with the caller's handler.
                activity.runOnUiThread(FloatContainerRunnable(floatingPromotionContainer, 4))

                val adInfo = getAppShowPromotion(7)
                adInfo?.let {
                    activity.runOnUiThread(FloatPromotionRunnable(adInfo, floatingPromotionContainer, activity,
                        promotionExtraHandle))
                }
            }
        }

        /**
         * 展示类型5的图片活动
         * @param activity childActivity
         * @param promotionContainer promotion container
         * @param promotionExtraHandle handle event
         */
        fun showAppNoticePromotions(activity: AppDispatcherActivity,
                                    promotionContainer: ViewGroup?,
                                    promotionExtraHandle: ((View?, AppPromotionInfo) -> Unit)?) {
            promotionContainer?.let {
                // Same pattern as the floating container, using type 5 promotions.
                activity.runOnUiThread(NoticeContainerRunnable(promotionContainer, 3))

                val adInfo = getAppShowPromotion(5)
                adInfo?.let {
                    activity.runOnUiThread(NoticePromotionRunnable(adInfo, promotionContainer, activity, promotionExtraHandle))
                }
            }
        }

        /**
         * 统计当前用户的星星总数
         */
        fun getUserStarCount(): Int {
            // Sums score for the logged-in uid in table_star_statement. The result stays 0 when
            // the table does not exist or any exception is thrown. isPromotionValid2 uses it for
            // lottery gating.
            var result = 0
            try {
                val database = DatabaseHolder.openDatabase(false)
                if (!DatabaseHolder.isTableExist(database, "table_star_statement")) {
                    return result
                }
                // The uid is bound as a parameter rather than concatenated into the SQL.
                val cursor = database?.rawQuery("select sum(score) from table_star_statement where uid=?;",
                    arrayOf(WelderexAppAccountApi.currentLoginUserUid))
                WelderexAppDBApi.safeQuery(cursor) { autoCloseCursor: Cursor ->
                    autoCloseCursor.moveToFirst()
                    result = cursor!!.getInt(0)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            return result
        }

        /**
         * 校验活动是否满足展示条件
         */
        fun isPromotionValid2(adInfo: AppPromotionInfo?): Boolean {
            // Runs a series of display rules in order. The first failing rule returns false and
            // logs why, and any exception also yields false. A null promotion, an empty nid or a
            // missing condition fails immediately.
            if (adInfo == null || adInfo.nid.isNullOrEmpty() || adInfo.condition == null) {
                WelderexLogApi.eLog(TAG + "->isPromotionValid() adDetailInfo.nid=${adInfo?.nid} " +
                        "condition=${adInfo?.condition}")
                return false
            }

            // Type 3 is always rejected, whatever its condition says.
            if (adInfo.type == 3) {
                WelderexLogApi.eLog(TAG + "->isPromotionValid() adDetailInfo.nid=${adInfo.nid} notify is not support")
                return false
            }

            try {
                val serverDate = adInfo.condition ?: return false
                val curTime = WelderexAppEnvApi.servertime
                val today = WelderexAppEnvApi.zeroTime

                // click_limit below 1 disables the check. With click_limit 3, the promotion is
                // hidden once the stored click count reaches 3.
                val clickCount: Int = OperationAdDao.getClickCount(adInfo.nid)
                WelderexLogApi.nLog("活动点击次数：" + adInfo.nid + "->" + clickCount + "/" + serverDate.click_limit)
                if (1 <= serverDate.click_limit && serverDate.click_limit <= clickCount) {
                    WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：clickCount=${clickCount} click_limit=${serverDate.click_limit}")
                    return false
                }

                // popup_limit works the same way against the stored show count. A value of 0 means
                // unlimited showings.
                val showCount: Int = OperationAdDao.getShowCount(adInfo.nid)
                WelderexLogApi.nLog("活动显示次数：ad=${adInfo.nid}->${showCount}/${serverDate.popup_limit}")
                if (1 <= serverDate.popup_limit && serverDate.popup_limit <= showCount) {
                    WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：popupCount=${showCount} popup_limit=${serverDate.popup_limit}")
                    return false
                }

                // Dates are parsed in the device's default time zone as local midnight. The parser
                // is created per call.
                val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // 活动开始时间检查
                if (!serverDate.date_from.isNullOrEmpty()) {
                    val dateFrom = sdf2.parse(serverDate.date_from!!)
                    // The start is date_from midnight plus second_from seconds. For example,
                    // second_from 36,000 hides the promotion until 10:00 on that day.
                    if (dateFrom != null && curTime < dateFrom.time + serverDate.second_from * 1000) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：ad not start")
                        return false
                    }
                }

                // 活动结束时间检查
                if (!serverDate.date_to.isNullOrEmpty()) {
                    val dateTo = sdf2.parse(serverDate.date_to!!)
                    // The end is date_to midnight plus second_to seconds. A null parse result
                    // skips the check.
                    if (dateTo != null && curTime > dateTo.time + serverDate.second_to * 1000) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：ad end")
                        return false
                    }
                }

                // 判断当天是否符合活动显示条件
                if (curTime < today + serverDate.second_from * 1000) {
                    // second_from and second_to are reused as a daily window measured from
                    // zeroTime. With 28,800 and 79,200, the promotion is visible from 08:00 to
                    // 22:00 each day. A second_to of 0 fails this test for any time after
                    // zeroTime.
                    WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：ad(today) not start")
                    return false
                }
                if (curTime > today + serverDate.second_to * 1000) {
                    WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：ad(today) end")
                    return false
                }

                // 点击间隔检查
                if (serverDate.interval > 0) {
                    // interval is in seconds and last_time is in milliseconds. With interval 3,600
                    // and last_time one minute ago, the promotion is hidden for about 59 more
                    // minutes.
                    if (curTime - adInfo.last_time < serverDate.interval * 1000) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：ad click too frequently")
                        return false
                    }
                }

                // 检测 bought 字段
                if (!serverDate.bought.isNullOrEmpty()) {
                    // Every listed grant must be authorized. One missing purchase hides the
                    // promotion.
                    for (bg in serverDate.bought!!) {
                        val grant = bg.toInt()
                        if (!WelderexAppAuthApi.isAuthorize(grant.toString(), false)) {
                            WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：grant=$grant not buy")
                            return false
                        }
                    }
                }

                // 检查 no_bought 字段
                if (!serverDate.no_bought.isNullOrEmpty()) {
                    // The reverse rule: any listed grant that is authorized hides the promotion.
                    for (ng in serverDate.no_bought!!) {
                        val grant = ng.toInt()
                        if (WelderexAppAuthApi.isAuthorize(grant.toString(), false)) {
                            WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：grant=$grant has buy")
                            return false
                        }
                    }
                }

                // 检查是否登录
                val isLogin: Boolean = WelderexAppAccountApi.isLogin()
                // reg 1 requires a logged-in user and reg 2 a logged-out one. Other positive
                // values impose nothing.
                if (serverDate.reg > 0) {
                    if (serverDate.reg == 1 && !isLogin) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：reg=${serverDate.reg} current not registered")
                        return false
                    }
                    if (serverDate.reg == 2 && isLogin) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：reg=${serverDate.reg} current has registered")
                        return false
                    }
                }

                val appInstallTime = WelderexAppEnvApi.appInstallTime
                // install_bef and install_aft are epoch seconds, compared with the install time
                // converted from milliseconds. An unknown install time (0) skips both checks.
                if (serverDate.install_bef > 0 && appInstallTime > 0) {
                    if (appInstallTime / 1000 > serverDate.install_bef) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：app install too late")
                        return false
                    }
                }

                // 检查app安装时间（指定时间之后）
                if (serverDate.install_aft > 0 && appInstallTime > 0) {
                    if (appInstallTime / 1000 < serverDate.install_aft) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：app install too early")
                        return false
                    }
                }

                // install_to_now is the minimum age of the install in seconds. For example, 86,400
                // keeps the promotion hidden during the first day after installation.
                if (serverDate.install_to_now > 0 && appInstallTime > 0) {
                    if (curTime / 1000 - appInstallTime / 1000 < serverDate.install_to_now) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：install_to_now too late")
                        return false
                    }
                }

                // Reads the millisecond timestamp stored under DbPreference key "0011".
                // start_to_now is the minimum number of seconds since that time, and a stored 0
                // skips the check. The values are logged at error level on every call.
                val launchTimeInThisTime by DbPreference("0011", 0L)
                WelderexLogApi.error(TAG, "start_to_now serverTime=${curTime / 1000} launchTimeInThisTime=${launchTimeInThisTime / 1000}")
                if (serverDate.start_to_now > 0 && launchTimeInThisTime > 0) {
                    if (curTime / 1000 - launchTimeInThisTime / 1000 < serverDate.start_to_now) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：start_to_now=${serverDate.start_to_now} too early")
                        return false
                    }
                }

                // 检查 app 启动次数
                val appLaunchCount: Int = WelderexAppEnvApi.appLaunchCount
                // start_num is a minimum launch count, and the check is skipped when the count is
                // 0. For example, start_num 5 hides the promotion through the fourth launch.
                if (serverDate.start_num > 0 && appLaunchCount > 0) {
                    if (appLaunchCount < serverDate.start_num) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：start_num=${serverDate.start_num} appStartNum=${appLaunchCount} too few")
                        return false
                    }
                }

                if (serverDate.control_lottery == 1) {
                    val userStarCount: Int = getUserStarCount()
                    val userCheckInCount: Int = WelderexAppEnvApi.totalCheckInDays
                    val myLotteryCount: Int = adInfo.mylotteryCount
                    val maxLotteryCount: Int = adInfo.maxlotteryCount
                    // 按已抽奖次数校验星星数与签到天数
                    val isLotteryMatch = maxLotteryCount > myLotteryCount && when (myLotteryCount) {
                        0 -> userStarCount >= serverDate.star_1 && userCheckInCount >= serverDate.signday_1
                        1 -> userStarCount >= serverDate.star_2 && userCheckInCount >= serverDate.signday_2
                        2 -> userStarCount >= serverDate.star_3 && userCheckInCount >= serverDate.signday_3
                        else -> false
                    }
                    if (!isLotteryMatch) {
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：userStarCount=${userStarCount} userCheckInCount=$userCheckInCount mylotteryCount=${adInfo.mylotteryCount} maxlotteryCount=${adInfo.maxlotteryCount}")
                        return false
                    }
                }

                // 支持匹配本地数据
                if (serverDate.local_match != null && serverDate.local_match!!.isNotEmpty()) {
                    // For each entry, the server value must be non-empty and equal the string
                    // stored under "0044_" plus nid. An empty server value always fails.
                    for (key in serverDate.local_match!!.keys) {
                        val valueServer = serverDate.local_match!![key]
                        val valueCustom by SharedPreferenceDelegate("0044_" + adInfo.nid, String())
                        if (!valueServer.isNullOrEmpty() && valueCustom == valueServer) {
                            continue
                        }
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：local_match valueCustom=$valueCustom valueServer=${valueServer}")
                        return false
                    }
                }

                // 匹配本地数据取反, 没有匹配到才展示
                if (serverDate.local_mismatch != null && serverDate.local_mismatch!!.isNotEmpty()) {
                    // For each entry, the server value must be non-empty and differ from the
                    // string stored under "0044_" plus nid. A match, or an empty server value,
                    // hides the promotion.
                    for (key in serverDate.local_mismatch!!.keys) {
                        val valueServer = serverDate.local_mismatch!![key]
                        val valueCustom by SharedPreferenceDelegate("0044_" + adInfo.nid, String())
                        if (!valueServer.isNullOrEmpty() && valueCustom != valueServer) {
                            continue
                        }
                        WelderexLogApi.nLog("$TAG->isPromotionValid() ad=${adInfo.nid} not match：local_mismatch valueCustom=$valueCustom valueServer=${valueServer}")
                        return false
                    }
                }
                return true
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                return false
            }
        }

        /**
         * 校验限时购是否可以展示
         */
        fun isLimitTimePurchaseValid(): Boolean {
            // Decides whether the stored coupon can still be offered. It reads the coupon JSON
            // saved under "1203". When the bean has a non-empty list, its first entry is the
            // target; otherwise the bean itself is. Without a target nid the result is false.
            val couponData by PreferenceValue(Context.MODE_PRIVATE, "1203", String())
            val couponBean = if (couponData.isNotEmpty())
                WelderexAppJsonApi.fromJson<GenCouponBean>(couponData) else null
            val targetBean = if (!couponBean?.list.isNullOrEmpty())
                couponBean!!.list?.firstOrNull() else couponBean
            val promotionNid = targetBean?.nid
            if (!promotionNid.isNullOrEmpty()) {
                // The promotion row for that nid must still pass every display rule. A deleted row
                // arrives as null and fails.
                val promotionInfo = OperationAdDao.getAdInfoByNid(promotionNid)
                val isCouponValid = isPromotionValid2(promotionInfo)
                if (!isCouponValid) {
                    WelderexLogApi.debug(TAG, "[limit-time] isLimitedPurchasePromotionValid() failed " +
                            "nid=${promotionNid} isValid=false")
                    return false
                }
                // When applyall is "2", each listed grant is checked. The return inside forEach
                // exits this whole function, because forEach is inline, so the first blocking
                // grant ends the check with false.
                if (targetBean!!.applyall == "2") {
                    targetBean.applylist!!.forEach {
                        WelderexLogApi.debug(TAG, "[limit-time] isLimitedPurchasePromotionValid() limited purchase grant=${it.grant}")
                        val orderInfo = WelderexAppAuthApi.getOrderInfo(it.grant)
                        // An authorized order with ettl 0 blocks the offer, since the user already
                        // holds that grant without expiry.
                        if (WelderexAppAuthApi.isAuthorize(orderInfo, false) && orderInfo!!.ettl == 0L) {
                            WelderexLogApi.nLog("[limit-time] isLimitedPurchasePromotionValid() failed grant=${it.grant} with unlimited auth")
                            return false
                        }
                        // When atypeId equals 8027, any non-empty unlimited certificate blocks the
                        // offer, whatever the grant is.
                        if (WelderexAppEnvApi.atypeId == 8027
                            && WelderexAppAuthApi.getUserPaymentUnlimitedCert().isNotEmpty()) {
                            WelderexLogApi.nLog("[limit-time] isLimitedPurchasePromotionValid() failed grant=${it.grant} with has userUnlimitedCert")
                            return false
                        }
                    }
                }
                return true
            } else {
                WelderexLogApi.debug(TAG, "[limit-time] isLimitedPurchasePromotionValid() nid=${targetBean?.nid} coupon is null")
            }
            return false
        }

        /**
         * Seconds left in the offer for a nid. A positive value is returned only when the status
         * is 0 and the coupon is still valid. Example: end 10,000 s, now 9,700 s, 300 returned.
         * Status -1 or 1, an empty nid, or an invalid coupon gives 0.
         */
        fun getLimitTimeLeftSeconds(nid: String?): Long {
            var leftSecond: Long = 0L
            var status = -1
            if (!nid.isNullOrEmpty()) {
                status = getLimitTimeStatus(nid)
                if (status == 0) {
                    if (isLimitTimePurchaseValid()) {
                        // 可以显示限时购
                        val endTime = getLimitTimeEndTime(nid)
                        leftSecond = endTime - WelderexAppEnvApi.servertime / 1000
                        if (leftSecond > 0) {
                            return leftSecond
                        }
                        // Once time has run out, the offer is marked finished. That write triggers
                        // initLimitTimePurchasePromotions2, so the next offer is scheduled from
                        // here.
                        setLimitTimeStatus(1, nid)
                    } else {
                        WelderexLogApi.dLog("[limit-time] getLimitedTimePurchaseLeftTime() failed nid=${nid} not match")
                    }
                }
            }
            WelderexLogApi.debug(TAG, "[limit-time] getLimitedTimePurchaseLeftTime() nid=${nid} status=${status} leftSecond=$leftSecond")
            return leftSecond
        }

        /** The limit-time coupon under the name some callers use (see [getLimitTimeCoupon]). */
        fun getCouponBean(limitTimePurchaseNid: String?): GenCouponBean? = getLimitTimeCoupon(limitTimePurchaseNid)

        /**
         * Returns null unless the current nid still has time left. The argument is then compared
         * with the grant field of the list entries, not with a nid. It returns the matching entry,
         * or null when none matches. An empty argument or empty list returns the whole bean.
         */
        fun getLimitTimeCoupon(limitTimePurchaseNid: String?): GenCouponBean? {
            val nowNid = getLimitTimeNowNid()
            if (nowNid.isEmpty() || getLimitTimeLeftSeconds(nowNid) <= 0) {
                return null
            }

            val couponData by PreferenceValue(Context.MODE_PRIVATE, "1203", String())
            if (couponData.isNotEmpty()) {
                val couponBean = WelderexAppJsonApi.fromJson<GenCouponBean>(couponData)
                if (!limitTimePurchaseNid.isNullOrEmpty()) {
                    if (!couponBean?.list.isNullOrEmpty()) {
                        val matchTargetBean = couponBean!!.list!!.find {
                            it.grant == limitTimePurchaseNid
                        }
                        return matchTargetBean
                    }
                }
                return couponBean
            }
            return null
        }

        @WorkerThread
        fun hasUnshownPromotion(): Boolean {
            // Builds the same type 2 list used for banners, which may download images. It is true
            // when any of them has a stored show count of 0 or less.
            val promotionList = getAppShowPromotions2(2)
            return promotionList.any { OperationAdDao.getShowCount(it.nid) <= 0 }
        }

        /**
         * The end time is stored in seconds under "0067411_" plus nid. An empty nid or a missing
         * value reads as 0, which the init step treats as no previous offer.
         */
        fun getLimitTimeEndTime(nid: String): Long {
            if (nid.isEmpty()) {
                return 0L
            }

            val endTime by SharedPreferenceDelegate("0067411_" + nid, 0L)
            return endTime
        }

        fun setLimitTimeEndTime(endTime: Long, nid: String) {
            // Seconds are multiplied by 1,000 only for the log formatting. The stored value stays
            // in seconds.
            WelderexLogApi.dLog("[limit-time] setLimitedTimePurchaseEndTime() nid=${nid} end time=${WelderexAppEnvApi.getDateFormat(endTime * 1000, "yyyy-MM-dd HH:mm:ss")}")
            SharedPreferenceDelegate.save("0067411_" + nid, endTime)
        }

        fun getLimitTimeNowNid(): String {
            // Empty string when no offer has been recorded. getLimitTimeCoupon treats that as no
            // active offer.
            val nid by SharedPreferenceDelegate("0067412", "")
            WelderexLogApi.debug(TAG, "[limit-time] getLimitedTimePurchaseNowNid() nid=${nid}")
            return nid
        }

        private fun setLimitTimeNowNid(nid: String?) {
            WelderexLogApi.dLog("[limit-time] setLimitedTimePurchaseNowNid() nid=${nid}")
            // A null nid is ignored, so the previous current nid stays stored.
            if (nid != null) {
                SharedPreferenceDelegate.save("0067412", nid)
            }
        }

        /**
         * 获取限时活动当前状态
         */
        fun getLimitTimeStatus(nid: String): Int {
            // Status under "0067410_" plus nid. -1 (default) means not scheduled, 0 is the only
            // state with time left, and 1 means finished and is excluded from scheduling.
            val status by SharedPreferenceDelegate("0067410_" + nid, -1)
            return status
        }

        fun setLimitTimeStatus(status: Int, nid: String?) {
            WelderexLogApi.dLog("[limit-time] setLimitedTimePurchaseStatus() nid=${nid} status=$status")
            nid ?: return
            SharedPreferenceDelegate.save("0067410_" + nid, status)

            // Finishing one offer immediately looks for the next one. Each pass marks at least one
            // more nid as 1, so chained calls end when no candidate remains or one gets scheduled.
            if (status == 1) {
                initLimitTimePurchasePromotions2()
            }
        }

        /**
         * 首页新功能弹窗是否正在显示
         */
        private fun isHomeDialogShowing(activity: AppDispatcherActivity?, nid: String?): Boolean {
            // Without an activity argument, the application's current activity is checked. Only a
            // FragmentActivity can host the tagged DialogFragment, so other activities always
            // report false.
            val context: Activity? = activity ?: AppBaseApplication.instance.currentActivity
            val fragment = (context as? FragmentActivity)?.supportFragmentManager
                ?.findFragmentByTag("DialogNewFeatureBottom") as? DialogFragment
            val dialog = fragment?.dialog
            if (dialog != null && dialog.isShowing) {
                WelderexLogApi.nLog("$TAG->showAppHomeDialogPromotions() failed nid=${nid} DialogNewFeatureBottom is isShowing.")
                return true
            }
            return false
        }

        private fun openApplets2(appletId: String?, miniProgramPath: String?, miniProgramType: String?, query: String?) {
            WelderexLogApi.nLog("$TAG->handlePromotionClickEvents() openApplets() appletId=${appletId} miniProgramPath=${miniProgramPath} miniProgramType=${miniProgramType} query=${query}")
            // Builds the query suffix in this order: atype, then each key/value pair from the JSON
            // "query" object, then role, school stage and grade from the user tag JSON. Example:
            // atype 5, query {"x":"1"} and role 2 turn path "pages/a" into
            // "pages/a?atype=5&x=1&role=2". Values are appended without URL encoding.
            val builder = StringBuilder()
            builder.append("?atype=${WelderexAppEnvApi.atypeId}")
            if (query != null) {
                try {
                    if (query.isNotEmpty()) {
                        val map = WelderexAppJsonApi.fromJson<Map<String, String>>(query,
                            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
                        if (!map.isNullOrEmpty()) {
                            for ((key, value) in map) {
                                builder.append("&$key=$value")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed query JSON only drops the custom pairs. The user label section
                    // still runs.
                    WelderexLogApi.eLog(TAG + "->handlePromotionClickEvents() query=$query config error!")
                }
            }
            try {
                val userTagData: String? = WelderexAppEnvApi.userTagData
                val userLabelInfo = WelderexAppJsonApi.fromJson<AppUserLabelInfo>(userTagData)
                userLabelInfo?.apply {
                    builder.append("&role=${this.role}")
                    if (!this.schoolStage.isNullOrEmpty()) {
                        builder.append("&kid_educational_stage=${this.schoolStage}")
                    }
                    if (!this.grade.isNullOrEmpty()) {
                        builder.append("&grade=${this.grade}")
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.eLog(TAG + "->handlePromotionClickEvents() query=$query config error!")
            }
            // Without an appletId nothing is opened. A null path is passed as null, and the built
            // suffix is then discarded.
            appletId?.let {
                WelderexAppShareApi.openApplets(appletId,
                    miniProgramPath?.let { miniProgramPath + builder.toString() }, miniProgramType)
            }
        }

        @WorkerThread
        fun requestPromotions2() {
            // Educational devices never fetch promotions, so their stored rows are left as they
            // are.
            if (WelderexAppEnvApi.isEducationalDevices) {
                WelderexLogApi.dLog("requestPromotions() interrupt isEducationalDevices")
                return
            }
            val payloadConfig: (JSONObject) -> Unit = {}
            // The request URL is signed with the current timestamp. A null or empty URL leads to
            // the failure path below.
            val url: String? = ApiUrls.apiRequestHelper.buildSignedUrl("pay.", "notice.php?", WelderexAppEnvApi.getTs())
            val returnType: Class<*> = AppNoticeInfo::class.java
            var returnBean: AppNoticeInfo? = null
            try {
                WelderexLogApi.debug(HubRequestManager.tag(), "jsonBeanRequest() T::class.java=$returnType " +
                        "must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]")

                // Account fields are sent only for a real uid, meaning one that is not empty and
                // not "0". Guests send the client id alone.
                val accountInfo: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                val payload = JSONObject()
                if (accountInfo != null) {
                    if (!accountInfo.uid.isNullOrEmpty() && accountInfo.uid != "0") {
                        payload.put("uid", accountInfo.uid)
                        payload.put("auth", accountInfo.auth)
                        payload.put("mob", accountInfo.mobile)
                    }
                }
                // Without a client id, no request is made. returnBean stays null and the failure
                // toast is shown.
                val cid = HubRequestManager.getClientId()
                if (!cid.isNullOrEmpty()) {
                    payload.put("cid", cid)

                    // 基础参数设置
                    ApiUrls.apiRequestHelper.addCommonParams(payload)

                    // 附加参数设置
                    payloadConfig.invoke(payload)

                    val payloadString: String = payload.toString()

                    // No request is sent when the URL is empty, when the API call limit blocks it,
                    // or when the privacy protocol has not been accepted. Each case yields null.
                    val responseBean: AppNoticeInfo? = if (url.isNullOrEmpty()) {
                        null
                    } else if (!HubRequestManager.isApiCallAllowed(url)) {
                        WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        null
                    } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                        // returnType is fixed to AppNoticeInfo here, so the response text is
                        // parsed as JSON. A parse error is logged and yields null.
                        val response: AppNoticeInfo? = if (returnType == ByteArray::class.java) {
                            val responseBuffer: ByteArray? =
                                WelderexRequestClient.requestNetBuffer(url, payloadString, true, true)
                            responseBuffer as? AppNoticeInfo
                        } else {
                            val responseData: String? =
                                WelderexRequestClient.requestNetData(url, payloadString, true, true)
                            if (responseData.isNullOrEmpty()) {
                                null
                            } else if (returnType == String::class.java) {
                                (responseData as Any) as? AppNoticeInfo
                            } else {
                                try {
                                    WelderexAppJsonApi.fromJson<AppNoticeInfo>(responseData)
                                } catch (e: Exception) {
                                    WelderexLogApi.eLog(HubRequestManager.tag() + "->requestServerData() " +
                                            "url=$url cdata=$payloadString sdata=$responseData")
                                    WelderexLogApi.exception(HubRequestManager.tag(), e)
                                    null
                                }
                            }
                        }
                        // Only a non-null response is counted by recordApiCall, so failed calls do
                        // not use up the allowance.
                        if (response != null) {
                            HubRequestManager.recordApiCall(url)
                        }
                        response
                    } else {
                        WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                        null
                    }
                    if (responseBean != null) {
                        // A state of -1 carries a server time used to correct the local clock. The
                        // bean is then discarded, and the method takes the failure path.
                        if (responseBean.state != -1) {
                            returnBean = responseBean
                        } else {
                            WelderexAppEnvApi.setServertime(responseBean.servertime?.toLongOrNull() ?: 0L)
                            WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.logRequestError(HubRequestManager, WelderexLogApi, e)
            }
            // On any failure, a fresh bean with state -17 is created and the no-network toast is
            // shown. Since its state is not 1, the stored promotions and spreading data stay
            // unchanged.
            val noticeInfo: AppNoticeInfo = returnBean ?: run {
                val failedBean = returnType.newInstance() as AppBaseRequestBean
                failedBean.state = -17
                ToastHelper.show(AppBaseApplication, R.string.hub_prompt_no_network, failedBean)
                failedBean as AppNoticeInfo
            }

            WelderexLogApi.nLog("requestPromotions() state=${noticeInfo.state}")
            if (noticeInfo.state == 1) {
                if (!noticeInfo.notices.isNullOrEmpty()) {
                    val notices = noticeInfo.notices
                    if (notices != null) {
                        // Database writes are serialized on the LogTags2 object, so they do not
                        // interleave with other code that locks on it.
                        synchronized(LogTags2) {
                            if (notices.isNotEmpty()) {
                                var database: SQLiteDatabase? = null
                                try {
                                    database = DatabaseHolder.openDatabase(true)
                                    // One transaction covers the upserts and the cleanup. If an
                                    // exception skips setTransactionSuccessful, the batch is not
                                    // marked successful before the finally block ends it.
                                    database?.beginTransaction()

                                    // Builds "(?,?,...". The SQL below appends the closing
                                    // parenthesis. Example: nids 11 and 12 give "(?,?" and "...
                                    // NOT IN (?,?));" with args [11, 12].
                                    val nidTuple = StringBuilder()
                                    val nidArgs = ArrayList<Any?>()
                                    nidTuple.append("(")
                                    notices.forEach {
                                        nidTuple.append("?"); nidTuple.append(",")
                                        nidArgs.add(it.nid)
                                    }
                                    // Removes the trailing comma. The isNotEmpty check above
                                    // guarantees at least one placeholder remains.
                                    nidTuple.deleteCharAt(nidTuple.length - 1)
                                    notices.forEach {
                                        val adJsonStr: String? = WelderexAppJsonApi.toJson(it)
                                        if (!adJsonStr.isNullOrEmpty()) {
                                            val adPostCursor = database?.rawQuery("select * from table_operation_ad_info" +
                                                    " where nid=?", arrayOf(it.nid.toString()))
                                            try {

                                            // An existing nid is updated in place, and a new one
                                            // goes through replace. Each row stores the notice's
                                            // full JSON in data, together with nid, type and
                                            // weight.
                                            val isUpdate = WelderexAppDBApi.isCursorNotEmpty(adPostCursor)
                                            val insertSQL = if (isUpdate) {
                                                "update table_operation_ad_info" +
                                                        " set nid=?,type=?,weight=?,data=?" +
                                                        " where nid=?"
                                            } else {
                                                "replace into table_operation_ad_info" +
                                                        "(nid,type,weight,data) VALUES(?,?,?,?);"
                                            }
                                            database?.execSQL(insertSQL,
                                                if (isUpdate) arrayOf<Any?>(it.nid!!, it.type, it.weight, adJsonStr, it.nid)
                                                else arrayOf<Any?>(it.nid!!, it.type, it.weight, adJsonStr))
                                            } finally {
                                                WelderexAppDBApi.closeCursor(adPostCursor)
                                            }
                                        }
                                    }
                                    // Rows whose nid the server no longer sends are deleted.
                                    // Example: the table held 10 and 11 and the server sent 11 and
                                    // 12, so 11 is updated, 12 inserted and 10 removed.
                                    val clearSQL = "delete from table_operation_ad_info" +
                                            " where nid NOT IN $nidTuple);"
                                    database?.execSQL(clearSQL, nidArgs.toTypedArray())
                                    database?.setTransactionSuccessful()
                                } catch (e: Exception) {
                                    WelderexLogApi.exception(LogTags2.tag(), e)
                                } finally {
                                    WelderexAppDBApi.commitTransaction(database)
                                }
                            }
                        }
                    }
                    // Runs after the table is rewritten, so the limited-time scan sees the fresh
                    // rows.
                    initLimitTimePurchasePromotions2()
                    // Only the first notice of type 2 triggers checkInCampRequestRegisterData.
                    noticeInfo.notices!!.find { it.type == 2 }?.let {
                        WelderexAppRequestApi.checkInCampRequestRegisterData(it.nid)
                    }
                } else {
                    // A successful response with no notices clears the whole table, so every
                    // promotion disappears.
                    synchronized(LogTags2) {
                        try {
                            val database = DatabaseHolder.openDatabase(true)
                            database?.execSQL("delete from table_operation_ad_info;")
                        } catch (e: Exception) {
                            WelderexLogApi.exception(LogTags2.tag(), e)
                        }
                    }
                }
                if (!noticeInfo.spreading.isNullOrEmpty()) {
                    val spreadingJson: String? = noticeInfo.spreading?.let {
                        WelderexAppJsonApi.toJson<List<AppSpreadingInfo>>(it)
                    }
                    // The spreading list is stored as JSON under "0042", which
                    // showAppBannerPromotions2 reads back.
                    PreferenceValue.save(Context.MODE_PRIVATE, spreadingJson, "0042")
                    noticeInfo.spreading!!.forEach {
                        // The value under "0053_" plus the package name becomes 1 unless it is
                        // already 2. The assignment goes through the delegate.
                        var newAppPromotion by SharedPreferenceDelegate("0053_" + it.pkgname, 0)
                        if (newAppPromotion != 2) {
                            newAppPromotion = 1
                        }
                        // Only spread_type 1 starts an APK download.
                        if (it.spread_type == 1) {
                            WelderexAppMarketApi.startDownloadApk(it, true)
                        }
                    }
                } else {
                    // No spreading data stores an empty string, so showAppBannerPromotions2 then
                    // skips its DispatchTask.
                    PreferenceValue.save(Context.MODE_PRIVATE, String(), "0042")
                }
            }
        }
    }
}
