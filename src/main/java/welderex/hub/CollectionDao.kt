/*
 * Stores and reads the current user's favorites in two SQLite tables: table_scb_word_new holds one
 * row per saved item and table_scb_categoery_new one row per category. addWord and removeWord hold
 * the lock on CollectionDaoHolder.dao and change the item row and its category in one transaction.
 * They then send a local broadcast through notifyFavoriteDataChanged so listeners can reload. The
 * reading queries treat state 3 as deleted and filter uwids by product id before they count or
 * list them. loadCollectionItems refills the view model's caches and returns section headers, and
 * removeWord calls getWordUwidList to decide whether to drop the linked study plan.
 */
package welderex.hub

import android.content.Intent
import android.database.Cursor
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.collection.vm.CollectionViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.pojo.FavoriteSentence
import cn.telleto.android.digitize.pojo.WordCacheInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.repo.database.api.CollectionDatabaseApi
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.api.DictWordManager
import cn.telleto.android.digitize.repo.database.impl.CollectionDaoHolder
import cn.telleto.android.digitize.repo.database.impl.DaoCollectionImpl
import cn.telleto.android.digitize.repo.database.impl.FamiliarDaoHolder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.reflect.TypeToken
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 收藏添加/删除/查询/列表加载
 */
object CollectionDao {

    // ── 添加 ──────────────────────────────────────────────────────────────

