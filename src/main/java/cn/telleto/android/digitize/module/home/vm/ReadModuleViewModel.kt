/*
 * Backs the reading-training home screen by turning a bundled JSON layout into up to three
 * category tabs of book sections, and by building the user's shelf from the local collection table
 * with per-book progress and purchase flags. loadReadData is the entry point: on the IO dispatcher
 * it fills _categoryBooks and _categoryTabs, then calls refreshAuthState before refreshBooks, so
 * the shelf's purchase flags read an up-to-date authorized value. currentCategories and
 * categoryBookMap are derived from those flows, while Compose state holds the shelf, edit mode,
 * selection and authorization. Adding books or batch-deleting them writes to the database and then
 * re-runs refreshBooks.
 */
package cn.telleto.android.digitize.module.home.vm

import android.database.Cursor

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import cn.telleto.android.digitize.pojo.ReadTraningStructure
import cn.telleto.android.digitize.repo.impl.DaoBookReaderConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ApplicationHolder
import welderex.hub.BookCatalog
import welderex.hub.BookProgress
import welderex.hub.BookRecordStore
import welderex.hub.CategoryTab
import welderex.hub.GradingLevelStore
import welderex.hub.ListenHistoryDao
import welderex.hub.MemberLevelResolver
import welderex.hub.MemberPermissions
import welderex.hub.ReadingSyncStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 阅读训练模块 ViewModel
 *
 * 管理书籍列表数据、编辑模式状态、三级分类切换等UI状态。
 */
class ReadModuleViewModel : BaseViewModel() {

    // ===== 内部状态 =====
    var flag: Boolean = false
    var label: String? = null
    val indexFlow = MutableStateFlow(0)
    /**
     * Seeded once from GradingLevelStore when the ViewModel is created; nothing shown here updates
     * it afterwards.
     */
    val userState = mutableStateOf(GradingLevelStore.getLatestLevel())

