/*
 * Reads the app's bundled book indexes and structures, the user's product and familiar-word
 * tables, and the review-plan data, and assembles study books from them. Book descriptions are
 * parsed once from JSON assets into the two companion maps and served from there; getStudyBook
 * either copies an entry from those maps or, for numeric ids above 60000, builds a book from a
 * word collection. The product-table writers lock on ProductSyncStore.SyncDao so that their
 * read-then-write steps do not interleave. getStudyBookWithReview ties these together: it resolves
 * the book, its review plan and the daily task lists into the counters and status text of one
 * StudyBookEntity.
 */
package cn.telleto.android.digitize.repo.database.api

import android.database.Cursor
import android.text.TextUtils

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.BookStructureEntity
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.reflect.TypeToken
import cn.telleto.android.digitize.repo.database.impl.FamiliarDaoHolder
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppModuleApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ModuleSwitch
import welderex.hub.AssetUtils
import welderex.hub.CalendarHelper
import welderex.hub.DbHelper
import welderex.hub.FamiliarStore
import welderex.hub.GsonHolder
import welderex.hub.ProductSyncStore
import welderex.hub.DictDataParser
import welderex.hub.TypedPair

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap

class DBStudyBookApi {
    companion object {
        /**
         * Cache of the non-V7 description asset, filled on first use by getDescriptionBooks; the
         * JvmName keeps the property getter from clashing on the JVM with the explicit
         * getDescriptionBooks() function.
         */
        @get:JvmName("descriptionBooksValue")
        var descriptionBooks: HashMap<String, StudyBookEntity> = HashMap()
        /**
         * Cache of the V7 description asset, filled by getV7DescriptionBooks; renamed for the same
         * JVM name clash as descriptionBooks.
         */
        @get:JvmName("v7DescriptionBooksValue")
        var v7DescriptionBooks: HashMap<String, StudyBookEntity> = HashMap()

        /**
         * Loads only while the map is empty, so an asset that parses to an empty map is reread on
         * every call.
         */
        fun getDescriptionBooks(): HashMap<String, StudyBookEntity> {
            if (descriptionBooks.isEmpty()) {
                descriptionBooks = loadBookIndex(false)
            }
            return descriptionBooks
        }

        /**
         * Same lazy fill as getDescriptionBooks; loadBookIndex(true) may itself return the non-V7
         * data when the V7 asset text is empty.
         */
        fun getV7DescriptionBooks(): HashMap<String, StudyBookEntity> {
            if (v7DescriptionBooks.isEmpty()) {
                v7DescriptionBooks = loadBookIndex(true)
            }
            return v7DescriptionBooks
        }

        /** The book descriptions (and the V7 ones) under the names the school-book review uses. */
        fun getIndexDescriptions(): HashMap<String, StudyBookEntity> = getDescriptionBooks()

        fun getIndexDescriptionsV7(): HashMap<String, StudyBookEntity> = getV7DescriptionBooks()

        /** The book structure under the name the tab and school-book screens use. */
        fun loadIndexStructure(is7th: Boolean): List<BookStructureEntity> = loadBookStructure(is7th)

        /**
         * Parses one of two JSON assets into a map keyed by book id. When the V7 asset text is
         * empty, this recurses once with isV7 = false. An empty non-V7 asset gives an empty map.
         */
        fun loadBookIndex(isV7: Boolean): HashMap<String, StudyBookEntity> {
            val json =
                    AssetUtils.getAssetText(BaseApplication.getInstance(), if (isV7) "json/index_v7_describe.json" else "json/index_description.json")
            var books: HashMap<String, StudyBookEntity> = hashMapOf()
            if (!TextUtils.isEmpty(json)) {
                val typeToken = object : TypeToken<HashMap<String, StudyBookEntity>>() {}.type
                books = GsonHolder.getGson().fromJson(json, typeToken)
            } else if (isV7) {
                return loadBookIndex(false)
            }
            return books
        }

        /**
         * Parses the structure asset into a list, with the same one-step V7-to-plain fallback as
         * loadBookIndex when the V7 text is empty.
         */
        fun loadBookStructure(isV7: Boolean): List<BookStructureEntity> {
            var json =
                    AssetUtils.getAssetText(BaseApplication.getInstance(), if (isV7) "json/index_v7_structure.json" else "json/index_structure.json")
            var books: ArrayList<BookStructureEntity> = arrayListOf()
            if (!TextUtils.isEmpty(json)) {
                val typeToken = object : TypeToken<ArrayList<BookStructureEntity>>() {}.type
                books = GsonHolder.getGson().fromJson(json, typeToken)

            } else if (isV7) {
                return loadBookStructure(false)
            }
            return books
        }

        /** The study book of [key] (a book id), for callers that name the id `key`. */
        fun getStudyBook(key: String): StudyBookEntity? = getStudyBook(null, key)

        /**
         * Resolves a book id in the order of the when branches: an empty id gives null, then
         * numeric ids above 60000 become collection books, then the environment check picks which
         * description map to search. type only matters for collection ids whose plan has no parent
         * key.
         */
        fun getStudyBook(type: Int? = null, id: String): StudyBookEntity? {
            when {
                id.isEmpty() -> return null
                TextUtils.isDigitsOnly(id) && id.toInt() > 60000 ->
                {
                    // ids above 60000 (and above 120000) encode a favorite collection id
                    val planId = if (id.toInt() > 120000) id.toInt() - 120000 else id.toInt() - 60000
                    val plan = StudyPlanApi.getReviewPlan(id)
                    // A plan with a non-empty indexParentkey decides the type from that name.
                    // Otherwise an explicit type wins, and without one the id range chooses:
                    // "120005" gives 5, "60012" gives 1.
                    val collectionType = when {
                        plan?.indexParentkey.isNullOrEmpty() -> if (type == null) {
                            if (id.toInt() > 120000) {
                                5
                            } else {
                                1
                            }
                        } else {
                            type
                        }
                        else                 -> DBCollectionApi.getTypeByCollectionName(plan?.indexParentkey)
                    }
                    // Returns null when no collection matches this type and fid.
                    val category = DBCollectionApi.getCollectionByFid(collectionType, planId, true) ?: return null
                    val bookEntity = StudyBookEntity()
                    bookEntity.bookId = id
                    bookEntity.dtype = id
                    bookEntity.title = category.name
                    bookEntity.wordCount = category.num
                    bookEntity.coverSrc = "ic_study_book_scj"
                    bookEntity.colorValue = "#F76C76"
                    // Prefers the plan's own parent key and falls back to the name of the type
                    // chosen above.
                    bookEntity.collectionType = plan?.indexParentkey?.takeIf { it.isNotEmpty() }
                            ?: DBCollectionApi.getCollectionNameByType(collectionType)
                    // Collections with no words are not offered as books, even though a matching
                    // collection exists.
                    return if (category.num <= 0) {
                        null
                    } else {
                        bookEntity
                    }
                }
                // Reached only for ids that are not numbers above 60000. Here the V7 map is used
                // unless it is empty, in which case the plain map is used.
                WelderexAppEnvApi.getGtypeId() == 8221 -> {
                    val books = if (getV7DescriptionBooks().isEmpty()) getDescriptionBooks() else getV7DescriptionBooks()
                    return if (books.containsKey(id)) {
                        // Writes the id into the cached entry and then returns a clone, so later
                        // edits by callers go to the clone and not to the cached map entry.
                        val book = books[id] ?: return null
                        book.bookId = id
                        return book.clone()
                    } else {
                        null
                    }
                }
                else                 -> {
                    val books = getDescriptionBooks()
                    return if (books.containsKey(id)) {
                        val book = books[id] ?: return null
                        book.bookId = id
                        return book.clone()
                    } else {
                        null
                    }
                }
            }
        }

        /**
         * Counts, in one SQL query, how many of the given word ids have familiar level 4 for the
         * current user. An empty list returns 0 before the IN clause is built.
         */
        fun countFamiliarWords(list: List<String>): Int {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            if (list.isEmpty()) {
                return 0
            }
            var wordNumber = 0
            val db = DbHelper.openDatabase(true)
            var cursor: Cursor? = null
            val counter = TreeMap<Int, Int>()
            val args = arrayOf(uid)
            try {
                var sqlStr = StringBuilder()
                sqlStr.append("(")
                for (id in list) {
                    sqlStr.append(id).append(",")
                }
                // Removes the trailing comma; the list is known to be non-empty here, so one comma
                // exists. For example, ids "12","34" give "(12,34);".
                sqlStr.deleteCharAt(sqlStr.length - 1)
                sqlStr = StringBuilder(sqlStr.toString() + ");")
                // Only uid is bound as an argument; the ids are placed into the SQL text.
                val sql = "select count(*) from table_familiar where uid=? and level=4 and uwid in $sqlStr"
                if (null != db) {
                    cursor = db.rawQuery(sql, args)
                }
                // Any exception is logged and leaves wordNumber at 0; the finally block closes the
                // cursor on every path.
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    wordNumber = cursor.getInt(0)
                }
            } catch (ex: Exception) {
                WelderexLogApi.exception(FamiliarStore.tag, ex)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return wordNumber
        }

        /**
         * Lists (uwid, level) pairs for the given ids whose level is above 1 and whose modify_time
         * falls inside the current day. An empty list returns an empty result without querying.
         */
        fun getTodayFamiliarWords(list: List<String>): ArrayList<TypedPair<String, Int>> {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            if (list.isEmpty()) {
                return arrayListOf()
            }
            val db = DbHelper.openDatabase(true)
            var cursor: Cursor? = null
            // The calendar's hour is set to 0 here, and the next lines zero the minute, second and
            // millisecond, so the window starts at the beginning of today.
            val date = CalendarHelper.newCalendar(System.currentTimeMillis(), Calendar.HOUR_OF_DAY, 0)
            date.set(Calendar.SECOND, 0)
            date.set(Calendar.MINUTE, 0)
            date.set(Calendar.MILLISECOND, 0)
            // Converted to seconds because modify_time is compared in seconds. endDate is exactly
            // 86,400 seconds later, and both bounds are exclusive in the query.
            val startDate = date.timeInMillis / 1000
            val endDate = startDate + 24 * 60 * 60
            val result = arrayListOf<TypedPair<String, Int>>()
            val args = arrayOf(uid)
            try {
                var sqlStr = StringBuilder()
                sqlStr.append("(")
                for (id in list) {
                    sqlStr.append(id).append(",")
                }
                sqlStr.deleteCharAt(sqlStr.length - 1)
                sqlStr = StringBuilder(sqlStr.toString() + ");")
                val sql = "select uwid,level from table_familiar where uid=? and level>1 and modify_time<$endDate and modify_time>$startDate and uwid in $sqlStr"
                if (null != db) {
                    cursor = db.rawQuery(sql, args)
                }
                // Walks every row in order. An exception logs and returns whatever pairs were
                // added before it.
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        val level = cursor.getInt(1)
                        result.add(TypedPair(uwid, level))
                        cursor.moveToNext()
                    }
                }
            } catch (ex: Exception) {
                WelderexLogApi.exception(FamiliarStore.tag, ex)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return result
        }

