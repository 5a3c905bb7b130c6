/*
 * Holds the state of one course's lesson list: it loads the course description, flattens it into
 * display rows and keeps media-id lookup tables for downloads. loadCourse reads the local cache
 * first and may deliver those rows, then uses either a course file from the lexicon or a server
 * request, each time setting chapterInfo and calling buildList. buildList clears and refills
 * indexMap, mediaIdMap, infoMap and downloadList through buildSequences, and posts to introBanner,
 * sequencesView and detailList. addDownloadTask and removeDownloadTask rebuild an AppMediaInfo
 * from a lesson row, and checkActivate and openActivation gate the course behind activation.
 */
package welderex.hub

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aliyun.downloader.AliDownloaderFactory
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.MediaRepository
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.pojo.LessonNetBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Many members below are aliases that read or write the same fields under other names, so changing
 * one field changes every alias built on it. Coroutines started in viewModelScope by refresh and
 * syncGrants are cancelled when the ViewModel is cleared.
 */
class LessonDownloadViewModel : ViewModelBase() {

    /**
     * Log tag for the exceptions caught in buildList and buildSequences; it is the runtime class's
     * simple name.
     */
    val tag by lazy { javaClass.simpleName }

    /**
     * 媒体资源id和序号Map
     */
    val indexMap by lazy { HashMap<String, Int>() }

    /**
     * 教程ID和媒体资源ID
     */
    val mediaIdMap by lazy { HashMap<String, String>() }

    /**
     * Media items of the rows built by buildSequences, in build order; buildList clears it at the
     * start and posts a copy to detailList at the end.
     */
    val downloadList by lazy { ArrayList<AppMediaInfo>() }

    /**
     * 媒体资源id和对应的数据Map
     */
    val infoMap by lazy { HashMap<String, LessonChapterInfo.BaseInfo>() }

    /**
     * Looked up once with the application instance on first use; mediaRepository() returns it for
     * download-state checks and file removal.
     */
    val mediaRepo by lazy {
        MediaRepository.getInstance(com.welderex.framework.base.AppBaseApplication.getInstance())
    }

    /**
     * Creates the shared AppMediaClient.instance on first use if none exists; the second null
     * check inside the lock keeps a thread that waited on the lock from creating another instance.
     */
    val mediaClient by lazy {
        if (AppMediaClient.instance == null) {
            synchronized(AppMediaClient::class.java) {
                if (AppMediaClient.instance == null) {
                    AppMediaClient.instance = AppMediaClient()
                }
            }
        }
        // The block above has set the instance whenever it was null, which is what the !! relies
        // on.
        AppMediaClient.instance!!
    }

    /**
     * dtype keys the course cache, the module config and the lexicon lookup, goes to the network
     * request and is copied into every AppMediaInfo built here.
     */
    var dtype: String? = null
    /**
     * checkActivate tests this grant, openActivation passes it on, and buildSequences uses it for
     * a lesson that has no grant of its own.
     */
    var grant: String? = null
    /**
     * Passed to the activation screen as key_mall_goods_id.
     */
    var mallGoodsId: Int? = null
    /**
     * Goes with dtype and the cached md5 into CourseCdataBuilder for the network request.
     */
    var courseId: Int? = null
    /**
     * The loaded course. Each load path in loadCourse sets it before calling buildList; while it
     * is null, buildList returns an empty list without posting and refresh does nothing.
     */
    var chapterInfo: LessonChapterInfo? = null
    /**
     * background, foreground, titleUp and titleDown are copied again from chapterInfo on every
     * buildList.
     */
    var background: String? = null
    var foreground: String? = null
    var titleUp: String? = null
    var titleDown: String? = null

    /**
     * 是否已授权，可播放当前课程
     */
    var authorized: Boolean = false
    var grantBackup: String? = null
    /**
     * checkActivate treats the course as authorized when either grant or this one is held.
     */
    var secondaryGrant: String? = null

    /**
     * buildList only posts a banner that differs from the current value, so observers are not
     * notified again for the same image.
     */
    val introBanner = MutableLiveData<String?>(null)
    /**
     * Rows from buildList; loadCourse and refresh post them, buildList itself does not.
     */
    val sequences = MutableLiveData<List<LessonChapterInfo.LessonSequenceInfo>>()

