/*
 * Holds the state of a reading and speaking-practice bookshelf screen for a UI that observes
 * StateFlows and Compose state. loadReadStructure runs on the IO dispatcher: it parses a bundled
 * asset into category lists of books, works out the authorization state and whether to show an
 * upgrade hint, and then calls loadBookShelf. loadBookShelf reads the current user's collected
 * books from the database, attaches each book's last chapter and progress from stored chapter data
 * and reading history, and records per-book authorization before publishing the list.
 * toggleEditMode flips edit mode only when the shelf has books.
 */
package welderex.hub

import android.database.Cursor

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import cn.telleto.android.digitize.pojo.ReadTraningStructure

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ReadingViewModel : BaseViewModel() {

    // 阅读内容分类列表
    val _readCategories = MutableStateFlow<List<ReadTraningBookCategory>>(emptyList())

    // 听说内容分类列表
    val _sayCategories = MutableStateFlow<List<ReadTraningBookCategory>>(emptyList())

    /** The two category lists under the names the bookshelf page collects them by. */
    val readCategoriesFlow get() = _readCategories
    val sayCategoriesFlow get() = _sayCategories

    val countFlow = MutableStateFlow(0)
    /**
     * The same MutableStateFlow object as countFlow under a second name, not a copy.
     */
    val countFlowRef = countFlow

    /**
     * Null until loadBookShelf first publishes; after that a list, possibly empty.
     */
    val bookShelf = mutableStateOf<List<ReadTraningBookCategory.Book>?>(null)

    // 分类展开状态，key 为分类名称，value 为是否展开
    val expandedCategories = mutableStateMapOf<String, Boolean>()

    // 编辑模式状态
    val editMode = mutableStateOf(false)

    /** The bookshelf's managing (edit) mode under the name its top bar uses. */
    val isManaging get() = editMode

    // 编辑模式下选中的书籍 ID 集合
    val selectedBookIds = mutableStateOf<Set<String>>(emptySet())

    // 是否已授权
    val isAuthorized = mutableStateOf(false)

    // 是否显示升级引导提示
    val showUpgradeHint = mutableStateOf(false)

    // 以 bookId 为 key 的授权状态
    val authorizedBooks = mutableStateMapOf<String, Boolean>()

    /**
     * Does blocking database and repository reads on the caller's thread. Each book's
     * authorization depends on isAuthorized at the moment of the call.
     */
    fun loadBookShelf() {
        // 获取当前登录用户
        val uid = WelderexAppAccountApi.currentLoginUserUid

        // 存储所有符合要求的书籍
        val bookList = mutableListOf<Pair<String, Long>>()
        var cursor: Cursor? = null
        try {
            // Selects this user's rows whose state is not "3", newest modify_time first, and the
            // shelf keeps that order. A null database gives a null cursor through the safe call.
            cursor = BaseApplication.getInstance().getDatabase2(false)?.rawQuery(
            "select * from table_book_collection_info where uid=? and state!=? order by modify_time desc;",
                arrayOf(uid, "3")
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                // The !! throws if the cursor is null here; the catch below then logs it and the
                // books collected so far are kept.
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getString(cursor.getColumnIndex("bookId"))
                    val modifyTime =
                        cursor.getLong(cursor.getColumnIndex("modify_time"))
                    bookList.add(id to modifyTime)
                    cursor.moveToNext()
                }
            }
        } catch (error: Exception) {
            // A query failure is logged, and the shelf is still built from whatever rows were
            // read.
            WelderexLogApi.exception(BookCollectionDao.getTag(), error)
        } finally {
            // The cursor is closed on every path, including after an exception.
            WelderexAppDBApi.closeCursor(cursor)
        }

        val bookLst = bookList.map { (bookId, _) ->
            val book = BookRepository.getInstance().getBook(bookId)
            val categoryBook = BookRepository.getInstance().getBook(bookId)
            val repository = BookRepository.getInstance()
            // The read holds the repository's monitor, so it waits for any other code synchronized
            // on the same instance.
            val info = synchronized(repository) { repository.getChapterJson(bookId) }
            // Category "2" stores one intro object whose directory lists the chapters; other
            // categories store a list of chapters with sub ids.
            val pair: Pair<ReadPlanInfo?, Float>? = if (categoryBook.category == "2") {
                val introInfo = if (!info.isNullOrEmpty()) {
                    runCatching {
                        WelderexAppJsonApi.moshi
                            .adapter<HomeModuleInfo.HomeModuleIntroInfo>(HomeModuleInfo.HomeModuleIntroInfo::class.java)
                            .nullSafe()
                            .fromJson(info)
                    }.onFailure {
                        WelderexLogApi.exception(
                            "WelderexAppJsonApi",
                            it,
                            "fromJson() jsonStr=$info type=${HomeModuleInfo.HomeModuleIntroInfo::class.java}"
                        )
                    }.getOrNull()
                } else null
                val readHistory =
                    BookRecordHelper.getRecord(bookId)
                val chapterId = readHistory?.chapterID
                // The current chapter is the directory entry matching the recorded chapter ID,
                // otherwise the first entry. Example: directory [a, b, c] with record b gives b,
                // and freeChapter is true only for a.
                val currentChapter =
                    introInfo?.directory?.firstOrNull { it.id == chapterId } ?: introInfo?.directory?.firstOrNull()
                val freeId = introInfo?.directory?.firstOrNull()?.id
                val chapterInfo =
                    ReadPlanInfo().apply {
                        if (currentChapter != null) {
                            id = currentChapter.id
                            title = currentChapter.title
                            freeChapter = currentChapter.id == freeId
                        }
                    }
                // Record progress is a percentage string: "45" gives 0.45, while a missing or
                // non-numeric value gives 0.
                chapterInfo to (readHistory?.progress?.toFloatOrNull() ?: 0f) / 100f
            } else {
                // Any exception in this block, including malformed JSON, makes pair null and
                // leaves the book's chapter fields untouched.
                runCatching {
                    val chapterInfoList = gson.fromJson<MutableList<ReadPlanInfo>>(
                        info,
                        object : TypeToken<MutableList<ReadPlanInfo>>() {}.type
                    )
                    if (chapterInfoList != null) {
                        val subIds =
                            chapterInfoList.flatMap { it.sub_id ?: emptyList() }
                        // The newest reading-history row of each sub chapter, if any.
                        val history = subIds.mapNotNull {
                            ReadingHistorySync.getHistoryEntities(WelderexAppAccountApi.currentLoginUserUid, it.id.toString()).firstOrNull()
                        }
                        val latestHistory = history.maxByOrNull { it.modifyTime }
                        // This picks the chapter with the longest id that appears in the newest
                        // history's source, otherwise the first chapter. A null id is compared as "",
                        // which every source contains.
                        val currentChapter =
                            chapterInfoList.filter { latestHistory?.source?.contains(it.id ?: "") == true }
                                .maxByOrNull { (it.id ?: "").length }
                                ?: chapterInfoList.firstOrNull()
                        val chapterInfo: ReadPlanInfo? = currentChapter
                        val freeChapter: ReadPlanInfo? = chapterInfoList.firstOrNull()
                        chapterInfo?.freeChapter = freeChapter?.id == chapterInfo?.id
                        // Progress is the share of sub chapters that have history: 3 of 12 gives
                        // 0.25. With no sub ids the divisor becomes 1 and history is empty, so
                        // progress is 0.
                        val chapterCount = chapterInfoList.sumOf { it.sub_id?.size ?: 0 }.takeIf { it > 0 }
                            ?: 1
                        chapterInfo to history.size.toFloat() / chapterCount
                    } else null
                }.getOrNull()
            }
            // Only a non-null pair updates the book; otherwise its fields stay as the repository
            // returned them.
            pair?.let { (chapter, progress) ->
                book.apply {
                    lastChapterName = chapter?.title
                    lastChapterId = chapter?.id
                    freeChapter = chapter?.freeChapter ?: false
                    this.progress = progress
                }
            }

            // 认证检查：有书籍授权或用户已授权
            val bookAuthorized =
                WelderexAppAuthApi.isAuthorize(book.grant, true) || isAuthorized.value
            // Written for every shelf book but not removed anywhere in this class, so ids from
            // earlier loads stay in the map.
            authorizedBooks[bookId] = bookAuthorized
            book
        }.toList()
        // Replacing the whole list gives observers one new value instead of a change per book.
        bookShelf.value = bookLst
    }

    fun loadReadStructure() {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing asset skips the category update, but the authorization check and shelf
            // load below still run.
            val fileContent = WelderexAppFileApi.getAssetFileText("json/home_structure_reading.json")
            fileContent?.let { content ->
                // 获取解析器实例
                ReadingStructureLoader.getInstance()
                // 解析阅读结构数据
                val structure =
                    Gson().fromJson(content, ReadTraningStructure::class.java)

                // 处理听说分类：基础组 + 进阶组，仅在有数据时才添加
                val sayCategoryList = structure.lesson?.say?.let { sayGroup ->
                    val categories = mutableListOf<ReadTraningBookCategory>()
                    // Missing or empty groups add no category, so the speaking list can hold zero,
                    // one or two entries.
                    sayGroup.basic?.takeIf { it.isNotEmpty() }?.let { basicIds ->
                        val basicBooks = basicIds.map {
                            BookRepository.getInstance().getBook(it)
                        }
                        categories.add(
                            ReadTraningBookCategory(
                                "基础",
                                basicBooks
                            )
                        )
                    }

                    sayGroup.advanced?.takeIf { it.isNotEmpty() }?.let { advancedIds ->
                        val advancedBooks = advancedIds.map {
                            BookRepository.getInstance().getBook(it)
                        }
                        categories.add(
                            ReadTraningBookCategory(
                                "进阶",
                                advancedBooks
                            )
                        )
                    }

                    // 默认展开所有听说分类
                    categories.map { it.name }.forEach {
                        // Sets true on every load, which overwrites any collapse the user made
                        // before a reload.
                        expandedCategories[it] = true
                    }
                    categories
                }

                // 处理阅读分类
                val readBooks = structure.lesson?.read?.map {
                    // A missing read list still gives one category, with no books.
                    BookRepository.getInstance().getBook(it)
                } ?: emptyList()

                val readCategoryList = listOf(
                    ReadTraningBookCategory(
                        "名著精讲",
                        readBooks
                    )
                )

                // 更新 StateFlow
                if (sayCategoryList != null) {
                    // Without a speaking group the previous speaking categories stay as they were,
                    // while the read categories are always replaced.
                    _sayCategories.value = sayCategoryList
                }
                _readCategories.value = readCategoryList
            }
            // 认证状态检查
            val orderInfo = WelderexAppAuthApi.getOrderInfo("2054914")
            // Set before loadBookShelf runs below, because each book's entry in authorizedBooks
            // ORs in this value.
            isAuthorized.value = WelderexAppAuthApi.isAuthorize(orderInfo, true)
            // The hint shows only when not authorized and the order's ettl is nonzero and below
            // server time. Example: ettl 100 with servertime 200 shows it; ettl 0 hides it. A
            // missing order counts its ettl as 0 against servertime.
            showUpgradeHint.value = !(isAuthorized.value
                || (orderInfo != null && orderInfo.ettl == 0L)
                || (orderInfo?.ettl ?: 0L) >= WelderexAppEnvApi.servertime)

            // 加载书架数据
            loadBookShelf()
        }
    }

    /** 进入/退出编辑模式 */
    fun toggleEditMode() {
        // An unloaded or empty shelf forces edit mode off and shows a toast instead of toggling.
        if (bookShelf.value.isNullOrEmpty()) {
            editMode.value = false
            WelderexAppUiApi.showToast(BaseApplication.getInstance().getString(R.string.book_shelf_empty))
            return
        }
        editMode.value = !editMode.value
        // Only a toggle out of edit mode clears the selection; the forced exit above leaves it as
        // it was.
        if (!editMode.value) {
            selectedBookIds.value = emptySet()
        }
    }

}
