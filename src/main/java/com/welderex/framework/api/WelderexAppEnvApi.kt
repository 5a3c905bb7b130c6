/*
 * Gathers app and device environment values behind one companion object: a clock corrected by the
 * server, version and serial lookups, check-in and page-duration statistics from the local
 * database, and many flags and ids kept in the KeyValueStore and PreferenceValue stores. Most
 * getters read a stored key on every access instead of caching it, so a value written by a setter
 * here is seen by the next read. setServertime must run before servertime, zeroTime, ts and the
 * database queries give server-based results. The dtype and grant helpers keep a two-way map in
 * the preference store, which gtypeId and appMembershipGrant read.
 */
package com.welderex.framework.api

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.tools.WelderexAsrTool
import welderex.hub.AppInfo
import welderex.hub.CheckInStatistics
import welderex.hub.DatabaseHolder
import welderex.hub.DeviceProperties
import welderex.hub.IpAddressUtils
import com.welderex.framework.repo.db.impl.KeyValueStore
import welderex.hub.PreferenceValue
import welderex.hub.SimpleNameHolder
import welderex.hub.TimeFormatter
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 应用环境类
 *
 */
class WelderexAppEnvApi private constructor() {

    /**
     * The private constructor means the class is never instantiated, so every member lives in this
     * companion object and callers use it as a static facade.
     */
    companion object {
        /** The signed URL of [api] on the [domain] server (the helper argument is the callers' request helper, unused). */
        @JvmStatic
        fun buildUrl(helper: Any?, domain: String, api: String): String =
            welderex.hub.ApiUrlBuilder.build(this, helper, domain, api)

        /**
         * javaClass of the companion object is its nested class, so this tag is that class's
         * simple name, "Companion", computed once on first use.
         */
        private val TAG by lazy {
            WelderexAppEnvApi.Companion.javaClass.simpleName
        }

        // 版本比较
        fun compareVersion(version1: String, version2: String): Int {
            // Compares dot-separated parts from left to right and returns the numeric difference
            // of the first pair that differs, not just its sign. For example, "1.2" against "1.10"
            // compares "2" with "10" at index 1 and returns -8. "1.0" against "1" pads the missing
            // part with "0" and returns 0.
            try {
                val version1Array = version1.split(".")
                val version2Array = version2.split(".")
                // Loops over the longer of the two part lists, so the shorter version's missing
                // parts count as "0".
                val index = Math.max(version1Array.size, version2Array.size)
                repeat(index) {
                    var diff = 0
                    // An empty part, as in "1..2", also counts as "0".
                    val v1 = if (version1Array.size > it && version1Array[it] != "") version1Array[it] else "0"
                    val v2 = if (version2Array.size > it && version2Array[it] != "") version2Array[it] else "0"
                    if (v1 != v2) {
                        // toInt throws on a non-numeric part; the catch below logs it and the
                        // method returns 0, as if the versions were equal.
                        diff = v1.toInt() - v2.toInt()
                        return diff
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(AppInfo.tag, e)
            }
            return 0
        }

        // 服务器时间 ___毫秒___
        val servertime: Long
            get() {
                // setServertime writes both of these keys; until it has run, both read 0 and the
                // result equals elapsedRealtime.
                val serverTime by KeyValueStore("0001", 0L)
                val appStartTime by KeyValueStore("0002", 0L)
                // elapsedRealtime is used because it keeps counting through deep sleep and is not
                // changed when the user sets the device clock.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Adds the time elapsed since the last sync to the synced server time. For
                // example, a stored server time of 1,000,000 ms taken at elapsed 5,000 ms gives
                // 1,003,000 ms when elapsed is 8,000 ms.
                return serverTime + elapsedRealtime - appStartTime
            }

        /**
         * Returns null for a null or empty name, and also when the package is not installed,
         * because NameNotFoundException leaves info null.
         */
        fun getOtherAppVersion(appPackageName: String?): String? {
            if (appPackageName.isNullOrEmpty()) {
                return null
            }
            var info: PackageInfo? = null
            try {
                info = AppBaseApplication.getInstance().packageManager.getPackageInfo(appPackageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return info?.versionName
        }

        fun getOtherAppVersionCode(appPackageName: String?): Long? {
            if (appPackageName.isNullOrEmpty()) {
                return null
            }
            var info: PackageInfo? = null
            try {
                info = AppBaseApplication.getInstance().packageManager.getPackageInfo(appPackageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // longVersionCode exists only from API 28; older systems give the int versionCode
            // widened to Long.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info?.longVersionCode
            } else {
                info?.versionCode?.toLong()
            }
        }

        // 连续签到天数
        fun getContinuousCheckInDays(type: Int = 0): Int {
            // Counts consecutive days that have page records, going back from today, for the
            // logged-in user. Type 0 drops the type filter and counts every type. Rows with state
            // 3 are excluded. Any error is logged and the days counted so far are returned.
            val userId = WelderexAppAccountApi.currentLoginUserUid
            var days = 0
            var offsetDays = 0
            try {
                // The zero_time column is compared with zeroTime divided by 1000, so the column
                // holds seconds. Using zeroTime ties "today" to the server-corrected clock.
                val tempTime = zeroTime / 1000
                var cursor: Cursor? = null
                // If the database cannot be opened, cursor stays null and the count is 0.
                val hdb: SQLiteDatabase? = DatabaseHolder.openDatabase(false)
                if (type == 0) {
                    if (hdb != null) {
                        // distinct removes duplicate days, and descending order lets the loop walk
                        // back one day at a time. zero_time<=today leaves out future rows.
                        cursor = hdb.rawQuery("select distinct zero_time from table_page_during_info " +
                                "where uid=? and zero_time<=? and state!=? order by zero_time DESC;", arrayOf(userId, tempTime.toString(), "3"))
                    }
                } else {
                    if (hdb != null) {
                        cursor = hdb.rawQuery("select distinct zero_time from table_page_during_info " +
                                "where uid=? and zero_time<=? and type=? and state!=? order by zero_time DESC;", arrayOf(userId, tempTime.toString(), type.toString(), "3"))
                    }
                }
                // 从今天起按天往前统计,遇到断开的日期即停止
                WelderexAppDBApi.safeQuery(cursor) { result ->
                    while (result.moveToNext()) {
                        // Each row must equal today minus offsetDays days. For example, with today
                        // at 1,700,000,000 s, the rows 1,700,000,000 and 1,699,913,600 match, then
                        // 1,699,740,800 skips a day, so the result is 2. If today has no row, the
                        // first row fails and the result is 0.
                        if (result.getLong(0) != tempTime - offsetDays * 24 * 60 * 60L) {
                            break
                        }
                        offsetDays++
                        days++
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(SimpleNameHolder.simpleName, e)
            }
            return days
        }

        /**
         * Formats the given instant. The overload below always formats the device clock, not
         * servertime.
         */
        fun getDateFormat(milis: Long, pattern: String? = null): String {
            return TimeFormatter.format(milis, pattern)
        }

        // 获取当前日期 -- yyyy-MM-dd等
        fun getDateFormat(pattern: String? = null): String {
            // A null pattern falls back to yyyy-MM-dd in the device's default locale.
            val sdf = SimpleDateFormat(pattern ?: "yyyy-MM-dd", Locale.getDefault())
            return sdf.format(Date(System.currentTimeMillis()))
        }

        val deviceMacAddress: String?
            get() {
                // Walks every network interface but returns the address only for the one named
                // wlan0. Interfaces without a hardware address are skipped. It returns null when
                // there is no wlan0 or when enumeration throws.
                try {
                    var macAdd: String
                    val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                    while (networkInterfaces.hasMoreElements()) {
                        val networkInterface = networkInterfaces.nextElement() as NetworkInterface
                        val hardwareAddress = networkInterface.hardwareAddress
                        if (hardwareAddress == null || hardwareAddress.isEmpty())
                            continue
                        val sb = StringBuilder()
                        for (b in hardwareAddress) {
                            // Each byte becomes two uppercase hex digits followed by a colon; the
                            // trailing colon is then removed, so the bytes 0A and 1B give "0A:1B".
                            sb.append(String.format("%02X:", b))
                        }
                        if (sb.isNotEmpty()) {
                            sb.deleteCharAt(sb.length - 1)
                        }
                        macAdd = sb.toString()
                        if (networkInterface.name == "wlan0") {
                            return macAdd
                        }
                    }
                } catch (e: Exception) {
                }
                return null
            }

        /**
         * Picks the serial source by the manifest channel and returns "unknown" when every source
         * is null or empty. Exceptions from any branch, such as Build.getSerial without
         * permission, are logged, and whatever sn held before the throw is kept.
         */
        fun getDeviceSn(): String {
            val default = "unknown"
            var sn: String? = null
            try {
                val deviceChannel = channel
                if (deviceChannel == "zmc") {
                    sn = DeviceProperties.sysProp("persist.sys.sn2", "")
                } else if (deviceChannel == "jxwalx2") {
                    var cursor: Cursor? = null
                    try {
                        // Reads the first column of the first row from this provider and
                        // lowercases it. A query failure is logged here, and the cursor is closed
                        // in every case.
                        cursor = AppBaseApplication.getInstance().contentResolver.query(
                            Uri.parse("content://com.szhr.launcher2.sys_provider"),
                            arrayOf("uniqueCode"), null, null, null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            sn = cursor.getString(0)
                            if (sn != null) {
                                sn = sn.lowercase(Locale.getDefault())
                            }
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(DeviceProperties.tag, e)
                    } finally {
                        cursor?.close()
                    }
                } else if (deviceChannel == "ipendhaier" || deviceChannel == "ipendbeibo") {
                    // Tries three system properties in order and stops at the first one that is
                    // not empty.
                    sn = DeviceProperties.sysProp("gsm.serial", "")
                    if (sn == null || sn.isEmpty()) {
                        sn = DeviceProperties.sysProp("ro.boot.serialno", "")
                    }
                    if (sn == null || sn.isEmpty()) {
                        sn = DeviceProperties.sysProp("ro.serialno", "")
                    }
                } else if (deviceChannel == "ipendjinshang") {
                    // This chain also treats the literal "unknown" as missing and strips spaces
                    // from every candidate before the next check.
                    sn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Build.getSerial()?.replace(" ", "") else null
                    if (sn == null || sn.isEmpty() || sn == default) {
                        sn = (DeviceProperties.sysProp("gsm.serial") as String?)?.replace(" ", "")
                    }
                    if (sn == null || sn.isEmpty() || sn == default) {
                        sn = (DeviceProperties.sysProp("ro.serialno") as String?)?.replace(" ", "")
                    }
                    if (sn == null || sn.isEmpty() || sn == default) {
                        sn = Build.SERIAL?.replace(" ", "")
                    }
                } else if (deviceChannel == "moaansmart") {
                    // getSerial is only tried when READ_PHONE_STATE is granted on API 26 and
                    // above. Otherwise the boot serial property is used.
                    val hasPermission = WelderexAppPermissionApi.isPermissionGranted(android.Manifest.permission.READ_PHONE_STATE)
                    if (hasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        sn = Build.getSerial()
                    }
                    if (sn == null || sn.isEmpty() || sn == default) {
                        sn = DeviceProperties.sysProp("ro.boot.serialno", "")
                    }
                } else if (deviceChannel == "mituwear") {
                    sn = DeviceProperties.sysProp("persist.sys.xxun.sn", "")
                } else {
                    // The default branch uses getSerial on API 26 and above, with permission.
                    // Below API 26 it reads the boot serial property and then ro.serialno.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (WelderexAppPermissionApi.isPermissionGranted(android.Manifest.permission.READ_PHONE_STATE)) {
                            sn = Build.getSerial()
                        }
                    } else {
                        sn = DeviceProperties.sysProp("ro.boot.serialno", "")
                        if (sn == null || sn.isEmpty()) {
                            sn = DeviceProperties.sysProp("ro.serialno", "")
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.eLog("getDeviceSn() " + (e.localizedMessage ?: "Build.getSerial() Exception"))
            }
            WelderexLogApi.nLog(DeviceProperties.tag + "->getDeviceSn() true sn=" + sn)
            // An empty string is treated like null, so callers always receive a non-empty value.
            return if (sn != null && sn.isNotEmpty()) sn else default
        }

        fun getZeroTime(timeMillis: Long): Long {
            return TimeFormatter.zeroTime(timeMillis)
        }

        fun getMetaValueData(metaDataKey: String): String? {
            return DeviceProperties.meta(metaDataKey)
        }

        /**
         * Formats a count of seconds. Up to 59 s it gives "00:" plus pad(time). Below 3600 s it
         * gives pad(hour):pad(second), with hour as time/60. For example, 75 gives hour 1 and
         * second 15. At 3600 s and above, 3725 gives hour 62, minute 1, sec 2, second
         * 3725-3600-120=5, joined as pad(1):pad(2):pad(5). Zero or negative gives "00:00".
         */
        fun secondToTime(time: Int): String {
            // 00:00 00:00:00
            return if (time <= 0) {
                "00:00"
            } else {
                val hour = time / 60
                if (hour == 0) {
                    "00:" + TimeFormatter.pad(time)
                } else if (hour < 60) {
                    val second = time % 60
                    TimeFormatter.pad(hour) + ":" + TimeFormatter.pad(second)
                } else {
                    val minute = hour / 60
                    val sec = hour % 60
                    val second: Int = time - minute * 3600 - sec * 60
                    TimeFormatter.pad(minute) + ":" + TimeFormatter.pad(sec) + ":" + TimeFormatter.pad(second)
                }
            }
        }

        /**
         * Same split as secondToTime, with the suffixes h, ' and '' instead of colons. For
         * example, 75 gives pad(1)'pad(15)'' and 3725 gives pad(1)hpad(2)'pad(5)''. Zero or
         * negative gives 00''.
         */
        fun secondToTimePoint(time: Int): String {
            return if (time <= 0) {
                "00''"
            } else {
                val hour = time / 60
                if (hour == 0) {
                    TimeFormatter.pad(time) + "''"
                } else if (hour < 60) {
                    val second = time % 60
                    TimeFormatter.pad(hour) + "'" + TimeFormatter.pad(second) + "''"
                } else {
                    val minute = hour / 60
                    val sec = hour % 60
                    val second: Int = time - minute * 3600 - sec * 60
                    TimeFormatter.pad(minute) + "h" + TimeFormatter.pad(sec) + "'" + TimeFormatter.pad(second) + "''"
                }
            }
        }

        // 记录用户已同意协议
        fun doAgreeWelderexProtocol() {
            val sp = AppBaseApplication.getInstance().getSharedPreferences("100000", Context.MODE_PRIVATE)
            val editor = sp.edit()
            // apply writes asynchronously. isAgreeWelderexProtocol reads the same file and key.
            editor?.putBoolean("100001", true)
            editor?.apply()
        }

        // 用户是否已同意协议
        val isAgreeWelderexProtocol: Boolean
            get() {
                val sp = AppBaseApplication.getInstance().getSharedPreferences("100000", Context.MODE_PRIVATE)
                // Reads the flag that doAgreeWelderexProtocol writes to the same file and key. It
                // is false until that write has been applied.
                return sp?.getBoolean("100001", false) ?: true
            }

        /**
         * The setter writes the same PreferenceValue store and key that the getter reads, and the
         * getter reads 0 when nothing is stored.
         */
        var appEntryYear: Int
            get() {
                val ey: Int by PreferenceValue(0, "2002", 0)
                return ey
            }
            set(year) = PreferenceValue.setValue(0, year, "2002")

        /**
         * With no arguments this counts type 0, the same as totalCheckInDays. Otherwise the given
         * types are passed to CheckInStatistics unchanged.
         */
        fun getTotalCheckInDays(vararg type: Int): Int {
            return if (type.isEmpty()) {
                CheckInStatistics.countDays(0)
            } else {
                CheckInStatistics.countDays(*type)
            }
        }

        /** Check-in days of every type (type 0). */
        val totalCheckInDays: Int
            get() = getTotalCheckInDays()

        /**
         * Sums durations for one type, for the logged-in user, over every day up to today in
         * server time, excluding rows with state 3. Errors are logged, and 0 is returned when
         * there is no database or no row.
         */
        fun getTotalPageDuration(type: Int): Long {
            var duration = 0L
            val userId = WelderexAppAccountApi.currentLoginUserUid
            try {
                val tempTime = zeroTime / 1000
                val hdb: SQLiteDatabase? = DatabaseHolder.openDatabase(false)
                val cursor = hdb?.rawQuery("select sum(duration) from table_page_during_info " +
                        "where uid=? and zero_time<=? and type=? and state!=?;", arrayOf(userId, tempTime.toString(), type.toString(), "3"))
                WelderexAppDBApi.safeQuery(cursor) { result ->
                    if (result.moveToFirst()) {
                        duration = result.getLong(0)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(SimpleNameHolder.simpleName, e)
            }
            return duration
        }

        // 查询当日记录
        fun getTotalPageDurationForDate(type: Int, dateZeroTime: Long): Long {
            // Matches one day exactly, so dateZeroTime must be in the same seconds unit that the
            // other queries get by dividing zeroTime by 1000.
            var duration = 0L
            val userId = WelderexAppAccountApi.currentLoginUserUid
            try {
                val hdb: SQLiteDatabase? = DatabaseHolder.openDatabase(false)
                val cursor = hdb?.rawQuery("select sum(duration) from table_page_during_info " +
                        "where uid=? and zero_time=? and type=? and state!=?;", arrayOf(userId, dateZeroTime.toString(), type.toString(), "3"))
                WelderexAppDBApi.safeQuery(cursor) { result ->
                    if (result.moveToFirst()) {
                        duration = result.getLong(0)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(SimpleNameHolder.simpleName, e)
            }
            return duration
        }

        val isShangdi: Boolean
            get() {
                val isShangdiHost by KeyValueStore("0008", false)
                return isShangdiHost
            }

        val isSupportPad: Boolean
            get() {
                val hasSupportPad by KeyValueStore("0040", false)
                return hasSupportPad
            }

        /**
         * Always false, independent of any stored flag.
         */
        val isSupportZhiyanAse: Boolean
            get() {
                return false
            }

        val isDict: Boolean
            get() {
                val isDictHost by KeyValueStore("0014", false)
                return isDictHost
            }

        val isSupportEmailAccount: Boolean
            get() {
                val isSupportEmail by KeyValueStore("0016", false)
                return isSupportEmail
            }

        val accountThemeColor: String
            get() {
                // Falls back to "#E4504F" when no account theme color is stored. themeColor uses
                // the same default under a different key.
                val appThemeColor by KeyValueStore("0058", "#E4504F")
                return appThemeColor
            }

        val isSupportJycs: Boolean
            get() {
                val isSupportJycs by KeyValueStore("0027", false)
                return isSupportJycs
            }

        val serverTag: String?
            get() {
                val value by KeyValueStore("0009", "")
                return value
            }

        val systemTime: Long
            get() = System.currentTimeMillis()

        // 返回当前自然日的零点时间戳
        val zeroTime: Long
            get() = getZeroTime(servertime)

        /**
         * servertime truncated to whole seconds, as a decimal string.
         */
        val ts: String
            get() = (servertime / 1000).toString()

        /**
         * This flag and the next three are constant true.
         */
        val isSupportWeibo: Boolean
            get() = true

        val isSupportWechat: Boolean
            get() = true

        val isSupportQQ: Boolean
            get() = true

        val isSupportWorkManager: Boolean
            get() = true

        /**
         * Read from application meta-data. Many device checks below branch on this value, so a
         * missing entry makes them all take their default paths.
         */
        val channel: String?
            get() {
                return DeviceProperties.meta("UMENG_CHANNEL")
            }

        /**
         * Both WeChat values come from PreferenceValue store 1 and read empty when unset.
         */
        val wxAppId: String
            get() {
                val appWxAppId by PreferenceValue(1, "1000", "")
                return appWxAppId
            }

        val wxAppSecret: String
            get() {
                val appWxAppSecret by PreferenceValue(1, "1001", "")
                return appWxAppSecret
            }

        var webSocketUri: String?
            get() {
                // An empty value is logged as a warning and still returned. The setter ignores
                // null, so the stored URI cannot be cleared through it.
                val value by PreferenceValue(0, "1101", "")
                if (value.isEmpty()) {
                    WelderexLogApi.wLog("getWebSocketUri() failed value=" + value + " isNullOrEmpty!")
                }
                return value
            }
            set(uri) {
                if (null != uri) {
                    PreferenceValue.setValue(0, uri, "1101")
                }
            }

        val lastVersionCode: Long
            get() {
                val lastVersion by KeyValueStore("0003", 0L)
                return lastVersion
            }

        /**
         * Ignores zero and negative values. A value below 20000000000 is multiplied by 1000 before
         * it is stored, so 1,700,000,000 is stored as 1,700,000,000,000. The elapsedRealtime taken
         * at the same moment is the base that servertime adds elapsed time to.
         */
        fun setServertime(time: Long) {
            if (time > 0) {
                KeyValueStore.setValue("0001", if (time < 20000000000L) time * 1000 else time)
                KeyValueStore.setValue("0002", SystemClock.elapsedRealtime())
            }
        }

        val themeColor: String
            get() {
                val appThemeColor by KeyValueStore("0028", "#E4504F")
                return appThemeColor
            }

        val appLaunchCount: Int
            get() {
                val appLaunchCount by KeyValueStore("0012", 1)
                return appLaunchCount
            }

        val appInstallTime: Long
            get() {
                val appInstallTime by KeyValueStore("0010", 0L)
                return appInstallTime
            }

        val appLaunchTime: Long
            get() {
                val appLaunchTime by KeyValueStore("0011", 0L)
                return appLaunchTime
            }

        val atypeId: Int
            get() {
                val value by KeyValueStore("0004", 0)
                return value
            }

        val atypeName: String
            get() {
                val value by KeyValueStore("0005", "")
                return value
            }

        /**
         * The key 0060 falls back to the default in 00601, which in turn falls back to atypeId. So
         * setGtypeId overrides setDefaultGtypeId, and both override atypeId.
         */
        val gtypeId: Int
            get() {
                val defaultGtypeId by KeyValueStore("00601", atypeId)
                val value by KeyValueStore("0060", defaultGtypeId)
                return value
            }

        /**
         * Every call is logged, but only a positive id is stored.
         */
        fun setGtypeId(gtypeId: Int) {
            WelderexLogApi.uLog("[app] update gtypeId=$gtypeId")
            if (gtypeId > 0) {
                KeyValueStore.setValue("0060", gtypeId)
            }
        }

        /**
         * Stores any value, including zero or a negative one, unlike setGtypeId.
         */
        fun setDefaultGtypeId(gtypeId: Int) {
            WelderexLogApi.uLog("[app] setDefaultGtypeId() gtypeId=$gtypeId")
            KeyValueStore.setValue("00601", gtypeId)
        }

        fun setServerTag(serverTag: String?) {
            if (null != serverTag) {
                KeyValueStore.setValue("0009", serverTag)
            }
        }

        fun setAppLexiconType(lexiconType: Int?) {
            if (null != lexiconType) {
                KeyValueStore.setValue("0062", lexiconType)
            }
        }

        /**
         * Reads -1 until setAppLexiconType stores a non-null value.
         */
        val appLexiconType: Int?
            get() {
                val value by KeyValueStore("0062", -1)
                return value
            }

        /**
         * Only atypeId 8027 is checked; every other app type gets true. For 8027, the discount
         * needs an empty unlimited cert and one of these: the membership order is not authorized,
         * there is no order, or its ettl is not 0.
         */
        val isLimitedTimeDiscountSupported: Boolean
            get() {
                if (atypeId == 8027) {
                    val cert = WelderexAppAuthApi.getUserPaymentUnlimitedCert()
                    val order: AppOrderInfo? = WelderexAppAuthApi.getOrderInfo(appMembershipGrant)
                    val authorize = WelderexAppAuthApi.isAuthorize(order, false)
                    return (!authorize || order == null || order.ettl != 0L) && cert.isEmpty()
                }
                return true
            }

        val isSupportWelderexMallApp: Boolean
            get() {
                // Seven ids are shared with isSupportFloatingMediaPlayView, and 10034 and 8213 are
                // added here.
                return when (atypeId) {
                    8033, 8015, 8012, 8014,
                    8205, 8011, 8027 -> true
                    10034 -> true
                    8213 -> true
                    else -> false
                }
            }

        /**
         * The setter ignores null and stores any other string, including an empty one.
         */
        var appUserType: String?
            get() {
                val userType by PreferenceValue(0, "0002", "")
                return userType
            }
            set(uid) {
                if (null != uid) {
                    PreferenceValue.setValue(0, uid, "0002")
                }
            }

        val appOaid: String?
            get() {
                val value by PreferenceValue(0, "2001", "")
                return value
            }

        var appLanguage: String?
            get() {
                val value by KeyValueStore("0007", "")
                return value
            }
            set(value) {
                if (null != value) {
                    KeyValueStore.setValue("0007", value)
                }
            }

        /**
         * An empty oaid is still stored, but only a non-empty one is uploaded to the market API.
         */
        fun setAppOaid(oaid: String?) {
            if (null != oaid) {
                PreferenceValue.setValue(0, oaid, "2001")
                if (oaid.isNotEmpty()) {
                    WelderexAppMarketApi.uploadChannelOaid(oaid)
                }
            }
        }

        val isUserDiscountUpgrade: Boolean
            get() {
                val value by PreferenceValue(0, "1204", false)
                return value
            }

        /**
         * Returns null when no token is stored or when its expiry, compared in seconds with
         * servertime/1000, is already past. Otherwise it returns the token.
         */
        val aliyunToken: String?
            get() {
                val aliyunAccessToken by KeyValueStore("00371", "")
                val aliyunAccessTokenExpireTime by KeyValueStore("0038", 0L)
                WelderexLogApi.nLog("isAliyunTokenAvailable() aliyunAccessToken=${aliyunAccessToken} aliyunAccessTokenExpireTime=${aliyunAccessTokenExpireTime} " +
                        "ts=${servertime / 1000}")
                return if ((aliyunAccessToken.isEmpty() || aliyunAccessTokenExpireTime < servertime / 1000)) null else aliyunAccessToken
            }

        // 以"11"开头的为商城订单
        fun isWelderexMallOrder(orderId: String?): Boolean {
            // A null id is never a mall order.
            orderId?.let {
                return orderId.startsWith("11")
            }
            return false
        }

        val appMembershipGrant: String
            get() {
                // Uses the grant mapped to the current gtypeId through initDtypeGrantMap, and
                // falls back to appGrant when no mapping exists.
                val grant = getGrantByDtype(gtypeId.toString())
                return grant ?: appGrant
            }

        val version: String
            get() = AppInfo.VersionInfo.getVersionName()

        val versionCode: Long
            get() = AppInfo.VersionInfo.getVersionCode()

        val appGrant: String
            get() {
                val value by KeyValueStore("0006", "")
                // An empty grant is logged as a warning and returned as it is.
                if (value.isEmpty()) {
                    WelderexLogApi.wLog("getAppGrant() failed appGrant=" + value + " isNullOrEmpty!")
                }
                return value
            }

        var extraOpenId: String?
            get() {
                val value by KeyValueStore("0039", "")
                if (value.isEmpty()) {
                    WelderexLogApi.dLog("getExtraOpenId() failed extraOpenId=" + value + " isNullOrEmpty!")
                }
                return value
            }
            set(value) {
                if (null != value) {
                    KeyValueStore.setValue("0039", value)
                }
            }

        val welderexDeviceUUID: String
            get() {
                // When nothing is stored, a random UUID is generated and written to the same key,
                // so later calls read that id.
                val uuid by KeyValueStore("00003", "")
                if (uuid.isEmpty()) {
                    KeyValueStore.setValue("00003", UUID.randomUUID().toString())
                }
                return uuid
            }

        val publicIp: String
            get() = IpAddressUtils.getPublicIp(AppBaseApplication.getInstance())

        /**
         * Reads the reverse half of the map that initDtypeGrantMap writes under the 1207_ prefix.
         * An empty stored value becomes null.
         */
        fun getDtypeByGrant(grant: String): String? {
            val dtype by PreferenceValue(0, "1207_$grant", "")
            return if (dtype.isEmpty()) null else dtype
        }

        /**
         * Reads the forward half under the 1206_ prefix, again mapping empty to null.
         */
        fun getGrantByDtype(dtype: String): String? {
            val grant by PreferenceValue(0, "1206_$dtype", "")
            return if (grant.isEmpty()) null else grant
        }

        /**
         * Writes both directions in batches. For example, {"5" to "g1"} stores 1206_5=g1 and
         * 1207_g1=5. If two dtypes share a grant, associate keeps the last one for the reverse
         * key. An empty map writes nothing.
         */
        fun initDtypeGrantMap(dtypeGrantMap: Map<String, String>) {
            if (dtypeGrantMap.isEmpty()) {
                return
            }
            dtypeGrantMap.mapKeys { "1206_${it.key}" }.apply {
                PreferenceValue.put(0, LinkedHashMap(this))
            }
            dtypeGrantMap.entries.associate { "1207_${it.value}" to it.key }.apply {
                PreferenceValue.put(0, LinkedHashMap(this))
            }
        }

        /**
         * Single-pair form of the same two-way write. It does nothing if either side is null or
         * empty.
         */
        fun initDtypeGrantMap(dtype: String?, grant: String?) {
            if (dtype.isNullOrEmpty() || grant.isNullOrEmpty()) {
                return
            }
            val map = mutableMapOf<String, String>()
            map.put("1206_${dtype}", grant)
            map.put("1207_${grant}", dtype)
            PreferenceValue.put(0, LinkedHashMap(map))
        }

        /**
         * Prefers the KeyValueStore copy and falls back to the PreferenceValue copy that
         * setClientId also writes. It logs a warning and returns empty only when both copies are
         * empty.
         */
        val clientId: String?
            get() {
                var value by KeyValueStore("00000", "")
                if (value.isEmpty()) {
                    val storedClientId by PreferenceValue(0, "00000", "")
                    if (storedClientId.isEmpty()) {
                        WelderexLogApi.wLog("getClient() failed clientId=" + value + " isNullOrEmpty!")
                    } else {
                        value = storedClientId
                    }
                }
                return value
            }

        fun setClientId(clientId: String?) {
            if (null != clientId) {
                // The id is written to both stores, and only then are SDKs that depend on it
                // initialised, since initRelyOnCidWelderexSdk reads clientId.
                KeyValueStore.setValue("00000", clientId)
                PreferenceValue.setValue(0, clientId, "00000")
                initRelyOnCidWelderexSdk()
            }
        }

        /**
        依赖客户端ID的SDK初始化操作
         **/
        internal fun initRelyOnCidWelderexSdk() {
            // Runs only when the 0049 flag is set. It then needs a non-empty clientId, and passes
            // atypeId, version and ts to the ASR engine along with it.
            val enableAse by KeyValueStore("0049", false)
            if (enableAse) {
                val cid = clientId
                if (!cid.isNullOrEmpty()) {
                    WelderexAsrTool.initAsrEngine(
                        atypeId.toString(), version, cid,
                        ts
                    )
                } else {
                    WelderexLogApi.wLog(
                        TAG + "->initAsrEngine()"
                                + " failed deviceId is null or app hasn't been initialized!"
                    )
                }
            }
        }

        var userTagData: String?
            get() {
                // Prefers the 1201 preference, and otherwise falls back to key "102" in a
                // SharedPreferences file named after atypeName. Empty from both is logged and
                // returned.
                var preValue: String = (PreferenceValue.getValue(0, "", "1201") as String)
                if (preValue.isEmpty()) {
                    preValue = AppBaseApplication.getInstance()
                        .getSharedPreferences(atypeName, Context.MODE_PRIVATE)
                        .getString("102", "") ?: ""
                }
                if (preValue.isEmpty()) {
                    WelderexLogApi.wLog("getUserTagData() failed value=$preValue isNullOrEmpty!")
                }
                return preValue
            }
            set(value) {
                // Null is ignored. A non-null value is stored first, and then uploadUserLabel runs
                // on the task thread so the caller is not blocked.
                if (null != value) {
                    PreferenceValue.setValue(0, value, "1201")

                    // 通知服务器
                    WelderexAppThreadApi.executeTask {
                        WelderexAppRequestApi.uploadUserLabel()
                    }
                }
            }

        val userPushToken: String?
            get() {
                val value by PreferenceValue(0, "1202", "")
                if (value.isEmpty()) {
                    WelderexLogApi.wLog("getUserPushToken() failed value=" + value + " isNullOrEmpty!")
                }
                return value
            }

        /**
         * Null is ignored. An empty token is stored as it is, and the getter will then log it as
         * missing.
         */
        fun setUserPushToken(token: String?) {
            if (null != token) {
                PreferenceValue.setValue(0, token, "1202")
            }
        }

        val isSupportVivoHms: Boolean
            get() {
                // All four conditions must hold: the vivo channel, a non-empty vivo app id in
                // meta-data, the union SDK class present with the vivo plugin app installed, and a
                // vivo, iqoo or nex manufacturer.
                val vivoKey = getMetaValueData("com.vivo.unionsdk.open.appid")
                val isVivoPay = channel == "vivo" && !vivoKey.isNullOrEmpty()
                val vivoSdkFlag = try {
                    Class.forName("com.vivo.unionsdk.open.VivoUnionSDK")
                    WelderexAppMarketApi.isOtherAppInstalled("com.vivo.sdkplugin")
                } catch (e: ClassNotFoundException) {
                    WelderexLogApi.dLog("[com.vivo.unionsdk.open.VivoUnionSDK] " + e.message)
                    false
                }
                val isOs = isVivoOs
                WelderexLogApi.dLog("isSupportVivoPay=" + isVivoPay +
                        " isVivoPluginInstalled=" + vivoSdkFlag +
                        " isVivoOs=" + isOs)
                return (isVivoPay && channel == "vivo" && vivoSdkFlag && isOs)
            }

        val isHuaweiOs: Boolean
            get() {
                // The manufacturer is compared in lowercase with Locale.ROOT, so device locale
                // rules cannot change the comparison. Huawei and Honor devices both match.
                val manufacturer = Build.MANUFACTURER
                WelderexLogApi.debug(TAG, "isHuaweiOs() MANUFACTURER=${manufacturer}")
                return (manufacturer.lowercase(Locale.ROOT) == "huawei" || manufacturer.lowercase(Locale.ROOT) == "honor")
            }

        val isVivoOs: Boolean
            get() {
                val manufacturer = Build.MANUFACTURER
                WelderexLogApi.debug(TAG, "isVivoOs() MANUFACTURER=${manufacturer}")
                return (manufacturer.lowercase(Locale.ROOT) == "vivo" || manufacturer.lowercase(Locale.ROOT) == "iqoo" ||
                        manufacturer.lowercase(Locale.ROOT) == "nex")
            }

        val isSupportHuaweiHms: Boolean
            get() {
                // Checks that the HMS class is present, not that an app is installed. The channel
                // must also be zhy or hwcx on a Huawei or Honor device.
                val packageInstalled = try {
                    Class.forName("com.huawei.hms.jos.JosApps")
                    true
                } catch (e: ClassNotFoundException) {
                    WelderexLogApi.dLog("[com.huawei.hms.jos.JosApps] " + e.message)
                    false
                }
                val isOs = isHuaweiOs
                WelderexLogApi.nLog("isHuaweiPluginInstalled=" + packageInstalled + " isHuaweiOs=" + isOs)
                return ((channel == "zhy" || channel == "hwcx")
                        && packageInstalled && isOs)
            }

        val isSupportHonorHms: Boolean
            get() {
                val packageInstalled = try {
                    Class.forName("com.hihonor.iap.sdk.Iap")
                    true
                } catch (e: ClassNotFoundException) {
                    WelderexLogApi.dLog("[com.hihonor.iap.sdk.Iap] " + e.message)
                    false
                }
                // Reuses isHuaweiOs, which also matches Honor devices, and also requires the
                // honour channel.
                val isOs = isHuaweiOs
                WelderexLogApi.dLog("isSupportHonorHms() " +
                        "isHonorPluginInstalled=" + packageInstalled +
                        " channel=" + channel)
                return (packageInstalled && channel == "honour" && isOs)
            }

        val isLoginBySerialAuthDevices get() = channel == "mituwear"

        /**
         * Only these three channels count as educational devices. The free-app check, the auth
         * check and the lazily loaded app arrays below are used for them.
         */
        val isEducationalDevices get() = when (channel) {
            "cdsp",
            "moaansmart",
            "kyd" -> true
            else -> false
        }

        // 教育设备上在白名单内的应用
        val isEducationalDevicesFreeApp get() = when {
            !isEducationalDevices -> false
            else -> {
                // When atypeName is empty, the name is taken from the package: the text after the
                // last dot, cut at the last underscore. For example, a.b.foo_bar becomes foo. A
                // failure leaves the name null, and null is never in the whitelist.
                var atypeName: String? = atypeName
                if (atypeName.isNullOrEmpty()) {
                    try {
                        val packageName = AppBaseApplication.getInstance().packageName
                        atypeName = packageName.substring(packageName.lastIndexOf(".") + 1)
                        if (atypeName.contains("_")) {
                            atypeName = atypeName.substring(0, atypeName.lastIndexOf("_"))
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(TAG, e)
                        atypeName = null
                    }
                }
                // contains returns null when the whitelist failed to load, and the when maps that
                // to false.
                when (educationalDevicesCdspWhitelistAppArray?.contains(atypeName)) {
                    true -> true else -> false
                }
            }
        }

        // 取productId最后一段数字右移8位作为dtype
        fun resolveDtypeByProductId(productId: String?): String? {
            // Takes the text after the last dot, or the whole string if there is no dot, and
            // shifts its integer value right by 8 bits. For example, x.y.2049 gives 2049 shr 8 =
            // 8. A non-numeric tail or a null id gives null.
            var dtypeId: String? = null
            if (productId != null) {
                try {
                    productId.substring(productId.lastIndexOf(".") + 1)
                        .toIntOrNull()?.let {
                            dtypeId = (it shr 8).toString()
                        }
                } catch (e: Exception) {
                    WelderexLogApi.wLog(TAG + "->resolveDtypeByProductId()"
                            + " failed productId=" + productId)
                }
            }
            return dtypeId
        }

        fun getSystemProperties(key: String, defaultValue: String): String? {
            return DeviceProperties.sysProp(key, defaultValue)
        }

        /**
         * Loaded once on first access. A failed resource lookup is logged, and the null is cached
         * by lazy and not retried. The two arrays below behave the same way.
         */
        private val educationalDevicesCdspWhitelistAppArray: Array<String>? by lazy {
            try {
                AppBaseApplication.getInstance().resources
                    .getStringArray(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.array.hub_array_educational_devices_app_whitelist_cdsp)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                null
            }
        }

        internal val cdspSystemPartDataAppArray: Array<String>? by lazy {
            try {
                AppBaseApplication.getInstance().resources
                    .getStringArray(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.array.hub_array_educational_devices_cdsp_apps_system_part)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                null
            }
        }

        internal val cdspProductPartDataAppArray: Array<String>? by lazy {
            try {
                AppBaseApplication.getInstance().resources
                    .getStringArray(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.array.hub_array_educational_devices_cdsp_apps_product_part)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                null
            }
        }

        // 商城开启状态
        val isWelderexMallEnable: Boolean
            get() {
                // Defaults to enabled when the key has never been written.
                val enableAse by KeyValueStore("006770", true)
                WelderexLogApi.nLog("[ms] isWelderexMallEnable(${enableAse})")
                return enableAse
            }

        // 商城顾问二维码
        val welderexMallCustomerQrcode: String
            get() {
                val qrCodeUrl by KeyValueStore("006771", "")
                WelderexLogApi.nLog("[ms] welderex mall customer qrcode(${qrCodeUrl})")
                return qrCodeUrl
            }

        // 商城关闭时的提示说明文本
        val welderexMallDisableTips: String
            get() {
                val tips by KeyValueStore("006772", "")
                return tips
            }

        val isSupportAutoGetExperiencePeriod: Boolean
            get() {
                val isSupportGetExperiencePeriod by KeyValueStore("00593", false)
                return isSupportGetExperiencePeriod
            }

        val isEducationalDevicesAuthSuccess: Boolean
            get() {
                // The auth time comes from PreferenceValue store 1 and uses the same milliseconds
                // scale as servertime. The debug window is 2,592,000,000 ms and the normal one is
                // 63,072,000,000 ms.
                val authTime by PreferenceValue(1, "1104", 0L)
                val isDebug by KeyValueStore("0050", false)
                WelderexLogApi.debug(TAG, "isEducationalDevicesAuthSuccess()" +
                        " isDebug=" + isDebug +
                        " deviceAuthTime=" + authTime +
                        " servertime=" + servertime)
                // 授权有效期:调试30天,正式730天
                if (authTime +
                    (if (isDebug) (30 * 24 * 60 * 60 * 1000L) else (730 * 24 * 60 * 60 * 1000L)) >= servertime) {
                    // Inside the window, either the 1102 or the 1103 value must be non-empty.
                    // Outside the window the result is false, whatever those values hold.
                    return ((PreferenceValue.getValue(1, "", "1102") as String).length > 0 ||
                            (PreferenceValue.getValue(1, "", "1103") as String).length > 0)
                }
                return false
            }

        val isSupportFloatingMediaPlayView: Boolean
            get() {
                return when (atypeId) {
                    8033, 8015, 8012, 8014, 8205, 8011, 8027 -> true
                    else -> false
                }
            }

        val isLiteOs: Boolean
            get() = WelderexAppUiApi.isWearDevice

        // Getter-call forms of the properties above, as many callers write them.
        @JvmName("getGtypeIdCall") fun getGtypeId() = gtypeId
        @JvmName("getZeroTimeCall") fun getZeroTime() = zeroTime
        @JvmName("getTsCall") fun getTs() = ts
        @JvmName("getAtypeIdCall") fun getAtypeId() = atypeId
        @JvmName("getServertimeCall") fun getServertime() = servertime
        @JvmName("isEducationalDevicesFreeAppCall") fun isEducationalDevicesFreeApp() = isEducationalDevicesFreeApp
        @JvmName("getAppMembershipGrantCall") fun getAppMembershipGrant() = appMembershipGrant
        @JvmName("isAgreeWelderexProtocolCall") fun isAgreeWelderexProtocol() = isAgreeWelderexProtocol
        @JvmName("getUserTagDataCall") fun getUserTagData() = userTagData
        @JvmName("isEducationalDevicesCall") fun isEducationalDevices() = isEducationalDevices
        @JvmName("getClientIdCall") fun getClientId() = clientId
        @JvmName("getChannelCall") fun getChannel() = channel
        @JvmName("isSupportPadCall") fun isSupportPad() = isSupportPad
        @JvmName("isShangdiCall") fun isShangdi() = isShangdi
        @JvmName("getVersionCall") fun getVersion() = version
        @JvmName("isEducationalDevicesAuthSuccessCall") fun isEducationalDevicesAuthSuccess() = isEducationalDevicesAuthSuccess
        @JvmName("getAtypeNameCall") fun getAtypeName() = atypeName
        @JvmName("isSupportHuaweiHmsCall") fun isSupportHuaweiHms() = isSupportHuaweiHms
        @JvmName("isSupportFloatingMediaPlayViewCall") fun isSupportFloatingMediaPlayView() = isSupportFloatingMediaPlayView
        @JvmName("isSupportAutoGetExperiencePeriodCall") fun isSupportAutoGetExperiencePeriod() = isSupportAutoGetExperiencePeriod
        @JvmName("getWelderexDeviceUUIDCall") fun getWelderexDeviceUUID() = welderexDeviceUUID
        @JvmName("getLastVersionCodeCall") fun getLastVersionCode() = lastVersionCode
        @JvmName("isSupportHonorHmsCall") fun isSupportHonorHms() = isSupportHonorHms
        @JvmName("isLiteOsCall") fun isLiteOs() = isLiteOs
        @JvmName("getVersionCodeCall") fun getVersionCode() = versionCode
        @JvmName("getAccountThemeColorCall") fun getAccountThemeColor() = accountThemeColor
    }
}