    fun addWord(type: Int, fid: Int, uwid: String?) {
        WelderexLogApi.info(CollectionDatabaseApi.tag.value, "addCollectionWord() type = $type fid = $fid uwid = $uwid")
        // A null or empty uwid returns before anything else runs, so no red-point flag, row or
        // broadcast is produced.
        if (uwid.isNullOrEmpty()) return

        // The preference key combines fid and type, e.g. fid 7 and type 1 give
        // "red_point_collection_item_fid_7_1", and the value is stored as the string "true".
        val key = "red_point_collection_item_fid_${fid}_${type}"
        PrefsHelper.putString("wys_lwddgjyycd_8027", key, true.toString())

        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // Both the item row and its category are written with state 2. The reads below exclude
        // only state 3, and removeWord soft-deletes any row whose state is not 1, so a row added
        // here is later marked 3 rather than deleted.
        val state = 2
        // Locking on the shared CollectionDaoHolder.dao object keeps this write from interleaving
        // with removeWord or any other code that synchronizes on the same object.
        synchronized(CollectionDaoHolder.dao) {
            var db: SQLiteDatabase? = null
            try {
                ApplicationHolder.getApplication()
                db = DatabaseHelper.getDatabase(true)
                // Both statements run in one transaction so the item row and the category
                // timestamp change together. If db is null, every db?. call is skipped and nothing
                // is written.
                db?.beginTransaction()
                // A single timestamp is read once and reused, so the item and its category carry
                // the same modify_time.
                val now = WelderexAppEnvApi.ts
                // When the new row collides with an existing row on a unique or primary key,
                // "replace into" removes the old row and inserts this one instead of failing,
                // which also replaces a row previously marked with state 3.
                db?.execSQL(
                    "replace into table_scb_word_new(uid,uwid,type,fid,modify_time,state) VALUES(?,?,?,?,?,?);",
                    arrayOf<Any?>(uid, uwid, type, fid, now, state)
                )
                // The category row is only updated, never inserted. When no category matches uid,
                // type and fid, this statement changes no rows, but the item row is still kept.
                db?.execSQL(
                    "update table_scb_categoery_new set modify_time=?, state=? where uid=? and type=? and fid=?;",
                    arrayOf<Any?>(now, state, uid, type, fid)
                )
                // In SQLite's transaction model the two statements are kept only if this call is
                // reached before the transaction ends. An exception in either statement skips it.
                db?.setTransactionSuccessful()
            } catch (e: Exception) {
                // Errors are logged and swallowed, so the caller receives no sign that the write
                // failed.
                WelderexLogApi.exception(DaoCollectionImpl.tag, e)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }
        // The broadcast is sent after the lock is released and outside the try, so it fires even
        // when the write failed.
        notifyFavoriteDataChanged(type, fid)
    }

    // ── 通知 ──────────────────────────────────────────────────────────────

    fun notifyFavoriteDataChanged(type: Int, fid: Int) {
        WelderexLogApi.info(CollectionDatabaseApi.tag.value, "favoriteDataChange type = $type fid = $fid")
        // Receivers registered with LocalBroadcastManager for this action read fid and type as int
        // extras under these two keys, and delivery stays inside the app process.
        val intent = Intent("cn.dict.android.digitize.8027.favorite.data.receiver")
        intent.putExtra("favorite_fid_event", fid)
        intent.putExtra("favorite_type_event", type)
        // LocalBroadcastManager.sendBroadcast queues the intent and returns, so receivers run
        // later on the main thread, not inside this call.
        LocalBroadcastManager.getInstance(ApplicationHolder.getApplication()).sendBroadcast(intent)
    }

    // ── 单词索引 ──────────────────────────────────────────────────────────

    fun buildWordIndexList(type: Int, indexKey: String, uwids: List<String>): ArrayList<WordIndexInfo> {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        ApplicationHolder.getApplication()
        val db = DatabaseHelper.getDatabase(false)
        val wordIndexInfoList = ArrayList<WordIndexInfo>()
        val uwidMapList = HashMap<String, Int>()
        var cursor: Cursor? = null
        try {
            // One "?" is produced per uwid, e.g. three uwids give "?,?,?". An empty list gives "in
            // ()", which SQLite accepts and matches nothing, and the loop below then adds nothing.
            // A list longer than SQLite's bound-parameter limit makes rawQuery throw, and the
            // catch returns an empty list.
            val placeholders = uwids.joinToString(",") { "?" }
            val sql = "select * from table_familiar where uid=? and uwid in ($placeholders);"
            // The arguments follow placeholder order: uid first, then the uwids in list order.
            cursor = db?.rawQuery(sql, arrayOf(uid) + uwids.toTypedArray())
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val level = cursor.getInt(cursor.getColumnIndex("level"))
                    val uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                    // If table_familiar has several rows for one uwid, the last row read decides
                    // its level.
                    uwidMapList[uwid] = level
                    cursor.moveToNext()
                }
            }

            for (uwid in uwids) {
                val wordIndex = WordIndexInfo()
                // 未记录熟悉度的单词按 level 1 处理
                wordIndex.level = if (uwidMapList.containsKey(uwid)) {
                    uwidMapList[uwid]!!
                } else {
                    1
                }
                wordIndex.indexParentKey = indexKey
                wordIndex.uwid = uwid
                wordIndex.cacheInfo = WordCacheInfo()

                // Level maps to cache status as follows: level 1 gives 2, level 4 gives 1, and any
                // other level, such as 2 or 3, gives 3.
                if (wordIndex.level == 1) {
                    wordIndex.cacheInfo!!.status = 2
                } else if (wordIndex.level == 4) {
                    wordIndex.cacheInfo!!.status = 1
                } else {
                    wordIndex.cacheInfo!!.status = 3
                }

                // Type 1 keeps every word except level 4, type 3 keeps only level 4, and any other
                // type keeps all words. Example: A has level 4 and B has no row (level 1). Type 1
                // returns [B], type 3 returns [A], and type 2 returns [A, B] in input order.
                when (type) {
                    1 -> {
                        if (wordIndex.level != 4) {
                            wordIndexInfoList.add(wordIndex)
                        }
                    }
                    3 -> {
                        if (wordIndex.level == 4) {
                            wordIndexInfoList.add(wordIndex)
                        }
                    }
                    else -> wordIndexInfoList.add(wordIndex)
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(FamiliarDaoHolder.tag.value, e)
            // Any failure discards the words already built, so the caller gets an empty list
            // rather than a partial one.
            wordIndexInfoList.clear()
            return wordIndexInfoList
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return wordIndexInfoList
    }

    // ── 收藏列表 ──────────────────────────────────────────────────────────

    fun getCollectionList(type: Int, getId: String): ArrayList<FavoriteCategory> {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        WelderexLogApi.info(DaoCollectionImpl.tag, "getCollectionList  type = $type  uid = $uid gtype = $getId")
        val categories = ArrayList<FavoriteCategory>()
        // Categories with a negative fid are kept apart here and appended after all others, in
        // reverse fid order.
        val modifyCandidateList = ArrayList<FavoriteCategory>()
        var cursor: Cursor? = null
        var cursorWord: Cursor? = null
        try {
            ApplicationHolder.getApplication()
            val db = DatabaseHelper.getDatabase(false)
            // Categories with state 3 are excluded. Rows arrive in ascending fid order, and this
            // order decides placement within each group below.
            cursor = db?.rawQuery(
                "select * from table_scb_categoery_new where type=? and uid=? and state!=? order by fid asc;",
                arrayOf("$type", uid, "3")
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val category = FavoriteCategory()
                    category.type = cursor.getInt(cursor.getColumnIndex("type"))
                    category.fid = cursor.getInt(cursor.getColumnIndex("fid"))
                    category.state = cursor.getInt(cursor.getColumnIndex("state"))
                    // The literal "#50006" is removed from the name. A name that held only that
                    // text becomes empty and takes the count-only branch further down.
                    category.name = cursor.getString(cursor.getColumnIndex("name")).replace("#50006", "")
                    category.modify_time = cursor.getLong(cursor.getColumnIndex("modify_time"))

                    // Named categories read every uwid so the product filter can decide which ones
                    // count. Unnamed categories use a plain SQL count without any product filter.
                    if (!TextUtils.isEmpty(category.name)) {
                        cursorWord = db?.rawQuery(
                            "select uwid from table_scb_word_new where uid=? and type=? and fid=? and state!=?;",
                            arrayOf(uid, "$type", "${category.fid}", "3")
                        )
                        if (WelderexAppDBApi.isCursorNotEmpty(cursorWord)) {
                            cursorWord!!
                            cursorWord.moveToFirst()
                            var num = 0
                            while (!cursorWord.isAfterLast) {
                                val curWord = cursorWord.getString(0)
                                // For type 1, a uwid counts only if belongsToProduct accepts it
                                // for getId.
                                if (type == 1) {
                                    if (DictWordManager.def.belongsToProduct(curWord, getId)) num++
                                } else {
                                    // For other types, when atypeId is not 8205 and getId is
                                    // "8027", the uwid is parsed as a number and counts only below
                                    // 587889501: 587889500 counts and 587889501 is skipped. With
                                    // any other getId, or when atypeId is 8205, belongsToProduct
                                    // decides. A non-numeric uwid throws and ends the whole load
                                    // through the catch.
                                    if (WelderexAppEnvApi.atypeId != 8205) {
                                        if (getId == "8027") {
                                            // 8027 只统计 uwid 小于 587889501 的词条
                                            if (curWord.toLong() - 587889501 >= 0L) {
                                                // Each continue must advance the cursor first, or
                                                // the loop would read the same row again without
                                                // end.
                                                cursorWord.moveToNext()
                                                continue
                                            }
                                        } else if (!DictWordManager.def.belongsToProduct(curWord, getId)) {
                                            cursorWord.moveToNext()
                                            continue
                                        }
                                    } else if (WelderexAppEnvApi.atypeId == 8205) {
                                        if (!DictWordManager.def.belongsToProduct(curWord, getId)) {
                                            cursorWord.moveToNext()
                                            continue
                                        }
                                    }
                                    num++
                                }
                                cursorWord.moveToNext()
                            }
                            // num is set only when the item cursor has rows. Otherwise
                            // category.num keeps whatever value FavoriteCategory gives it.
                            category.num = num
                        }
                        // cursorWord is reused for every category, so it is closed here on each
                        // pass. The finally block only reaches the last one.
                        WelderexAppDBApi.closeCursor(cursorWord)

                        // Placement example with fids in ascending order -5, -2, 3, 50001, 50006:
                        // the negatives go to the side list, 3 is appended, then 50001 and 50006
                        // are each inserted at index 0. That gives [50006, 50001, 3], and after
                        // the reversed side list is added the result is [50006, 50001, 3, -2, -5].
                        if (category.fid < 0) {
                            modifyCandidateList.add(category)
                        } else if (category.fid == 50001
                            || category.fid == 50006
                            || category.fid == 50007
                        ) {
                            categories.add(0, category)
                        } else {
                            categories.add(category)
                        }
                    } else {
                        cursorWord = db?.rawQuery(
                            "select count(uwid) from table_scb_word_new where uid=? and type=? and fid=? and state!=?;",
                            arrayOf(uid, "$type", "${category.fid}", "3")
                        )
                        // In this branch a category is added only when isCursorNotEmpty accepts
                        // the count cursor. Otherwise the category is dropped from the result.
                        if (WelderexAppDBApi.isCursorNotEmpty(cursorWord)) {
                            cursorWord?.moveToFirst()
                            val num = cursorWord?.getInt(0)
                            WelderexAppDBApi.closeCursor(cursorWord)
                            category.num = num ?: 0

                            if (category.fid < 0) {
                                modifyCandidateList.add(category)
                            } else if (category.fid == 50001
                                || category.fid == 50006
                                || category.fid == 50007
                            ) {
                                categories.add(0, category)
                            } else {
                                categories.add(category)
                            }
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DaoCollectionImpl.tag, e)
            // Both lists are cleared, so a failed load returns an empty list.
            categories.clear()
            modifyCandidateList.clear()
        } finally {
            WelderexAppDBApi.closeCursor(cursorWord)
            WelderexAppDBApi.closeCursor(cursor)
        }
        // The side list is in ascending fid order, so reversing it puts the negative fid closest
        // to zero first, e.g. -2 before -5.
        Collections.reverse(modifyCandidateList)
        categories.addAll(modifyCandidateList)
        WelderexLogApi.info(DaoCollectionImpl.tag, "categories.size = ${categories.size}")
        return categories
    }

    // ── 列表项加载 ────────────────────────────────────────────────────────

    fun loadCollectionItems(
        gid: String?,
        type: Int,
        fid: Int,
        sortType: Int,
        viewModel: CollectionViewModel,
        callBack: ((hasData: Boolean) -> Unit)?
    ): ArrayList<ExpandableTitleItem> {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // A null gid falls back to "8027", which turns on the numeric uwid cutoff below.
        val getId = gid ?: "8027"

        // The view model's lists are cleared first so they hold only this load's results. After an
        // exception they keep whatever was added before the failure.
        viewModel.cachedItems.clear()
        viewModel.cachedSubItems.clear()
        viewModel.uwidList.clear()

        var cursor: Cursor? = null
        val categories = ArrayList<ExpandableTitleItem>()
        val favoriteItemData = ArrayList<FavoriteSentence>()
        try {
            ApplicationHolder.getApplication()
            val db = BaseApplication.getDatabase(false)
            // storedUwids holds the category's non-empty uwids whose state is not 3. Joined rows
            // whose uwid is missing from it go to uwidList instead of becoming list items.
            val wordInCursor = db?.rawQuery(
                "select uwid FROM table_scb_word_new WHERE uid=? and type=? and fid=? and state!=?;",
                arrayOf(uid, "$type", "$fid", "3")
            )
            val storedUwids = ArrayList<String>()
            if (WelderexAppDBApi.isCursorNotEmpty(wordInCursor)) {
                wordInCursor!!.moveToFirst()
                while (!wordInCursor.isAfterLast) {
                    val uwid = wordInCursor.getString(wordInCursor.getColumnIndex("uwid"))
                    if (uwid != null && uwid.isNotEmpty()) {
                        storedUwids.add(uwid)
                    }
                    wordInCursor.moveToNext()
                }
            }
            WelderexAppDBApi.closeCursor(wordInCursor)

            // The LEFT JOIN keeps items with no sentence row, and for those items collectHead and
            // data are null. The column order (0 uwid, 1 state, 2 modify_time, 3 collectHead, 4
            // data) is what the index-based reads below rely on. This query does not filter state,
            // so deleted rows are skipped in the loop.
            val sql1 = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.state,TABLE_SCB_WORD_NEW.modify_time," +
                    "TABLE_SENTENCE.collectHead,TABLE_SENTENCE.data " +
                    "FROM table_scb_word_new LEFT JOIN table_sentence ON TABLE_SCB_WORD_NEW.uwid=TABLE_SENTENCE.uwid " +
                    "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=?"
            val sql2 = "$sql1 order by TABLE_SENTENCE.collectHead desc;"
            val sql3 = "$sql1 order by TABLE_SENTENCE.collectHead asc;"
            val sql4 = "$sql1 order by TABLE_SCB_WORD_NEW.modify_time desc;"
            val sql5 = "$sql1 order by TABLE_SCB_WORD_NEW.modify_time asc;"
            // The sort codes pick these orders: 10013 is modify_time ascending, 10012 is
            // modify_time descending, and 10011 is collectHead descending. 10016 adds no ORDER BY,
            // and any other value, including 10010, uses collectHead ascending.
            val resultSql = when (sortType) {
                10013 -> sql5
                10012 -> sql4
                10011 -> sql2
                10016 -> "$sql1;"
                else -> sql3
            }

            cursor = db?.rawQuery(resultSql, arrayOf(uid, "$type", "$fid"))
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!
                cursor.moveToFirst()
                var favoriteSectionLabel = ""
                var favoriteSectionItem: ExpandableTitleItem? = null
                var sectionFirstLetterToItems: LinkedHashMap<String, ArrayList<FavoriteSentence>>? = null
                var num = 0
                while (!cursor.isAfterLast) {
                    // Rows with state 3 are skipped here because the SQL above does not exclude
                    // them.
                    if (cursor.getInt(1) == 3) {
                        cursor.moveToNext()
                        continue
                    }
                    val time = cursor.getLong(2)
                    val uwid = cursor.getString(0)
                    // For getId "8027", only numeric uwids below 587889501 survive, and a
                    // non-numeric uwid throws into the catch. For any other getId,
                    // belongsToProduct must accept the uwid.
                    if (getId == "8027") {
                        // 8027 只保留 uwid 小于 587889501 的词条
                        if (uwid.toLong() - 587889501 >= 0L) {
                            cursor.moveToNext()
                            continue
                        }
                    } else {
                        if (WelderexAppEnvApi.atypeId == 8205) {
                            if (!DictWordManager.def.belongsToProduct(uwid, getId)) {
                                cursor.moveToNext()
                                continue
                            }
                        }
                        if (!DictWordManager.def.belongsToProduct(uwid, getId)) {
                            cursor.moveToNext()
                            continue
                        }
                    }

                    // A uwid absent from storedUwids is only recorded in uwidList and gets no list
                    // entry.
                    if (!storedUwids.contains(uwid)) {
                        viewModel.uwidList.add(uwid)
                    } else {
                        val favoriteItem = FavoriteSentence()
                        val sentence = cursor.getString(4)
                        favoriteItem.uwid = cursor.getString(0)
                        val collectHead = cursor.getString(3)
                        favoriteItem.fid = fid
                        // The sentence comes from the JSON in table_sentence.data when present,
                        // parsed into a DictWord with the view model's gson. Otherwise
                        // getSentenceByUwid is tried, then getDictWordByUwid with getId parsed to
                        // Int. A non-numeric gid throws there and ends the load.
                        if (sentence != null && sentence.isNotEmpty()) {
                            favoriteItem.sentence = viewModel.gson.fromJson<DictWord>(
                                sentence,
                                object : TypeToken<DictWord>() {}.type
                            )
                        } else {
                            var todaySentence = viewModel.getSentenceByUwid(uwid, getId)
                            if (todaySentence == null) {
                                todaySentence = viewModel.getDictWordByUwid(uwid, getId.toInt())
                            }
                            if (todaySentence != null) {
                                favoriteItem.sentence = todaySentence
                            }
                        }

                        // Items for which no sentence is found are not shown, but their uwid goes
                        // into uwidList.
                        if (favoriteItem.sentence == null) {
                            viewModel.uwidList.add(favoriteItem.uwid!!)
                        } else {
                            // A non-empty collectHead from the joined row overrides the sentence's
                            // own value, and getSectionKey later uses it for grouping.
                            if (collectHead != null && collectHead.isNotEmpty()) {
                                favoriteItem.sentence?.collectHead = collectHead
                            }
                            favoriteItemData.add(favoriteItem)
                            // For 10010 and 10011, items are only collected into the map here, and
                            // headers are built after the loop. 10012 and 10013 build date
                            // sections inline. For 10016 or any other code, the item only lands in
                            // favoriteItemData.
                            when (sortType) {
                                10010, 10011 -> {
                                    if (sectionFirstLetterToItems == null) {
                                        sectionFirstLetterToItems = LinkedHashMap<String, ArrayList<FavoriteSentence>>()
                                    }
                                    // A null section key is grouped under the empty string.
                                    val key = getSectionKey(favoriteItem) ?: ""
                                    if (sectionFirstLetterToItems[key] == null) {
                                        sectionFirstLetterToItems[key] = ArrayList<FavoriteSentence>()
                                    }
                                    sectionFirstLetterToItems[key]?.add(favoriteItem)
                                }
                                10012, 10013 -> {
                                    // modify_time is read as seconds and multiplied by 1000 for
                                    // Date. It is formatted in the device's default time zone,
                                    // e.g. 86400 gives "1970-01-02" under UTC.
                                    val dateLabel = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                        .format(Date(time * 1000))
                                    // A new header starts only when the date differs from the
                                    // previous row's date. Because rows are sorted by modify_time,
                                    // items from one day stay in one run under one header.
                                    if (favoriteSectionLabel.isNullOrEmpty() || favoriteSectionLabel != dateLabel) {
                                        favoriteSectionItem = ExpandableTitleItem(dateLabel)
                                        categories.add(favoriteSectionItem)
                                        favoriteSectionLabel = dateLabel
                                    }
                                    // num keeps counting across sections, so positions run 1, 2, 3
                                    // over the whole list, not restarting per section.
                                    num++
                                    val sectionSubItem = FavoriteItem(favoriteItem)
                                    sectionSubItem.setPosition(num)
                                    favoriteSectionItem?.addSubItem(sectionSubItem)
                                    favoriteSectionItem?.let {
                                        // The header's num is the sub-item count as a string, and
                                        // it is refreshed after each add.
                                        it.num = it.subItems?.size.toString()
                                    }
                                    viewModel.cachedItems.add(sectionSubItem)
                                    viewModel.cachedSubItems.add(favoriteItem.uwid!!)
                                }
                            }
                        }
                    }
                    cursor.moveToNext()
                }

                // 10010 keeps first-seen key order, which follows the SQL's collectHead ascending
                // order. 10011 sorts the keys in descending order.
                if (sortType == 10010 || sortType == 10011) {
                    // num is still 0 here, because the date branch never runs for these sort
                    // codes, so positions start at 1.
                    val sortedKeyList = if (sortType == 10010) {
                        sectionFirstLetterToItems?.keys?.toList()
                    } else {
                        // Keys are sorted by plain String order, e.g. "A", "C", "B" become "C",
                        // "B", "A". Items within a key keep the SQL row order.
                        sectionFirstLetterToItems?.keys?.sortedDescending()
                    }
                    if (sortedKeyList != null) {
                        for (group in sortedKeyList) {
                            val sectionItem = ExpandableTitleItem(group)
                            categories.add(sectionItem)
                            val itemList = sectionFirstLetterToItems?.get(group)
                            if (itemList != null) {
                                for (sentence in itemList) {
                                    val selectableItem = FavoriteItem(sentence)
                                    num++
                                    selectableItem.setPosition(num)
                                    sectionItem.addSubItem(selectableItem)
                                    sectionItem.num = sectionItem.subItems?.size.toString()
                                    viewModel.cachedItems.add(selectableItem)
                                    viewModel.cachedSubItems.add(sentence.uwid!!)
                                }
                            }
                        }
                    }
                }

                // With 10016, every shown item goes under one header titled from
                // R.string.title_random. The items are shuffled anew on each call and numbered 1
                // to n.
                if (sortType == 10016 && favoriteItemData.isNotEmpty()) {
                    val normalizedSectionLabel =
                        ApplicationHolder.getApplication().getString(R.string.title_random)
                    favoriteItemData.shuffle()
                    val randomSectionItem = ExpandableTitleItem(normalizedSectionLabel)
                    var normalizedItemNum = 0
                    for (i in favoriteItemData) {
                        val selectableItem = FavoriteItem(i)
                        normalizedItemNum++
                        selectableItem.setPosition(normalizedItemNum)
                        randomSectionItem.addSubItem(selectableItem)
                        viewModel.cachedItems.add(selectableItem)
                        viewModel.cachedSubItems.add(i.uwid!!)
                    }
                    randomSectionItem.num = randomSectionItem.subItems?.size.toString()
                    categories.add(randomSectionItem)
                }
            } else {
                // When the joined query returns no rows, every stored uwid is reported through
                // uwidList.
                if (storedUwids.isNotEmpty()) {
                    viewModel.uwidList.addAll(storedUwids)
                }
            }

            // The callback reports whether uwidList has entries. uwidList holds uwids that
            // produced no list item, so a load where every row became an item invokes it with
            // false.
            if (viewModel.uwidList.isEmpty()) {
                callBack?.invoke(false)
            } else {
                callBack?.invoke(true)
            }
        } catch (e: Exception) {
            // After an exception the callback is not invoked, and any headers already built are
            // still returned.
            WelderexLogApi.exception(DaoCollectionImpl.tag, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return categories
    }

    /**
     * The key is tried in this order: the sentence's collectHead, then the uppercased first
     * character of key, then the uppercased first character of word. For example, a null
     * collectHead with key "apple" gives "A". The emptiness checks make sure a first character
     * exists before it is taken. Both favoriteSentence and its sentence must be non-null;
     * loadCollectionItems calls this only after a sentence has been set.
     */
    private fun getSectionKey(favoriteSentence: FavoriteSentence?): String? {
        var key = favoriteSentence!!.sentence!!.collectHead
        if (key.isNullOrEmpty() && !favoriteSentence.sentence!!.key.isNullOrEmpty()) {
            key = favoriteSentence.sentence!!.key?.firstOrNull()?.uppercaseChar().toString()
        }
        if (key.isNullOrEmpty() && !favoriteSentence.sentence!!.word.isNullOrEmpty()) {
            key = favoriteSentence.sentence!!.word?.firstOrNull()?.uppercaseChar().toString()
        }
        if (key.isNullOrEmpty()) {
            key = favoriteSentence.sentence!!.collectHead
        }
        return key
    }

    /**
     * Reads type 1 rows only, whatever the caller's context. Rows with state 3 are skipped.
     */
    fun getWordUwidList(fid: Int): ArrayList<String> {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        var uwidList = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            ApplicationHolder.getApplication()
            val db = DatabaseHelper.getDatabase(false)
            cursor = db?.rawQuery(
                "select uwid,state FROM table_scb_word_new WHERE uid=? and type=? and fid=?;",
                arrayOf(uid, "1", "$fid")
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!
                cursor.moveToFirst()
                // The product filter depends on atypeId: 8205 checks each uwid against "8205",
                // 8027 checks against gtypeId, and any other atypeId keeps every uwid that is not
                // deleted.
                val atypeid = WelderexAppEnvApi.atypeId
                val getId = WelderexAppEnvApi.gtypeId.toString()
                while (!cursor.isAfterLast) {
                    val uwid = cursor.getString(0)
                    if (cursor.getInt(1) == 3) {
                        cursor.moveToNext()
                        continue
                    }
                    if (atypeid == 8205) {
                        if (DictWordManager.def.belongsToProduct(uwid, "8205")) uwidList.add(uwid)
                    } else if (atypeid == 8027) {
                        if (DictWordManager.def.belongsToProduct(uwid, getId)) uwidList.add(uwid)
                    } else {
                        uwidList.add(uwid)
                    }
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            // An exception keeps the uwids collected before it, so the caller may receive a
            // partial list.
            WelderexLogApi.exception(DaoCollectionImpl.tag, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return uwidList
    }

    // ── fid/状态解析 ──────────────────────────────────────────────────────

    fun resolveFid(type: Int): Int {
        // The default fid for the type is returned only if loadCategory finds that category for
        // the current uid. Otherwise the Elvis branch returns 99999.
        val localFid = DBCollectionApi.getDefaultCollectionFid(type)
        // 默认分类不存在时返回 99999
        cn.telleto.android.digitize.repo.database.impl.CollectionDao.loadCategory(
            type, localFid,
            WelderexAppAccountApi.getCurrentLoginUserUid()
        ) ?: return 99999
        return localFid
    }

    /**
     * Matches across every type and fid, so one non-deleted row for this uwid is enough to return
     * true.
     */
    fun isWordCollected(uwid: String?): Boolean {
        if (uwid == null || uwid.isEmpty()) return false
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        var cursor: Cursor? = null
        try {
            ApplicationHolder.getApplication()
            val db = DatabaseHelper.getDatabase(false)
            cursor = db?.rawQuery(
                "select * from table_scb_word_new where uid=? and uwid=? and state!=?;",
                arrayOf(uid, uwid, "3")
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!
                cursor.moveToFirst()
                // Only the first row's fid is read, and it is used solely for the log line.
                val fid = cursor.getInt(cursor.getColumnIndex("fid"))
                WelderexLogApi.error(DaoCollectionImpl.tag, "isWordInCollection：$uwid,FID=$fid")
                return true
            }
        } catch (e: Exception) {
            // A query failure is logged and the method reports false.
            WelderexLogApi.exception(DaoCollectionImpl.tag, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return false
    }

    // ── 删除 ──────────────────────────────────────────────────────────────

    fun removeWord(type: Int, fid: Int, uwid: String) {
        // An empty uwid does nothing at all, including sending no broadcast.
        if (uwid.isNotEmpty()) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(CollectionDaoHolder.dao) {
                var cursorQuery: Cursor? = null
                var db: SQLiteDatabase? = null
                try {
                    ApplicationHolder.getApplication()
                    db = DatabaseHelper.getDatabase(true)
                    // The current state is read inside the same lock, before the transaction
                    // begins, so the choice below is based on it.
                    cursorQuery = db?.rawQuery(
                        "select state from table_scb_word_new where uid=? and type=? and fid=? and uwid=?;",
                        arrayOf(uid, "$type", "$fid", uwid)
                    )
                    // When no row matches, -1 is used, which leads to the delete branch, a
                    // statement that then matches nothing.
                    val state = if (WelderexAppDBApi.isCursorNotEmpty(cursorQuery)) {
                        cursorQuery!!.moveToFirst()
                        cursorQuery.getInt(0)
                    } else {
                        -1
                    }
                    WelderexAppDBApi.closeCursor(cursorQuery)

                    db?.beginTransaction()
                    val now = WelderexAppEnvApi.ts
                    // 无记录或状态为 1 时直接删除，否则标记为已删除（state=3）
                    if (state < 0 || state == 1) {
                        db?.execSQL(
                            "delete from table_scb_word_new where uid=? and type=? and fid=? and uwid=?;",
                            arrayOf<Any?>(uid, type, fid, uwid)
                        )
                    } else {
                        db?.execSQL(
                            "update table_scb_word_new set modify_time=?,state=? where uid=? and type=? and fid=? and uwid=?;",
                            arrayOf<Any?>(now, 3, uid, type, fid, uwid)
                        )
                    }
                    // The category is marked state 2 with a fresh time in every case, even when no
                    // item row existed.
                    db?.execSQL(
                        "update table_scb_categoery_new set modify_time=?, state=? where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(now, 2, uid, type, fid)
                    )
                    db?.setTransactionSuccessful()
                } catch (e: Exception) {
                    WelderexLogApi.exception(DaoCollectionImpl.tag, e)
                } finally {
                    WelderexAppDBApi.commitTransaction(db)
                }
            }
            // The broadcast is sent after the lock is released and even when the write failed.
            notifyFavoriteDataChanged(type, fid)

            // For type 1, when getWordUwidList finds no remaining uwid that passes the product
            // filter, the id fid + 60000 is built, e.g. fid 5 gives "60005". The review plan and
            // user product under that id are then removed.
            if (type == 1) {
                val remainingList = getWordUwidList(fid)
                if (remainingList.isEmpty()) {
                    val cplId = (fid + 60000).toString()
                    StudyPlanApi.deleteReviewPlan(cplId)
                    DBStudyBookApi.removeUserProduct(cplId)
                }
            }
        }
    }
}
