/*
 * Builds and maintains a user's word-memorization plan for a study book. It reads the book record
 * and the stored review plan, collects the book's word ids, derives per-day task buckets and
 * schedule lengths, and keeps per-book exam settings in shared preferences. Every query on
 * table_learning_info and table_review_plan, and every preference key, is scoped to the signed-in
 * user id. The loaders get words through getPlanSourceUwids, which itself calls
 * getCurrentReviewPlan, then pass them to the repository task builders and wrap the results in a
 * MemorizeUnitInfo. saveReviewPlan and deleteReviewPlan write table_review_plan while holding one
 * lock on WordLearningRepository.
 */
package cn.telleto.android.digitize.repo.database.api

import android.content.Context
import android.database.Cursor
import android.util.SparseArray

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.pojo.FamiliarInfo
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.pojo.PracticeOptions
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity

import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
import cn.telleto.android.digitize.repo.network.NetworkRepository

import com.welderex.collection.api.CollectBatchSorter
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ClipTextFilter
import welderex.hub.DatabaseHolder
import welderex.hub.DictDataParser
import welderex.hub.DictRepository
import cn.telleto.android.digitize.repo.database.impl.FamiliarDaoHolder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.coroutineScope

/**
 * Holds no instance state. Every operation lives on the companion and is called as
 * StudyPlanApi.method.
 */
class StudyPlanApi {