    /**
     * The course's top-level sequences with their own-grant marks set; buildList and syncGrants
     * post it, and hasAllGrantsAuthorized() reads it, giving false while it has no value.
     */
    val sequencesView = MutableLiveData<List<LessonChapterInfo.LessonSequenceInfo>>()
    val authPair = MutableLiveData<Pair<Boolean, Boolean>>(Pair(false, false))
    val progress = MutableLiveData<Int>()
    /** Whether the user may use the whole course; the unit list pages set and read it. */
    var hasRight: Boolean = false

    /** The shop goods ids and cdb key of the lesson config, as the unit list pages copy them in. */
    var goodIds: String? = null
    var cdb: String? = null

    /** Same as [authorized] (the menu's free-study check reads it under this name). */
    var isAuthorized: Boolean
        get() = authorized
        /**
         * Kotlin names the setter of an is-prefixed property after the rest of the name, which
         * would clash with the setter of authorized, so the JVM name is given here.
         */
        @JvmName("setIsAuthorized")
        set(value) { authorized = value }

    /** Height in dp of the content over the bottom of the lesson pages; their lists keep this bottom margin. */
    val bottomMargin = MutableLiveData<Int>()

    /** Media id -> row index ([indexMap]), as the unit list page names it. */
    val mediaIdIndexMap: HashMap<String, Int> get() = indexMap

    /** Media id -> lesson row ([infoMap]), as the unit list page names it. */
    val mediaInfoMap: HashMap<String, LessonChapterInfo.BaseInfo> get() = infoMap

    /** Same as [authorized]. */
    val isPurchased: Boolean get() = authorized

    /** The course grant ([grant]); the unit list page checks and buys it as the lesson's category. */
    val cateId: String? get() = grant

    /** Same as [addDownloadTask]. */
    fun addDownload(sentenceInfo: LessonChapterInfo.BaseInfo) = addDownloadTask(sentenceInfo)

    /** Marks every registered lesson row downloaded or not from the saved media files, as [buildList] does. */
    fun refreshDownloadState() {
        // infoMap holds only the rows whose media id was non-empty, so rows without media keep the
        // status they had.
        infoMap.forEach { (mediaId, info) ->
            info.setDownloadStatus(if (mediaRepository().isDownloaded(mediaId)) MediaRepository.STATUS_DOWNLOADED else 0)
        }
    }

    /** Same as [authorized]. */
    var purchased: Boolean
        get() = authorized
        set(value) { authorized = value }

    /** The course dtype, as the unit list pages name it ([dtype]). */
    var moduleId: String?
        get() = dtype
        set(value) { dtype = value }

    /** Same as [moduleId]. */
    var lessonId: String?
        get() = dtype
        set(value) { dtype = value }

    /** The course's lesson sequences ([sequences]). */
    val chapterList: MutableLiveData<List<LessonChapterInfo.LessonSequenceInfo>> get() = sequences

    /** The built list of lesson rows ([sequences]), as the menu and unit list pages name it. */
    val lessonSequenceList: MutableLiveData<List<LessonChapterInfo.LessonSequenceInfo>> get() = sequences
    /**
     * Further names for sequences; each reads the same LiveData.
     */
    val lessonSequences: MutableLiveData<List<LessonChapterInfo.LessonSequenceInfo>> get() = sequences
    val sequenceList: MutableLiveData<List<LessonChapterInfo.LessonSequenceInfo>> get() = sequences

    /** The menu entry the sub-list page was opened for (its intent extras). */
    var menuDtype: String? = null
    var menuGrant: String? = null

    /** The sub-list shows the rows whose id contains the menu entry's id. */
    val filterId: String? get() = menuDtype

    /** The menu entry's own grant, used to open a lesson when the course grant is not held. */
    val freeCateId: String? get() = menuGrant

    /** The media items of the built rows ([downloadList]), posted after each build. */
    val detailList = MutableLiveData<ArrayList<AppMediaInfo>>()

    /**
     * Batch selection on the unit list pages: first is batch mode (or any row selected), second
     * whether a selected row is already cached. (false, false) is no selection.
     */
    val selectionState = MutableLiveData(Pair(false, false))
    /**
     * batchState and selectState both return this same selectionState LiveData.
     */
    val batchState: MutableLiveData<Pair<Boolean, Boolean>> get() = selectionState
    val selectState: MutableLiveData<Pair<Boolean, Boolean>> get() = selectionState

    /** How many lessons may be kept for offline play (55, or 96 with the VIP grant). */
    val offlineLimit = MutableLiveData(55)
    /**
     * Same LiveData as offlineLimit; it holds 55 until a page sets another value.
     */
    val limit: MutableLiveData<Int> get() = offlineLimit

    /** Same as [supportDownload]. */
    val downloadEnabled: Boolean get() = supportDownload

