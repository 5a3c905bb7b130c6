/*
 * Starts the framework at app launch and authenticates educational devices. initAppFrameworkModule
 * runs a fixed sequence: logging, file setup, crash handler, one batched write of launch settings
 * into KeyValueStore, opening the database, migrating an older database through
 * checkDataMigrationWithOldSEE, restoring account data, then DNS and HTTP setup. The initialized
 * mark is set in a finally block; cid registration, the float view and two background workers
 * follow it. educationalDeviceAuth compares the stored auth serial with the device SN, then
 * reports the cached result or runs a network check, with permission requests and retry or exit
 * dialogs when an activity is given.
 */
package com.welderex.framework.api

import android.Manifest
import android.content.ContentValues
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.webkit.WebView
import androidx.annotation.UiThread
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.base.CrashHandler
import com.welderex.framework.constant.AppDeviceType
import com.welderex.framework.repo.config.AppNativeApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.framework.repo.worker.AppServerConfigWorker
import com.welderex.framework.repo.worker.AppSharedDataBackupWorker
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.welderex.request.api.WelderexRequestDns
import welderex.hub.AppHub
import welderex.hub.AppVersion
import welderex.hub.CacheHub
import welderex.hub.DatabaseHolder
import welderex.hub.DeviceIdProvider
import com.welderex.framework.repo.db.impl.KeyValueStore
import welderex.hub.PreferenceValue
import welderex.hub.PrivateKeyStore
import okhttp3.Dispatcher
import welderex.hub.TaskDispatcher
import java.util.Arrays
import kotlin.system.exitProcess
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 应用启动与认证
 */