    // ===== 三级分类状态 =====
    private val _selectedIndex = MutableStateFlow(0)
    /**
     * Exposes the mutable flow itself, not a read-only view, so collectors can also write the
     * selected tab index.
     */
    val selectedIndexFlow = _selectedIndex
    private val _categoryTabs = MutableStateFlow<List<CategoryTab>>(emptyList())
    val categoryTabsFlow = _categoryTabs
    /** The same flows under the names the tab handlers use. */
    val selectedIndex get() = _selectedIndex
    /**
     * selectedIndex and selectedIndexFlow are one object, as are categoryTabs and
     * categoryTabsFlow, so a write through either name reaches currentCategories.
     */
    val categoryTabs get() = _categoryTabs
    private val _categoryBooks = MutableStateFlow<Map<String, List<ReadTraningBookCategory>>>(emptyMap())
    /**
     * Resolves the selected tab's key into its section list. With tabs [learn, read] and index 1,
     * it returns books["read"]. An index past the end, or a key with no entry, gives an empty
     * list.
     */
    val currentCategories: StateFlow<List<ReadTraningBookCategory>> = combine(
        _selectedIndex, _categoryTabs, _categoryBooks
    ) { index, tabs, books ->
        tabs.getOrNull(index)?.key?.let { books[it] } ?: emptyList()
    }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * Flattens every category's sections into one list in the map's insertion order, which is
     * learn, say, then read, as loadReadData builds it. WhileSubscribed(5000) keeps the upstream
     * alive for five seconds after the last collector leaves.
     */
    val categoryBookMap: StateFlow<List<ReadTraningBookCategory>> = _categoryBooks.map { books ->
        books.values.flatten()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // 书架
    val bookList = mutableStateOf<List<ReadTraningBookCategory.Book>?>(null)

    // 展开/折叠
    val sectionExpanded = mutableStateMapOf<String, Boolean>()

    // 编辑模式
    val editMode = mutableStateOf(false)
    /**
     * Holds book ids chosen in edit mode; batchDeleteBooks consumes it and then clears it.
     */
    val selectedBooks = mutableStateOf<Set<String>>(emptySet())

    // 授权
    val authorized = mutableStateOf(false)
    val vipIconRes = mutableStateOf(R.drawable.ic_vip_grey)
    val expired = mutableStateOf(false)
    /**
     * Caches isBookAuthorized per book id. refreshBooks fills it for each shelf book, and
     * refreshAuthState recomputes it for the current shelf.
     */
    val bookPurchased = mutableStateMapOf<String, Boolean>()


    companion object {
        // Used when the JSON has no order. categoryTitles also acts as the whitelist of tab keys,
        // because keys missing from it are dropped in loadReadData.
        val defaultOrder = listOf("learn", "say", "read")
        val categoryTitles = mapOf("learn" to "同步学习", "say" to "名著精讲", "read" to "名著悦读")
        fun findBook(bookId: String): ReadTraningBookCategory.Book = BookCatalog.get().findBook(bookId)

        /** 创建阅读计划信息对象 */
        fun createPlanInfo(id: String?, title: String?, freeId: String?): ReadPlanInfo? {
            // Returns null when either id or title is null or empty. freeChapter is true only when
            // the chosen id equals freeId, which callers pass as the first chapter or plan id.
            return if (id.isNullOrEmpty() || title.isNullOrEmpty()) null
            else ReadPlanInfo().apply { this.id = id; this.title = title; freeChapter = id == freeId }
        }
    }

    /** 初始化数据 */
    fun loadReadData() {
        // Runs all asset parsing, database reads and state writes off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // 加载 home_structure_reading.json
            val jsonStr = WelderexAppFileApi.getAssetFileText("json/home_structure_reading.json")
            // If the asset is missing, the category flows keep their previous values, but auth and
            // the shelf are still refreshed below.
            if (jsonStr != null) {
                val structure = Gson().fromJson(jsonStr, ReadTraningStructure::class.java)

                // 构建 learn 分类
                val learnBooks = buildList {
                    structure.lesson?.learn?.reading?.let { ids ->
                        val books = ids.map { Companion.findBook(it) }
                        // Sections under learn start collapsed and those under say start expanded.
                        // initSectionExpanded never overrides a value already present, so a reload
                        // keeps the user's toggles.
                        if (books.isNotEmpty()) { add(ReadTraningBookCategory("小学英语从读开始", books)); initSectionExpanded("小学英语从读开始", false) }
                    }
                    structure.lesson?.learn?.listening?.let { ids ->
                        val books = ids.map { Companion.findBook(it) }
                        if (books.isNotEmpty()) { add(ReadTraningBookCategory("小学英语从听开始", books)); initSectionExpanded("小学英语从听开始", false) }
                    }
                }

                // 构建 say 分类
                val sayBooks = buildList {
                    structure.lesson?.say?.basic?.let { ids ->
                        val books = ids.map { Companion.findBook(it) }
                        if (books.isNotEmpty()) { add(ReadTraningBookCategory("基础", books)); initSectionExpanded("基础", true) }
                    }
                    structure.lesson?.say?.advanced?.let { ids ->
                        val books = ids.map { Companion.findBook(it) }
                        if (books.isNotEmpty()) { add(ReadTraningBookCategory("进阶", books)); initSectionExpanded("进阶", true) }
                    }
                }

                // 构建 read 分类
                val readBooks = buildList {
                    structure.lesson?.read?.let { ids ->
                        val books = ids.map { Companion.findBook(it) }
                        // The read category gets no entry in sectionExpanded, unlike the other
                        // two.
                        if (books.isNotEmpty()) add(ReadTraningBookCategory("名著悦读", books))
                    }
                }

                // 写入状态
                val categoryMap = mapOf("learn" to learnBooks, "say" to sayBooks, "read" to readBooks)
                _categoryBooks.value = categoryMap

                // 根据 order 构建标签列表
                val orderList = structure.order ?: defaultOrder
                // Keeps only known keys whose category has at least one section. For order [read,
                // learn, x] with learn empty, the result is just [read].
                _categoryTabs.value = orderList.mapNotNull { key ->
                    val title = categoryTitles[key] ?: return@mapNotNull null
                    val hasBooks = categoryMap[key]?.isNotEmpty() == true
                    if (hasBooks) CategoryTab(key, title) else null
                }

                // 确保选中索引不越界
                if (_categoryTabs.value.isEmpty()) _selectedIndex.value = 0
                else _selectedIndex.value = _selectedIndex.value.coerceIn(0, _categoryTabs.value.lastIndex)
            }

            // Must precede refreshBooks, because refreshBooks calls isBookAuthorized, which falls
            // back to authorized.value.
            refreshAuthState()
            refreshBooks()
        }
    }

