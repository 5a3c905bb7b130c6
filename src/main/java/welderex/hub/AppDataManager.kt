/*
 * Turns server responses into local state and builds the configuration JSON that the app's web
 * pages read. Every function sits in the companion object, and none of them keeps state of its
 * own. Free-use limits, offline package versions, notice pages, update data and video lists are
 * written to preferences, SQLite tables and ResourceStore files. The HTML builders then read some
 * of that state back: the daily word limit under key 103, the theme under "043_02" and key "111".
 * Each builder decodes page bytes and swaps the quoted '##BASEOPTENVPARAM##' token for a JSON
 * object, so the page script receives that object as a literal.
 */
package welderex.hub

import welderex.hub.AppVersion.VersionHelper
import android.database.Cursor
import android.text.TextUtils
import android.util.Base64
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.FreeLimitsList
import cn.telleto.android.digitize.pojo.LimitListInfo
import cn.telleto.android.digitize.pojo.OffLinePackageInfo
import cn.telleto.android.digitize.pojo.PricePageBean
import cn.telleto.android.digitize.pojo.ServerAppInfo
import cn.telleto.android.digitize.pojo.UpdateBean
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.network.FileTransferService2
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import java.io.File

/**
 * Has no instance members, so every caller goes through the companion object and no instance is
 * ever needed.
 */
class AppDataManager {

