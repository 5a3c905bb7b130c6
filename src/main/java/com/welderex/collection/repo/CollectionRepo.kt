/*
 * Reads a user's collection categories and collected entries from the local SQLite tables
 * table_scb_categoery_new and table_scb_word_new, and turns entries into title and item lists for
 * a multi-item list adapter. The companion holds the readers, which keep no state between calls
 * except what they write into the passed CollectionViewModel. loadSubstanceList and loadWordList
 * each clear and refill the model's wordCache and sentenceCache, so the caches hold only the
 * latest load. Instance methods add categories and set weights through CollectionCategoryDao,
 * synchronized on the repo instance. Each read path drops rows whose state is 3, either in SQL or
 * in its row loop; readers catch exceptions, log them and return what they had built, except
 * loadCategory, which then returns null.
 */
package com.welderex.collection.repo

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.database.Cursor
import android.text.TextUtils

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

import com.google.gson.reflect.TypeToken
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.pojo.FavoriteSentence
import com.welderex.collection.pojo.FavoriteWord
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppContext
import welderex.hub.CollectionCategoryDao
import welderex.hub.DatabaseHelper
import welderex.hub.DigitizeHolder
import welderex.hub.PinyinUtils
import welderex.hub.StringRes
import welderex.hub.Strings
import welderex.hub.TextChecker
import welderex.hub.UwidFilter

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Holds no fields; the instance only gives addCategory and updateCategoryWeight a shared lock,
 * while the companion functions can be called without an instance.
 */
class CollectionRepo {

