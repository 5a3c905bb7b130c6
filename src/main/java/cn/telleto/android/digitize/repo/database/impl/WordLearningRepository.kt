/*
 * Builds a user's daily vocabulary task from a local SQLite learning log, and keeps that log and
 * the per-book review plans in step with a server through a flat JSON key/value form. Every
 * operation is a function on the companion object that fetches the app database itself and runs
 * raw SQL against table_learning_info (per-day study rows), table_familiar (per-word level and
 * modify_time) and table_review_plan (per-source quotas). The two task builders return a
 * SparseArray of word-id lists under fixed keys 0 to 9, and callers read each slot by its key.
 * Rows with state 3 count as removed: the task builders and plan readers filter them out, the
 * removal functions set that state, the export writes such rows as tombstones, and the import
 * deletes them before resetting every remaining row to state 0. Every function that reads through
 * a cursor closes it in a finally block.
 */
package cn.telleto.android.digitize.repo.database.impl

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.DatabaseUtils
import android.util.SparseArray
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.SyncVersion
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DbUtils
import welderex.hub.SyncVersionAccess
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.Calendar

/**
 * The Range lint check is suppressed because getColumnIndex results, which can be -1 when a column
 * is absent, are passed straight to the cursor getters throughout.
 */
@SuppressLint("Range")
class WordLearningRepository {

