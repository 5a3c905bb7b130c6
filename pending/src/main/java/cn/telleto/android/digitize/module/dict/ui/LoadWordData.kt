/*
 * Loads one dictionary entry for the fragment and binds the result to its views. The function
 * resolves the current word, may block on a purchase dialog, and gathers lesson video data. It
 * then shows loading, runs wordSdata on the IO dispatcher and waits for it. On state 1 it reveals
 * the web view, records history and may set up a discounted buy button. Other states lead to
 * re-authentication, a purchase dialog, an account check or hiding the loading view; every state
 * is logged at the end.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.database.Cursor
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.api.MicrolessonVideoRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.io.api.Converters
import com.welderex.framework.repo.network.pojo.GenCouponBean
import com.welderex.framework.repo.operation.api.CouponOperationApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AndroidCompat
import welderex.hub.ApplicationHolder
import welderex.hub.DatabaseHelper
import welderex.hub.HistoryRepository
import welderex.hub.HtmlEscaper
import welderex.hub.LogHelper
import welderex.hub.MemberPermissions
import welderex.hub.PageTypeHolder
import welderex.hub.RepoProvider
import welderex.hub.SearchHistoryStore
import welderex.hub.SubjectConstants
import welderex.hub.UserRepository
import welderex.hub.ViewUtils2
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONArray

/**
 * 从网络加载词条数据并完成 UI 绑定。
 */