        /**
         * True when the user has at least one product row for dtype whose state is not 3, which
         * are the rows removeUserProduct has not marked. A null or empty dtype, a missing database
         * or an exception all give false.
         */
        fun hasActiveProduct(uid: String, dtype: String?): Boolean {
            WelderexLogApi.info("DBStudyBookApi", "uid = $uid  dtype = $dtype")
            if (dtype.isNullOrEmpty()) {
                return false
            }
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                val sql =
                        "select * from table_user_product_info where uid=? and dtype=? and state!=?"
                if (db != null) {
                    cursor = db.rawQuery(sql, arrayOf(uid, dtype, "3"))
                }
                return if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    false
                } else {
                    cursor!!.moveToFirst()
                    true
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ProductSyncStore::class.java.simpleName, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return false
        }

        /** How many of [uwids] the current user has at familiar level 4 (mastered). */
        fun countLevel4Familiar(uwids: List<String>): Int {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Does one DAO lookup per id instead of one SQL query, so its cost grows with the size
            // of the list.
            return uwids.count { FamiliarDaoHolder.instance.findFamiliar(uid, it) == 4 }
        }

        /**
         * With ModuleSwitch enabled, the dtypes come from the module API. Otherwise they are the
         * dtypes of the user's product rows not in state 3, oldest modify_time first, with empty
         * dtypes skipped.
         */
        fun getUserBookDtypes(): ArrayList<String>? {
            val list: ArrayList<String>
            if (ModuleSwitch.isEnabled()) {
                list = ArrayList(WelderexAppModuleApi.getAllUserModuleDtypes())
            } else {
                val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                list = arrayListOf()
                var cursor: Cursor? = null
                try {
                    val db = DbHelper.openDatabase(false)
                    if (null != db) {
                        cursor = db.rawQuery("select * from table_user_product_info where uid=? and state!=? order by modify_time asc;", arrayOf(uid, "3"))
                    }
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val dtype = cursor.getString(cursor.getColumnIndex("dtype"))
                            if (!dtype.isNullOrEmpty()) {
                                list.add(dtype)
                            }
                            cursor.moveToNext()
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(ProductSyncStore::class.java.simpleName, e)
                    // Clears the list on failure so that a partly read list is not returned.
                    list.clear()
                } finally {
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
            return list
        }

        /**
         * The user's active dtypes: the books and modules of getUserBookDtypes, then the sources of
         * the user's review plans (the books being memorized, a folder's as 60000 + fid).
         */
        fun getActiveDtypes(): ArrayList<String> {
            // Keeps the product order and then appends each plan's indexkey that is non-empty and
            // not already listed, so no dtype appears twice.
            val dtypes = getUserBookDtypes() ?: arrayListOf()
            WordLearningRepository.getReviewPlanList(WelderexAppAccountApi.getCurrentLoginUserUid())?.forEach { plan ->
                plan.indexkey?.takeIf { it.isNotEmpty() && it !in dtypes }?.let { dtypes.add(it) }
            }
            return dtypes
        }

        /** The dtypes of the books and modules the user has added, under the name the home columns use. */
        fun getAddedDtypes(): ArrayList<String> = getUserBookDtypes() ?: arrayListOf()

        /** Removes a lesson from the user's lessons (the lesson list's delete): [removeUserProduct]. */
        fun deleteLesson(dtype: String) = removeUserProduct(dtype)

        /**
         * A row whose state is 1 is deleted outright. Any other state, including no row at all
         * (-1), gets an update to state 3 with the current timestamp, and the update changes
         * nothing when no row exists. Returns false only when an exception is thrown.
         */
        fun removeUserProduct(dtype: String): Boolean {
            // Shares this lock with saveProductTime so that the state read and the write that
            // depends on it stay together.
            synchronized(ProductSyncStore.SyncDao) {
                val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                try {
                    val db = DbHelper.openDatabase(true)
                    val cursor = if (null != db) {
                        db.rawQuery("select state from table_user_product_info where uid=? and dtype=?", arrayOf(uid, dtype))
                    } else {
                        null
                    }
                    val oldState = if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        cursor.getInt(cursor.getColumnIndex("state"))
                    } else {
                        -1
                    }
                    // The cursor is closed before the write statements run.
                    WelderexAppDBApi.closeCursor(cursor)
                    if (oldState == 1) {
                        db?.execSQL("delete from table_user_product_info where uid=? and dtype=?;", arrayOf(uid, dtype))
                    } else {
                        db?.execSQL("update table_user_product_info set state=?,modify_time=? where uid=? and dtype=?;", arrayOf<Any?>(3, WelderexAppEnvApi.getTs(), uid, dtype))
                    }
                } catch (ex: Exception) {
                    WelderexLogApi.exception(ProductSyncStore::class.java.simpleName, ex)
                    return false
                }
                return true
            }
        }

        /**
         * Upserts the user's row for dtype with modify_time in seconds. A row that already exists
         * is replaced with state 2, and a new row gets state 1; removeUserProduct later deletes
         * state-1 rows and marks the others with state 3.
         */
        fun saveProductTime(dtype: String, createTime: Long): Boolean {
            synchronized(ProductSyncStore.SyncDao) {
                val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                try {
                    val db = DbHelper.openDatabase(true)
                    val cursor = if (null != db) {
                        db.rawQuery("select * from table_user_product_info where uid=? and dtype=?", arrayOf(uid, dtype))
                    } else {
                        null
                    }
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        WelderexAppDBApi.closeCursor(cursor)
                        // createTime is in milliseconds: 5,000 stores 5 and 5,999 also stores 5.
                        db?.execSQL("replace into table_user_product_info(uid,dtype,modify_time,state) values (?,?,?,?);", arrayOf<Any?>(uid, dtype, createTime / 1000, 2))
                    } else {
                        WelderexAppDBApi.closeCursor(cursor)
                        db?.execSQL("replace into table_user_product_info(uid,dtype,modify_time,state) values (?,?,?,?);", arrayOf<Any?>(uid, dtype, createTime / 1000, 1))
                    }
                } catch (ex: Exception) {
                    WelderexLogApi.exception(ProductSyncStore::class.java.simpleName, ex)
                    return false
                }
            }
            // Returns true when the write path raised no exception, including the case where no
            // database was opened and nothing was written.
            return true
        }