    /** The course cover of the loaded chapter info. */
    val coverUrl: String? get() = chapterInfo?.getCover()

    /** The course intro banner ([introBanner]). */
    val bannerUrl: String? get() = introBanner.value

    /** Same as [supportDownload]. */
    val allowDownload: Boolean get() = supportDownload

    /**
     * freeDownload and supportDownload are read once, when the ViewModel is created.
     */
    val freeDownload: Boolean
    val supportDownload: Boolean

    /**
     * With no LessonHub.lessonConfig at that moment both flags are false for the life of this
     * instance, even if a config is set later.
     */
    init {
        val config = LessonHub.lessonConfig
        freeDownload = config?.isFreeDownload() ?: false
        supportDownload = config?.isSupportDownload() ?: false
    }

    /**
     * Queues a row's media with the shared media client. When downloads are not free it goes on
     * only if LessonHub's authorization check passes or every grant in sequencesView is held;
     * otherwise it returns without queuing anything.
     */
    fun addDownloadTask(sentenceInfo: LessonChapterInfo.BaseInfo) {
        // The code passed to the check depends on isVipGrant: a config that says false gives 101,
        // while a true value or a missing config (null is not equal to false) gives -100.
        WelderexLogApi.dLog("addDownloadTask() id=${sentenceInfo.getId()}")
        // 是否免费
        if (!freeDownload) {
            // 是否VIP授权操作
            if (!LessonHub.checkAuthorizeWithCallback(
                    true,
                    if (LessonHub.lessonConfig?.isVipGrant() == false) 101 else -100
                )
            ) {
                // 是否已授权
                if (!hasAllGrantsAuthorized()) {
                    return
                }
            }
        }
        val mediaClient = mediaClient
        val mediaInfo = AppMediaInfo()
        mediaInfo.dtype = dtype
        // The video id wins and the audio id is used only when there is none; type 1 gives
        // mediaType 0 and any other type gives 1.
        mediaInfo.mediaId = sentenceInfo.getData()?.getVideoId() ?: sentenceInfo.getData()?.getAudioId()
        mediaInfo.mediaType = if (sentenceInfo.getType() == 1) 0 else 1
        mediaClient.addDownloadTask(mediaInfo)
    }

    /**
     * The result is true when the sequence's own grant is held or the order grant built from grant
     * is held.
     */
    private fun isAuthorized(info: LessonChapterInfo.LessonSequenceInfo): Boolean {
        val grantIdx = LessonHub.isAuthorizeGrant(dtype)
        var hasCourseOrderGrant = WelderexAppAuthApi.isAuthorize(WelderexAppAuthApi.getOrderInfo(grant), true)
        val hasCourseSingleGrant = WelderexAppAuthApi.isAuthorize(info.getGrant())
        return grantIdx && hasCourseOrderGrant || hasCourseSingleGrant || hasCourseOrderGrant
    }

    /**
     * Reads the list last set on sequencesView; postValue applies it later on the main thread, so
     * a call just after buildList may still see the previous list or null.
     */
    private fun hasAllGrantsAuthorized(): Boolean {
        val sequences = sequencesView.value ?: return false
        return hasAllGrantsAuthorized(sequences)
    }

    /**
     * Collects the non-null grants of the top-level sequences only, not their children, and
     * requires every one to be held. A list with no grants counts as authorized, e.g. two
     * sequences whose grants are both null give true.
     */
    private fun hasAllGrantsAuthorized(sequences: List<LessonChapterInfo.LessonSequenceInfo>): Boolean {
        val grants = arrayListOf<String>().apply {
            sequences.forEach { parent ->
                parent.getGrant()?.let {
                    add(it)
                }
            }
        }
        if (grants.isEmpty()) return true
        grants.forEach {
            if (!WelderexAppAuthApi.isAuthorize(it, false)) {
                // Stops at the first grant that is not held.
                return false
            }
        }
        return true
    }

    fun mediaRepository() = mediaRepo

    /**
     * mediaIds, infos and indexes return the fields themselves, so callers share the maps that
     * buildSequences fills and any change they make is seen here.
     */
    fun mediaIds() = mediaIdMap

    fun infos() = infoMap

    fun indexes() = indexMap