    /**
     * Every reader opens the database with getDatabase(false) from WelderexAppDBApi or
     * DatabaseHelper, and closes its cursors in finally, so early returns and exceptions still
     * release them.
     */
    companion object {

        /**
         * Note that `fid` is passed before `uid`, following addCategory's parameter order. The
         * creation time comes from WelderexAppEnvApi.getTs().
         */
        @JvmStatic
        fun createCategory(
            repo: CollectionRepo,
            type: Int,
            uid: String,
            fid: Int,
            name: String
        ): FavoriteCategory? {
            // Returns exactly what addCategory returns, null included, so callers must handle a
            // failed add.
            return repo.addCategory(type, fid, uid, name, WelderexAppEnvApi.getTs())
        }

        /**
         * Gives every category whose weight is zero or below a new weight above the first positive
         * weight in list order. Example: weights [0, 5000, 0, 3000] give a base of 5000; the two
         * zero entries are walked in reverse, so the third entry gets 6000 and the first gets
         * 7000. With no positive weight the base is 0, so the first new weight is 1000.
         */
        @JvmStatic
        fun updateCategoryWeights(types: ArrayList<FavoriteCategory>) {
            // isNullOrEmpty on this non-null parameter only tests for emptiness; an empty list
            // writes nothing.
            if (types.isNullOrEmpty()) {
                return
            }

            // The loop stops at the first positive weight it meets, which is not necessarily the
            // largest in the list.
            var topCategory: FavoriteCategory? = null
            for (category in types) {
                if (category.weight > 0) {
                    topCategory = category
                    break
                }
            }

            var topWeight = if (topCategory != null) {
                topCategory.weight
            } else {
                0.toDouble()
            }

            val needUpdateCategories: ArrayList<FavoriteCategory> = ArrayList()
            for (category in types) {
                if (category.weight <= 0) {
                    needUpdateCategories.add(category)
                }
            }
            // When every category already has a positive weight nothing is written to the
            // database.
            if (needUpdateCategories.isNullOrEmpty()) {
                return
            }
            topWeight += 1000
            // Reversed order means the last non-positive category in the list gets the smallest
            // new weight and the first one gets the largest.
            for (category in needUpdateCategories.reversed()) {
                // The database write comes before the in-memory update; if it throws, this object
                // keeps its old weight and the remaining categories are not touched, since nothing
                // here catches.
                DBCollectionApi.updateCollectionWeight(category.type, category.fid, topWeight)
                category.weight = topWeight
                topWeight += 1000
            }
        }

        /**
         * Returns, per fid, how many rows of table_scb_word_new belong to the uid and type,
         * leaving out state 3. Example: rows with fid 1, 1 and 2 give {1=2, 2=1}. A fid with no
         * rows is absent from the map, not mapped to 0.
         */
        @JvmStatic
        fun countWordsByFid(type: Int, uid: String): Map<Int, Int> {
            val args = arrayOf(uid, type.toString())

            val queryResult = mutableListOf<Pair<Int, Int>>()

            var dbCursor: Cursor? = null
            try {
                var db: SQLiteDatabase? = WelderexAppDBApi.getDatabase(false)
                // With a null database the safe call leaves the cursor null, the moveToFirst test
                // fails and an empty map is returned.
                dbCursor = db?.rawQuery(
            """
                SELECT fid, COUNT(*) as cnt
                FROM table_scb_word_new
                WHERE uid = ? AND type = ? AND state != 3
                GROUP BY fid
            """,
                    args
                )

                if (dbCursor?.moveToFirst() == true) {
                    do {
                        val fid = dbCursor.getInt(0)
                        val count = dbCursor.getInt(1)
                        queryResult.add(Pair(fid, count))
                    } while (dbCursor.moveToNext())
                }
            } catch (e: Exception) {
                // Logs under the fixed tag "DatabaseExtensions" rather than getLogTag(); pairs
                // read before the failure are still returned.
                WelderexLogApi.exception("DatabaseExtensions", e)
            } finally {
                WelderexAppDBApi.closeCursor(dbCursor)
            }

            // GROUP BY yields each fid once, so toMap never overwrites a key.
            return queryResult.toMap()
        }

        /**
         * Loads one category row for uid, type and fid and fills its num with a count of its
         * entries. Returns null when no row matches, when the name is empty, or when an exception
         * is caught. With DigitizeHolder.repo set, entries are fetched one by one and filtered in
         * Kotlin; without it, a SQL COUNT(*) is used.
         */
        @JvmStatic
        fun loadCategory(uid: String, type: Int, fid: Int, isArabic: Boolean): FavoriteCategory? {
            var cursorNums: Cursor? = null
            var cursor: Cursor? = null
            var data: FavoriteCategory? = null
            try {
                var dBInstance: SQLiteDatabase? = DatabaseHelper.getDatabase(false)
                val args1 = arrayOf(uid, type.toString(), fid.toString())
                if (dBInstance != null) {
                    cursor = dBInstance.rawQuery(
                """
            SELECT * FROM table_scb_categoery_new
            WHERE uid = ? AND type = ? AND fid = ? AND state != 3
        """, args1)
                }

                // A missing row returns null here; the finally block still closes the cursor.
                if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) return null

                // Only the first matching row is used if several share the same uid, type and fid.
                cursor!!.moveToFirst()

                val category = FavoriteCategory()
                // getColumnIndex returns -1 for an unknown column, so type and fid fall back to 0
                // and name to null.
                val typeIndex = cursor.getColumnIndex("type")
                category.type = if (typeIndex >= 0) cursor.getInt(typeIndex) else 0
                val fidIndex = cursor.getColumnIndex("fid")
                category.fid = if (fidIndex >= 0) cursor.getInt(fidIndex) else 0
                val nameIndex = cursor.getColumnIndex("name")
                category.name = if (nameIndex >= 0) cursor.getString(nameIndex) else null

                // A row with an empty or null name makes the whole result null, even though the
                // category exists.
                if (TextUtils.isEmpty(category.name)) {
                    return null
                }

                // The per-row path decides which entries count using the current gtype id; each
                // skip must advance the cursor before continue, or the while loop never ends.
                if (DigitizeHolder.repo != null) {
                    val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                    val args2 = arrayOf(uid, type.toString(), category.fid.toString())
                    if (dBInstance != null) {
                        cursorNums = dBInstance.rawQuery(
                    """
            SELECT uwid FROM table_scb_word_new
            WHERE uid = ? AND type = ? AND fid = ? AND state != 3
        """, args2)
                    }

                    var counter = 0
                    // No entry rows: the category is returned without setting num here.
                    if (!WelderexAppDBApi.isCursorNotEmpty(cursorNums)) return category

                    cursorNums!!.moveToFirst()
                    while (!cursorNums.isAfterLast) {
                        val uwidValue = cursorNums.getString(0)
                        // For type 1 an entry counts only when repo.matchesDtype accepts its uwid
                        // for the gtype id; with isArabic, entries UwidFilter.isFiltered reports
                        // are also dropped. Example: three uwids, two matching, one of them
                        // filtered, isArabic true gives num 1.
                        if (type == 1) {
                            val callback = DigitizeHolder.repo
                            if (callback != null && callback.matchesDtype(uwidValue!!, gtypeId)) {
                                if (isArabic && DigitizeHolder.repo != null) {
                                    if (!UwidFilter.isFiltered(uwidValue)) {
                                        counter++
                                    }
                                } else {
                                    counter++
                                }
                            }
                        } else {
                            // For other types the rule depends on the atype id: when it is not
                            // 8205 and equals the gtype id, the offset test decides; when it
                            // differs, matchesDtype decides; when it is 8205, matchesDtype decides
                            // as well. Without a repo the matchesDtype tests let every entry
                            // through.
                            if (WelderexAppEnvApi.getAtypeId() != 8205) {
                                if (gtypeId == WelderexAppEnvApi.getAtypeId().toString()) {
                                    // uwid 减去偏移后不为负的条目不计数
                                    val offset = if (DigitizeHolder.repo != null) 587889501 else 0
                                    // toLong throws on a non-numeric uwid; the catch below then
                                    // makes the method return null.
                                    if (uwidValue!!.toLong() - offset >= 0) {
                                        cursorNums.moveToNext()
                                        continue
                                    }
                                } else {
                                    val callback = DigitizeHolder.repo
                                    if (callback != null && !callback.matchesDtype(uwidValue!!, gtypeId)) {
                                        cursorNums.moveToNext()
                                        continue
                                    }
                                }
                            } else if (WelderexAppEnvApi.getAtypeId() == 8205) {
                                val callback = DigitizeHolder.repo
                                if (callback != null && !callback.matchesDtype(uwidValue!!, gtypeId)) {
                                    cursorNums.moveToNext()
                                    continue
                                }
                            }
                            // Reached only when no skip above fired.
                            counter++
                        }

                        cursorNums.moveToNext()
                    }

                    category.num = counter
                    return category
                }

                // Path used when DigitizeHolder.repo is null: SQL does the counting with the same
                // filters as the per-row query.
                if (dBInstance != null) {
                    val args2 = arrayOf(uid, type.toString(), category.fid.toString())
                    cursorNums = dBInstance.rawQuery(
                """
            SELECT COUNT(*) FROM table_scb_word_new
            WHERE uid = ? AND type = ? AND fid = ? AND state != 3
        """, args2)
                }

                // COUNT(*) always yields one row, so num is set, possibly to 0.
                if (WelderexAppDBApi.isCursorNotEmpty(cursorNums)) {
                    cursorNums!!.moveToFirst()
                    category.num = cursorNums.getInt(0)
                }
                return category
            } catch (e: Exception) {
                WelderexLogApi.exception(getLogTag(), e)
            } finally {
                // Both cursors are closed here, which covers every early return in the try block.
                WelderexAppDBApi.closeCursor(cursorNums)
                WelderexAppDBApi.closeCursor(cursor)
            }
            // data is never assigned, so this return, reached only after a caught exception,
            // yields null.
            return data
        }

