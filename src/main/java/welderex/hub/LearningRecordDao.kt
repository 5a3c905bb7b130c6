/*
 * Builds a learner's daily word tasks and syncs learning data, all through SQL on three tables:
 * table_learning_info (per-day word records), table_familiar (per-word level and modify_time) and
 * table_review_plan (per-source plan settings). The two loaders take a plan's word ids and fill a
 * SparseArray whose slots 0 to 9 each hold an ordered list of word ids, later slots derived from
 * earlier ones and from daily limits. Most reads skip rows with state 3. Export sends those rows
 * with an empty status, and import deletes them and resets the rest to state 0, so only rows whose
 * state changes again are exported next time. Most methods log exceptions through getLogTag,
 * return what they built and close cursors in finally.
 */
package welderex.hub

import android.database.Cursor
import android.util.SparseArray
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.impl.LogTagHolder
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import com.welderex.framework.api.WelderexAppDBApi.Companion.closeCursor
import com.welderex.framework.api.WelderexAppDBApi.Companion.commitTransaction
import com.welderex.framework.api.WelderexAppDBApi.Companion.isCursorNotEmpty
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi.eLog
import com.welderex.log.api.WelderexLogApi.error
import com.welderex.log.api.WelderexLogApi.exception
import com.welderex.log.api.WelderexLogApi.wLog
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

class LearningRecordDao {

    companion object {

        /**
         * 加载单词(包含分频辨义)
         */
        @JvmStatic
        fun loadDailyWordsSplit(uid: String, source: String, day: Int, frequencyLimit: Int, discriminanceLimit: Int, planWords: List<String>?): SparseArray<MutableList<String>> {
            // Mixes today's records with familiarity levels to split the plan into slots. Slot 0
            // holds words with a record, 1 level 4 and up, 2 neither, 3 recorded but not at level
            // 4, 9 today's words, 8 due reviews, 7 new words, 5 capped review work, 4 capped new
            // work, and 6 slots 4 and 5 joined. The start time feeds the timing log at the end.
            val start = System.currentTimeMillis()
            // All ten keys are filled up front so result[n] is never null when indexed below, and
            // an early return or an exception still hands back ten lists, empty or partly filled.
            val result = SparseArray<MutableList<String>>()
            result.put(0, ArrayList())
            result.put(1, ArrayList())
            result.put(2, ArrayList())
            result.put(3, ArrayList())
            result.put(4, ArrayList())
            result.put(7, ArrayList())
            result.put(6, ArrayList())
            result.put(8, ArrayList())
            result.put(9, ArrayList())
            result.put(5, ArrayList())
            val examIndex = ExamIndexViewModel
            // When true, the first record query is limited to this source and table_familiar is
            // never read, so every level lookup returns null and today's words all go to
            // discriminanceList.
            val useFrequencyMode = SourceTypeUtils.isReviewSource(source)

            var cursor: Cursor? = null
            try {
                // Nothing can be planned without plan words, so ten empty lists are returned; the
                // finally block still runs.
                if (planWords.isNullOrEmpty()) {
                    eLog("getDailyWordLearingTaskSplit() planWords and bookAllWords is null")
                    return result
                }
                BaseApplication.application.getDbHelper()
                val db = BaseApplication.openDatabase(false)
                // 今天零点
                val timeInMillis = Calendar.getInstance().apply {
                    this.timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val zeroTime = (timeInMillis / 1000).toString()
                // Working copy: learned words are removed from it later, and the caller's
                // planWords must stay intact because its ids are also bound as query arguments.
                val totalWords = arrayListOf<String>().apply { addAll(planWords) } //总共列表单词
                // One "?" per plan word, e.g. 3 words give "(?,?,?)". planWordsArgs is appended
                // after the fixed arguments in every query that uses planWordsDb, so the
                // placeholders line up with the ids.
                val planWordsDb = placeholders(planWords.size)
                val planWordsArgs = planWords.toTypedArray()

                val beforeTestLearnedWord = ArrayList<String>()
                val notFinishWords = ArrayList<String>()
                // Distinct plan words with any non-removed record, in any source unless
                // useFrequencyMode limits them to this one.
                cursor = if (useFrequencyMode) {
                    db?.rawQuery("select distinct uwid from table_learning_info where uid=? and state!=? and source=? and uwid in $planWordsDb;", arrayOf(uid, "3", source) + planWordsArgs)
                } else {
                    db?.rawQuery("select distinct uwid from table_learning_info where uid=? and state!=? and uwid in $planWordsDb;", arrayOf(uid, "3") + planWordsArgs)
                }
                // Built inside the loop with one "?" per learned word and left null when none were
                // found; that null later gates the queries that bind beforeTestLearnedWord.
                var learnedWordsDb: StringBuilder? = null
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        beforeTestLearnedWord.add(uwid)
                        notFinishWords.add(uwid)
                        if (learnedWordsDb == null) {
                            learnedWordsDb = StringBuilder()
                            learnedWordsDb.append("(")
                        }
                        learnedWordsDb.append("?")
                        learnedWordsDb.append(",")
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)
                if (learnedWordsDb != null) {
                    // Drops the trailing comma and closes the list: two words build "(?,?," and
                    // end as "(?,?)".
                    learnedWordsDb.deleteCharAt(learnedWordsDb.length - 1)
                    learnedWordsDb.append(")")
                }
                // A copy goes into the result, so the later sort of beforeTestLearnedWord does not
                // reorder slot 0.
                result[0].addAll(ArrayList(beforeTestLearnedWord))

                val toManyTimesLearnedWords = ArrayList<String>()
                val unknownWords = HashMap<String, Int>()
                val modifyTimes = HashMap<String, Long>()
                // Reads each plan word's level and modify_time in seconds; unknownWords and
                // modifyTimes stay empty in frequency mode. A level of 4 or more puts the word in
                // slot 1.
                if (!useFrequencyMode) {
                    cursor = db?.rawQuery("select uwid,level,modify_time from table_familiar where uid=? and state!=? and uwid in $planWordsDb;", arrayOf(uid, "3") + planWordsArgs)
                    if (isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val uwid = cursor.getString(0)
                            val level = cursor.getInt(1)
                            val modifyTime = cursor.getLong(2)
                            // A null uwid throws here; the outer catch logs it and the slots
                            // filled so far are returned.
                            unknownWords[uwid!!] = level
                            modifyTimes[uwid] = modifyTime
                            if (level >= 4) toManyTimesLearnedWords.add(uwid)
                            cursor.moveToNext()
                        }
                    }
                    closeCursor(cursor)
                }
                result[1].addAll(ArrayList(toManyTimesLearnedWords))
                // A word in either list leaves totalWords, so slot 2 keeps plan order with only
                // words never recorded and below level 4; removeAll drops every copy of a
                // duplicated id.
                val learnedWordsInTotalWords = HashSet<String>(beforeTestLearnedWord.size + toManyTimesLearnedWords.size)
                learnedWordsInTotalWords.addAll(beforeTestLearnedWord)
                learnedWordsInTotalWords.addAll(toManyTimesLearnedWords)
                totalWords.removeAll(learnedWordsInTotalWords)
                result[2].addAll(ArrayList(totalWords))

                // Only rows at exactly level 4 count as finished here, so a recorded word at level
                // 5 stays in slot 3. Frequency mode skips this step, and slot 3 then has the same
                // words as slot 0.
                if (!useFrequencyMode && learnedWordsDb != null) {
                    cursor = db?.rawQuery("select uwid from table_familiar where uid=? and level=? and state!=? and uwid in $learnedWordsDb",
                            arrayOf(uid, "4", "3") + beforeTestLearnedWord.toTypedArray())
                    val finishedIds = HashSet<String>()
                    if (isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            finishedIds.add(cursor.getString(0))
                            cursor.moveToNext()
                        }
                    }
                    closeCursor(cursor)
                    notFinishWords.removeAll(finishedIds)
                }
                result[3].addAll(ArrayList(notFinishWords))

                val discriminanceList = ArrayList<String>()
                val frequencyList = ArrayList<String>()
                ArrayList<String>()
                val onceReviewWords = ArrayList<String>()
                val repeatReviewWords = ArrayList<String>()
                val learnTimesMap = HashMap<String, Int>()
                // For each plan word recorded today and not removed, counts the distinct days it
                // has any record on; the outer query has no state or source filter. A word
                // recorded today and on two earlier days gives 3. A word missing from the map was
                // not recorded today.
                val learnDaysSql = "select uwid,count(distinct zero_time) from table_learning_info where uid=? and uwid in (select distinct uwid from table_learning_info where uid=? and zero_time=? and state!=? and uwid in $planWordsDb) group by uwid;"
                // db!! throws if openDatabase returned null, where the earlier db?. calls only
                // produced no cursor; the catch then returns the slots filled so far.
                cursor = db!!.rawQuery(learnDaysSql, arrayOf(uid, uid, zeroTime, "3") + planWordsArgs)
                if (isCursorNotEmpty(cursor)) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        val times = cursor.getInt(1)
                        learnTimesMap[uwid!!] = times
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)

