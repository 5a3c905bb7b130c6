/*
 * Runs the app's start-up sequence and checks for a pending forced upgrade.
 * applicationInitialization2 calls its stages in a fixed order: framework and environment setup,
 * database schema upgrades, removal of stored files by previous version code, lexicon and vector
 * assets, embedding models, default resources and books, stored preferences, and the account
 * module. Each stage's duration is logged with an "[MT]" prefix. Much of the state sits in
 * preferences that are read and written through PrefDelegate and SystemPref delegated properties.
 * hasUnDoneForcedUpgradeAppTask2 reads the stored forced-upgrade texts and either shows the
 * upgrade dialog or clears those texts.
 */
package cn.telleto.android.digitize.repo.init

import android.app.Activity
import android.database.Cursor

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.home.vm.HomeStructLoader
import cn.telleto.android.digitize.module.init.ui.InitPolicyListener
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.impl.Product
import cn.telleto.android.digitize.repo.system.SystemPref
import cn.telleto.android.digitize.upgrade.UpgradeApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.reflect.TypeToken
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLaunchApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppModuleApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.pojo.AppLLMType

import welderex.hub.AppContextHolder
import welderex.hub.AppDatabase
import welderex.hub.AssetUtils
import welderex.hub.BaseAppContext
import welderex.hub.CopySearchMonitor
import welderex.hub.DbUpgradeHelper
import welderex.hub.DefaultBooks
import welderex.hub.DialogManager
import welderex.hub.ResourceStore
import cn.telleto.android.digitize.pojo.OffLinePackageInfo
import welderex.hub.HomePreview
import welderex.hub.LlmModelManager
import welderex.hub.ModuleRecords
import welderex.hub.PrefDelegate
import welderex.hub.PrefsHelper
import welderex.hub.PreviewDataFactory
import welderex.hub.QuickSearchNotifier
import welderex.hub.SystemPrefs
import welderex.hub.TimeUtils

import kotlin.math.abs

import kotlinx.coroutines.launch

import unnamed.AppUtils

object AppInitializer {
    /** Log tag of the start-up steps. */
    const val TAG = "InitApi"

