/*
 * Answers authorization questions for the logged-in account from two stores: order rows in the
 * table_order_info SQLite table, read through OrderInfoDao or raw queries, and per-user preference
 * values whose keys join a numeric prefix to the uid. Validity checks compare a record's cert,
 * eperiod flag, ettl and expire against the server time in seconds, and an educational-device free
 * app can override the result. Two fixed grant strings fall back to a paired grant when their own
 * record is missing or invalid, in both the lookup and the grant-check methods. The other methods
 * derive experience-period seconds and days from ettl, or save and load payment, purchase-limit
 * and dictionary settings as plain values or JSON strings. Every method lives in the companion
 * object and reads the current uid on each call, so results follow whichever account is logged in
 * at that moment.
 */
package com.welderex.framework.api

import android.database.Cursor
import android.text.TextUtils

import com.google.gson.Gson
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types

import welderex.hub.AppHub
import welderex.hub.DatabaseHolder
import welderex.hub.GrantCursorReader
import welderex.hub.GrantCursorReader2
import welderex.hub.OrderInfoDao
import welderex.hub.OrderInfoStore
import welderex.hub.PreferenceValue

import kotlin.ReplaceWith

import org.sqlite.database.sqlite.SQLiteDatabase
import org.json.JSONArray

class WelderexAppAuthApi {
    companion object {
        /**
         * Looks up the order row for grant and the current login uid. If grant is "5378048" or
         * "2100480" and that row is absent or fails the record-based isAuthorize check (experience
         * periods allowed), the row for "5411072" or "2100481" is returned instead, even when that
         * second lookup yields null.
         */
        fun getOrderInfo(grant: String?): AppOrderInfo? {
            var appOrderInfo = OrderInfoDao.queryOrderInfo(grant, WelderexAppAccountApi.getCurrentLoginUserUid())

            // 授权无效时，兼容查询对应的新版授权
            if (grant == "5378048" && (appOrderInfo == null || !isAuthorize(appOrderInfo))) {
                WelderexLogApi.nLog("getOrderInfo() grant bridge [21008->21137]")
                appOrderInfo = OrderInfoDao.queryOrderInfo("5411072", WelderexAppAccountApi.getCurrentLoginUserUid())
            } else if (grant == "2100480" && (appOrderInfo == null || !isAuthorize(appOrderInfo))) {
                WelderexLogApi.nLog("getOrderInfo() grant bridge 8205 [v2->v3]")
                appOrderInfo = OrderInfoDao.queryOrderInfo("2100481", WelderexAppAccountApi.getCurrentLoginUserUid())
            }
            return appOrderInfo
        }


        /**
         * Same fallback as the current-user overload, but for an explicit uid; the
         * getExperiencePeriod methods below call this overload with the current uid.
         */
        fun getOrderInfo(grant: String, uid: String): AppOrderInfo? {
            var appOrderInfo = OrderInfoDao.queryOrderInfo(grant, uid)

            // 授权无效时，兼容查询对应的新版授权
            if (grant == "5378048" && (appOrderInfo == null || !isAuthorize(appOrderInfo))) {
                WelderexLogApi.nLog("getOrderInfo() grant bridge [21008->21137]")
                appOrderInfo = OrderInfoDao.queryOrderInfo("5411072", uid)
            } else if (grant == "2100480" && (appOrderInfo == null || !isAuthorize(appOrderInfo))) {
                WelderexLogApi.nLog("getOrderInfo() grant bridge 8205 [v2->v3]")
                appOrderInfo = OrderInfoDao.queryOrderInfo("2100481", uid)
            }
            return appOrderInfo
        }


        /**
         * Same fallback pattern with a null uid passed to queryOrderInfo; which row that selects
         * is decided inside OrderInfoDao.
         */
        fun getLastOrderInfo(grant: String): AppOrderInfo? {
            var appOrderInfo = OrderInfoDao.queryOrderInfo(grant, null)

            // 授权无效时，兼容查询对应的新版授权
            if (grant == "5378048" && (appOrderInfo == null || !isAuthorize(appOrderInfo))) {
                WelderexLogApi.nLog("getLastOrderInfo() grant bridge [21008->21137]")
                appOrderInfo = OrderInfoDao.queryOrderInfo("5411072", null)
            } else if (grant == "2100480" && (appOrderInfo == null || !isAuthorize(appOrderInfo))) {
                WelderexLogApi.nLog("getLastOrderInfo() grant bridge 8205 [v2->v3]")
                appOrderInfo = OrderInfoDao.queryOrderInfo("2100481", null)
            }
            return appOrderInfo
        }



        /**
         * Removes every order row of the current uid while holding the OrderInfoStore monitor. A
         * null database skips the delete, and any exception is logged and swallowed, so callers
         * get no signal when rows remain.
         */
        fun deleteOrderInfo() {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(OrderInfoStore) {
                try {
                    val database: SQLiteDatabase? = DatabaseHolder.openDatabase(true)
                    database?.execSQL("delete from table_order_info where uid=?;", arrayOf(uid))
                } catch (e: Exception) {
                    WelderexLogApi.exception(OrderInfoStore.logTag, e)
                }
            }
        }

        /**
         * Reads the current uid's rows newest modify_time first and hands the cursor to
         * GrantCursorReader, which receives containsExpired and fills orderGrants.
         */
        fun getUserOrderGrants(containsExpired: Boolean): MutableList<String> {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val orderGrants = ArrayList<String>()
            try {
                val database: SQLiteDatabase? = DatabaseHolder.openDatabase(false)
                val cursor: Cursor? = database?.rawQuery("select * from table_order_info where uid=? " +
                        "order by modify_time desc;",
                        arrayOf(uid))
                WelderexAppDBApi.safeQuery(cursor, GrantCursorReader(containsExpired, orderGrants))
            } catch (e: Exception) {
                WelderexLogApi.exception(OrderInfoStore.logTag, e)
                // Clearing on failure means a query that breaks mid-read returns an empty list
                // rather than a partial one.
                orderGrants.clear()
            }
            return orderGrants
        }

        /**
         * Same as getUserOrderGrants but over the rows of every uid, read with GrantCursorReader2;
         * the empty args array matches a query with no placeholders.
         */
        fun getAllUserOrderGrants(containsExpired: Boolean): MutableList<String> {
            val orderGrants = ArrayList<String>()
            try {
                val database: SQLiteDatabase? = DatabaseHolder.openDatabase(false)
                val cursor: Cursor? = database?.rawQuery("select * from table_order_info " +
                        "order by modify_time desc;",
                        arrayOf())
                WelderexAppDBApi.safeQuery(cursor, GrantCursorReader2(containsExpired, orderGrants))
            } catch (e: Exception) {
                WelderexLogApi.exception(OrderInfoStore.logTag, e)
                orderGrants.clear()
            }
            return orderGrants
        }


        /**
         * 当前用户是否拥有指定授权
         *
         * @param containsPeriod 是否包含体验版授权
         */
        fun isAuthorize(grant: String?, containsPeriod: Boolean = true): Boolean {
            if (grant.isNullOrEmpty()) {
                WelderexLogApi.wLog("isAuthorize() failed grant is null")
                return false
            }
            // Starts false so that a grant with no row for the current uid stays unauthorized
            // unless an override below applies.
            var isCertValid = false
            val appOrderInfoAfterRefresh = OrderInfoDao.queryOrderInfo(grant, WelderexAppAccountApi.getCurrentLoginUserUid())
            // Scaled down by 1000 to the unit of ettl and expire, which the day methods multiply
            // by 1000 before passing to getZeroTime.
            val serverTime = WelderexAppEnvApi.getServertime() / 1000
            if (appOrderInfoAfterRefresh != null) {
                // With containsPeriod true, an experience record (eperiod true) counts only until
                // ettl passes: ettl 1000 with serverTime 1001 gives false. With containsPeriod
                // false any experience record is rejected, and a null eperiod counts as a
                // non-experience record.
                isCertValid = if (containsPeriod) {
                    !TextUtils.isEmpty(appOrderInfoAfterRefresh.getCert()) &&
                            !(appOrderInfoAfterRefresh.getEperiod() == true && appOrderInfoAfterRefresh.getEttl() < serverTime)
                } else {
                    !appOrderInfoAfterRefresh.getCert().isNullOrEmpty() && appOrderInfoAfterRefresh.getEperiod() != true
                }
            }
            var isAuthorize = isCertValid
            // A valid cert still fails once expire is at or before serverTime; a missing row, or
            // an expire of 0, always fails this test.
            if (isCertValid and ((appOrderInfoAfterRefresh?.getExpire()
                            ?: 0L) <= serverTime)) {
                WelderexLogApi.wLog("isAuthorize() grant=$grant containsPeriod=$containsPeriod expire=${appOrderInfoAfterRefresh?.getExpire()} serverTime=$serverTime isCertValid is false")
                isAuthorize = false
            }

            // 教育设备免费应用且设备认证成功时，视为已授权
            if (!isAuthorize && WelderexAppEnvApi.isEducationalDevicesFreeApp() && WelderexAppEnvApi.isEducationalDevicesAuthSuccess()) {
                isAuthorize = true
            }

            // 授权无效时，兼容查询对应的新版授权
            if (!isAuthorize) {
                // The bridge recurses once: the paired grant is neither bridged value, so the
                // nested call cannot bridge again. Its result, including its own educational
                // override, replaces this one.
                if (grant == "5378048") {
                    WelderexLogApi.nLog("isAuthorize() grant bridge [21008->21137]")
                    isAuthorize = isAuthorize("5411072", containsPeriod)
                } else if (grant == "2100480") {
                    WelderexLogApi.nLog("isAuthorize() grant bridge 8205 [v2->v3]")
                    isAuthorize = isAuthorize("2100481", containsPeriod)
                }
            }
            WelderexLogApi.dLog("isAuthorize() grant=$grant containsPeriod=$containsPeriod isAuthorize=$isAuthorize")
            return isAuthorize
        }

        /**
         * 查看订单信息授权是否有效
         * @param containsPeriod 是否包含体验版授权（默认包含）
         */
        fun isAuthorize(orderInfo: AppOrderInfo?, containsPeriod: Boolean = true): Boolean {
            // Unlike the grant overload, this judges a record already in hand, never reads the
            // database and never bridges to a paired grant.
            if (orderInfo == null) {
                WelderexLogApi.wLog("isAuthorize() failed orderInfo is null")
                return false
            }
            var isCertValid = true
            val serverTime = WelderexAppEnvApi.getServertime() / 1000
            if (containsPeriod) {
                isCertValid = !TextUtils.isEmpty(orderInfo.getCert()) &&
                        !(orderInfo.getEperiod() == true && orderInfo.getEttl() < serverTime)
            } else {
                isCertValid = !orderInfo.getCert().isNullOrEmpty() && orderInfo.getEperiod() != true
            }
            // Same expire rule as the grant overload: expire 500 with serverTime 500 turns a valid
            // cert into false.
            if (isCertValid and (orderInfo.getExpire() <= serverTime)) {
                WelderexLogApi.wLog("isAuthorize() grant=${orderInfo.getGrant()} containsPeriod=$containsPeriod expire=${orderInfo.getExpire()} serverTime=$serverTime isCertValid is false")
                isCertValid = false
            }
            // Logged before the educational override, so this debug line can show false while the
            // method returns true.
            WelderexLogApi.dLog("isAuthorize() grant=${orderInfo.getGrant()} containsPeriod=$containsPeriod isAuthorize=$isCertValid")

            // For an educational-device free app a failed record defers wholly to the device
            // authentication result; otherwise a failed record is unauthorized.
            return when {
                isCertValid -> {
                    true
                }
                // 教育设备免费应用且设备认证成功时，视为已授权
                WelderexAppEnvApi.isEducationalDevicesFreeApp() -> {
                    WelderexAppEnvApi.isEducationalDevicesAuthSuccess()
                }
                else -> {
                    false
                }
            }
        }

        // 用户是否已完成支付签约
        fun isUserPaymentSigned(): Boolean {
            // Signed only when the stored value is exactly 1; an unset key reads the default 0, so
            // an unknown uid counts as unsigned.
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val signStatus by PreferenceValue(0, "1209_$uid", 0)
            return signStatus == 1
        }

        fun setUserPaymentSignStatus(status: Int) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            PreferenceValue.setValue(0, status, "1209_$uid")
        }