    /**
     * Groups stateless helpers whose effects land only in shared stores: PreferenceProperty,
     * DbPreference, PrefsHelper, ResourceStore and the database from DatabaseProvider.
     */
    companion object Settings2 {
        /**
         * Computed on first use and then reused; getTag exposes it so other code can log under the
         * same tag.
         */
        private val TAG by lazy { AppDataManager::class.simpleName }

        fun getTag() = TAG

        /**
         * Accepts the server time as decimal text; null or empty input leaves the stored time as
         * it is.
         */
        fun applyServerTime(servertime: String?) {
            if (servertime.isNullOrEmpty()) {
                return
            }
            // toLong throws NumberFormatException on non-numeric text such as "12a", and nothing
            // here catches it.
            WelderexAppEnvApi.setServertime(servertime.toLong())
        }

        /**
         * Stores a lesson's data/data.json (word uwid -> array of its video lessons) in
         * table_video_info, one row per uwid under source dtype, for the video player to read.
         */
        fun saveVideoInfo(dtype: String?, data: JSONObject?) {
            // A null source type or a null payload writes nothing, so existing rows stay
            // untouched.
            if (dtype.isNullOrEmpty() || data == null) return
            try {
                val db = DatabaseProvider.openDatabase(true) ?: return
                // All rows go in one transaction, so a failure partway through leaves none of this
                // batch behind.
                db.beginTransaction()
                try {
                    for (key in data.keys()) {
                        // Keys whose value is not a JSON array are skipped rather than stored as
                        // text.
                        val list = data.optJSONArray(key) ?: continue
                        // SQLite "replace into" deletes any row that conflicts on a unique
                        // constraint before inserting, so calling again with the same data
                        // overwrites instead of failing.
                        db.execSQL(
                            "replace into table_video_info(source,key,value) values (?,?,?);",
                            arrayOf<Any?>(dtype, key, list.toString())
                        )
                    }
                    // Marked successful only after every key is written; endTransaction in finally
                    // commits when it is marked and rolls back when it is not.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } catch (e: Exception) {
                // The failure is logged and swallowed, so callers cannot tell that nothing was
                // saved.
                WelderexLogApi.exception(TAG, e)
            }
        }

        /**
         * Stores one feature's daily allowance under limitKey and its tips text under syncLockKey,
         * both read back elsewhere by those same keys.
         */
        fun applyFreeLimit(
            limitKey: Int,
            syncLockKey: String,
            freeLimitsList: FreeLimitsList
        ) {
            // Only limited == 1 uses the server's daily_limits; any other value, including 0,
            // stores 2000. For example, limited=1 with daily_limits=5 stores 5, while limited=0
            // stores 2000.
            if (freeLimitsList.limited == 1) {
                FreeLimitHub.setFreeLimit(limitKey, freeLimitsList.daily_limits)
            } else {
                FreeLimitHub.setFreeLimit(limitKey, 2000)
            }
            // Empty or null tips are skipped, so an earlier tips string under the same key
            // survives.
            if (!TextUtils.isEmpty(freeLimitsList.tips)) {
                PreferenceProperty.put(syncLockKey, freeLimitsList.tips!!)
            }
        }

        /**
         * Applies every limit category present in the server list; a null category leaves that
         * feature's earlier stored limit and tips unchanged.
         */
        fun applyLimitList(limitInfo: LimitListInfo?) {
            if (limitInfo == null) {
                return
            }
            // The chart image value is stored only when both vip_chart and its img are present.
            limitInfo.vip_chart?.img?.let {
                PreferenceProperty.put("123", it)
            }

            // The dict entry sets limit 103, which buildWordPageHtml reads through
            // FreeLimitHub.getFreeLimit(103) to decide how many words a day count as free.
            limitInfo.dict?.let { applyFreeLimit(103, "014_01", it) }
            limitInfo.audio?.let { applyFreeLimit(104, "014_02", it) }
            limitInfo.bishun?.let { applyFreeLimit(105, "014_03", it) }
            limitInfo.worddaily_cn?.let {
                applyFreeLimit(
                    106,
                    "014_04",
                    it
                )
            }
            limitInfo.worddaily_en?.let {
                applyFreeLimit(
                    107,
                    "014_05",
                    it
                )
            }
            limitInfo.course?.let { applyFreeLimit(101, "012", it) }
            limitInfo.reading?.let { applyFreeLimit(102, "013", it) }
            limitInfo.bianxi?.let { applyFreeLimit(108, "015_01", it) }
            limitInfo.view?.let { applyFreeLimit(140, "015_25", it) }
            limitInfo.jinfan?.let { applyFreeLimit(109, "015_02", it) }
            limitInfo.geshici?.let { applyFreeLimit(110, "015_03", it) }
            limitInfo.jielong?.let { applyFreeLimit(11, "015_04", it) }
            limitInfo.zuci?.let { applyFreeLimit(112, "015_05", it) }
            limitInfo.bushou?.let { applyFreeLimit(113, "015_06", it) }
            limitInfo.shipinweike?.let {
                applyFreeLimit(
                    120,
                    "015_08",
                    it
                )
            }
            limitInfo.didaobiaoda?.let {
                applyFreeLimit(
                    117,
                    "015_09",
                    it
                )
            }
            limitInfo.yufajujiao?.let {
                applyFreeLimit(
                    116,
                    "015_10",
                    it
                )
            }
            limitInfo.ciyubianxi?.let {
                applyFreeLimit(
                    114,
                    "015_07",
                    it
                )
            }
            limitInfo.ciyudapei?.let {
                applyFreeLimit(
                    118,
                    "015_12",
                    it
                )
            }
            limitInfo.wenhuabaike?.let {
                applyFreeLimit(
                    121,
                    "015_13",
                    it
                )
            }
            limitInfo.duanyudaquan?.let {
                applyFreeLimit(
                    122,
                    "015_14",
                    it
                )
            }
            limitInfo.meiriyiyi?.let {
                applyFreeLimit(
                    133,
                    "015_28",
                    it
                )
            }
            limitInfo.cihuikuochong?.let {
                applyFreeLimit(
                    134,
                    "015_29",
                    it
                )
            }
            limitInfo.yongfashuoming?.let {
                applyFreeLimit(
                    124,
                    "015_16",
                    it
                )
            }
            limitInfo.translate?.let {
                applyFreeLimit(
                    142,
                    "015_26",
                    it
                )
            }
            limitInfo.picture_translate?.let {
                applyFreeLimit(
                    143,
                    "015_35",
                    it
                )
            }
            limitInfo.audio_translate?.let {
                applyFreeLimit(
                    144,
                    "015_34",
                    it
                )
            }
            limitInfo.jycc?.let {
                applyFreeLimit(
                    185,
                    "015_36",
                    it
                )
            }
            limitInfo.yffx?.let {
                applyFreeLimit(
                    5215,
                    "015_37",
                    it
                )
            }
            limitInfo.yfdq?.let {
                applyFreeLimit(
                    186,
                    "015_38",
                    it
                )
            }
            limitInfo.htch?.let {
                applyFreeLimit(
                    336,
                    "015_39",
                    it
                )
            }
            limitInfo.cgcz?.let {
                applyFreeLimit(
                    184,
                    "015_40",
                    it
                )
            }
        }

        /**
         * Records the server's offline package list in table_offline_package_info, then checks the
         * local files to raise the "086_1" flag when a newer package is available.
         */
        fun saveOfflinePackages(packageList: List<OffLinePackageInfo>?) {
            if (packageList == null) {
                return
            }

            // Locks on OfflinePackageDao so this insert-or-update does not interleave with other
            // writers that lock the same object.
            synchronized(OfflinePackageDao) {
                // An empty list skips the database work, and the file check below then has nothing
                // to examine.
                if (packageList.isNotEmpty()) {

                    val mDb = DatabaseProvider.openDatabase(true)

                    var cursor: Cursor? = null
                    try {
                        mDb?.beginTransaction()

                        for (o in packageList) {

                            val id = o.id
                            // Entries without an id or a packagename are skipped here and again in
                            // the check loop, because both columns identify the row.
                            if (id.isNullOrEmpty()) {
                                continue
                            }
                            val packageName = o.packagename
                            if (packageName.isNullOrEmpty()) {
                                continue
                            }

                            // A fresh cursor is opened for each package, and each one is closed at
                            // the end of the iteration.
                            cursor = mDb?.rawQuery(
                                "select * from table_offline_package_info where id=? and packagename=?;",
                                arrayOf(
                                    o.id!!,
                                    o.packagename!!
                                )
                            )

                            // No matching row means a first sighting: the row is inserted with
                            // local version "1.0.0" and the server's ver.
                            if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                // The columns take the entry's fields in order: id, packagename,
                                // word, summary, v as ver, then "1.0.0" as localver and size.
                                mDb?.execSQL(
                                    "insert into table_offline_package_info (id,packagename,word,summary,ver,localver,size) values (?,?,?,?,?,?,?);",
                                    arrayOf(
                                        o.id,
                                        o.packagename,
                                        o.word,
                                        o.summary,
                                        o.v,
                                        "1.0.0",
                                        o.size
                                    )
                                )
                            } else {
                                // An existing row only gets its server ver refreshed; localver,
                                // word, summary and size keep their earlier values.
                                mDb?.execSQL(
                                    "update table_offline_package_info set ver=? where id=? and packagename=?;",
                                    arrayOf(o.v, o.id, o.packagename)
                                )
                            }

                            // Closing here stops cursors piling up in long lists; the close in
                            // finally covers an exception thrown before this line.
                            WelderexAppDBApi.closeCursor(cursor)
                        }
                        mDb?.setTransactionSuccessful()
                    } catch (e: Exception) {
                        WelderexLogApi.exception(OfflinePackageDao.getLogTag(), e)
                    } finally {
                        // Runs whether or not the loop failed, and hands the transaction to
                        // WelderexAppDBApi.commitTransaction.
                        WelderexAppDBApi.closeCursor(cursor)
                        WelderexAppDBApi.commitTransaction(mDb)
                    }
                }
            }

            // check
            for (info in packageList) {
                val packageName = info.packagename
                if (packageName.isNullOrEmpty()) {
                    continue
                }
                val id = info.id
                if (id.isNullOrEmpty()) {
                    continue
                }

                // Names containing ".adgz" are looked up under the "data/" directory and all
                // others under "cache/"; either way the file name is the packagename itself.
                val localFileExists: Boolean = if (packageName.contains(".adgz")) {
                    val adgzPathDir =
                        FileUtils.getFilePathIn(BaseApplication.application, "data/")
                    val adgzPath = File(adgzPathDir, packageName).absolutePath
                    FileUtils.fileExists(adgzPath)
                } else {
                    val adgzPathDir =
                        FileUtils.getFilePathIn(BaseApplication.application, "cache/")
                    val adgzPath = File(adgzPathDir, packageName).absolutePath
                    FileUtils.fileExists(adgzPath)
                }

                // A package with no local file is never flagged, because there is nothing on the
                // device to update.
                if (!localFileExists) {
                    continue
                }

                // The local version comes from OfflinePackageStore, not from the row written
                // above, which for a new row holds "1.0.0".
                val localVer =
                    OfflinePackageStore.getLocalVersion(info.id!!, info.packagename!!)
                // A missing server or local version skips the package rather than guessing at an
                // order.
                if (TextUtils.isEmpty(info.v) || TextUtils.isEmpty(localVer) || info.v == null || localVer == null) {
                    continue
                }

                // The server must be strictly newer: for example, server "1.2.0" against local
                // "1.2.0" is skipped, while "1.3.0" goes on.
                if (VersionHelper.compareVersions(info.v!!, localVer) <= 0) {
                    continue
                }

                // The key is built per package id, so each package keeps its own last-flagged
                // version.
                val k = "offline_pkg_version_${info.id}"
                var lastCheckVersion by DbPreference(k, String())
                // The per-package key remembers the last server version already flagged. If this
                // version is not newer than that one, the package is skipped and later packages
                // are still examined.
                if (lastCheckVersion.isNotEmpty()) {
                    if (VersionHelper.compareVersions(info.v!!, lastCheckVersion) <= 0) {
                        continue
                    }
                }
                // Sets the shared flag and remembers this version, so the same server version will
                // not set the flag again on a later call.
                PreferenceProperty.put("086_1", true)
                lastCheckVersion = info.v!!
                // Stops after the first package that qualifies, so one call flags at most one
                // package version.
                break
            }
        }

        /**
         * Saves the server-supplied notice pages and product pages into ResourceStore, one folder
         * per map key.
         */
        fun saveNoticePages(pricePageBean: PricePageBean) {
            val gson = GsonFactory.create()
            // A null or empty notice map is skipped as a whole; each entry needs non-empty html
            // before anything is stored for it.
            pricePageBean.notice_page_feedback?.takeIf { it.isNotEmpty() }?.let {
                for (key in it.keys) {
                    val pagesInfo = pricePageBean.notice_page_feedback!![key]
                    // An entry without html is skipped entirely, so its url_prefix and rules are
                    // not stored either.
                    if (pagesInfo == null || pagesInfo.html.isNullOrEmpty()) {
                        continue
                    }
                    // The list entry keeps the page's md5 and its full JSON, serialised with the
                    // same Gson instance used for both maps.
                    ResourceStore.saveProductList(
                        key,
                        pagesInfo.md5!!,
                        gson.toJson(pricePageBean.notice_page_feedback!![key])
                    )
                    // Notice pages are saved as "ad_detail.html", while the product pages below
                    // use "index.html" under their own keys.
                    ResourceStore.saveProductRes(key, "ad_detail.html", pagesInfo.html!!.toByteArray())

                    if (!pagesInfo.url_prefix.isNullOrEmpty()) {
                        ResourceStore.saveProductRes(
                            key,
                            "url_prefix",
                            pagesInfo.url_prefix!!.toByteArray()
                        )
                    }

                    if (!pagesInfo.rules.isNullOrEmpty()) {
                        ResourceStore.saveProductRes(
                            key,
                            "rules",
                            pagesInfo.rules!!.toByteArray()
                        )
                    }
                }
            }

            // Handled the same way as the notice map, and the same key in both maps writes into
            // the same ResourceStore key.
            pricePageBean.page_feedback?.takeIf { it.isNotEmpty() }?.let {
                for (key in it.keys) {
                    val pagesInfo = pricePageBean.page_feedback!![key]
                    if (pagesInfo == null || pagesInfo.html.isNullOrEmpty()) {
                        continue
                    }
                    ResourceStore.saveProductList(
                        key,
                        pagesInfo.md5,
                        gson.toJson(pagesInfo)
                    )
                    // For example, key "k" with html "<p>x</p>" stores those bytes as "index.html"
                    // for "k", plus "url_prefix" and "rules" only when they are non-empty.
                    ResourceStore.saveProductRes(key, "index.html", pagesInfo.html!!.toByteArray())

                    if (!pagesInfo.url_prefix.isNullOrEmpty()) {
                        ResourceStore.saveProductRes(
                            key,
                            "url_prefix",
                            pagesInfo.url_prefix!!.toByteArray()
                        )
                    }

                    if (!pagesInfo.rules.isNullOrEmpty()) {
                        ResourceStore.saveProductRes(
                            key,
                            "rules",
                            pagesInfo.rules!!.toByteArray()
                        )
                    }
                }
            }
        }

        /**
         * Applies the update response: it stores many server settings, may clear the dictionary
         * cache, records resource packages, decides on an upgrade dialog and finally stores the
         * maintain JSON.
         */
        fun handleUpdateData(act: BaseActivity?, updateBean: UpdateBean) {
            // Without the app block nothing is stored, and any dialog or force settings from
            // earlier calls stay as they were.
            val appInfo: ServerAppInfo = updateBean.app
                ?: return

            val localVersion = VersionHelper.getVersionName()
            val serverVersion = appInfo.version

            val jyct = appInfo.jycs
            PreferenceProperty.put("092", jyct)
            val jyctMaxAuthts = appInfo.maxAuthts
            PreferenceProperty.put("158", jyctMaxAuthts ?: 0L)

            // The value is a constant, so "false" is written on every call.
            val needRestart = false
            PrefsHelper.putString(
                "0", "wys_lwddgjyycd_8027", "need_restart_main_page",
                needRestart.toString()
            )

            val jyctz = appInfo.jyctz
            PreferenceProperty.put("109", jyctz)

            val bsdhTz = appInfo.bsdhtz
            PreferenceProperty.put("110", bsdhTz)

            val ccjgyzc = appInfo.ccjgyzc
            PreferenceProperty.put("111", ccjgyzc)

            val xxtg = appInfo.xxtg
            PreferenceProperty.put("112", xxtg)

            val aimall = appInfo.aimall
            PreferenceProperty.put("152_0", aimall)

            val authgoodsId = appInfo.authgoods_id.toString()
            PreferenceProperty.put("152_1", authgoodsId)

            val noauthgoodsId = appInfo.noauthgoods_id.toString()
            PreferenceProperty.put("152_2", noauthgoodsId)

            val aimallbanner = appInfo.aimallbanner.toString()
            PreferenceProperty.put("152_3", aimallbanner)

            // The cover image is downloaded into "image/tikuzhan_ad.png" under act's file path,
            // and its URL is stored separately, as "" when null.
            if (!appInfo.tikuzhancover.isNullOrEmpty()) {
                FileTransferService2.downloadFile(appInfo.tikuzhancover, FileUtils.getFilePathIn(act, "image/") + "tikuzhan_ad.png")
            }
            val tikuzhanAdImgUrl = appInfo.tikuzhancover ?: ""
            PreferenceProperty.put("152_4", tikuzhanAdImgUrl)

            val ysSuccessUrl = appInfo.ystikuzhanUrl ?: ""
            PreferenceProperty.put("152_5", ysSuccessUrl)
            val zfSuccessUrl = appInfo.tftikuzhanUrl ?: ""
            PreferenceProperty.put("152_6", zfSuccessUrl)

            appInfo.xxtg_details?.also {
                val gson = GsonFactory.create()
                PreferenceValue.accessors.putPreference(0, gson.toJson(appInfo.xxtg_details), "00421")
            }

            WelderexLogApi.debug(TAG, "handlerUpdateData homepage_update_ttl = ${appInfo.homepage_update_ttl}")

            // The stored TTL is never below 1800: a server value of 600 or null becomes 1800,
            // while 7200 is kept as is.
            PreferenceProperty.put("099", (appInfo.homepage_update_ttl ?: 0L).coerceAtLeast(30 * 60L))

            // Written only when the questionnaire value is non-empty, so an earlier stored value
            // survives an empty one.
            appInfo.questionnaire?.takeUnless { it.isNullOrEmpty() }?.let {
                PrefsHelper.putString("wys_lwddgjyycd_8027", "auth_dialog_close_times", it.toString())
            }

            // 评分
            appInfo.market_score?.let { mk ->
                PreferenceProperty.put("019", mk.nd_play_sound)
                // These five scores are stored only when market_score is present.
                PreferenceProperty.put("020", mk.nd_play_bihua)
                PreferenceProperty.put("021", mk.voice_evaluation)
                PreferenceProperty.put("022", mk.game_clearance)
                PreferenceProperty.put("023", mk.after_buy)
            }

            // 词典库版本号
            if (!updateBean.app?.dict_ver.isNullOrEmpty()) {
                // Delegated property: reading it loads key "076" (default "1"), and assigning it
                // writes that key back.
                var dictDataVer by PreferenceProperty("076", "1")
                // dict_ver and the stored value (default "1") are compared with
                // VersionHelper.compareVersions. Only a
                // greater server value wipes table_word and the in-memory store. Both are cleared
                // so stale entries are not served alongside the new data.
                if (VersionHelper.compareVersions(updateBean.app?.dict_ver!!, dictDataVer) > 0) {
                    synchronized(WordDao) {
                        try {
                            DatabaseProvider.openDatabase(true)
                                ?.execSQL("DELETE FROM table_word")
                        } catch (e: Exception) {
                            WelderexLogApi.exception(WordDao.getLogTag(), e)
                        }
                    }

                    DictRepository.Store.clear()
                }

                // Set whenever dict_ver is non-empty, even when it was not greater, so a lower
                // server value becomes the new baseline without clearing anything.
                dictDataVer = updateBean.app?.dict_ver!!
            }

            // The appendix URL and its prefix are stored only when non-empty, so empty server
            // values keep the old ones.
            updateBean.app?.fulu_url?.takeUnless { it.isNullOrEmpty() }?.let {
                PreferenceProperty.put(
                    "077",
                    it
                )
            }
            updateBean.app?.fulu_url_prefix?.takeUnless { it.isNullOrEmpty() }?.let {
                PreferenceProperty.put(
                    "078",
                    it
                )
            }

            // The share info is stored as Gson JSON whenever the object is present.
            updateBean.app?.share_info?.also {
                val gson = GsonFactory.create()
                PrefsHelper.putString("wys_lwddgjyycd_8027", "dictation_share_info", gson.toJson(appInfo.share_info)?.toString() ?: "")
            }

            // Both the suggestion version and the market popup are written only when the server
            // sends a non-empty value.
            if (!TextUtils.isEmpty(appInfo.sugg_modified_at)) {
                PrefsHelper.putString("0", "wys_lwddgjyycd_8027", "suggestion_data_version", appInfo.sugg_modified_at?.toString() ?: "")
            }

            if (!appInfo.market_popup.isNullOrEmpty()) {
                val gson = GsonFactory.create()
                PrefsHelper.putString("0", "wys_lwddgjyycd_8027", "market_popup", gson.toJson(appInfo.market_popup)?.toString() ?: "")
            }

            // Passes a mutable copy of res_packages to ResourceStore, or null when the server sent
            // none.
            ResourceStore.saveAppResInfo(appInfo.res_packages?.toMutableList())

            // Versions are compared with VersionHelper.compareVersions. A non-empty durl is also required
            // before any dialog path is taken.
            if (!serverVersion.isNullOrEmpty() && VersionHelper.compareVersions(serverVersion, localVersion) > 0 &&
                !updateBean.app?.durl.isNullOrEmpty()
            ) {
                // Read and written through the delegate; it holds the time of the last dialog
                // decision and limits non-forced dialogs to one per day.
                var lastUpdateTime by PreferenceProperty("018", 0L)
                val curTime = System.currentTimeMillis()
                // 文案
                val acSb = StringBuilder()
                // Each line is numbered from 1 and ends with "<br>", for example ["A","B"] gives
                // "1：A<br>2：B<br>".
                appInfo.ac?.takeUnless { it.isEmpty() }?.let {
                    val acLen = it.size
                    for (i in 0 until acLen) {
                        acSb.append(i + 1).append("：").append(appInfo.ac!![i]).append("<br>")
                    }
                }
                // The "：" separator added above is itself full-width, so after this pass "1：A"
                // reads "1:A".
                var content: String = acSb.toString()
                // 全角转半角
                val c = content.toCharArray()
                // Maps U+3000 to a space and U+FF01..U+FF5E down by 0xFEE0; for example '！'
                // (0xFF01) becomes '!' (0x21). All other characters, including CJK text, stay as
                // they are.
                for (i in c.indices) {
                    if (c[i].code == 0x3000) {
                        c[i] = ' '
                    } else if (c[i].code in 0xFF01..0xFF5E) {
                        c[i] = (c[i].code - 0xFEE0).toChar()
                    }
                }
                content = String(c)

                // Forcing applies only when vlimit is set and compares greater than the installed
                // version name.
                var needForce = false
                val forceVersion = appInfo.vlimit
                if (!TextUtils.isEmpty(forceVersion)) {
                    if (VersionHelper.compareVersions(forceVersion!!, localVersion) > 0) {
                        needForce = true
                    }
                }

                // This path uses the already downloaded package. It is taken only when sv and
                // svmd5 are both set, sv compares greater than the local version and the file
                // exists. needForce is not consulted on this path. If the file does not exist, the
                // other path is taken.
                val targetFilePath =
                    FileUtils.getFilePathIn(BaseApplication.application, "download/") + "8027.apk"
                if (!appInfo.sv.isNullOrEmpty() && !appInfo.svmd5.isNullOrEmpty() &&
                    (appInfo.sv ?: "0").compareTo(localVersion) > 0 &&
                    File(targetFilePath).exists()
                ) {
                    // 检验下md5
                    val md5Str = WelderexAppFileApi.getFileMD5(targetFilePath)

                    // The MD5 check ignores case; an empty MD5 result counts as a mismatch.
                    if (!TextUtils.isEmpty(md5Str) && md5Str.equals(appInfo.svmd5, true)
                    ) {
                        // 1000 * 3600 * 24 is 86,400,000 ms, one day; a dialog shown at time T is
                        // not shown again before T plus one day.
                        if (lastUpdateTime + 1000 * 3600 * 24 < curTime) {
                            lastUpdateTime = curTime
                            // The day is marked as used before act is checked, so with a null act
                            // that day's dialog is used up without being shown.
                            if (act != null) {
                                act.launch {
                                    val title =
                                        if (appInfo.update_title.isNullOrEmpty()) BaseApplication.application
                                            .getString(R.string.update_dialog_title) else appInfo.update_title
                                    val sure =
                                        if (appInfo.positiveText.isNullOrEmpty()) BaseApplication.application
                                            .getString(R.string.upgrade_sure) else appInfo.positiveText
                                    val cancle =
                                        if (appInfo.negativeText.isNullOrEmpty()) BaseApplication.application
                                            .getString(R.string.next_again) else appInfo.negativeText
                                    DialogFactory.showAppUpgrade(
                                        act,
                                        false,
                                        title,
                                        content,
                                        sure,
                                        cancle,
                                        appInfo.durl
                                    )
                                }
                            }
                        }
                        // Returns after a matching package whether or not the dialog was shown, so
                        // the maintain JSON at the end is not written on this path.
                        return
                    } else {
                        // A mismatched file is deleted; this call then shows no dialog and goes
                        // straight on to the maintain step.
                        FileUtils.delete(targetFilePath)
                    }
                } else {
                    // Force details go to DbPreference so they persist for other code; nothing
                    // here clears them, except the no-new-version branch.
                    if (needForce) {
                        DbPreference.DBPreferenceWriter.putString("version_force_update", forceVersion)
                        DbPreference.DBPreferenceWriter.putString("content_force_update", content)
                        DbPreference.DBPreferenceWriter.putString("title_force_update", appInfo.update_title)
                        DbPreference.DBPreferenceWriter.putString("negative_force_update", appInfo.negativeText)
                        DbPreference.DBPreferenceWriter.putString("positive_force_update", appInfo.positiveText)
                    }

                    // at most once a day, unless the update is forced
                    if (lastUpdateTime + 1000 * 3600 * 24 < System.currentTimeMillis() || needForce) {
                        // Forced updates skip the daily limit, so every call with needForce shows
                        // the dialog again.
                        lastUpdateTime = curTime

                        // The dialog is built in a coroutine launched on act, and strings the
                        // server leaves empty fall back to app resources.
                        if (act != null) {
                            act.launch {
                                val title =
                                    if (appInfo.update_title.isNullOrEmpty()) BaseApplication.application
                                        .getString(R.string.update_dialog_title) else appInfo.update_title

                                val sure =
                                    if (appInfo.positiveText.isNullOrEmpty()) BaseApplication.application
                                        .getString(R.string.upgrade_sure) else appInfo.positiveText

                                // When forced, the default negative label is the exit-app string
                                // instead of the "next time" string.
                                val cancle = if (appInfo.negativeText.isNullOrEmpty()) BaseApplication.application
                                    .getString(if (needForce) R.string.exit_app else R.string.next_again)
                                else appInfo.negativeText

                                DialogFactory.showAppUpgrade(
                                    act,
                                    needForce,
                                    title,
                                    content,
                                    sure,
                                    cancle,
                                    appInfo.durl
                                )
                            }
                        }
                    }
                }
            } else {
                // No newer server version, or no durl: the message is logged, and the force
                // settings are reset to empty version and content with resource-default labels.
                val noNewVerionStr =
                    BaseApplication.application.getString(R.string.check_update_success_has_no_version)
                WelderexLogApi.error(TAG, noNewVerionStr)
                DbPreference.DBPreferenceWriter.putString("version_force_update", String())
                DbPreference.DBPreferenceWriter.putString("content_force_update", String())
                DbPreference.DBPreferenceWriter.putString("title_force_update", BaseApplication.application.getString(R.string.update_dialog_title))
                DbPreference.DBPreferenceWriter.putString("negative_force_update", BaseApplication.application.getString(R.string.exit_app))
                DbPreference.DBPreferenceWriter.putString("positive_force_update", BaseApplication.application.getString(R.string.upgrade_sure))
            }

            // The maintain block is serialised whenever present; otherwise "" is written, clearing
            // an earlier value.
            if (updateBean.app?.maintain != null) {
                val gson = GsonFactory.create()
                PreferenceProperty.put("update_maintain_json", gson.toJson(updateBean.app?.maintain)?.toString() ?: "")
            } else {
                PreferenceProperty.put("update_maintain_json", "".toString())
            }
        }

        /**
         * Returns the lesson HTML with the quoted placeholder replaced by cdata's JSON, or null
         * after logging when either input is null.
         */
        fun buildLessonHtml(htmlBytes: ByteArray?, cdata: JSONObject?): String? {
            if (htmlBytes == null || cdata == null) {
                val msg =
                    "initLessonData failed " + "htmlBytes length=" + (htmlBytes?.size ?: 0) + " is null or cdata=" + cdata + " is null!"
                WelderexLogApi.eLog(msg)
                return null
            }
            // Kotlin's String(ByteArray) decodes as UTF-8.
            var thtml = String(htmlBytes)
            // The token is matched with its single quotes, so the JSON takes the place of a string
            // literal and becomes an object literal in the page script; pages without it come back
            // unchanged.
            if (thtml.contains("'##BASEOPTENVPARAM##'")) {
                val env = cdata.toString()
                thtml = thtml.replace("'##BASEOPTENVPARAM##'", env)
            }
            return thtml
        }

        /**
         * Like buildLessonHtml, but the injected object holds only currentid, and only a null
         * htmlBytes returns null.
         */
        fun buildLessonHtmlWithId(id: String?, htmlBytes: ByteArray?): String? {
            if (htmlBytes == null) {
                val msg =
                    "initLessonData failed " + "htmlBytes length=" + (htmlBytes?.size ?: 0) + " is null or cdata=" + id + " is null!"
                WelderexLogApi.eLog(msg)
                return null
            }
            var thtml = String(htmlBytes)
            if (thtml.contains("'##BASEOPTENVPARAM##'")) {
                // Android's JSONObject.put with a null value removes the key, so a null id injects
                // "{}".
                val cdata2 = JSONObject()
                cdata2.put("currentid", id)
                val env = cdata2.toString()
                thtml = thtml.replace("'##BASEOPTENVPARAM##'", env)
            }
            return thtml
        }

        /**
         * Builds the word page: it decodes cdata's base64 "htmlData", fills a large env object
         * from extra, the preferences, the database and auth state, lets lz change it, then
         * injects it.
         */
        fun buildWordPageHtml(
            cdata: JSONObject,
            extra: WordExtraInfo?,
            allVideo: JSONArray?,
            lz: ((JSONObject) -> Unit)?,
        ): String? {
            // optString yields "" when "htmlData" is missing, and "" decodes to an empty page, so
            // the method returns "".
            val base64Html = cdata.optString("htmlData")
            val exampleUwidArray = cdata.optJSONArray("exampleUwid")
            // Base64.decode throws IllegalArgumentException on malformed input, and this method
            // does not catch it.
            val bytes = Base64.decode(base64Html, Base64.DEFAULT) ?: return null
            var htmlData = String(bytes)
            // The font size comes from "word_font_size_eng", default 20, and is sent both as
            // initFontSize and in _userConfig.
            var fontSize by PreferenceDelegate("word_font_size_eng", 20)
            WelderexLogApi.error(TAG, "fontSize: $fontSize")
            // Everything up to the replace below runs only when the page contains the quoted env
            // token.
            if (htmlData.contains("'##BASEOPTENVPARAM##'")) {
                val tCdata = JSONObject()
                tCdata.put("env", "appwebview")
                if (!TextUtils.isEmpty(extra?.pagetype)) {
                    tCdata.put("pagetype", extra?.pagetype)
                }
                tCdata.put("initFontSize", fontSize)
                tCdata.put("auto_wordFinder", extra?.wordfinder)
                tCdata.put("currentid", extra?.word_uwid)
                tCdata.put("aimuwid", extra?.auto_uwid)
                tCdata.put("senseId", extra?.senseId)
                tCdata.put("activeDtype", extra?.activeDtype)
                extra?.aimsense?.also { tCdata.put("aimsense", it) }
                extra?.autosense?.also {
                    tCdata.put("auto_sense", JSONArray(it))
                }
                // A value containing "[" is passed on as text; any other value is wrapped in a
                // one-element array, for example "w1" becomes ["w1"].
                if (!TextUtils.isEmpty(extra?.auto_uwid)) {
                    if (extra != null && extra.auto_uwid?.contains("[") == true) {
                        tCdata.put("auto_uwid", extra.auto_uwid)
                    } else {
                        val autoUwidArray = JSONArray()
                        autoUwidArray.put(extra?.auto_uwid)
                        tCdata.put("auto_uwid", autoUwidArray)
                    }
                } else {

                    // Without auto_uwid, the sense position is sent instead of a target word.
                    val posIndex = extra?.posIndex
                    val posIndexInt = posIndex?.toIntOrNull()
                    // Skipped only when posIndex parses to a negative number: "-1" is left out,
                    // while "2" or a non-numeric "x" is sent. The value falls back to senseIndex
                    // when posIndex is null.
                    if (extra == null || posIndex == null || posIndexInt == null || posIndexInt >= 0) {
                        tCdata.put("auto_senseIndex", extra?.posIndex ?: extra?.senseIndex)
                    }

                    // Same rule for the subsense: a negative numeric senseIndex is left out.
                    val subSenseIndex = extra?.senseIndex
                    val subSenseIndexInt = subSenseIndex?.toIntOrNull()
                    if (extra == null || subSenseIndex == null || subSenseIndexInt == null || subSenseIndexInt >= 0) {
                        tCdata.put("auto_subsenseIndex", extra?.senseIndex)
                    }

                    // If senseId parses as a JSON array it replaces the string put earlier; a
                    // parse failure is swallowed and the string stays.
                    runCatching {
                        if (extra?.senseId != null && !extra.senseId.isNullOrEmpty()) {
                            tCdata.put("senseId", JSONArray(extra.senseId))
                        }
                    }
                }

                // The server time set by applyServerTime is sent as serverTime.
                tCdata.put("dtype", extra?.gtype)
                tCdata.put("serverTime", WelderexAppEnvApi.ts)
                if (allVideo != null) {
                    tCdata.put("video", allVideo)
                }

                // User settings go under "_userConfig"; the score is read from key
                // "key_word_recoder_score_<word_uwid>", and an empty score is left out.
                val uCdata = JSONObject()
                uCdata.put("fontSize", fontSize)
                val scoreKey =
                    String.format("key_word_recoder_score_%s", extra?.word_uwid)
                val score = PrefsHelper.read("wys_lwddgjyycd_8027", scoreKey) ?: ""
                if (score.isNotEmpty()) {
                    uCdata.put("score", score)
                }
                val voiceSpeed by PreferenceProperty("057", "1")
                uCdata.put(
                    "video_speed",
                    voiceSpeed
                )
                var videoAuto by PreferenceProperty("055", 0)
                uCdata.put(
                    "video_auto",
                    videoAuto.toString()
                )
                var videoPlayAgain by PreferenceProperty("056", 0)
                uCdata.put(
                    "video_playAgain",
                    videoPlayAgain.toString()
                )
                var showContent by PreferenceProperty("053", 1)
                uCdata.put(
                    "showContent",
                    showContent.toString()
                )
                // Only the "043_02" theme is sent; the same key fills ##BASETHEMEENVPARAM##
                // further down.
                var wordThemeZici by PreferenceProperty("043_02", 0)
                var wordThemeGushici by PreferenceProperty("044_02", 0)
                var wordThemeYanyu by PreferenceProperty("045", 0)
                uCdata.put(
                    "theme_type",
                    wordThemeZici.toString()
                )

                // The boolean is sent as the text "1" or "0", default "1".
                var wordHideDef by PreferenceProperty("046", true)
                if (wordHideDef) {
                    uCdata.put("showTilde", "1")
                } else {
                    uCdata.put("showTilde", "0")
                }

                // Key "111" is the one handleUpdateData fills from ccjgyzc. "zuci" is "1" only
                // when that value is true and the device is not an educational device.
                var showHf by PreferenceProperty("111", true)
                if (showHf && !WelderexAppEnvApi.isEducationalDevices) {
                    uCdata.put("zuci", "1")
                } else {
                    uCdata.put("zuci", "0")
                }

                // The font family defaults to "hdfzkai".
                var fontFamily by PreferenceProperty("153", "hdfzkai")
                uCdata.put("fontFamily", fontFamily)

                tCdata.put("_userConfig", uCdata)
                val oCdata = JSONObject()
                if (score.isNotEmpty()) {
                    oCdata.put("score", score)
                }
                tCdata.put("_other", oCdata)


                // 初始化单词页的显示按钮样式
                var wordWebChineseConfig by PreferenceProperty("098_1", "1")
                var wordWebEnglishConfig by PreferenceProperty("098_2", "1")
                var wordWebExpConfig by PreferenceProperty("098_3", "1")
                var wordWebMeansConfig by PreferenceProperty("098_4", "1")
                var wordWebStudentConfig by PreferenceProperty("098_5", "0")
                // Defaults to {"059","060","065"}, which turns on BrE, NAmE and sound below.
                var wordDefCongfig by PreferenceProperty("058", setOf("059", "060", "065"))
                // Every content button starts at "0", and the first five take their stored values
                // with defaults "1", "1", "1", "1", "0".
                val btnsCdata = JSONObject()
                btnsCdata.put("chinese", wordWebChineseConfig)
                btnsCdata.put("english", wordWebEnglishConfig)
                btnsCdata.put("exp", wordWebExpConfig)
                btnsCdata.put("means", wordWebMeansConfig)
                btnsCdata.put("student", wordWebStudentConfig)
                btnsCdata.put("BrE", "0")
                btnsCdata.put("NAmE", "0")
                btnsCdata.put("ifg", "0")
                btnsCdata.put("idiom", "0")
                btnsCdata.put("phraseVerb", "0")
                btnsCdata.put("sound", "0")
                btnsCdata.put("illustration", "0")
                btnsCdata.put("syn", "0")
                btnsCdata.put("reference", "0")
                btnsCdata.put("help", "0")
                btnsCdata.put("origin", "0")
                btnsCdata.put("splitPoint", "0")
                // Each listed id sets its button to "1"; ids not in the when, for example "061",
                // are ignored.
                for (id in wordDefCongfig) {
                    when (id) {
                        "059" -> btnsCdata.put("BrE", "1")
                        "060" -> btnsCdata.put("NAmE", "1")
                        "062" -> btnsCdata.put("ifg", "1")
                        "063" -> btnsCdata.put("idiom", "1")
                        "064" -> btnsCdata.put("phraseVerb", "1")
                        "065" -> btnsCdata.put("sound", "1")
                        "066" -> btnsCdata.put("illustration", "1")
                        "067" -> btnsCdata.put("syn", "1")
                        "068" -> btnsCdata.put("reference", "1")
                        "069" -> btnsCdata.put("help", "1")
                        "070" -> btnsCdata.put("origin", "1")
                        "071" -> btnsCdata.put("splitPoint", "1")
                    }
                }

                // 用户设置项
                val settingDomain = WordConstants.emptyStrings[0]
                // Keys missing from the stored "show_setting" JSON default to "1". A stored value
                // that is not valid JSON throws JSONException out of this method.
                val defaultSettings: JSONObject = JSONObject().apply {
                    val wordPageSettingKey = "show_setting"
                    val wordPageSetting = PrefsHelper.read(settingDomain, wordPageSettingKey) ?: ""
                    val settingJson = if (wordPageSetting.isEmpty()) "{}" else wordPageSetting
                    val userSettings = JSONObject(settingJson)
                    put("chinese", if (!userSettings.has("chinese")) "1" else userSettings.optString("chinese"))
                    put("english", if (!userSettings.has("english")) "1" else userSettings.optString("english"))
                    put("exp", if (!userSettings.has("exp")) "1" else userSettings.optString("exp"))
                }
                val userSettingsData: JSONObject = JSONObject().apply {
                    put(settingDomain, defaultSettings)
                }
                tCdata.put("setting", userSettingsData)

                tCdata.put("content", btnsCdata)

                // Collected example words are marked "1", and uncollected ones are left out of the
                // object.
                if (exampleUwidArray != null && exampleUwidArray.length() > 0) {
                    val scData = JSONObject()
                    for (i in 0 until exampleUwidArray.length()) {
                        val uwid = exampleUwidArray.getString(i)
                        if (CollectionDao.isWordCollected(uwid)) {
                            scData.put(uwid, "1")
                        }
                    }
                    tCdata.put("wordPageScbStatus", scData)
                }


                // 单词库子产品数据
                if (WelderexAppEnvApi.atypeId == 8205 && extra?.word_uwid != null) {
                    // Filled only for atype 8205 with a known word uwid. The "8027" check wins;
                    // otherwise one or both of "8219" and "8220" decide, and with neither the
                    // array is sent empty.
                    val permissionArray = JSONArray()
                    if (DictRepository.Store.checkUwidWithDtype(587889501, extra.word_uwid!!, "8027")) {
                        permissionArray.put("8027")
                    } else {
                        val has4 =
                            DictRepository.Store.checkUwidWithDtype(null, extra.word_uwid!!, "8219")
                        val has9 =
                            DictRepository.Store.checkUwidWithDtype(null, extra.word_uwid!!, "8220")
                        // When both dtypes hold the word, the "2100481" authorization picks "8220"
                        // and then "2054912" picks "8219"; with neither, "8220" is sent.
                        if (has4 && has9) {
                            if (WelderexAppAuthApi.isAuthorize("2100481")) {
                                permissionArray.put("8220")
                            } else if (WelderexAppAuthApi.isAuthorize("2054912")) {
                                permissionArray.put("8219")
                            } else {
                                permissionArray.put("8220")
                            }
                        } else if (has9) {
                            permissionArray.put("8220")
                        } else if (has4) {
                            permissionArray.put("8219")
                        }
                    }
                    tCdata.put("permission", permissionArray)
                }

                // The bundled json/book_list.json is only the default; a stored
                // "word_detail_book_list_sort_data" value wins.
                val bookConst =
                    FileUtils.readAssetText(
                        BaseApplication.application,
                        "json/book_list.json"
                    )
                val bookDefStr = bookConst ?: String()
                var bookSortData by PreferenceDelegate("word_detail_book_list_sort_data", bookDefStr)
                // An empty sort value skips _dtypesConfig. A non-empty one must parse as JSON and
                // needs extra to be non-null.
                if (bookSortData.length > 0) {
                    val bkCdata = JSONObject()
                    bkCdata.put("active", extra?.activeDtype)
                    val sortTagCData = JSONObject(bookSortData)
                    var isFreeUserWord = false
                    // A word counts as free for today when it already has today's record, or when
                    // today's recorded count is below limit 103.
                    extra!!.word_uwid?.takeIf { it.isNotEmpty() }?.let {
                        // The key joins the prefix, the uwid and TimeUtils2.todayKey(), so
                        // yesterday's records do not match.
                        val wordUwidFreeKey = "103_${it}_${TimeUtils2.todayKey()}"
                        val localFreeWordUwid = PrefsHelper.read("wys_lwddgjyycd_8027", wordUwidFreeKey)
                        if (localFreeWordUwid != null && localFreeWordUwid.isNotEmpty()) {
                            isFreeUserWord = true
                            WelderexLogApi.error(FreeLimitHub.getLogTag(), "canFreeUse() is in today word list.")
                        } else {
                            // Limit 103 is the dict allowance set through applyLimitList, 2000
                            // when the server marks it unlimited.
                            val freeCount = FreeLimitHub.getFreeLimit(103)
                            // "%" is the SQL LIKE wildcard, so every "103_<uwid>_<todayKey>" row
                            // of the current user and domain is counted.
                            val tag = "103%" + TimeUtils2.todayKey()
                            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                            var cnt = 0
                            var cursor: Cursor? = null
                            try {
                                val db: SQLiteDatabase? = DatabaseProvider.openDatabase(false)
                                // The database is opened with false here, unlike the writes in
                                // this file that pass true. A failed query leaves cnt at 0.
                                cursor = db?.rawQuery("select count(*) from table_key_value_info where uid=? and domain=? and key like ?;", arrayOf(uid, "wys_lwddgjyycd_8027", tag))
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    cnt = cursor.getInt(0)
                                }
                            } catch (e: Exception) {
                                WelderexLogApi.exception(FreeLimitStore.getLogTag(), e)
                            } finally {
                                WelderexAppDBApi.closeCursor(cursor)
                            }

                            WelderexLogApi.iLog("${FreeLimitHub.getLogTag()}->canFreeUse() uwid=$it hasPlayCount=$cnt freeCount=$freeCount")
                            // With a limit of 3, a count of 2 makes the word free and a count of 3
                            // does not.
                            if (cnt < freeCount) {
                                isFreeUserWord = true
                            }
                        }
                    }

                    WelderexLogApi.iLog("" + TAG + "->initWordPageHtmlDataBase64() uwid=${extra.word_uwid} isFreeUwid=$isFreeUserWord")

                    // Dtype ids from "en" and then "zh" are added when their mapped product id is
                    // authorized, the word is free today, or it is on the global free list.
                    val permissionArr = JSONArray()
                    val enArr = sortTagCData.optJSONArray("en")
                    enArr?.let { the ->
                        for (i in 0 until the.length()) {
                            val id = the.optString(i)
                            val pid = WordConstants.placeholderMap[id]
                            if ((WelderexAppAuthApi.isAuthorize(pid, true) || isFreeUserWord) ||
                                cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi.freeUwidsLazy.value.contains(extra.word_uwid)) {
                                permissionArr.put(id)
                            }
                        }
                    }
                    val zhArr = sortTagCData.optJSONArray("zh")
                    zhArr?.let {
                        for (i in 0 until it.length()) {
                            val id = it.optString(i)
                            val pid = WordConstants.placeholderMap[id]
                            if ((WelderexAppAuthApi.isAuthorize(pid, true) || isFreeUserWord) ||
                                cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi.freeUwidsLazy.value.contains(extra.word_uwid)) {
                                permissionArr.put(id)
                            }
                        }
                    }
                    // Only a word counted free by the daily quota is recorded; a word on the
                    // global free list uses up no quota.
                    if (isFreeUserWord) {
                        if (!cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi.freeUwidsLazy.value.contains(extra.word_uwid)) {
                            // Recorded where the free-use count above reads it: one row per word
                            // and day, keyed "103_<uwid>_<yyyy-MM-dd>".
                            try {
                                DatabaseProvider.openDatabase(true)?.execSQL(
                                    "replace into table_key_value_info(uid,domain,key,value) values (?,?,?,?);",
                                    arrayOf<Any?>(WelderexAppAccountApi.getCurrentLoginUserUid(), "wys_lwddgjyycd_8027",
                                        "103_${extra.word_uwid}_${TimeUtils2.todayKey()}", "1")
                                )
                            } catch (e: Exception) {
                                WelderexLogApi.exception(TAG, e)
                            }
                        }
                    }

                    // "17200" is appended only when at least one dtype passed, so an empty array
                    // stays empty.
                    if (permissionArr.length() > 0) {
                        permissionArr.put("17200")
                        WelderexLogApi.info(TAG, "Not free uwid,check permissionArray any auth. arr=$permissionArr")
                    }

                    sortTagCData.put("permission", permissionArr)
                    bkCdata.put("dtypes", sortTagCData)
                    tCdata.put("_dtypesConfig", bkCdata)
                }

                // Key "072" maps 0 to "ecn", 1 to "cn" and any other value to "en";
                // buildFuluBianxiHtml uses the same mapping.
                var briefInterpretation by PreferenceProperty("072", 1)
                val langCode = briefInterpretation
                val languageCode = when (langCode) {
                    0 -> "ecn"
                    1 -> "cn"
                    else -> "en"
                }
                tCdata.put("lang", languageCode)
                // hasTabs is "1" unless extra sends a non-empty value.
                tCdata.put("hasTabs", if (extra?.hasTabs.isNullOrEmpty()) "1" else extra?.hasTabs)

                // The callback runs last, so it can add or override any key before the object is
                // serialised.
                lz?.invoke(tCdata)

                val env = tCdata.toString()
                // Replaces every occurrence of the quoted token with the same JSON.
                htmlData = htmlData.replace("'##BASEOPTENVPARAM##'", env)
            }
            // The theme token has no quotes and is replaced even when the env token is absent; for
            // example, theme 2 inserts 2.
            if (htmlData.contains("##BASETHEMEENVPARAM##")) {
                var wordThemeZici by PreferenceProperty("043_02", 0)
                htmlData = htmlData.replace("##BASETHEMEENVPARAM##", wordThemeZici.toString())
            }

            return htmlData
        }

