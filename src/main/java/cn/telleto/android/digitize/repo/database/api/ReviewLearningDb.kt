/*
 * Stores and reads a user's study state for word books: review plans in table_review_plan,
 * per-answer records in table_learning_info, per-word familiarity levels in table_familiar, and
 * per-book learning mode and practice options in SharedPreferences. Each database query is
 * filtered by the logged-in user's uid, and each record is keyed to a day by the local midnight in
 * seconds (zero_time). Word lists come from getPlanSourceWithoutCollect or, for keys above 60000,
 * from collections; getReviewCategoryChild adds title and counts to the stored plan. The load
 * methods combine these with getLearnedDays2, getPlanDays and the daily task builders into a
 * MemorizeUnitInfo. The writers that read and then write, saveReviewPlan2, addLearningRecord3 and
 * deleteReviewPlan2, lock on DatabaseHolder.instance, and several queries skip rows whose state is
 * 3.
 */
package cn.telleto.android.digitize.repo.database.api

import android.content.Context
import android.database.Cursor
import android.util.SparseArray
import cn.telleto.android.digitize.pojo.FamiliarInfo
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.pojo.PracticeOptions
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.impl.DatabaseHolder
import cn.telleto.android.digitize.repo.database.impl.FamiliarDaoHolder
import cn.telleto.android.digitize.repo.network.RequestApi
import com.welderex.collection.api.CollectBatchSorter
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHolder
import welderex.hub.CheckInReviewPlanner
import welderex.hub.DatabaseHelper
import cn.telleto.android.digitize.repo.dict.DictRepository
import cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi
import welderex.hub.LearningRecordDao
import welderex.hub.ReviewApiHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Singleton with no fields of its own; every method reads the current uid and the database or
 * preferences again on each call, so results always follow whoever is logged in at call time.
 */
object ReviewLearningDb {

    /**
     * 保存词书的学习模式与练习选项
     */
    fun saveExamPhaseSettings2(bookId: String?, mode: LearningMode?, options: PracticeOptions?) {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] saveExamPhaseSettings() bookId=$bookId mode=$mode")
        // The uid is part of both preference keys, so two accounts on one device keep separate
        // settings for the same book.
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val prefs = AppHolder.get().applicationContext.getSharedPreferences("study_prefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // A null mode leaves any earlier saved mode untouched. The enum name is stored so that
        // getExamPhaseSettings2 can restore it with valueOf.
        mode?.let { editor.putString("learning_mode_${uid}_${bookId}", it.name) }
        // The four flags are joined in the order meaning, spelling, listening, writing, for
        // example "true,true,false,false"; getExamPhaseSettings2 splits them by position, so both
        // methods must keep this order.
        options?.let { editor.putString("practice_options_${uid}_${bookId}","${it.meaning},${it.spelling},${it.listening},${it.writing}") }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this call already sees the new values.
        editor.apply()
    }

    /**
     * 保存复习计划基本信息
     *
     * @param bean
     */
    fun saveReviewPlan(bean: ReviewCategoryChildBean) = saveReviewPlan2(bean)

    /**
     * Inserts or overwrites the plan row for bean.indexkey, taking the row state from the user's
     * other plans. addBookToReviewPlan calls it and getReviewCategoryChild or queryReviewPlan read
     * the row back.
     */
    fun saveReviewPlan2(bean: ReviewCategoryChildBean) {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] saveReviewPlan() bean=$bean")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // A bean without an indexkey is dropped silently, with no log and no write.
        val sourceKey = bean.indexkey ?: return