    /**
     * 刷新授权状态
     */
    fun refreshAuthState() {
        val orderInfo = WelderexAppAuthApi.getOrderInfo("2054914")
        // With tiered membership active, module access comes from membership; otherwise it comes
        // from the module's grant id.
        authorized.value = if (MemberPermissions.isGtypeActive()) {
            MemberLevelResolver.hasMembership(true)
        } else {
            WelderexAppAuthApi.isAuthorize("2054914", true)
        }
        vipIconRes.value = MemberLevelResolver.getVipIconRes()
        // Not expired when authorized, when ettl is 0, or when ettl is at least the server time. A
        // null orderInfo on an unauthorized user yields expired, unless the server time is not
        // positive.
        expired.value = !(authorized.value || orderInfo?.ettl == 0L || (orderInfo?.ettl ?: 0L) >= WelderexAppEnvApi.getServertime())
        // 刷新书籍购买状态缓存
        bookList.value?.forEach { book ->
            book.id?.let { bookPurchased[it] = isBookAuthorized(book.dtype, book.grant) }
        }
    }

    /** 书籍授权判断：分层模式下按 dtype 判断 */
    fun isBookAuthorized(dtype: String?, grant: String?): Boolean {
        // Without tiers, a book is open if its own grant is authorized or the whole module is.
        // With tiers, access depends on the book's dtype level, and an empty string is used when
        // dtype is null.
        if (!MemberPermissions.isGtypeActive()) {
            // 未启用分层时走普通权限
            return WelderexAppAuthApi.isAuthorize(grant, true) || authorized.value
        }
        return MemberPermissions.canUseLevel(dtype ?: "", grant)
    }

    // ===== 书架管理 =====