class WelderexAppLaunchApi {
    companion object {
        /**
         * Log tag shared by every exception and warning logged from this class.
         */
        private val TAG: String by lazy { "WelderexAppLaunchApi" }

        /**
         * Handler bound to the main looper, created on first use; used to move WebView setup and
         * background auth results back onto the main thread.
         */
        private val mainHandler by lazy {
            Handler(Looper.getMainLooper())
        }

        @Synchronized
        fun initAppFrameworkModule(
            atypeId: Int,
            atypeName: String,
            grant: String?,
            themeColor: String = "#E4504F",
            isShangdi: Boolean,
            serverTag: String?,
            enableDebug: Boolean,
            shouldClearAppDataWhenUpgrade: Boolean = false,
            isSupportPad: Boolean = false,
            isMandarinApp: Boolean = false,
            existedAccount: String? = null,
            existedToken: String? = null,
            isHaiciApp: Boolean = false,
            deviceType: AppDeviceType = AppDeviceType.DEVICE_TYPE_PHONE,
            isInitRelyOnCidWelderexSdk: Boolean = true,
            isLog2Server: Boolean = true,
            showFloatDebugView: Boolean = false,
            dbLoadListener: DatabaseHolder.DbHelper.DbCallback,
            existedClientId: String? = null,
            existedDbPath: String? = null,
            existedDbKeyType: Int = 0,
            existedSePrivateKey: String? = null,
            sqliteUpgradeCallback: ((deprecatedDataBase: SQLiteDatabase?, dataBase: SQLiteDatabase?) -> Triple<Boolean, String?, String?>)? = null,
            migrationStrategy: Int = 0,
            dbVersion: Int = 1
        ) {
            // Launch timestamp reused as the start-time settings, for the server-time delta and
            // for the total duration logged at the end.
            val startTime = System.currentTimeMillis()
            // The outer try/finally makes sure markFrameworkInitialized runs even when a step
            // inside throws.
            try {
                // Any Exception here skips every remaining step of this block; it is logged at the
                // catch and the finally still marks the framework initialized.
                try {
                    ////////////////////////////////////////////////////////////////////////////////////
                    // 初始化日志接口
                    ////////////////////////////////////////////////////////////////////////////////////
                    var stepTime = System.currentTimeMillis()
                    // Each log-level switch is read from KeyValueStore with a default of true, so
                    // on a fresh install every level is enabled.
                    val enableDebugSlog by KeyValueStore("00330", true)
                    val enableInfoSlog by KeyValueStore("00330", true)
                    val enableNoticeSlog by KeyValueStore("00330", true)
                    val enableUserSlog by KeyValueStore("00330", true)
                    val enableErrorSlog by KeyValueStore("00330", true)
                    val enableFatalSlog by KeyValueStore("00330", true)
                    // Logging is configured first so the timing lines and errors from all later
                    // steps are recorded.
                    WelderexLogApi.enableDebug(
                        enableDebug,
                        enableDebugSlog,
                        enableInfoSlog,
                        enableNoticeSlog,
                        enableUserSlog,
                        enableErrorSlog,
                        enableFatalSlog
                    )
                    // Resumes app logging before the first [MT] timing line is written.
                    WelderexLogApi.resumeAppLog()
                    // Each [MT] line logs the milliseconds a step took, measured from the
                    // preceding stepTime reset.
                    WelderexLogApi.nLog("[MT] log(${System.currentTimeMillis() - stepTime})")

                    // Clears previously queued work so only the two workers queued at the end of
                    // this method are started for this launch.
                    WelderexAppThreadApi.cancelAllWork()

                    ////////////////////////////////////////////////////////////////////////////////////
                    // 调试模式下开启WebView调试
                    ////////////////////////////////////////////////////////////////////////////////////
                    if (deviceType != AppDeviceType.DEVICE_TYPE_WEAR) {
                        // Only honoured in debug mode; wear devices skip it entirely.
                        if (enableDebug) {
                            // The WebView call is posted to the main looper rather than run here,
                            // so it happens later and on the main thread.
                            mainHandler.post {
                                try {
                                    // Wrapped so a WebView failure, for example when no WebView
                                    // provider is present, is logged instead of aborting init.
                                    WebView.setWebContentsDebuggingEnabled(true)
                                } catch (t: Throwable) {
                                    WelderexLogApi.exception(TAG, t)
                                }
                            }
                        }
                    }

                    ////////////////////////////////////////////////////////////////////////////////////
                    // 文件初始化
                    ////////////////////////////////////////////////////////////////////////////////////
                    stepTime = System.currentTimeMillis()
                    // Files are prepared before the crash handler and the settings write that
                    // follow.
                    val application = AppBaseApplication.getInstance()
                    AppHub.prepareFiles(application)
                    WelderexLogApi.nLog("[MT] file(${System.currentTimeMillis() - stepTime})")

                    ////////////////////////////////////////////////////////////////////////////////////
                    // 初始化异常捕捉类
                    ////////////////////////////////////////////////////////////////////////////////////
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler())


                    ////////////////////////////////////////////////////////////////////////////////////
                    // CPU架构
                    ////////////////////////////////////////////////////////////////////////////////////
                    stepTime = System.currentTimeMillis()
                    // Device info is logged inside its own try with an empty catch, so a failure
                    // here never stops init.
                    try {
                        val cpuabi = Arrays.toString(Build.SUPPORTED_ABIS)
                        WelderexLogApi.nLog("CPU_ABI=$cpuabi cpuCount=${Runtime.getRuntime().availableProcessors()}")
                    } catch (t: Throwable) {

                    }
                    WelderexLogApi.nLog("[MT] cpu(${System.currentTimeMillis() - stepTime})")

                    ////////////////////////////////////////////////////////////////////////////////////
                    // 操作系统信息
                    ////////////////////////////////////////////////////////////////////////////////////
                    stepTime = System.currentTimeMillis()
                    try {
                        WelderexLogApi.nLog("MANUFACTURER=${Build.MANUFACTURER}")
                    } catch (t: Throwable) {

                    }
                    WelderexLogApi.nLog("[MT] os(${System.currentTimeMillis() - stepTime})")

                    ////////////////////////////////////////////////////////////////////////////////////
                    // 初始化配置项
                    ////////////////////////////////////////////////////////////////////////////////////
                    stepTime = System.currentTimeMillis()
                    // Reading and assigning this delegate goes through KeyValueStore, so the
                    // assignment below persists the id.
                    var clientId by KeyValueStore("00000", "")
                    // A client id already stored wins; the passed existedClientId is adopted only
                    // when nothing is stored yet.
                    if (clientId.isEmpty() && !existedClientId.isNullOrEmpty()) {
                        clientId = existedClientId
                    }

                    // Settings are collected here and written in one KeyValueStore.putAll after
                    // the log call, so lastVersion, thisVersion and appLaunchCount read below
                    // still hold the previous launch's values.
                    val cv = ContentValues()
                    val lastVersion by KeyValueStore("0003", 0L)
                    val thisVersion by KeyValueStore("0013", 0L)

                    // Shifts the version stored by the previous launch into the key lastVersion
                    // reads. Example: stored 120, app now 130, so "0003" becomes 120 and "0013"
                    // becomes 130; on a fresh install thisVersion is 0 and "0003" is left unset.
                    if (thisVersion > 0L) {
                        cv.put("0003", thisVersion)
                    }

                    val currentVersion = AppVersion.versionCode()
                    cv.put("0050", enableDebug)
                    cv.put("0013", currentVersion)
                    cv.put("0049", isInitRelyOnCidWelderexSdk)
                    cv.put("0028", themeColor)
                    // Stores elapsed realtime alongside the wall-clock startTime stored next.
                    cv.put("0002", SystemClock.elapsedRealtime())
                    cv.put("0001", startTime)
                    cv.put("0040", isSupportPad)
                    cv.put("0041", dbVersion)
                    cv.put("0043", isMandarinApp)
                    cv.put("0066", showFloatDebugView)
                    cv.put("0008", isShangdi)
                    cv.put("0014", isHaiciApp)
                    cv.put("0018", false)
                    // 缺省的适配模式是phone, 设备为平板尺寸时转为tablet
                    cv.put(
                        "0065",
                        if (deviceType == AppDeviceType.DEVICE_TYPE_PHONE && WelderexAppUiApi.isTabletDevice()) {
                            // A phone build running on a tablet-sized device is stored as tablet;
                            // any other deviceType is stored unchanged.
                            AppDeviceType.DEVICE_TYPE_TABLET.type
                        } else {
                            deviceType.type
                        }
                    )
                    // A null serverTag is stored as an empty string so the key always holds a
                    // string after this launch.
                    cv.put("0009", serverTag ?: "")
                    cv.put("0011", startTime)
                    val appLaunchCount by KeyValueStore("0012", 0)
                    // Launch counter: a stored 4 becomes 5; with nothing stored the default 0
                    // becomes 1.
                    cv.put("0012", appLaunchCount + 1)
                    // lastVersion is 0 only when no earlier version was shifted in, so this
                    // timestamp is set on the first launch only.
                    if (lastVersion == 0L) {
                        cv.put("0010", startTime)
                    }

                    // Only positive ids and non-empty names or grants overwrite stored values, so
                    // leaving an argument empty keeps the earlier value.
                    if (atypeId > 0) {
                        cv.put("0004", atypeId)
                    }

                    if (atypeName.isNotEmpty()) {
                        cv.put("0005", atypeName)
                    }

                    if (!grant.isNullOrEmpty()) {
                        cv.put("0006", grant)
                    }

                    // Picks what goes into "0030": migrationStrategy when the old database path is
                    // missing or the file does not exist, otherwise existedDbKeyType.
                    if (existedDbPath.isNullOrEmpty() || !WelderexAppFileApi.isFileExist(existedDbPath)) {
                        val cacheExistedDbKeyType by KeyValueStore("0030", -1)
                        // -1 means not yet stored; once set, the value is never overwritten here,
                        // so the first launch decides it for good.
                        if (cacheExistedDbKeyType < 0) {
                            cv.put("0030", migrationStrategy)
                        }
                    } else {
                        val cacheExistedDbKeyType by KeyValueStore("0030", -1)
                        if (cacheExistedDbKeyType < 0) {
                            cv.put("0030", existedDbKeyType)
                        }
                    }

                    // Unlike "0030", this key is refreshed with migrationStrategy on every launch.
                    cv.put("00301", migrationStrategy)

                    // Screen configuration is read only for the diagnostic log line below.
                    val config: Configuration = AppBaseApplication.getInstance().resources.configuration
                    WelderexLogApi.nLog("initAppFrameworkModule() atypeId=$atypeId atypeName=$atypeName grant=$grant \n" +
                                "isShangdi=$isShangdi serverTag=$serverTag enableDebug=$enableDebug \n" +
                                "isSupportPad=$isSupportPad isMandarinApp=$isMandarinApp \n" +
                                "isHaiciApp=$isHaiciApp existedDbPath=$existedDbPath existedClientId=$existedClientId \n" +
                                "lastVersion=$lastVersion currentVersion=$currentVersion " +
                                "dbVersion=$dbVersion densityDpi=" + config.densityDpi + " screenWidthDp=" + config.screenWidthDp + " screenHeightDp=" + config.screenHeightDp + " smallestScreenWidthDp=" + config.smallestScreenWidthDp)

                    // 将配置信息保存到Preference里
                    KeyValueStore.putAll(cv)
                    // Logs how long the batched settings write took.
                    WelderexLogApi.nLog("[MT] sharedPreference config(${System.currentTimeMillis() - stepTime})")

                    // 保存与服务器时间的偏移
                    WelderexLogApi.setDelta(WelderexAppEnvApi.getServertime() - startTime)

                    ////////////////////////////////////////////////////////////////////////////////////
                    // get open dataBase
                    ////////////////////////////////////////////////////////////////////////////////////
                    stepTime = System.currentTimeMillis()
                    // The listener is assigned before the database is opened so it is in place
                    // when getDatabaseForInit runs.
                    AppBaseApplication.getInstance().dbListener = dbLoadListener
                    val database = AppBaseApplication.getInstance().getDatabaseForInit()
                    // A null database is only logged; init continues with the remaining steps.
                    if (database == null) {
                        WelderexLogApi.eLog("initAppFrameworkModule() getDatabase() failed database=null!")
                    }
                    WelderexLogApi.nLog("[MT] db(${System.currentTimeMillis() - stepTime})")

                    ////////////////////////////////////////////////////////////////////////////////////
                    // 初始化应用配置信息
                    ////////////////////////////////////////////////////////////////////////////////////
                    WelderexAppEnvApi.initDtypeGrantMap(atypeId.toString(), grant)

                    // 处理旧版数据库的迁移挂载
                    stepTime = System.currentTimeMillis()
                    // Runs after the database is opened and after "0030" is stored, and it may
                    // open the new database again through getDatabase(true).
                    checkDataMigrationWithOldSEE(
                        existedDbPath,
                        existedDbKeyType,
                        existedSePrivateKey,
                        sqliteUpgradeCallback
                    )
                    WelderexLogApi.nLog("[MT] db migration(${System.currentTimeMillis() - stepTime})")
                    // Run after migration, with the isShangdi flag passed through.
                    DeviceIdProvider.checkEnvironment(true, (isShangdi))

                    stepTime = System.currentTimeMillis()

                    // Account and token passed by the caller overwrite the values under "1000" and
                    // "1001" on every launch they are given; null or empty arguments leave stored
                    // values untouched.
                    if (!existedAccount.isNullOrEmpty()) {
                        PreferenceValue.setValue(1, existedAccount, "1000")
                    }
                    if (!existedToken.isNullOrEmpty()) {
                        PreferenceValue.setValue(1, existedToken, "1001")
                    }
                    WelderexLogApi.nLog("[MT] other config(${System.currentTimeMillis() - stepTime})")

                    // Cache refresh has its own try so a failure is logged and DNS and HTTP setup
                    // still run.
                    try {
                        CacheHub.getCaches().refresh()

                    } catch (t: Throwable) {
                        WelderexLogApi.exception(TAG, t)
                    }

                    ////////////////////////////////////////////////////////////////////////////////////
                    // 初始化请求类
                    ////////////////////////////////////////////////////////////////////////////////////
                    stepTime = System.currentTimeMillis()

                    // One-time flag that defaults to true: the first launch with it unset clears
                    // cached DNS data, then stores false so later launches skip the clear.
                    val needClearLocalDnsData by KeyValueStore("0067821", true)
                    if (needClearLocalDnsData) {
                        WelderexLogApi.nLog("[MT] clearDnsData()")
                        WelderexRequestDns.getInstance().clearDnsData()
                        KeyValueStore.putValue("0067821", false)
                    }

                    // newBuilder starts from the app's shared OkHttpClient settings; the
                    // Dispatcher runs OkHttp's async calls on TaskDispatcher.executor.
                    val b = WelderexRequestClient.getAppOkHttpClient().newBuilder()
                    b.dispatcher(Dispatcher(TaskDispatcher.executor))
                    b.build()


                    val dns = WelderexRequestDns.getInstance()
                    // The last argument is the server-minus-local clock offset in milliseconds;
                    // for example, a server time 2000 ms ahead passes 2000.
                    dns.startWelderexHttpDnsService(
                            AppBaseApplication.getInstance(),
                            isShangdi,
                            serverTag ?: "",
                            WelderexAppEnvApi.getServertime() - System.currentTimeMillis()
                    )

                    WelderexLogApi.nLog("[MT] request(${System.currentTimeMillis() - stepTime})")
                } catch (e: Exception) {
                    // Catches Exception only; an Error still passes through after the finally
                    // block runs.
                    WelderexLogApi.exception(TAG, e)
                }
            } finally {
                // Runs whether or not the steps above succeeded, so the framework is marked
                // initialized even after a partial setup.
                AppBaseApplication.markFrameworkInitialized()
                WelderexLogApi.nLog("[LIFECYCLE] isAppFrameworkInitialized true")
            }

            // Second phase starts only after the initialized mark is set; a failure here is logged
            // and does not stop the workers from being queued.
            try {
                ////////////////////////////////////////////////////////////////////////////////////
                // 注册cid
                ////////////////////////////////////////////////////////////////////////////////////
                if (isInitRelyOnCidWelderexSdk) {
                    val stepTime = System.currentTimeMillis()
                    // cid registration runs only when isInitRelyOnCidWelderexSdk is true, the same
                    // value stored under "0049".
                    WelderexAppEnvApi.initRelyOnCidWelderexSdk()
                    WelderexLogApi.nLog("[MT] ase(${System.currentTimeMillis() - stepTime})")
                }

                ////////////////////////////////////////////////////////////////////////////////////
                // 开启悬浮球
                ////////////////////////////////////////////////////////////////////////////////////
                if (showFloatDebugView) {
                    // The float view starts only when showFloatDebugView is true, matching the
                    // value stored under "0066".
                    AppBaseApplication.getInstance().startTouchFloat()
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }

            //<editor-fold desc="start work">
            WelderexAppThreadApi.executeUniqueTask(AppServerConfigWorker::class.java)
            // Both workers are queued after the earlier cancelAllWork, so they belong to this
            // launch.
            WelderexAppThreadApi.executeUniqueTask(AppSharedDataBackupWorker::class.java)
            //</editor-fold>

            WelderexLogApi.nLog("[MT] initAppFrameworkModule(${System.currentTimeMillis() - startTime})")
        }

        /**
         * 老版本升级新版本时根据密钥加密类型进行挂载
         */
        private fun checkDataMigrationWithOldSEE(
                existedDbPath: String?,
                existedDbKeyType: Int = 0,
                existedSePrivateKey: String? = null,
                sqliteUpgradeCallback: ((deprecatedDataBase: SQLiteDatabase?, dataBase: SQLiteDatabase?) -> Triple<Boolean, String?, String?>)? = null) {
            // 数据是否迁移完成
            val sqliteUpgradeStatus by KeyValueStore("0032", false)
            // Skips migration when it is already marked done or when no old database file exists
            // at the given path.
            if (sqliteUpgradeStatus || existedDbPath.isNullOrEmpty() || !WelderexAppFileApi.isFileExist(existedDbPath)) {
                return
            }

            WelderexLogApi.nLog("initAppFrameworkModule() old see database existed existedDbPath=$existedDbPath")
            // The private key is loaded once; it serves both as a key source for the default case
            // and as the key that encrypts the stored database key.
            val sePrivateKey = PrivateKeyStore.getPrivateKey(AppBaseApplication.getInstance())

            // Stays null if the key type yields nothing or a step throws; in that case nothing is
            // stored under "0031".
            var existedDbKey: String? = null
            try {
                // Key types 1 and 2 derive the key from DatabaseHolder.getKey with true and false
                // respectively; types 3 and 4 take the caller's key as is; any other type uses the
                // private key.
                when (existedDbKeyType) {
                    1 -> {
                        val oldKey = DatabaseHolder.getKey(AppBaseApplication.getInstance(), true)
                        // The old key's bytes are Base64-encoded without padding or line breaks
                        // and prefixed with "aes256:".
                        existedDbKey = "aes256:${String(Base64.encode(oldKey.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)}"
                    }
                    2 -> {
                        val oldKey = DatabaseHolder.getKey(AppBaseApplication.getInstance(), false)
                        existedDbKey = "aes256:${String(Base64.encode(oldKey.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)}"
                    }
                    else -> {
                        // 强制指定挂载密钥
                        if (existedDbKeyType == 3 || existedDbKeyType == 4) {
                            existedDbKey = existedSePrivateKey
                        } else {
                            // With no private key available, existedDbKey stays null for these
                            // types.
                            if (!sePrivateKey.isNullOrEmpty()) {
                                existedDbKey = WelderexLogApi.encrypt(AppNativeApi.c(), sePrivateKey)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Key errors are logged under DatabaseHolder's tag and migration still continues
                // to open the old database.
                WelderexLogApi.exception(DatabaseHolder.getTag(), e)
            }

            // 保存数据库密钥, 用于保存及读取
            if (!existedDbKey.isNullOrEmpty() && !sePrivateKey.isNullOrEmpty()) {
                // The key is stored only when both it and the private key exist, and it is stored
                // encrypted with the private key rather than as given.
                WelderexLogApi.nLog("initAppFrameworkModule() old see database existed existedDbKey existedDbKeyType=$existedDbKeyType")
                existedDbKey = WelderexLogApi.encrypt(existedDbKey, sePrivateKey)
                KeyValueStore.putValue("0031", existedDbKey ?: "")
            }

            // The old database is opened from existedDbPath, which the early return has already
            // shown to exist.
            val deprecatedDataBase = DatabaseHolder.openDeprecatedDatabase(existedDbPath)
            WelderexLogApi.nLog("initAppFrameworkModule() getDatabase() sqliteUpgradeCallback=$sqliteUpgradeCallback deprecatedDataBase=$deprecatedDataBase")
            // If the old database does not open, migration is marked done in the else branch, so
            // it is not retried on later launches.
            if (deprecatedDataBase != null) {
                // With no callback the done flag stays false, so this method runs again on the
                // next launch.
                if (sqliteUpgradeCallback != null) {
                    try {
                        val dataBase = AppBaseApplication.getInstance().getDatabase(true)
                        // The callback gets both databases and returns a triple: whether migration
                        // finished, and an old uid and token.
                        val (existedMigrateInfo, existedUid, existedToken) = sqliteUpgradeCallback.invoke(deprecatedDataBase, dataBase)
                        WelderexLogApi.nLog("initAppFrameworkModule() getDatabase() seeUpgradeStatus=$existedMigrateInfo existedUid=$existedUid!")
                        // 如果存在账号信息则保存
                        if (!WelderexAppAccountApi.isLogin() && !existedUid.isNullOrEmpty() && !existedToken.isNullOrEmpty() && existedUid != "0" && existedToken != "-1") {
                            // Restores the old account only when no one is logged in and the uid
                            // is neither empty nor "0" and the token neither empty nor "-1".
                            WelderexLogApi.nLog("initAppFrameworkModule() now isLogin=false existedUid=$existedUid")
                            val info = AppAccountInfo()
                            info.uid = existedUid
                            info.auth = existedToken
                            WelderexAppAccountApi.saveUserInfo(info)
                        }

                        // Only a true first element marks migration done; false leaves it to be
                        // retried on the next launch.
                        if (existedMigrateInfo) {
                            // 记录数据是否迁移完成
                            KeyValueStore.putValue("0032", true)
                        }
                    } catch (e: Exception) {
                        // An exception in the callback or in saving the account leaves the done
                        // flag unset, so migration is retried on the next launch.
                        WelderexLogApi.exception(TAG, e)
                    }
                }
            } else {
                // 记录数据是否迁移完成
                KeyValueStore.putValue("0032", true)
            }
        }

        /**
         * 教育局设备认证
         * @param activity Activity?
         * @param deviceAuthSuccessCallback Function0<Unit>
         * @param deviceAuthFailedCallback Function1<String, Unit>?
         */
        @UiThread
        @Synchronized
        fun educationalDeviceAuth(
                activity: AppDispatcherActivity?,
                deviceAuthSuccessCallback: () -> Unit,
                deviceAuthFailedCallback: ((String) -> Unit)? = null
        ) {
            // Serial saved at the last successful auth, read as a string under "1105".
            val authSerial = PreferenceValue.getValue(1, "", "1105") as String

            // 是否需要重新认证。如果认证时的SN与当前SN不同，需要重新认证
            val deviceSn = WelderexAppEnvApi.getDeviceSn()

            // The serial check applies only when both values are non-empty; an empty stored serial
            // or an empty current SN leaves the stored auth values untouched.
            if (authSerial.isNotEmpty() && deviceSn.isNotEmpty()) {
                if (authSerial != deviceSn) {
                    WelderexLogApi.wLog("$TAG->isEducationalDevicesAuthSuccess() authSerial=$authSerial deviceSn=$deviceSn sn changed need reAuth!")
                    //清除认证标志，需要重新认证
                    PreferenceValue.setValue(1, "", "1102")
                    PreferenceValue.setValue(1, "", "1103")
                }
            }

            // Without an activity no permissions are requested and no dialogs are shown; results
            // go only to the callbacks.
            if (null == activity) {
                if (deviceSn.isNotEmpty()) {
                    // A cached pass calls the success callback at once, with no network request.
                    if (WelderexAppEnvApi.isEducationalDevicesAuthSuccess()) {
                        WelderexLogApi.nLog("[设备认证]->设备认证通过")
                        deviceAuthSuccessCallback()
                    } else {
                        WelderexLogApi.nLog("[设备认证]->设备未认证或返修或已过期")
                        // On the main thread the request runs on a background task and the result
                        // is posted back via mainHandler, so callbacks still arrive on the main
                        // thread.
                        if (WelderexAppThreadApi.isMainThread()) {
                            WelderexAppThreadApi.executeTask {
                                val deviceAuthInfo = WelderexAppRequestApi.deviceAuth()
                                mainHandler.post {
                                    if (!deviceAuthInfo.getDeviceAuthStatus()) {
                                        WelderexLogApi.nLog("[设备认证]->设备认证失败 state=${deviceAuthInfo.getState()} msg=${deviceAuthInfo.getMsg()}")
                                        deviceAuthFailedCallback?.invoke(deviceAuthInfo.getMsg()!!)
                                    } else {
                                        WelderexLogApi.nLog("[设备认证]->设备认证通过")
                                        deviceAuthSuccessCallback()
                                    }
                                }
                            }
                        } else {
                            // Off the main thread the request runs synchronously and the callbacks
                            // run on the calling thread.
                            val deviceAuthBean = WelderexAppRequestApi.deviceAuth()

                            if (!deviceAuthBean.getDeviceAuthStatus()) {
                                WelderexLogApi.nLog("[设备认证]->设备认证失败 state=${deviceAuthBean.getState()} msg=${deviceAuthBean.getMsg()}")
                                deviceAuthFailedCallback?.invoke(deviceAuthBean.getMsg()!!)
                            } else {
                                WelderexLogApi.nLog("[设备认证]->设备认证通过")
                                deviceAuthSuccessCallback()
                            }
                        }
                    }
                } else {
                    // An empty SN fails at once with a message built from the SN value.
                    val errorMsg = "[设备认证]->设备sn($deviceSn)号获取失败"
                    WelderexLogApi.eLog(errorMsg)
                    deviceAuthFailedCallback?.invoke(errorMsg)
                }
            } else {
                // Runs after the permissions are granted; a cached pass calls the success
                // callback, otherwise a background request decides.
                val permissionGrantAction: () -> Unit = {
                    if (!WelderexAppEnvApi.isEducationalDevicesAuthSuccess()) {
                        WelderexLogApi.nLog("[设备认证]->设备未认证或返修或已过期")
                        WelderexAppThreadApi.executeTask {
                            val deviceAuthInfo = WelderexAppRequestApi.deviceAuth()
                            // Results return to the UI thread through the activity before
                            // callbacks or dialogs run.
                            activity.runOnUiThread {
                                if (!deviceAuthInfo.getDeviceAuthStatus()) {
                                    WelderexLogApi.nLog("[设备认证]->设备认证失败 state=${deviceAuthInfo.getState()} msg=${deviceAuthInfo.getMsg()}")
                                    // A supplied failure callback takes over; the built-in dialog
                                    // is shown only when it is null.
                                    if (deviceAuthFailedCallback != null) {
                                        //放开支持外部处理
                                        deviceAuthFailedCallback.invoke(deviceAuthInfo.getMsg()!!)
                                    } else {
                                        val dialog = WelderexAppUiApi.showWelderexCommonDialog(activity,
                                                activity.getString(R.string.hub_title_friendly_tips),
                                                deviceAuthInfo.getMsg(),
                                                activity.getString(R.string.hub_action_try),
                                                {
                                                    it?.dismiss()
                                                    // Retry reruns the whole flow, including the SN
                                                    // check and the permission request.
                                                    educationalDeviceAuth(activity, deviceAuthSuccessCallback)
                                                },
                                                activity.getString(R.string.hub_action_exit),
                                                {
                                                    WelderexLogApi.nLog("educationalDeviceAuth() failed->exit app")
                                                    // Exit dismisses the dialog, finishes the activity,
                                                    // then kills the process and exits the VM.
                                                    activity.apply {
                                                        it?.dismiss()
                                                        finish()
                                                        android.os.Process.killProcess(android.os.Process.myPid())
                                                        exitProcess(0)
                                                    }
                                                }
                                        )

                                        // Not cancelable, so the user must pick retry or exit.
                                        dialog?.setCancelable(false)
                                    }
                                } else {
                                    WelderexLogApi.nLog("[设备认证]->设备认证通过")
                                    deviceAuthSuccessCallback()
                                }
                            }
                        }
                    } else {
                        // Time of the last auth, compared with getZeroTime to decide whether the
                        // auth term was already renewed today.
                        val deviceActivateTime by KeyValueStore("00595", 0L)
                        val zeroTime = WelderexAppEnvApi.getZeroTime()
                        WelderexLogApi.nLog("[设备认证]->设备认证通过 " + (if (deviceActivateTime < zeroTime) "更新认证期限" else "当日已更新认证期限"))
                        // Success is reported before the background renewal, so the caller never
                        // waits on the network in this case.
                        deviceAuthSuccessCallback()
                        // 当日未更新认证期限时在后台重新认证
                        if (deviceActivateTime < zeroTime) {
                            // Example: a renewal stored at 23:00 the previous day is earlier than
                            // today's zero time, so deviceAuth runs in the background and its
                            // result is not used here.
                            WelderexAppThreadApi.executeTask {
                                WelderexAppRequestApi.deviceAuth()
                            }
                        }
                    }
                }

                // Runs when the requested permissions are denied; it offers the same retry and
                // exit handling as a failed auth.
                val deniedAction: (() -> Unit) = {
                    WelderexLogApi.nLog("[设备认证]->所需权限不足")
                    if (deviceAuthFailedCallback != null) {
                        //放开支持外部处理
                        val promptDeviceAuthPermissionMissing = activity.getString(R.string.hub_prompt_device_auth_permission_missing)
                        // The caller receives the localized permission-missing message instead of
                        // a dialog.
                        deviceAuthFailedCallback.invoke(promptDeviceAuthPermissionMissing)
                    } else {
                        val dialog = WelderexAppUiApi.showWelderexCommonDialog(activity,
                                activity.getString(R.string.hub_title_friendly_tips),
                                activity.getString(R.string.hub_prompt_device_auth_permission_missing),
                                activity.getString(R.string.hub_action_try),
                                {
                                    it?.dismiss()
                                    // Retrying asks for the permissions again through a new
                                    // educationalDeviceAuth call.
                                    educationalDeviceAuth(activity, deviceAuthSuccessCallback)
                                },
                                activity.getString(R.string.hub_action_exit),
                                {
                                    WelderexLogApi.nLog("educationalDeviceAuth() failed->exit app")
                                    activity.apply {
                                        it?.dismiss()
                                        finish()
                                        android.os.Process.killProcess(android.os.Process.myPid())
                                        exitProcess(0)
                                    }
                                }
                        )

                        // Not cancelable, so the user must pick retry or exit.
                        dialog?.setCancelable(false)
                    }
                }

                // Requests READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE with request code 1006,
                // then runs the grant or denied action.
                WelderexAppPermissionApi.doSomethingWithCheckPermissionsInActivity(
                        activity,
                        arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1006,
                        permissionGrantAction,
                        deniedAction)
            }
        }
    }
}