    /**
     * Holds no connection or cache between calls, only the log tag, so each function opens the
     * database on its own and no call order is required among them.
     */
    companion object WordLearningQueries {

        /**
         * Computed once on first access from the outer class's simple name.
         */
        val TAG: String by lazy {
            WordLearningRepository::class.java.simpleName
        }

        /**
         * Builds the day's task for one source from planWords, with num as the day's total. It
         * first loads the learned and mastered sets over the whole plan across all sources. From
         * these it derives not-learned and learned-not-mastered words. It then finds today's rows
         * for this source and splits today's words into new or review by how many rows they have.
         * Next it picks due reviews until the quota is filled, and finally tops up with unseen
         * plan words. A null or empty planWords returns all ten lists empty.
         */
        fun getDailyWordLearningTask(uid: String, source: String, num: Int, planWords: List<String>?): SparseArray<ArrayList<String>> {
            val getDailyWordStartTime = System.currentTimeMillis()
            // Every key gets an empty list up front, so the later `!!` lookups never see null and
            // callers get empty lists rather than missing slots.
            val wordsSparseArray: SparseArray<ArrayList<String>> = SparseArray()
            wordsSparseArray.put(0, arrayListOf())//ALREADY_LEARNED
            wordsSparseArray.put(1, arrayListOf())//ALREADY_MASTER
            wordsSparseArray.put(2, arrayListOf())//NOT_LEARN
            wordsSparseArray.put(3, arrayListOf())//LEARNED_NOT_MASTERED

            wordsSparseArray.put(4, arrayListOf())//ALL_NEW
            wordsSparseArray.put(7, arrayListOf())//REMAIN_NEW
            wordsSparseArray.put(6, arrayListOf())//ALL include new and review

            wordsSparseArray.put(8, arrayListOf())//REMAIN_REVIEW
            wordsSparseArray.put(9, arrayListOf())//LEARNED_TODAY

            wordsSparseArray.put(5, arrayListOf())//ALL_REVIEW
            // One cursor variable is reused for every query, so the finally block can close
            // whichever cursor was open when an exception occurred.
            var cursor: Cursor? = null
            try {
                if(!planWords.isNullOrEmpty()) {
                    val database = BaseApplication.getInstance().getDatabase3(false)
                    //计算今天零点 秒
                    val calendar = Calendar.getInstance()
                    val currentTimeMillis = System.currentTimeMillis()
                    calendar.timeInMillis = currentTimeMillis
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    // Learning rows store zero_time in seconds, so today's local midnight in
                    // milliseconds is divided by 1000 to match; for example, 1700006400000 ms
                    // becomes "1700006400".
                    val zeroTime = calendar.timeInMillis
                    val zeroTimeSeconds = (zeroTime / 1000).toString()
                    //全部词汇
                    val allWords = arrayListOf<String>()
                    // An IN list cannot be bound as a single ? argument, so the plan ids are
                    // written into the SQL as a literal list like ('a','b'), each passed through
                    // sqlEscapeString; planWords is non-empty here, so there is always a trailing
                    // comma to delete.
                    val allWordsSb = StringBuilder()
                    allWordsSb.append("(")
                    planWords.forEach {
                        allWordsSb.append(DatabaseUtils.sqlEscapeString(it))
                        allWordsSb.append(",")
                        allWords.add(it)
                    }
                    allWordsSb.deleteCharAt(allWordsSb.length - 1)
                    allWordsSb.append(")")

                    // 全部已学习
                    val learningWords = arrayListOf<String>()
                    // Two copies of the same learned list are kept: learningWords stays whole for
                    // slot 0 and the not-learned subtraction, while learningWords2 later loses
                    // level-4 words and becomes slot 3.
                    val learningWords2 = arrayListOf<String>()
                    var learningWordsSb: StringBuilder? = null
                    // No source filter is applied, so a word studied under any other source still
                    // counts as learned for this plan.
                    val learningAllQueryStr = "select distinct uwid from table_learning_info where uid=? and state!=? and uwid in $allWordsSb;"
                    cursor = database?.rawQuery(
                        learningAllQueryStr,
                        arrayOf(uid, "3")
                    )
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        // The `!!` relies on the non-empty check just before it; this move-first,
                        // loop-until-after-last pattern repeats for every query below.
                        while (!cursor!!.isAfterLast) {
                            val alreadyWord = cursor.getString(0)
                            learningWords.add(alreadyWord)
                            learningWords2.add(alreadyWord)
                            // The learned-word IN list is created lazily, so it stays null when
                            // nothing is learned, and every later query that needs it is skipped
                            // in that case.
                            if (learningWordsSb == null) {
                                learningWordsSb = StringBuilder()
                                learningWordsSb.append("(")
                            }
                            learningWordsSb.append(DatabaseUtils.sqlEscapeString(alreadyWord))
                            learningWordsSb.append(",")
                            cursor.moveToNext()
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)
                    if (learningWordsSb != null) {
                        learningWordsSb.deleteCharAt(learningWordsSb.length - 1)
                        learningWordsSb.append(")")
                    }
                    //已学
                    wordsSparseArray[0]!!.addAll(ArrayList(learningWords))

                    // 获取掌握的单词
                    val alreadyWords = ArrayList<String>()
                    // Holds every familiar row's level, including levels below 4; it is used later
                    // to tell whether a word with a single row already has a familiar entry.
                    val wordsWithMasterLevel = HashMap<String, Int>()
                    //已掌握
                    val learningAlreadyQueryStr = "select uwid,level from table_familiar where uid=? and state!=? and uwid in $allWordsSb;"
                    cursor = database?.rawQuery(
                        learningAlreadyQueryStr,
                        arrayOf(uid, "3")
                    )
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        while (!cursor!!.isAfterLast) {
                            val alreadyWord = cursor.getString(0)
                            val masterLevel = cursor.getInt(1)
                            wordsWithMasterLevel[alreadyWord] = masterLevel
                            // Level 4 or higher counts as mastered; for example, row (w1, 4) goes
                            // to slot 1, while (w2, 3) only enters the level map.
                            if (masterLevel >= 4) {
                                alreadyWords.add(alreadyWord)
                            }
                            cursor.moveToNext()
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)
                    wordsSparseArray[1]!!.addAll(ArrayList(alreadyWords))

                    //未学
                    val notLearnedWords = allWords
                    notLearnedWords.removeAll(learningWords)
                    notLearnedWords.removeAll(alreadyWords)
                    wordsSparseArray[2]!!.addAll(ArrayList(notLearnedWords))

                    // 从已学词汇中剔除掌握等级为4的
                    if(learningWordsSb != null) {
                        // Strips learned words whose familiar row is at level 4 from the
                        // not-mastered copy; remove() drops only the first match, which is enough
                        // because the learned query used distinct.
                        val knownWordsQuerySql = "select uwid from table_familiar where uid=? and level=? and state!=? and uwid in $learningWordsSb"
                        cursor = database?.rawQuery(knownWordsQuerySql, arrayOf(uid, "4", "3"))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor?.moveToFirst()
                            while (!cursor!!.isAfterLast) {
                                val word = cursor.getString(0)
                                learningWords2.remove(word)
                                cursor.moveToNext()
                            }
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                    wordsSparseArray[3]!!.addAll(ArrayList(learningWords2))

                    //今日学习
                    val todayLearningAllWords = ArrayList<String>()
                    val todayLearningAllSingleWords = ArrayList<String>()
                    val todayLearningAllMultipleWords = ArrayList<String>()
                    var learningAllWordsMulTimes2Sb: StringBuilder? = null
                    // Today's rows for this source only, matched on zero_time equal to today's
                    // midnight in seconds; these words form slot 9 and are kept out of the
                    // due-review pick below.
                    val queryAllLearningSql = "select distinct uwid from table_learning_info where uid=? and source=? and state!=? and zero_time=?;"
                    cursor = database?.rawQuery(queryAllLearningSql,
                        arrayOf(uid, source, "3", zeroTimeSeconds))
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        while (!cursor!!.isAfterLast) {
                            val learningWord = cursor.getString(0)
                            todayLearningAllWords.add(learningWord)
                            if (learningAllWordsMulTimes2Sb == null) {
                                learningAllWordsMulTimes2Sb = StringBuilder()
                                learningAllWordsMulTimes2Sb.append("(")
                            }
                            learningAllWordsMulTimes2Sb.append(DatabaseUtils.sqlEscapeString(learningWord))
                            learningAllWordsMulTimes2Sb.append(",")
                            cursor.moveToNext()
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)
                    // Slot 9 holds today's words for this source whatever their status.
                    wordsSparseArray[9]!!.addAll(ArrayList(todayLearningAllWords))

                    if(learningAllWordsMulTimes2Sb != null) {
                        learningAllWordsMulTimes2Sb.deleteCharAt(learningAllWordsMulTimes2Sb.length - 1)
                        learningAllWordsMulTimes2Sb.append(")")
                    }
                    // 统计今日所学词汇的学习次数
                    if (learningAllWordsMulTimes2Sb != null) {
                        // Counts each word's rows over all days for this source. More than one row
                        // makes the word a review word; exactly one makes it new only if it
                        // already has a familiar row, and otherwise it is still treated as review.
                        // For example, w1 with 3 rows goes to slot 5, w2 with 1 row and a level
                        // entry goes to slot 4, and w3 with 1 row and no level entry goes to slot
                        // 5.
                        val queryTodaySql = "select count(*),uwid from table_learning_info where uid=? and source=? and state!=? and uwid in $learningAllWordsMulTimes2Sb group by uwid;"
                        cursor = database?.rawQuery(queryTodaySql, arrayOf(uid, source, "3"))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor?.moveToFirst()
                            while (!cursor!!.isAfterLast) {
                                val continuousNewCount = cursor.getInt(0)
                                val word = cursor.getString(1)
                                if (continuousNewCount > 1) {
                                    todayLearningAllMultipleWords.add(word)
                                } else if (continuousNewCount == 1) {
                                    if (!wordsWithMasterLevel.containsKey(word)) {
                                        todayLearningAllMultipleWords.add(word)
                                    } else {
                                        todayLearningAllSingleWords.add(word)
                                    }
                                }
                                cursor.moveToNext()
                            }
                        }

                        WelderexAppDBApi.closeCursor(cursor)
                        wordsSparseArray[4]!!.addAll(ArrayList(todayLearningAllSingleWords))
                        wordsSparseArray[5]!!.addAll(ArrayList(todayLearningAllMultipleWords))
                    }

                    // 根据复习周期获取复习
                    val reviewWordsFor7and15 = ArrayList<String>()
                    // This is the quota left after today's words. It can be zero or negative when
                    // today already reached num, and in that case no due review and no new word is
                    // added.
                    val reviewCount = num - todayLearningAllMultipleWords.size - todayLearningAllSingleWords.size

                    if(learningWordsSb != null) {
                        // Joins each learned word's latest zero_time with its familiar level and
                        // modify_time. The rows are ordered by level ascending, so lower levels
                        // are considered first when the quota is tight.
                        val reviewSql = "select table_learning_info.uwid,MAX(table_learning_info.zero_time),table_familiar.level as level,table_familiar.modify_time from table_learning_info LEFT JOIN table_familiar ON table_learning_info.uwid=table_familiar.uwid and table_learning_info.uid=table_familiar.uid where table_learning_info.uid=? and table_learning_info.state!=? and table_learning_info.uwid in $learningWordsSb group by table_learning_info.uwid order by level;"
                        cursor = database?.rawQuery(reviewSql, arrayOf(uid, "3"))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor?.moveToFirst()
                            while (!cursor!!.isAfterLast) {
                                val word = cursor.getString(0)
                                val zeroTime1 = cursor.getInt(1).toLong()
                                val level = cursor.getInt(2) //词汇掌握等级
                                val modifyTime = cursor.getInt(3) //掌握时间
                                // A word without a dated level is due once its latest study day is
                                // before today, unless it was also studied today. In both
                                // branches, finding a due word with the list already at
                                // reviewCount ends the whole scan.
                                if (level == 0 && modifyTime == 0) {
                                    if (zeroTime1 < zeroTime / 1000) {
                                        if (reviewWordsFor7and15.size >= reviewCount) {
                                            break
                                        }
                                        if (!todayLearningAllWords.contains(word)) {
                                            reviewWordsFor7and15.add(word)
                                        }
                                    }
                                } else {
                                    // 掌握时间加上 (等级-1) 天，早于今天零点则需要复习
                                    val modifiedTimeCalendar = Calendar.getInstance()
                                    // The due date is modify_time plus (level - 1) days, cut back
                                    // to that day's midnight, and the word is due when this falls
                                    // before today's midnight. For example, level 3 modified
                                    // yesterday afternoon gives tomorrow's midnight and is not
                                    // due, while level 1 modified yesterday gives yesterday's
                                    // midnight and is due.
                                    val addedMillis = 24 * 60 * 60 * 1000 * (level - 1)
                                    modifiedTimeCalendar.timeInMillis = modifyTime * 1000L + addedMillis.toLong()
                                    modifiedTimeCalendar[Calendar.HOUR_OF_DAY] = 0
                                    modifiedTimeCalendar[Calendar.SECOND] = 0
                                    modifiedTimeCalendar[Calendar.MINUTE] = 0
                                    modifiedTimeCalendar[Calendar.MILLISECOND] = 0
                                    val totalTimeAddedFromLevel = modifiedTimeCalendar.timeInMillis
                                    if (totalTimeAddedFromLevel < zeroTime) {
                                        if (reviewWordsFor7and15.size >= reviewCount) {
                                            break
                                        }
                                        // Words at level 4 or above never enter the review list,
                                        // though a due word of that level still reaches the quota
                                        // check first.
                                        if (!todayLearningAllWords.contains(word) && level < 4) {
                                            reviewWordsFor7and15.add(word)
                                        }
                                    }
                                }
                                cursor.moveToNext()
                            }
                        }
                    }

                    WelderexAppDBApi.closeCursor(cursor)
                    // Due reviews join today's review words in slot 5 and alone make up slot 8,
                    // the reviews still to do.
                    wordsSparseArray[5]!!.addAll(ArrayList(reviewWordsFor7and15))
                    wordsSparseArray[8]!!.addAll(ArrayList(reviewWordsFor7and15))

                    val newWords = ArrayList<String>()
                    // New words fill whatever the reviews left. actualRemainder is capped so that
                    // learned plus new never exceeds the plan size; for example, plan 100, learned
                    // 95 and newCount 10 give 5.
                    val newCount = reviewCount - reviewWordsFor7and15.size
                    if (newCount > 0) {
                        val newWordCount = learningWords.size
                        val totalWordCount = planWords.size
                        val remainder = newWordCount + newCount
                        var actualRemainder = newCount
                        if (remainder >= totalWordCount) {
                            actualRemainder = totalWordCount - newWordCount
                        }
                        for (i in planWords.indices) {
                            val word = planWords[i]
                            // Walks the plan in order and skips learned and mastered words, so new
                            // words are taken from the front of the plan.
                            if (!alreadyWords.contains(word) && !learningWords.contains(word)) {
                                if (actualRemainder <= 0) {
                                    break
                                }
                                newWords.add(word)
                                actualRemainder--
                            }
                        }
                    }
                    // Slot 4 now holds today's single-row words followed by these picks, while
                    // slot 7 holds only the picks.
                    wordsSparseArray[4]!!.addAll(ArrayList(newWords))
                    wordsSparseArray[7]!!.addAll(ArrayList(newWords))

                    // Distinct words today for this source with status 1; num minus this count
                    // caps how many of today's status 0 words are appended to slot 8 below.
                    cursor = database?.rawQuery("select count(distinct(uwid)) from table_learning_info where uid=? and source=? and state!=? and zero_time=? and status=?;", arrayOf(uid, source, "3", zeroTimeSeconds, "1"))
                    var hasLearnedCount = 0
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        hasLearnedCount = cursor!!.getInt(0)
                    }
                    WelderexAppDBApi.closeCursor(cursor)
                    // Today's status 0 words are appended to slot 8 unless mastered, but a
                    // mastered word still uses up one allowed place because count rises
                    // regardless. For example, num 20 with 15 status-1 words lets only the first 5
                    // status-0 rows through.
                    cursor = database?.rawQuery("select distinct(uwid) from table_learning_info where uid=? and source=? and state!=? and zero_time=? and status=?;", arrayOf(uid, source, "3", zeroTimeSeconds, "0"))
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        var count = 0
                        while (!cursor!!.isAfterLast) {
                            if (count < num - hasLearnedCount) {
                                val uwid = cursor.getString(0)
                                //not mastered
                                if (!alreadyWords.contains(uwid)) {
                                    wordsSparseArray[8]!!.add(uwid)
                                }
                                count++
                            }
                            cursor.moveToNext()
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)
                } else {
                    WelderexLogApi.eLog("getDailyWordLearingTask() planWords and bookAllWords is null")
                    return wordsSparseArray
                }
            } catch (e: Exception) {
                // A failure is logged and swallowed; slots filled before the failing query keep
                // their contents, and the method still returns.
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            // Slot 6 is slot 4 followed by slot 5. It is built outside the try, so it reflects
            // whatever was filled even after an exception.
            wordsSparseArray[6]!!.addAll(ArrayList(wordsSparseArray[4]!!))
            wordsSparseArray[6]!!.addAll(ArrayList(wordsSparseArray[5]!!))
            // Logs the elapsed build time in milliseconds.
            WelderexLogApi.error(TAG, "getDailyWordLearingTask source: $source" + ""
                    + " load: " + (System.currentTimeMillis() - getDailyWordStartTime))
            return wordsSparseArray
        }