internal suspend fun WordPageFragment.loadWordData(scope: CoroutineScope) {
    val log = WelderexLogApi
    // currentWord is assigned before validation, so it holds the lookup result even when the
    // function returns early below.
    currentWord = getViewModel().findDictWord(uwid, extraInfo)
    log.error(TAG, "loadWordData uwid=$uwid gtype = ${getViewModel().gtype}")
    // Missing id, missing word or a detached fragment hides loading and stops before any request
    // is made.
    if (uwid.isNullOrEmpty() || currentWord == null || context == null) {
        LogHelper.logJoined(log, "uwid=", uwid, " data exception")
        WordPageFragment.hideLoading(this)
        return
    }
    // Only fires when there is no pending query and the entry came from "history" or "suggest".
    // The event name is the id, an underscore and the escaped word rendered from HTML, using the
    // older Html API below SDK 24.
    if (getViewModel().query.isNullOrEmpty() &&
        listOf("history", "suggest").contains(getViewModel().suggestedQuery)
    ) {
        val repoInstance = RepoProvider.getRepoInstance()
        repoInstance.logEvent(
            currentWord?.uwid + "_" + (if (Build.VERSION.SDK_INT >= 24) AndroidCompat.fromHtml(HtmlEscaper.escape(currentWord?.word)) else Html.fromHtml(
                HtmlEscaper.escape(currentWord?.word))), "app_20_"
        )
    }
    // Cleared before the request; the success branch sets it back to uwid, so it stays null if
    // loading fails.
    getViewModel().query = null
    // Non-null is asserted here because the early return above rejected an empty id.
    val pendingResults = getViewModel().pendingResults[uwid!!]
    // This mutates the cached pending entry in place, so later readers of pendingResults see the
    // new gtype.
    pendingResults?.gtype = getViewModel().gtype.toString()

    // The lock check runs only for this show page type combined with the two resolved page types.
    // A locked word shows the purchase dialog and returns before loading is shown or any request
    // is sent.
    if (pendingResults != null && pendingResults.showPageType == "8221") {
        val pageType = PageTypeHolder.resolver?.getPageTypeForGtype()
        if (pageType == "8238" || pageType == "8239") {
            // A null or empty word_uwid falls back to the fragment's own id.
            val word = pendingResults.word_uwid?.takeIf { it.isNotEmpty() } ?: uwid
            // The word counts as locked when no id is available at all, or when UserRepository
            // does not report it unlocked.
            val isLock = word.isNullOrEmpty() || !UserRepository.isUnlocked(word)
            if (isLock) {
                WordPageFragment.showPurchaseDialog(this)
                return
            }
        }
    }

    // 收集微课视频数据，随查词请求一并提交
    val jsonArray = JSONArray()
    // The gtype test sits inside the loop, so for gtype 8221 every level contributes. Otherwise
    // only level 5031 does. Each level's array is flattened element by element into one combined
    // array.
    for (level in SubjectConstants.allLevelCodes) {
        if (level == "5031" || WelderexAppEnvApi.getGtypeId() == 8221) {
            MicrolessonVideoRepository.lock.getInstance()
                .getLessonJsonArray(level, uwid!!)?.let { array ->
                    for (i in array.indices) jsonArray.put(array[i])
                }
        }
    }
    // Loading is shown here, after every early return, so those paths never leave a spinner
    // behind.
    WordPageFragment.showLoading(this)
    // async with await suspends this function until wordSdata finishes on IO. The UI work below
    // then resumes in the caller's context.
    val result = scope.async(Dispatchers.IO) {
        wordSdata(pendingResults, jsonArray)
    }.await()
    result.let {
        // state 1 is success. The negative states map to re-auth, purchase and account checks, and
        // any other state just hides loading.
        when (it.state) {
            1 -> {
                extraInfo?.auto_uwid = null
                // Only a DictData result updates the view model and the views; the selected word
                // is stored before the local page is loaded.
                if (it is DictData) {
                    getViewModel().selectedWord = it.wordData
                    getViewModel().query = uwid
                    // 清除错误视图
                    reloadButton.visibility = View.GONE
                    activateLayout.visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility =
                        View.GONE

                    // The web view is made visible only after the reload, activate and loading
                    // views are hidden.
                    webView?.visibility = View.VISIBLE
                    val wordPagesActivity = activity as? WordPagesActivity
                    // Theme 0 selects the normal toolbar colour. Any other theme, or a host
                    // activity that is not WordPagesActivity, selects the green one.
                    val bgColor: Int =
                        if (wordPagesActivity != null && wordPagesActivity.themeSetting == 0) {
                            R.color.color_toolbar_wordpage
                        } else {
                            R.color.color_toolbar_wordpage_green
                        }
                    val resolvedColor = resolveColor(bgColor)
                    webView?.setBackgroundColor(resolvedColor)
                    webView?.loadUrl("https://localhost/index.html")
                    onWebDialogShow(false)
                    needsHistoryUpdate = true
                    // Both keys are posted as true, so observers of historyState for the home and
                    // suggestion screens are flagged together.
                    val stringBooleanHashMap = HashMap<String, Boolean>()
                    stringBooleanHashMap["home_main_activity"] = true
                    stringBooleanHashMap["suggestion_activity"] = true
                    appScopeModel?.historyState?.postValue(stringBooleanHashMap)
                    log.error(TAG,
                        "dataList showContentView() and addQueryHistory() uwid=$uwid ")
                    // A local search history entry is added only when translationHistory is null.
                    if (translationHistory == null) {
                        var pageType: String? = null
                        if (extraInfo != null) {
                            // showPageType takes priority over activeDtype. Without extraInfo the
                            // page type is saved as null.
                            pageType = extraInfo!!.showPageType ?: extraInfo!!.activeDtype
                        }
                        uwid?.let { word ->
                            SearchHistoryStore.addHistory(word,
                                pageType,
                                "8027")
                        }
                    }
                    if (WelderexAppEnvApi.getGtypeId() == 8221) {
                        val coupon: GenCouponBean? = CouponOperationApi.getCoupon(null)
                        val unlimitedCert = WelderexAppAuthApi.getUserPaymentUnlimitedCert()
                        // The button is reset to hidden with no tag first, so it stays hidden
                        // unless a matching price option is found below.
                        getBuyButton().tag = null
                        ViewUtils2.setVisible(getBuyButton(), false)
                        if (!MemberPermissions.isSpecialMember()) {
                            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
                            // 统计当天（零点之后）修改过的查词历史条数
                            var historyCount = 0
                            // The cursor is declared outside try so that finally can close it even
                            // when the query or iteration throws.
                            var cursor: Cursor? = null
                            try {
                                ApplicationHolder.getApplication()
                                val db = DatabaseHelper.getDatabase(false)
                                if (db != null) {
                                    // The query takes at most the 200 most recently modified rows
                                    // for this user and gtype, excluding state 3. That caps
                                    // historyCount at 200.
                                    cursor = db.rawQuery(
                                        "select * from table_history where uid=? and state!=? and gtype=? order by modify_time DESC limit 200",
                                        arrayOf(
                                            userId, "3", "8027"
                                        )
                                    )
                                }
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    while (!cursor.isAfterLast) {
                                        cursor.getString(cursor.getColumnIndex("uwid"))
                                        val modification_time: Long =
                                            cursor.getLong(cursor.getColumnIndex("modify_time"))
                                        // Midnight is recomputed for each row from the current
                                        // clock.
                                        val calendar = Calendar.getInstance()
                                        calendar.timeInMillis = System.currentTimeMillis()
                                        calendar[Calendar.HOUR_OF_DAY] = 0
                                        calendar[Calendar.SECOND] = 0
                                        calendar[Calendar.MINUTE] = 0
                                        calendar[Calendar.MILLISECOND] = 0
                                        // modify_time is compared in seconds, hence the division.
                                        // Example: midnight at 1,700,000,000,000 ms gives
                                        // 1,700,000,000. A row at 1,700,000,500 counts, and one at
                                        // 1,699,999,000 does not.
                                        if (modification_time > calendar.timeInMillis / 1000) {
                                            historyCount++
                                        }
                                        cursor.moveToNext()
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                log.exception(
                                    HistoryRepository.getHistoryDbName(), e)
                            } finally {
                                // Runs on success and on failure; the cursor may still be null
                                // here.
                                WelderexAppDBApi.closeCursor(cursor)
                            }
                            // The offer appears only once today's count reaches the limit returned
                            // for key 103 and the view model reports a free word for this id.
                            if (historyCount >= UserRepository.getLimit(103)) {
                                if (getViewModel().getFreeWordUwid(activity as? BaseActivity, uwid)) {
                                    // The membership grant JSON is parsed with Gson into price
                                    // options; a null result leaves buy null and the button
                                    // hidden.
                                    val upgradeInfo: HomeModuleInfo.HomeModulePriceInfo? =
                                        Converters.json2Object(
                                            WelderexAppEnvApi.getAppMembershipGrant(),
                                            Gson())
                                    var buy: HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo? = null
                                    // A user with a non-empty unlimited cert gets the first option
                                    // with the same cert. Otherwise the first option with pay type
                                    // "onetime" is used.
                                    if (unlimitedCert.length > 0) {
                                        val subs = upgradeInfo?.quantity_subs
                                        if (subs != null) {
                                            for (sub in subs) {
                                                if (sub.unlimitedCert == unlimitedCert) {
                                                    buy = sub
                                                    break
                                                }
                                            }
                                        }
                                    } else {
                                        val subs = upgradeInfo?.quantity_subs
                                        if (subs != null) {
                                            for (sub in subs) {
                                                if (sub.payType == "onetime") {
                                                    buy = sub
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    if (buy != null) {
                                        // Price text that is missing or non-numeric counts as 0,
                                        // and so does the coupon price.
                                        var price = 0
                                        buy.priceText?.let { text ->
                                            price = text.toIntOrNull() ?: 0
                                        }
                                        var telPrice = 0
                                        coupon?.price?.let { text ->
                                            telPrice = text.toIntOrNull() ?: 0
                                        }
                                        // Example: price text "68" and coupon price "10" give a
                                        // displayed price of 58.
                                        price -= telPrice
                                        // An "upgrade" option uses the offer string, and any other
                                        // pay type uses the direct-buy string; both are converted
                                        // from HTML.
                                        getBuyButton().text =
                                            if (buy.payType == "upgrade") WelderexAppStringApi.text2Html(
                                                getString(R.string.offer_purchases_v6,
                                                    price.toString())
                                            ) else WelderexAppStringApi.text2Html(
                                                getString(R.string.buy_directly_v6,
                                                    price.toString()))
                                        // The chosen option is kept on the button tag, and the
                                        // fragment is set as its click listener.
                                        getBuyButton().tag = buy
                                        ViewUtils2.setVisible(getBuyButton(), true)
                                        getBuyButton().setOnClickListener(this)
                                    }
                                }
                            }
                        }
                    }
                    // A failure in showContentView is only logged, so the launch timestamp below
                    // is still recorded.
                    try {
                        showContentView()
                    } catch (e: Exception) {
                        log.exception(TAG, e)
                    }

                    // The timestamp is taken only while it is 0, so it is kept from the first
                    // successful load.
                    if (appLaunchTimes == 0L) {
                        appLaunchTimes = WelderexAppEnvApi.getTs().toLong()
                        log.info(TAG,
                            "showMarketDialog --- appLaunchTimes = " + appLaunchTimes)
                    }
                }
            }

            -14 -> reAuth()
            -16 -> WordPageFragment.showPurchaseDialog(this)

            -12 -> WelderexAccountModuleApi.checkAccountStatus(activity)
            else -> WordPageFragment.hideLoading(this)
        }
        // Logged for every state, after the branch has run.
        log.uLog(
            String.format("%s网络查词返回结果:%s",
                uwid,
                it.state))
    }
}