                // For each word recorded today in this source, the highest type among its rows.
                // The inner query picks the words, and the outer one reads max(type) over all
                // their rows that day in this source, removed or not.
                cursor = db.rawQuery("select uwid,max(type) from table_learning_info where uid=? and zero_time=? and source=? and uwid in (select distinct uwid from table_learning_info where uid=? and zero_time=? and source=? and state!=? and uwid in $planWordsDb) group by uwid;",
                        arrayOf(uid, zeroTime, source, uid, zeroTime, source, "3") + planWordsArgs)
                var reviewedMoreThanOnceCount = 0
                var reviewedOnceCount = 0
                if (isCursorNotEmpty(cursor)) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        val type = cursor.getInt(1)
                        // Null in frequency mode or when the word has no table_familiar row, so
                        // the level 4 branch below never applies then.
                        val level = unknownWords[uwid]
                        // 学习天数
                        val learnTimes = if (learnTimesMap.containsKey(uwid)) learnTimesMap[uwid]!! else 0
                        // Words met on more than one day go to frequencyList and the others to
                        // discriminanceList; in frequency mode every word goes to
                        // discriminanceList.
                        if (useFrequencyMode) {
                            discriminanceList.add(uwid)
                        } else if (learnTimes > 1) {
                            frequencyList.add(uwid)
                        } else {
                            discriminanceList.add(uwid)
                        }
                        // Below discriminanceLimit, words at level 4 or more only add to a
                        // reviewed count, while the rest queue in repeatReviewWords (several days)
                        // or onceReviewWords. At or above the limit the word only adds to a
                        // reviewed count. E.g. limit 2, type 1, level 2 over 3 days gives
                        // repeatReviewWords; type 2 over 1 day adds to reviewedOnceCount.
                        if (type < discriminanceLimit) {
                            if (level != null && level >= 4) {
                                if (learnTimes > 1) {
                                    reviewedMoreThanOnceCount++
                                } else {
                                    reviewedOnceCount++
                                }
                            } else if (learnTimes > 1) {
                                repeatReviewWords.add(uwid)
                            } else {
                                onceReviewWords.add(uwid)
                            }
                        } else if (learnTimes <= 1) {
                            reviewedOnceCount++
                        } else {
                            reviewedMoreThanOnceCount++
                        }
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)
                // Slot 9 lists today's words, multi-day ones first.
                result[9].addAll(frequencyList)
                result[9].addAll(discriminanceList)

                val reviewWords = ArrayList<String>()
                // Collects words due for review from earlier days; skipped in frequency mode,
                // where no levels were read.
                if (beforeTestLearnedWord.size > 0 && !useFrequencyMode) {
                    // Ascending level; compareBy puts words with no level (null) before all
                    // others.
                    beforeTestLearnedWord.sortWith(compareBy { unknownWords[it] })
                    // Same placeholder count as learnedWordsDb, rebuilt after the sort; the rows
                    // still come back in the query's own order, as it has no order by.
                    var learnedIdsDb: StringBuilder? = null
                    for (uwid in beforeTestLearnedWord) {
                        if (learnedIdsDb == null) {
                            learnedIdsDb = StringBuilder()
                            learnedIdsDb.append("(")
                        }
                        learnedIdsDb.append("?")
                        learnedIdsDb.append(",")
                    }
                    if (learnedIdsDb != null) {
                        learnedIdsDb.deleteCharAt(learnedIdsDb.length - 1)
                        learnedIdsDb.append(")")
                    }
                    cursor = db.rawQuery("select distinct uwid from table_learning_info where uid=? and zero_time<? and state!=? and uwid in $learnedIdsDb;",
                            arrayOf(uid, zeroTime, "3") + beforeTestLearnedWord.toTypedArray())
                    if (isCursorNotEmpty(cursor)) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val uwid = cursor.getString(0)
                            // Words already in learnTimesMap were recorded today and were handled
                            // above.
                            if (!learnTimesMap.containsKey(uwid)) {
                                val level = unknownWords[uwid]
                                val modifyTime = modifyTimes[uwid]
                                // With a level and modify time, a level below 4 is due once the
                                // modify day plus (level - 1) days, set to midnight, falls before
                                // today's midnight; levels 4 and up never are. E.g. level 2
                                // modified yesterday gives today's midnight, not before it, so it
                                // is not due; modified two days ago it is. A word without a
                                // familiar row is always due.
                                if (level != null && modifyTime != null) {
                                    var days = level
                                    if (days < 4) {
                                        days--
                                        // 按等级推算的下次复习日
                                        val modifyCalendar = Calendar.getInstance()
                                        // days * 86400000 is Int arithmetic, exact here because
                                        // days is at most 2; the sum is widened to Long.
                                        modifyCalendar.timeInMillis = modifyTime * 1000 + days * 86400000
                                        modifyCalendar.set(Calendar.HOUR_OF_DAY, 0)
                                        modifyCalendar.set(Calendar.SECOND, 0)
                                        modifyCalendar.set(Calendar.MINUTE, 0)
                                        modifyCalendar.set(Calendar.MILLISECOND, 0)
                                        if (modifyCalendar.timeInMillis < timeInMillis) {
                                            reviewWords.add(uwid)
                                        }
                                    }
                                } else {
                                    reviewWords.add(uwid)
                                }
                            }
                            cursor.moveToNext()
                        }
                    }
                    closeCursor(cursor)
                }

                // Review budget for today: frequencyLimit, or day when frequencyLimit is negative,
                // minus the words already reviewed on several days, never below 0. E.g. day 20,
                // frequencyLimit -1 and reviewedMoreThanOnceCount 5 give 15.
                var frequencyCount: Int
                if (frequencyLimit < 0) {
                    frequencyCount = day - reviewedMoreThanOnceCount
                    if (frequencyCount < 0) frequencyCount = 0
                } else {
                    frequencyCount = frequencyLimit - reviewedMoreThanOnceCount
                    if (frequencyCount < 0) frequencyCount = 0
                }
                // repeatReviewWords come before due words from earlier days, with duplicates
                // removed. The first frequencyCount of them form slot 8, and any unused budget
                // carries over as restReviewCount; a budget of 15 with 9 words takes all 9 and
                // leaves 6.
                val reviewSet = LinkedHashSet<String>(repeatReviewWords)
                reviewSet.addAll(reviewWords)
                val restReviewCount: Int
                if (reviewSet.size > frequencyCount) {
                    result[8].addAll(ArrayList(reviewSet).subList(0, frequencyCount))
                    restReviewCount = 0
                } else {
                    result[8].addAll(reviewSet)
                    restReviewCount = frequencyCount - reviewSet.size
                }
                // With a negative frequencyLimit, reviews and new words share one budget, so new
                // words get what reviews left minus the words reviewed once today; otherwise they
                // get day minus that count. E.g. restReviewCount 6 and reviewedOnceCount 2 allow
                // 4.
                if (frequencyLimit < 0) {
                    val newCount = restReviewCount - reviewedOnceCount
                    if (newCount > 0) {
                        // onceReviewWords come before never-recorded plan words, which keep plan
                        // order; the first newCount of them become slot 7.
                        val newWords = ArrayList<String>()
                        newWords.addAll(onceReviewWords)
                        newWords.addAll(totalWords)
                        if (newWords.size > newCount) {
                            result[7].addAll(ArrayList(newWords).subList(0, newCount))
                        } else {
                            result[7].addAll(newWords)
                        }
                    }
                } else {
                    val newCount = day - reviewedOnceCount
                    if (newCount > 0) {
                        val newWords = ArrayList<String>()
                        newWords.addAll(onceReviewWords)
                        newWords.addAll(totalWords)
                        if (newWords.size > newCount) {
                            result[7].addAll(ArrayList(newWords).subList(0, newCount))
                        } else {
                            result[7].addAll(newWords)
                        }
                    }
                }
                // Slot 5 is today's multi-day words followed by slot 8, deduplicated and capped at
                // frequencyLimit, or at day when frequencyLimit is negative.
                val handleLimit = if (frequencyLimit < 0) day else frequencyLimit
                val handleSet = LinkedHashSet<String>(frequencyList)
                handleSet.addAll(result[8])
                if (handleSet.size > handleLimit) {
                    result[5].addAll(ArrayList(handleSet).subList(0, handleLimit))
                } else {
                    result[5].addAll(handleSet)
                }
                // Slot 4 takes discriminanceList then slot 7, deduplicated. With a shared budget
                // its cap is day minus slot 5's size, e.g. 20 - 12 = 8; otherwise the cap is day
                // itself.
                var newLimit = day
                if (frequencyLimit < 0) {
                    newLimit -= result[5].size
                }
                if (newLimit > 0) {
                    val newSet = LinkedHashSet<String>(discriminanceList)
                    newSet.addAll(result[7])
                    if (newSet.size > newLimit) {
                        result[4].addAll(ArrayList(newSet).subList(0, newLimit))
                    } else {
                        result[4].addAll(newSet)
                    }
                }
                // Slot 6 is slot 4 followed by slot 5; addAll keeps any id present in both twice.
                result[6].addAll(result[4])
                result[6].addAll(result[5])
            } catch (e: Exception) {
                exception(getLogTag(), e)
            } finally {
                closeCursor(cursor)
            }
            val costTime = System.currentTimeMillis() - start
            // Reached after normal completion or an exception, but not after the early return for
            // an empty plan.
            error(getLogTag(), "getDailyWordLearingTask source: $source load: $costTime")
            return result
        }

        /**
         * 加载单词(不包括分频辨义)
         */
        @JvmStatic
        fun loadDailyWords(uid: String, day: Int, source: String, planWords: List<String>?): SparseArray<MutableList<String>> {
            // A simpler split with no frequency mode. Slots 0 to 3 match loadDailyWordsSplit,
            // except that recorded words come only from this source. Slot 9 holds today's words, 4
            // single-record words plus new words, 5 repeat words plus due reviews, 8 reviews plus
            // today's open words, 7 new words, and 6 slots 4 and 5 joined.
            val start = System.currentTimeMillis()
            // The same ten pre-filled slots as in loadDailyWordsSplit, so result[n] never returns
            // null below.
            val result = SparseArray<MutableList<String>>()
            result.put(0, ArrayList())
            result.put(1, ArrayList())
            result.put(2, ArrayList())
            result.put(3, ArrayList())
            result.put(4, ArrayList())
            result.put(7, ArrayList())
            result.put(6, ArrayList())
            result.put(8, ArrayList())
            result.put(9, ArrayList())
            result.put(5, ArrayList())

            var cursor: Cursor? = null
            try {
                // Slot 6 is assembled after the try, so this return skips it, though its list is
                // empty anyway.
                if (planWords.isNullOrEmpty()) {
                    eLog("getDailyWordLearingTask() planWords and bookAllWords is null")
                    return result
                }
                BaseApplication.application.getDbHelper()
                val db = BaseApplication.openDatabase(false)
                // 今天零点
                val timeInMillis = Calendar.getInstance().apply {
                    this.timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val zeroTime = (timeInMillis / 1000).toString()
                val totalWords = arrayListOf<String>().apply { addAll(planWords) } //总共列表单词
                val planWordsDb = placeholders(planWords.size)
                val planWordsArgs = planWords.toTypedArray()

                val beforeTestLearnedWord = ArrayList<String>()
                val notFinishWords = ArrayList<String>()
                // Only this source's non-removed records count as already learned here, unlike in
                // the split version.
                cursor = db?.rawQuery("select distinct uwid from table_learning_info where uid=? and source=?  and state!=? and uwid in $planWordsDb;", arrayOf(uid, source, "3") + planWordsArgs)
                var learnedWordsDb: StringBuilder? = null
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        beforeTestLearnedWord.add(uwid)
                        notFinishWords.add(uwid)
                        if (learnedWordsDb == null) {
                            learnedWordsDb = StringBuilder()
                            learnedWordsDb.append("(")
                        }
                        learnedWordsDb.append("?")
                        learnedWordsDb.append(",")
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)
                if (learnedWordsDb != null) {
                    learnedWordsDb.deleteCharAt(learnedWordsDb.length - 1)
                    learnedWordsDb.append(")")
                }
                result[0].addAll(ArrayList(beforeTestLearnedWord))

                val toManyTimesLearnedWords = ArrayList<String>()
                val unknownWords = HashMap<String, Int>()
                // Levels are read regardless of source; modify_time is not read here, because the
                // due check below takes it from a join.
                cursor = db?.rawQuery("select uwid,level from table_familiar where uid=? and state!=? and uwid in $planWordsDb;", arrayOf(uid, "3") + planWordsArgs)
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        val level = cursor.getInt(1)
                        unknownWords[uwid!!] = level
                        if (level >= 4) toManyTimesLearnedWords.add(uwid)
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)
                result[1].addAll(ArrayList(toManyTimesLearnedWords))
                // The two removeAll calls leave slot 2 with plan words neither recorded in this
                // source nor at level 4 or more.
                totalWords.removeAll(beforeTestLearnedWord)
                totalWords.removeAll(toManyTimesLearnedWords)
                result[2].addAll(ArrayList(totalWords))

                // Drops recorded words at exactly level 4; remove() takes out one copy, and the
                // distinct query yielded each word once.
                if (learnedWordsDb != null) {
                    cursor = db?.rawQuery("select uwid from table_familiar where uid=? and level=? and state!=? and uwid in $learnedWordsDb",
                            arrayOf(uid, "4", "3") + beforeTestLearnedWord.toTypedArray())
                    if (isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            notFinishWords.remove(cursor.getString(0))
                            cursor.moveToNext()
                        }
                    }
                    closeCursor(cursor)
                }
                result[3].addAll(ArrayList(notFinishWords))

                val repeatWords = ArrayList<String>()
                val onceWords = ArrayList<String>()
                val todayLearnedWords = ArrayList<String>()
                // Every word recorded today in this source, not limited to the plan; it becomes
                // slot 9 and the argument list for the count below.
                cursor = db?.rawQuery("select distinct uwid from table_learning_info where uid=? and source=? and state!=? and zero_time=?;",
                        arrayOf(uid, source, "3", zeroTime))
                var todayLearnedWordsDb: StringBuilder? = null
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        todayLearnedWords.add(uwid)
                        if (todayLearnedWordsDb == null) {
                            todayLearnedWordsDb = StringBuilder()
                            todayLearnedWordsDb.append("(")
                        }
                        todayLearnedWordsDb.append("?")
                        todayLearnedWordsDb.append(",")
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)
                result[9].addAll(ArrayList(todayLearnedWords))
                if (todayLearnedWordsDb != null) {
                    todayLearnedWordsDb.deleteCharAt(todayLearnedWordsDb.length - 1)
                    todayLearnedWordsDb.append(")")
                }
                if (todayLearnedWordsDb != null) {
                    // Counts each of today's words' non-removed rows in this source over all days
                    // and types. More than one row means repeat. Exactly one row means once if the
                    // word has a table_familiar row, and repeat otherwise. Slot 4 gets the once
                    // words and slot 5 the repeat words.
                    cursor = db?.rawQuery("select count(*),uwid from table_learning_info where uid=? and source=? and state!=? and uwid in $todayLearnedWordsDb group by uwid;",
                            arrayOf(uid, source, "3") + todayLearnedWords.toTypedArray())
                    if (isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val times = cursor.getInt(0)
                            val uwid = cursor.getString(1)
                            if (times > 1) {
                                repeatWords.add(uwid)
                            } else if (times == 1) {
                                if (!unknownWords.containsKey(uwid)) {
                                    repeatWords.add(uwid)
                                } else {
                                    onceWords.add(uwid)
                                }
                            }
                            cursor.moveToNext()
                        }
                    }
                    closeCursor(cursor)
                    result[4].addAll(ArrayList(onceWords))
                    result[5].addAll(ArrayList(repeatWords))
                }

                val reviewWords = ArrayList<String>()
                // Places left in today's budget after today's words. It can go negative, and then
                // the count >= restCount check ends the review loop at its first due word. E.g.
                // day 20 with 12 words today leaves 8.
                val restCount = day - repeatWords.size - onceWords.size
                if (learnedWordsDb != null) {
                    // One row per recorded word with its latest zero_time and, through the left
                    // join, its level and modify_time. Rows are ordered by level, so lower levels
                    // are taken first, and SQLite sorts null levels first.
                    cursor = db?.rawQuery("select table_learning_info.uwid,MAX(table_learning_info.zero_time),table_familiar.level as level,table_familiar.modify_time from table_learning_info LEFT JOIN table_familiar ON table_learning_info.uwid=table_familiar.uwid and table_learning_info.uid=table_familiar.uid where table_learning_info.uid=? and table_learning_info.state!=? and table_learning_info.uwid in $learnedWordsDb group by table_learning_info.uwid order by level;",
                            arrayOf(uid, "3") + beforeTestLearnedWord.toTypedArray())
                    if (isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        var count = 0
                        while (!cursor.isAfterLast) {
                            val uwid = cursor.getString(0)
                            val zero_time = cursor.getInt(1).toLong()
                            val level = cursor.getInt(2)
                            val modifyTime = cursor.getInt(3)
                            // When level and modify time both read 0, the word is due whenever its
                            // latest record day is before today.
                            if (level == 0 && modifyTime == 0) {
                                if (zero_time < timeInMillis / 1000) {
                                    // The budget check comes before the today filter, so once
                                    // restCount words are taken the loop ends, even if later rows
                                    // would have been skipped anyway.
                                    if (count >= restCount) break
                                    if (!todayLearnedWords.contains(uwid)) {
                                        reviewWords.add(uwid)
                                        count++
                                    }
                                }
                            } else {
                                // 按等级推算的下次复习日
                                val modifyCalendar = Calendar.getInstance()
                                // The due day is the modify day plus level - 1 days at midnight,
                                // as in loadDailyWordsSplit. E.g. level 1 modified yesterday gives
                                // yesterday's midnight, which is before today, so the word is due.
                                // Levels 4 and up pass the date test but are never added.
                                modifyCalendar.timeInMillis = modifyTime * 1000L + (level - 1) * 86400000
                                modifyCalendar.set(Calendar.HOUR_OF_DAY, 0)
                                modifyCalendar.set(Calendar.SECOND, 0)
                                modifyCalendar.set(Calendar.MINUTE, 0)
                                modifyCalendar.set(Calendar.MILLISECOND, 0)
                                if (modifyCalendar.timeInMillis < timeInMillis) {
                                    if (count >= restCount) break
                                    if (!todayLearnedWords.contains(uwid) && level < 4) {
                                        reviewWords.add(uwid)
                                        count++
                                    }
                                }
                            }
                            cursor.moveToNext()
                        }
                    }
                }
                closeCursor(cursor)
                // Due reviews join slot 5 and also start slot 8.
                result[5].addAll(ArrayList(reviewWords))
                result[8].addAll(ArrayList(reviewWords))

                val newWords = ArrayList<String>()
                // New words fill whatever budget is left. The cap keeps learned plus new words
                // within the plan size, e.g. plan 100, learned 95 and newCount 10 give 5. Plan
                // words are then taken in order, skipping recorded ones and those at level 4 or
                // more.
                var newCount = restCount - reviewWords.size
                if (newCount > 0) {
                    val learnedSize = beforeTestLearnedWord.size
                    val planSize = planWords.size
                    if (learnedSize + newCount >= planSize) {
                        newCount = planSize - learnedSize
                    }
                    for (index in 0 until planSize) {
                        val uwid = planWords[index]
                        if (!toManyTimesLearnedWords.contains(uwid) && !beforeTestLearnedWord.contains(uwid)) {
                            if (newCount <= 0) break
                            newWords.add(uwid)
                            newCount--
                        }
                    }
                }
                result[4].addAll(ArrayList(newWords))
                result[7].addAll(ArrayList(newWords))

                // Distinct words with a status 1 row today in this source.
                cursor = db?.rawQuery("select count(distinct(uwid)) from table_learning_info where uid=? and source=? and state!=? and zero_time=? and status=?;",
                        arrayOf(uid, source, "3", zeroTime, "1"))
                val finishedCount: Int
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    finishedCount = cursor.getInt(0)
                } else {
                    finishedCount = 0
                }
                closeCursor(cursor)
                // Words with a status 0 row today are appended to slot 8, up to day minus
                // finishedCount rows. A word at level 4 or more is skipped but still uses up a
                // place. E.g. day 20 with 18 finished lets the first 2 rows in.
                cursor = db?.rawQuery("select distinct(uwid) from table_learning_info where uid=? and source=? and state!=? and zero_time=? and status=?;",
                        arrayOf(uid, source, "3", zeroTime, "0"))
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    var count = 0
                    while (!cursor.isAfterLast) {
                        if (count < day - finishedCount) {
                            val uwid = cursor.getString(0)
                            if (!toManyTimesLearnedWords.contains(uwid)) {
                                result[8].add(uwid!!)
                            }
                            count++
                        }
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)
            } catch (e: Exception) {
                exception(getLogTag(), e)
            } finally {
                closeCursor(cursor)
            }
            // Built after the try, so it also runs after an exception, from whatever slots 4 and 5
            // hold.
            result[6].addAll(ArrayList(result[4]))
            result[6].addAll(ArrayList(result[5]))
            val costTime = System.currentTimeMillis() - start
            error(getLogTag(), "getDailyWordLearingTask source: $source load: $costTime")
            return result
        }

        /** Every review plan of [uid] ([queryReviewPlans]), whatever its dates. */
        @JvmStatic
        fun queryPlanDtypesIgnoreExpired(uid: String): ArrayList<ReviewCategoryChildBean> = queryReviewPlans(uid)

        /**
         * Every non-removed plan of the user, newest modify_time first, each row mapped column by
         * column into a ReviewCategoryChildBean. With a null database no query runs; on an error
         * the list built so far is returned.
         */
        @JvmStatic
        fun queryReviewPlans(uid: String): ArrayList<ReviewCategoryChildBean> {
            val result = ArrayList<ReviewCategoryChildBean>()
            var cursor: Cursor? = null
            try {
                BaseApplication.application.getDbHelper()
                val db = DatabaseHelper.getDatabase(false)
                if (db != null) {
                    cursor = db.rawQuery("select * from table_review_plan where uid=? and state!=? order by modify_time desc;", arrayOf(uid, "3"))
                }
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val reviewPlanBean = ReviewCategoryChildBean().apply {
                            indexkey = cursor.getString(cursor.getColumnIndex("source"))
                            limit = cursor.getInt(cursor.getColumnIndex("num"))
                            indexParentkey = cursor.getString(cursor.getColumnIndex("source_parent"))
                            limitReview = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                            order = cursor.getInt(cursor.getColumnIndex("orders"))
                            unitData = cursor.getString(cursor.getColumnIndex("unit"))
                        }
                        result.add(reviewPlanBean)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                exception(getLogTag(), e)
            } finally {
                closeCursor(cursor)
            }
            return result
        }

        /**
         * The first non-removed plan for this source, or null when there is none or the query
         * fails.
         */
        @JvmStatic
        fun queryReviewPlan(uid: String, source: String): ReviewCategoryChildBean? {
            var reviewPlanBean: ReviewCategoryChildBean? = null
            var cursor: Cursor? = null
            try {
                BaseApplication.application.getDbHelper()
                val db = DatabaseHelper.getDatabase(false)
                cursor = db?.rawQuery("select * from table_review_plan where uid=? and source=? and state!=?;", arrayOf(uid, source, "3"))
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    reviewPlanBean = ReviewCategoryChildBean()
                    reviewPlanBean.apply {
                        indexkey = cursor.getString(cursor.getColumnIndex("source"))
                        indexParentkey = cursor.getString(cursor.getColumnIndex("source_parent"))
                        limit = cursor.getInt(cursor.getColumnIndex("num"))
                        limitReview = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                        order = cursor.getInt(cursor.getColumnIndex("orders"))
                        unitData = cursor.getString((cursor.getColumnIndex("unit")))
                    }
                }
            } catch (e: Exception) {
                exception(getLogTag(), e)
            } finally {
                closeCursor(cursor)
            }
            return reviewPlanBean
        }

        /**
         * The as String cast throws if the holder's value is not a String.
         */
        @JvmStatic
        fun getLogTag(): String = LogTagHolder.tag.value as String

        /** The other name of [getLogTag] that callers outside use. */
        val TAG: String get() = getLogTag()

        /**
         * One "?" per item inside parentheses, e.g. 3 gives "(?,?,?)" and 0 gives "()".
         */
        private fun placeholders(count: Int): String = (1..count).joinToString(",", "(", ")") { "?" }

        /**
         * 查询当天已经学习了多少单词
         *
         * @param uid      用户id
         * @param usp_id_s 需要查的单词id列表(包含单个单词id)
         * @return 已经学习了多少单词
         */
        @JvmStatic
        fun countLearnedToday(uid: String, usp_id_s: List<String?>): Int {
            // Counts today's rows for the given word ids with a type other than 1 and status 1. It
            // counts rows, not distinct words, and has no state filter. Null ids are dropped first
            // so the placeholders and arguments match, and an empty list returns 0 with no query.
            var count = 0
            val uwids = usp_id_s.filterNotNull()
            if (uwids.isNotEmpty()) {
                val calendar = CalendarUtils.newCalendar(System.currentTimeMillis(), Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                // This seconds value, as text, is the one compared with zero_time.
                val zeroTime = (CalendarUtils.setFieldsAndGetMillis(calendar, Calendar.MINUTE, 0, Calendar.MILLISECOND, 0) / 1000).toString()
                val uwidListStr = placeholders(uwids.size)
                var cursor: Cursor? = null
                try {
                    BaseApplication.application.getDbHelper()
                    val db = DatabaseHelper.getDatabase(false)
                    cursor = db?.rawQuery("select count(*) from table_learning_info where uid=? and zero_time=? and type!=? and status=? and uwid in $uwidListStr;", arrayOf(uid, zeroTime, "1", "1") + uwids.toTypedArray())
                    if (isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        count = cursor.getInt(0)
                    }
                } catch (e: Exception) {
                    exception(getLogTag(), e)
                } finally {
                    closeCursor(cursor)
                }
            }
            return count
        }

        /**
         * 导出同步数据
         */
        @JvmStatic
        fun exportSyncData(uid: String?, serverTag: String?): JSONObject {
            // Exports only rows whose state is not 0, since import resets synced rows to 0.
            // Learning keys read source_uwid_zeroTime_type and values read modify_time|status,
            // while state 3 rows send only modify_time|. E.g. source a, word w1, day 1700000000,
            // type 2, modify 1700000500 and status 1 give key a_w1_1700000000_2 with value
            // 1700000500|1. Import splits keys on "_", so neither source nor uwid may contain one.
            val json = JSONObject()
            var cursor: Cursor? = null
            try {
                BaseApplication.application.getDbHelper()
                val db = DatabaseHelper.getDatabase(true)
                cursor = db?.rawQuery("select * from table_learning_info where uid=? and state!=?;", arrayOf(uid, "0"))
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uid_uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                        val source = cursor.getString(cursor.getColumnIndex("source"))
                        val startTimeFrom1970 = cursor.getLong(cursor.getColumnIndex("zero_time"))
                        val status = cursor.getInt(cursor.getColumnIndex("status"))
                        val crossDayStatus = cursor.getLong(cursor.getColumnIndex("modify_time"))
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        val key = "${source}_${uid_uwid}_${startTimeFrom1970}_${cursor.getInt(cursor.getColumnIndex("type"))}"
                        json.put(key, if (state == 3) "$crossDayStatus|" else "$crossDayStatus|$status")
                        cursor.moveToNext()
                    }
                }
                closeCursor(cursor)
                // Plan keys are word_review_plan_ plus the source. Values read
                // modify_time|num#reviewnum_orders_unit_parent, with #reviewnum dropped when
                // reviewnum is 0 and an empty parent written for null. E.g. num 20, reviewnum 40,
                // orders 502, unit 1 and no parent give T|20#40_502_1_.
                cursor = db?.rawQuery("select * from table_review_plan where uid=? and state!=?;", arrayOf(uid, "0"))
                if (isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    while (cursor != null && !cursor.isAfterLast) {
                        val actionTarget = cursor.getString(cursor.getColumnIndex("source"))
                        val parentTarget = cursor.getString(cursor.getColumnIndex("source_parent"))
                        val scheduledTime = cursor.getString(cursor.getColumnIndex("unit"))
                        val limitiationDay = cursor.getInt(cursor.getColumnIndex("num"))
                        val actionOrder = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                        val actionIndex = cursor.getInt(cursor.getColumnIndex("orders"))
                        val key = "word_review_plan_${actionTarget}"
                        val nums = if (actionOrder == 0) "$limitiationDay" else "${limitiationDay}#${actionOrder}"
                        json.put(key, if (state == 3) "$modifyTime|" else "$modifyTime|${nums}_${actionIndex}_${scheduledTime}_${parentTarget ?: ""}")
                        cursor.moveToNext()
                    }
                }

                // The stored version is prefixed with a timestamp and "|" unless it already
                // contains "|", so "_ver" carries at least one separator; import keeps the text
                // after the first one.
                val curVersion = SyncDataVersionDaoHolder.querySyncVersion(serverTag, uid).version
                json.put("_ver", if (!curVersion.toString().contains("|")) "${WelderexAppEnvApi.getTs()}|${curVersion}" else curVersion)

            } catch (e: Exception) {
                exception(getLogTag(), e)
            } finally {
                closeCursor(cursor)
            }
            return json
        }

        /**
         * 数据导入
         */
        @JvmStatic
        fun importSyncData(uid: String?, serverTag: String?, data: JSONObject) {
            // All changes run in one transaction on the writable database. Only JSONException is
            // caught here, and setTransactionSuccessful is reached only when both the loop and the
            // cleanup finish; commitTransaction is called in finally either way.
            var db: SQLiteDatabase? = null
            try {
                BaseApplication.application.getDbHelper()
                db = BaseApplication.openDatabase(true)
                db?.beginTransaction()
                val keys = data.keys()
                while (keys.hasNext()) {
                    val key: String = keys.next() as String
                    val value = data.getString(key)
                    // Entries with an empty key or value are skipped.
                    if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
                        continue
                    }

                    // Keeps the text after the first "|"; with no "|", indexOf gives -1 and the
                    // whole value is kept.
                    if (key == "_ver") {
                        //设置当前版本号
                        val version = SyncVersion()
                        version.setVersion(value.substring(value.indexOf("|") + 1))
                        version.setServerTag(serverTag)
                        version.setModify_date(WelderexAppEnvApi.getTs())
                        version.setUid(uid)
                        SyncDataVersionDaoHolder.dao.save(version)
                    } else if (key.startsWith("word_review_plan_")) {

                        // A value ending in "|" carries no data, so the plan for that source is
                        // deleted.
                        if (value.endsWith("|")) {
                            val source = key.replace("word_review_plan_", "")
                            db?.execSQL("delete from table_review_plan where uid=? and source=?;", arrayOf<Any?>(uid, source))
                        } else {
                            // The defaults stand for any field the value leaves out. After the
                            // modify time, "_" tokens fill num, orders, unit and parent by count,
                            // with a trailing empty parent dropped first, so "20#40_502_1_" gives
                            // three tokens. Any other count resets num to "20". A "#" splits num
                            // into num and reviewnum only inside this branch, so a value without
                            // "_" keeps "20#40" whole.
                            val modify_time = value.substring(0, value.indexOf("|"))
                            var num = value.substring(value.indexOf("|") + 1)
                            var orders = "502"
                            var unit = "1"
                            var reviewnum = "40"
                            var source_parent: String? = null
                            if (num.contains("_")) {
                                val tokens = num.split("_").dropLastWhile { it.isEmpty() }
                                if (tokens.size == 2) {
                                    num = tokens[0]
                                    orders = tokens[1]
                                } else if (tokens.size == 3) {
                                    num = tokens[0]
                                    orders = tokens[1]
                                    unit = tokens[2]
                                } else if (tokens.size == 4) {
                                    num = tokens[0]
                                    orders = tokens[1]
                                    unit = tokens[2]
                                    source_parent = tokens[3]
                                } else {
                                    num = "20"
                                }
                                if (num.contains("#")) {
                                    val nums = num.split("#")
                                    num = nums[0]
                                    reviewnum = nums[1]
                                }
                            }
                            val source = key.replace("word_review_plan_", "")
                            // Imported plans are written with state 0, so export skips them;
                            // source_parent stays null unless four tokens came in.
                            db?.execSQL("replace into table_review_plan(uid,source,source_parent,num,reviewnum,modify_time,orders,unit,state) VALUES(?,?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, source, source_parent, num, reviewnum, modify_time, orders, unit, 0))
                        }
                    } else {
                        // Three-part keys come without a type and four-part keys with one; other
                        // shapes are ignored. A value ending in "|" deletes every row for that
                        // source, word and day, whatever its type. The status is the text after
                        // the first "|".
                        val itemInfo = key.split("_")
                        if (itemInfo.size == 3) {
                            //source_uwid_zeroTime
                            val status = value.substring(value.indexOf("|") + 1)
                            val source = itemInfo[0]
                            val uwid = itemInfo[1]
                            val startTimeFrom1970 = itemInfo[2]
                            if (value.endsWith("|")) {
                                db?.execSQL("delete from table_learning_info where uid=? and source=? and zero_time=? and uwid=?;", arrayOf<Any?>(uid, source, startTimeFrom1970, uwid))
                            } else {
                                val modifyTime = value.substring(0, value.indexOf("|"))
                                db?.execSQL("replace into table_learning_info(uid,source,zero_time,uwid,status,modify_time,state) values (?,?,?,?,?,?,?);", arrayOf<Any?>(uid, source, startTimeFrom1970, uwid, status, modifyTime, 0))
                            }
                        } else if (itemInfo.size == 4) {
                            //source_uwid_zeroTime_type
                            val status = value.substring(value.indexOf("|") + 1)
                            val source = itemInfo[0]
                            val uwid = itemInfo[1]
                            val startTimeFrom1970 = itemInfo[2]
                            val type = itemInfo[3]
                            if (value.endsWith("|")) {
                                db?.execSQL("delete from table_learning_info where uid=? and source=? and zero_time=? and uwid=?;", arrayOf<Any?>(uid, source, startTimeFrom1970, uwid))
                            } else {
                                val modifyTime = value.substring(0, value.indexOf("|"))
                                db?.execSQL("replace into table_learning_info(uid,source,type,zero_time,uwid,status,modify_time,state) values (?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, source, type, startTimeFrom1970, uwid, status, modifyTime, 0))
                            }
                        }
                    }//end if

                }
                //循环结束处理
                db?.execSQL("delete from table_learning_info where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                // After the loop and the purge of learning rows marked 3 just above, every
                // remaining learning row is reset to state 0, so the next export leaves them out
                // until their state changes again.
                db?.execSQL("update table_learning_info set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))

                // The same purge and reset for the user's review plans.
                db?.execSQL("delete from table_review_plan where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                db?.execSQL("update table_review_plan set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))

                db?.setTransactionSuccessful()
            } catch (error: JSONException) {
                exception(getLogTag(), error)
            } finally {
                commitTransaction(db)
            }
        }

        /**
         * 查询所有有学习记录的已存在的天的零点时间(时间戳，格式为s，即10位时间戳)
         *
         * @param uid   用户id
         * @param source 计划源id
         * @return 天的0点时间集合
         */
        @JvmStatic
        fun queryLearnedZeroTimes(minCreateTime: Long?, uid: String, source: String?, maxCreateTime: Long?): ArrayList<String> {
            // Distinct record days (zero_time in seconds, as text) for the user and source, in no
            // set order, including rows of any state. A day range applies only when both bounds
            // are given; each bound is turned into milliseconds, passed to getZeroTime and turned
            // back into seconds.
            val result = ArrayList<String>()
            var cursor: Cursor? = null
            try {
                BaseApplication.application.getDbHelper()
                val db = DatabaseHelper.getDatabase(false)
                if (minCreateTime != null && maxCreateTime != null) {
                    cursor = db?.rawQuery("select distinct zero_time from table_learning_info where uid=? and source=? and zero_time>=? AND zero_time<=?;",
                            arrayOf(uid, source, (WelderexAppEnvApi.getZeroTime(minCreateTime * 1000) / 1000).toString(), (WelderexAppEnvApi.getZeroTime(maxCreateTime * 1000) / 1000).toString()))
                } else cursor = db?.rawQuery("select distinct zero_time from table_learning_info where uid=? and source=?;", arrayOf(uid, source))
                if (isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        result.add(cursor.getString(0))
                        cursor.moveToNext()
                    }
                }
            } catch (e: java.lang.Exception) {
                exception(getLogTag(), e)
            } finally {
                closeCursor(cursor)
            }
            return result
        }
    }

    /**
     * 清空指定计划源的学习记录
     * @param uid 用户id
     * @param source 计划源id
     * @param force true=直接删除记录；false=只将记录状态置为3
     */
    @Synchronized
    fun clearLearningRecord(uid: String, source: String, force: Boolean) {
        // force deletes this source's records outright. Otherwise they are set to state 3, which
        // the loaders skip and the next export sends as modify_time| entries that import turns
        // into deletes. Failures are only logged.
        wLog("clearLearningRecord() uid=$uid source=$source force=$force")
        try {
            BaseApplication.application.getDbHelper()
            val db = DatabaseHelper.getDatabase(true)
            if (force) {
                db?.execSQL("delete from table_learning_info where uid=? and source=?;", arrayOf<Any>(uid, source))
            } else {
                db?.execSQL("update table_learning_info set state=? where uid=? and source=?;", arrayOf<Any>(3, uid, source))
            }
        } catch (e: Exception) {
            exception(getLogTag(), e)
        }
    }

    /**
     * 将指定单词的学习记录状态置为3
     *
     * @param uid    用户id
     * @param uwidList 单词ID集合
     */
    @Synchronized
    fun markWordsDone(uid: String, uwidList: List<String?>?) {
        // Sets state 3 on the listed words' records in every source. The list is spread after the
        // state and uid so that each "?" matches one id, and a null or empty list does nothing.
        if (!uwidList.isNullOrEmpty()) {
            try {
                BaseApplication.application.getDbHelper()
                val db = DatabaseHelper.getDatabase(true)
                val uwidListStr = placeholders(uwidList.size)
                db?.execSQL("update table_learning_info set state=? where uid=? and uwid in $uwidListStr;", arrayOf<Any?>(3, uid, *uwidList.toTypedArray()))
            } catch (e: Exception) {
                exception(getLogTag(), e)
            }
        }
    }

    /**
     * 将uid为"0"的复习计划复制到指定用户下，该用户已有的计划源不覆盖
     */
    @Synchronized
    fun copyGuestReviewPlans(uid: String?) {
        // Copies each guest plan (uid "0") to this user when the user has no plan for that source,
        // with a new modify time and state 0, so export skips these copies; source_parent is not
        // copied. The guest cursor is opened before the transaction begins, and each source check
        // uses its own cursor, closed right after.
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            BaseApplication.application.getDbHelper()
            db = DatabaseHelper.getDatabase(true)
            cursor = db?.rawQuery("select * from table_review_plan where uid=?;", arrayOf("0"))
            db?.beginTransaction()
            if (isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val source = cursor.getString(cursor.getColumnIndex("source"))
                    val num = cursor.getInt(cursor.getColumnIndex("num"))
                    val reviewNum = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                    val orders = cursor.getInt(cursor.getColumnIndex("orders"))
                    val unit = cursor.getString(cursor.getColumnIndex("unit"))
                    val planCursor = db?.rawQuery("select * from table_review_plan where uid=? and source=?;", arrayOf(uid, source))
                    // Existing user plans are never overwritten, since the replace runs only when
                    // the lookup found no row.
                    if (!isCursorNotEmpty(planCursor) && db != null) {
                        db.execSQL("replace into table_review_plan(uid,source,num,reviewnum,modify_time,orders,unit,state) VALUES(?,?,?,?,?,?,?,?);",
                                arrayOf<Any?>(uid, source, num, reviewNum, WelderexAppEnvApi.getTs(), orders, unit, 0))
                    }
                    closeCursor(planCursor)
                    cursor.moveToNext()
                }
                // Only atype 8205 keeps the guest plans. The delete only runs when guest plans
                // existed.
                if (WelderexAppEnvApi.getAtypeId() != 8205 && db != null) {
                    db.execSQL("delete from table_review_plan where uid=?;", arrayOf<Any>("0"))
                }
            }
            db?.setTransactionSuccessful()
        } catch (e: Exception) {
            exception(getLogTag(), e)
        } finally {
            closeCursor(cursor)
            commitTransaction(db)
        }
    }

}