    companion object {
        /**
         * Resolves to the simple name of the companion's own class, which is Companion, not
         * StudyPlanApi.
         */
        val TAG: String = StudyPlanApi.Companion.javaClass.simpleName

        /**
         * Assembles the full unit view for book asId: the book record with its mastered count, the
         * current review plan with its word count, the learned-day count, the projected total days
         * and the per-type task buckets. A MemorizeUnitInfo is returned even when the book, plan
         * or word list is missing. Those fields are then null and the derived counts fall back to
         * zero.
         */
        suspend fun loadMemorizeUnitInfo(asId: String): MemorizeUnitInfo {
            WelderexLogApi.error(TAG, "[bdc]-[scb] loadMemorizeUnitInfo() dtypeId=$asId")
            val beginTime = System.currentTimeMillis()
            var title = DBStudyBookApi.getStudyBook(id = asId)
            // The true passed as plusCollect reaches getPlanSourceUwids as its rotate flag, so the
            // plan's order setting is applied. wantNumbers keeps its default, so the list is null
            // when the user has no review plan for this book.
            this.loadInCoroutineScope(asId, true, wantRotate = false).let { list ->
                WelderexLogApi.error("loadMemorizeUnitInfo", "$asId->Load0:${System.currentTimeMillis() - beginTime}")
                // Both counters are reset before recounting. learningCount stays at zero, and
                // masterdCount is filled from the familiar-word table only when both the list and
                // the book exist.
                title?.masterdCount = 0
                title?.learningCount = 0
                if (list != null && title != null) {
                    title.masterdCount = DBStudyBookApi.countFamiliarWords(list)
                }
                val reviewPlan = getCurrentReviewPlan(asId)
                WelderexLogApi.error("loadMemorizeUnitInfo", "$asId->Load1:${System.currentTimeMillis() - beginTime}")
                reviewPlan?.indexParentkey = title?.collectionType
                // count is overwritten with the size of the word list actually loaded, replacing
                // what getCurrentReviewPlan derived from book metadata. With no list it becomes 0.
                reviewPlan?.count = list?.size ?: 0
                val learnedDays = getLearnedDays(asId)
                // This is the projected number of days for the whole list at the plan's daily
                // limit. For example, a limit of 10 with 25 words gives getPlanDayOffset(10, 25) =
                // 10. A missing plan yields 0.
                val allDays = getPlanDayOffset(reviewPlan?.limit ?: 0, reviewPlan?.count ?: 0)
                WelderexLogApi.error("loadMemorizeUnitInfo", "$asId->Load2:${System.currentTimeMillis() - beginTime}")
                var dailyTask: SparseArray<ArrayList<String>>? = null
                // Camp-list books always get split buckets, even with a null plan or list, using 1
                // as the fallback for both limits and an empty word list. A null plan makes the
                // sourceKey argument the text null.
                if (ExamIndexViewModel.isInCampBookList(asId)) {
                    dailyTask = getDailyLearingTaskSplit(
                        dailyPlan = reviewPlan?.limit ?: 1,
                        reviewPlan = reviewPlan?.limitReview ?: 1,
                        sourceKey = reviewPlan?.indexkey.toString(),
                        planWords = list ?: arrayListOf()
                    )
                } else {
                    // Other books get task buckets only when words were loaded. Otherwise result
                    // stays null.
                    if (list != null) {
                        dailyTask = getDailyLearingTask(
                            dailyPlan = reviewPlan?.limit ?: 0,
                            planWords = list,
                            sourceKey = reviewPlan?.indexkey.toString()
                        )
                    }
                }
                WelderexLogApi.error("loadMemorizeUnitInfo", "$asId->Load3:${System.currentTimeMillis() - beginTime}")
                return MemorizeUnitInfo(
                    asId, title, reviewPlan, list,
                    result = dailyTask,
                    learnedDays = learnedDays,
                    allDays = allDays,
                ).also {
                    WelderexLogApi.error("loadMemorizeUnitInfo", "$asId->Load:${System.currentTimeMillis() - beginTime}")
                }
            }
        }

        /**
         * Performs the same assembly as loadMemorizeUnitInfo, but every book goes through the
         * split task builder, and the book's collection type is not copied onto the plan here.
         */
        suspend fun loadMemorizeUnitInfoSplit(asId: String): MemorizeUnitInfo {
            WelderexLogApi.error(TAG, "[bdc]-[scb] loadMemorizeUnitInfoSplit() dtypeId=$asId")
            val beginTime = System.currentTimeMillis()
            var title = DBStudyBookApi.getStudyBook(id = asId)
            // plusCollect is false here, so getPlanSourceUwids receives a false rotate flag and
            // the plan order is not applied. Ordinary books come back shuffled, while type 3 and
            // camp books keep their file order.
            this.loadInCoroutineScope(asId, false).let { list ->
                WelderexLogApi.error("loadMemorizeUnitInfoSplit", "$asId->Load0:${System.currentTimeMillis() - beginTime}")
                title?.masterdCount = 0
                title?.learningCount = 0
                if (list != null && title != null) {
                    title.masterdCount = DBStudyBookApi.countFamiliarWords(list)
                }
                val reviewPlan = getCurrentReviewPlan(asId)
                WelderexLogApi.error("loadMemorizeUnitInfoSplit", "$asId->Load1:${System.currentTimeMillis() - beginTime}")
                reviewPlan?.count = list?.size ?: 0
                val learnedDays = getLearnedDays(asId)
                val allDays = getPlanDayOffset(reviewPlan?.limit ?: 0, reviewPlan?.count ?: 0)
                WelderexLogApi.error("loadMemorizeUnitInfoSplit", "$asId->Load2:${System.currentTimeMillis() - beginTime}")
                var dailyTask: SparseArray<ArrayList<String>>? = null
                if (list != null) {
                    // Split buckets are built only when a list exists. Without a stored plan, the
                    // defaults are 20 new words and 40 review words per day.
                    dailyTask = getDailyLearingTaskSplit(
                        dailyPlan = reviewPlan?.limit ?: 20,
                        reviewPlan = reviewPlan?.limitReview ?: 40,
                        sourceKey = reviewPlan?.indexkey.toString(),
                        planWords = list
                    )
                }
                WelderexLogApi.error("loadMemorizeUnitInfoSplit", "$asId->Load3:${System.currentTimeMillis() - beginTime}")
                return MemorizeUnitInfo(
                    asId, title, reviewPlan, list,
                    result = dailyTask,
                    learnedDays = learnedDays,
                    allDays = allDays,
                ).also {
                    WelderexLogApi.error("loadMemorizeUnitInfoSplit", "$asId->Load:${System.currentTimeMillis() - beginTime}")
                }
            }
        }

        /**
         * Wraps getPlanSourceUwids in a coroutineScope so callers can suspend on it; the lookup
         * itself runs synchronously inside that scope. Arguments are forwarded by position, so
         * plusCollect lands in getPlanSourceUwids' wantRotate slot.
         */
        suspend fun loadInCoroutineScope(
            dtypeId: String,
            plusCollect: Boolean,
            startUnit: Int = 0,
            wantRotate: Boolean = true,
            wantNumbers :Boolean =true,
        ) = coroutineScope {
            getPlanSourceUwids(
                dtypeId,
                startUnit,
                plusCollect,
                wantNumbers
            )
        }

        /**
         * Persists the chosen learning mode and practice options for one book under keys that
         * combine the signed-in user id and bookId, so each user keeps separate settings per book.
         * A null mode or null options leaves that stored key untouched. A null bookId is written
         * into the key as the text null.
         */
        fun saveExamPhaseSettings(bookId: String?, mode: LearningMode?, options: PracticeOptions?) {
            WelderexLogApi.error(TAG, "[bdc]-[scb] saveExamPhaseSettings() bookId=$bookId mode=$mode")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            val sharedPreferences = BaseApplication.instance.applicationContext
                .getSharedPreferences("study_prefs", Context.MODE_PRIVATE)
            sharedPreferences.edit().apply {
                mode?.let { putString("learning_mode_${userId}_${bookId}", it.name) }
                options?.let {
                    // Serialises the four flags as comma-separated booleans in the fixed order
                    // meaning, spelling, listening, writing, for example true,false,true,false.
                    // getExamPhaseSettings reads them back by position, so both orders must stay
                    // in step.
                    val optionsString = buildString {
                        append(it.meaning)
                        append(',')
                        append(it.spelling)
                        append(',')
                        append(it.listening)
                        append(',')
                        append(it.writing)
                    }
                    putString("practice_options_${userId}_${bookId}", optionsString)
                }
                // apply() writes to disk asynchronously. A read through SharedPreferences right
                // after this call, in the same process, already sees the new values.
                apply()
            }
        }

        /**
         * Reads back what saveExamPhaseSettings stored for the current user and bookId, filling
         * any gaps with defaults so neither part of the pair is null.
         */
        fun getExamPhaseSettings(bookId: String?): Pair<LearningMode, PracticeOptions> {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getExamPhaseSettings() bookId=$bookId")
            val prefs = BaseApplication.instance.applicationContext
                .getSharedPreferences("study_prefs", Context.MODE_PRIVATE)
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()

            val modeName = prefs.getString("learning_mode_${userId}_${bookId}", null)
            // The stored text must match a LearningMode constant name, because valueOf throws for
            // any other string. With nothing stored, the mode is Classic.
            val mode = modeName?.let { LearningMode.valueOf(it) }
                ?: LearningMode.Classic // Default mode

            // When nothing is stored, the default string turns meaning, spelling and listening on
            // and writing off.
            val optionsString = prefs.getString("practice_options_${userId}_${bookId}", "true,true,true,false")
            // Each part becomes true only if it reads true, ignoring case; any other text is
            // false. Missing positions fall back through getOrElse: a stored true,false yields
            // listening true and writing false from the defaults.
            val optionParts = optionsString!!.split(",").map { it.toBoolean() }
            val options = PracticeOptions(
                meaning = optionParts.getOrElse(0) { true },
                spelling = optionParts.getOrElse(1) { true },
                listening = optionParts.getOrElse(2) { true },
                writing = optionParts.getOrElse(3) { false }
            )
            return Pair(mode, options)
        }

        /**
         * Turns the book's practice options into the list of quiz type numbers used for task
         * splitting. Type 1 always comes first. Camp books can add only 4, when listening is on,
         * and always end with 7. Other books add 2, 3, 4 and 5 for meaning, spelling, listening
         * and writing. With default options, an ordinary book gives [1, 2, 3, 4], and a camp book
         * with listening off gives [1, 7].
         */
        fun getExamQuizSetting(dtypeId: String?) : List<Int> {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getExamQuizSetting() dtypeId=$dtypeId")
            val isCamp = ExamIndexViewModel.isInCampBookList(dtypeId)
            val defaultSetting = if (isCamp) listOf(1, 4, 7) else listOf(1, 2, 3, 4, 5)
            // Without an id the settings cannot be looked up, so the fixed default for the book
            // kind is returned. Any exception inside the builder is logged and also yields that
            // default.
            if (dtypeId == null) return defaultSetting
            val (_, options) = getExamPhaseSettings(dtypeId)
            return runCatching {
                val quizTypes = mutableListOf(1)
                if (options.meaning && !isCamp) quizTypes.add(2)
                if (options.spelling && !isCamp) quizTypes.add(3)
                if (options.listening) quizTypes.add(4)
                if (options.writing && !isCamp) quizTypes.add(5)
                if (isCamp) quizTypes.add(7)
                quizTypes
            }.onFailure {
                WelderexLogApi.exception(TAG, it)
            }.getOrDefault(defaultSetting)
        }

        /**
         * Creates a review plan for sourceKey with a daily limit of 2 and broadcasts the change.
         * This happens only if the plan list could be read, fewer than ten plans exist, the key is
         * non-empty, no current plan exists for it, and the book record is found.
         */
        fun addReviewPlanForBook(sourceKey: String) {
            // 限制不超过十本识记
            val planCount = getUserReviewPlanList()?.size
            // The count comes from getUserReviewPlanList, which leaves out camp-list books, so
            // camp plans do not use up the ten slots. A null list blocks the add.
            if (planCount != null && planCount < 10 && sourceKey.isNotEmpty() && getCurrentReviewPlan(sourceKey) == null) {
                val book = DBStudyBookApi.getStudyBook(id = sourceKey)
                book?.let {
                    // Seeds the bean from the book's unit list, title and word count.
                    // saveReviewPlan persists the key, parent key, limits, order and unitData, so
                    // title, count and units live only on this in-memory bean.
                    ReviewCategoryChildBean().also { plan ->
                        plan.units = book.list
                        plan.indexkey = sourceKey
                        plan.title = book.title
                        plan.count = book.wordCount
                        plan.limit = 2
                        saveReviewPlan(plan)
                        // Posting all on the review bus asks observers to refresh every book
                        // rather than a single id. The post happens only after the save call has
                        // returned.
                        BaseApplication.instance.reviewEvents.reviewBookIdBus.postValue("all")
                    }
                }
            }
        }

        /**
         * Returns, for each quiz type 1, 2, 3, 4, 5 and 7, the subset of words still to be done
         * today, or null for an empty input. Every bucket starts as a full copy of words. Today's
         * records then remove words from the higher-type buckets, and any record on any day
         * removes words from bucket 1. Query failures are logged, and the buckets as built so far
         * are returned.
         */
        fun getTodayNeedLearnWords(sourceKey: String?, words: List<String>): SparseArray<ArrayList<String>>? {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getTodayNeedLearnWords() sourceKey=$sourceKey words=${words.size}")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            if (words.isEmpty()) return null
            val needLearnWords = SparseArray<ArrayList<String>>().apply {
                put(1, ArrayList(words))
                put(2, ArrayList(words))
                put(3, ArrayList(words))
                put(4, ArrayList(words))
                put(5, ArrayList(words))
                put(7, ArrayList(words))
            }
            // Builds a parenthesised IN list like (a,b,c) by appending each word plus a comma.
            // words is non-empty at this point, so deleteCharAt always drops a trailing comma.
            val wordsFormated = buildString {
                append("(")
                words.forEach {
                    append(it)
                    append(',')
                }
                deleteCharAt(length - 1)
                append(")")
            }
            // 当前日期0时0分0秒的秒级时间戳
            val today = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, 0)
            }
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.MILLISECOND, 0)
            // This is midnight in the device's default time zone, in whole seconds. It is bound as
            // a string and compared with zero_time, so only records filed under today's day start
            // match.
            val beginTime = (today.timeInMillis / 1000).toString()
            val isCamp = ExamIndexViewModel.isInCampBookList(sourceKey)
            var cursor: Cursor? = null
            try {
                val db = DatabaseHolder.openDatabase(isWriteable = false)
                // Camp books with a non-empty key are limited to records of this source.
                // Otherwise, records from every source count.
                cursor = if (isCamp && !sourceKey.isNullOrEmpty()) {
                    db?.rawQuery(
                        "select distinct uwid,type from table_learning_info where uid=? and zero_time=? and source=? and state!=? and uwid in $wordsFormated order by type DESC;",
                        arrayOf(
                            userId,
                            beginTime,
                            sourceKey,
                            "3"
                        )
                    )
                } else {
                    db?.rawQuery(
                        "select distinct uwid,type from table_learning_info where uid=? and zero_time=? and state!=? and uwid in $wordsFormated order by type DESC;",
                        arrayOf(
                            userId,
                            beginTime,
                            "3"
                        )
                    )
                }
                // Each row is a distinct word-and-type pair recorded today, excluding state 3.
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val learnedUWID = cursor.getString(0)
                        val learnedType = cursor.getInt(1)
                        // Each row removes the word from every bucket between the start type and
                        // its own type; get(index, null) skips numbers that have no bucket. On an
                        // ordinary book, a type 3 row removes the word from buckets 2 and 3 but
                        // keeps it in 1, 4, 5 and 7. On a camp book, a type 7 row clears buckets
                        // 4, 5 and 7, and a type 3 row removes nothing.
                        if (isCamp) {
                            if (learnedType >= 4) {
                                (4..learnedType).forEach { index ->
                                    needLearnWords.get(index, null)?.remove(learnedUWID)
                                }
                            }
                        } else {
                            if (learnedType >= 2) {
                                (2..learnedType).forEach { index ->
                                    needLearnWords.get(index, null)?.remove(learnedUWID)
                                }
                            }
                        }
                        cursor.moveToNext()
                    }
                }
                WelderexAppDBApi.closeCursor(cursor)
                // The second pass ignores the day. Any non-state-3 record of the word, filtered by
                // source in the same way as above, removes it from bucket 1, so bucket 1 keeps
                // only words with no such record.
                cursor = if (isCamp && !sourceKey.isNullOrEmpty()) {
                    db?.rawQuery(
                        "select uwid from table_learning_info where uid=? and state!=? and source=? group by uwid having uwid in $wordsFormated;",
                        arrayOf(
                            userId,
                            "3",
                            sourceKey
                        )
                    )
                } else {
                    db?.rawQuery(
                        "select uwid from table_learning_info where uid=? and state!=? group by uwid having uwid in $wordsFormated;",
                        arrayOf(
                            userId,
                            "3"
                        )
                    )
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val learnedUWID = cursor.getString(0)
                        // Bucket 1 is always present because it was put in when the array was
                        // built.
                        needLearnWords.get(1).remove(learnedUWID)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }

            return needLearnWords
        }

        /**
         * Counts today's learning records with a type other than 1 for the given words, across all
         * sources. Every matching row is counted, not distinct words. Returns 0 for an empty list
         * or when the query fails.
         */
        fun getTodayQuestionCount(uwids: List<String>) : Int {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getTodayQuestionCount() uwids=${uwids.size}")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            var questionCount = 0
            if (uwids.isEmpty()) return questionCount
            // 当前日期0时0分0秒的秒级时间戳
            val today = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, 0)
            }
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.MILLISECOND, 0)
            val beginTime = (today.timeInMillis / 1000).toString()
            val uwidsFormated = buildString {
                append("(")
                uwids.forEach {
                    append(it)
                    append(',')
                }
                deleteCharAt(length - 1)
                append(")")
            }
            var cursor: Cursor? = null
            try {
                val db = DatabaseHolder.openDatabase(isWriteable = false)
                cursor = db?.rawQuery(
                    "select count(*) from table_learning_info where uid=? and type!=? and zero_time=? and uwid in $uwidsFormated;",
                    arrayOf(
                        userId,
                        "1",
                        beginTime
                    )
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    questionCount = cursor.getInt(0)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return questionCount
        }

        /**
         * Delegates to WordLearningRepository.countTodayLearnedWords for the signed-in user.
         */
        fun getTodayCorrectCount(wordsList: List<String>): Int {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getTodayCorrectCount() sourceKey=${wordsList}")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            return WordLearningRepository.countTodayLearnedWords(userId, wordsList)
        }

        /**
         * Returns the user's review plans with every camp-list book filtered out, or null when the
         * repository returns null.
         */
        fun getUserReviewPlanList(): ArrayList<ReviewCategoryChildBean>? {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getUserReviewPlanList()")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            return WordLearningRepository.getReviewPlanList(userId)?.filterNotTo(ArrayList()) {
                ExamIndexViewModel.isInCampBookList(it.indexkey)
            }
        }
        /**
         * Returns the raw stored plan for sourceKey. Unlike getCurrentReviewPlan, it neither tries
         * the paired camp id nor fills in title, count or collection type.
         */
        fun getReviewPlan(sourceKey: String) : ReviewCategoryChildBean? {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getReviewPlan() source=$sourceKey")
            return WordLearningRepository.getReviewCategory(WelderexAppAccountApi.getCurrentLoginUserUid(), sourceKey)
        }
        /** The current review plan of [sourceKey], under the name the plan loaders use. */
        fun getCurrentReviewPlan2(sourceKey: String): ReviewCategoryChildBean? = getCurrentReviewPlan(sourceKey)

        /**
         * Looks up the stored plan for sourceKey and decorates it from the book record: title,
         * word count, and the book's collectionType as indexParentkey. Returns null when no plan
         * is stored, and also when the book record is missing, even if a plan row exists.
         */
        fun getCurrentReviewPlan(sourceKey: String) : ReviewCategoryChildBean? {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getCurrentReviewPlan() source=$sourceKey")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            var planBean : ReviewCategoryChildBean? = null
            if (ExamIndexViewModel.isInCampBookList(sourceKey)) {
                // For camp books, the plan may be stored under the next numeric id, so that id is
                // tried when sourceKey has no plan. For example, key 3001 falls back to 3002, and
                // a non-numeric key falls back to 1.
                val otherBookId = ((sourceKey.toIntOrNull() ?: 0) + 1).toString()
                val bean1 = WordLearningRepository.getReviewCategory(userId, sourceKey)
                val bean2 = WordLearningRepository.getReviewCategory(userId, otherBookId)
                planBean = bean1 ?: bean2
            } else {
                planBean = WordLearningRepository.getReviewCategory(userId, sourceKey)
            }
            val title = StringBuilder()
            val book = DBStudyBookApi.getStudyBook(id = sourceKey) ?: return null
            planBean?.let { plan ->
                if (!plan.units.isNullOrEmpty()) {
                    val unitTitle: String? = when (book.bookType) {
                        // For type 0 books, units are sorted by the number left after lower-casing
                        // and removing unit, so Unit10, unit2, Unit1 become Unit1, unit2, Unit10.
                        // Pairs where either side is not numeric compare as equal. Each unit that
                        // has its own book record adds its word count onto the stored plan.count.
                        // It also appends its 1-based position in book.list to the title, followed
                        // by an ideographic comma.
                        0 -> {
                            // 按单元合并词数与标题
                            Collections.sort(plan.units) { s, t1 ->
                                val unit1 = s.lowercase().replace("unit", "")
                                val unit2 = t1.lowercase().replace("unit", "")
                                if (ClipTextFilter.Rules.isNumeric(unit1) && ClipTextFilter.Rules.isNumeric(unit2)) {
                                    unit1.toInt() - unit2.toInt()
                                } else {
                                    0
                                }
                            }
                            plan.units!!.forEach { unit ->
                                val childPlan = DBStudyBookApi.getStudyBook(id = sourceKey + "-" + unit)
                                childPlan?.let {
                                    plan.count += it.wordCount
                                    // A unit that is missing from book.list gets indexOf -1, so
                                    // the number written is 0.
                                    title.append(book.list!!.indexOf(unit) + 1)
                                    title.append("\u3001")
                                }
                            }
                            title.toString()
                        }
                        // Type 1 books take the count straight from the book and keep the book
                        // title.
                        1 -> {
                            plan.count = book.wordCount
                            null
                        }
                        // Type 2 books read the word count from the separate record named by the
                        // book's bookId. A missing record gives 0, which the check below replaces
                        // with this book's own word count.
                        2 -> {
                            val bookId = book.bookId
                            WelderexLogApi.error(TAG, "[bdc]-[scb] getWordsCountByCategory() source=$bookId")
                            val wordsBook = DBStudyBookApi.getStudyBook(id = bookId!!)
                            plan.count = wordsBook?.wordCount ?: 0
                            null
                        }
                        else -> null
                    }
                    // The built title ends with a separator, and substring drops that last
                    // character, so 1、3、 becomes 1、3. A blank or null title falls back to the book
                    // title.
                    plan.title = if (unitTitle != null && !unitTitle.isBlank()) {
                        unitTitle.substring(0, unitTitle.length - 1)
                    } else {
                        book.title
                    }
                }
            }
            // These fallbacks also cover plans with no units, whose title and count were not
            // touched above.
            if (planBean?.title.isNullOrEmpty() && planBean != null) {
                planBean.title = book.title
            }
            if (planBean != null && planBean.count == 0) {
                planBean.count = book.wordCount
            }
            planBean?.indexParentkey = book.collectionType
            return planBean
        }

        /**
         * For a type 3 book, maps each child's title to the word ids loaded from that child's
         * index data, in book.list order. Any other book type yields an empty map, and a missing
         * book record yields null. Children whose record or data is missing are skipped, and a
         * child with a repeated title overwrites the earlier one.
         */
        fun getBookSourceUwidUnitMap(source: String): LinkedHashMap<String, ArrayList<String>>? {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getBookSourceUwidUnitMap() source=$source")
            val unitMap = LinkedHashMap<String, ArrayList<String>>()
            val book = DBStudyBookApi.getStudyBook(id = source) ?: return null
            if (book.bookType == 3) {
                val bookChilds = book.list?.mapNotNull { bookSource ->
                    DBStudyBookApi.getStudyBook(id = bookSource)
                }
                // With a null child list, the range is 0 until 1 and the null-safe get does
                // nothing.
                for (index in 0 until (bookChilds?.size ?: 1)) {
                    bookChilds?.get(index)?.let { child ->
                        DictDataParser.Parsers.loadDataArrayWithDefault(child.dtype ?: child.bookId, ".index", "8207", 8)?.let {
                            unitMap[child.title.toString()] = it
                        }
                    }
                }
            }
            return unitMap
        }

        /**
         * Groups a book's word ids under header names. Keys up to 60000, including non-numeric
         * keys read as 0, load one index file per course from yh, hy or course (whichever is
         * non-null first) and keep course order. Larger keys are collection ids: the collection's
         * word list is fetched and grouped with CollectBatchSorter.
         */
        suspend fun getBookSourceHeaderUwidMap(
            sourceKey: String,
            book: StudyBookEntity,
        ): Map<String, List<String>>? {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getBookSourceHeaderUwidMap() source=$sourceKey")
            val headerMap = LinkedHashMap<String, ArrayList<String>>()
            if ((sourceKey.toIntOrNull() ?: 0) <= 60000) {
                val yh = book.yh ?: book.hy ?: book.course ?: arrayListOf()
                yh.forEach { course ->
                    val uwidList = DictDataParser.Parsers.loadDataArrayWithDefault(sourceKey + "-" + course.index, ".index", "8207", 8)
                    uwidList?.apply {
                        headerMap[course.name.toString()] = this
                    }
                }
                return headerMap //使用原始顺序
            }
            // The collection id is the key minus 120000 when the key is above 120000, and the key
            // minus 60000 otherwise; 120005 gives 5 and 60007 gives 7. toInt cannot fail here,
            // because toIntOrNull already returned a number above 60000.
            val id = if ((sourceKey.toIntOrNull() ?: 0) > 120000) {
                sourceKey.toInt() - 120000
            } else {
                sourceKey.toInt() - 60000
            }
            val collectionType = DBCollectionApi.getTypeByCollectionName(book.collectionType)
            val uwidList = DBCollectionApi.getCollectionWordUwids(collectionType, id)
            val grouped = CollectBatchSorter().groupedHeadBatch(uwidList)
            return grouped.toMap()
        }

        /**
         * Builds split task buckets through WordLearningRepository. miniPlan is the highest quiz
         * type from getExamQuizSetting; that list always has at least one element, so max() does
         * not throw. For example, [1, 2, 3, 4] gives 4, and a camp list ending in 7 gives 7. A
         * review limit of 0 is passed on as -1.
         */
        fun getDailyLearingTaskSplit(dailyPlan: Int, reviewPlan: Int, sourceKey: String, planWords: List<String>): SparseArray<ArrayList<String>> {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getDailyLearingTaskSplit() dailyPlan=$dailyPlan reviewPlan=${reviewPlan} sourceKey=$sourceKey planWords=${planWords.size} allWords=${null}")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            val planConfig = getExamQuizSetting(sourceKey)
            val miniPlan = planConfig.max()
            val realReviewPlan = if (reviewPlan == 0) -1 else reviewPlan
            return WordLearningRepository.getDailyWordLearningTaskSplit(userId, sourceKey, dailyPlan, realReviewPlan, miniPlan, planWords)
        }

        /**
         * Non-split variant that passes the daily limit and the words straight to the repository
         * for the signed-in user.
         */
        fun getDailyLearingTask(dailyPlan: Int, planWords: List<String>, sourceKey: String): SparseArray<ArrayList<String>> {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getDailyLearingTask() dailyPlan=$dailyPlan sourceKey=$sourceKey planWords=${planWords.size} allWords=${null}")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            return WordLearningRepository.getDailyWordLearningTask(userId, sourceKey, dailyPlan, planWords)
        }

        /**
         * Returns the number of distinct day starts on which any record exists for this user and
         * source, including records in state 3. Returns 0 when there are none or the query fails.
         */
        fun getLearnedDays(sourceKey: String): Int {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getLearnedDays() source=$sourceKey")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            var learnedDays = 0
            var cursor: Cursor? = null
            try {
                val db = DatabaseHolder.openDatabase(isWriteable = false)
                cursor = db?.rawQuery(
                    "select count(distinct zero_time) from table_learning_info where uid=? and source=?;",
                    arrayOf(userId, sourceKey)
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    learnedDays = cursor.getInt(0)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return learnedDays
        }

        /**
         * Returns each distinct zero_time for this user and source as a string, in the order the
         * query yields them. The list is empty on failure.
         */
        fun getLearnDaysList(sourceKey: String): ArrayList<String> {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getLearnDaysList() source=$sourceKey")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            val learnedDaysList = arrayListOf<String>()
            var cursor: Cursor? = null
            try {
                val db = DatabaseHolder.openDatabase(isWriteable = false)
                cursor = db?.rawQuery(
                    "select distinct zero_time from table_learning_info where uid=? and source=?;",
                    arrayOf(userId, sourceKey)
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val date = cursor.getString(0)
                        learnedDaysList.add(date)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return learnedDaysList
        }

        /**
         * Marks as state 3 every record of the given words for the signed-in user that is not
         * already in state 3 and whose zero_time is before the fixed cutoff, stamping a new
         * modify_time. The update matches by user and uwid across every source. Failures are
         * logged and not rethrown.
         */
        fun expireLearningData(sourceKey: String, wordsList: ArrayList<String>) {
            WelderexLogApi.iLog("[bdc]-[scb] deleteCheckinCampExpiredLearningData() sourceKey=$sourceKey size=${wordsList.size}")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            try {
                val db = DatabaseHolder.openDatabase(isWriteable = true)
                val sql = "update table_learning_info set modify_time=?,state=? where uid=? and state!=? and zero_time<? and uwid in " +
                        DatabaseHolder.toInClause(wordsList) + ";"
                db?.execSQL(
                    sql,
                    arrayOf<Any?>(
                        WelderexAppEnvApi.getTs(),
                        3,
                        userId,
                        3,
                        // 2026-01-01 00:01:01 (UTC+8)
                        1767196861L
                    )
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            }
        }

        fun deleteReviewPlan(key: String) {
            WelderexLogApi.error(TAG, "[bdc]-[scb] deleteReviewPlan() key=$key")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Holds the same lock as saveReviewPlan, so within this process the state read and the
            // following write cannot interleave with a save. Failures are logged and not rethrown.
            synchronized(WordLearningRepository) {
                try {
                    val db = DatabaseHolder.openDatabase(isWriteable = true)
                    val cursor = db?.rawQuery(
                        "select state from table_review_plan where uid=? and source=?;",
                        arrayOf(userId, key)
                    )
                    // A missing row reads as -1 and falls to the delete branch, which then matches
                    // nothing.
                    val state = if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        cursor.getInt(0)
                    } else {
                        -1
                    }
                    WelderexAppDBApi.closeCursor(cursor)
                    // 状态不存在或为 1 时直接删除，否则标记为 3
                    if (state >= 0 && state != 1) {
                        db?.execSQL(
                            "update table_review_plan set modify_time=?,state=? where uid=? and source=?;",
                            arrayOf<Any?>(WelderexAppEnvApi.getTs(), 3, userId, key)
                        )
                    } else {
                        db?.execSQL(
                            "delete from table_review_plan where uid=? and source=?;",
                            arrayOf<Any?>(userId, key)
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(WordLearningRepository.TAG, e)
                }
            }
        }

        /**
         * Returns today's date shifted by getPlanDayOffset(dailyPlan, index) days, formatted as
         * yyyy-MM-dd in the default locale. For dailyPlan 10 and index 25 the offset is 10, giving
         * the date ten days from today.
         */
        fun getPlanDate(dailyPlan: Int, index: Int): String {
            val dayOffset = getPlanDayOffset(dailyPlan, index)
            val today = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, 0)
            }
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.MILLISECOND, 0)
            return today.timeInMillis.let {
                // Setting DAY_OF_MONTH past the end of the month rolls over into the next month,
                // because Calendar is lenient by default.
                Calendar.getInstance().apply {
                    timeInMillis = it
                    set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + dayOffset)
                }.timeInMillis
            }.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(it))
            }
        }

        /**
         * Computes the day offset for index words at dailyPlan per day, returning 0 when either
         * input is not positive. totalDays is the ceiling of index / dailyPlan, so 25 words at 10
         * a day gives 3. The loop adds nothing on day 0, then repeats a three-day cycle of +1, +4,
         * +4 starting from day 1.
         */
        fun getPlanDayOffset(dailyPlan: Int, index: Int): Int {
            if (dailyPlan <= 0 || index <= 0) return 0
            val totalDays = if (index % dailyPlan != 0) index / dailyPlan + 1 else index / dailyPlan
            var cycle = -1
            var counts = 0
            for (day in 0 until totalDays) {
                cycle++
                when (cycle) {
                    1 -> counts++
                    2 -> counts += if (day != 1) 4 else 3
                    3 -> {
                        cycle = 0
                        counts += 4
                    }
                }
            }
            // The offset adds 6 for one or two days and 7 otherwise, then subtracts one, plus one
            // more for three or more days. Worked values: 1 day gives 0+6-1 = 5, 2 days give 1+6-1
            // = 6, 3 days give 5+7-2 = 10, and 4 days give 9+7-2 = 14.
            val offset = counts + if (totalDays <= 2) 6 else 7
            return (if (totalDays > 2) offset - 1 else offset) - 1
        }

        /**
         * 更新复习计划
         */
        fun saveReviewPlan(planBean: ReviewCategoryChildBean) {
            // Writes the plan for the signed-in user with replace into, which in SQLite replaces a
            // row that clashes on a unique key and inserts one otherwise. Nothing happens when
            // indexkey is null.
            WelderexLogApi.error(TAG, "[bdc]-[scb] saveReviewPlan() bean=${planBean}")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            if (planBean.indexkey != null) {
                val sourceKey = planBean.indexkey!!
                val sourceParent = planBean.indexParentkey
                val limit = planBean.limit
                val orders = planBean.order
                val unitData = planBean.unitData
                val limitReview = planBean.limitReview
                // Uses the same lock as deleteReviewPlan, so the state read and the replace act as
                // one step against other callers in this process.
                synchronized(WordLearningRepository) {
                    WelderexLogApi.info(
                        WordLearningRepository.TAG,
                        "addReviewPlan() uid = $userId sourceKey = $sourceKey limit = $limit orders = $orders"
                    )
                    var cursor: Cursor? = null
                    try {
                        val db = DatabaseHolder.openDatabase(isWriteable = true)
                        cursor = db?.rawQuery(
                            "select * from table_review_plan where uid=? and state!=?;",
                            arrayOf(userId, "3")
                        )
                        var state: Int
                        // state is taken from the first of the user's non-deleted plan rows,
                        // whichever source it belongs to: 1 stays 1, and anything else becomes 2.
                        // With no such rows, the new row gets 1, as happens for a user's first
                        // plan.
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor!!.moveToFirst()
                            state = cursor.getInt(cursor.getColumnIndex("state"))
                            if (state != 1) {
                                state = 2
                            }
                        } else {
                            state = 1
                        }
                        db?.execSQL(
                            "replace into table_review_plan(uid,source,source_parent,num,reviewnum,modify_time,orders,unit,state) VALUES(?,?,?,?,?,?,?,?,?);",
                            arrayOf<Any?>(
                                userId,
                                sourceKey,
                                sourceParent,
                                limit,
                                limitReview,
                                WelderexAppEnvApi.getTs(),
                                orders,
                                unitData,
                                state
                            )
                        )
                    } catch (e: Exception) {
                        WelderexLogApi.exception(WordLearningRepository.TAG, e)
                    } finally {
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                }
            }
        }

        /**
         * Collects the word ids for a book's plan, deduplicated in first-seen order, filtered
         * through DictRepository.Store for the current gtype id, and ordered as described below.
         * Returns null when wantNumbers is set and no plan exists, when the key is numeric and
         * above 60000, or when the book record is missing.
         */
        fun getPlanSourceUwids(
            sourceKey: String,
            startUnit: Int,
            wantRotate: Boolean,
            wantNumbers: Boolean,
        ): ArrayList<String>? {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getPlanSourceWithoutCollectUwidList() source=$sourceKey startUnit=$startUnit")
            val bookWordsUwidSet = linkedSetOf<String>()
            val reviewPlan = getCurrentReviewPlan(sourceKey)
            val isCheckinCollection = ExamIndexViewModel.isInCampBookList(sourceKey)
            // With wantNumbers false, a missing plan is allowed, and the plan is used only for
            // ordering.
            if (wantNumbers && reviewPlan == null) return null
            // 集合不在此处取词
            if ((sourceKey.toIntOrNull() ?: 0) > 60000) return null
            val book =
                DBStudyBookApi.getStudyBook(id = sourceKey) ?: return null // 找不到书籍记录
            var fromChildBooks = false
            if (book.bookType == 3) {
                // 获取子记录的词，从起始单元取到末尾，再补上起始单元之前的部分
                val bookChilds = book.list?.mapNotNull { bookSource ->
                    DBStudyBookApi.getStudyBook(id = bookSource)
                }
                // Type 3 books read the children from startUnit to the end, then wrap around to
                // the ones before it; four children with startUnit 2 read 2, 3, 0, 1. A negative
                // start counts as 0. A start past the end skips the first loop, and the second
                // loop reads every child.
                val fromIndex = if (startUnit < 0) 0 else startUnit
                for (index in fromIndex until (bookChilds?.size ?: 1)) {
                    bookChilds?.get(index)?.let { child ->
                        DictDataParser.Parsers.loadDataArrayWithDefault(child.dtype ?: child.bookId, ".index", "8207", 8)?.also {
                            bookWordsUwidSet.addAll(it)
                        }
                    }
                }
                for (index in 0 until minOf(fromIndex, bookChilds?.size ?: 0)) {
                    bookChilds?.get(index)?.let { child ->
                        DictDataParser.Parsers.loadDataArrayWithDefault(child.dtype ?: child.bookId, ".index", "8207", 8)?.also {
                            bookWordsUwidSet.addAll(it)
                        }
                    }
                }
                fromChildBooks = true
            } else if (isCheckinCollection) {
                // Camp books read a single index file for the key itself.
                DictDataParser.Parsers.loadDataArrayWithDefault(sourceKey, ".index", "8221", 8)?.apply {
                    bookWordsUwidSet.addAll(this)
                }
            } else {
                (book.yh ?: book.hy)?.forEach { childBook ->
                    val uwidList = DictDataParser.Parsers.loadDataArrayWithDefault(sourceKey + "-" + childBook.index, ".index", "8221", 8) ?: DictDataParser.Parsers.loadDataArrayWithDefault(sourceKey + "-" + childBook.index, ".index", "8207", 8)
                    // Other books read one file per yh course, or per hy course when yh is null.
                    // Each load tries one data id first and falls back to the other when the first
                    // returns null.
                    uwidList?.apply {
                        bookWordsUwidSet.addAll(this)
                    }
                }
            }

            val gtypeId = WelderexAppEnvApi.getGtypeId()
            // With the rotate flag on and a book that is not type 3, order 503 reverses the
            // filtered list, 504 shuffles it, and 502 or any other value keeps file order. Type 3
            // books keep file order, as do camp books when the rotate flag is off. All remaining
            // books are shuffled.
            val sortWordsWithoutFamiliar = if (wantRotate && !fromChildBooks) {
                ArrayList(DictRepository.Store.filterUwids(gtypeId.toString(), bookWordsUwidSet.toList()))
                    .also {
                        if (reviewPlan != null) {
                            if (reviewPlan.order == 502 || reviewPlan.order == 503) {
                                if (reviewPlan.order == 503) {
                                    it.reverse()
                                }
                            } else if (reviewPlan.order == 504) {
                                it.shuffle()
                            }
                        }
                    }
            } else if (fromChildBooks) {
                ArrayList(DictRepository.Store.filterUwids(gtypeId.toString(), bookWordsUwidSet.toList()))
            } else if (isCheckinCollection) {
                ArrayList(DictRepository.Store.filterUwids(gtypeId.toString(), bookWordsUwidSet.toList()))
            } else {
                ArrayList(DictRepository.Store.filterUwids(gtypeId.toString(), bookWordsUwidSet.toList()).shuffled())
            }
            return sortWordsWithoutFamiliar
        }

        /**
         * Resets a plan's learning data in a fixed order: a non-forced record clear, every plan
         * word set back to familiar level 1, the words marked removed, a full network sync, a
         * forced clear, and finally callback. When the word load returns null, for example with no
         * review plan, the familiar update is skipped and null is passed to markWordsRemoved.
         */
        suspend fun clearReviewDatas(sourceKey: String, callback: ()-> Unit) {
            WelderexLogApi.error(TAG, "[bdc]-[scb] clearReviewDatas() key=$sourceKey")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            WordLearningRepository.clearLearningRecord2(userId, sourceKey, force = false)
            this.loadInCoroutineScope(sourceKey, false).let { removeUwids ->
                if (removeUwids != null) {
                    FamiliarDaoHolder.instance.updateFamiliarList(
                        userId,
                        removeUwids.map {
                            FamiliarInfo().also { info ->
                                info.uwid = it
                                info.level = 1
                            }
                        }
                    )
                }
                WordLearningRepository.markWordsRemoved(userId, removeUwids)
                NetworkRepository.Requests.syncAllData()
                // The forced clear runs only after syncAllData has returned.
                WordLearningRepository.clearLearningRecord2(userId, sourceKey, force = true)
                callback()
            }
        }

        /**
         * Resets familiarity to level 1 for every word of the book and marks the words removed,
         * without clearing records or syncing. wantNumbers is false, so words are collected even
         * without a review plan; null comes back only for keys above 60000 or a missing book.
         */
        fun clearReviewWordsLearningData(sourceKey: String) {
            WelderexLogApi.iLog("[bdc]-[scb] clearReviewWordsLearningData() key=$sourceKey")
            val userId = WelderexAppAccountApi.getCurrentLoginUserUid()
            getPlanSourceUwids(sourceKey, 0, false, false).let { removeUwids ->
                if (removeUwids != null) {
                    FamiliarDaoHolder.instance.updateFamiliarList(
                        userId,
                        removeUwids.map {
                            FamiliarInfo().also { info ->
                                info.uwid = it
                                info.level = 1
                            }
                        }
                    )
                }
                WordLearningRepository.markWordsRemoved(userId, removeUwids)
            }
        }

        /**
         * Picks a daily word count that fits total words into days, using getPlanDayOffset as the
         * schedule length. Returns -1 for a non-positive total, the whole total when days is under
         * 6, and 1 when even one word a day fits.
         */
        fun getLearningCompletedPlan(days: Int, total: Int): Int
        {
            WelderexLogApi.error(TAG, "[bdc]-[scb] getLearningCompletedPlan() days=$days total=$total")
            if (total <= 0) return -1
            if (days < 6) return total
            if (days >= getPlanDayOffset(1, total)) return 1
            var ceiling = -1
            // Offsets never grow as x rises, so the loop returns the first x whose offset equals
            // days or drops below it. ceiling is set at x = 1, because the check above ensured
            // that offset exceeds days. For total 30 and days 10, x = 9 needs 4 days (offset 14)
            // and x = 10 needs 3 days (offset 10), so 10 is returned.
            for (x in 1..total) {
                val totalDays = getPlanDayOffset(x, total)
                if (totalDays == days) return x
                if (totalDays > days) ceiling = totalDays
                if (totalDays < days && ceiling > totalDays) {
                    return x
                }
            }
            return -1
        }
    }

}