        /**
         * Builds a word page with a smaller env that adds renqun, a user-group key, when the
         * stored user tag parses and passes valueCheck.
         */
        fun buildWordHtmlWithUser(htmlBytes: ByteArray, uwid: String): String {
            var htmlData = String(htmlBytes)
            var fontSize by PreferenceDelegate("word_font_size_eng", 20)
            val fontSizeText: String = fontSize.toString()
            // Pages without the quoted token are returned as decoded, UTF-8.
            if (htmlData.contains("'##BASEOPTENVPARAM##'")) {
                val hidenChaju = 0
                var env: String
                val cdata = JSONObject()
                cdata.put("env", "appwebview")
                cdata.put("initFontSize", fontSizeText)
                cdata.put("hasChaju", hidenChaju)
                cdata.put("hasStatistic", 0)
                val autoUwid = ""
                if (!TextUtils.isEmpty(autoUwid)) {
                    if (autoUwid.contains("[")) {
                        cdata.put("auto_uwid", autoUwid)
                    } else {
                        val autoUwidArray = JSONArray()
                        autoUwidArray.put(autoUwid)
                        cdata.put("auto_uwid", autoUwidArray)
                    }
                }
                cdata.put("currentid", uwid)
                val uCdata = JSONObject()
                // The font size is sent as text, for example "20".
                if (!TextUtils.isEmpty(fontSize.toString())) {
                    uCdata.put("fontSize", fontSizeText) // 字号
                }
                uCdata.put("show_zhuyin", "") // 拼音
                uCdata.put("style_type", "") // UI 风格
                uCdata.put("showTilde", "") // ～
                uCdata.put("showPjump", "")
                var wordThemeZici by PreferenceProperty("043_02", 0)
                uCdata.put(
                    "theme_type",
                    wordThemeZici.toString()
                ) // 词典网页切肤
                //音频有效值
                var voiceSpeed by PreferenceProperty("057", "1")
                uCdata.put(
                    "video_speed",
                    voiceSpeed
                )
                var videoPlayAgain by PreferenceProperty("056", 0)
                uCdata.put(
                    "video_playAgain",
                    videoPlayAgain.toString()
                )
                cdata.put("_userConfig", uCdata)

                // Stays null when no tag data is stored or the tag fails to parse or validate, and
                // renqun is then left out.
                var key: String? = null
                val userTagData = WelderexAppEnvApi.userTagData
                if (!userTagData.isNullOrEmpty()) {
                    val userTag: AppUserLabelInfo? = if (userTagData.isNotEmpty()) {
                        // A parse failure is logged and becomes null instead of propagating.
                        runCatching {
                            WelderexAppJsonApi.moshi.adapter(AppUserLabelInfo::class.java).nullSafe()
                                .fromJson(userTagData)
                        }.onFailure {
                            WelderexLogApi.exception(
                                "WelderexAppJsonApi",
                                it,
                                "fromJson() jsonStr=" + userTagData + " type=" + AppUserLabelInfo::class.java
                            )
                        }.getOrNull()
                    } else {
                        null
                    }
                    if (userTag != null && userTag.valueCheck()) {
                        val renqun = JSONObject()
                        try {
                            // The key is looked up by schoolStage, then role, then grade; the
                            // first non-null entry wins.
                            val keysMapper = UserLabelMapper.keyMap
                            key = keysMapper[userTag.schoolStage]
                                ?: keysMapper[userTag.role]
                                ?: keysMapper[userTag.grade]
                        } catch (e: Exception) {
                            WelderexLogApi.exception(BaseViewModel.TAG, e)
                        }
                        // A null key is dropped by JSONObject.put, so renqun is sent as {}.
                        renqun.put("key", key)
                        cdata.put("renqun", renqun)
                    }
                }


                env = cdata.toString()
                htmlData = htmlData.replace("'##BASEOPTENVPARAM##'", env)
            }
            return htmlData
        }