    /**
     * When signed in, starts the activation screen through its action with grant and mallGoodsId;
     * when signed out, asks the module listener to open login, and does nothing if no listener is
     * set.
     */
    fun openActivation(context: Context) {
        if (WelderexAppAccountApi.isLogin()) {
            val intent = Intent()
            intent.action = "action.Lesson.Activate"
            // Limits the implicit action to activities of this app's own package.
            intent.setPackage(context.packageName)
            intent.putExtra("extra_key_grant", grant)
            intent.putExtra("key_mall_goods_id", mallGoodsId)
            context.startActivity(intent)
        } else {
            LessonHub.moduleListener?.toLogin()
        }
    }

    /**
     * Recomputes authorized from grant or secondaryGrant as a side effect, then returns true only
     * when the config requires activation and neither grant is held, after opening activation.
     * With no config it returns false and leaves authorized unchanged.
     */
    fun checkActivate(context: Context): Boolean {
        val config = LessonHub.lessonConfig
        if (config != null) {
            authorized = WelderexAppAuthApi.isAuthorize(grant) || WelderexAppAuthApi.isAuthorize(secondaryGrant)
            if (config.isNeedActivate() && !authorized) {
                openActivation(context)
                return true
            }
        }
        return false
    }

    /** Whether a page action must wait for activation: true when it is needed (its screen is then opened), as [checkActivate]. */
    fun shouldBlock(context: Context): Boolean = checkActivate(context)

    /** The activate button: opens activation (or sign-in first), as [openActivation]. */
    fun onActivate(context: Context) = openActivation(context)

    /** [shouldBlock] under the name the unit list's menu uses. */
    fun needsPurchaseCheck(context: Context): Boolean = checkActivate(context)

    /** [onActivate] under the name the unit list's activate button uses. */
    fun activate(context: Context) = openActivation(context)

    /**
     * Whether the user holds the membership for this course's type ([LessonHub.isAuthorizeGrant]);
     * the offline-play cap and its hint apply to the others.
     */
    val isVip: Boolean get() = LessonHub.isAuthorizeGrant(dtype)

    /** [isVip] under the name the sub-list page uses for the same cap. */
    val ignoreVip: Boolean get() = isVip

    /** The course's title and subtitle lines (its title_up and title_down). */
    val title: String? get() = titleUp
    val subtitle: String? get() = titleDown
    /** What the purchase dialog names as bought: the course title, else its cover. */
    val purchaseContent: String? get() = title ?: coverUrl

    /**
     * Builds the lesson rows of the loaded course again (locks, free marks and download states
     * follow the purchase state, which changes on login) and posts them.
     */
    fun refresh() {
        // Before a course has loaded there is nothing to rebuild.
        if (chapterInfo == null) return
        // Runs the build on the IO dispatcher, hence postValue rather than setting the value.
        viewModelScope.launch(Dispatchers.IO) {
            sequences.postValue(buildList())
        }
    }