    /**
     * Calls each stage in turn. policyListener hears only the vector decompression progress. An
     * exception outside the two guarded try blocks propagates to the caller and skips the
     * remaining stages.
     */
    fun applicationInitialization2(activity: Activity, policyListener: InitPolicyListener) {
        val startTime = System.currentTimeMillis()

        val colorThemeResId = AppUtils.getString(BaseApplication, R.string.theme_color)

        // Called before any database access below, so DbSchemaCallback is registered as
        // dbLoadListener before AppDatabase is opened.
        WelderexAppLaunchApi.initAppFrameworkModule(
            atypeId = 8027,
            atypeName = "wys_lwddgjyycd",
            grant = "2054912",
            themeColor = colorThemeResId,
            enableDebug = false,
            serverTag = "",
            isShangdi = false,
            dbLoadListener = DbSchemaCallback(),
        )

        WelderexAppEnvApi.setDefaultGtypeId(8221)
        WelderexAppEnvApi.initDtypeGrantMap(mapOf("8207" to "2054913", "8221" to "2054914"))

        var tempTime = System.currentTimeMillis()
        // database schema upgrades
        AppContextHolder.getContext()
        val database = AppDatabase.getDatabase(true)
        // Each addColumnIfNotExists call pairs a table and column with the ALTER statement that
        // adds that column, so a launch where the column already exists leaves the schema
        // unchanged.
        DbUpgradeHelper.addColumnIfNotExists(database, "table_review_plan", "reviewnum", "ALTER TABLE table_review_plan ADD reviewnum INTEGER;")
        DbUpgradeHelper.addColumnIfNotExists(database, "table_review_plan", "unit", "ALTER TABLE table_review_plan ADD unit TEXT;")
        DbUpgradeHelper.addColumnIfNotExists(
            database,
            "table_daily_words_study_info",
            "parent",
            "ALTER TABLE table_daily_words_study_info ADD parent TEXT;"
        )
        // Both statements use IF NOT EXISTS, so the table and its text_md5 index are created once
        // and later calls do nothing.
        WelderexAppDBApi.createTableWithoutCheckTableExist(
            database,
            "CREATE TABLE IF NOT EXISTS table_translation_participle_detail (tpdid INTEGER PRIMARY KEY AUTOINCREMENT,text TEXT,text_md5 TEXT,text_tts TEXT,trans_data TEXT,trans_tts TEXT,data TEXT,last_index INTEGER);",
            "CREATE INDEX IF NOT EXISTS table_translation_participle_detail_index on table_translation_participle_detail(text_md5);"
        )
        // Rows that already exist get wt = 0.0 from the column default.
        DbUpgradeHelper.addColumnIfNotExists(database, "table_scb_categoery_new", "wt", "ALTER TABLE table_scb_categoery_new ADD wt REAL DEFAULT 0.0;")
        // clean up stored files left by older versions
        AppContextHolder.getContext()
        // The branches are cumulative, not exclusive. With lastVersionCode 436, the checks for
        // 437, 439 and 445 all run, so "data/" is deleted three times and "vector" and "hdx/" once
        // each. Any exception stops the remaining migration steps and is logged, and start-up
        // continues.
        try {
            val lastVersionCode = WelderexAppEnvApi.getLastVersionCode()
            WelderexLogApi.nLog("migrateFileOnUpdate lastVersionCode=$lastVersionCode currentVersion=${WelderexAppEnvApi.getVersionCode()}")
            if (lastVersionCode < 418L) {
                SystemPrefs.put("032", true)
            }
            if (lastVersionCode < 436L) {
                WelderexAppFileApi.deleteFileOrDir(WelderexAppFileApi.getFileStoragePath("hdx/"))
                WelderexAppFileApi.deleteFileOrDir(WelderexAppFileApi.getFileStoragePath("data/"))
            }
            if (lastVersionCode < 437L) {
                WelderexAppFileApi.deleteFileOrDir(WelderexAppFileApi.getFileStoragePath("data/"))
            }
            if (lastVersionCode < 439L) {
                WelderexAppFileApi.deleteFileOrDir(WelderexAppFileApi.getFileStoragePath("vector"))
                WelderexAppFileApi.deleteFileOrDir(WelderexAppFileApi.getFileStoragePath("data/"))
            }
            if (lastVersionCode < 445L) {
                ModuleRecords.instance.remove("module_8221", "lesson")
                WelderexAppFileApi.deleteFileOrDir(WelderexAppFileApi.getFileStoragePath("data/"))
                WelderexAppFileApi.deleteFileOrDir(WelderexAppFileApi.getFileStoragePath("hdx/"))
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(UpgradeApi.TAG, e)
        }
        WelderexLogApi.nLog("[MT] app upgrade(${System.currentTimeMillis() - tempTime})")

        tempTime = System.currentTimeMillis()
        WelderexAppLexiconApi.assetsFileUpdateCheck("ciku")
        WelderexLogApi.nLog("[MT] lexicon(${System.currentTimeMillis() - tempTime})")

        tempTime = System.currentTimeMillis()
        // The callback forwards each progress report unchanged to policyListener.
        WelderexAppLexiconApi.decompressAssetsVectors { complete, exp ->
            policyListener.onUpdateLoadingProgress(complete, exp)
        }
        WelderexLogApi.nLog("[MT] vector(${System.currentTimeMillis() - tempTime})")

        tempTime = System.currentTimeMillis()
        // Both embedding models are requested with the same false flag, and the logged time covers
        // both calls.
        val modelManager = LlmModelManager.getInstance(BaseAppContext.get())
        modelManager.loadModel(AppLLMType.BGE_EN, false)
        modelManager.loadModel(AppLLMType.BGE_ZH, false)
        WelderexLogApi.nLog("[MT] model(${System.currentTimeMillis() - tempTime})")

        // This timer starts before the resource check, so the "lesson" figure includes resource
        // loading, home structure loading and default-book setup.
        var tempTime1 = System.currentTimeMillis()
        var fontInited: Boolean = false
        var cursor: Cursor? = null
        try {
            AppContextHolder.getContext()
            // Rows tagged with the same id passed as atypeId mean the resources were saved before.
            // The finally block closes the cursor even when the query throws.
            cursor = AppDatabase.getDatabase(false)?.rawQuery("select * from table_app_res_info where dtype=?;", arrayOf("8027"))
            fontInited = cursor != null && cursor.count > 0
        } catch (e: Exception) {
            WelderexLogApi.exception(Product.TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        // A null database or cursor, an empty result or a query exception all leave fontInited
        // false, so the bundled list is parsed and saved again.
        if (!fontInited) { // load the bundled default resources
            ResourceStore.saveAppResInfo(AppUtils.gson().fromJson(AssetUtils.readText(AppContextHolder.getContext(), "json/resources.json"), object : TypeToken<MutableList<OffLinePackageInfo>>(){}.type))
        }
        if (HomePreview.isEnabled()) {
            WelderexAppModuleApi.initHomeStructPreviewData(PreviewDataFactory.create())
        }
        HomeStructLoader.load()
        // Assigning the delegated property at the end stores the flag, so the setup below runs
        // only on launches where it still reads false.
        var initHomeStructProp by PrefDelegate("init_home_struct", false)
        if (!initHomeStructProp) {
            // Each book gets the current time plus index+1 seconds. For example, three ids get
            // now+1000, now+2000 and now+3000 ms, which gives distinct times in list order.
            DefaultBooks.studyBookIds.forEachIndexed { index, s ->
                DBStudyBookApi.saveProductTime(s, System.currentTimeMillis() + 1000L * (index + 1L))
            }
            // Takes the first entry, so bookIds must not be empty or this line throws.
            val bookId = DefaultBooks.bookIds[0]
            ReviewLearningDb.addBookToReviewPlan(bookId)
            initHomeStructProp = true
        }
        WelderexLogApi.nLog("[MT] lesson(${System.currentTimeMillis() - tempTime1})")

        tempTime = System.currentTimeMillis()
        val lastVersion = WelderexAppEnvApi.getLastVersionCode()
        // Runs only when no positive previous version code is recorded.
        if (lastVersion <= 0L) {
            WelderexLogApi.info(
                TAG,
                "collection initConfigurations() lastVersionCode = $lastVersion"
            )
            SystemPrefs.put("086_6", true)
            SystemPrefs.put("086_2", true)
            DBCollectionApi.initUserDefaultCollection()
        }
        // Integer division by 1000 drops the last three digits, so 1234567 becomes 1234.
        SystemPrefs.put("016", WelderexAppEnvApi.getServertime() / 1000L)
        // store the launch count, including this launch
        val times by PrefDelegate("app_launch_times", 0)
        // Reads the stored count and writes count + 1 as a string under the same key, so 4 becomes
        // "5".
        PrefsHelper.putString(
            "0",
            "wys_lwddgjyycd_8027",
            "app_launch_times",
            (times + 1).toString()
        )
        var preference by SystemPref("028", 0L)
        // abs counts a stored time ahead of the current clock as elapsed too. Assuming millisecond
        // times, 86400000 is 24 hours, and the 0L default makes the first launch always write.
        val days = abs(TimeUtils.currentTime() - preference)
        if (days > 86400000L) { // update the stored launch time at most once a day
            preference = TimeUtils.currentTime()
        }
        val quickSearchStatus by SystemPref("074", false)
        // Each of these flags only turns its feature on; a false flag leaves the feature as it is.
        if (quickSearchStatus) {
            QuickSearchNotifier.setEnabled(activity, true)
        }
        val copySearchStatus by SystemPref("075", false)
        if (copySearchStatus) {
            CopySearchMonitor.setEnabled(activity, true)
        }

        WelderexLogApi.nLog("[MT] initConfigurations(${System.currentTimeMillis() - tempTime})")

        tempTime = System.currentTimeMillis()
        // Runs last, after preferences and collections are set up.
        WelderexAccountModuleApi.initWelderexAccountModule(
            allowLogin = true,
            favoriteAccount = false,
            trimSpecialCharsConfig = false,
            smallIcon = R.mipmap.app_icon,
        )
        WelderexLogApi.nLog("[MT] account(${System.currentTimeMillis() - tempTime})")

        WelderexLogApi.nLog("[MT] applicationInitialization(${System.currentTimeMillis() - startTime})")
    }

    /**
     * Returns true when a forced upgrade is pending and its dialog has been launched on the
     * activity's coroutine scope. Otherwise it clears the stored upgrade texts and returns false.
     */
    fun hasUnDoneForcedUpgradeAppTask2(activity: MainActivity): Boolean {
        var limitAppVersion: String by PrefDelegate("version_force_update", "")
        var contentForceUpdate: String by PrefDelegate("content_force_update", "")
        var titleForceUpdate: String by PrefDelegate("title_force_update", AppUtils.getString(BaseApplication, R.string.update_dialog_title))
        var negativeForceUpdate: String by PrefDelegate("negative_force_update", AppContextHolder.getContext().getString(R.string.exit_app))
        var positiveForceUpdate: String by PrefDelegate("positive_force_update", AppContextHolder.getContext().getString(R.string.upgrade_sure))

        WelderexLogApi.info(TAG, "hasUnDoneForcedUpgradeAppTask() limitAppVersion=$limitAppVersion version=${WelderexAppEnvApi.getVersion()}")
        // An empty limit never forces an upgrade. Otherwise, compareVersion of the stored limit
        // against the running version must be positive.
        if (!limitAppVersion.isNullOrEmpty() && WelderexAppEnvApi.compareVersion(limitAppVersion, WelderexAppEnvApi.getVersion()) > 0) {
            activity.launch {
                DialogManager.dialog.showAppUpgrade(activity, true, titleForceUpdate, contentForceUpdate, positiveForceUpdate, negativeForceUpdate)
            }
            return true
        } else {
            // All five stored values are overwritten with empty strings, so a limit already
            // reached does not trigger the dialog again.
            limitAppVersion = ""
            contentForceUpdate = ""
            titleForceUpdate = ""
            negativeForceUpdate = ""
            positiveForceUpdate = ""
        }
        return false
    }
}
