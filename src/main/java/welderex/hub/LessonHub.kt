/*
 * Routes lesson content to its pages and gates it behind purchase grants, through one companion
 * object whose fields act as process-wide state. openModule or openMediaDetailPage store the
 * current LessonConfig and grant. The authorization checks and page launchers then read that
 * config. Each check asks WelderexAppAuthApi whether a grant is authorized; when it is not and the
 * caller asks for a prompt, the grant is handed to the app-registered purchaseCallback.
 * openSentenceDetail picks a destination page from the lesson entry's numeric type and fills the
 * intent from the stored config, so the config must be set before entries are opened for their
 * grant extras to be sent.
 */
package welderex.hub

import android.content.Intent
import android.graphics.Bitmap

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.pojo.LessonConfig
import com.welderex.lib.lesson.repo.media.LessonImageTextActivity
import com.welderex.lib.lesson.repo.media.LessonPdfShowActivity
import com.welderex.lib.lesson.repo.media.LessonQuizActivity
import com.welderex.log.api.WelderexLogApi

import org.json.JSONArray
import org.json.JSONObject

class LessonHub {
    /**
     * All fields live in this companion, so every caller in the process shares one config, grant
     * and listener; a later openModule or openMediaDetailPage call replaces what an earlier one
     * stored.
     */
    companion object LessonRouter {
        /**
         * Set by the app. It receives the grant to sell, an optional limit, whether it is a VIP
         * grant, whether the content is video, and an optional callback. While this is null, no
         * check in this router shows any purchase prompt; the checks only return their result.
         */
        var purchaseCallback: ((grant: String?, limit: Int?, isVip: Boolean, isVideo: Boolean, callback: (() -> Unit)?) -> Unit)? =
            null
        /**
         * The purchase entry of the sub-list's price dialog: the app's [purchaseCallback] (which opens
         * its own purchase pages), or null when the app registered none. The page-launch callback is
         * not called, since the app's flow starts its pages itself.
         */
        val purchaseHandler: ((grant: String?, limit: Int?, isVip: Boolean, isVideo: Boolean, launch: (Intent) -> Unit) -> Unit)?
            get() = purchaseCallback?.let { cb -> { grant, limit, isVip, isVideo, _ -> cb(grant, limit, isVip, isVideo, null) } }
        var bitmapCallback: ((bitmap: Bitmap) -> Unit)? = null
        /** The router under the name some callers reach it by (LessonHub.helper.x). */
        val helper: LessonRouter get() = this
        /**
         * Stored by openModule from its listener argument; nothing in this router calls it.
         */
        var moduleListener: ModuleListener? = null
        /**
         * Read by every authorization check and by openSentenceDetail. openModule sets it to the
         * caller's config, and openMediaDetailPage replaces it with a free VIP config. While it is
         * null, the checks treat the course as VIP and skip the extra grants, and the play intent
         * carries no grant or free-list extras.
         */
        var lessonConfig: LessonConfig? = null
        /**
         * The grant last given to openModule; used when the config has no non-empty realGrant of
         * its own.
         */
        var currentGrant: String? = null
        /**
         * Parsed once from the grammatical-analysis asset on the first type-7 open, then reused.
         * It stays null if the asset text cannot be read, so the next type-7 open tries again.
         */
        var grammaticalAnalysisJson: JSONObject? = null
        /**
         * Resolves to the companion's simple class name on first use and is prefixed to the
         * coordinate-lookup log line.
         */
        val logTag by lazy {
            LessonRouter::class.java.simpleName
        }
        /**
         * Grants that count as membership. A grant found here is offered as a VIP purchase by
         * checkAnyAuthorize and checkAuthorize(grant, ...), and only such a grant lets
         * checkAuthorize fall back to the config's extra VIP grants.
         */
        val membershipGrants = arrayOf(
            WelderexAppEnvApi.appMembershipGrant,
            "2100481",
        )

        /**
         * Type 1 makes openSentenceDetail send the entry to the media-play page, which
         * openMediaDetailPage relies on.
         */
        fun buildBaseInfo(id: String) =
            LessonChapterInfo.BaseInfo().also {
                it.id = id
                it.type = 1
            }

        /**
         * Chooses the font by app type id: id 8012 gets the first asset path, and every other id
         * gets the second.
         */
        fun getFontPath(): String {
            return if (WelderexAppEnvApi.atypeId == 8012) {
                "font/wys_ehhe.ttf"
            } else {
                "font/wys_fycd.ttf"
            }
        }

        /**
         * Authorized when either the resolved grant or the config's realGrant is authorized, so a
         * stale explicit grant cannot lock out a course the config already unlocks. For example,
         * with grant "A" not authorized and realGrant "B" authorized, this returns true and shows
         * no prompt. The resolved grant is [grant], or realGrant when [grant] is null.
         */
        fun checkAuthorizeWithCallback(
            haveData: Boolean,
            limit: Int? = null,
            isVideo: Boolean = false,
            grant: String? = null,
            callback: (() -> Unit)? = null
        ): Boolean {
            var isAuthorize = false
            // With no config, the purchase prompt is told the course is VIP.
            val isVip = lessonConfig?.isVipGrant ?: true
            val realGrant = grant ?: lessonConfig?.realGrant
            isAuthorize = WelderexAppAuthApi.isAuthorize(realGrant, true) ||
                WelderexAppAuthApi.isAuthorize(lessonConfig?.realGrant, true)
            // haveData false makes this a silent check: no prompt, even when not authorized.
            if (!isAuthorize && haveData) {
                purchaseCallback?.invoke(realGrant, limit, isVip, isVideo, callback)
            }
            return isAuthorize
        }

        /**
         * Checks the app's membership order first, then falls back to any of the config's extra
         * VIP grants. For dtype "5116", the order must be authorized with ettl exactly 0, or the
         * book-scan one-year membership must hold. Any other dtype only needs the order
         * authorized. On failure with [needShow], the membership grant is offered as a VIP,
         * non-video purchase.
         */
        fun isMembershipAuthorized(
            dtype: String?,
            needShow: Boolean,
            limit: Int?,
            callback: (() -> Unit)? = null
        ): Boolean {
            val membershipGrant = WelderexAppEnvApi.appMembershipGrant
            val role = WelderexAppAuthApi.getOrderInfo(membershipGrant)
            val isRoleAuthorized = WelderexAppAuthApi.isAuthorize(role, true)
            // A null order fails both parts, since role?.ettl is then null rather than 0L.
            val isActiveMembership = isRoleAuthorized && role?.ettl == 0L
            val isAuthorized = when (dtype) {
                "5116" -> {
                    val isOneYearMemberShip = isActiveMembership
                    isOneYearMemberShip || WelderexAppAuthApi.isOneYearMembershipFromBookScan()
                }

                else -> isRoleAuthorized
            }.let { isAuthorize ->
                if (isAuthorize) {
                    // An authorized membership returns here, so the extra grants are only checked
                    // as a fallback.
                    return@let true
                }
                val extraVipGrant = lessonConfig?.extraVipGrant
                // A null or empty extra-grant list leaves the user unauthorized.
                if (extraVipGrant.isNullOrEmpty()) {
                    return@let false
                }
                extraVipGrant.any {
                    WelderexAppAuthApi.isAuthorize(it, true)
                }
            }
            if (!isAuthorized && needShow) {
                purchaseCallback?.invoke(
                    membershipGrant,
                    limit,
                    true,
                    false,
                    callback
                )
            }
            return isAuthorized
        }

        /** The lesson font's asset path ([getFontPath]). */
        fun getFontName(): String = getFontPath()

        /** Whether the lesson config sells the course through a VIP grant; taken as VIP with no config, as the purchase prompt does. */
        fun isVip(): Boolean = lessonConfig?.isVipGrant ?: true

        /** Same as [isMembershipAuthorized]: checks the membership of [dtype] and offers it when [needShow]. */
        fun showVipPurchase(
            dtype: String?,
            needShow: Boolean,
            limit: Int?,
            callback: (() -> Unit)? = null
        ): Boolean = isMembershipAuthorized(dtype, needShow, limit, callback)

        /** Checks the config's grant, as [checkAuthorizeWithCallback] does, running [onAuthorized] after a purchase. */
        fun checkAuthorize(
            haveData: Boolean,
            limit: Int? = null,
            isVideo: Boolean = false,
            onAuthorized: (() -> Unit)? = null
        ): Boolean = checkAuthorizeWithCallback(haveData, limit, isVideo, null, onAuthorized)

        /**
         * Silent membership check: it never prompts and passes no limit or callback.
         */
        fun isAuthorizeGrant(dtype: String?): Boolean {
            return isMembershipAuthorized(dtype, false, null, null)
        }

        /**
         * True only for an authorized membership order whose ettl is 0. This is the same test that
         * dtype "5116" applies before its book-scan fallback.
         */
        fun isPermanentMember(): Boolean {
            val membershipGrant = WelderexAppEnvApi.appMembershipGrant
            val role = WelderexAppAuthApi.getOrderInfo(membershipGrant)
            return WelderexAppAuthApi.isAuthorize(role, true) && role?.ettl == 0L
        }

        /**
         * Passes when any grant is authorized and returns nothing, so callers only see the result
         * through the prompt and its callback. For example, with grants ["X", membership] and
         * neither authorized, it offers the membership grant with isVip true. With ["X"] alone, it
         * offers "X" with isVip false.
         */
        fun checkAnyAuthorize(
            grants: Array<String>,
            callback: (() -> Unit)? = null
        ) {
            // Marks the prompt as VIP when any listed grant is in membershipGrants, even if a
            // different grant is the one offered.
            val hasVipGrant = grants.firstOrNull {
                membershipGrants.contains(it)
            } != null
            val isAuthorized = grants.any {
                WelderexAppAuthApi.isAuthorize(it, true)
            }
            if (!isAuthorized) {
                purchaseCallback?.invoke(
                    if (grants.contains(WelderexAppEnvApi.appMembershipGrant)) {
                        WelderexAppEnvApi.appMembershipGrant
                    } else {
                        // An empty array gives no grant.
                        grants.firstOrNull()
                    },
                    null,
                    hasVipGrant,
                    false,
                    callback,
                )
            }
        }

        /**
         * Checks a single grant. The config's extra VIP grants count only when that grant is a
         * membership grant. For example, a membership grant that is not authorized, with config
         * extras ["E"] where "E" is authorized, returns true. A non-membership grant never
         * consults the extras.
         */
        fun checkAuthorize(
            grant: String?,
            needShow: Boolean,
            limit: Int? = null
        ): Boolean {
            val extraVipGrant = lessonConfig?.extraVipGrant
            val hasVipGrant = membershipGrants.contains(grant)
            var isAuthorize = WelderexAppAuthApi.isAuthorize(grant, true)
            if (!isAuthorize && hasVipGrant && !extraVipGrant.isNullOrEmpty()) {
                // lessonConfig is non-null here, because its extraVipGrant was just read as
                // non-empty.
                isAuthorize = lessonConfig!!.extraVipGrant!!.any {
                    WelderexAppAuthApi.isAuthorize(it, true)
                }
            }
            if (!isAuthorize && needShow) {
                // No post-purchase callback is passed, so a purchase made from this prompt does
                // not rerun anything.
                purchaseCallback?.invoke(grant, limit, hasVipGrant, false, null)
            }
            return isAuthorize
        }

        /**
         * Opens the entry with startActivity, so the caller receives no activity result.
         */
        fun openSentenceDetailDefault(
            targetActivity: FragmentActivity,
            sentenceId: LessonChapterInfo.BaseInfo,
            dtype: String?,
            grant: String?,
            currentKcId: String?,
            list: ArrayList<AppMediaInfo>?,
            subtitle: String? = null
        ) {
            openSentenceDetail(targetActivity, sentenceId, dtype, grant, currentKcId, list, subtitle, null)
        }

        /**
         * Logs the request, reports a click event, then routes by sentenceInfo.type. If a launcher
         * is given, the media-play page is launched through it so the caller gets the result; the
         * other pages always use startActivity.
         */
        fun openSentenceDetail(
            activity: FragmentActivity,
            sentenceInfo: LessonChapterInfo.BaseInfo,
            dtype: String?,
            grant: String?,
            currentKcId: String?,
            list: ArrayList<AppMediaInfo>?,
            subtitle: String? = null,
            registerForActivityResult: ActivityResultLauncher<Intent>? = null
        ) {
            WelderexLogApi.nLog("openDetailPage() id=${sentenceInfo.id} type=${sentenceInfo.type} dtype=$dtype grant=$grant curMediaId=$currentKcId")
            // The event name is "<subtitle or dtype>_<title>". For example, subtitle null, dtype
            // "d" and title "T" give "d_T". Without a title, the first list item's subTitle and
            // title are used; an empty list reports nothing.
            if (!sentenceInfo.title.isNullOrEmpty()) {
                EventTracker.instance.reportUnionMediaClick(
                    "${subtitle ?: dtype}_${sentenceInfo.title ?: ""}",
                    "app_70_"
                )
            } else if (list != null) {
                list.firstOrNull()?.let { media ->
                    EventTracker.instance.reportUnionMediaClick(
                        "${media.subTitle ?: subtitle ?: dtype}_${media.title ?: ""}",
                        "app_70_"
                    )
                }
            }
            // Types 0 and 1 play media, 2, 3 and 6 open image-text, 4 opens a quiz, 5 opens a PDF,
            // and 7 opens the analysis viewer. Any other type opens nothing.
            when (sentenceInfo.type) {
                0, 1 -> {
                    // Uses an implicit action limited to this app's own package, so only a handler
                    // inside the app can receive it.
                    Intent().apply {
                        setPackage(activity.packageName)
                        action = "action.dict.lesson.media.play"
                        putExtra("extra_key_dtype", dtype)
                        putExtra("key_current_kc_id", sentenceInfo.id)
                        putExtra("key_lesson_info", sentenceInfo)
                        putExtra("extra_key_media_id", currentKcId)
                        // A VIP config always hands the play page the app membership grant,
                        // whatever [grant] was passed.
                        val entryGrant = if (lessonConfig?.isVipGrant == true) {
                            WelderexAppEnvApi.appMembershipGrant
                        } else {
                            grant
                        }
                        // The grant and free-list extras are added only when a config exists.
                        // Without one, the play page receives no grant at all.
                        lessonConfig?.let { config ->
                            putExtra("extra_key_grant", entryGrant)
                            putExtra("extra_key_media_is_free", config.isFree)
                            putStringArrayListExtra("extra_key_media_free_list", config.free)
                            putExtra("extra_key_extra_grants", config.extraVipGrant)
                        }
                        putParcelableArrayListExtra("extra_key_media_id_list", list)
                        if (registerForActivityResult == null) {
                            activity.startActivity(this)
                        } else {
                            registerForActivityResult.launch(this)
                        }
                    }
                }

                2, 3, 6 -> {
                    val intent = Intent(activity, LessonImageTextActivity::class.java)
                    intent.putExtra("extra_id", sentenceInfo.id)
                    intent.putExtra("extra_dtype", dtype)
                    intent.putExtra("key_lesson_info", sentenceInfo)
                    activity.startActivity(intent)
                }

                4 -> {
                    // Uses the same VIP rule as the play page when choosing the grant.
                    val quizGrant = if (lessonConfig?.isVipGrant == true) {
                        WelderexAppEnvApi.appMembershipGrant
                    } else {
                        grant
                    }
                    val intent = Intent(activity, LessonQuizActivity::class.java)
                    intent.putExtra("key_lesson_info", sentenceInfo)
                    intent.putExtra("extra_key_dtype", dtype)
                    intent.putExtra("extra_key_grant", quizGrant)
                    activity.startActivity(intent)
                }

                5 -> {
                    val intent = Intent(activity, LessonPdfShowActivity::class.java)
                    intent.putExtra("key_lesson_info", sentenceInfo)
                    activity.startActivity(intent)
                }
                7 -> {
                    // Prefers per-title coordinate data from the analysis asset and otherwise
                    // falls back to the entry's single page number.
                    var pdfCoordinateData:String? = null
                    sentenceInfo.title?.let { title ->
                        if(WelderexAppFileApi.isAssetsFileExist(
                                "json",
                                "grammatical_analysis_query.json"
                            )){
                            // The asset is parsed only on the first successful read; later type-7
                            // opens reuse the cached object.
                            if(grammaticalAnalysisJson == null){
                                WelderexAppFileApi.getAssetFileText(
                                    "json/grammatical_analysis_query.json"
                                )?.let {
                                    grammaticalAnalysisJson = JSONObject(it)
                                }
                            }
                            WelderexLogApi.uLog(StringBuilder().apply {
                                append(logTag)
                                append(" getCoordinateData()")
                                append(" key=")
                                append(title)
                                append(" pdfCoordinateData hasData=")
                                append(grammaticalAnalysisJson != null)
                            }.toString())
                            // optJSONArray yields null when the title key is missing or is not an
                            // array, which sends control to the page fallback.
                            pdfCoordinateData = grammaticalAnalysisJson?.optJSONArray(
                                title
                            )?.toString()
                        }
                    }
                    // Both branches send the same action, category, page maximum and limit text;
                    // only the page data differs.
                    if(pdfCoordinateData != null){
                        val intent = Intent()
                        intent.putExtra("extra_pdf_data_json",pdfCoordinateData)
                        intent.putExtra("extra_pdf_free_page_max",19)
                        intent.putExtra("extra_pdf_limit_hit",activity.getString(R.string.purchase_robot_grammatical_analysis_lesson_limits))
                        intent.action = AppBaseApplication.getInstance()
                            .packageName + ".action.dict.app.pdf.viewer_analysis"
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        activity.startActivity(intent)
                    } else {
                        // With no title data and a null page, nothing opens. For example, page 12
                        // becomes the data "[12]".
                        sentenceInfo.page?.let { page ->
                            val pdfData = JSONArray().put(page.toInt()).toString()
                            val intent = Intent()
                            intent.putExtra("extra_pdf_data_json",pdfData)
                            intent.putExtra("extra_pdf_free_page_max",19)
                            intent.putExtra("extra_pdf_limit_hit",activity.getString(R.string.purchase_robot_grammatical_analysis_lesson_limits))
                            intent.action = AppBaseApplication.getInstance()
                                .packageName + ".action.dict.app.pdf.viewer_analysis"
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            activity.startActivity(intent)
                        }
                    }
                }


            }
        }

        /**
         * Stores the listener, grant and config as shared state, then opens the unit list. The
         * effective grant is the config's non-empty realGrant, or else [grant]. When activation is
         * needed, [grant] always wins and is written back into config.realGrant, so later checks
         * read it too. For example, realGrant "R" with isNeedActivate set becomes [grant].
         */
        fun openModule(
            targetActivity: FragmentActivity,
            dtype: String?,
            productId: String?,
            grant: String?,
            config: LessonConfig,
            listener: ModuleListener?
        ) {
            WelderexLogApi.nLog("openWelderexModule() dtype=$dtype grant=$grant")

            moduleListener = listener
            currentGrant = grant
            lessonConfig = config
            var realGrant = config.realGrant?.takeIf { it.isNotEmpty() } ?: currentGrant
            if (config.isNeedActivate) {
                realGrant = currentGrant
                config.realGrant = realGrant
            }

            openMediaPlaylistPage2(
                dtype = dtype,
                activity = targetActivity,
                grant = realGrant
            )
        }

        /** The media page's menu button: the course's lesson list ([openMediaPlaylistPage2]), as the audio page names it. */
        fun showMediaMenu(dtype: String?, activity: FragmentActivity, grant: String?) = openMediaPlaylistPage2(dtype, activity, grant)

        /**
         * Passes only dtype and grant; the list page reads everything else from the shared state.
         */
        fun openMediaPlaylistPage2(dtype: String?, activity: FragmentActivity, grant: String?) {
            WelderexLogApi.nLog("openMediaPlaylistPage() activity=${activity.javaClass.kotlin.simpleName}")
            Intent(activity, LessonUnitListActivity::class.java).apply {
                putExtra("extra_key_dtype", dtype)
                putExtra("extra_key_grant", grant)
                activity.startActivity(this)
            }

        }

        /**
         * Opens a module's lesson video from a page that names itself by [pageSource]: the media
         * detail page on the activity in front, as the lesson purchase callback finds it.
         */
        fun openModuleLesson(
            pageSource: String?,
            dtype: String?,
            grant: String?,
            mediaId: String,
            kcId: String?,
            cover: String?,
            title: String?,
            subTitle: String?
        ) {
            WelderexLogApi.nLog("openModuleLesson() pageSource=$pageSource dtype=$dtype mediaId=$mediaId")
            // If the front activity is missing or is not a FragmentActivity, this is null and
            // nothing opens.
            val activity = AppBaseApplication.instance.currentActivity as? FragmentActivity
            openMediaDetailPage(activity, dtype, grant, mediaId, kcId, cover, title, subTitle)
        }

        /** Plays a lesson video on its detail page: [openMediaDetailPage] under the name some callers use. */
        fun playVideo(
            targetActivity: FragmentActivity?,
            dtype: String?,
            grant: String?,
            mediaId: String,
            kcId: String?,
            cover: String?,
            title: String?,
            subTitle: String?
        ) = openMediaDetailPage(targetActivity, dtype, grant, mediaId, kcId, cover, title, subTitle)

        /**
         * With a non-empty mediaId and an activity, this replaces the shared lessonConfig with a
         * free VIP config. That affects every later check and page until something sets it again.
         * It then opens a type-1 entry, so the play page gets the membership grant. If either
         * input is missing, the config is left unchanged.
         */
        fun openMediaDetailPage(
            targetActivity: FragmentActivity?,
            dtype: String?,
            grant: String?,
            mediaId: String,
            kcId: String?,
            cover: String?,
            title: String?,
            subTitle: String?
        ) {
            WelderexLogApi.nLog("openDetailPage() activity=${targetActivity?.javaClass?.simpleName} dtype=$dtype grant=$grant mediaId=$mediaId kcId=$kcId title=$title subtitle=$subTitle cover=$cover")
            if (mediaId.isNotEmpty() && targetActivity != null) {
                lessonConfig = LessonConfig().apply {
                    this.isNeedJoinToStudy = false
                    this.supportDownload = false
                    this.isFree = true
                    this.isVipGrant = true
                }
                openSentenceDetailDefault(
                    targetActivity = targetActivity,
                    currentKcId = mediaId,
                    sentenceId = buildBaseInfo(mediaId),
                    list = arrayListOf(
                        AppMediaInfo().apply {
                            this.dtype = dtype
                            // The list item always carries the membership grant, whatever [grant]
                            // was passed.
                            this.grant = WelderexAppEnvApi.appMembershipGrant
                            this.mediaId = mediaId
                            this.mediaType = 0
                            this.kcId = kcId
                            this.cover = cover
                            this.title = title
                            this.subTitle = subTitle
                            this.parentTitle = title
                        }
                    ),
                    dtype = dtype,
                    grant = grant,
                    subtitle = subTitle
                )
            }
        }
    }

}