    /**
     * Flattens chapterInfo's content into rows. A top-level sequence with children gives one group
     * row (bean type 300) per child that has children of its own, plus one combined group row for
     * its childless children. A top-level sequence without children gives a row of bean type 100
     * wrapping its built lesson. An exception is logged and the rows built so far are returned.
     */
    fun buildList(): ArrayList<LessonChapterInfo.LessonSequenceInfo> {
        val lessonSequences = arrayListOf<LessonChapterInfo.LessonSequenceInfo>()
        val chapterInfo = chapterInfo ?: return lessonSequences
        kotlin.runCatching {
            // The lookup tables are cleared first so that they describe only the rows of this
            // build.
            indexes().clear()
            mediaIds().clear()
            infos().clear()
            downloadList.clear()
            // 是否已授权VIP或单课
            val hasGrantsAuthorized = LessonHub.checkAuthorizeWithCallback(false) ||
                chapterInfo.getContent()?.let { hasAllGrantsAuthorized(it) } == true
            // hasGrantsAuthorized is true if LessonHub's check passes or every top-level grant is
            // held; empty content makes the second test true, null content makes it false.
            // buildSequences uses it to decide whether download status is read from storage.
            chapterInfo.getIntroduce_banner()?.let {
                if (it != introBanner.value) {
                    introBanner.postValue(it)
                }
            }
            this.background = chapterInfo.getBackground()
            this.foreground = chapterInfo.getForeground()
            this.titleUp = chapterInfo.getTitle_up()
            this.titleDown = chapterInfo.getTitle_down()
            chapterInfo.getContent()?.also { sections ->
                if (sections.isNotEmpty()) {
                    // Each top-level sequence gets its own-grant mark before sequencesView is
                    // posted, so the posted list already carries the marks.
                    sections.forEach { parent ->
                        parent.setHasSingleAuth(isAuthorized(parent))
                    }
                    sequencesView.postValue(chapterInfo.getContent())
                    // sIndex is the position in the course content; only the first sequence's rows
                    // start expanded.
                    chapterInfo.getContent()!!.forEachIndexed { sIndex, sequenceInfo ->
                        if (sequenceInfo.getChildren()?.isNotEmpty() == true) {
                            val childList = arrayListOf<LessonChapterInfo.LessonSequenceInfo>()

                            sequenceInfo.getChildren()!!.forEachIndexed { cIndex, newSeq ->
                                // 第二版循环体开始
                                if (newSeq.getChildren()?.isNotEmpty() == true) {
                                    val subChild = newSeq.getChildren()!!
                                    // For this dtype the lessons take the top-level sequence's
                                    // grant before building, so buildSequences copies that grant
                                    // into their media items.
                                    if (dtype == "5116") {
                                        subChild.forEach { it.setGrant(sequenceInfo.getGrant()) }
                                    }
                                    // sortIndex is the number of rows added so far, which is where
                                    // this group row will be added, so indexMap maps its lessons
                                    // to that row. E.g. with two rows already added, all its
                                    // lessons map to 2.
                                    val result = buildSequences(subChild,
                                        lessonSequences.size,
                                        hasGrantsAuthorized,
                                        newSeq.getTitle(),
                                        sequenceInfo.getTitle(), chapterInfo.getCover())
                                    // buildSequences returns null when no lesson survived, and the
                                    // group row is then left with null children.
                                    newSeq.setChildren(result)
                                    // Only the first child of the first sequence opens expanded.
                                    newSeq.setExpand(sIndex == 0 && cIndex == 0)
                                    newSeq.setSequenceName(sequenceInfo.getTitle())
                                    newSeq.setSequenceIndex(cIndex)
                                    newSeq.setCover(sequenceInfo.getCover())
                                    newSeq.setBeanType(300)
                                    lessonSequences.add(newSeq)
                                } else { // 2版改3版
                                    // A childless child is built as a one-item list; firstOrNull
                                    // gives null when buildSequences returned null, e.g. for a
                                    // lesson without an id, and that lesson is then left out.
                                    val subChild = arrayListOf(newSeq)
                                    // The main title falls back to the course title when the
                                    // sequence has none.
                                    val result = buildSequences(subChild,
                                        lessonSequences.size,
                                        hasGrantsAuthorized,
                                        null,
                                        sequenceInfo.getTitle() ?: chapterInfo.getTitle(), chapterInfo.getCover())?.firstOrNull()
                                    if (result != null) {
                                        childList.add(result)
                                    }
                                }
                                // 第二版循环体结束
                            }
                            // All childless children of one sequence share this one new group row,
                            // which is marked with setChangeTypeTwo2TypeThree.
                            if (childList.isNotEmpty()) {
                                val twoInfo = LessonChapterInfo.LessonSequenceInfo()
                                twoInfo.setChildren(childList)
                                twoInfo.setExpand(sIndex == 0)
                                twoInfo.setSequenceName(sequenceInfo.getTitle())
                                twoInfo.setTitle(sequenceInfo.getTitle())
                                twoInfo.setSequenceIndex(sIndex)
                                twoInfo.setCover(sequenceInfo.getCover())
                                twoInfo.setBeanType(300)
                                twoInfo.setChangeTypeTwo2TypeThree(true)
                                lessonSequences.add(twoInfo)
                            }
                        } else {
                            // A sequence without children is itself built as a lesson and wrapped
                            // in a new row that keeps it as its parent lesson bean.
                            buildSequences(arrayListOf(sequenceInfo),
                                lessonSequences.size,
                                hasGrantsAuthorized,
                                null,
                                sequenceInfo.getTitle(), chapterInfo.getCover())?.firstOrNull()?.also {
                                val twoInfo = LessonChapterInfo.LessonSequenceInfo()
                                twoInfo.setSequenceName(it.getTitle())
                                twoInfo.setBeanType(100)
                                twoInfo.setParentLessonBean(it)
                                twoInfo.setCover(it.getCover())
                                lessonSequences.add(twoInfo)
                            }
                        }
                    }
                }
            }
        }.exceptionOrNull()?.also {
            // After a failure the partial rows and tables are kept, and detailList is still posted
            // below.
            WelderexLogApi.exception(tag, it)
        }
        // Posts a copy, so clearing downloadList at the next build does not change the list
        // observers hold.
        detailList.postValue(ArrayList(downloadList))
        return lessonSequences
    }