        /** Checks that the user's default word collections (types 1 and 7) exist and creates them when one is missing. */
        fun checkCollectionWords() {
            // Creates the defaults when getDefaultCollectionFid returns 99999 for either type 1 or
            // type 7.
            if (DBCollectionApi.getDefaultCollectionFid(1) == 99999 || DBCollectionApi.getDefaultCollectionFid(7) == 99999) {
                DBCollectionApi.initUserDefaultCollection()
            }
        }

        /**
         * Builds the study book shown with its review state. It resolves the book, loads its
         * word-id structure, finds the current review plan and fills the counts and the
         * todayNeedLearn text from the daily task lists. Returns null when getStudyBook cannot
         * resolve the id.
         */
        suspend fun getStudyBookWithReview(app: BaseApplication, id: String): StudyBookEntity? {
            val zyhList = ArrayList<String>()
            val tempBook = DBStudyBookApi.getStudyBook(id = id)
            var structureList: ArrayList<String>
            if (tempBook == null) {
                structureList = arrayListOf()
            } else {
                // Each getYh entry names a data file "<id>-<index>"; the word ids of all the files
                // are gathered in order into one list.
                if (!tempBook.getYh().isNullOrEmpty()) {
                    tempBook.getYh()!!.forEach {
                        val list = DictDataParser.Parsers.loadDataArrayWithDefault(id + "-" + it.index, ".index", "8207", 8)
                        list?.let {
                            zyhList.addAll(it)
                        }
                    }
                }
                structureList = ArrayList<String>(zyhList)
            }
            val plan = StudyPlanApi.getCurrentReviewPlan(id)
            // A second lookup gives a fresh clone, which is the object that gets filled and
            // returned; tempBook is only used to get the structure.
            val tempPlan = DBStudyBookApi.getStudyBook(id = id) ?: return null
            // Without a plan, todayPlan is -1 and the counts come from running the daily task over
            // the whole structure list.
            if (plan == null) {
                tempPlan.todayNeedLearn = app.getString(R.string.review_empty_title)
                tempPlan.todayPlan = -1
                val dailyTask = StudyPlanApi.getDailyLearingTask(structureList.size, structureList, id)
                val currentLearningList = dailyTask[0]
                tempPlan.masterdCount = dailyTask[1].size
                tempPlan.learningCount = currentLearningList.size
                tempPlan.todayReviewCount = 0
                return tempPlan
            }
            val reviewKey = plan.indexkey.toString()
            // Only plans with order 501 start from unitData minus one: "3" gives 2, and a null or
            // non-numeric value gives 0. Other orders start from 0.
            var todayPlan = if (plan.order == 501) {
                val planNum = plan.unitData?.toIntOrNull()
                val realPlan = planNum ?: 1
                realPlan - 1
            } else {
                0
            }
            // Returns the book without the review counters when the word list cannot be loaded.
            val uwids = StudyPlanApi.loadInCoroutineScope(reviewKey, false, todayPlan) ?: return tempPlan
            val dailyTask = StudyPlanApi.getDailyLearingTask(plan.limit, uwids, id)
            val currentLearningList = dailyTask[0]
            val masterList = dailyTask[1]
            // The daily task lists are read by position: 0 is learning, 1 is mastered, 4 and 5 are
            // summed for review, and 7 and 8 are summed for finished.
            val reviewList = dailyTask[4] + dailyTask[5]
            val finishList = dailyTask[7] + dailyTask[8]
            todayPlan = reviewList.size
            val todayReviewCount = finishList.size
            tempPlan.todayReviewCount = todayReviewCount
            tempPlan.masterdCount = masterList.size
            // Counts words that are in the learning or mastered list, once each: learning {a,b}
            // and mastered {b,c} give 3.
            tempPlan.learningCount = HashSet<String>(currentLearningList).apply {
                addAll(masterList)
            }.size
            tempPlan.todayPlan = todayPlan
            // The branches are checked in order. All-mastered, measured against the book's word
            // count or the plan's count, takes priority and forces todayPlan to 0. Nothing pending
            // gives "no task" text, or "finished" text when some words are already finished, and
            // any remaining count is formatted into the text.
            when {
                masterList.size == tempPlan.wordCount -> {
                    tempPlan.todayNeedLearn = app.getString(R.string.home_book_all_master)
                    tempPlan.todayPlan = 0
                }
                masterList.size == plan.count         -> {
                    tempPlan.todayNeedLearn = app.getString(R.string.home_book_all_master)
                    tempPlan.todayPlan = 0
                }
                todayPlan == 0                        -> {
                    if (todayReviewCount == 0) {
                        tempPlan.todayNeedLearn = app.getString(R.string.review_plan_no_task)
                    } else {
                        tempPlan.todayNeedLearn = app.getString(R.string.review_plan_finish)
                        tempPlan.todayPlan = 0
                    }
                }
                else                                  -> {
                    tempPlan.todayNeedLearn = app.getString(R.string.review_today_format, todayPlan)
                }
            }
            return tempPlan
        }
    }
}