        /**
         * Builds the grouped entry list for one category. A first query collects every non-state-3
         * uwid of the category into sTotalList; a second, sort-specific query joined with
         * table_sentence walks the rows, resolves each entry and groups it: codes 10012 and 10013
         * by date, 10010 and 10011 by head letter, 10014 and 10015 by familiar value, 10016 as one
         * shuffled group. Any other code runs the row loop but adds nothing to data. Entries that
         * cannot be resolved go into model.uwidList, and running is told whether that list is
         * non-empty.
         */
        @JvmStatic
        fun loadSubstanceList(
            uid: String,
            gtype: String,
            type: Int, fid: Int,
            sort: String,
            model: CollectionViewModel,
            running: ((isForceRefresh: Boolean) -> Unit)?
        ): ArrayList<MultiItemEntity> {
            var data = ArrayList<MultiItemEntity>()
            var sentenceUnited = ArrayList<FavoriteSentence<IInsideWord>>()
            // The caches are cleared first, so a caught exception leaves them holding only what
            // this call had added.
            model.wordCache.clear()
            model.sentenceCache.clear()

            // uwidList is the model's own list, cleared and refilled in place, so callers holding
            // it see the new contents.
            val uwidList = model.uwidList
            uwidList.clear()
            var cursor: Cursor? = null
            try {
                var db: SQLiteDatabase? = DatabaseHelper.getDatabase(false)
                // sTotalList is the membership set for the second pass: a row there whose uwid was
                // not collected here is sent to uwidList instead of being shown.
                val sTotalList: ArrayList<String> = ArrayList()

                if (db != null) {
                    cursor = db.rawQuery(
                """
            SELECT uwid FROM table_scb_word_new
            WHERE uid = ? AND type = ? AND fid = ? AND state != 3
        """,
                        arrayOf(uid, type.toString(), fid.toString()))
                }

                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()

                    while (!cursor.isAfterLast) {
                        val columnIndex = cursor.getColumnIndex("uwid")
                        val cWord = if (columnIndex >= 0) cursor.getString(columnIndex) else null
                        // Null or empty uwids are not collected.
                        if (!cWord.isNullOrEmpty()) {
                            sTotalList.add(cWord)
                        }
                        cursor.moveToNext()
                    }
                }

                // The first cursor is closed before the variable is reused; the finally block
                // closes only the second one.
                WelderexAppDBApi.closeCursor(cursor)
                // Every query here, and the one StringRes.getSentenceSortSql returns, must keep
                // the column order uwid, state, modify_time, collectHead, data, since rows are
                // read by index 0 to 4. Code 10010 is not listed and takes the else query, ordered
                // by collectHead ascending.
                val sql = when (sort) {
                    "10011" -> {
                """
            SELECT TABLE_SCB_WORD_NEW.uwid, TABLE_SCB_WORD_NEW.state, TABLE_SCB_WORD_NEW.modify_time,
                   TABLE_SENTENCE.collectHead, TABLE_SENTENCE.data
            FROM table_scb_word_new
            LEFT JOIN table_sentence
                ON TABLE_SCB_WORD_NEW.uwid = TABLE_SENTENCE.uwid
            WHERE TABLE_SCB_WORD_NEW.uid = ? AND TABLE_SCB_WORD_NEW.type = ? AND TABLE_SCB_WORD_NEW.fid = ?
            ORDER BY TABLE_SENTENCE.collectHead DESC
        """
                    }

                    "10012" -> {
                """
            SELECT TABLE_SCB_WORD_NEW.uwid, TABLE_SCB_WORD_NEW.state, TABLE_SCB_WORD_NEW.modify_time,
                   TABLE_SENTENCE.collectHead, TABLE_SENTENCE.data
            FROM table_scb_word_new
            LEFT JOIN table_sentence
                ON TABLE_SCB_WORD_NEW.uwid = TABLE_SENTENCE.uwid
            WHERE TABLE_SCB_WORD_NEW.uid = ? AND TABLE_SCB_WORD_NEW.type = ? AND TABLE_SCB_WORD_NEW.fid = ?
            ORDER BY TABLE_SCB_WORD_NEW.modify_time DESC
        """
                    }

                    "10013" -> {
                """
            SELECT TABLE_SCB_WORD_NEW.uwid, TABLE_SCB_WORD_NEW.state, TABLE_SCB_WORD_NEW.modify_time,
                   TABLE_SENTENCE.collectHead, TABLE_SENTENCE.data
            FROM table_scb_word_new
            LEFT JOIN table_sentence
                ON TABLE_SCB_WORD_NEW.uwid = TABLE_SENTENCE.uwid
            WHERE TABLE_SCB_WORD_NEW.uid = ? AND TABLE_SCB_WORD_NEW.type = ? AND TABLE_SCB_WORD_NEW.fid = ?
            ORDER BY TABLE_SCB_WORD_NEW.modify_time ASC
        """
                    }

                    "10014", "10015" -> {
                        StringRes.getSentenceSortSql(sort)
                    }

                    "10016" -> {
                """
            SELECT TABLE_SCB_WORD_NEW.uwid, TABLE_SCB_WORD_NEW.state, TABLE_SCB_WORD_NEW.modify_time,
                   TABLE_SENTENCE.collectHead, TABLE_SENTENCE.data
            FROM table_scb_word_new
            LEFT JOIN table_sentence
                ON TABLE_SCB_WORD_NEW.uwid = TABLE_SENTENCE.uwid
            WHERE TABLE_SCB_WORD_NEW.uid = ? AND TABLE_SCB_WORD_NEW.type = ? AND TABLE_SCB_WORD_NEW.fid = ?
        """
                    }


                    else -> {
                """
            SELECT TABLE_SCB_WORD_NEW.uwid, TABLE_SCB_WORD_NEW.state, TABLE_SCB_WORD_NEW.modify_time,
                   TABLE_SENTENCE.collectHead, TABLE_SENTENCE.data
            FROM table_scb_word_new
            LEFT JOIN table_sentence
                ON TABLE_SCB_WORD_NEW.uwid = TABLE_SENTENCE.uwid
            WHERE TABLE_SCB_WORD_NEW.uid = ? AND TABLE_SCB_WORD_NEW.type = ? AND TABLE_SCB_WORD_NEW.fid = ?
            ORDER BY TABLE_SENTENCE.collectHead ASC
        """
                    }
                }
                // Argument order must match the placeholders: uid, type, fid.
                val sArgs2 = arrayOf(uid, type.toString(), fid.toString())
                cursor = db?.rawQuery(sql, sArgs2)
                // When the second query finds nothing, every uwid from the first pass goes to
                // uwidList, so running gets true if any existed.
                if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    if (sTotalList.isNotEmpty()) {
                        uwidList.addAll(sTotalList)
                    }
                } else {
                    cursor!!.moveToFirst()

                    // group collects entries per head key in arrival order; that order is replaced
                    // by sorting after the loop.
                    var group: LinkedHashMap<String, ArrayList<FavoriteSentence<IInsideWord>>>? = null
                    var titleItem: CollectionSubstanceSubitemTitle<IInsideWord>? = null
                    var tlTitle: String? = null
                    var position = 0
                    while (!cursor.isAfterLast) {
                        // The joined query has no state filter, so state 3 rows are dropped here.
                        val state = cursor.getInt(1)
                        if (state == 3) {
                            cursor.moveToNext()
                            continue
                        }
                        // 收藏时间（秒）
                        val cHead = cursor.getLong(2)
                        val dbUwid = cursor.getString(0)
                        // When gtype is not "8205", equals the atype id and a repo is set, only
                        // the offset test decides. Otherwise, with a repo set, only uwids that
                        // matchesDtype accepts for gtype go on; with no repo every row passes.
                        if (gtype != "8205" && gtype == WelderexAppEnvApi.getAtypeId().toString() && DigitizeHolder.repo != null) {
                            val offset = if (DigitizeHolder.repo != null) 587889501 else 0
                            // A non-numeric uwid throws here, ending the load through the catch:
                            // data built so far is returned and running is not called.
                            if (dbUwid!!.toLong() - offset >= 0) {
                                cursor.moveToNext()
                                continue
                            }
                        } else {
                            if (WelderexAppEnvApi.getAtypeId() == 8205) {
                                val callback = DigitizeHolder.repo
                                if (callback != null && !callback.matchesDtype(dbUwid!!, gtype)) {
                                    cursor.moveToNext()
                                    continue
                                }
                            }
                            val callback = DigitizeHolder.repo
                            if (callback != null && !callback.matchesDtype(dbUwid!!, gtype)) {
                                cursor.moveToNext()
                                continue
                            }
                        }

                        // Rows outside the first pass's set are recorded as unresolved and not
                        // shown.
                        if (!sTotalList.contains(dbUwid)) {
                            uwidList.add(dbUwid!!)
                            cursor.moveToNext()
                            continue
                        }

                        val favoriteSentence = FavoriteSentence<IInsideWord>()
                        // The LEFT JOIN gives null data and collectHead when table_sentence has no
                        // row for the uwid.
                        val dbData = cursor.getString(4)
                        favoriteSentence.uwid = cursor.getString(0)
                        val dbHead = cursor.getString(3)
                        favoriteSentence.fid = fid

                        // 获取当前条目实际数据
                        if (!dbData.isNullOrEmpty()) {
                            favoriteSentence.sentence = model.gson.fromJson(dbData, object : TypeToken<IInsideWord>() {}.type)
                        } else {
                            val sentenceData = model.getSentenceByUwid2(dbUwid, gtype)
                            if (sentenceData != null) {
                                favoriteSentence.sentence = sentenceData
                            } else {
                                val wordData = model.findWordByUwid(dbUwid)
                                if (wordData != null) {
                                    favoriteSentence.sentence = wordData
                                }
                            }
                        }
                        // Familiar values below 4 collapse to 1, so only 1 and values of 4 or more
                        // reach the familiar groups. Example: 0, 2 and 3 all become 1; 5 stays 5.
                        favoriteSentence.familiar = FamiliarDaoHolder.dao.findFamiliar(uid, dbUwid!!)
                        if (favoriteSentence.familiar < 4) {
                            favoriteSentence.familiar = 1
                        }
                        // An entry none of the lookups resolved goes to uwidList, which later
                        // makes running receive true.
                        if (favoriteSentence.sentence == null) {
                            uwidList.add(favoriteSentence.uwid!!)
                            cursor.moveToNext()
                            continue
                        }

                        if (!dbHead.isNullOrEmpty()) {
                            favoriteSentence.collecthead = dbHead
                        }
                        // sentenceUnited gets every resolved entry whatever the sort; the familiar
                        // and random groupings after the loop read it.
                        sentenceUnited.add(favoriteSentence)
                        when (sort) {
                            "10012", "10013" -> {
                                // modify_time is in seconds, so it is multiplied by 1000 for
                                // milliseconds. A new title starts only when the date differs from
                                // the previous row's, so the query's modify_time order keeps one
                                // title per day. position counts across all groups, starting at 1.
                                val dateStr = AppContext.formatDate(cHead * 1000)
                                if (tlTitle.isNullOrEmpty() || tlTitle != dateStr) {
                                    titleItem = CollectionSubstanceSubitemTitle(dateStr)
                                    data.add(titleItem)
                                    tlTitle = dateStr
                                }

                                val info = CollectionSubstanceSubitemOne(favoriteSentence)
                                info.title = tlTitle
                                position++
                                info.position = position

                                titleItem?.addSubItem(info)
                                if (titleItem != null) {
                                    // num is the child count as a string, rewritten after every
                                    // add so it stays current.
                                    titleItem.num = titleItem.subItems?.size.toString()
                                }
                                model.wordCache.add(info)
                                model.sentenceCache.add(favoriteSentence.uwid!!)
                            }

                            "10010", "10011" -> {
                                // Head key choice: with no stored collecthead and a non-empty
                                // sentence key, the key's first letter uppercased; else if the
                                // sentence's collectHead is empty, the first letter of word
                                // uppercased, or that empty collectHead when word is empty; else
                                // the sentence's collectHead. Example: key "apple" and no
                                // collecthead gives "A".
                                if (group == null) {
                                    group = LinkedHashMap()
                                }
                                val collecthead = favoriteSentence.collecthead
                                var headKey: String?
                                if (collecthead.isNullOrEmpty() && !favoriteSentence.sentence!!.key.isNullOrEmpty()) {
                                    headKey = favoriteSentence.sentence!!.key?.firstOrNull()?.uppercaseChar().toString()
                                } else if (favoriteSentence.sentence!!.collectHead.isNullOrEmpty()) {
                                    headKey = if (!favoriteSentence.sentence!!.word.isNullOrEmpty()) {
                                        favoriteSentence.sentence!!.word?.firstOrNull()?.uppercaseChar().toString()
                                    } else {
                                        favoriteSentence.sentence!!.collectHead
                                    }
                                } else {
                                    headKey = favoriteSentence.sentence!!.collectHead
                                }
                                // A null or empty head becomes the "" key, which sorts first in
                                // ascending order.
                                val groupKey: String = if (headKey.isNullOrEmpty()) "" else headKey
                                if (group[groupKey] == null) {
                                    group[groupKey] = ArrayList()
                                }
                                group[groupKey]?.add(favoriteSentence)
                            }
                        }

                        cursor.moveToNext()
                    }

                    if (sort == "10010" || sort == "10011") {
                        // String keys sort by character code. Example: keys "B", "A" and "" give
                        // "", "A", "B" for 10010 and the reverse for 10011.
                        val headKeys = if (sort == "10010") group?.keys?.sorted() else group?.keys?.sortedDescending()
                        if (headKeys != null) {
                            for (headKey in headKeys) {
                                val headItem = CollectionSubstanceSubitemTitle<IInsideWord>(headKey)
                                data.add(headItem)
                                val sentences = group?.get(headKey)
                                if (sentences != null) {
                                    for (sentence in sentences) {
                                        val info = CollectionSubstanceSubitemOne(sentence)
                                        info.title = headKey
                                        position++
                                        info.position = position
                                        headItem.addSubItem(info)
                                        headItem.num = headItem.subItems?.size.toString()
                                        model.wordCache.add(info)
                                        model.sentenceCache.add(sentence.uwid!!)
                                    }
                                }
                            }
                        }
                    }
                    if (sort == "10014" || sort == "10015") {
                        // Groups keep their entries in row order; only the keys are sorted.
                        // Example: familiar values 1, 5, 1 give keys 1 and 5, listed 1 then 5 for
                        // 10014 and 5 then 1 for 10015.
                        val familiarGroup = sentenceUnited.groupByTo(LinkedHashMap()) { it.familiar }
                        val familiarKeys = if (sort == "10014") familiarGroup.keys.sorted() else familiarGroup.keys.sortedDescending()
                        for (familiar in familiarKeys) {
                            val familiarTitle = familiar.toString()
                            val familiarItem = CollectionSubstanceSubitemTitle<IInsideWord>(familiarTitle)
                            data.add(familiarItem)
                            val sentences = familiarGroup[familiar]
                            if (sentences != null) {
                                for (sentence in sentences) {
                                    val info = CollectionSubstanceSubitemOne(sentence)
                                    info.title = familiarTitle
                                    position++
                                    info.position = position
                                    familiarItem.addSubItem(info)
                                    model.wordCache.add(info)
                                    model.sentenceCache.add(sentence.uwid!!)
                                }
                            }
                            // num is set once, after the group is filled.
                            familiarItem.num = familiarItem.subItems?.size.toString()
                        }
                    }
                    // Shuffling reorders sentenceUnited itself, so the order differs on each call.
                    // The single title is added to data after its children are attached, and
                    // numbering restarts at 1 through randomPosition.
                    if (sort == "10016" && sentenceUnited.isNotEmpty()) {
                        val randomTitle = AppContext.getContext().getString(Strings.title_random)
                        Collections.shuffle(sentenceUnited)
                        val randomItem = CollectionSubstanceSubitemTitle<IInsideWord>(randomTitle)
                        var randomPosition = 0
                        for (sentence in sentenceUnited) {
                            val info = CollectionSubstanceSubitemOne(sentence)
                            info.title = randomTitle
                            randomPosition++
                            info.position = randomPosition
                            randomItem.addSubItem(info)
                            model.wordCache.add(info)
                            model.sentenceCache.add(sentence.uwid!!)
                        }
                        randomItem.num = randomItem.subItems?.size.toString()
                        data.add(randomItem)
                    }
                }
                // Called only when no exception occurred; the flag is true when any uwid was left
                // unresolved.
                if (running != null) {
                    running(!uwidList.isNullOrEmpty())
                }


            } catch (e: Exception) {
                WelderexLogApi.exception(getLogTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return data
        }

        /**
         * Builds the grouped word list for one category from the query StringRes.getWordSortSql
         * returns, read by index as uwid, type, fid, modify_time, state, familiar. Rows with state
         * 3, rows repo.isGtypeUwid rejects and rows model.findWordByUwid cannot find are skipped.
         * With DigitizeHolder.repo null every row is skipped, so the result is empty. A null type
         * or fid is bound as the text "null".
         */
        @JvmStatic
        fun loadWordList(
            uid: String, type: Int?,
            fid: Int?,
            sort: String?,
            gtype: String,
            model: CollectionViewModel
        ): ArrayList<MultiItemEntity> {
            var cursor: Cursor? = null
            var data = ArrayList<MultiItemEntity>()
            model.wordCache.clear()
            model.sentenceCache.clear()
            try {
                val dBInstance: SQLiteDatabase? = DatabaseHelper.getDatabase(false)
                val sql = StringRes.getWordSortSql(sort)
                val wordUnitedTitle = ArrayList<FavoriteWord<IInsideWord>>()
                if (dBInstance != null) {
                    cursor = dBInstance.rawQuery(sql, arrayOf(uid, type.toString(), fid.toString()))
                }

                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()

                    var titleItem: CollectionSubstanceSubitemTitle<IInsideWord>? = null
                    var tlTitle: String? = null
                    var position = 0
                    while (!cursor.isAfterLast) {
                        val collWord = FavoriteWord<IInsideWord>()
                        collWord.uwid = cursor.getString(0)
                        collWord.type = cursor.getInt(1)
                        collWord.fid = cursor.getInt(2)
                        collWord.modify_time = cursor.getLong(3)
                        collWord.state = cursor.getInt(4)
                        collWord.familiar = cursor.getInt(5)
                        // Familiar values below 4 collapse to 1 before grouping, as in
                        // loadSubstanceList.
                        if (collWord.familiar < 4) {
                            collWord.familiar = 1
                        }
                        if (collWord.state == 3) {
                            cursor.moveToNext()
                            continue
                        }
                        val callback = DigitizeHolder.repo
                        // Without a repo, oWord is false and every row is skipped.
                        val oWord = callback != null && callback.isGtypeUwid(collWord.uwid.toString())
                        if (!oWord) {
                            cursor.moveToNext()
                            continue
                        }
                        // Words missing from the dictionary are logged and dropped, not collected
                        // anywhere.
                        val word = model.findWordByUwid(collWord.uwid)
                        if (word == null) {
                            WelderexLogApi.error(getLogTag(), "collection not found in Dict:" + collWord.uwid)
                            cursor.moveToNext()
                            continue
                        }
                        collWord.insideData = word
                        wordUnitedTitle.add(collWord)

                        when (sort) {
                            "10012", "10013" -> {
                                // Day titles use the yyyy-MM-dd pattern on modify_time seconds
                                // times 1000; a new title starts whenever the day changes between
                                // consecutive rows.
                                val dateStr = AppContext.formatTime(collWord.modify_time * 1000, "yyyy-MM-dd")
                                if (tlTitle.isNullOrEmpty() || tlTitle != dateStr) {
                                    titleItem = CollectionSubstanceSubitemTitle(dateStr)
                                    data.add(titleItem)
                                    tlTitle = dateStr
                                }
                                val desItem: CollectionSubstanceSubitemOne<IInsideWord> =
                                    CollectionSubstanceSubitemOne<IInsideWord>(collWord)

                                position++
                                desItem.position = position
                                desItem.title = tlTitle
                                titleItem?.addSubItem(desItem)
                                if (titleItem != null) {
                                    titleItem.num = titleItem.subItems?.size.toString()
                                }
                                model.wordCache.add(desItem.clone())
                                model.sentenceCache.add(collWord.uwid!!)
                            }

                            "10010", "10011" -> {
                                // Pinyin comes from insideData.pinyin, or else from the first pron
                                // entry's pinyin.
                                val pinyin = collWord.insideData?.pinyin
                                    ?: collWord.insideData?.pron?.getOrNull(0)?.pinyin
                                val collectHead = collWord.insideData?.collectHead
                                var headKey: String?
                                if (collectHead.isNullOrEmpty() && !collWord.insideData?.key.isNullOrEmpty()) {
                                    headKey = collWord.insideData?.key?.firstOrNull()?.uppercaseChar().toString()
                                } else if (!collWord.insideData?.collectHead.isNullOrEmpty()) {
                                    headKey = collWord.insideData?.collectHead
                                } else {
                                    headKey = ""
                                }
                                if (!TextChecker.isValidHead(headKey, true, true, true)) {
                                    val headChar: Any = pinyin?.firstOrNull() ?: "\u5176\u4ed6"
                                    headKey = PinyinUtils.toHead(headChar.toString())?.uppercase(Locale.getDefault())
                                }
                                // && binds tighter than ||: a new title starts when none exists
                                // yet, or when the head changed and is non-empty; an empty head
                                // joins the current title. A null head with no title yet throws at
                                // headKey!!, ending the load through the catch. Titles form on
                                // change, so equal heads must be adjacent in the query's order to
                                // share one title.
                                if (tlTitle.isNullOrEmpty() || tlTitle != headKey && !headKey.isNullOrEmpty()) {
                                    titleItem = CollectionSubstanceSubitemTitle(headKey!!)
                                    data.add(titleItem)
                                    tlTitle = headKey
                                }
                                val desItem: CollectionSubstanceSubitemOne<IInsideWord> =
                                    CollectionSubstanceSubitemOne<IInsideWord>(collWord)

                                position++
                                desItem.position = position
                                desItem.title = tlTitle
                                titleItem?.addSubItem(desItem)
                                if (titleItem != null) {
                                    titleItem.num = titleItem.subItems?.size.toString()
                                }
                                model.wordCache.add(desItem.clone())
                                model.sentenceCache.add(collWord.uwid!!)
                            }
                        }

                        cursor.moveToNext()
                    }

                    // Same familiar grouping as in loadSubstanceList, here over wordUnitedTitle.
                    if (sort == "10014" || sort == "10015") {
                        val familiarGroup = wordUnitedTitle.groupByTo(LinkedHashMap()) { it.familiar }
                        val familiarKeys = if (sort == "10014") familiarGroup.keys.sorted() else familiarGroup.keys.sortedDescending()
                        for (familiar in familiarKeys) {
                            val familiarTitle = familiar.toString()
                            val familiarItem = CollectionSubstanceSubitemTitle<IInsideWord>(familiarTitle)
                            data.add(familiarItem)
                            val words = familiarGroup[familiar]
                            if (words != null) {
                                for (groupWord in words) {
                                    val desItem = CollectionSubstanceSubitemOne(groupWord)
                                    desItem.title = familiarTitle
                                    position++
                                    desItem.position = position
                                    familiarItem.addSubItem(desItem)
                                    model.wordCache.add(desItem.clone())
                                    model.sentenceCache.add(groupWord.uwid!!)
                                }
                            }
                            familiarItem.num = familiarItem.subItems?.size.toString()
                        }
                    }
                    // For 10016 no branch in the row loop ran, so position is still 0 and
                    // numbering starts at 1.
                    if (sort == "10016" && wordUnitedTitle.isNotEmpty()) {
                        val randomTitle = AppContext.getContext().getString(Strings.title_random)
                        Collections.shuffle(wordUnitedTitle)
                        val randomItem = CollectionSubstanceSubitemTitle<IInsideWord>(randomTitle)
                        for (randomWord in wordUnitedTitle) {
                            val desItem = CollectionSubstanceSubitemOne(randomWord)
                            position++
                            desItem.position = position
                            desItem.title = randomTitle
                            randomItem.addSubItem(desItem)
                            model.wordCache.add(desItem.clone())
                            model.sentenceCache.add(randomWord.uwid!!)
                        }
                        randomItem.num = randomItem.subItems?.size.toString()
                        data.add(randomItem)
                    }
                }


            } catch (e: Exception) {
                WelderexLogApi.exception(getLogTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return data
        }

        @JvmStatic
        fun getLogTag(): String {
            // Most catch blocks in the companion log under this tag.
            return CollectionDaoHolder.tag.value.toString()
        }

        /** The log tag, as the callers name it. */
        val tag: String get() = getLogTag()

        /**
         * Maps every requested uwid to 0, then to 1 when a non-state-3 row of the given type
         * exists for it. Example: uwids [a, b, c] with rows for a and c give {a=1, b=0, c=1}.
         * Duplicate uwids collapse into one key. One placeholder is bound per uwid; SQLite limits
         * bound parameters per statement, so a list past that limit fails, is logged, and the map
         * comes back all zeros.
         */
        @JvmStatic
        fun queryWordsInCollection(type: Int, uid: String, uwids: List<String>): HashMap<String, Int> {
            var dbCursor: Cursor? = null
            val map = HashMap<String, Int>()
            if (uwids.isNullOrEmpty()) {
                return map
            }
            try {
                for (uwid in uwids) {
                    map[uwid] = 0
                }
                val placeholders = uwids.joinToString(",") { "?" }
                val db = DatabaseHelper.getDatabase(false)
                val sql =
                    "select * from table_scb_word_new where uid=? and type=? and state!=? and uwid in ($placeholders);"
                // Argument order follows the SQL: uid, type, the excluded state "3", then one uwid
                // per placeholder.
                val args1 = arrayOf(uid, type.toString(), "3") + uwids.toTypedArray()
                dbCursor = db?.rawQuery(sql, args1)

                if (WelderexAppDBApi.isCursorNotEmpty(dbCursor)) {
                    dbCursor!!.moveToFirst()
                    while (!dbCursor.isAfterLast) {
                        val columnIndex = dbCursor.getColumnIndex("uwid")
                        val id = if (columnIndex >= 0) dbCursor.getString(columnIndex) else null
                        // A null uwid column value is recorded under the "" key.
                        map[id ?: ""] = 1
                        dbCursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(getLogTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(dbCursor)
            }
            return map
        }

        @JvmStatic
        fun queryWordsInAnyCollection(uid: String, uwids: List<String>): HashMap<String, Int> {
            var dbCursor: Cursor? = null
            val map = HashMap<String, Int>()
            if (uwids.isNullOrEmpty()) {
                return map
            }
            try {
                for (uwid in uwids) {
                    map[uwid] = 0
                }

                val placeholders = uwids.joinToString(",") { "?" }
                val db = DatabaseHelper.getDatabase(false)
                val sql =
                    "select * from table_scb_word_new where uid=? and state!=? and uwid in ($placeholders);"
                // Without a type filter the arguments are uid, "3", then the uwids.
                val args1 = arrayOf(uid, "3") + uwids.toTypedArray()
                dbCursor = db?.rawQuery(sql, args1)

                if (WelderexAppDBApi.isCursorNotEmpty(dbCursor)) {
                    dbCursor!!.moveToFirst()
                    while (!dbCursor.isAfterLast) {
                        val columnIndex = dbCursor.getColumnIndex("uwid")
                        val id = if (columnIndex >= 0) dbCursor.getString(columnIndex) else null
                        map[id ?: ""] = 1
                        dbCursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(getLogTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(dbCursor)
            }
            return map
        }
    }

    /**
     * Synchronized on the instance, so concurrent adds through one repo run one at a time; the
     * DAO's result, null included, is passed back unchanged.
     */
    @Synchronized
    fun addCategory(
        type: Int,
        fid: Int,
        uid: String,
        collectionName: String,
        createTime: String
    ): FavoriteCategory? {
        return CollectionCategoryDao.addCollection(type, fid, uid, collectionName, createTime)
    }

    /** A default collection: added like addCategory with the given fixed creation time. */
    fun initCategory(type: Int, fid: Int, uid: String, collectionName: String, createTime: String): FavoriteCategory? =
        addCategory(type, fid, uid, collectionName, createTime)

    /** The same with uid before fid and the creation time taken now, as DBCollectionApi calls it. */
    fun addCategory(type: Int, uid: String, fid: Int, collectionName: String): FavoriteCategory? =
        createCategory(this, type, uid, fid, collectionName)

    @Synchronized
    fun updateCategoryWeight(uid: String, type: Int, fid: Int, weight: Double): Boolean {
        return CollectionCategoryDao.updateCollectionWeight(uid, type, fid, weight)
    }
}