    /**
     * Up to two results can reach callback and sequences: first the cached course, then the
     * lexicon or network result. If the lexicon file exists, no request is made; if it fails to
     * parse, chapterInfo becomes null and the callback gets an empty list. A network result
     * without course info gives only a toast and leaves any cached rows in place.
     */
    fun loadCourse(callback: (List<LessonChapterInfo.LessonSequenceInfo>) -> Unit) {
        // Replaced by the cached course's md5 when the cache parses; CourseCdataBuilder receives
        // it either way.
        var md5: String? = ""
        // 本地缓存的课程
        kotlin.runCatching {
            val cache = KvStoreReader.read(WelderexAppEnvApi.getAtypeId().toString(), dtype ?: "")
                ?.let { WelderexAppStringApi.getSafeString(it) }
            if (cache != null) {
                // An empty cached string counts as no course and a parse failure is logged; either
                // way the later sources are still tried.
                val lessonBean = if (cache.isEmpty()) {
                    null
                } else {
                    kotlin.runCatching {
                        WelderexAppJsonApi.getMoshi().adapter(LessonNetBean::class.java).nullSafe().fromJson(cache)
                    }.onFailure {
                        WelderexLogApi.exception("WelderexAppJsonApi", it,
                            "fromJson() jsonStr=$cache type=${LessonNetBean::class.java}")
                    }.getOrNull()
                }
                // The cached course is built and delivered at once, before the fresher source is
                // looked at.
                if (lessonBean != null) {
                    md5 = lessonBean.getMd5()
                    chapterInfo = lessonBean.getCourseinfo()
                    val data = buildList()
                    sequences.postValue(data)
                    callback.invoke(data)
                }
            }
        }.exceptionOrNull()?.also {
            WelderexLogApi.exception(tag, it)
        }

        // 模块配置
        val moduleInfo = if (!dtype.isNullOrEmpty()) {
            // The module config is read only when there is a dtype, from the module store of the
            // gtype id, and parsed with Gson; its id names the dictionary that may hold the course
            // file.
            val moduleDtype = dtype!!
            kotlin.runCatching {
                val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                val json = KvStoreReader.read(AppModuleStore.moduleDomain(gtypeId), moduleDtype)
                    ?.let { WelderexAppStringApi.getSafeString(it) }
                WelderexLogApi.debug(
                    AppModuleStore.tag(),
                    "getAppModuleInfo() gtypeId=$gtypeId $moduleDtype->$json"
                )
                if (!json.isNullOrEmpty()) {
                    Gson().fromJson(json, cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo::class.java)
                } else {
                    null
                }
            }.onFailure {
                WelderexLogApi.exception(AppModuleStore.tag(), it)
            }.getOrNull()
        } else {
            null
        }
        val lexiconId = moduleInfo?.getId()
        // 词库中的课程文件
        val buildFileContent = if (!lexiconId.isNullOrEmpty()) {
            // Looks in the dictionary named by the module id plus .lesson for dtype.json; a
            // missing dictionary gives null and leads to the network path.
            WelderexAppLexiconApi.getADict("${moduleInfo!!.getId()}.lesson")?.searchByKeyText("$dtype.json")
        } else {
            null
        }
        if (!buildFileContent.isNullOrEmpty()) {
            // A parse failure is logged and sets chapterInfo to null.
            chapterInfo = kotlin.runCatching {
                WelderexAppJsonApi.getMoshi().adapter(LessonChapterInfo::class.java).nullSafe().fromJson(buildFileContent)
            }.onFailure {
                WelderexLogApi.exception("WelderexAppJsonApi", it,
                    "fromJson() jsonStr=$buildFileContent type=${LessonChapterInfo::class.java}")
            }.getOrNull()
            val data = buildList()
            sequences.postValue(data)
            callback.invoke(data)
        } else {
            // 网络请求
            val cdataBuilder = CourseCdataBuilder(courseId, dtype, md5)
            val url = WelderexAppEnvApi.buildUrl(RequestParams, "cms.", "getcourse.php?")
            var httpLessons: LessonNetBean? = null
            try {
                WelderexLogApi.debug(
                    RequestManager.tag(),
                    "jsonBeanRequest() T::class.java=${LessonNetBean::class.java} must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
                )
                val loginUserInfo = WelderexAppAccountApi.getLoginUserInfo()
                val cdata = JSONObject()
                // User fields go into the body only for a signed-in user whose uid is non-empty
                // and not "0".
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        cdata.put("uid", loginUserInfo.uid)
                        cdata.put("auth", loginUserInfo.auth)
                        cdata.put("mob", loginUserInfo.mobile)
                    }
                }
                val cid = RequestManager.cid()
                // Without a cid no request is made and httpLessons stays null, which leads to the
                // fallback bean below.
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)
                    RequestParams.appendCommon(cdata)
                    cdataBuilder.invoke(cdata)
                    val cdataJson = cdata.toString()
                    var result: LessonNetBean? = null
                    if (!url.isNullOrEmpty()) {
                        // The request is skipped, with only a warning logged, when the call-limit
                        // check refuses the url or the privacy agreement is missing.
                        if (!RequestManager.checkCallLimit(url)) {
                            WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        } else if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                            WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                        } else {
                            val sdata = WelderexRequestClient.requestNetData(url, cdataJson, true, true)
                            if (!sdata.isNullOrEmpty()) {
                                try {
                                    result = kotlin.runCatching {
                                        WelderexAppJsonApi.getMoshi().adapter(LessonNetBean::class.java).nullSafe()
                                            .fromJson(sdata)
                                    }.onFailure {
                                        WelderexLogApi.exception("WelderexAppJsonApi", it,
                                            "fromJson() jsonStr=$sdata type=${LessonNetBean::class.java}")
                                    }.getOrNull()
                                } catch (e: Exception) {
                                    WelderexLogApi.eLog("${RequestManager.tag()}->requestServerData() url=$url sdata=$sdata")
                                    WelderexLogApi.exception(RequestManager.tag(), e)
                                }
                            }
                            // Only a parsed response is recorded against the call limit.
                            if (result != null) {
                                RequestManager.recordCall(url)
                            }
                        }
                    }
                    // A response with state -1 is not used: its servertime, or 0 when it is absent
                    // or not a number, is passed to setServertime, and the fallback bean below is
                    // used instead.
                    val baseBean = result as? AppBaseRequestBean
                    if (baseBean != null) {
                        if (baseBean.state != -1) {
                            httpLessons = result
                        } else {
                            // 本地时间异常，按服务器时间校准
                            val servertime = baseBean.servertime
                            WelderexAppEnvApi.setServertime(servertime?.toLongOrNull() ?: 0L)
                            WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(RequestManager.tag(), e)
            }
            // Every path without a usable response ends with a bean made by reflection with state
            // -17 and the no-network prompt attached.
            val lessonBean = httpLessons ?: LessonNetBean::class.java.newInstance().also {
                it.state = -17
                AppBaseApplication.setPromptMessage(
                    cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.hub_prompt_no_network, it)
            }
            // Any state other than 1, the fallback bean included, shows the bean's message as a
            // toast.
            if (lessonBean.state != 1) {
                WelderexAppUiApi.showToast(lessonBean.getMsg())
            }
            // A response with course info replaces chapterInfo, is saved with its md5 for the next
            // cache read, and is then built and delivered.
            if (lessonBean.getCourseinfo() != null) {
                chapterInfo = lessonBean.getCourseinfo()
                val atypeId = WelderexAppEnvApi.getAtypeId().toString()
                val cacheDtype = dtype ?: ""
                // If serialising fails, CourseCache.save gets a null json.
                val lessonJson = kotlin.runCatching {
                    WelderexAppJsonApi.getMoshi().adapter(LessonNetBean::class.java).nullSafe().toJson(lessonBean)
                }.onFailure {
                    WelderexLogApi.exception("WelderexAppJsonApi", it)
                }.getOrNull()
                CourseCache.save(atypeId, cacheDtype, lessonJson, lessonBean.getMd5())
                val data = buildList()
                sequences.postValue(data)
                callback.invoke(data)
            }
        }
    }

    /**
     * Re-marks each top-level sequence after grants change and posts the same list again so
     * observers redraw; with nothing loaded it posts an empty list.
     */
    fun syncGrants() {
        viewModelScope.launch(Dispatchers.IO) {
            val sequences = sequencesView.value ?: emptyList()
            sequences.forEach { parent ->
                parent.setHasSingleAuth(isAuthorized(parent))
            }
            sequencesView.postValue(sequences)
        }
    }

    /**
     * Prepares lessons for display and fills the lookup tables. Items without an id are dropped.
     * Items of type 0 or 1 get titles, cover, an AppMediaInfo (type 0 uses the audio id with
     * mediaType 1, type 1 the video id with mediaType 0) and a download status, plus table entries
     * when they have a media id. Other types only get the main title. Returns null instead of an
     * empty list.
     */
    private fun <T : LessonChapterInfo.BaseInfo> buildSequences(list: List<T>,
                               sortIndex: Int,
                               hasGrantsAuthorized: Boolean,
                               twoName: String?,
                               threeName: String?,
                               cover: String?): ArrayList<T>? {
        val result = arrayListOf<T>()
        list.forEachIndexed { index, e ->
            // 没id的无效数据剔除
            if (e.getId().isNullOrEmpty()) {
                return@forEachIndexed
            }
            val type = e.getType()
            if (type == 0 || type == 1) {
                e.setParentTitle(twoName)
                e.setMainTitle(threeName)
                e.setCover(cover)
                val mediaInfo = kotlin.runCatching {
                    val mediaType = when (e.getType()) {
                        0 -> 1
                        1 -> 0
                        else -> null
                    }
                    if (mediaType != null) {
                        val mediaId = if (mediaType == 1) {
                            e.getData()?.getAudioId()
                        } else {
                            e.getData()?.getVideoId()
                        }
                        AppMediaInfo().also {
                            it.dtype = dtype
                            // A lesson's own grant takes the place of the course grant.
                            it.grant = e.getGrant() ?: grant
                            it.mediaId = mediaId
                            it.mediaType = mediaType
                            it.kcId = e.getId()
                            // The media item takes the course cover, not the cover parameter set
                            // on the lesson above.
                            it.cover = chapterInfo?.getCover()
                            it.title = e.getTitle()
                            it.mainTitle = e.getMainTitle()
                            it.parentTitle = e.getParentTitle()
                            it.lyrics = e.getData()?.getText()
                        }
                    } else {
                        null
                    }
                }.onFailure {
                    WelderexLogApi.exception(tag, it)
                }.getOrNull() ?: return@forEachIndexed
                // Without authorization every lesson shows status 0, even when its file is saved.
                if (hasGrantsAuthorized) {
                    e.setDownloadStatus(if (mediaRepository().isDownloaded(mediaInfo.mediaId)) {
                        MediaRepository.STATUS_DOWNLOADED
                    } else {
                        0
                    })
                } else {
                    e.setDownloadStatus(0)
                }
                // A lesson without a media id is still returned but stays out of the tables and
                // downloadList. When two lessons share a media id, the later one holds the entries
                // in indexMap and infoMap.
                if (!mediaInfo.mediaId.isNullOrEmpty()) {
                    indexes()[mediaInfo.mediaId!!] = sortIndex
                    mediaIds()[e.getId()!!] = mediaInfo.mediaId!!
                    infos()[mediaInfo.mediaId!!] = e
                    downloadList.add(mediaInfo)
                }
                result.add(e)
            } else {
                e.setMainTitle(threeName)
                result.add(e)
            }
        }
        // A list where every item was dropped gives null, which callers handle with firstOrNull or
        // as null children.
        return if (result.isEmpty()) null else result
    }

    /**
     * Empties indexMap and infoMap when the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        indexMap.clear()
        infoMap.clear()
    }

    /**
     * Deletes a lesson's media, taking the media id and type from the row as addDownloadTask does.
     * A downloader the repository still holds for that id deletes its own file and is removed from
     * the map; otherwise the saved file is deleted from saveDir. A tracking event with the media
     * id is recorded afterwards.
     */
    fun removeDownloadTask(sentenceInfo: LessonChapterInfo.BaseInfo) {
        WelderexLogApi.dLog("removeDownloadTask() id=${sentenceInfo.getId()}")
        val mediaInfo = AppMediaInfo()
        mediaInfo.dtype = dtype
        mediaInfo.mediaId = sentenceInfo.getData()?.getVideoId() ?: sentenceInfo.getData()?.getAudioId()
        mediaInfo.mediaType = if (sentenceInfo.getType() == 1) 0 else 1
        val mediaRepository = mediaRepository()
        WelderexLogApi.nLog("${mediaRepository.tag()}->removeDownloadTask() mediaId=${mediaInfo.mediaId}")
        if (mediaRepository.downloaders().containsKey(mediaInfo.mediaId)) {
            val downloader = mediaRepository.downloaders().get(mediaInfo.mediaId)
            downloader?.deleteFile()
            mediaRepository.downloaders().remove(mediaInfo.mediaId)
        } else {
            // The extension is m3u8 when the media item is a video and mp3 otherwise.
            AliDownloaderFactory.deleteFile(mediaRepository.saveDir,
                mediaInfo.mediaId,
                if (mediaInfo.isVideo) "m3u8" else "mp3",
                0)
        }
        EventTracker.event(1, "", "1205_${mediaInfo.mediaId}")
    }
}
