/*
 * Shows a PDF as a vertical list of single-page files, downloading each page on demand into local
 * storage and growing the adapter's page list forward or backward one page at a time. initData
 * reads the start page, the coordinate list, the free-page limit and the grammar map from the
 * Intent extras and starts the first loadData. That load chains a load of the next page, which in
 * turn chains a load of the previous page, as long as the user is a member or still within the
 * free pages. The loading flag lets only one load run at a time. Grammar points on fully visible
 * pages are reported once each through LessonGlobals.grammarPointCallback, which is cleared on
 * destroy.
 */
package cn.telleto.android.digitize.module.pdf

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.config.AppConfigUtil
import cn.telleto.android.digitize.databinding.ActivityPdfViewerBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.system.ScreenApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApiUrls
import welderex.hub.Md5Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class PdfViewerActivity : AppBaseViewBindingActivity<ActivityPdfViewerBinding>() {

    /** Log tag of this page (Activity.TAG is private to the platform class). */
    companion object { const val TAG = "PdfViewerActivity" }

    /**
     * Created on first use. Its pagePaths list holds page-number strings in ascending consecutive
     * order, and loadData derives the next page to fetch from its first or last entry.
     */
    val adapter by lazy { PdfPageAdapter(this, this) }

    private val viewModel by viewModels<BaseViewModel>()

    /**
     * Start page, overwritten by any Int element of the extra_pdf_data_json array; if there are
     * several, the last one wins.
     */
    private var firstPage = 1

    /**
     * Page number most recently requested by loadData; after the initial load it is compared with
     * freePageMax.
     */
    private var currentPage = firstPage

    /**
     * Appending stops when the next page reaches this value: with last page 747, next is 748,
     * 748 >= 748, so nothing is added.
     */
    private val maxPage = 748

    /** 免费阅读最大页码 */
    var freePageMax = -1

    /**
     * Filled from the nested array in the data extra; each element is cast directly to Double, so
     * it must parse as one.
     */
    private var pageRanges: ArrayList<Double> = arrayListOf()

    private val dirName = "pdf/"

    /**
     * With dirName, page 12 is stored as the storage path for "pdf/" followed by GA_12.pdf (see
     * getPdfPath).
     */
    private val filePrefix = "GA_"

    /** The names the page load listener reads: the start page, the page files' prefix and the coordinate array of the extras. */
    val initialPageIndex get() = firstPage
    val pageNamePrefix get() = filePrefix
    val coordinate: List<Double> get() = pageRanges

    /** Set once the page has been scrolled to the coordinate, so later page loads skip it. */
    var hasScrolledToCoordinate = false

    /**
     * Set synchronously at the start of loadData and cleared on each return path of its coroutine,
     * so a call made while a load is in flight is dropped, not queued.
     */
    private var loading = false

    private var parsed = false

    var limitHit: String? = null

    /**
     * Membership flag, refreshed in initViews, on login changes and by PurchaseDismissCallback; it
     * lifts the free-page limit for the chained loads.
     */
    var isAuthorized = false

    // <editor-fold desc="掌握情况记录相关">
    /** 当前教材类型 */
    private var dtype: String? = null

    /** 页码→语法点标题列表的映射，由 Intent extras 传入 */
    private var pageGrammarMap = mapOf<Int, List<String>>()

    /** 本次打开 PDF 已记录过的 lessonId（去重用），收到新 Intent 时清空 */
    private val recordedLessonIds = mutableSetOf<String>()

    /** 语法点标题 → lessonId 的映射 */
    private var titleToIdMap = emptyMap<String, String>()
    // </editor-fold>

    /**
     * 获取pdf文件的本地存储路径
     */
    fun getPdfPath(index: String) =
        "${WelderexAppFileApi.getFileStoragePath(dirName)}$filePrefix$index.pdf"

    /**
     * Only the synchronous check-and-set of loading is under the lock; the coroutine body runs
     * later on the main thread.
     */
    @Synchronized
    fun loadData(isPre: Boolean, isInit: Boolean, isSecondInit: Boolean) {
        // Non-initial loads need an existing list to extend, so they are ignored while pagePaths
        // is null.
        if (!isInit && adapter.pagePaths == null) return
        if (loading) return
        loading = true
        WelderexLogApi.debug(TAG, "loadData() isPre=$isPre isInit=$isInit")
        lifecycleScope.launch(Dispatchers.Main) {
            if (isInit) {
                showLoading(R.string.loading, true)
                currentPage = firstPage
            } else {
                if (isPre) {
                    // The previous page is one less than the first shown page: with pages 5..7
                    // shown, this requests 4; a result of 0 means page 1 is already at the top.
                    currentPage = adapter.pagePaths!!.first()!!.toInt() - 1
                    if (currentPage == 0) {
                        WelderexLogApi.uLog("$TAG loadData() 滑到第一页啦")
                        loading = false
                        return@launch
                    }
                } else {
                    // The next page is one more than the last shown page: with 5..7 shown, this
                    // requests 8, unless that reaches maxPage.
                    currentPage = adapter.pagePaths!!.last()!!.toInt() + 1
                    if (currentPage >= maxPage) {
                        WelderexLogApi.uLog("$TAG loadData() 滑到最后一页啦")
                        loading = false
                        return@launch
                    }
                }
            }
            val needShowPageIndex = currentPage.toString()
            val dest = getPdfPath(needShowPageIndex)
            // Directory creation and download run on the IO dispatcher; a file already at dest is
            // reused without any request.
            withContext(Dispatchers.IO) {
                val pdfFilePath = dest
                    .substring(0, dest.lastIndexOf("/"))
                if (!WelderexAppFileApi.isFileExist(pdfFilePath)) {
                    File(pdfFilePath).mkdir()
                }
                if (!WelderexAppFileApi.isFileExist(dest)) {
                    val result = WelderexAppRequestApi.downloadFileRequest(
                        pdfURL(needShowPageIndex), dest, { written, total ->
                            // todo 监听进度
                        }
                    )
                    WelderexLogApi.uLog("$TAG loadData() needShowPageIndex=$needShowPageIndex download result=$result")
                }
            }
            // Whether the page is added depends only on whether the file now exists at dest; the
            // download result is only logged. A failed download leaves the list unchanged, but
            // loading is still cleared below.
            hideLoading()
            // 如果文件已经下载好了就加载数据
            if (WelderexAppFileApi.isFileExist(dest)) {
                // 初始化数据
                if (isInit) {
                    adapter.run {
                        // Init replaces the whole list with the single start page, dropping any
                        // pages loaded before.
                        pagePaths = arrayListOf(needShowPageIndex)
                        notifyDataSetChanged()
                    }
                } else {
                    if (isPre) {
                        runCatching {
                            adapter.pagePaths?.let {
                                // Prepending keeps the list ascending; notifyItemInserted(0)
                                // shifts the existing items down by one.
                                it.add(0, needShowPageIndex)
                                adapter.notifyItemInserted(0)
                            } ?: WelderexLogApi.eLog("${adapter.TAG} addData() failed item=$needShowPageIndex")
                        }.onFailure {
                            WelderexLogApi.exception(adapter.TAG, it)
                        }
                    } else {
                        runCatching {
                            adapter.pagePaths?.let {
                                it.add(needShowPageIndex)
                                adapter.notifyItemInserted(it.size - 1)
                            } ?: WelderexLogApi.eLog("${adapter.TAG} addData() failed item=$needShowPageIndex")
                        }.onFailure {
                            WelderexLogApi.exception(adapter.TAG, it)
                        }
                    }
                }
            }
            WelderexLogApi.debug(TAG, "loadData() size=${adapter.itemCount}")
            // Cleared before the chained calls below, since otherwise their own loading check
            // would drop them.
            loading = false
            // 添加加载第二页 + 记录掌握情况
            if (isInit) {
                // 会员或未超出免费页码时续加载下一页
                val shouldSecondLoad =
                    isAuthorized || currentPage < freePageMax
                if (shouldSecondLoad) {
                    loadData(isPre = false, isInit = false, isSecondInit = true)
                    // Defers the visibility check to a later main-thread turn, so the positions
                    // reflect the page just inserted.
                    binding.recycleView.post {
                        checkAndRecordGrammarPoints()
                    }
                }
            }
            // 二次加载后再加载前一页
            if (isSecondInit) {
                // The second load chains one backward load, so startup runs in order: start page,
                // next page, previous page.
                loadData(isPre = true, isInit = false, isSecondInit = false)
            }
        }
    }

    /**
     * 检测当前完全可见的页面并记录掌握情况
     * 页面中涉及的语法点 lessonId 各记录一次
     */
    fun checkAndRecordGrammarPoints() {
        WelderexLogApi.debug(TAG, "checkAndRecordGrammarPoints() isEmpty=${pageGrammarMap.isEmpty()}")
        // Nothing is reported without a dtype from the extras or a non-empty grammar map.
        if (dtype == null || pageGrammarMap.isEmpty()) return
        val layoutManager = binding.recycleView.layoutManager as? LinearLayoutManager ?: return
        val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPos = layoutManager.findLastCompletelyVisibleItemPosition()
        // A negative position means no item is fully visible (for example a page taller than the
        // screen), so nothing is recorded.
        if (firstPos < 0 || lastPos < 0 || firstPos > lastPos) return
        for (pos in firstPos..lastPos) {
            // Positions map to page numbers through pagePaths: position 0 in [4, 5, 6] is page 4.
            val item = adapter.pagePaths?.getOrNull(pos) ?: continue
            val realPage = item.toIntOrNull() ?: continue
            val grammarTitles = pageGrammarMap[realPage] ?: continue
            for (title in grammarTitles) {
                val lessonId = titleToIdMap[title]
                if (lessonId == null) {
                    WelderexLogApi.uLog("$TAG checkAndRecordGrammarPoints() 未找到映射 title=$title")
                    continue
                }
                // 去重
                if (!recordedLessonIds.add(lessonId)) continue

                WelderexLogApi.uLog("$TAG checkAndRecordGrammarPoints() dtype=$dtype title=$title lessonId=$lessonId")
                // If the callback is null, the report is skipped silently, but the id still stays
                // in recordedLessonIds.
                LessonGlobals.grammarPointCallback?.invoke(dtype, lessonId)

            }
        }
    }

    /**
     * PDF 下载地址
     */
    private fun pdfURL(
        name: String
    ): String {
        // The URL is built from the "img." domain from ApiUrls (empty if null), a fixed path, the
        // project name, a directory made from the hash of the picture key plus the page, and
        // finally the page followed by .pdf.
        return buildString {
            append(ApiUrls.buildDomainUrl("img.", "") ?: "")
            val pictureKey = AppConfigUtil.getPictureKey1()
            append("image/8027/pdf/")
            append(AppConfigUtil.projectName())
            append("/")

            // Only the first piece of the split name is used, both in the hash input and in the
            // file name.
            val pages = name.split("\\u002E")
            val pageName = Md5Util
                .md5((pictureKey + pages[0]))
                ?.substring(6, 15)?.lowercase()
            pageName?.let {
                append(it)
                append("/")
            }
            append(pages[0])
            append(".pdf")
        }.apply {
            WelderexLogApi.debug(TAG, "getPdfURL() name=$name pdfUrl=${toString()}")
        }
    }

    // <editor-fold desc="掌握情况相关">
    /**
     * 解析 Intent 中的页码语法点映射 JSON
     * 格式: {"1":["形容词"],"2":["副词"],"10":["比较级","最高级"]}
     */
    private fun parsePageGrammarMap(json: String?) {
        WelderexLogApi.debug("$TAG parsePageGrammarMap()", "json = $json")
        // Null, blank or "{}" input clears the map at once, without starting a coroutine.
        if (json.isNullOrBlank() || json == "{}") {
            pageGrammarMap = emptyMap()
            return
        }
        // Parsing runs on the IO dispatcher and replaces pageGrammarMap only when it is done;
        // malformed JSON gives an empty map instead of throwing.
        lifecycleScope.launch(Dispatchers.IO) {
            pageGrammarMap = runCatching {
                val map = mutableMapOf<Int, List<String>>()
                // Keys that are not numbers are skipped, as are values that are not arrays.
                JSONObject(json).keys().forEach { key ->
                    val pageNo = key.toIntOrNull() ?: return@forEach
                    val arr = JSONObject(json).optJSONArray(key) ?: return@forEach
                    val titles = mutableListOf<String>()
                    for (i in 0 until arr.length()) {
                        arr.optString(i)?.let { titles.add(it) }
                    }
                    map[pageNo] = titles
                }
                WelderexLogApi.debug("$TAG parsePageGrammarMap()", "map = ${map.isEmpty()}")
                map
            }.onFailure {
                WelderexLogApi.exception("$TAG parsePageGrammarMap()", it)
            }.getOrDefault(emptyMap())
        }
    }
    // </editor-fold>

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, so any later report finds the callback null and is skipped.
        LessonGlobals.grammarPointCallback = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new extras.
        setIntent(intent)
        // A missing dtype keeps the previous one, but the dedup set is always cleared, so this
        // visit reports grammar points again.
        intent.getStringExtra("extra_dtype")?.let { dtype = it }
        recordedLessonIds.clear()
        intent.getStringExtra("extra_pdf_page_grammar_map")
            ?.let { parsePageGrammarMap(it) }
    }

    override fun initData() {
        binding.includeToolbarLayout.tvToolbarTitle.text =
            getString(R.string.grammaticalAnalysis_title)
        freePageMax = intent.getIntExtra(
            "extra_pdf_free_page_max", -1
        )
        limitHit = intent.getStringExtra("extra_pdf_limit_hit")
        dtype = intent.getStringExtra("extra_dtype")
        // 解析掌握情况所需的页码语法点映射
        parsePageGrammarMap(intent.getStringExtra("extra_pdf_page_grammar_map"))
        // 加载 title -> id 本地映射
        titleToIdMap = runCatching {
            // Loaded synchronously from the assets json folder. A missing file, missing text or
            // any parse error gives an empty map, and then every title is logged as unmapped and
            // skipped.
            val map = mutableMapOf<String, String>()
            val assetName = "pdfview_title_id_map.json"
            val fileExist = WelderexAppFileApi.isAssetsFileExist("json", assetName)
            if (!fileExist) {
                WelderexLogApi.uLog("$TAG loadTitleToIdMap() 映射文件不存在，回退使用 title")
                return@runCatching emptyMap()
            }
            val jsonStr = WelderexAppFileApi.getAssetFileText("json/$assetName")
                ?: return@runCatching emptyMap()
            JSONObject(jsonStr).keys().forEach { title ->
                val id = JSONObject(jsonStr).optString(title, "")
                // Entries whose id is empty are dropped.
                if (id.isNotEmpty()) {
                    map[title] = id
                }
            }
            map
        }.getOrDefault(emptyMap())
        WelderexLogApi.uLog("$TAG loadTitleToIdMap() size=${titleToIdMap.size}")

        intent.getStringExtra("extra_pdf_data_json")?.let {
            WelderexLogApi.uLog("$TAG initData() it=$it")
            // An Int element sets the start page, a nested array sets the coordinate list, and
            // other types are ignored. Example: [12,[0.1,0.5]] starts at page 12 with coordinate
            // [0.1, 0.5].
            val jsonArray = JSONArray(it)
            for (i in 0 until jsonArray.length()) {
                jsonArray.get(i).let {
                    when (it) {
                        is Int -> {
                            currentPage = it
                            firstPage = it
                        }
                        is JSONArray -> {
                            pageRanges = it.run {
                                val list = arrayListOf<Double>()
                                for (j in 0 until length()) {
                                    list.add(get(j) as Double)
                                }
                                list
                            }
                        }
                    }
                }
            }
            // Runs only when the data extra is present; without it the list stays null, and every
            // later non-initial loadData returns at its null check.
            loadData(false, isInit = true, false)
        }
        // A sign-in done elsewhere (the login state changed when the page resumes) re-checks the membership.
        observeLoginStatus {
            // A signed-in member gets the next page loaded; if another load is in flight, the
            // loading flag drops this call.
            if (it) {
                // 检查会员是否开通
                isAuthorized = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant)
                // 添加加载第二页
                if (isAuthorized) {
                    loadData(isPre = false, isInit = false, isSecondInit = true)
                }
            }
        }

    }

    override fun initViews() {
        welderex.hub.ScreenApiWrapper.setStatusBarColor(this, Color.WHITE)
        binding.includeToolbarLayout.toolBar.setBackgroundColor(Color.WHITE)
        binding.includeToolbarLayout.ivBack.setOnClickListener {
            finish()
        }
        // Membership state at startup, which decides whether the initial load continues past the
        // free pages.
        isAuthorized = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant)
        binding.recycleView.addOnScrollListener(PdfViewerScrollListener(this))
        // checkAndRecordGrammarPoints needs a LinearLayoutManager and returns early for any other
        // layout manager.
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
    }

}