        fun getUserPaymentSignedType(): Int {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Returns 0 when no type was stored for this uid.
            val signType by PreferenceValue(0, "12091_$uid", 0)
            return signType
        }

        fun setUserPaymentSignType(type: Int) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            PreferenceValue.setValue(0, type, "12091_$uid")
        }

        fun setUserPaymentUnlimitedCert(unlimitedCert: String) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            PreferenceValue.setValue(0, unlimitedCert, "1211_$uid")
        }

        fun getUserPaymentUnlimitedCert(): String {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Returns an empty string when nothing was stored for this uid.
            val upcouponCert by PreferenceValue(0, "1211_$uid", "")
            return upcouponCert
        }

        /**
         * Recomputed on every read, so it follows the current uid; the JvmName keeps the getter's
         * JVM signature from clashing with the explicit getUserPaymentUnlimitedCert function and
         * gives Java callers userPaymentUnlimitedCert().
         */
        val userPaymentUnlimitedCert: String
            @JvmName("userPaymentUnlimitedCert") get() = getUserPaymentUnlimitedCert()

        fun setUserPaymentUpcouponCert(upcouponCert: String) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            PreferenceValue.setValue(0, upcouponCert, "1210_$uid")
        }

        fun getUserPaymentUpcouponCert(): String {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val upcouponCert by PreferenceValue(0, "1210_$uid", "")
            return upcouponCert
        }

        /**
         * Stores the given string as-is under its own uid key; the getter returns an empty string
         * when unset.
         */
        fun setUserUnlimitedCertLastTs(upcouponCert: String) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            PreferenceValue.setValue(0, upcouponCert, "1213_$uid")
        }

        fun getUserUnlimitedCertLastTs(): String {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val upcouponCert by PreferenceValue(0, "1213_$uid", "")
            return upcouponCert
        }


        /**
         * Serializes the map to JSON with the shared Moshi instance and saves it under the uid
         * key. A null map, or a serialization failure (logged), stores an empty string, which the
         * getter reads back as null.
         */
        fun setUserLegacyDictionaryAuth(auths: MutableMap<String, String>?) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val key = "1212_$uid"
            var json: String? = null
            if (auths != null) {
                val indent = ""
                val result = runCatching {
                    val adapter = if (indent.isEmpty()) {
                        WelderexAppJsonApi.moshi.adapter(Map::class.java).nullSafe()
                    } else {
                        WelderexAppJsonApi.moshi.adapter(Map::class.java).nullSafe().indent(indent)
                    }
                    adapter.toJson(auths)
                }
                result.exceptionOrNull()?.let { WelderexLogApi.exception("WelderexAppJsonApi", it) }
                json = result.getOrNull()
            }
            PreferenceValue.setValue(0, json ?: "", key)
        }

        /**
         * Returns null when nothing or an empty string is stored, or when parsing fails (logged
         * with the raw string).
         */
        fun getUserLegacyDictionaryAuth(): MutableMap<String, String>? {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val upcouponCertList by PreferenceValue(0, "1212_$uid", "")
            if (upcouponCertList.isNotEmpty()) {
                val jsonStr = upcouponCertList
                if (jsonStr.isNotEmpty()) {
                    // The parameterized Map<String, String> type lets Moshi build a typed map,
                    // where the writer used the raw Map adapter.
                    val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                    val result = runCatching {
                        WelderexAppJsonApi.moshi.adapter<MutableMap<String, String>>(type).nullSafe().fromJson(jsonStr)
                    }
                    result.exceptionOrNull()?.let {
                        WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$jsonStr type=$type")
                    }
                    return result.getOrNull()
                }
            }
            return null
        }


        /**
         * Stores the list as a JSON array such as [3,5]; a null list or any exception stores an
         * empty string.
         */
        fun setLimitedPurchaseQuantityList(list: MutableList<Int>?) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val key = "1215_$uid"
            val quantityJson = try {
                if (list != null) {
                    AppHub.instance
                    Gson().toJson(list)
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
            PreferenceValue.setValue(0, quantityJson, key)
        }

        fun getLimitedPurchaseQuantityList(): List<Int> {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val quantityJson by PreferenceValue(0, "1215_$uid", "")
            val json = quantityJson
            val quantityList: List<Int> = try {
                if (json.isNotEmpty()) {
                    // Parsed with org.json rather than Gson; optInt yields 0 for an element that
                    // is not a number, so ["a",2] becomes [0,2]. Malformed JSON or an empty value
                    // yields an empty list.
                    val quantityArray = JSONArray(json)
                    MutableList(quantityArray.length(), init = { i ->
                        quantityArray.optInt(i)
                    })
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                emptyList()
            }
            return quantityList
        }


        fun setOneYearMembershipFromBookScan(isOneYearMembership: Boolean) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            PreferenceValue.setValue(0, isOneYearMembership, "1214_$uid")
        }

        fun isOneYearMembershipFromBookScan(): Boolean {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Reads false when nothing was stored for this uid.
            val isOneYearMembershipFromBookScan by PreferenceValue(0, "1214_$uid", false)
            return isOneYearMembershipFromBookScan
        }


        /**
         * 获取体验版授权剩余的秒数
         */
        fun getExperiencePeriodRemainingSeconds(grant: String?): Long {
            var seconds = 0L
            if (grant.isNullOrEmpty()) {
                return seconds
            }
            // Goes through getOrderInfo, so a bridged grant's record may be used. A record
            // qualifies when its cert is non-empty and eperiod is non-null, whichever value it
            // holds, and ettl is above 0.
            val appOrderInfoAfterRefresh = getOrderInfo(grant, WelderexAppAccountApi.getCurrentLoginUserUid())
            var isCertValid = false
            if (appOrderInfoAfterRefresh != null) {
                isCertValid = !TextUtils.isEmpty(appOrderInfoAfterRefresh.getCert()) && (appOrderInfoAfterRefresh.getEperiod() == true || appOrderInfoAfterRefresh.getEperiod() == false)
            }
            if (isCertValid and ((appOrderInfoAfterRefresh?.getEttl()
                            ?: 0L) > 0L)) {
                appOrderInfoAfterRefresh!!.apply {
                    // Example: ettl 1000 and a server time of 400000 give 1000 - 400 = 600
                    // seconds; a server time of 1200000 gives -200, clamped to 0.
                    seconds = getEttl() - WelderexAppEnvApi.getServertime() / 1000L
                    if (seconds < 0) {
                        seconds = 0L
                    }
                }
            }
            return seconds
        }

        /**
         * 获取体验版授权剩余的天数（包含当天）
         */
        fun getExperiencePeriodRemainingDays(grant: String?): Int {
            var days = 0
            if (grant.isNullOrEmpty()) {
                return days
            }
            // Same record selection and qualification as getExperiencePeriodRemainingSeconds.
            val appOrderInfoAfterRefresh = getOrderInfo(grant, WelderexAppAccountApi.getCurrentLoginUserUid())
            var isCertValid = false
            if (appOrderInfoAfterRefresh != null) {
                isCertValid = !TextUtils.isEmpty(appOrderInfoAfterRefresh.getCert()) && (appOrderInfoAfterRefresh.getEperiod() == true || appOrderInfoAfterRefresh.getEperiod() == false)
            }
            if (isCertValid and ((appOrderInfoAfterRefresh?.getEttl()
                            ?: 0L) > 0L)) {
                appOrderInfoAfterRefresh!!.apply {
                    // diff is the gap between the getZeroTime values for the ettl moment and for
                    // now, divided by 86400000 with 1 added so the current day counts. Two days'
                    // worth of milliseconds gives 3, a diff of 0 gives 1, and a negative diff
                    // leaves 0.
                    val diff = WelderexAppEnvApi.run {
                        getZeroTime(getEttl() * 1000L) - getZeroTime()
                    }
                    if (diff >= 0) {
                        days = (diff / (1000L * 60L * 60L * 24L)).toInt() + 1
                    }
                }
            }
            return days
        }


        /**
         * 获取体验版授权的总天数（从创建日到到期日，包含首尾）
         */
        fun getExperiencePeriodAllDays(grant: String?): Int {
            var days = 0
            if (grant.isNullOrEmpty()) {
                return days
            }
            val appOrderInfoAfterRefresh = getOrderInfo(grant, WelderexAppAccountApi.getCurrentLoginUserUid())
            var isCertValid = false
            if (appOrderInfoAfterRefresh != null) {
                isCertValid = !TextUtils.isEmpty(appOrderInfoAfterRefresh.getCert()) && (appOrderInfoAfterRefresh.getEperiod() == true || appOrderInfoAfterRefresh.getEperiod() == false)
            }
            // Also requires a non-empty created value, which is read as a Long in the same unit as
            // ettl and scaled by 1000.
            if (isCertValid and (!TextUtils.isEmpty(appOrderInfoAfterRefresh?.getCreated()) and ((appOrderInfoAfterRefresh?.getEttl()
                            ?: 0L) > 0L))) {
                appOrderInfoAfterRefresh!!.apply {
                    val diff = WelderexAppEnvApi.run {
                        // Counts both end days: created and ettl six days apart give 6 + 1 = 7
                        // days; an ettl day before the created day leaves 0.
                        getZeroTime(getEttl() * 1000L) - getZeroTime(getCreated()!!.toLong() * 1000L)
                    }
                    if (diff >= 0) {
                        days = (diff / (1000L * 60L * 60L * 24L)).toInt() + 1
                    }
                }
            }
            return days
        }

        fun setComposeMaxTimes(composeMaxTimes: Int?) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // A null count is stored as 0, which is also the getter's default.
            PreferenceValue.setValue(0, composeMaxTimes ?: 0, "1218_$uid")
        }

        fun getComposeMaxTimes(): Int {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val count by PreferenceValue(0, "1218_$uid", 0)
            return count
        }


        fun isHanfenSupportOxfordDictionary(): Boolean {
            // isAuthorize("5378048") would only bridge to "5411072", which already failed here, so
            // this is true only when the "5378048" record itself passes; the educational override
            // makes the first call true and the whole result false.
            return !isAuthorize("5411072") &&
                    isAuthorize("5378048")
        }


        /**
         * 获取授权状态
         *
         * @return 状态码与体验期到期时间，无订单信息时返回 (0, null)
         */
        @Deprecated(message = "Method getAuthorizeStatus() Not Recommended!", replaceWith = ReplaceWith(expression = "nothing"))
        fun getAuthorizeStatus(grant: String): Pair<Int, Long?> {
            // Reads the current uid's record through its properties, with no bridging and no
            // server-time check. Cert present: eperiod true gives (4, ettl), otherwise (2, ettl)
            // when ettl > 0 or (1, null). No cert: eperiod false gives (5, ettl); eperiod null
            // gives (3, ettl) when ettl > 0, else (0, ettl). No cert with eperiod true yields null
            // from let and, like a missing row, ends as (0, null).
            return OrderInfoDao.queryOrderInfo(grant, WelderexAppAccountApi.getCurrentLoginUserUid())?.let {
                when {
                    !it.cert.isNullOrEmpty() -> {
                        when (it.eperiod) {
                            true -> {
                                Pair(4, it.ettl)
                            }

                            false, null -> {
                                if (it.ettl > 0L) {
                                    Pair(2, it.ettl)
                                } else {
                                    Pair(1, null)
                                }
                            }
                        }
                    }

                    it.eperiod == false -> {
                        Pair(5, it.ettl)
                    }

                    it.eperiod == null -> {
                        if (it.ettl > 0L) {
                            Pair(3, it.ettl)
                        } else {
                            Pair(0, it.ettl)
                        }
                    }

                    else -> {
                        null
                    }
                }
            } ?: Pair(0, null)
        }
    }
}