        /**
         * Variant with separate quotas, returning the same ten slots: reviewNum limits reviews and
         * num limits new words, while a reviewNum below 0 means one shared num where reviews are
         * served first. newLearningNum is compared with each word's highest type today to decide
         * whether today's study of it is complete. When isInCampBookList(source) is true, learned
         * words come only from this source, no familiar rows are loaded, and every word studied
         * today counts as new.
         */
        fun getDailyWordLearningTaskSplit(uid: String, source: String, num: Int,
            reviewNum: Int, newLearningNum: Int,
            planWords: List<String>?): SparseArray<ArrayList<String>> {
            val getDailyWordStartTime = System.currentTimeMillis()
            val wordsSparseArray: SparseArray<ArrayList<String>> = SparseArray()
            wordsSparseArray.put(0, arrayListOf())//ALREADY_LEARNED
            wordsSparseArray.put(1, arrayListOf())//ALREADY_MASTER
            wordsSparseArray.put(2, arrayListOf())//NOT_LEARN
            wordsSparseArray.put(3, arrayListOf())//LEARNED_NOT_MASTERED

            wordsSparseArray.put(4, arrayListOf())//ALL_NEW
            wordsSparseArray.put(7, arrayListOf())//REMAIN_NEW
            wordsSparseArray.put(6, arrayListOf())//ALL include new and review

            wordsSparseArray.put(8, arrayListOf())//REMAIN_REVIEW
            wordsSparseArray.put(9, arrayListOf())//LEARNED_TODAY

            wordsSparseArray.put(5, arrayListOf())//ALL_REVIEW
            val isCamp = ExamIndexViewModel.isInCampBookList(source)//是否是训练营
            var cursor: Cursor? = null
            try {
                if(!planWords.isNullOrEmpty()) {
                    val database = BaseApplication.getInstance().getDatabase3(false)
                    //计算今天零点 秒
                    val calendar = Calendar.getInstance()
                    val currentTimeMillis = System.currentTimeMillis()
                    calendar.timeInMillis = currentTimeMillis
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val todayZeroTimeMilli = calendar.timeInMillis
                    val todayZeroTimeSecond = (todayZeroTimeMilli / 1000).toString()
                    //全部词汇
                    val allPlainWords = arrayListOf<String>()
                    val allPlainWordsSb = StringBuilder()
                    allPlainWordsSb.append("(")
                    planWords.forEach {
                        allPlainWordsSb.append(DatabaseUtils.sqlEscapeString(it))
                        allPlainWordsSb.append(",")
                        allPlainWords.add(it)
                    }
                    allPlainWordsSb.deleteCharAt(allPlainWordsSb.length - 1)
                    allPlainWordsSb.append(")")

                    // 全部已学习，训练营只查询本来源
                    val alreadyLearnedAll = arrayListOf<String>()
                    val learningAllStateNot3 = arrayListOf<String>()
                    var learningAllStateNot3Sb: StringBuilder? = null
                    // For a camp source, the learned set is limited to this source's rows;
                    // otherwise every source counts.
                    cursor = if (!isCamp) {
                        val learningAllQueryStr = "select distinct uwid from table_learning_info where uid=? and state!=? and uwid in $allPlainWordsSb;"
                        database?.rawQuery(learningAllQueryStr, arrayOf(uid, "3"))
                    } else {
                        val learningAllQueryStr = "select distinct uwid from table_learning_info where uid=? and state!=? and source=? and uwid in $allPlainWordsSb;"
                        database?.rawQuery(learningAllQueryStr, arrayOf(uid, "3", source))
                    }

                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        while (!cursor!!.isAfterLast) {
                            val alreadyWord = cursor.getString(0)
                            alreadyLearnedAll.add(alreadyWord)
                            learningAllStateNot3.add(alreadyWord)
                            if (learningAllStateNot3Sb == null) {
                                learningAllStateNot3Sb = StringBuilder()
                                learningAllStateNot3Sb.append("(")
                            }
                            learningAllStateNot3Sb.append(DatabaseUtils.sqlEscapeString(alreadyWord))
                            learningAllStateNot3Sb.append(",")
                            cursor.moveToNext()
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)

                    if(learningAllStateNot3Sb != null) {
                        learningAllStateNot3Sb.deleteCharAt(learningAllStateNot3Sb.length - 1)
                        learningAllStateNot3Sb.append(")")
                    }

                    // 全部已学习的数据
                    wordsSparseArray[0]!!.addAll(ArrayList(alreadyLearnedAll))

                    // 获取掌握的单词
                    val alreadyMasterWordsList = ArrayList<String>()
                    val wordsWithMasterLevel = HashMap<String, Int>()
                    // modify_time is kept as a Long in seconds for the due-date check of words
                    // learned before today.
                    val wordsWithModifyTime = HashMap<String, Long>()

                    // For a camp source no familiar rows are read, so both maps stay empty, slot 1
                    // stays empty and no word is treated as mastered later.
                    if (!isCamp) {
                        val learningAlreadyQueryStr =
                            "select uwid,level,modify_time from table_familiar where uid=? and state!=? and uwid in $allPlainWordsSb;"

                        cursor = database?.rawQuery(learningAlreadyQueryStr, arrayOf(uid, "3"))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor?.moveToFirst()
                            while (!cursor!!.isAfterLast) {
                                val alreadyWord = cursor.getString(0)
                                val masterLevel = cursor.getInt(1)
                                val modifyTime = cursor.getLong(2)
                                wordsWithMasterLevel[alreadyWord] = masterLevel
                                wordsWithModifyTime[alreadyWord] = modifyTime

                                if (masterLevel >= 4) {
                                    alreadyMasterWordsList.add(alreadyWord)
                                }
                                cursor.moveToNext()
                            }
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                    wordsSparseArray[1]!!.addAll(ArrayList(alreadyMasterWordsList))

                    //未学
                    val notLearnedWords = allPlainWords
                    notLearnedWords.removeAll(alreadyLearnedAll)
                    notLearnedWords.removeAll(alreadyMasterWordsList)
                    wordsSparseArray[2]!!.addAll(ArrayList(notLearnedWords))

                    // 从已学词汇中剔除掌握等级为4的
                    if(!isCamp && learningAllStateNot3Sb != null) {
                         // Skipped for camp sources, where the level map is empty anyway, so slot
                         // 3 equals slot 0 there.
                         val mastSql = "select uwid from table_familiar where uid=? and level=? and state!=? and uwid in $learningAllStateNot3Sb"
                         cursor = database?.rawQuery(mastSql, arrayOf(uid, "4", "3"))
                         if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor?.moveToFirst()
                            while (!cursor!!.isAfterLast) {
                                val knownWord = cursor.getString(0)
                                learningAllStateNot3.remove(knownWord)
                                cursor.moveToNext()
                            }
                         }
                         WelderexAppDBApi.closeCursor(cursor)
                    }
                    wordsSparseArray[3]!!.addAll(ArrayList(learningAllStateNot3))

                    // Today's words are split by days studied into these two lists; the unfinished
                    // lists receive those whose highest type today is below newLearningNum and
                    // that are not mastered.
                    val todayNewWords = arrayListOf<String>() // 今日所学，只在一天内学过
                    val todayFinishedMoreThanOnce = arrayListOf<String>() // 今日所学，在多天学过
                    val combineReviewWords = arrayListOf<String>()
                    val unfinishedNewWords = arrayListOf<String>()
                    val unfinishedReviewWords = arrayListOf<String>()

                    // 每个今日所学词汇学习过的天数
                    val countLocal = HashMap<String, Int>()
                    // For each word with a non-removed row today in this plan, counts the distinct
                    // days on which it has any row. The outer query filters only by uid, so rows
                    // of every source and state add days. A word with more than one day is a
                    // review word.
                    val zeroTimeSmallQuery =
                        "select uwid,count(distinct zero_time) from table_learning_info where uid=? group by uwid having uwid in (select distinct uwid from table_learning_info where uid=? and zero_time=? and state!=? and uwid in $allPlainWordsSb);"
                    cursor = database!!.rawQuery(zeroTimeSmallQuery, arrayOf(uid, uid, todayZeroTimeSecond, "3"))
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        while (!cursor!!.isAfterLast) {
                            val tempUwid = cursor.getString(0)
                            val tempCount = cursor.getInt(1)
                            countLocal[tempUwid] = tempCount
                            cursor.moveToNext()
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)

                    // 今日每个词汇达到的最大学习类型
                    val stageStartBig = "select uwid,max(type) from table_learning_info where uid=? and zero_time=? and source=? group by uwid" +
                                " having uwid in (select distinct uwid from table_learning_info where uid=? and zero_time=? and source=? and state!=? and uwid in $allPlainWordsSb);"
                    // Takes the highest type recorded today for this source per word, over rows in
                    // any state, limited to words that have a non-removed row today.
                    cursor = database.rawQuery(stageStartBig, arrayOf(uid,todayZeroTimeSecond,source,uid,todayZeroTimeSecond,source,"3"))
                    var NewStageHasLearnedCount = 0
                    var ReviewStageHasLearnedCount = 0
                    if(WelderexAppDBApi.isCursorNotEmpty(cursor)){
                        cursor?.moveToFirst()
                        while (!cursor!!.isAfterLast) {
                            val tempUwid = cursor.getString(0)
                            val bigwordType = cursor.getInt(1)
                            val masterLevel = wordsWithMasterLevel[tempUwid] //用于判断是否掌握
                            val smallwordCount = if(countLocal.containsKey(tempUwid)) countLocal[tempUwid]!! else 0//学习过的天数

                            // Camp words are always new; otherwise a word studied on more than one
                            // day is a review today, and a word studied on one day is new.
                            if(isCamp) {
                                todayNewWords.add(tempUwid)
                            } else if(smallwordCount > 1) {
                                todayFinishedMoreThanOnce.add(tempUwid)
                            } else {
                                todayNewWords.add(tempUwid)
                            }

                            // A word below newLearningNum has not finished today: if mastered it
                            // still counts as done, otherwise it waits in an unfinished list. For
                            // example, with newLearningNum 3, a one-day word at type 2 and level 1
                            // becomes unfinished new, while the same word at type 3 adds 1 to
                            // NewStageHasLearnedCount.
                            if(bigwordType < newLearningNum) { // 未完成今日的学习
                                if(masterLevel != null && masterLevel>=4){
                                    if(smallwordCount > 1) {
                                        ReviewStageHasLearnedCount+=1
                                    } else {
                                        NewStageHasLearnedCount+=1
                                    }
                                } else {
                                    if(smallwordCount > 1) {
                                        unfinishedReviewWords.add(tempUwid)
                                    } else {
                                        unfinishedNewWords.add(tempUwid)
                                    }
                                }
                            } else { // 已完成今日的学习
                                if(smallwordCount > 1) {
                                    ReviewStageHasLearnedCount+=1
                                } else {
                                    NewStageHasLearnedCount+=1
                                }
                            }
                            cursor.moveToNext()
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)

                    // Slot 9 lists today's review words first, then today's new words.
                    wordsSparseArray[9]!!.addAll(todayFinishedMoreThanOnce)
                    wordsSparseArray[9]!!.addAll(todayNewWords)

                    // 今日之前学过且到期需要复习的词汇
                    val dueReviewWords = arrayListOf<String>()
                    // Due reviews are drawn only from earlier-learned words not studied today, and
                    // camp sources skip this step; compareValues places words with no level first.
                    if (alreadyLearnedAll.size > 0 && !isCamp) {
                        alreadyLearnedAll.sortWith(Comparator { first, second ->
                            compareValues(wordsWithMasterLevel[first], wordsWithMasterLevel[second])
                        })
                        var dynamicSb: StringBuilder? = null
                        for (word in alreadyLearnedAll) {
                            if (dynamicSb == null) {
                                dynamicSb = StringBuilder()
                                dynamicSb.append("(")
                            }
                            dynamicSb.append(DatabaseUtils.sqlEscapeString(word))
                            dynamicSb.append(",")
                        }
                        if (dynamicSb != null) {
                            dynamicSb.deleteCharAt(dynamicSb.length - 1)
                            dynamicSb.append(")")
                        }
                        val dynamicQueryStr =
                            "select distinct uwid from table_learning_info where uid=? and zero_time<? and state!=? and uwid in $dynamicSb;"
                        // Words that have any non-removed row before today's midnight.
                        cursor = database.rawQuery(dynamicQueryStr, arrayOf(uid, todayZeroTimeSecond, "3"))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor?.moveToFirst()
                            while (!cursor!!.isAfterLast) {
                                val yesterdayUwid = cursor.getString(0)
                                // A word lacking either a level or a modify time is always due.
                                // One below level 4 is due when modify_time plus (level - 1) days,
                                // cut to midnight, is before today, and level 4 or above is never
                                // due. For example, level 2 modified two days ago lands on
                                // yesterday's midnight and is due.
                                if (!countLocal.containsKey(yesterdayUwid)) { // 今日未学过
                                    val masterLevel = wordsWithMasterLevel[yesterdayUwid]
                                    val modifyTime = wordsWithModifyTime[yesterdayUwid]
                                    if(masterLevel != null && modifyTime != null) {
                                        if (masterLevel < 4) {
                                            // 掌握时间加上 (等级-1) 天，早于今天零点则需要复习
                                            val modifiedTimeCalendar = Calendar.getInstance()
                                            val addedMillis = 24 * 60 * 60 * 1000 * (masterLevel - 1)
                                            modifiedTimeCalendar.timeInMillis = modifyTime * 1000 + addedMillis.toLong()
                                            modifiedTimeCalendar.set(Calendar.HOUR_OF_DAY, 0)
                                            modifiedTimeCalendar.set(Calendar.SECOND, 0)
                                            modifiedTimeCalendar.set(Calendar.MINUTE, 0)
                                            modifiedTimeCalendar.set(Calendar.MILLISECOND, 0)
                                            val totalTimeAddedFromLevel = modifiedTimeCalendar.timeInMillis
                                            if (totalTimeAddedFromLevel < todayZeroTimeMilli) {
                                                dueReviewWords.add(yesterdayUwid)
                                            }
                                        }
                                    } else {
                                        dueReviewWords.add(yesterdayUwid)
                                    }
                                }
                                cursor.moveToNext()
                            }
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                    }

                    // 剩余复习
                    val remainDailyPlan = if (reviewNum < 0) {
                        (num - ReviewStageHasLearnedCount).coerceAtLeast(0)
                    } else {
                        (reviewNum - ReviewStageHasLearnedCount).coerceAtLeast(0)
                    }
                    // The LinkedHashSet keeps unfinished reviews before due ones and drops
                    // duplicates. With too many candidates, the first ones win and remainPlan
                    // becomes 0; otherwise the unused quota is passed on.
                    val remainReviewWords = LinkedHashSet(unfinishedReviewWords)
                    remainReviewWords.addAll(dueReviewWords)
                    val remainPlan: Int
                    if (remainReviewWords.size > remainDailyPlan) {
                        wordsSparseArray[8]!!.addAll(ArrayList(remainReviewWords).subList(0, remainDailyPlan))
                        remainPlan = 0
                    } else {
                        wordsSparseArray[8]!!.addAll(remainReviewWords)
                        remainPlan = remainDailyPlan - remainReviewWords.size
                    }

                    // 剩余新学
                    val remainNewDailyPlan = if (reviewNum < 0) {
                        remainPlan - NewStageHasLearnedCount
                    } else {
                        num - NewStageHasLearnedCount
                    }
                    if (remainNewDailyPlan > 0) {
                        val remainNewWords = ArrayList<String>()
                        // Unfinished new words come before never-learned plan words. The two
                        // cannot overlap, because an unfinished word has a non-removed row today
                        // in this plan, so it sits in the learned set that was subtracted.
                        remainNewWords.addAll(unfinishedNewWords)
                        remainNewWords.addAll(notLearnedWords)
                        if (remainNewWords.size > remainNewDailyPlan) {
                            wordsSparseArray[7]!!.addAll(ArrayList(remainNewWords).subList(0, remainNewDailyPlan))
                        } else {
                            wordsSparseArray[7]!!.addAll(remainNewWords)
                        }
                    }

                    // 全部复习
                    val allDailyReviewPlan = if (reviewNum < 0) num else reviewNum
                    val allReviewWords = LinkedHashSet(todayFinishedMoreThanOnce)
                    allReviewWords.addAll(wordsSparseArray[8]!!)
                    if (allReviewWords.size > allDailyReviewPlan) {
                        wordsSparseArray[5]!!.addAll(ArrayList(allReviewWords).subList(0, allDailyReviewPlan))
                    } else {
                        wordsSparseArray[5]!!.addAll(allReviewWords)
                    }

                    // 全部新学
                    var allDailyNewPlan = num
                    if (reviewNum < 0) {
                        allDailyNewPlan -= wordsSparseArray[5]!!.size
                    }
                    if (allDailyNewPlan > 0) {
                        val allNewWords = LinkedHashSet(todayNewWords)
                        allNewWords.addAll(wordsSparseArray[7]!!)
                        if (allNewWords.size > allDailyNewPlan) {
                            wordsSparseArray[4]!!.addAll(ArrayList(allNewWords).subList(0, allDailyNewPlan))
                        } else {
                            wordsSparseArray[4]!!.addAll(allNewWords)
                        }
                    }

                    // Unlike the first builder, slot 6 is built inside the try, so after an
                    // exception it stays empty.
                    wordsSparseArray[6]!!.addAll(wordsSparseArray[4]!!)
                    wordsSparseArray[6]!!.addAll(wordsSparseArray[5]!!)
                } else {
                    WelderexLogApi.eLog("getDailyWordLearingTaskSplit() planWords and bookAllWords is null")
                    return wordsSparseArray
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }

            WelderexLogApi.error(TAG, "getDailyWordLearingTask source: $source" + ""
                    + " load: " + (System.currentTimeMillis() - getDailyWordStartTime))
            return wordsSparseArray
        }

        /**
         * Reads the non-removed plan for one source; it returns null when no row matches or on
         * error, and uses only the first row if several match.
         */
        fun getReviewCategory(uid: String, source: String): ReviewCategoryChildBean? {
            var detailsBean: ReviewCategoryChildBean? = null

            var cursor: Cursor? = null
            try {
                val db = DbUtils.DbHelper.openDatabase(BaseApplication.getInstance(), false)

                // Columns map as num to limit, reviewnum to limitReview, orders to order and unit
                // to unitData.
                cursor = db?.rawQuery("select * from table_review_plan where uid=? and source=? and state!=?;", arrayOf(uid, source, "3"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    detailsBean = ReviewCategoryChildBean()
                    detailsBean.indexkey = cursor!!.getString(cursor.getColumnIndex("source"))
                    detailsBean.indexParentkey = cursor.getString(cursor.getColumnIndex("source_parent"))
                    detailsBean.limit = cursor.getInt(cursor.getColumnIndex("num"))
                    detailsBean.limitReview = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                    detailsBean.order = cursor.getInt(cursor.getColumnIndex("orders"))
                    detailsBean.unitData = cursor.getString(cursor.getColumnIndex("unit"))
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return detailsBean
        }

        /**
         * Returns all non-removed plans of the user, most recently modified first. On error it
         * returns the rows read so far, and the result is never null.
         */
        fun getReviewPlanList(uid: String): ArrayList<ReviewCategoryChildBean>? {
            val planList = ArrayList<ReviewCategoryChildBean>()

            var cursor: Cursor? = null
            try {
                val db = DbUtils.DbHelper.openDatabase(BaseApplication.getInstance(), false)
                cursor = db?.rawQuery("select * from table_review_plan where uid=? and state!=? order by modify_time desc;", arrayOf(uid, "3"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    while (!cursor!!.isAfterLast) {
                        val detailsBean = ReviewCategoryChildBean()
                        detailsBean.indexkey = cursor.getString(cursor.getColumnIndex("source"))
                        detailsBean.limit = cursor.getInt(cursor.getColumnIndex("num"))
                        detailsBean.indexParentkey = cursor.getString(cursor.getColumnIndex("source_parent"))
                        detailsBean.limitReview = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                        detailsBean.order = cursor.getInt(cursor.getColumnIndex("orders"))
                        detailsBean.unitData = cursor.getString(cursor.getColumnIndex("unit"))
                        planList.add(detailsBean)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return planList
        }

        /**
         * Counts today's rows for the user in any source and state that are within wordList and
         * have type other than 1 and status 1. It counts rows, not distinct words, so a word with
         * two such rows adds 2.
         */
        fun countTodayLearnedWords(uid: String, wordList: List<String>): Int {
            // Required before building the IN list: with no words, deleting the last character
            // would remove the opening parenthesis and leave ")".
            if(wordList.isEmpty()){
                return 0
            }
            var resultCount = 0

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.MILLISECOND] = 0
            // Seconds, to match the zero_time column.
            val zeroTimeSeconds = (calendar.timeInMillis / 1000).toString()

            val wordsSb = StringBuilder()
            wordsSb.append("(")
            wordList.forEach {
                wordsSb.append(DatabaseUtils.sqlEscapeString(it))
                wordsSb.append(",")
            }
            wordsSb.deleteCharAt(wordsSb.length - 1)
            wordsSb.append(")")

            var cursor: Cursor? = null
            try {
                val db = DbUtils.DbHelper.openDatabase(BaseApplication.getInstance(), false)
                val sql = "select count(*) from table_learning_info where uid=? and zero_time=? and type!=? and status=? and uwid in $wordsSb;"
                cursor = db?.rawQuery(sql, arrayOf(uid, zeroTimeSeconds, "1", "1"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    resultCount = cursor!!.getInt(0)
                } else {
                    resultCount = 0
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return resultCount
        }

        /**
         * Flattens the user's learning rows and review plans into one JSON object for upload, plus
         * a "_ver" entry. Rows with state 0, the state importSyncData gives every row it keeps,
         * are skipped, so rows left unchanged since the last import are not sent again. A failure
         * is logged, and whatever was put so far is returned.
         */
        fun exportSyncData(uid: String, serverTag: String): JSONObject {
            var cursor: Cursor? = null

            val json = JSONObject()
            try {
                val db = DbUtils.DbHelper.openDatabase(BaseApplication.getInstance(), true)
                cursor = db?.rawQuery("select * from table_learning_info where uid=? and state!=?;", arrayOf(uid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    while (!cursor!!.isAfterLast) {
                        val task_uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                        val source = cursor.getString(cursor.getColumnIndex("source"))
                        val zero_time = cursor.getLong(cursor.getColumnIndex("zero_time"))
                        val status = cursor.getInt(cursor.getColumnIndex("status"))
                        val modify_time = cursor.getLong(cursor.getColumnIndex("modify_time"))
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        val type = cursor.getInt(cursor.getColumnIndex("type"))
                        // The key is source_uwid_zerotime_type and the value is
                        // modify_time|status. For example, source b1, word w9, zero_time
                        // 1700006400, type 2, status 1 and modify_time 1700010000 give
                        // "b1_w9_1700006400_2" with value "1700010000|1", which importSyncData
                        // reads back as four parts.
                        val key = source + "_" + task_uwid + "_" + zero_time + "_" + type
                        // 已删除的记录以 "|" 结尾
                        json.put(key, if (state == 3) "$modify_time|" else "$modify_time|$status")
                        cursor.moveToNext()
                    }
                }
                WelderexAppDBApi.closeCursor(cursor)
                cursor = db?.rawQuery("select * from table_review_plan where uid=? and state!=?;", arrayOf(uid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    while (cursor != null && !cursor.isAfterLast) {
                        val source_Id = cursor.getString(cursor.getColumnIndex("source"))
                        val parentId = cursor.getString(cursor.getColumnIndex("source_parent"))
                        val unit = cursor.getString(cursor.getColumnIndex("unit"))
                        val num = cursor.getInt(cursor.getColumnIndex("num"))
                        val reviewNum = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        val modify_time = cursor.getLong(cursor.getColumnIndex("modify_time"))
                        val order = cursor.getInt(cursor.getColumnIndex("orders"))
                        val key = "word_review_plan_" + source_Id
                        // The plan value is modify_time|num, with #reviewnum only when reviewnum
                        // is nonzero, followed by _orders_unit_parent. For example, num 20,
                        // reviewnum 40, orders 1, unit 2 and no parent give "t|20#40_1_2_", and
                        // the importer drops the trailing empty part and reads three parts.
                        val extra = if (reviewNum == 0) "$num" else "$num#$reviewNum"
                        json.put(key, if (state == 3) "$modify_time|" else "$modify_time|$extra" + "_" + order + "_" + unit + "_" + (parentId ?: ""))
                        cursor.moveToNext()
                    }
                }
                // A stored version already containing "|" is sent unchanged; otherwise the
                // environment ts is prefixed as "ts|version", and importSyncData keeps only the
                // text after the first "|".
                val version = SyncVersionAccess.querySyncVersion(serverTag, uid)?.version
                json.put("_ver", if (!version.toString().contains("|")) WelderexAppEnvApi.ts.toString() + "|" + version else version)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return json
        }

        /**
         * Applies a downloaded JSON snapshot inside one transaction. The "_ver" entry updates the
         * stored sync version, word_review_plan_ keys delete or replace plans, and three- or
         * four-part keys delete or replace learning rows. setTransactionSuccessful is reached only
         * after every statement has run.
         */
        fun importSyncData(uid: String, serverTag: String, json: JSONObject) {
            var dbc: SQLiteDatabase? = null
            try {
                dbc = BaseApplication.getInstance().getDatabase3(true)
                dbc?.beginTransaction()
                var key: String
                val it = json.keys()
                while (it.hasNext()) {
                    key = it.next()
                    val value = json.getString(key)
                    if (key.isEmpty() || value == null || value.isEmpty()) continue
                    if ("_ver" == key) {
                        val version = SyncVersion()
                        // Keeps the text after the first "|"; when there is no "|", indexOf gives
                        // -1 and the whole value is kept.
                        val versionInfo = value.substring(value.indexOf("|") + 1)
                        version.version = versionInfo
                        version.serverTag = serverTag
                        version.modify_date = WelderexAppEnvApi.ts
                        version.uid = uid
                        SyncVersionAccess.saveSyncVersion(version)
                        continue
                    }
                    if (key.startsWith("word_review_plan_")) {
                        // 以 "|" 结尾表示已删除
                        if (value.endsWith("|")) {
                            dbc?.execSQL("delete from table_review_plan where uid=? and source=?;", arrayOf<Any?>(uid, key.replace("word_review_plan_", "")))
                        } else {
                            val time = value.substring(0, value.indexOf("|"))
                            val extra = value.substring(value.indexOf("|") + 1)
                            var num = extra
                            // Values used when the incoming text lacks that part: reviewnum 40,
                            // orders 502, unit 1 and no parent.
                            var reviewNum = "40"
                            var order = "502"
                            var unit = "1"
                            var parent_source: String? = null
                            if (extra.contains("_")) {
                                // Trailing empty parts are dropped first, so an exported value
                                // with a null parent such as "20_1_2_" yields three parts; any
                                // count other than 2 to 4 resets num to 20.
                                val extra_key = extra.split("_").dropLastWhile { it.isEmpty() }
                                if (extra_key.size == 2) {
                                    num = extra_key[0]
                                    order = extra_key[1]
                                } else if (extra_key.size == 3) {
                                    num = extra_key[0]
                                    order = extra_key[1]
                                    unit = extra_key[2]
                                } else if (extra_key.size == 4) {
                                    num = extra_key[0]
                                    order = extra_key[1]
                                    unit = extra_key[2]
                                    parent_source = extra_key[3]
                                } else {
                                    num = "20"
                                }
                                // Splits "20#40" into num 20 and reviewnum 40, matching how
                                // exportSyncData appends reviewnum.
                                if (num.contains("#")) {
                                    val numKeys = num.split("#")
                                    num = numKeys[0]
                                    reviewNum = numKeys[1]
                                }
                            }
                            // Replaces the plan row with the incoming fields and state 0, so the
                            // next export leaves it out.
                            dbc?.execSQL("replace into table_review_plan(uid,source,source_parent,num,reviewnum,modify_time,orders,unit,state) VALUES(?,?,?,?,?,?,?,?,?);",
                                arrayOf<Any?>(uid, key.replace("word_review_plan_", ""),
                                parent_source, num, reviewNum, time, order, unit, 0))
                        }
                        continue
                    }
                    // Learning keys split on "_": three parts are source_uwid_zerotime, and four
                    // parts add type at the end. A source or word id containing "_" changes the
                    // count, and a key with any other count is ignored.
                    val keys = key.split("_")
                    if (keys.size == 3) {
                        val status = value.substring(value.indexOf("|") + 1)
                        if (value.endsWith("|")) {
                            // The delete matches uid, source, day and word but not type, so one
                            // tombstone removes that word's rows of every type on that day.
                            dbc?.execSQL("delete from table_learning_info where uid=? and source=? and zero_time=? and uwid=?;", arrayOf<Any?>(uid, keys[0], keys[2], keys[1]))
                        } else {
                            val modifyTime = value.substring(0, value.indexOf("|"))
                            // The three-part form leaves type out of the insert.
                            dbc?.execSQL("replace into table_learning_info(uid,source,zero_time,uwid,status,modify_time,state) values (?,?,?,?,?,?,?);", arrayOf<Any?>(uid, keys[0], keys[2], keys[1], status, modifyTime, 0))
                        }
                    } else if (keys.size == 4) {
                        val status = value.substring(value.indexOf("|") + 1)
                        //new 多一个type
                        if (value.endsWith("|")) {
                            dbc?.execSQL("delete from table_learning_info where uid=? and source=? and zero_time=? and uwid=?;", arrayOf<Any?>(uid, keys[0], keys[2], keys[1]))
                        } else {
                            val modifyTime = value.substring(0, value.indexOf("|"))
                            dbc?.execSQL("replace into table_learning_info(uid,source,type,zero_time,uwid,status,modify_time,state) values (?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, keys[0], keys[3], keys[2], keys[1], status, modifyTime, 0))
                        }
                    }
                }
                // Runs after every key is applied, so rows the snapshot just wrote at state 0
                // stay. Rows still marked removed are deleted and any other nonzero state is reset
                // to 0, which leaves the next export with only "_ver".
                dbc?.execSQL("delete from table_learning_info where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                dbc?.execSQL("update table_learning_info set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))
                dbc?.execSQL("delete from table_review_plan where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                dbc?.execSQL("update table_review_plan set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))
                dbc?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.commitTransaction(dbc)
            }
        }

        @Synchronized
        fun clearLearningRecord2(uid: String, source: String, force: Boolean) {
            WelderexLogApi.wLog("clearLearningRecord() uid=$uid source=$source force=$force")
            try {
                val db = DbUtils.DbHelper.openDatabase(BaseApplication.getInstance(), true)
                if (force) {
                    db?.execSQL("delete from table_learning_info where uid=? and source=?;",
                        arrayOf<Any?>(uid, source))
                } else {
                    db?.execSQL("update table_learning_info set state=? where uid=? and source=?;",
                        arrayOf<Any?>(3, uid, source))
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }

        /**
         * Marks every learning row of the given words as state 3 for the user, across all sources.
         * A null or empty list returns early, which also keeps the IN list from becoming "()" with
         * its opening parenthesis deleted.
         */
        @Synchronized
        fun markWordsRemoved(uid: String, wordIds: List<String>?) {
            if (wordIds == null || wordIds.isEmpty()) return

            try {
                val db = DbUtils.DbHelper.openDatabase(BaseApplication.getInstance(), true)
                val wordsSb = StringBuilder()
                wordsSb.append("(")
                wordIds.forEach {
                    wordsSb.append(DatabaseUtils.sqlEscapeString(it))
                    wordsSb.append(",")
                }
                wordsSb.deleteCharAt(wordsSb.length - 1)
                wordsSb.append(")")

                val sql = "update table_learning_info set state=? where uid=? and uwid in $wordsSb;"
                db?.execSQL(sql, arrayOf<Any?>(3, uid))
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }

        // 将 uid 为 "0" 的复习计划复制到当前用户
        @SuppressLint("Range")
        @Synchronized
        fun syncReviewPlans(uid: String) {
            // A uid "0" plan is copied only when the user has no plan for that source yet, so
            // existing user plans are never overwritten; copies get the current ts, state 0 and no
            // source_parent.
            var cursor: Cursor? = null
            var db: SQLiteDatabase? = null
            try {
                db = DbUtils.DbHelper.openDatabase(BaseApplication.getInstance(), true)
                // The uid "0" rows are read before beginTransaction; the per-source checks,
                // inserts and the optional delete run inside it.
                cursor = db?.rawQuery("select * from table_review_plan where uid=?;", arrayOf("0"))
                db?.beginTransaction()
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    while (!cursor!!.isAfterLast) {
                        val source = cursor.getString(cursor.getColumnIndex("source"))
                        val num = cursor.getInt(cursor.getColumnIndex("num"))
                        val reviewNum = cursor.getInt(cursor.getColumnIndex("reviewnum"))
                        val orders = cursor.getInt(cursor.getColumnIndex("orders"))
                        val unit = cursor.getString(cursor.getColumnIndex("unit"))
                        // Matches rows in any state, so even a removed plan for that source blocks
                        // the copy.
                        val rc = db?.rawQuery("select * from table_review_plan where uid=? and source=?;", arrayOf(uid, source))
                        if (!WelderexAppDBApi.isCursorNotEmpty(rc) && db != null) {
                            db.execSQL("replace into table_review_plan(uid,source,num,reviewnum,modify_time,orders,unit,state) VALUES(?,?,?,?,?,?,?,?);",
                                arrayOf<Any?>(uid, source, num, reviewNum, WelderexAppEnvApi.ts, orders, unit, 0))
                        }
                        WelderexAppDBApi.closeCursor(rc)
                        cursor.moveToNext()
                    }
                    // The uid "0" rows are deleted only when the atypeId is not 8205. Otherwise they
                    // stay for a later call.
                    if (WelderexAppEnvApi.atypeId != 8205) {
                        db?.execSQL("delete from table_review_plan where uid=?;", arrayOf<Any?>("0"))
                    }
                }
                // Reached even when there are no uid "0" rows, while an exception skips it;
                // finally passes db to commitTransaction in both cases.
                db?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }
}