    /**
     * 刷新书架数据
     *
     * 1. 从SQLite读取用户收藏的书籍列表
     * 2. 为每本书获取最新阅读进度/最新章节
     * 3. 更新bookList状态供UI观察
     */
    private fun refreshBooks() {
        // Rows in state 3 are excluded; batchDeleteBooks sets that state, so deleted books
        // disappear here while the rows remain.
        val uid = WelderexAppAccountApi.currentLoginUserUid
        var cursor: Cursor? = null
        val bookRecords: MutableList<Pair<String, Long>> = mutableListOf()
        try {
            val db = ApplicationHolder.application.getDatabase(false)
            cursor = db?.rawQuery(
                "select * from table_book_collection_info where uid=? and state!=? order by modify_time desc;",
                arrayOf(uid, "3")
            )
            // The query orders by modify_time descending, so bookRecords and the final shelf put
            // the most recently changed books first.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val bookId = cursor.getString(cursor.getColumnIndex("bookId"))
                    val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                    bookRecords.add(bookId to modifyTime)
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            // Rows read before an exception are kept, so a failing query yields a partial or empty
            // shelf rather than an error.
            WelderexLogApi.exception(ReadingSyncStore.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }

        val books = mutableListOf<ReadTraningBookCategory.Book>()
        bookRecords.forEach { (bookId, modifyTime) ->
            val book = Companion.findBook(bookId)
            var bp: BookProgress? = null

            // Progress is computed three ways by category. Category 2 uses a stored last-read
            // record and a chapter directory, category 3 uses structuredProgress, and any other
            // category uses listening history over a plan list.
            when (BookCatalog.get().findBook(bookId).category) {
                "2" -> {
                    val introStr = BookCatalog.get().getAudioPath(bookId)
                    bp = runCatching {
                        // A malformed intro JSON is logged and treated as absent. lastChapter then
                        // stays null and no chapter info is set.
                        val intro: HomeModuleInfo.HomeModuleIntroInfo? = if (introStr.isNullOrEmpty()) null else runCatching {
                            WelderexAppJsonApi.moshi.adapter(HomeModuleInfo.HomeModuleIntroInfo::class.java).nullSafe().fromJson(introStr)
                        }.onFailure {
                            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$introStr type=${HomeModuleInfo.HomeModuleIntroInfo::class.java}")
                        }.getOrNull()
                        val record = BookRecordStore.getLastReadRecord(bookId)
                        val recordChapterId = record?.chapterID
                        // Falls back to the first directory entry when the recorded chapter is
                        // missing or not found.
                        val lastChapter = intro?.directory?.find { it.id == recordChapterId } ?: intro?.directory?.firstOrNull()
                        val firstId = intro?.directory?.firstOrNull()?.id
                        val chapterInfo = createPlanInfo(lastChapter?.id, lastChapter?.title, firstId)
                        // The stored progress is a percentage string: "45" becomes 0.45, "150" is
                        // clamped to 1.0, and unparsable text gives 0.
                        val prog = record?.progress?.toFloatOrNull() ?: 0f
                        BookProgress(chapterInfo, (prog / 100f).coerceIn(0f, 1f), chapterInfo?.freeChapter == true)
                    }.getOrNull()
                }
                "3" -> bp = structuredProgress(bookId)
                else -> {
                    val audioPath = BookCatalog.get().getAudioPath(bookId)
                    bp = runCatching {
                        val planList = parseReadPlanList(audioPath) ?: return@runCatching null
                        // sub_id 可能为 null
                        val allListenItems = planList.flatMap { it.sub_id ?: emptyList() }
                        val allfinishList = allListenItems.map { ListenHistoryDao.loadListenHistory(WelderexAppAccountApi.currentLoginUserUid, it.id.toString()) }.flatMap { it }
                        val lastInfo = allfinishList.maxByOrNull { it.modifyTime }
                        // Picks the plan whose id appears in the source of the most recent history
                        // entry, or else the first plan.
                        val nextInfo = planList.find { lastInfo?.source?.contains(it.id ?: "") == true } ?: planList.firstOrNull()
                        val freePlanInfo = planList.firstOrNull()
                        val firstId = freePlanInfo?.id
                        val chapterInfo = createPlanInfo(nextInfo?.id, nextInfo?.title, firstId)
                        val finishCount = allfinishList.size
                        // For plans with 4, 4 and 2 sub-items, totalCount is 10, and 5 history
                        // entries give progress 0.5. coerceAtLeast(1) avoids dividing by zero when
                        // no plan has sub-items.
                        val totalCount = planList.sumOf { it.sub_id?.size ?: 0 }.coerceAtLeast(1)
                        BookProgress(chapterInfo, (finishCount.toFloat() / totalCount).coerceIn(0f, 1f), chapterInfo?.freeChapter == true)
                    }.getOrNull()
                }
            }
            // When progress could not be built, the book keeps whatever chapter and progress
            // fields the catalog object already had.
            bp?.let {
                book.lastChapterName = it.info?.title
                book.lastChapterId = it.info?.id
                book.freeChapter = it.isFree
                book.progress = it.progress
            }
            bookPurchased[bookId] = isBookAuthorized(book.dtype, book.grant)
            books.add(book)
        }
        // The list is copied so that later changes to the local builder cannot reach the published
        // state.
        bookList.value = books.toList()
    }

    private fun structuredProgress(bookId: String): BookProgress? {
        val cikuJson = getCikuDataByKey("$bookId.json", ".read")
        return runCatching {
            val readPlanList = parseReadPlanList(cikuJson) ?: return@runCatching null
            val plan = readPlanList.firstOrNull()
            val firstChapterId = plan?.id
            val planRecords = readPlanList.mapNotNull { info ->
                info.id?.let { info to ListenHistoryDao.loadListenHistory(WelderexAppAccountApi.currentLoginUserUid, it) }
            }
            // For each plan, takes its newest history entry, then chooses the plan whose newest
            // entry is the latest overall.
            val record = planRecords
                .mapNotNull { it.second.maxByOrNull { r -> r.modifyTime }?.let { rec -> it.first to rec } }
                .maxByOrNull { it.second.modifyTime }?.first
            val chapterInfo = createPlanInfo(record?.id, record?.title, firstChapterId)
            val totalCount = readPlanList.sumOf { it.qustionCount }
            val finished = planRecords.sumOf { it.second.size }
            // For question counts summing to 20 with 5 history rows in total, progress is 0.25; an
            // empty sum is treated as 1.
            val progress = (finished.toFloat() / totalCount.coerceAtLeast(1)).coerceIn(0f, 1f)
            // When no chapter has been read yet but a first chapter exists, the book is still
            // marked free.
            val isFree = chapterInfo?.freeChapter == true || (chapterInfo == null && firstChapterId != null)
            BookProgress(chapterInfo, progress, isFree)
        }.getOrNull()
    }

    private fun parseReadPlanList(json: String?): List<ReadPlanInfo>? =
        gson.fromJson(json, object : TypeToken<List<ReadPlanInfo>>() {}.type)

    fun toggleEditMode() {
        // An empty or not-yet-loaded shelf forces edit mode off and shows a toast instead of
        // toggling.
        if (bookList.value.isNullOrEmpty()) { editMode.value = false; WelderexAppUiApi.showToast(ApplicationHolder.application.getString(R.string.book_shelf_empty)); return }
        editMode.value = !editMode.value
        // Leaving edit mode discards the selection.
        if (!editMode.value) selectedBooks.value = emptySet()
    }

    fun addBookToUser(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            BookRecordStore.addToCollection(bookId)
            refreshBooks()
        }
    }