        /**
         * Builds the appendix or comparison page: the word goes in as both q and currentid,
         * aimWord as aimuwid, and the collected state of the video word list is added.
         */
        fun buildFuluBianxiHtml(
            htmlBytes: ByteArray?,
            uwid: String?,
            video: JSONArray?,
            aimWord: String?,
            hasChaju: Int?,
            hasStatistic: Int?
        ): String? {
            WelderexLogApi.error(getTag(), "initWordPageHtmlDataFuluAndBianxi()")
            // htmlBytes must not be null here, or a NullPointerException is thrown.
            var htmlData = String(htmlBytes!!)
            if (htmlData.contains("'##BASEOPTENVPARAM##'")) {
                var env: String
                val cdata = JSONObject()
                cdata.put("env", "appwebview")
                cdata.put("q", uwid)
                cdata.put("aimuwid", aimWord)
                cdata.put("currentid", uwid)
                // A null hasChaju or hasStatistic removes that key instead of sending null.
                cdata.put("hasChaju", hasChaju)
                cdata.put("hasStatistic", hasStatistic)
                var briefInterpretation by PreferenceProperty("072", 1)
                val langCode = briefInterpretation
                val languageCode = when (langCode) {
                    0 -> "ecn"
                    1 -> "cn"
                    else -> "en"
                }
                cdata.put("lang", languageCode)
                val uCdata = JSONObject()
                var voiceSpeed by PreferenceProperty("057", "1")
                uCdata.put(
                    "video_speed",
                    voiceSpeed
                )
                var videoPlayAgain by PreferenceProperty("056", 0)
                uCdata.put("video_playAgain", videoPlayAgain.toString())
                cdata.put("_userConfig", uCdata)
                // A null or empty list leaves out wordPageScbStatus.
                if (null != video && video.length() > 0) {
                    val scData = JSONObject()
                    for (i in 0 until video.length()) {
                        val uwidV = video.getString(i)
                        if (CollectionDao.isWordCollected(uwidV)) {
                            // Collected words are marked with the number 1 here, while
                            // buildWordPageHtml writes the string "1".
                            scData.put(uwidV, 1)
                        }
                    }
                    cdata.put("wordPageScbStatus", scData)
                }
                env = cdata.toString()
                // Every quoted token in the page receives the same serialised object.
                htmlData = htmlData.replace("'##BASEOPTENVPARAM##'", env)
            }
            return htmlData
        }
    }
}
