/*
 * Reads and writes the current user's favorite folders and favorite words in the local SQLite
 * tables, and reads per-word familiarity levels. All queries are scoped to the current login uid.
 * Reads pass false to DbUtils.openDatabase. Writes pass true, run inside a lock on the companion
 * object and a transaction, and then post a local broadcast through notifyFavoriteDataChange so
 * listeners can refresh. Rows marked state 3 are treated as deleted by every read here, and
 * removeWordFromCollection produces that mark. Exceptions are logged and swallowed, so callers get
 * empty or partial results instead of errors.
 */
package welderex.hub

import android.content.Intent
import android.database.Cursor
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.pojo.WordCacheInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.impl.CollectionDao
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 *
 * 收藏相关的数据和数据库操作
 *
 */
@Deprecated("User WelderexCollectionLib")
class CollectionManager {
    /**
     * The companion is itself named CollectionDao, and it is also the monitor for the synchronized
     * blocks in the write methods. Because that name shadows the imported repository class, the
     * loadCategory call in resolveCollectionFid spells out the full package.
     */
    companion object CollectionDao {
        private val TAG by lazy { CollectionManager::class.java.simpleName }

        /** Same as the log tag above. */
        val tag: String get() = TAG

        /**
         * Sends the broadcast in-process only, through LocalBroadcastManager, so only receivers
         * registered in this app for this action string see it. The folder id and the favorite
         * type travel as int extras under the two keys below.
         */
        fun notifyFavoriteDataChange(type: Int, fid: Int) {
            WelderexLogApi.info(TAG, "favoriteDataChange type = $type fid = $fid")
            val intent = Intent("cn.dict.android.digitize.8027.favorite.data.receiver")
            intent.putExtra("favorite_fid_event", fid)
            intent.putExtra("favorite_type_event", type)
            LocalBroadcastManager.getInstance(BaseApplication.application).sendBroadcast(intent)
        }

        /**
         * Returns WordIndexInfo entries in the order of uwids, skipping those the type filter
         * drops. Each level comes from table_familiar, and a uwid with no row gets level 1. For
         * uwids a, b, c with rows a=4 and b=2: type 1 yields b (status 3) and c (level 1, status
         * 2), type 3 yields only a (status 1), and any other type yields all three.
         */
        fun buildWordIndexList(type: Int, indexParentKey: String, uwids: List<String>): ArrayList<WordIndexInfo> {
            val uid = WelderexAppAccountApi.currentLoginUserUid
            BaseApplication.application
            val db = DbUtils.openDatabase(false)

            // 从数据库获取单词的权限
            var c: Cursor? = null
            val indexInfoList = ArrayList<WordIndexInfo>()
            val uwidMap = HashMap<String, Int>()
            try {
                // uwid 以参数占位符组成 in 条件的列表
                val placeholders = uwids.joinToString(",") { "?" }
                val selectPermissionSql = "select * from table_familiar where uid=? and uwid in (" + placeholders + ");"
                // The uid comes first in the argument array because its placeholder precedes the
                // in-list in the SQL.
                c = db?.rawQuery(selectPermissionSql, arrayOf(uid) + uwids)
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    c!!.moveToFirst()
                    while (!c.isAfterLast) {
                        val level = c.getInt(c.getColumnIndex("level"))
                        val uwid = c.getString(c.getColumnIndex("uwid"))
                        // If a uwid has more than one row, the row read last sets its level.
                        uwidMap[uwid] = level
                        c.moveToNext()
                    }
                }

                for (u in uwids) {
                    val indexInfo = WordIndexInfo()
                    var level = 1
                    val integer = uwidMap[u]
                    if (integer != null) {
                        level = integer.toInt()
                    }
                    indexInfo.level = level
                    indexInfo.indexParentKey = indexParentKey
                    indexInfo.uwid = u
                    indexInfo.cacheInfo = WordCacheInfo()
                    // Maps level to cache status: level 1 gives 2, level 4 gives 1, and every
                    // other level gives 3.
                    if (indexInfo.level == 1) {
                        indexInfo.cacheInfo!!.status = 2
                    } else if (indexInfo.level == 4) {
                        indexInfo.cacheInfo!!.status = 1
                    } else {
                        indexInfo.cacheInfo!!.status = 3
                    }

                    // Type 1 keeps words whose level is not 4, type 3 keeps only level-4 words,
                    // and all other types keep every word.
                    when (type) {
                        1 -> if (indexInfo.level != 4) {
                            indexInfoList.add(indexInfo)
                        }

                        3 -> if (indexInfo.level == 4) {
                            indexInfoList.add(indexInfo)
                        }

                        else -> indexInfoList.add(indexInfo)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                // Clearing the list on failure means callers get either the complete list or an
                // empty one, never a half-built list.
                indexInfoList.clear()
            } finally {
                WelderexAppDBApi.closeCursor(c)
            }
            return indexInfoList
        }

        /**
         * 查询收藏夹
         */
        fun getCollectionList(type: Int, gtype: String): ArrayList<FavoriteCategory> {
            // Builds the folder list in three groups: fids 50001, 50006 and 50007 first, other
            // non-negative fids next in ascending order, and negative fids last in descending
            // order. For fids -2, -1, 5, 50001, 50007 the result is 50007, 50001, 5, -1, -2. Each
            // front insert lands at index 0, so among the three special fids the larger one ends
            // up first.
            val uid = WelderexAppAccountApi.currentLoginUserUid
            WelderexLogApi.info(CollectionDao.tag, "getCollectionList  type = $type  uid = " + uid + " gtype = " + gtype)
            val categories = ArrayList<FavoriteCategory>()
            val unCustomCollections = ArrayList<FavoriteCategory>()
            //准备数据库
            var db: SQLiteDatabase? = null
            var c: Cursor? = null
            var c1: Cursor? = null
            try {
                BaseApplication.application
                db = DbUtils.openDatabase(false)
                //查询收藏夹
                c = db?.rawQuery(
                    "select * from table_scb_categoery_new where type=? and uid=? and state!=? order by fid asc;",
                    arrayOf(type.toString(), uid, "3")
                )
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    c!!.moveToFirst()
                    while (!c.isAfterLast) {
                        val category = FavoriteCategory()
                        category.type = c.getInt(c.getColumnIndex("type"))
                        category.fid = c.getInt(c.getColumnIndex("fid"))
                        category.state = c.getInt(c.getColumnIndex("state"))
                        var name = c.getString(c.getColumnIndex("name"))
                        // The literal marker text is removed from the stored name. A name that
                        // becomes empty after this takes the count-only branch below.
                        name = name.replace("#50006", "")
                        category.name = name
                        category.modify_time = c.getLong(c.getColumnIndex("modify_time"))
                        // A folder with a non-empty name gets its words counted one by one through
                        // the filters below, and it is added to the result even if it has no
                        // words. A folder with an empty name gets a plain SQL count and is added
                        // only when that count query returns a row.
                        if (!TextUtils.isEmpty(category.name)) {
                            //查询该收藏夹下的单词
                            c1 = db?.rawQuery(
                                "select uwid from table_scb_word_new where uid=? and type=? and fid=? and state!=?;",
                                arrayOf(uid, type.toString(), category.fid.toString(), "3")
                            )
                            if (WelderexAppDBApi.isCursorNotEmpty(c1)) {
                                var wordCounter = 0
                                c1!!.moveToFirst()
                                while (!c1.isAfterLast) {
                                    val uwid = c1.getString(0)
                                    // Counting rules: for type 1, count words HcWordChecker
                                    // accepts for gtype. For other types under atypeId 8205, use
                                    // the same check. For other types under any other atypeId with
                                    // gtype "8027", count only uwids whose numeric value is below
                                    // 587889501: "587889500" counts and "587889501" is skipped.
                                    // With any other gtype, use the HcWordChecker check.
                                    if (type == 1) {
                                        if (HcWordChecker.isHCNewWord(uwid, gtype)) {
                                            wordCounter++
                                        }
                                    } else if (WelderexAppEnvApi.atypeId != 8205) {
                                        if (gtype == "8027") {
                                            // toLong throws on a uwid that is not numeric. The
                                            // catch below then empties the whole result.
                                            val i = uwid.toLong()
                                            if (i - 587889501 >= 0) {
                                                c1.moveToNext()
                                                continue
                                            }
                                        } else {
                                            if (!HcWordChecker.isHCNewWord(uwid, gtype)) {
                                                c1.moveToNext()
                                                continue
                                            }
                                        }
                                        wordCounter++
                                    } else {
                                        if (HcWordChecker.isHCNewWord(uwid, gtype)) {
                                            wordCounter++
                                        }
                                    }
                                    c1.moveToNext()
                                }
                                // num is set only when the folder has at least one live word row.
                                // Otherwise it keeps whatever value FavoriteCategory starts with.
                                category.num = wordCounter
                            }
                            // c1 is reused for every folder, so it is closed here before the next
                            // query. The close in finally covers a loop that an exception
                            // interrupts.
                            WelderexAppDBApi.closeCursor(c1)
                            if (category.fid < 0) {
                                unCustomCollections.add(category)
                            } else if (category.fid == 50001 || category.fid == 50006 || category.fid == 50007) {
                                categories.add(0, category)
                            } else {
                                categories.add(category)
                            }
                        } else {
                            //查询该收藏夹下的单词数目
                            val c2 = db?.rawQuery(
                                "select count(uwid) from table_scb_word_new where uid=? and type=? and fid=? and state!=?;",
                                arrayOf(uid, type.toString(), category.fid.toString(), "3")
                            )
                            if (WelderexAppDBApi.isCursorNotEmpty(c2)) {
                                c2?.moveToFirst()
                                val count = c2?.getInt(0)
                                WelderexAppDBApi.closeCursor(c2)
                                category.num = count ?: 0
                                if (category.fid < 0) {
                                    unCustomCollections.add(category)
                                } else if (category.fid == 50001 || category.fid == 50006 || category.fid == 50007) {
                                    categories.add(0, category)
                                } else {
                                    categories.add(category)
                                }
                            }
                        }
                        c.moveToNext()
                    }
                }
            } catch (e: Exception) {
                // Both lists are cleared, so any failure while building them returns an empty list
                // rather than part of the folders.
                WelderexLogApi.exception(CollectionDao.tag, e)
                categories.clear()
                unCustomCollections.clear()
            } finally {
                WelderexAppDBApi.closeCursor(c1)
                WelderexAppDBApi.closeCursor(c)
            }
            //未定义的收藏夹需要反转
            Collections.reverse(unCustomCollections)
            categories.addAll(unCustomCollections)
            WelderexLogApi.info(CollectionDao.tag, "categories.size = " + categories.size)
            return categories
        }

        /**
         * 获得指定收藏夹下的单词uwid列表
         */
        fun getCollectedWordIds(fid: Int): ArrayList<String> {
            // The query is fixed to favorite type 1. Rows in state 3 are always dropped. Under
            // atypeId 8205, a word must also pass the HcWordChecker check with "8205". Under
            // atypeId 8027, it must pass that check with the current gtypeId. Under any other
            // atypeId, every non-deleted row is kept. Unlike the methods above, a failure returns
            // the ids collected so far instead of clearing them.
            val uid = WelderexAppAccountApi.currentLoginUserUid
            val uwids = ArrayList<String>()

            var c: Cursor? = null
            try {
                BaseApplication.application
                val db = DbUtils.openDatabase(false)
                c = db?.rawQuery(
                    "select uwid,state FROM table_scb_word_new WHERE uid=? and type=? and fid=?;",
                    arrayOf(uid, 1.toString(), fid.toString())
                )
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    var ignoreUwid: Boolean
                    c!!.moveToFirst()
                    val atypeId = WelderexAppEnvApi.atypeId
                    val gtype = WelderexAppEnvApi.gtypeId.toString()

                    while (!c.isAfterLast) {
                        ignoreUwid = false
                        val uwid = c.getString(0)
                        val state = c.getInt(1)
                        // State 3 is the soft-delete mark that removeWordFromCollection writes.
                        if (state == 3) {
                            ignoreUwid = true
                        } else if (atypeId == 8205) {
                            if (!HcWordChecker.isHCNewWord(uwid, "8205")) {
                                ignoreUwid = true
                            }
                        }

                        if (!ignoreUwid && atypeId == 8027) {
                            if (!HcWordChecker.isHCNewWord(uwid, gtype)) {
                                ignoreUwid = true
                            }
                        }

                        if (!ignoreUwid) {
                            uwids.add(uwid)
                        }
                        c.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(CollectionDao.tag, e)
            } finally {
                WelderexAppDBApi.closeCursor(c)
            }
            return uwids
        }

        /**
         * Returns true if the word sits in any folder of any type for this user, as long as its
         * row is not in state 3. Only the first matching row's fid is logged.
         */
        fun isWordInCollection(uwid: String?): Boolean {
            if (uwid == null || uwid.isEmpty()) {
                return false
            }
            val uid = WelderexAppAccountApi.currentLoginUserUid
            var isCollected = false
            var c: Cursor? = null
            try {
                BaseApplication.application
                val db = DbUtils.openDatabase(false)
                c = db?.rawQuery(
                    "select * from table_scb_word_new where uid=? and uwid=? and state!=?;",
                    arrayOf(uid, uwid, "3")
                )
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    c!!.moveToFirst()
                    val fid = c.getInt(c.getColumnIndex("fid"))
                    WelderexLogApi.error(CollectionDao.tag, "isWordInCollection：$uwid,FID=$fid")
                    isCollected = true
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(CollectionDao.tag, e)
            } finally {
                WelderexAppDBApi.closeCursor(c)
            }
            return isCollected
        }

        /**
         * Records a red-point flag for the folder before writing. For fid 7 and type 1 the key is
         * "red_point_collection_item_fid_7_1", saved with the value "true". It then writes the
         * word row in state 2 with the current timestamp, and marks the folder as modified in
         * state 2, in one transaction.
         */
        fun addCollectionWord2(type: Int, fid: Int, uwid: String?) {
            WelderexLogApi.info(TAG, "addCollectionWord() type = $type fid = $fid uwid = $uwid")
            if (uwid == null || uwid.isEmpty()) {
                return
            }
            //标记小红点更新
            var defaultCollectionLabel = "red_point_collection_item_fid_$fid"
            defaultCollectionLabel = "${defaultCollectionLabel}_$type"
            AppStorage.save("wys_lwddgjyycd_8027", defaultCollectionLabel, true.toString())

            //准备数据库
            val uid = WelderexAppAccountApi.currentLoginUserUid
            // Locking on the companion makes in-process writers here take turns, so an add and a
            // remove on the same data cannot interleave their statements.
            synchronized(CollectionDao) {
                var db: SQLiteDatabase? = null
                try {
                    BaseApplication.application
                    db = DbUtils.openDatabase(true)
                    db?.beginTransaction()
                    val currentTimeMillis = WelderexAppEnvApi.ts
                    // replace into stores the row even when one with the same key already exists,
                    // replacing it, so re-adding a soft-deleted word brings it back as state 2.
                    db?.execSQL(
                        "replace into table_scb_word_new(uid,uwid,type,fid,modify_time,state) VALUES(?,?,?,?,?,?);",
                        arrayOf<Any>(uid, uwid, type, fid, currentTimeMillis, 2)
                    )
                    db?.execSQL(
                        "update table_scb_categoery_new set modify_time=?, state=? where uid=? and type=? and fid=?;",
                        arrayOf<Any>(currentTimeMillis, 2, uid, type, fid)
                    )
                    // setTransactionSuccessful is reached only when both statements succeed. The
                    // finally block hands the database to commitTransaction in every case.
                    db?.setTransactionSuccessful()
                } catch (e: Exception) {
                    WelderexLogApi.exception(CollectionDao.tag, e)
                } finally {
                    WelderexAppDBApi.commitTransaction(db)
                }
            }
            // The broadcast is sent after the lock is released, and it is sent even when the write
            // failed and was only logged.
            notifyFavoriteDataChange(type, fid)
        }

        /**
         * Reads the word row's current state before starting the transaction. No row (state stays
         * -1) or state 1 means a hard delete. Any other state becomes a soft delete: state 3 with
         * a fresh modify_time. A row in state 2 therefore turns into state 3, while a state-1 row
         * disappears. In every case the folder row is updated to state 2 with the new timestamp.
         */
        fun removeWordFromCollection(type: Int, fid: Int, uwid: String?) {
            //准备数据库
            if (uwid.isNullOrEmpty()) {
                return
            }
            val uid = WelderexAppAccountApi.currentLoginUserUid
            synchronized(CollectionDao) {
                var db: SQLiteDatabase? = null
                var c: Cursor? = null
                try {
                    BaseApplication.application
                    db = DbUtils.openDatabase(true)
                    //获取该收藏项原始状态
                    var state = -1
                    c = db?.rawQuery(
                        "select state from table_scb_word_new where uid=? and type=? and fid=? and uwid=?;",
                        arrayOf(uid, type.toString(), fid.toString(), uwid)
                    )
                    if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                        c!!.moveToFirst()
                        state = c.getInt(0)
                    }
                    // The cursor is closed before beginTransaction, so the read does not stay open
                    // during the writes.
                    WelderexAppDBApi.closeCursor(c)
                    db?.beginTransaction()
                    val currentTimeMillis = WelderexAppEnvApi.ts
                    if (state < 0 || state == 1) {
                        db?.execSQL(
                            "delete from table_scb_word_new where uid=? and type=? and fid=? and uwid=?;",
                            arrayOf<Any>(uid, type, fid, uwid)
                        )
                    } else {
                        db?.execSQL(
                            "update table_scb_word_new set modify_time=?,state=? where uid=? and type=? and fid=? and uwid=?;",
                            arrayOf<Any>(currentTimeMillis, 3, uid, type, fid, uwid)
                        )
                    }
                    db?.execSQL(
                        "update table_scb_categoery_new set modify_time=?, state=? where uid=? and type=? and fid=?;",
                        arrayOf<Any>(currentTimeMillis, 2, uid, type, fid)
                    )
                    db?.setTransactionSuccessful()
                } catch (e: Exception) {
                    WelderexLogApi.exception(CollectionDao.tag, e)
                } finally {
                    WelderexAppDBApi.commitTransaction(db)
                }
            }
            notifyFavoriteDataChange(type, fid)
            // Only for type 1, the folder is re-read through getCollectedWordIds, which applies
            // the same state and atype filters. So "empty" means no visible words, not necessarily
            // no rows. When it is empty, the review plan and user product keyed by 60000 + fid are
            // removed: fid 12 gives "60012".
            if (type == 1) {
                //检查这个收藏夹下面是否还有单词
                val wordCollectionUwids = getCollectedWordIds(fid)
                if (wordCollectionUwids.isEmpty()) {
                    //说明没有单词了，应该把所有和收藏夹绑定的内容都删除
                    val studyPlanUwid = (60000 + fid).toString()
                    StudyPlanApi.deleteReviewPlan(studyPlanUwid)
                    DBStudyBookApi.removeUserProduct(studyPlanUwid)
                }
            }
        }

        /**
         * Starts from the default fid that DBCollectionApi returns for the given value. If the
         * value is null or no matching category row exists for the current user, it returns 99999
         * instead. Otherwise it returns that default fid unchanged.
         */
        fun resolveCollectionFid(integer: Int?): Int {
            var defaultFid = DBCollectionApi.getDefaultCollectionFid(integer)
            var categories: FavoriteCategory? = null

            if (integer != null) {
                categories = cn.telleto.android.digitize.repo.database.impl.CollectionDao.loadCategory(integer, defaultFid, WelderexAppAccountApi.currentLoginUserUid)
            }
            if (categories == null) {
                defaultFid = 99999
            }
            return defaultFid
        }
    }
}