    fun batchDeleteBooks() {
        viewModelScope.launch(Dispatchers.IO) {
            val bookIds = selectedBooks.value.toList()
            val uid = WelderexAppAccountApi.currentLoginUserUid
            // Serializes the write with other users of the same shared lock, and wraps all updates
            // in one transaction.
            synchronized(DaoBookReaderConstants.daoBookReader) {
                val db = ApplicationHolder.application.getDatabase(true)
                try {
                    db?.beginTransaction()
                    bookIds.forEach { bookId ->
                        db?.execSQL(
                            "update table_book_collection_info set modify_time=?,state=? where uid=? and bookId=?;",
                            arrayOf<Any?>(WelderexAppEnvApi.getServertime(), 3, uid, bookId)
                        )
                    }
                    // Reached only if every update ran without throwing.
                    db?.setTransactionSuccessful()
                } catch (e: Exception) {
                    WelderexLogApi.exception(ReadingSyncStore.getLogTag(), e)
                } finally {
                    WelderexAppDBApi.commitTransaction(db)
                }
            }
            selectedBooks.value = emptySet()
            refreshBooks()
            // Runs after the shelf reloads. If the deletion emptied the shelf, this forces edit
            // mode off and shows the empty-shelf toast; otherwise it flips edit mode off.
            toggleEditMode()
        }
    }

    fun initSectionExpanded(sectionName: String, default: Boolean) {
        // Only the first call for a name sets its state, so later reloads keep the current
        // expansion.
        if (!sectionExpanded.containsKey(sectionName)) sectionExpanded[sectionName] = default
    }

}