        // The lock is the same object used by addLearningRecord3 and deleteReviewPlan2, so the
        // state read below and the replace that follows are not interleaved with those writers.
        synchronized(DatabaseHolder.instance) {
            var cur: Cursor? = null
            try {
                WelderexLogApi.info(LearningRecordDao.getLogTag(), "addReviewPlan() uid = " + uid + " sourceKey = " + sourceKey + " limit = " + bean.limit + " orders = " + bean.order)
                AppHolder.get()
                val db = DatabaseHelper.getDatabase(true)
                if (db != null) {
                    // This looks at any plan of the user that is not marked 3, not only the plan
                    // for this source, so the new row takes its state from whichever plan the
                    // cursor returns first.
                    cur = db.rawQuery("select * from table_review_plan where uid=? and state!=?;", arrayOf<String?>(uid, "3"))
                }
                val state: Int
                if (WelderexAppDBApi.isCursorNotEmpty(cur)) {
                    cur!!.moveToFirst()
                    val savedState = cur.getInt(cur.getColumnIndex("state"))
                    // If the first existing plan has state 1 the new row also gets 1; any other
                    // existing state gives 2, and no existing plan gives 1. For example, a user
                    // whose first live plan has state 2 gets state 2 on every further plan.
                    state = if (savedState != 1) 2 else savedState
                } else {
                    state = 1
                }
                if (db != null) {
                    // replace into overwrites a row that conflicts on the table's unique key, so
                    // saving the same source again replaces its num, reviewnum, orders and unit
                    // values instead of adding a second plan.
                    db.execSQL("replace into table_review_plan(uid,source,source_parent,num,reviewnum,modify_time,orders,unit,state) VALUES(?,?,?,?,?,?,?,?,?);",
                        arrayOf<Any?>(uid, sourceKey, bean.indexParentkey, bean.limit, bean.limitReview, WelderexAppEnvApi.getTs(), bean.order, bean.unitData, state)
                    )
                }

            } catch (e: Exception) {
                // Any failure is only logged; the caller gets no result and cannot tell whether
                // the plan was written.
                WelderexLogApi.exception(LearningRecordDao.getLogTag(), e)
            } finally {
                // The cursor is closed even when the query or the replace throws.
                WelderexAppDBApi.closeCursor(cur)
            }
        }
    }

    /**
     * 将词书加入复习计划（最多 10 本）
     *
     * @param bookId
     */
    fun addBookToReviewPlan(bookId: String) {
        // 1. 计划数量未满、bookId 不为空且尚未加入
        if (getUserReviewPlanList2().size >= 10 || bookId.isEmpty()) return
        // getReviewCategoryChild returns non-null only when a plan exists and the root study book
        // can be found, so an existing plan stops the add here.
        val bean = getReviewCategoryChild(bookId)
        if (bean != null) return
        // 2. 查询词书
        val studyBook = DBStudyBookApi.getStudyBook(null, bookId) ?: return
        // 3. 构建复习计划
        val rBean = ReviewCategoryChildBean()
        // The plan's units are the study book's full unit list, title and word count are copied,
        // and limit starts at 2.
        rBean.units = studyBook.getList()
        rBean.indexkey = bookId
        rBean.title = studyBook.title
        rBean.count = studyBook.getWordCount()
        rBean.limit = 2
        // 4. 保存到本地数据库
        saveReviewPlan2(rBean)
        // 5. 通知刷新所有书本
        AppHolder.get().sharedViewModel().bookChangeEvent.postValue("all")
    }

    /**
     * 保存单条学习记录
     *
     * @param indexKey         考试编号
     * @param type             练习题类型
     * @param uwid             单词编号
     * @param status           作答结果，1 为正确
     * @param selectPhaseCount 选择的阶段数
     */
    fun addLearningRecord3(
        indexKey: String, type: Int, uwid: String, status: Int, selectPhaseCount: Int
    ) {
        // The uid is read before the lock, so a login change during the wait does not change whose
        // record is written.
        val uid: String = WelderexAppAccountApi.getCurrentLoginUserUid()
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] addLearningRecord() indexKey=$indexKey uwid=$uwid type=$type status=$status selectPhaseCount=$selectPhaseCount")
        // The sequence of insert, sum, then familiarity update must not interleave with another
        // answer for the same word, or the correct-count check could read a half-written state.
        synchronized(DatabaseHolder.instance) {
            var learnInfoCur: Cursor? = null
            var curFam: Cursor? = null
            try {
                AppHolder.get()
                val db: SQLiteDatabase? = DatabaseHelper.getDatabase(true)
                val ts = WelderexAppEnvApi.getTs()
                // 当天零点（秒）
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Example: an answer at 10:30 local time gives that day's 00:00:00.000 in
                // milliseconds, divided by 1000 to get seconds, the same unit used by
                // getTodayNeedLearnWords2 and getTodayQuestionCount2.
                val zerotime = calendar.timeInMillis / 1000
                // Looks for a record already written today for this user, source, word and quiz
                // type; this decides between the insert path and the update path.
                learnInfoCur = db?.rawQuery(
                    "select * from table_learning_info where uid=? and source=? and zero_time=? and uwid=? and type=?;",
                    arrayOf<String?>(uid, indexKey, zerotime.toString(), uwid, type.toString())
                )
                // First answer today for this word, source and type: write the record, then decide
                // whether the word's familiarity level moves up.
                if (!WelderexAppDBApi.isCursorNotEmpty(learnInfoCur)) {
                    // Closed here because the variable is reused only for the finally block; the
                    // insert path needs no data from it.
                    WelderexAppDBApi.closeCursor(learnInfoCur)

                    // New rows start with state 1 and keep the answer's status as given, so a
                    // wrong first answer is stored as it is.
                    db?.execSQL(
                        "replace into table_learning_info(uid,source,uwid,type,status,zero_time,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                        arrayOf<Any?>(uid, indexKey, uwid, type, status, zerotime, 1, ts)
                    )
                    WelderexLogApi.error(LearningRecordDao.getLogTag(), "addLearningRecord() source : $indexKey uwid : $uwid type : $type status : $status")

                    var isAllCorrect = false
                    // 当天非 1 类型题目的正确数达到阶段数减一时才推进掌握程度
                    val learnStatusCur =
                        db?.rawQuery(
                            "select sum(status) from table_learning_info where uid=? and uwid=? and zero_time=? and type!=?;",
                            arrayOf<String?>(uid, uwid, zerotime.toString(), 1.toString())
                        )
                    if (WelderexAppDBApi.isCursorNotEmpty(learnStatusCur)) {
                        learnStatusCur!!.moveToFirst()
                        val correctCount = learnStatusCur.getInt(0)
                        // Example: selectPhaseCount 4 needs at least 3 correct non-type-1 answers
                        // today; with selectPhaseCount 1 any sum, even 0, passes.
                        isAllCorrect = correctCount >= selectPhaseCount - 1
                    }
                    WelderexAppDBApi.closeCursor(learnStatusCur)

                    // The familiarity row is keyed by user and word only, so progress made in one
                    // book counts for the same word in every book.
                    curFam =
                        db?.rawQuery(
                            "select * from table_familiar where uid=? and uwid=?;",
                            arrayOf<String?>(uid, uwid)
                        )
                    if (WelderexAppDBApi.isCursorNotEmpty(curFam)) {
                        curFam!!.moveToFirst()
                        // 该单词原来的掌握程度
                        val orderLevel =
                            curFam.getInt(curFam.getColumnIndex("level"))
                        // Only correct answers move familiarity; a wrong answer never lowers the
                        // level here.
                        if (1 == status) {
                            // Levels below 4 go up by one per qualifying day, for example 3
                            // becomes 4; once a word is at 4 only its state is set to 2, so the
                            // level stops rising there.
                            if (orderLevel < 4) {
                                if (isAllCorrect) {
                                    db?.execSQL(
                                        "update table_familiar SET level=level+1, modify_time=?, state=? where uid=? and uwid=?;",
                                        arrayOf<Any?>(ts, 2, uid, uwid)
                                    )
                                }
                            } else {
                                if (isAllCorrect) {
                                    db?.execSQL(
                                        "update table_familiar SET state=? where uid=? and uwid=?;",
                                        arrayOf<Any?>(2, uid, uwid)
                                    )
                                }
                            }
                        }
                    } else {
                        // A word with no familiarity row gets one with level 2 when this answer is
                        // correct and the day's count passes, else level 1, always with state 2.
                        db?.execSQL(
                            "replace into table_familiar(uid,uwid,level,modify_time,state) VALUES(?,?,?,?,?);",
                            arrayOf<Any?>(
                                uid, uwid,
                                if ((1 == status && isAllCorrect)) 2 else 1,
                                WelderexAppEnvApi.getTs(), 2
                            )
                        )
                    }
                    WelderexAppDBApi.closeCursor(curFam)
                } else {

                    // 已有当天记录，作答正确时更新
                    learnInfoCur!!.moveToFirst()
                    // Only a correct repeat overwrites the record, setting status 1 and state 2; a
                    // wrong repeat leaves an earlier correct status in place.
                    if (1 == status) {
                        db?.execSQL(
                            "update table_learning_info SET status=?, modify_time=?, state=? where uid=? and source=? and zero_time=? and uwid=? and type=?;",
                            arrayOf<Any?>(
                                status, ts, 2,
                                uid, indexKey, zerotime, uwid, type
                            )
                        )
                    }

                }
            } catch (e: Exception) {
                // Errors are logged and swallowed, so a failed write leaves no trace for the
                // caller beyond the log.
                WelderexLogApi.exception(LearningRecordDao.getLogTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(learnInfoCur)
                WelderexAppDBApi.closeCursor(curFam)
            }
        }
    }

    /**
     * 清除单本词书复习计划的相关学习数据
     *
     * @param key
     */
    fun clearReviewWordsLearningData2(key: String) {
        WelderexLogApi.iLog("[bdc]-[scb] clearReviewWordsLearningData() key=$key")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // dictTypeId 4 has no bit 8, so the word list is built even when no plan exists, starting
        // at unit 0 without plan reordering.
        val uwids = getPlanSourceUwidList(4, key, false)
        // A null word list skips the familiarity reset, but clearLearnedWords below is still
        // called, with null.
        if (uwids != null) {
            val infoList = ArrayList<FamiliarInfo>(uwids.size)
            for (uwid in uwids) {
                val fam = FamiliarInfo()
                fam.setUwid(uwid)
                // Level 1 is the same starting level that addLearningRecord3 gives a word with no
                // familiarity row after a wrong answer.
                fam.setLevel(1)
                infoList.add(fam)
            }
            FamiliarDaoHolder.instance.updateFamiliarList(uid, infoList)
        }
        DatabaseHolder.instance.clearLearnedWords(uid, uwids)
    }

    /**
     * 将指定单词的过期学习记录标记为删除
     *
     * @param sourceKey 考试编号
     * @param words     单词编号列表
     */
    fun deleteCheckinCampExpiredLearningData2(sourceKey: String?, words: ArrayList<String>) {
        WelderexLogApi.iLog("[bdc]-[scb] deleteCheckinCampExpiredLearningData() sourceKey=" + sourceKey + " size=" + words.size)
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        try {
            AppHolder.get()
            val db = DatabaseHelper.getDatabase(true)
            // The word ids are built into the IN list, while the other values are bound in order:
            // timestamp, new state 3, uid, the state 3 to skip, and the zero_time upper bound.
            // Rows are only marked with state 3, not removed, so later queries that filter
            // state!=3 ignore them.
            val sql = "update table_learning_info set modify_time=?,state=? where uid=? and state!=? and zero_time<? and uwid in " + DatabaseHelper.inClause(words) + ";"
            db?.execSQL(
                sql,
                arrayOf<Any?>(
                    WelderexAppEnvApi.getTs(),
                    3,
                    uid,
                    3,
                    1782194833L
                )
            )
        } catch (e: Exception) {
            // This write takes no lock on DatabaseHolder.instance, and a failure is only logged.
            WelderexLogApi.exception(LearningRecordDao.getLogTag(), e)
        }
    }

    /**
     * 删除复习计划
     *
     * @param key
     */
    fun deleteReviewPlan2(key: String) {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] deleteReviewPlan() key=$key")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        synchronized(DatabaseHolder.instance) {
            // -1 stands for no plan row found; it sends the code to the delete branch.
            var state = -1
            var cur: Cursor? = null
            try {
                AppHolder.get()
                val db = DatabaseHelper.getDatabase(true)
                cur = db?.rawQuery("select state from table_review_plan where uid=? and source=?;", arrayOf<String?>(uid, key))
                if (WelderexAppDBApi.isCursorNotEmpty(cur)) {
                    cur!!.moveToFirst()
                    // Only the first matching row's state is used.
                    state = cur.getInt(0)
                }
                // The cursor is closed before the write so that no read stays open during the
                // update or delete.
                WelderexAppDBApi.closeCursor(cur)

                if (state >= 0 && state != 1) {
                    // 状态为 1 或不存在的直接删除，其余标记为删除
                    db?.execSQL(
                        "update table_review_plan set modify_time=?,state=? where uid=? and source=?;",
                        arrayOf<Any?>(WelderexAppEnvApi.getTs(), 3, uid, key)
                    )
                } else {
                    db?.execSQL(
                        "delete from table_review_plan where uid=? and source=?;",
                        arrayOf<Any?>(uid, key)
                    )
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LearningRecordDao.getLogTag(), e)
            }
        }
    }

    /**
     * 拼图词书各子词书的单词列表
     *
     * @param source 词书编号
     * @return 子词书简称到单词列表的映射
     */
    fun getBookSourceUwidUnitMap2(source: String): LinkedHashMap<String, ArrayList<String>>? {
        // Returns null only when the root book is missing; a book that is not type 3 gives an
        // empty map, so callers can tell the two cases apart.
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getBookSourceUwidUnitMap() source=$source")

        val sourceUwidUnitMap = LinkedHashMap<String, ArrayList<String>>()
        val studyBook = DBStudyBookApi.getStudyBook(null, source)
            ?: return null

        if (studyBook.bookType != 3) return sourceUwidUnitMap
        val bookList = studyBook.getList()
        // Ids with no study book are dropped, so indexes in resBookList no longer line up with
        // positions in the book's own list.
        val resBookList = bookList?.mapNotNull { id ->
            DBStudyBookApi.getStudyBook(null, id)
        }
        // A null child list gives top 0 and a single pass that reaches continue; an empty list
        // gives top -1 and no pass.
        val top = (resBookList?.size ?: 1) - 1
        for (i in 0..top) {
            val sonBook = resBookList?.get(i) ?: continue
            // Each child is looked up by its dtype, or by its bookId when dtype is null; a child
            // with no word list is skipped.
            val mUwids = DictRepository.getWordList(4, sonBook.getDtype() ?: sonBook.getBookId(), "8207")
                ?: continue
            mUwids.let {
                // Children sharing an abbreviation or title overwrite earlier entries, and
                // LinkedHashMap keeps the key's first position.
                val key = sonBook.getAbbr() ?: sonBook.title.toString()
                sourceUwidUnitMap[key] = it
            }
        }

        return sourceUwidUnitMap
    }

    /**
     * 根据复习编号查询复习计划，并补全标题、单词数和父级编号
     *
     * @param source 复习编号
     * @return
     */
    fun getReviewCategoryChild(source: String): ReviewCategoryChildBean? {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // For review-list indexes the plan may be stored under the next number, so both source and
        // source plus one are read and the first non-null wins. Example: "12" also tries "13"; a
        // non-numeric source tries "1".
        val copyBean =
            if (CheckInReviewPlanner.isIndexInReviewList(source)) {
                val sourceInt =
                    ((source.toIntOrNull() ?: 0 ) + 1 ).toString()
                val bean1 =
                    LearningRecordDao.queryReviewPlan(uid, source)
                val bean2 =
                    LearningRecordDao.queryReviewPlan(uid, sourceInt)
                bean1 ?: bean2
            } else {
                LearningRecordDao.queryReviewPlan(uid, source)
            }

        val unitsString = StringBuilder()
        // The study book must exist; without it the method returns null even when a plan row was
        // found.
        val rootSourceStudyBook = DBStudyBookApi.getStudyBook(null, source)
            ?: return null
        if (copyBean != null
            && copyBean.units != null
            && copyBean.units!!.isNotEmpty()
        ) {
            // Types 0, 1 and 2 each set count from the study book data; any other type leaves
            // count as stored and uses the root title.
            val unitsText: String? = when (rootSourceStudyBook.bookType) {
                0 -> {
                    // Units are sorted numerically in place, with non-numeric ids counted as 0, so
                    // the title lists units in ascending order.
                    Collections.sort(copyBean.units) { first, second ->
                        (first.toIntOrNull() ?: 0) - (second.toIntOrNull() ?: 0)
                    }
                    // 累加各单元单词数，并按单元在词书中的序号拼接标题
                    copyBean.units!!.forEach { unitId ->
                        val unitStudyBook =
                            DBStudyBookApi.getStudyBook(null, source + "-" + unitId)
                        if (unitStudyBook != null) {
                            // Unit word counts are added to the count already on the bean, not to
                            // zero; units with no study book add nothing.
                            copyBean.count = unitStudyBook.wordCount + copyBean.count
                            // Each unit is shown by its 1-based position in the root book's list,
                            // not by its id. Example: units ["3","1"] with root list ["1","2","3"]
                            // give "1、3、".
                            unitsString.append(rootSourceStudyBook.getList()!!.indexOf(unitId) + 1)
                                .append("、")
                        }
                    }
                    unitsString.toString()
                }

                1 -> {
                    // Type 1 uses the whole book's word count and no unit title.
                    copyBean.count = rootSourceStudyBook.wordCount
                    null
                }

                2 -> {
                    // Type 2 looks up the study book again by the root's bookId and uses its word
                    // count, 0 when that lookup fails.
                    val bookId = rootSourceStudyBook.bookId
                    WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getWordsCountByCategory() source=$bookId")
                    val mStudyBook =
                        DBStudyBookApi.getStudyBook(null, bookId!!)
                    copyBean.count = mStudyBook?.wordCount ?: 0
                    null
                }

                else -> null
            }

            val mainTitle: String? = when {
                // The last character is the trailing "、", so "1、3、" becomes "1、3"; a null or blank
                // text falls back to the root title.
                unitsText != null && !unitsText.isBlank() ->
                    unitsText.substring(0, unitsText.length - 1)
                else -> rootSourceStudyBook.title
            }
            copyBean.title = mainTitle
        }

        val reviewTitle = copyBean?.title
        // Fills a title that is still null or empty, for example when the units list was empty.
        if (reviewTitle.isNullOrEmpty() && copyBean != null) {
            copyBean.title = rootSourceStudyBook.title
        }
        // A count of 0, from an empty units list or empty unit books, falls back to the whole
        // book's count.
        if (copyBean != null && copyBean.count == 0) {
            copyBean.count = rootSourceStudyBook.wordCount
        }
        if (copyBean == null) {
            return null
        }
        // The parent key is always replaced by the study book's collectionType, and
        // getPlanSourceUwidListAsync and clearReviewDatas2 use it to choose the collection type.
        copyBean.indexParentkey = rootSourceStudyBook.collectionType
        return copyBean
    }

    /**
     * 获取当日学习任务
     *
     * @param dailyPlan 每日记忆单词数
     * @param sourceKey 复习编号
     * @return
     */
    fun getDailyLearningTask(
        dailyPlan: Int, sourceKey: String,
        planWords: List<String>
    ): SparseArray<ArrayList<String>>? {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getDailyLearingTask() dailyPlan=" + dailyPlan
                + " sourceKey=" + sourceKey + " planWords=" + planWords.size
                + " allWords=" + null)
        // Delegates to loadDailyWords with the current uid; this method adds only the log line and
        // the result type.
        return LearningRecordDao.loadDailyWords(WelderexAppAccountApi.getCurrentLoginUserUid(), dailyPlan, sourceKey, planWords) as SparseArray<ArrayList<String>>
    }

    /**
     * 按每日新学和复习数量获取当日学习任务
     *
     * @param dailyLimit
     * @param dailyLimitReview 为 0 时不限
     * @param sourceKey
     * @param allWords
     * @return
     */
    fun getDailyLearningTaskSplit(
        dailyLimit: Int, dailyLimitReview: Int,
        sourceKey: String, allWords: List<String>?
    ): SparseArray<ArrayList<String>>? {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getDailyLearingTaskSplit() dailyPlan=" + dailyLimit + " reviewPlan=" + dailyLimitReview
                + " sourceKey=" + sourceKey + " planWords=" + allWords?.size + " allWords=" + null)
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // getExamQuizSetting2 always puts 1 first, both in the filtered list and in the two
        // defaults, so this value is always 1.
        val firstQuizType = getExamQuizSetting2(sourceKey).first()
        // 0 means no review limit and is turned into -1 before the call. Example: dailyLimitReview
        // 0 sends -1 and 40 sends 40.
        val mLimitReview = if (dailyLimitReview == 0) -1 else dailyLimitReview
        return LearningRecordDao.loadDailyWordsSplit(
            uid, sourceKey, dailyLimit, mLimitReview,
            firstQuizType, allWords
        ) as SparseArray<ArrayList<String>>
    }

    /** As [getDailyLearningTaskSplit] on the store [db]; an empty split when nothing was read. */
    fun getDailyLearningTaskSplit(
        db: ReviewLearningDb, dailyLimit: Int, dailyLimitReview: Int,
        sourceKey: String, allWords: List<String>?
    ): SparseArray<ArrayList<String>> =
        db.getDailyLearningTaskSplit(dailyLimit, dailyLimitReview, sourceKey, allWords) ?: SparseArray()

    /**
     * 读取词书保存的学习模式与练习选项，未保存时使用默认值
     *
     * @param bookId 词书编号
     * @return
     */
    fun getExamPhaseSettings2(bookId: String?): Pair<LearningMode, PracticeOptions> {
        // Returns the pair saved by saveExamPhaseSettings2, filling each missing part from
        // defaults.
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getExamPhaseSettings() bookId=$bookId")
        val prefs = AppHolder.get().applicationContext.getSharedPreferences("study_prefs", Context.MODE_PRIVATE)
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()

        val savedModeName = prefs.getString("learning_mode_${uid}_$bookId", null)
        // A missing mode gives Classic. valueOf throws for a stored name that is not a
        // LearningMode constant, and nothing in this method catches that.
        val savedMode = savedModeName?.let { LearningMode.valueOf(it) } ?: LearningMode.Classic

        // The default string gives meaning, spelling and listening on and writing off.
        val savedOptions = prefs.getString("practice_options_${uid}_$bookId", "true,true,true,false")
        // toBoolean is true only for "true", ignoring case, so any other text reads as false.
        // Example: "true,x" gives true and false, and the two missing positions take their
        // defaults below.
        val flags = savedOptions!!.split(",").map { it.toBoolean() }
        val savedOptionsObj = PracticeOptions(
            flags.getOrElse(0) { true },
            flags.getOrElse(1) { true },
            flags.getOrElse(2) { true },
            flags.getOrElse(3) { false }
        )

        return Pair(savedMode, savedOptionsObj)
    }

    /**
     * 根据练习选项获取该词书的题型列表，1 始终包含
     *
     * @param dtypeId 词典或词书类型
     * @return 有序题型列表
     */
    fun getExamQuizSetting2(dtypeId: String?): List<Int> {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getExamQuizSetting() dtypeId=$dtypeId")
        // Review-list keys use a separate question set: only type 1, listening (4) and the review
        // type 7 can appear.
        val isReviewstudy = CheckInReviewPlanner.isIndexInReviewList(dtypeId)
        // Used only when dtypeId is null or building the list throws.
        val defaultIndexForReviewCondition =
            if (isReviewstudy) listOf(1, 4, 7)
            else listOf(1, 2, 3, 4, 5)
        if (dtypeId != null) {
            val settings = getExamPhaseSettings2(dtypeId)
            try {
                // Type 1 is always first, which getDailyLearningTaskSplit uses. Example:
                // non-review with meaning, spelling and listening on gives [1,2,3,4]; review with
                // listening on gives [1,4,7], and with listening off gives [1,7].
                val filterList = mutableListOf(1)
                val options = settings.second
                if (options.meaning && !isReviewstudy) {
                    filterList.add(2)
                }
                if (options.spelling && !isReviewstudy) {
                    filterList.add(3)
                }
                if (options.listening) {
                    filterList.add(4)
                }
                if (options.writing && !isReviewstudy) {
                    filterList.add(5)
                }
                // 日日复习题型
                if (isReviewstudy) {
                    filterList.add(7)
                }

                return filterList
            } catch (e: Throwable) {
                WelderexLogApi.exception(ReviewApiHolder.TAG, e)
            }
        }
        return defaultIndexForReviewCondition
    }

    /**
     * 获取学习日期列表
     *
     * @param sourceKey 词典ID
     */
    fun getLearnDaysList2(sourceKey: String): ArrayList<String> {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getLearnDaysList() source=$sourceKey")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()

        return if (CheckInReviewPlanner.isIndexInReviewList(sourceKey)) {
            // For review-list keys the days are limited to the range from the fixed lower bound to
            // the current server time in seconds; other keys are queried without bounds.
            LearningRecordDao.queryLearnedZeroTimes(
                1782194833L,
                uid,
                sourceKey,
                (WelderexAppEnvApi.getServertime() / 1000)
            )
        } else {
            LearningRecordDao.queryLearnedZeroTimes(null, uid, sourceKey, null)
        }
    }

    /**
     * 已学习天数
     *
     * @param source 词典ID
     * @return 已学习的天数
     */
    fun getLearnedDays2(source: String): Int {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getLearnedDays() source=$source")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        var cur: Cursor? = null
        try {
            AppHolder.get()
            // Reads only; a missing database or a failed query returns 0.
            val db = DatabaseHelper.getDatabase(false)
            // Counts distinct zero_time values, so every day with at least one record for this
            // source counts once, whatever the type, status or state of those rows.
            cur = db?.rawQuery(
                "select count(distinct zero_time) from table_learning_info where uid=? and source=?;",
                arrayOf<String?>(uid, source)
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cur)) {
                cur!!.moveToFirst()
                // The return still runs the finally block, so the cursor is closed.
                return cur.getInt(0)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(LearningRecordDao.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        return 0
    }

    /**
     * 获取预计完成日期
     * @param dailyPlan  每日学习单词数
     * @param totalUwid  总共需要学习的单词数
     * @return 格式 yyyy-MM-dd
     */
    fun getScheduledDate(dailyPlan: Int, totalUwid: Int): String {

        // getPlanDays returns an offset from today, so 0 means finishing today.
        val mPlanDay = getPlanDays(dailyPlan, totalUwid)
        val c = Calendar.getInstance()
        c.timeInMillis = System.currentTimeMillis()
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.MILLISECOND, 0)
        // Local midnight in milliseconds, so the date does not depend on the current time of day.
        val zerotime: Long = c.timeInMillis

        val c2 = Calendar.getInstance()
        c2.setTimeInMillis(zerotime)
        // Calendar is lenient by default, so day numbers past the end of a month roll into the
        // next month. Example: January 30 plus 5 days gives February 4.
        c2.set(
            Calendar.DATE,
            c2.get(Calendar.DATE) + mPlanDay
        )

        // The date uses the device's default locale and time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(c2.getTimeInMillis()))
    }

    /**
     * 根据每日计划和总单词数，计算总共需要学习的天数
     *
     * @param dailyPlan
     * @param totalUwid
     * @return 从0开始算起
     */
    fun getPlanDays(dailyPlan: Int, totalUwid: Int): Int {
        // A zero or negative plan or word count returns 0 days.
        if (dailyPlan > 0 && totalUwid > 0) {
            var div = totalUwid / dailyPlan
            // Rounds up, so a partial last day counts. Example: 25 words at 10 per day gives div
            // 3.
            if (totalUwid % dailyPlan != 0) div++

            var total = 0
            var type = -1
            // Day 0 adds nothing; after it the added days repeat in the pattern 1, 4, 4 per
            // learning day. Example: div 3 adds 1 and 4 for 5.
            for (i in 0..<div) {
                if (++type == 1) total += 1
                else if (type == 2) {
                    total += (if (i != 1) 4 else 3)
                } else if (type == 3) {
                    type = 0
                    total += 4
                }
            }
            // Together with the two decrements below, both branches add 5 in the end. Example: 10
            // per day for 25 words gives 5 plus 5, which is 10; a single day (div 1) gives 5.
            total += if (div > 2) 7 else 6
            if (div > 2) total--
            total--
            return total
        }
        return 0
    }

    /**
     * 根据已学习天数，计算对应的每日学习计划
     *
     * @param days  已经学习的天数
     * @param total 所有的学习单词数
     * @return 找不到时返回 -1
     */
    fun getLearningCompletedPlan2(days: Int, total: Int): Int {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getLearningCompletedPlan() days=$days total=$total")
        // No words means no plan can be found.
        if (total <= 0) {
            return -1
        }

        // Fewer than 6 days means everything in one day, since even a single learning day yields 5
        // from getPlanDays.
        if (days < 6) return total
        else {
            // One word per day gives the longest schedule; reaching or passing it gives a plan of
            // 1.
            val allPlanDays: Int = getPlanDays(1, total)
            if (days >= allPlanDays) {
                return 1
            }
            val completedPlan = -1
            var nextPlan = completedPlan
            // getPlanDays falls as dailyPlan rises, so the loop looks for the first plan whose
            // schedule is exactly days, or the first one to drop below days after a longer one.
            // Example: 25 words and 10 days: 8 per day gives 14 and 9 per day gives 10, so 9 is
            // returned; with 12 days, 9 is returned too, because 14 was above and 10 is below.
            for (dailyPlan in 1..<total + 1) {
                val curDays = getPlanDays(dailyPlan, total)
                if (curDays == days) {
                    return dailyPlan
                }
                if (curDays > days) {
                    nextPlan = curDays
                }
                if (curDays < days) {
                    if (nextPlan > curDays) {
                        return dailyPlan
                    }
                }
            }
            return -1
        }
    }

    /**
     * 获取复习计划的单词列表；收藏夹编号在 collection 为真时取收藏夹单词
     *
     * @param key 学本编号
     */
    suspend fun getPlanSourceUwidListAsync(
        key: String,
        collection: Boolean,
        startUnit: Int = 0,
        shuffle: Boolean = true,
        shuffleUnit: Boolean = true,
        unitReverse: Boolean = true,
        isJigsawSmart: Boolean = true
    ): MutableList<String>? = coroutineScope {
        // Keys above 60000 are collections: above 120000 the offset is 120000, else 60000.
        // Example: 120005 gives fid 5 and 60012 gives fid 12. A non-numeric key counts as 0 and
        // goes to the book path.
        val keyInt = key.toIntOrNull() ?: 0
        if (keyInt > 60000) {
            // Callers that do not ask for collections get null for a collection key.
            if (!collection) return@coroutineScope null
            val fid = if (keyInt > 120000) keyInt - 120000 else keyInt - 60000
            // The collection type comes from the plan's parent key, which getReviewCategoryChild
            // fills with the study book's collectionType.
            val collectionType = DBCollectionApi.getTypeByCollectionName(getReviewCategoryChild(key)?.indexParentkey)
            DBCollectionApi.getCollectionWordUwids(collectionType, fid).toMutableList()
        } else {
            // Of the options, only startUnit, shuffle and isJigsawSmart are passed on to the book
            // path.
            getPlanSourceWithoutCollect(key, startUnit, shuffle, isJigsawSmart)
        }
    }

    fun getPlanSourceWithoutCollect(
        source: String,
        startUnit: Int,
        shuffle: Boolean,
        isJigsawSmart: Boolean
    ): ArrayList<String>? {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getPlanSourceWithoutCollectUwidList() source=$source startUnit=$startUnit")
        // A linked set drops words that repeat across units while keeping the order in which they
        // were first added.
        val mUids: MutableSet<String> = linkedSetOf()
        val plan = getReviewCategoryChild(source)
        val isReviewIndex = CheckInReviewPlanner.isIndexInReviewList(source)
        // With isJigsawSmart a plan must exist; without it the list is built anyway. Example:
        // getPlanSourceUwidList with 12 needs a plan, and with 4 it does not.
        if (!isJigsawSmart || plan != null) {
            // Collection keys are not handled here and return null.
            if ((source.toIntOrNull() ?: 0) > 60000) return null

            val mStudyBook = DBStudyBookApi.getStudyBook(null, source) ?: return null
            val isGroup = mStudyBook.bookType == 3

            var studyBookss: MutableList<StudyBookEntity>? = null
            if (isGroup) {
                val sonStudyBookIds = mStudyBook.getList()
                // Child ids without a study book are dropped, so unit indexes count only the
                // children that were found.
                studyBookss = sonStudyBookIds?.mapNotNull { dtypeId ->
                    DBStudyBookApi.getStudyBook(null, dtypeId)
                }?.toMutableList()
            }

            if (isGroup) {
                // 拼图词书：从起始单元取到末尾，再取起始单元之前的
                val unitCount = if (studyBookss != null) {
                    (studyBookss.size - 1)
                } else {
                    1
                }
                // A negative start is treated as 0; a start past the last unit gives an empty
                // first range, and all units are then taken in the second loop.
                val filterStartUnit = if (startUnit < 0) 0 else startUnit
                for (i in filterStartUnit..unitCount) {
                    val course = studyBookss?.get(i) ?: continue
                    mUids.addAll(
                        DictRepository.getWordList(4, course.getDtype() ?: course.getBookId(), "8207")
                            ?: continue
                    )
                }
                // Wraps around: the units before the start are appended after the tail. Example: 5
                // units with start 2 take units 2, 3, 4 and then 0, 1.
                val lastUnit = if (startUnit < 0) 0 else minOf(startUnit, studyBookss?.size ?: 0)
                for (i in 0..(lastUnit - 1)) {

                    val course = studyBookss?.get(i) ?: continue

                    mUids.addAll(
                        DictRepository.getWordList(4, course.getDtype() ?: course.getBookId(), "8207")
                            ?: continue
                    )
                }
            } else {
                if (isReviewIndex) {
                    // Review-list keys read their words under the "8221" tag instead of walking
                    // the courses.
                    DictRepository.getWordList(4, source, "8221")?.let { mUids.addAll(it) }
                }
                else {
                    // Courses come from yh, or from hy when yh is null; a course with no word list
                    // is skipped by return@forEach, which moves on to the next course.
                    val yh = mStudyBook.getYh() ?: mStudyBook.getHy()
                    yh?.forEach { course ->
                        val courseId = source + "-" + course.getIndex()
                        mUids.addAll(
                            DictRepository.getCourseWordList(courseId)
                                ?: return@forEach
                        )
                    }
                }
            }

            // Every branch below filters the words by this environment id through the repository
            // store before returning.
            val mod = WelderexAppEnvApi.getGtypeId()

            // Only a non-group list with shuffle set gets the plan's order applied; group books
            // keep unit order and the other branches keep insertion order.
            if (shuffle && !isGroup) {
                val mutableUids = mUids.toMutableList()
                val dbeusOrReviewDatas = ArrayList<String>(welderex.hub.DictRepository.Store.filterUwids(
                    mod.toString(),
                    mutableUids
                ))
                // 按复习计划的排序方式处理：503 倒序，504 乱序
                if (plan != null) {
                    // Without a plan, or with any other order value, the filtered list keeps its
                    // order.
                    when (plan.order) {
                        503 -> Collections.reverse(dbeusOrReviewDatas)
                        504 -> Collections.shuffle(dbeusOrReviewDatas)
                    }
                }
                return dbeusOrReviewDatas
            } else if (isGroup) {
                val mutableUids = mUids.toMutableList()
                val dbeusOrReviewDatas = welderex.hub.DictRepository.Store.filterUwids(
                    mod.toString(),
                    mutableUids
                )
                return ArrayList<String>(dbeusOrReviewDatas)
            } else if (isReviewIndex) {
                val mutableUids = mUids.toMutableList()
                val dbeusOrReviewDatas =
                    welderex.hub.DictRepository.Store.filterUwids(mod.toString(), mutableUids)
                return ArrayList<String>(dbeusOrReviewDatas)
            } else {
                val mutableUids = mUids.toMutableList()
                val dbeusOrReviewDatas = (
                    welderex.hub.DictRepository.Store.filterUwids(
                        mod.toString(),
                        mutableUids
                    ) as Iterable<String>
                ).toList() as Collection<String>
                return ArrayList<String>(dbeusOrReviewDatas)
            }
        }
        // Reached only when isJigsawSmart is set and no plan exists.
        return null
    }

    /**
     * 从第一个单元开始获取复习计划的单词列表
     *
     * @param dictTypeId 含 8 标志位时按拼图智能模式处理
     * @param key        学本编号
     */
    fun getPlanSourceUwidList(
        dictTypeId: Int,
        key: String,
        mergeFilter: Boolean
    ): ArrayList<String>? {
        // Always starts at unit 0; mergeFilter becomes the shuffle flag and bit 8 of dictTypeId
        // becomes isJigsawSmart, for example 12 sets it and 4 does not.
        return getPlanSourceWithoutCollect(
            key,
            0,
            mergeFilter,
            (dictTypeId and 8) != 0
        )

    }

    /**
     * @param source
     * @return
     */
    fun getReviewPlan2(source: String): ReviewCategoryChildBean? {

        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getReviewPlan() source=$source")
        // Returns the stored plan as queried, without the title, count and parent key added by
        // getReviewCategoryChild.
        val queryReviewPlan = LearningRecordDao.queryReviewPlan(WelderexAppAccountApi.getCurrentLoginUserUid(), source)
        return queryReviewPlan
    }

    /**
     * 获取今日学习正确数
     *
     * @param sourceKey
     * @return
     */
    fun getTodayCorrectCount2(sourceKey: List<String?>): Int {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getTodayCorrectCount() sourceKey=$sourceKey")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // The count itself comes from countLedToday's query in LearningRecordDao, which receives
        // the uid and the keys as given.
        return LearningRecordDao.countLearnedToday(uid, sourceKey)
    }

    /**
     * 获取今日各阶段仍需学习的单词，键为题型，值为单词列表；
     * 当天已作答的单词从对应阶段移除，学过的单词从 1 阶段移除
     *
     * @param allWords 需要学习的总单词列表
     * @return 单词列表为空时返回 null
     */
    fun getTodayNeedLearnWords2(
        sourceKey: String?,
        allWords: List<String>
    ): SparseArray<ArrayList<String>>? {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getTodayNeedLearnWords() sourceKey=$sourceKey words=" + allWords.size)
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // The early return also keeps the IN list below from being built empty.
        if (allWords.isEmpty()) {
            return null
        }
        val mSparseArray = SparseArray<ArrayList<String>>()
        // Each phase gets its own copy, so removing a word from one phase leaves it in the others.
        mSparseArray.put(1, ArrayList(allWords))
        mSparseArray.put(2, ArrayList(allWords))
        mSparseArray.put(3, ArrayList(allWords))
        mSparseArray.put(4, ArrayList(allWords))
        mSparseArray.put(5, ArrayList(allWords))
        mSparseArray.put(7, ArrayList(allWords))

        val inClause = StringBuilder()
        inClause.append("(")
        // Word ids are put into the IN list as they are, comma-joined, and the last comma is
        // replaced by the closing parenthesis. Example: ["11","12"] gives "(11,12)".
        for (word in allWords) {
            inClause.append(word)
            inClause.append(",")
        }
        inClause.deleteCharAt(inClause.length - 1)
        inClause.append(")")

        // 当天零点（秒）
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Seconds, matching the zero_time values written by addLearningRecord3.
        val zeroTime = (calendar.timeInMillis / 1000).toString()

        val isReview = CheckInReviewPlanner.isIndexInReviewList(sourceKey)
        var cursor: Cursor? = null
        try {
            AppHolder.get()
            val db = DatabaseHelper.getDatabase(false)
            // A review-list key with a non-empty source limits both queries to that source;
            // otherwise today's answers from every source count.
            cursor = if (isReview && !sourceKey.isNullOrEmpty()) {
                val sql = "select distinct uwid,type from table_learning_info where uid=? and zero_time=? and source=? and state!=? and uwid in " + inClause + " order by type DESC;"
                db?.rawQuery(sql, arrayOf<String?>(uid, zeroTime, sourceKey, "3"))
            } else {
                val sql = "select distinct uwid,type from table_learning_info where uid=? and zero_time=? and state!=? and uwid in " + inClause + " order by type DESC;"
                db?.rawQuery(sql, arrayOf<String?>(uid, zeroTime, "3"))
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val uwid = cursor.getString(0)
                    val type = cursor.getInt(1)
                    // 当天已作答到该题型的单词，从起始阶段到该题型的列表中移除
                    if (isReview) {
                        if (type >= 4) {
                            for (phase in 4..type) {
                                mSparseArray.get(phase)?.remove(uwid)
                            }
                        }
                    } else if (type >= 2) {
                        for (phase in 2..type) {
                            mSparseArray.get(phase)?.remove(uwid)
                        }
                    }
                    cursor.moveToNext()
                }
            }
            WelderexAppDBApi.closeCursor(cursor)

            // The second query has no day filter, so any live record ever written for the word
            // counts.
            cursor = if (isReview && !sourceKey.isNullOrEmpty()) {
                val sql = "select uwid from table_learning_info where uid=? and state!=? and source=? group by uwid having uwid in " + inClause + ";"
                db?.rawQuery(sql, arrayOf<String?>(uid, "3", sourceKey))
            } else {
                val sql = "select uwid from table_learning_info where uid=? and state!=? group by uwid having uwid in " + inClause + ";"
                db?.rawQuery(sql, arrayOf<String?>(uid, "3"))
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val uwid = cursor.getString(0)
                    // A word with any live record leaves phase 1 only; the other phases were
                    // handled by today's query.
                    mSparseArray.get(1).remove(uwid)
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(LearningRecordDao.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        // Returned even after an exception, with whatever removals happened before it.
        return mSparseArray
    }

    /**
     * 统计今日已作答的题目数（不含类型 1）
     *
     * @param allwords
     * @return
     */
    fun getTodayQuestionCount2(allwords: List<String>): Int {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getTodayQuestionCount() uwids=" + allwords.size)
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // Also keeps the IN list below from being built empty.
        if (allwords.isEmpty()) {
            return 0
        }

        // 当天零点（秒）
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val zeroTime = (calendar.timeInMillis / 1000).toString()

        val inClause = StringBuilder("(")
        for (word in allwords) {
            inClause.append(word)
            inClause.append(",")
        }
        inClause.deleteCharAt(inClause.length - 1)
        inClause.append(")")

        var cur: Cursor? = null
        try {
            AppHolder.get()
            val db = DatabaseHelper.getDatabase(false)
            // Counts rows, not words, across all sources and including rows marked state 3.
            // Example: one word answered today as types 2 and 3 counts 2.
            val sql = "select count(*) from table_learning_info where uid=? and type!=? and zero_time=? and uwid in " + inClause + ";"
            cur = db?.rawQuery(sql, arrayOf<String?>(uid, 1.toString(), zeroTime))
            if (WelderexAppDBApi.isCursorNotEmpty(cur)) {
                cur!!.moveToFirst()
                return cur.getInt(0)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(LearningRecordDao.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        return 0
    }

    /**
     * 获取当前用户的复习计划（不含日日复习）
     *
     * @return
     */
    fun getUserReviewPlanList2(): ArrayList<ReviewCategoryChildBean> {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getUserReviewPlanList()")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val list = LearningRecordDao.queryReviewPlans(uid)
        val mList = ArrayList<ReviewCategoryChildBean>()
        for (reviewPlan in list) {
            // Review-list plans are left out, so addBookToReviewPlan's limit of 10 counts only the
            // other plans.
            if (!CheckInReviewPlanner.isIndexInReviewList(reviewPlan.indexkey)) {
                mList.add(reviewPlan)
            }
        }
        return mList
    }

    /**
     * 加载词书的学习信息
     */
    suspend fun loadMemorizeUnitInfo2(sourceKey: String): MemorizeUnitInfo {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] loadMemorizeUnitInfo() dtypeId=$sourceKey")
        val startQueryTime = System.currentTimeMillis()
        val key = sourceKey
        val studyBook = DBStudyBookApi.getStudyBook(null, key)
        // collection is true, so collection keys yield their words; isJigsawSmart is false, so a
        // book list is built even without a plan.
        val uwids = getPlanSourceUwidListAsync(sourceKey,
            collection = true,
            shuffle = false,
            unitReverse = false,
            isJigsawSmart = false
        )

        WelderexLogApi.error("loadMemorizeUnitInfo",
            key + "->Load0:" + (System.currentTimeMillis() - startQueryTime)
        )

        var dailyWords: SparseArray<ArrayList<String>>? = null

        // Both counters are reset first; only the mastered count is refilled, from the words at
        // level 4, and the learning count stays 0.
        studyBook?.setMasterdCount(0)
        studyBook?.setLearningCount(0)
        if (uwids != null && studyBook != null) {
            studyBook.setMasterdCount(DBStudyBookApi.countLevel4Familiar(uwids))
        }

        val review = getReviewCategoryChild(sourceKey)
        WelderexLogApi.error("loadMemorizeUnitInfo",key + "->Load1:" + (System.currentTimeMillis() - startQueryTime))
        // Replaces the parent key with the study book's collection type, or with null when the
        // book is missing.
        review?.indexParentkey = studyBook?.getCollectionType()

        // The plan's count becomes the size of the word list actually built, replacing the count
        // getReviewCategoryChild computed.
        review?.count = uwids?.size ?: 0
        val actualDays = getLearnedDays2(sourceKey)
        val planName =
            getPlanDays(review?.limit ?: 0, review?.count ?: 0)
        WelderexLogApi.error("loadMemorizeUnitInfo",key + "->Load2:" + (System.currentTimeMillis() - startQueryTime))
        // With no plan, both limits default to 1 and review?.indexkey.toString() gives the text
        // "null".
        if (CheckInReviewPlanner.isIndexInReviewList(sourceKey)) {
            // 日日复习按新学和复习数量分配
            val list = getDailyLearningTaskSplit(
                review?.limit ?: 1, review?.limitReview ?: 1,
                review?.indexkey.toString(), uwids ?: arrayListOf()
            )
            dailyWords = list
        } else {
            // Without a word list the non-review path leaves dailyWords null.
            if (uwids != null) {
                val dailyWord = getDailyLearningTask(
                    review?.limit ?: 0,
                    review?.indexkey.toString(), uwids
                )
                dailyWords = dailyWord
            }
        }
        WelderexLogApi.error("loadMemorizeUnitInfo", key + "->Load3:" + (System.currentTimeMillis() - startQueryTime))
        val allWords = MemorizeUnitInfo(key, studyBook, review, uwids,
            dailyWords, actualDays, planName)
        WelderexLogApi.error("loadMemorizeUnitInfo", key + "->Load:" + (System.currentTimeMillis() - startQueryTime))
        return allWords
    }

    /**
     * 按新学和复习数量加载词书的学习信息
     */
    suspend fun loadMemorizeUnitInfoSplit2(sourceKey: String): MemorizeUnitInfo {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] loadMemorizeUnitInfoSplit() dtypeId=$sourceKey")
        val startQuery = System.currentTimeMillis()
        val key = sourceKey
        val studyBook = DBStudyBookApi.getStudyBook(null, sourceKey)

        // collection is false, so a collection key yields null, and isJigsawSmart is true, so a
        // book with no plan yields null too; both leave the daily split null.
        val uwids = getPlanSourceUwidListAsync(sourceKey,
            collection = false,
            isJigsawSmart = true
        )
        WelderexLogApi.error("loadMemorizeUnitInfoSplit",key + "->Load0:" + (System.currentTimeMillis() - startQuery))
        studyBook?.setMasterdCount(0)
        studyBook?.setLearningCount(0)
        if (uwids != null && studyBook != null) {
            studyBook.setMasterdCount(DBStudyBookApi.countLevel4Familiar(uwids))
        }
        val review = getReviewCategoryChild(sourceKey)
        WelderexLogApi.error("loadMemorizeUnitInfoSplit",key + "->Load1:" + (System.currentTimeMillis() - startQuery))
        review?.count = uwids?.size ?: 0

        val actualDays = getLearnedDays2(sourceKey)
        val planNames =
            getPlanDays(review?.limit ?: 0, review?.count ?: 0)
        WelderexLogApi.error("loadMemorizeUnitInfoSplit",key + "->Load2:" + (System.currentTimeMillis() - startQuery))

        var dailyWordSplit: SparseArray<ArrayList<String>>? = null
        if (uwids != null) {
            // Without a plan the limits default to 20 new and 40 review words.
            val split = getDailyLearningTaskSplit(
                review?.limit ?: 20, review?.limitReview ?: 40,
                review?.indexkey.toString(), uwids
            )
            dailyWordSplit = split
        }
        WelderexLogApi.error("loadMemorizeUnitInfoSplit",key + "->Load3:" + (System.currentTimeMillis() - startQuery))
        val allWordsSplit = MemorizeUnitInfo(key, studyBook, review, uwids,
            dailyWordSplit, actualDays, planNames)

        WelderexLogApi.error("loadMemorizeUnitInfoSplit",key + "->Load:" + (System.currentTimeMillis() - startQuery))

        return allWordsSplit
    }

    /**
     * 重置词书的学习数据：掌握程度、学习记录，并触发同步
     */
    suspend fun clearReviewDatas2(key: String, ki: () -> Unit) {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() key=$key")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // The clearing runs in order: clear records with false, reset familiarity, clear learned
        // words, sync, then clear again with true; the sync sits between the two record clears.
        DatabaseHolder.instance.clearLearningRecord2(uid, key, false)

        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() 开始获取单词列表, key=$key")
        // collection is false, so for collection keys uwids is null and the familiarity reset
        // below is skipped.
        val uwids = getPlanSourceUwidListAsync(key,
            collection = false,
            shuffle = false
        )
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() 获取到单词列表, uwids.size=${uwids?.size ?: 0}")

        // 收藏夹编号的调试日志
        val keyInt = key.toIntOrNull() ?: 0
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() sourceInt=$keyInt, DEFAULT_ID_STUDY_GAP=60000, DEFAULT_ID_SENTENCE_GAP=120000, isCollection=${keyInt > 60000}")
        // This block only logs the collection details; it changes no data.
        if (keyInt > 60000) {
            val isSentenceCollection = keyInt > 120000
            val fid = if (isSentenceCollection) keyInt - 120000 else keyInt - 60000
            WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() isSentenceCollection=$isSentenceCollection, fid=$fid")
            val studyBook = getReviewCategoryChild(key)
            val indexParentkey = studyBook?.indexParentkey
            val collectionType = DBCollectionApi.getTypeByCollectionName(indexParentkey)
            WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() indexParentkey=$indexParentkey, collectionType=$collectionType")
            WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() 收藏夹原始单词数=" + DBCollectionApi.getCollectionWordUwids(collectionType, fid).size)
        }
        if (uwids != null) {
            // 掌握程度重置为 1
            val familiarList = ArrayList<FamiliarInfo>(uwids.size)
            for (uwid in uwids) {
                val fam = FamiliarInfo()
                fam.setUwid(uwid)
                fam.setLevel(1)
                familiarList.add(fam)
            }
            WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() 开始重置熟悉度, count=${familiarList.size}")
            FamiliarDaoHolder.instance.updateFamiliarList(uid, familiarList)
            WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] clearReviewDatas() 熟悉度重置完成")
        }

        // Called even when uwids is null.
        DatabaseHolder.instance.clearLearnedWords(uid, uwids)
        RequestApi.syncAllData()
        DatabaseHolder.instance.clearLearningRecord2(uid, key, true)
        // The callback runs only after all the clearing steps and the sync call have returned.
        ki()
    }

    /**
     * 获取词书各单元（或收藏夹分组）的单词列表
     *
     * @param source 词书编号
     */
    suspend fun getBookSourceHeaderUwidMap(source: String, entity: StudyBookEntity): Map<String, List<String>> {
        WelderexLogApi.error(ReviewApiHolder.TAG, "[bdc]-[scb] getBookSourceHeaderUwidMap() source=$source")
        val headerMap = LinkedHashMap<String, List<String>>()
        // Keys up to 60000, including non-numeric ones which count as 0, are books grouped by
        // course; larger keys are collections.
        if ((source.toIntOrNull() ?: 0) <= 60000) {
            // Courses come from yh, then hy, then course, else an empty list, which gives an empty
            // map.
            val courses = entity.getYh() ?: entity.getHy() ?: entity.getCourse() ?: ArrayList()
            for (course in courses) {
                val words = DictRepository.getWordList(4, source + "-" + course.getIndex(), "8207")
                if (words != null) {
                    // Courses with the same abbreviation or name overwrite the earlier list, and
                    // the key keeps its first position.
                    val key = course.getAbbr() ?: course.getName().toString()
                    headerMap[key] = words
                }
            }
            return headerMap
        }
        // 收藏夹：按收藏夹类型取单词后分组
        val fid = if ((source.toIntOrNull() ?: 0) > 120000) source.toInt() - 120000 else source.toInt() - 60000
        val collectionWordUwids = DBCollectionApi.getCollectionWordUwids(
            DBCollectionApi.getTypeByCollectionName(entity.getCollectionType()),
            fid
        )
        val sorter = CollectBatchSorter()
        // The result groups and orders the collection words by batch, and is returned as a mutable
        // copy.
        return sorter.groupedHeadBatch(collectionWordUwids).toMutableMap()
    }
}
