/*
 * Keeps a user's collection folders and the words in them in local SQLite tables, together with
 * word familiarity levels and labels, and turns that data into sync payloads and back again. Most
 * methods read the user id on every call, so they act for whoever is signed in at that moment.
 * Most writes take a lock on CollectionDaoHolder.repo, change table_scb_categoery_new or
 * table_scb_word_new, and end with favoriteDataChange broadcasting the folder's type and fid. In
 * the rows, state 3 marks a deletion that has not yet been uploaded and state 2 marks a local
 * change. handlerFavoriteSyncData applies the server's answer, then purges state-3 rows and resets
 * the others to 0. Default and selected folder fids for each type are stored in preferences, and
 * 99999 stands for no usable default.
 */
package com.welderex.collection.api

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.text.TextUtils
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.R
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.pojo.FavoriteWord
import com.welderex.collection.repo.CollectionDaoHolder
import com.welderex.collection.repo.CollectionRepo
import com.welderex.collection.repo.FamiliarDaoHolder
import com.welderex.collection.repo.LabelDaoHolder
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseApplication
import welderex.hub.AccountHelper
import welderex.hub.DatabaseHelper
import com.welderex.framework.repo.db.impl.DbPreferenceStore
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppCollectionHolder
import welderex.hub.CollectionActions
import welderex.hub.CollectionCategoryDao
import welderex.hub.StringRes
import welderex.hub.CollectionSyncOps
import welderex.hub.CollectionWordDao
import welderex.hub.CursorUtils
import welderex.hub.DatabaseExtensions
import welderex.hub.GlobalCache
import welderex.hub.PrefDelegate
import welderex.hub.PreferenceDelegate
import welderex.hub.TypeIdConfig
import org.json.JSONObject
import java.util.Collections

/**
 * Holds no instance state. All behaviour sits in the companion object, whose members are called as
 * DBCollectionApi.name and share data through the database, preferences, GlobalCache and the
 * holder objects they reach.
 */
class DBCollectionApi {

    companion object {

    /**
     * Computed on first use and passed as the tag to the call-entry logs that the methods below
     * write.
     */
    private val TAG: String by lazy { DBCollectionApi::class.java.simpleName }

    //===========================================================================================================================
    // addBookCollection
    //
    // 添加书籍收藏夹, fid = 70000 + dtype
    // 名称已存在时在名称后追加 "*" 重试
    //===========================================================================================================================

    fun addBookCollection(type:Int, dtype:Int, collectionName: String): FavoriteCategory? {
        // The book folder's fid is the dtype shifted by 70000, so dtype 12 gives folder 70012;
        // addBookCollectionWord and addCollectionWordForBook reverse the same offset.
        WelderexLogApi.error(TAG, "[scb]-[bdc] addBookCollection() type=$type dtype=$dtype collectionName=$collectionName")
        val uid2 = AccountHelper.getUid2()
        // The trimmed name is what is both stored and checked for a clash, so leading or trailing
        // spaces never make a name count as new.
        val itm = CollectionDaoHolder.repo.addCategory(type, uid2, 70000+dtype, collectionName.trim())
        // The retry happens only when the insert returned null and a live folder with this uid2,
        // type and trimmed name already exists. Any other null is passed straight to the caller,
        // and that is also what stops the recursion.
        if (itm == null && DatabaseExtensions.hasCategory(arrayOf(uid2, type.toString(), collectionName.trim()))) {
            // A name already taken gets one more "*", so "Book" becomes "Book*" and then "Book**".
            // A failed write gives null.
            return addBookCollection(type, dtype, "$collectionName*")
        }
        // On a successful first try, this is the category the repo built. After retries it is the
        // category created under the starred name, and the fid stays 70000 + dtype either way.
        return itm
    }

    //===========================================================================================================================
    // addBookCollectionWord
    //
    // 书籍单词收藏切换: 已收藏则删除, 未收藏则添加到书籍收藏夹
    //===========================================================================================================================

    fun addBookCollectionWord(uwid: String, bookId: String, callback: ((Int) -> Unit)) {
        // Acts as a toggle keyed by folder 70000 + bookId. It adds the word when it is missing and
        // removes it when present, and the callback receives the fid in both cases.
        WelderexLogApi.error(TAG, "[scb]-[bdc] addBookCollectionWord() uwid=$uwid bookId=$bookId")
        // A bookId that is not an integer, such as "abc", ends the call here, and the callback is
        // never run.
        val bookNum = bookId.toIntOrNull() ?: return
        val fid = bookNum + 70000
        // bookId "29999" gives fid 99999, which skips the add branch and always takes the removal
        // branch.
        if (!isWordInCollection(fid, uwid) && fid != 99999) {
            // 未收藏
            val bookInfo: StudyBookEntity? = if (AppCollectionHolder.instance != null)
                DBStudyBookApi.getStudyBook(null, bookId) else null
            val bookTitle = bookInfo?.title
            // The title is used only if addCollectionWordForBook has to create the missing book
            // folder first.
            if (bookTitle != null) {
                addCollectionWordForBook(1, fid, uwid, bookTitle)
                callback(fid)
            }
        } else {
            // 已经收藏 则删除
            removeCollectionWord(1, fid, uwid)
            // Runs after removeCollectionWord, which has already broadcast the change for this
            // fid.
            callback(fid)
        }
    }


    //===========================================================================================================================
    // addCollectionFid
    //
    // 添加收藏夹
    //
    // 参数：
    // type  类型 1:生词收藏
    // collectionName 收藏名字
    //
    // 返回值：
    // @return [FavoriteCategory], null 表示添加失败
    //===========================================================================================================================

    fun addCollectionFid(type:Int, collectionName: String): FavoriteCategory? {
        // Gives each user-made folder a fresh local fid taken from the "get_new_fid" counter,
        // which starts at -1 and counts down: -1, then -2, and so on. Negative fids stay local
        // until handlerFavoriteSyncData swaps them for the server's "_fid".
        WelderexLogApi.error(TAG, "[scb]-[bdc] addCollectionFid() type=$type collectionName=$collectionName")
        val uid2 = AccountHelper.getUid2()
        // newFid is read through PrefDelegate with -1 as the fallback, so the first folder ever
        // made gets fid -1.
        val newFid by PrefDelegate("get_new_fid", -1)
        var isOld: Boolean
        try {
            // Checks, before the insert, whether the user already has any live folder of this
            // type. The result decides below whether the new folder becomes the default.
            val sel = "\n" +
                    "            SELECT * FROM table_scb_categoery_new\n" +
                    "            WHERE type = ? AND uid = ? AND state != 3\n" +
                    "            ORDER BY wt DESC, modify_time DESC\n" +
                    "        "
            val selectionArgs = arrayOf(type.toString(), uid2)
            val lst = arrayListOf<String?>()
            var cursor: Cursor? = null
            try {
                val rawQuery_DB = WelderexAppDBApi.getDatabase(false)
                cursor = rawQuery_DB?.rawQuery(sel, selectionArgs)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        lst.add(cursor.getString(0))
                    } while (cursor.moveToNext())
                }
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception("DatabaseExtensions", e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            // Only the existence of a row matters. The column-0 strings gathered in lst are not
            // used for anything else.
            isOld = lst.isNotEmpty()
        } catch (e: java.lang.Exception){
            WelderexLogApi.exception("DaoCollectionCategoryOps", e)
            isOld = false
        }
        // The new folder is inserted with the trimmed name and the fid reserved above.
        val itm = CollectionDaoHolder.repo.addCategory(type, uid2, newFid, collectionName.trim())
        // The default is looked up with its existence check, so a stored default whose folder is
        // gone also counts as 99999 here.
        val defaultCollectionFid = getDefaultCollectionFid(type)
        // The new folder becomes the default only when the user had no live folder of this type
        // before and no usable default exists. An existing user who lost a default keeps 99999.
        if (isOld == false && defaultCollectionFid == 99999){
            // 创建第一个收藏夹后设置为默认收藏夹
            PrefDelegate.saveValue(newFid, when(type){
                1 -> "default_scb_fid"
                7 -> "default_phrase_fid"
                8 -> "default_compose_fid"
                else -> "default_sentence_fid"
            })
        }

        // 更新 fid
        PrefDelegate.saveValue(newFid-1, "get_new_fid")
        // The counter was already moved down by one whether or not the insert worked, so a failed
        // insert does not hand out the same fid again. Listeners are told only about a folder that
        // was created.
        if (itm != null) {
            favoriteDataChange(type, newFid)
        }
        // Null means the repo did not create the folder. The fid counter and possibly the default
        // preference may still have changed.
        return itm
    }

    //===========================================================================================================================
    // addCollectionWord
    //
    // 添加收藏夹单词
    //===========================================================================================================================

    fun addCollectionWord(type:Int, fid: Int, uwid:String?) {
        WelderexLogApi.error(TAG, "[scb]-[bdc] addCollectionWord() type=$type fid=$fid uwid=$uwid")
        // A null or empty uwid leaves the data, the red-point flag and the listeners untouched.
        if (uwid == null || uwid.length == 0) {
            return
        }
        // The red-point flag key carries both fid and type; for fid 50001 and type 1 it is
        // "red_point_collection_item_fid_50001_1".
        PrefDelegate.saveValue(true, "red_point_collection_item_fid_${fid}_${type}")
        val repo = CollectionDaoHolder.repo
        val uid2 = AccountHelper.getUid2()
        // 添加单词
        synchronized(repo) {
            // Goes through replaceWord under the repo lock, so a concurrent move or delete on the
            // same tables cannot interleave with this write.
            CollectionWordDao.instance.replaceWord(type, fid, uid2, uwid)
        }
        // Broadcast after the lock is released, so receivers that query the tables right away see
        // the new row.
        favoriteDataChange(type, fid)
    }

    //===========================================================================================================================
    // addCollectionWordForBook
    //
    // 添加书籍单词, 书籍收藏夹不存在时先创建
    //===========================================================================================================================

    fun addCollectionWordForBook(type:Int, fid: Int, uwid:String?, bookTitle:String): Boolean {
        WelderexLogApi.error(TAG, "[scb]-[bdc] addCollectionWordForBook() type=$type fid=$fid uwid=$uwid bookTitle=$bookTitle")
        // bid reverses the book offset: fid 70012 gives bid 12, the dtype that addBookCollection
        // turns back into 70012.
        val bid = fid-70000
        // Only fids above 70000 are treated as book folders. Fid 70000 itself, or any lower fid,
        // adds the word without checking whether the folder exists.
        if (fid > 70000 && getCollectionByFid(type, fid) == null) {
            // 添加收藏夹
            addBookCollection(type, bid, bookTitle)
        }

        // Even when addBookCollection gave up and returned null, the word is still written under
        // this fid.
        addCollectionWord(type, fid, uwid)
        // Always true. Callers cannot tell from the result whether the folder or the word was
        // written.
        return true
    }


    //===========================================================================================================================
    // addCollectionWordsList
    //
    // 批量添加收藏夹单词
    //
    // 参数：
    // type   1 生词收藏
    // fid    fid
    // uwids  uwid 列表
    //===========================================================================================================================

    fun addCollectionWordsList(type:Int, fid: Int, uwids: List<String>) {
        // Batch form of addCollectionWord. An empty list returns before the red-point flag is set
        // or any broadcast is sent.
        WelderexLogApi.error(TAG, "[scb]-[bdc] addCollectionWordsList() type=$type fid=$fid uwids=${uwids.size}")
        if (uwids.isEmpty()) {
            return
        }
        PrefDelegate.saveValue(true, "red_point_collection_item_fid_${fid}_${type}")
        val repo = CollectionDaoHolder.repo
        val uid2 = AccountHelper.getUid2()
        // 添加单词
        synchronized(repo) {
            // One replaceWords call writes the whole list under the repo lock, followed by a
            // single broadcast for the folder.
            CollectionWordDao.instance.replaceWords(uid2, type, fid, uwids)
        }
        favoriteDataChange(type, fid)
    }

    //===========================================================================================================================
    // addReadingCollectionWord
    //
    // 添加到阅读收藏夹 (fid 固定为 58207), 收藏夹不存在时先创建
    //===========================================================================================================================

    fun addReadingCollectionWord(type: Int, uwid: String?) {
        WelderexLogApi.error(TAG, "[scb]-[bdc] addReadingCollectionWord type=$type uwid=$uwid")
        // A null or empty uwid skips both creating the folder and adding the word.
        if (uwid == null || uwid.length == 0) {
            return
        }
        val uid = AccountHelper.getUid2()
        // The reading folder uses this fixed fid for every user and type.
        // removeReadingCollectionWord deletes from the same fid.
        val fid = 58207
        val repo = CollectionDaoHolder.repo
        // 获取收藏夹
        val fav = CollectionRepo.loadCategory(uid, type, fid, false)
        if (fav == null){
            // 重新创建
            val str = AppBaseApplication.getContext().getString(R.string.module_name_reading)
            // The folder is recreated under the localized reading name when it is missing, before
            // the word is written into it.
            repo.addCategory(type, uid, fid, str)
        }

        // 添加单词
        addCollectionWord(type, fid, uwid)
        // 打开小红点
        PrefDelegate.saveValue(true, "red_point_collection_item_fid_${fid}_${type}")
        // 通知收藏夹刷新
        favoriteDataChange(type, fid)
    }

    //===========================================================================================================================
    // removeReadingCollectionWord
    //
    // 从阅读收藏夹 (fid 58207) 删除单词
    //===========================================================================================================================

    fun removeReadingCollectionWord(type: Int, uwid: String?) {
        // Plain removal from the fixed reading folder. The folder itself is kept even when it
        // becomes empty.
        removeCollectionWord(type, 58207, uwid)
    }

    //===========================================================================================================================
    // favoriteDataChange
    //
    // 广播收藏夹数据变化
    //===========================================================================================================================

    fun favoriteDataChange(type: Int, fid: Int) {
        // Every write in this object ends here. Listeners filter on
        // CollectionActions.actionFavoriteDataChange and read "favorite_fid_event" and
        // "favorite_type_event" to learn which folder changed.
        WelderexLogApi.error(TAG, "[scb]-[bdc] favoriteDataChange type=$type fid=$fid")
        // Sent through the application context, so the broadcast does not depend on any screen
        // being alive.
        val intent = Intent(CollectionActions.actionFavoriteDataChange)
        intent.putExtra("favorite_fid_event", fid)
        intent.putExtra("favorite_type_event", type)
        AppBaseApplication.getContext().sendBroadcast(intent)
    }

    //===========================================================================================================================
    // findWordFamiliar
    //
    // 查找单词熟悉度
    //===========================================================================================================================

    fun findWordFamiliar(uwid: String): Int {
        // Looks up the familiarity of uwid for the current uid2 through the familiar DAO.
        // updateWordFamiliar writes the same level.
        WelderexLogApi.error(TAG, "[scb]-[bdc] findWordFamiliar() uwid=$uwid")
        val dao = FamiliarDaoHolder.dao
        return dao.findFamiliar(AccountHelper.getUid2(), uwid)
    }

    //===========================================================================================================================
    // isWordInCollection
    //
    // 单词是否已经收藏在指定收藏夹
    //===========================================================================================================================

    fun isWordInCollection(fid: Int, uwid: String?): Boolean {
        // True only when a row for this uid, fid and uwid exists whose state is not 3. A word
        // marked deleted but not yet synced therefore counts as not collected.
        WelderexLogApi.error(TAG, "[scb]-[bdc] isWordInCollection fid=$fid uwid=$uwid")
        if (uwid == null || uwid.length == 0) {
            return false
        }

        // Both the query and the cursor read come inside the try, so any database error is logged
        // and answered with false after the cursor is closed.
        val uid = AccountHelper.getUid2()
        val sel = "\n" +
                "            SELECT * FROM table_scb_word_new\n" +
                "            WHERE uid = ? AND fid = ? AND uwid = ? AND state != 3\n" +
                "        "
        val selectionArgs = arrayOf(uid, fid.toString(), uwid)
        var isCollected = false
        var cursor : Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            if (db != null) {
                cursor = db.rawQuery(sel, selectionArgs)
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                isCollected = true
            }
        } catch (e: java.lang.Exception) {
            // Errors read as not collected, so a toggle such as addBookCollectionWord would take
            // its add branch.
            WelderexLogApi.exception(CollectionRepo.tag, e)
            WelderexAppDBApi.closeCursor(cursor)
            return false
        }
        WelderexAppDBApi.closeCursor(cursor)
        return isCollected
    }

    //===========================================================================================================================
    // isWordInCollection
    //
    // 单词是否已经收藏在任意收藏夹
    //===========================================================================================================================

    fun isWordInCollection(uwid: String?): Boolean {
        // Checks every folder of every type for the current uid. A null or empty uwid is false
        // without a query.
        WelderexLogApi.error(TAG, "[scb]-[bdc] isWordInCollection uwid=$uwid")
        if (uwid == null || uwid.length == 0) {
            return false
        }

        val uid = AccountHelper.getUid2()
        var isCollected: Boolean
        var cursor : Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            if (db != null) {
                // Only the word row's state is tested, not whether its folder is live, and any
                // single matching row makes the result true.
                cursor = db.rawQuery("SELECT uwid FROM table_scb_word_new WHERE uid=? AND uwid=? AND state!=3;",
                    arrayOf(uid, uwid))
            }
            // With no database the cursor stays null and the emptiness check decides the answer.
            isCollected = WelderexAppDBApi.isCursorNotEmpty(cursor)
        } catch (e: java.lang.Exception) {
            WelderexLogApi.exception("DaoCollectionWordOps", e)
            WelderexAppDBApi.closeCursor(cursor)
            return false
        }
        WelderexAppDBApi.closeCursor(cursor)
        return isCollected
    }

    //===========================================================================================================================
    // isWordsInCollection
    //
    // 单词列表是否已经收藏
    //
    // 参数：
    // uwids: uwid 列表
    //===========================================================================================================================

    fun isWordsInCollection(type: Int, uwids: List<String>): HashMap<String, Int> {
        WelderexLogApi.error(TAG, "[scb]-[bdc] isWordsInCollection uwids=${uwids.size}")
        // An empty list returns a new empty map without touching the database. Each call gets its
        // own map, so callers may change it.
        if (uwids.isEmpty()) {
            // 返回空列表
            return hashMapOf<String, Int>()
        }
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        // The lookup is limited to folders of the given type. The map's keys and values come from
        // CollectionRepo.queryWordsInCollection.
        return CollectionRepo.queryWordsInCollection(type, uid, uwids)
    }

    /**
     * Same contract as the typed overload, but across all types, through
     * queryWordsInAnyCollection.
     */
    fun isWordsInCollection(uwids: List<String>): HashMap<String, Int> {
        WelderexLogApi.error(TAG, "[scb]-[bdc] isWordsInCollection uwids=${uwids.size}")
        if (uwids.isEmpty()) {
            // 返回空列表
            return hashMapOf<String, Int>()
        }
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        return CollectionRepo.queryWordsInAnyCollection(uid, uwids)
    }

    /**
     * Lists the uwids of the type's live words whose folder is also live. A word kept in two
     * folders appears once for each folder, because the query has no DISTINCT.
     */
    fun getAllCollectionWordUwids(type: Int): List<String> {
        WelderexLogApi.error(TAG, "[scb]-[bdc] getAllCollectionWordUwids() type=$type")

        val uid = AccountHelper.getUid2()

        val uids = arrayListOf<String>()
        // The subquery drops words whose folder is marked deleted, even when the word row itself
        // is still live.
        val sql = "\n" +
                "            SELECT uwid FROM table_scb_word_new\n" +
                "            WHERE uid = ? AND type = ? AND state != 3\n" +
                "            AND fid IN (SELECT fid FROM table_scb_categoery_new\n" +
                "            WHERE uid = ? AND type = ? AND state != 3)\n" +
                "        "
        // uid and type appear twice because the outer query and the subquery each bind their own
        // pair.
        val selectionArgs = arrayOf(uid, type.toString(), uid, type.toString())

        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            cursor = db?.rawQuery(sql, selectionArgs)
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast()) {
                    // The column is found by name, so this loop keeps working if the query's
                    // column order changes.
                    val index = cursor.getColumnIndex("uwid")
                    val uwid = if (index >= 0) cursor.getString(index) else null

                    if (uwid != null) {
                        // block 过滤
                        if (WelderexAppEnvApi.atypeId == 8205) {
                            // With atypeId 8205 a word is kept when there is no
                            // AppCollectionHolder instance or when matchesDtype accepts it with an
                            // empty gtype. With any other atypeId every word is kept.
                            val dtypeFilter = AppCollectionHolder.instance
                            if (dtypeFilter == null || dtypeFilter.matchesDtype(uwid, "")) {
                                uids.add(uwid)
                            }
                        } else {
                            uids.add(uwid)
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } catch (exception: Exception) {
            // Any error stops the scan. Uwids read up to that point are still returned.
            WelderexLogApi.exception(CollectionRepo.tag, exception)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }

        return uids
    }

    //===========================================================================================================================
    // findWordLabel
    //
    // 查找标签
    //
    // 参数：
    // type   type
    // domain domain
    //===========================================================================================================================

    fun findWordLabel(type: Int, domain: String): String? {
        // Returns the tag stored for this uid, type and domain. updateWordLabel stores the uwid in
        // that column, so the result is whatever uwid was saved last.
        WelderexLogApi.error(TAG, "[scb]-[bdc] findWordLabel type=$type domain=$domain")
        // 取得uid
        val uid = AccountHelper.getUid2()
        // 查询数据库
        val sql = "select tag from table_user_label where uid=? and type=? and domain=?;"
        // Only the first matching row is read. More rows for the same key would be ignored.
        val selectionArgs = arrayOf(uid, type.toString(), domain)
        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            if (db != null) {
                cursor = db.rawQuery(sql, selectionArgs)
            }
            // An empty result, a missing database or a failed query all return null.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                // 第 0 个 字段
                return cursor.getString(0)
            }
        } catch (ex: Exception) {
            WelderexLogApi.exception(LabelDaoHolder.tag.value, ex)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return null
    }

    //===========================================================================================================================
    // getCollectionByFid
    //
    // 查找收藏夹
    //===========================================================================================================================

    fun getCollectionByFid(type: Int, fid: Int, isReviewMode: Boolean = false): FavoriteCategory? {
        // Unlike most methods here, the uid comes from
        // WelderexAppAccountApi.getCurrentLoginUserUid rather than AccountHelper.getUid2. Code
        // that compares the two paths must keep them pointing at the same user.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getCollectionByFid() type=$type fid=$fid")
        val repo = CollectionDaoHolder.repo
        // isReviewMode is passed on to CollectionRepo.loadCategory unchanged. Every other caller
        // in this object leaves it false.
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        return CollectionRepo.loadCategory(uid, type, fid, isReviewMode)
    }

    //===========================================================================================================================
    // getCollectionList
    //
    // 查找收藏夹列表 (不含已删除 state=3)
    //
    // 参数：
    // type  1:生词收藏
    //===========================================================================================================================

    fun getCollectionList(type: Int, gtype: String = WelderexAppEnvApi.gtypeId.toString()): List<FavoriteCategory> {
        // Builds the live folders of a type for the current uid2, fills in each folder's word
        // count, updates the weights and sorts by weight, highest first. gtype defaults to the
        // global gtypeId and only affects the counts.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getCollectionList() type=$type gtype=$gtype")
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        WelderexLogApi.info(CollectionRepo.tag, "getCollectionList  type = $type  uid = $uid gtype = $gtype")
        val list = arrayListOf<FavoriteCategory>()

        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            // 有 dtype 过滤时逐个收藏夹重新计算数量, 否则使用聚合的数量
            val isFiltered = AppCollectionHolder.instance != null
            // Without a filter, the counts for all folders come from one grouped query keyed by
            // fid. With a filter the map stays empty and the counts are worked out row by row
            // below.
            val countMap: Map<Int, Int> = if (isFiltered) emptyMap() else CollectionRepo.countWordsByFid(type, uid)
            val sql = "\n" +
                    "            SELECT * FROM table_scb_categoery_new\n" +
                    "            WHERE type = ? AND uid = ? AND state != 3\n" +
                    "            ORDER BY wt DESC, modify_time DESC\n" +
                    "        "
            // The same ordering as the query in addCollectionFid. The final order is decided later
            // by the weight sort.
            cursor = db?.rawQuery(sql, arrayOf(type.toString(), uid))

            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast()) {
                    val item = FavoriteCategory()
                    // Missing or null columns fall back to 0, 0.0, "" or 0L, so a partial row
                    // still yields a complete FavoriteCategory.
                    item.type = CursorUtils.getIntOrNull(cursor, "type") ?: 0
                    item.fid = CursorUtils.getIntOrNull(cursor, "fid") ?: 0
                    item.state = CursorUtils.getIntOrNull(cursor, "state") ?: 0
                    val weight_index = cursor.getColumnIndex("wt")
                    val weight = if (weight_index >= 0) cursor.getDouble(weight_index) else null
                    item.weight = weight ?: 0.0
                    val name_index = cursor.getColumnIndex("name")
                    var name = if (name_index >= 0) cursor.getString(name_index) else null
                    if (name == null) name = ""
                    // The "#50006" marker is removed from the stored name before display, so
                    // "#50006Notes" shows as "Notes". The database row keeps the marker.
                    item.name = name.replace("#50006", "")
                    val modifyTs_index = cursor.getColumnIndex("modify_time")
                    val modifyTs = if (modifyTs_index >= 0) cursor.getLong(modifyTs_index) else null
                    item.modify_time = modifyTs ?: 0L
                    // Filtered counting applies only to folders whose cleaned name is not empty. A
                    // nameless folder falls to the else branch, where the empty countMap gives it
                    // 0 words.
                    if (!TextUtils.isEmpty(item.name) && isFiltered) {
                        // 重新计算过滤后的数量
                        val item_cur = db?.rawQuery("\n" +
                                "            SELECT uwid FROM table_scb_word_new\n" +
                                "            WHERE uid = ? AND type = ? AND fid = ? AND state != 3\n" +
                                "        ",
                            arrayOf(uid, type.toString(), item.fid.toString()))

                        // The inner cursor is closed in its own finally, so an exception while
                        // counting one folder does not leak that cursor before the outer catch
                        // runs.
                        try {
                        if (WelderexAppDBApi.isCursorNotEmpty(item_cur)) {
                            item_cur!!.moveToFirst()
                            var filter_count = 0
                            while (!item_cur.isAfterLast) {
                                val filter_uuid = item_cur.getString(0)
                                // For type 1 a word counts only when the AppCollectionHolder
                                // instance exists and matchesDtype accepts it for the requested
                                // gtype.
                                if (type == 1) {
                                    val dtypeFilter = AppCollectionHolder.instance
                                    if (dtypeFilter != null && dtypeFilter.matchesDtype(filter_uuid, gtype)) {
                                        filter_count += 1
                                    }
                                } else {
                                    var counted = true
                                    // For other types, when atypeId is not 8205 and gtype equals
                                    // atypeId, words are counted by uwid value rather than by
                                    // matchesDtype.
                                    if (WelderexAppEnvApi.atypeId != 8205) {
                                        if (gtype == WelderexAppEnvApi.atypeId.toString()) {
                                            // This branch runs only in filtered mode, where the
                                            // instance exists, so the offset is 587889501 here. A
                                            // uwid of "587889500" is counted and "587889501" is
                                            // not.
                                            val offset = if (AppCollectionHolder.instance != null) 587889501 else 0
                                            // A uwid that is not a number throws at toLong. The
                                            // outer catch then logs the error and empties the
                                            // whole list.
                                            if (filter_uuid.toLong() - offset >= 0L) {
                                                counted = false
                                            }
                                        } else {
                                            // Any other gtype keeps a word unless the instance
                                            // rejects it through matchesDtype.
                                            val dtypeFilter = AppCollectionHolder.instance
                                            if (dtypeFilter != null && !dtypeFilter.matchesDtype(filter_uuid, gtype)) {
                                                counted = false
                                            }
                                        }
                                    } else if (WelderexAppEnvApi.atypeId == 8205) {
                                        // With atypeId 8205 the gtype-equality test is skipped and
                                        // only matchesDtype decides.
                                        val dtypeFilter = AppCollectionHolder.instance
                                        if (dtypeFilter != null && !dtypeFilter.matchesDtype(filter_uuid, gtype)) {
                                            counted = false
                                        }
                                    }
                                    if (counted) {
                                        filter_count += 1
                                    }
                                }
                                item_cur.moveToNext()
                            }
                            // Set only when the folder has at least one live word row. An empty
                            // folder keeps the num value FavoriteCategory was built with.
                            item.num = filter_count
                        }
                        } finally {
                        WelderexAppDBApi.closeCursor(item_cur)
                        }
                        WelderexLogApi.info(CollectionRepo.tag, "[weight] getCollectionList() item=$item")
                        list.add(item)
                    } else {
                        // A fid missing from the grouped counts, such as an empty folder, gets 0.
                        item.num = countMap[item.fid] ?: 0
                        WelderexLogApi.info(CollectionRepo.tag, "[weight] getCollectionList() item=$item")
                        list.add(item)
                    }
                    cursor.moveToNext()
                }
            }
        }
        catch (exception: java.lang.Exception) {
            // Any failure while reading empties the list, so callers get either every folder or
            // none.
            WelderexLogApi.exception(CollectionRepo.tag, exception)
            list.clear()
        }
        finally {
            WelderexAppDBApi.closeCursor(cursor)
        }

        // 更新收藏夹权值
        try {
            // updateCategoryWeights runs on the finished list before sorting, so the sort sees the
            // weights that step leaves on each item.
            CollectionRepo.updateCategoryWeights(list)
            // Kotlin's sortWith is stable, so folders of equal weight keep the query's wt and
            // modify_time order.
            if (list.size > 1) {
                list.sortWith { a, b -> b.weight.compareTo(a.weight) }
            }
        }
        catch (exception: java.lang.Exception)
        {
            // A failure in the weight step is logged and the list is returned in whatever order it
            // had reached.
            WelderexLogApi.exception(CollectionRepo.tag, exception)
        }

        // 打印日志
        for (item in list) {
            WelderexLogApi.info(CollectionRepo.tag, "[scb]-[bdc] getCollectionList() type=$type gtype=$gtype info=$item")
        }
        return list
    }

    fun getCollectionSentenceListBySortWithTitle(gtype: String?, type:Int, fid: Int, sortType: String, viewModel: CollectionViewModel, callBack: ((Any?) -> Unit)?): List<MultiItemEntity>? {
        WelderexLogApi.error(TAG, "[scb]-[bdc] getCollectionSentenceListBySortWithTitle() type=$type fid=$fid sortType=$sortType")
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        // gtype 为 null 时使用全局 gtypeId
        val gtypeStr = gtype ?: WelderexAppEnvApi.gtypeId.toString()
        // Loading, sorting and building the multi-item list are all done by
        // CollectionRepo.loadSubstanceList. viewModel and callBack are handed over unchanged.
        return CollectionRepo.loadSubstanceList(uid, gtypeStr, type, fid, sortType, viewModel, callBack)
    }

    /**
     * Number of the current user's live (state != 3) entries of [type] in category [fid], the
     * rows getCollectionSentenceListBySortWithTitle lists; [sortType] orders them and does not
     * change the count.
     */
    fun countCollectionSentence(type: Int, fid: Int, sortType: String): Int {
        WelderexLogApi.error(TAG, "[scb]-[bdc] countCollectionSentence() type=$type fid=$fid sortType=$sortType")
        val uid = AccountHelper.getUid2()
        var cursor: Cursor? = null
        try {
            // With no database available the count is 0, the same answer as an empty folder.
            val db = DatabaseHelper.getDatabase(false) ?: return 0
            cursor = db.rawQuery(
                "SELECT COUNT(*) FROM table_scb_word_new WHERE uid = ? AND type = ? AND fid = ? AND state != 3",
                arrayOf(uid, type.toString(), fid.toString())
            )
            // COUNT(*) always returns exactly one row, so moveToFirst fails only if the cursor
            // itself is broken.
            if (cursor != null && cursor.moveToFirst()) return cursor.getInt(0)
        } catch (exception: Exception) {
            WelderexLogApi.exception(CollectionRepo.tag, exception)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return 0
    }

    //===========================================================================================================================
    // getCollectionUwidsByTime
    //
    // 获取收藏单词的 uwid (按修改时间倒序, 最多 limit 个)
    //===========================================================================================================================

    fun getCollectionUwidsByTime(type: Int, limit: Int): List<String> {
        // Same selection as getAllCollectionWordUwids, but newest first and capped at limit rows.
        // A negative limit means no cap in SQLite.
        val uid = AccountHelper.getUid2()

        val uids = arrayListOf<String>()
        // The ORDER BY names the table because both tables in the statement have a modify_time
        // column.
        val sql = "\n" +
                "            SELECT uwid FROM table_scb_word_new\n" +
                "            WHERE uid = ? AND type = ? AND state != 3\n" +
                "            AND fid IN (SELECT fid FROM table_scb_categoery_new\n" +
                "            WHERE uid = ? AND type = ? AND state != 3)\n" +
                "            ORDER BY table_scb_word_new.modify_time DESC\n" +
                "            LIMIT ?\n" +
                "        "
        // The limit is bound as text, like every argument rawQuery takes. SQLite converts it to a
        // number for the LIMIT clause.
        val selectionArgs = arrayOf(uid, type.toString(), uid, type.toString(), limit.toString())

        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            cursor = db?.rawQuery(sql, selectionArgs)
            // The cap is applied in SQL before the 8205 filter, so the result can be shorter than
            // limit. For example, limit 10 with 3 rejected words returns 7.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast()) {
                    val index = cursor.getColumnIndex("uwid")
                    val uwid = if (index >= 0) cursor.getString(index) else null

                    if(uwid != null) {
                        // block 过滤
                        if(WelderexAppEnvApi.atypeId == 8205) {
                            val dtypeFilter = AppCollectionHolder.instance
                            if (dtypeFilter == null || dtypeFilter.matchesDtype(uwid, "")) {
                                uids.add(uwid)
                            }
                        } else {
                            uids.add(uwid)
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } catch (exception: Exception) {
            WelderexLogApi.exception(CollectionRepo.tag, exception)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }

        return uids
    }

    //===========================================================================================================================
    // getCollectionWordListBySort
    //
    // 取得ui列表
    //===========================================================================================================================

    fun getCollectionWordListBySort(type: Int, fid: Int, sortType: String, viewModel: CollectionViewModel): List<CollectionSubstanceSubitemOne<IInsideWord>> {
        // Builds the display items for one folder in the order given by
        // StringRes.getWordSortSql(sortType). Each word's content is taken from
        // viewModel.getInsideWord.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getCollectionWordListBySort() type=$type fid=$fid sortType=$sortType")

        val uid = AccountHelper.getUid2()

        val wordList = arrayListOf<CollectionSubstanceSubitemOne<IInsideWord>>()
        var cursor: Cursor?=null
        try {
            // This read opens the database with true, unlike the other readers here, which pass
            // false.
            val db = DatabaseHelper.getDatabase(true)
            // 获取排序
            val sql = StringRes.getWordSortSql(sortType)
            // The sort SQL must take exactly uid, type and fid as its three placeholders, in that
            // order.
            val selectionArgs = arrayOf(uid, type.toString(), fid.toString())
            if (db != null) {
                cursor = db.rawQuery(sql, selectionArgs)
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast()) {
                    val fInfo = FavoriteWord<IInsideWord>()
                    // The sort SQL must return uwid, type, fid, modify_time, state and familiar at
                    // columns 0 to 5. The reads are by position, not by name.
                    fInfo.uwid = cursor.getString(0) // 唯一标识
                    fInfo.type = cursor.getInt(1)
                    fInfo.fid = cursor.getInt(2)
                    fInfo.modify_time = cursor.getLong(3)
                    fInfo.state = cursor.getInt(4)
                    fInfo.familiar = cursor.getInt(5)
                    // A familiarity of 0 or less is raised to 1, so every returned word has a
                    // level of at least 1.
                    if (fInfo.familiar <= 0) {
                        fInfo.familiar = 1
                    }

                    // Deleted rows are skipped here rather than in SQL because the sort SQL does
                    // not exclude them.
                    if (fInfo.state == 3) {
                        // 已删除, 跳过
                        cursor.moveToNext()
                        continue
                    }

                    // 通过缓存 或 数据api获取数据
                    fInfo.insideData = viewModel.getInsideWord(fInfo.uwid)

                    // Each word is wrapped on its own in CollectionSubstanceSubitemOne, in cursor
                    // order.
                    wordList.add(CollectionSubstanceSubitemOne<IInsideWord>(fInfo))

                    cursor.moveToNext()
                }
                // 随机排序
                if (sortType == "10016") {
                    Collections.shuffle(wordList)
                }
            }
        }
        catch (exception: java.lang.Exception) {
            // Words read before an error are still returned. The shuffle is skipped if the error
            // comes first.
            WelderexLogApi.exception(CollectionRepo.tag, exception)
        }
        finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return wordList
    }

    //===========================================================================================================================
    // getCollectionWordListBySortByTitle
    //
    // 取得带标题的ui列表
    //===========================================================================================================================

    fun getCollectionWordListBySortByTitle(type: Int?, fid:Int?, sortType: String?, gtype: String?, viewModel: CollectionViewModel): List<MultiItemEntity> {
        WelderexLogApi.error(TAG, "[scb]-[bdc] getCollectionWordListBySortByTitle() type=" + type + " fid=" + fid + " sortType=" + sortType)
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        // gtype 为 null 时使用全局 gtypeId
        val gtypeStr = gtype ?: WelderexAppEnvApi.gtypeId.toString()
        // All arguments, including the nullable type, fid and sortType, go to
        // CollectionRepo.loadWordList unchanged. Only gtype gets a fallback first.
        return CollectionRepo.loadWordList(uid, type, fid, sortType, gtypeStr, viewModel)
    }

    //===========================================================================================================================
    // getCollectionWordUwids
    //
    // 参数：
    // type     1:生词本 2:翻译
    // fid      文件夹id
    //===========================================================================================================================

    fun getCollectionWordUwids(type: Int, fid: Int): List<String> {
        // Returns the live uwids of one folder after the dtype filters. The type-1 removal paths
        // call it to see whether a folder has become empty.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getCollectionWordUwids() type=$type fid=$fid")
        val uid = AccountHelper.getUid2()
        val uids = arrayListOf<String>()

        // The familiar table is joined, but only uwid and the word's state are read. Rows are not
        // filtered by state in SQL.
        val sql = "\n" +
                "            SELECT TABLE_SCB_WORD_NEW.uwid, TABLE_SCB_WORD_NEW.state\n" +
                "            FROM table_scb_word_new\n" +
                "            LEFT JOIN table_familiar\n" +
                "                ON TABLE_SCB_WORD_NEW.uwid = table_familiar.uwid\n" +
                "                AND TABLE_SCB_WORD_NEW.uid = table_familiar.uid\n" +
                "            WHERE TABLE_SCB_WORD_NEW.uid = ?\n" +
                "                AND TABLE_SCB_WORD_NEW.type = ?\n" +
                "                AND TABLE_SCB_WORD_NEW.fid = ?\n" +
                "        ;"
        var cursor : Cursor?=null
        try {
            val db = DatabaseHelper.getDatabase(false)
            val selectionArgs = arrayOf(uid, type.toString(), fid.toString())
            if (db != null) {
                cursor = db.rawQuery(sql, selectionArgs)
            }
            // Both filters read the environment once, before the loop, so every row is judged
            // against the same atypeId and gtypeId.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                val matchDtype = WelderexAppEnvApi.atypeId
                val macMark = WelderexAppEnvApi.gtypeId.toString()
                while (!cursor.isAfterLast()) {
                    val uwid = cursor.getString(0)
                    val df_state = cursor.getInt(1)
                    // Deleted rows are dropped here, so a folder whose words are all marked 3
                    // counts as empty.
                    if (df_state == 3) {
                        // 已删除, 跳过
                        cursor.moveToNext()
                        continue
                    }

                    // With atypeId 8205, words the AppCollectionHolder instance rejects for "8205"
                    // are left out. Without an instance nothing is filtered.
                    if (matchDtype == 8205) {
                        if (AppCollectionHolder.instance != null && !AppCollectionHolder.instance!!.matchesDtype(uwid, "8205")) {
                            cursor.moveToNext()
                            continue
                        }
                    }

                    // An atypeId listed in TypeIdConfig.activeTypes also checks each word against
                    // the global gtypeId. Both checks can apply to the same row.
                    if(TypeIdConfig.activeTypes.contains(matchDtype)) {
                        if (AppCollectionHolder.instance != null && !AppCollectionHolder.instance!!.matchesDtype(uwid, macMark)) {
                            cursor.moveToNext()
                            continue
                        }
                    }
                    uids.add(uwid)
                    cursor.moveToNext()
                }
            }
        }
        catch (exception: java.lang.Exception){
            WelderexLogApi.exception(CollectionRepo.tag, exception)
        }
        finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return uids
    }

    //===========================================================================================================================
    // getCollectionWordUwidsBySort
    //
    // 参数：
    // type     1:生词本 2:翻译
    // fid      文件夹id
    // sortType 排序
    //===========================================================================================================================

    fun getCollectionWordUwidsBySort(type: Int, fid: Int, sortType: String): List<String> {
        // Like getCollectionWordUwids, but in sort order from the same SQL that
        // getCollectionWordListBySort uses. The state is therefore read from column 4 of that
        // query.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getCollectionWordUwidsBySort() type=$type fid=$fid sortType=$sortType")
        val uid = AccountHelper.getUid2()
        val uids = arrayListOf<String>()
        var cursor : Cursor?=null
        try {
            val db = DatabaseHelper.getDatabase(false)
            // 获取排序
            val sql = StringRes.getWordSortSql(sortType)
            val selectionArgs = arrayOf(uid, type.toString(), fid.toString())
            if (db != null) {
                cursor = db.rawQuery(sql, selectionArgs)
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                val matchDtype = WelderexAppEnvApi.atypeId
                val macMark = WelderexAppEnvApi.gtypeId.toString()
                while (!cursor.isAfterLast()) {
                    val uwid = cursor.getString(0)
                    // Column 4 must be the state column in every statement getWordSortSql returns.
                    val df_state = cursor.getInt(4)
                    if (df_state == 3) {
                        // 已删除, 跳过
                        cursor.moveToNext()
                        continue
                    }

                    if (matchDtype == 8205) {
                        if (AppCollectionHolder.instance != null && !AppCollectionHolder.instance!!.matchesDtype(uwid, "8205")) {
                            cursor.moveToNext()
                            continue
                        }
                    }

                    // The second filter applies only when atypeId is exactly 8027. That check
                    // differs from the TypeIdConfig.activeTypes test in getCollectionWordUwids.
                    if (matchDtype == 8027) {
                        if (AppCollectionHolder.instance != null && !AppCollectionHolder.instance!!.matchesDtype(uwid, macMark)) {
                            cursor.moveToNext()
                            continue
                        }
                    }
                    uids.add(uwid)
                    cursor.moveToNext()
                }
            }
        }
        catch (exception: java.lang.Exception){
            WelderexLogApi.exception(CollectionRepo.tag, exception)
        }
        finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return uids
    }

    //===========================================================================================================================
    // getDefaultCollectionFid
    //
    // 获取默认收藏夹
    //
    // 参数：
    // type            1:生词收藏
    // needExistCheck  收藏夹不存在时返回 99999
    //===========================================================================================================================

    fun getDefaultCollectionFid(type: Int?, needExistCheck:Boolean = true): Int {
        // Reads the default fid stored for the type, or the built-in one when nothing is stored.
        // For type 1 with nothing saved this gives 50001.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getDefaultCollectionFid() type=$type needExistCheck=$needExistCheck")
        val default_fid_key = when(type) {
            1 -> "default_scb_fid"
            7 -> "default_phrase_fid"
            8 -> "default_compose_fid"
            else -> "default_sentence_fid"
        }
        // Types 1, 7 and 8 have their own keys and built-in fids. Null and every other type share
        // the sentence key and 50006.
        val defaultCollectionFid by PrefDelegate(default_fid_key, when(type){
            1 -> 50001
            7 -> 50007
            8 -> 50009
            else -> 50006
        })

        // 检查默认收藏夹是否存在
        val getCollection = if (type != null) getCollectionByFid(type, defaultCollectionFid) else null
        // With the check on, a default whose folder is missing or deleted comes back as 99999. A
        // null type always gives 99999 unless needExistCheck is false.
        if (getCollection == null && needExistCheck) {
            return 99999
        }
        // With needExistCheck false the stored value is returned as it is. handlerFavoriteSyncData
        // relies on this to compare against the old fid.
        return defaultCollectionFid
    }

    //===========================================================================================================================
    // getFavoriteSyncData
    //
    // 生成收藏夹同步上传数据
    //===========================================================================================================================

    fun getFavoriteSyncData(syncType: Int, uid: String): JSONObject {
        // Builds the upload object for one collection type. It has one entry per folder, keyed by
        // fid string, holding the folder's version, its attributes when changed, and one entry per
        // word.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getFavoriteSyncData syncType=$syncType")
        val syncData = JSONObject()
        try {
            // Folders and their words come from two separate queries and are joined in memory by
            // fid.
            val list = CollectionSyncOps.queryCategoriesForSync(syncType, uid)
            val all_wordsByFid = CollectionSyncOps.groupWordsByFid(syncType, uid)
            if (list.isNotEmpty()) {
                for (item in list) {
                    val folderData = JSONObject()

                    // A local folder that has never been synced has a negative fid, so its key is
                    // a string such as "-2".
                    val fid = item.fid.toString()
                    val fidState = item.state

                    // <<记录版本号>>
                    val tag_fid = getCollectionNameByType(type = syncType) + "_" + fid
                    var user_tag = "user_tag"
                    if (tag_fid.isNotEmpty()) {
                        user_tag += "_" + tag_fid
                    }

                    // The version is stored per uid under "user_tag_<name>_<fid>". For type 1 and
                    // fid 50001 that is "user_tag_scb_50001".
                    var value = DbPreferenceStore.writer.read(uid, user_tag)
                    val value_str: String = value.toString()
                    // A stored value without "|" gets the current ts and "|" in front of it, so
                    // "_ver" always has the form "time|value".
                    if (!value_str.contains("|")) {
                        value = WelderexAppEnvApi.ts.toString() + "|" + value
                    }
                    folderData.put("_ver", value)

                    // 已删除
                    if (fidState == 3) {
                        // A deleted folder sends only jj "<time>|0" and its name, and none of its
                        // words. The loop then moves to the next folder.
                        folderData.put("jj", String.format("%s|0", item.modify_time))
                        folderData.put("if_name", String.format("%s|%s", item.modify_time, item.name))
                        syncData.put(fid, folderData)
                        continue
                    }

                    // Name, jj "<time>|1" and weight are sent only for folders not in state 0. The
                    // weight goes out with five decimals, so 1.5 becomes "<time>|1.50000".
                    if (fidState != 0) {
                        folderData.put("if_name", String.format("%s|%s", item.modify_time, item.name))
                        folderData.put("jj", String.format("%s|1", item.modify_time))
                        folderData.put("wt", item.modify_time.toString() + "|" + String.format("%.5f", item.weight))
                    }

                    // A folder with no word rows still sends its own entry.
                    val folderWords = all_wordsByFid.get(item.fid) ?: emptyList()
                    if (folderWords.isNotEmpty()) {
                        for (word in folderWords) {
                            // A deleted word is sent as "<time>|" with nothing after the bar. A
                            // live word sends "<time>|<state>".
                            if (word.state == 3) {
                                folderData.put(word.uwid.toString(), String.format("%s|", word.modify_time))
                                continue
                            }
                            folderData.put(word.uwid.toString(), String.format("%s|%s", word.modify_time, word.state))
                        }
                    }
                    syncData.put(fid, folderData)
                }
            }
        }
        catch (exception: java.lang.Exception){
            // On error the object keeps whatever folders were added before the failure.
            WelderexLogApi.exception("DaoCollectionSyncOps", exception)
        }
        return syncData
    }

    //===========================================================================================================================
    // getMemoSyncData
    //
    // 生成熟悉度同步上传数据 (fid 50004)
    //===========================================================================================================================

    fun getMemoSyncData(uid: String): JSONObject {
        // Builds the familiarity upload under the fixed fid 50004, the same key that
        // handlerFavoriteSyncData reads back for type 1.
        WelderexLogApi.error(TAG, "[scb]-[bdc] getMemoSyncData()")
        val syncData = JSONObject()
        try {
            val baseFid = 50004
            val familiarData = JSONObject()
            // <<记录版本号>>
            val tag_fid = getCollectionNameByType(type = 3)
            var user_tag = "user_tag"
            if (tag_fid.isNotEmpty()) {
                user_tag += "_" + tag_fid
            }

            // The version uses the same "time|value" rule as getFavoriteSyncData, under the key
            // "user_tag_memo".
            val value = DbPreferenceStore.writer.read(uid, user_tag)
            val value_str = value.toString()
            familiarData.put("_ver", if (!value_str.contains("|")) WelderexAppEnvApi.ts.toString() + "|" + value else value)

            // state != "0" limits the upload to familiarity rows changed since the last sync.
            val selectionArgs = arrayOf(uid, "0")
            var cursor: Cursor?=null
            try {
                val db = WelderexAppDBApi.getDatabase(false)
                cursor = db?.rawQuery("\n" +
                        "        SELECT uwid, level, modify_time \n" +
                        "        FROM table_familiar\n" +
                        "        WHERE uid = ? AND state != ?\n" +
                        "    ", selectionArgs)

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val uwid = cursor.getInt(0)
                        val level = cursor.getInt(1)
                        val modifyTime = cursor.getLong(2)
                        // Each word is sent as "<modify_time>|<level>", keyed by the uwid read
                        // from column 0.
                        familiarData.put(uwid.toString(), "$modifyTime|$level")
                    } while (cursor.moveToNext())
                }
            } catch (exception: java.lang.Exception) {
                WelderexLogApi.exception("DatabaseExtensions", exception)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }

            syncData.put(baseFid.toString(), familiarData)
        } catch (exception: java.lang.Exception){
            WelderexLogApi.exception(FamiliarDaoHolder.tag.value, exception)
        }
        return syncData
    }

    //===========================================================================================================================
    // getTypeByCollectionName
    //
    // 参数：collectionName
    // 返回值：type
    //===========================================================================================================================

    fun getTypeByCollectionName(collectionName: String?): Int {
        // The reverse mapping of getCollectionNameByType. Null and any name not listed fall back
        // to 1.
        when (collectionName) {
            "favorite" -> return 0
            "scb" -> return 1
            "sentence" -> return 5
            "phrase" -> return 7
            "memo" -> return 3
            "fx" -> return 2
            "wrongset" -> return 6
            "progress" -> return 4
            else -> return 1
        }
    }

    //===========================================================================================================================
    // getCollectionNameByType
    //
    // 参数：type
    // 返回值：name
    //===========================================================================================================================

    fun getCollectionNameByType(type: Int): String {
        // These names are the keys of the sync JSON and part of the version tags, so changing one
        // changes what is read from and written to the server data.
        when (type) {
            0 -> return "favorite"
            1 -> return "scb"
            2 -> return "fx"
            3 -> return "memo"
            4 -> return "progress"
            5 -> return "sentence"
            6 -> return "wrongset"
            7 -> return "phrase"
            8 -> return "compose"
            else -> return "####"
        }
    }

    //===========================================================================================================================
    // handlerFavoriteSyncData
    //
    // 处理服务端返回的收藏夹同步数据
    //
    // 参数：
    // syncType 收藏类型
    // sdata    response data
    //===========================================================================================================================

    fun handlerFavoriteSyncData(syncType: Int, sdata: JSONObject, uid: String): Boolean {
        // Applies the server's data for one type inside database transactions, then marks
        // everything as synced and passes the rest to handleExtraSyncData. Any exception ends the
        // call with false.
        WelderexLogApi.error(TAG, "[scb]-[bdc] handlerFavoriteSyncData syncType=$syncType")
        // state 2: 本地已修改, 0: 已同步
        val stateModified = 2
        val stateSynced = 0
        WelderexLogApi.info("DaoCollectionSyncOps", "collection handlerFavoriteSyncData() type=$syncType sdata=$sdata uid=$uid")
        try {
            // For type 1 the familiarity data is applied first, in its own transaction. If that
            // step fails, no folder data is touched.
            if (syncType == 1) {
                // 生词同步时一并处理熟悉度数据
                val memoData = sdata.optJSONObject(getCollectionNameByType(type = 3))
                if (memoData != null) {
                    val memoDb = DatabaseHelper.getDatabase(true) ?: return false
                    try {
                        WelderexLogApi.dLog("[db] transaction()")
                        memoDb.beginTransaction()
                        // A false result is turned into an exception so the finally ends the
                        // transaction without marking it successful, which rolls it back.
                        if (!CollectionSyncOps.handleMemoData(memoDb, uid, memoData)) {
                            throw IllegalStateException("handlerFavoriteMemoData failed")
                        }
                        memoDb.setTransactionSuccessful()
                    } finally {
                        memoDb.endTransaction()
                        WelderexLogApi.dLog("[db] endTransaction()")
                    }
                }
            }

            val db = DatabaseHelper.getDatabase(true) ?: return false

            val collectionName = getCollectionNameByType(type = syncType)
            // A response without this type's object returns false before any folder work, after a
            // type-1 memo update may already have committed.
            val typeData = sdata.optJSONObject(collectionName) ?: return false

            // All folders of the type are applied in one transaction. Any exception from an entry
            // rolls back every entry.
            val keys = typeData.keys()
            var wordHandled = true
            try {
                WelderexLogApi.dLog("[db] transaction()")
                db.beginTransaction()
                while(keys.hasNext()) {
                    val key = keys.next()
                    // Keys that are not integers, and values that are not objects, are skipped
                    // without affecting the others.
                    val keyFid = key.toIntOrNull() ?: continue
                    val fid: Int = keyFid
                    val tempJo = typeData.optJSONObject(key) ?: continue
                    val jj = tempJo.optString("jj")
                    val wt = tempJo.optString("wt")
                    // The weight is the part after the first "|" of wt. "123|2.5" gives 2.5, and a
                    // missing or malformed value gives 0.0.
                    val weigth = wt.split("|").getOrNull(1)?.toDoubleOrNull() ?: 0.0

                    var fid_sync = tempJo.optString("_fid")
                    var if_name = tempJo.optString("if_name")
                    val _ver = tempJo.optString("_ver")

                    // A negative fid together with a non-empty "_fid" means a local folder is
                    // being given its server fid. A negative fid without "_fid" goes on to the
                    // other branches.
                    if (fid < 0 && fid_sync.isNotEmpty()) {
                        // 本地新建的收藏夹(负 fid) 替换为服务端分配的 fid; 去掉 "时间戳|" 前缀
                        if (fid_sync.contains("|")) fid_sync = fid_sync.substring(fid_sync.indexOf("|")+1)
                        // The swap happens only for a live local folder with that negative fid.
                        // Otherwise nothing changes apart from the version step.
                        val cursor = db.rawQuery("select * from table_scb_categoery_new where uid=? and type=? and fid=? and state!=?;",
                            arrayOf<String>(uid, syncType.toString(), fid.toString(), "3"))

                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor!!.close()

                            // The folder and its live words move to the new fid together and
                            // become state 0, so no word is left pointing at the old negative fid.
                            db.execSQL("update table_scb_categoery_new set fid=?, modify_time=?, state=? where type=? and uid=? and fid=?;",
                                arrayOf<Any?>(fid_sync, WelderexAppEnvApi.ts, stateSynced, syncType.toString(), uid, fid.toString()))
                            db.execSQL("update table_scb_word_new set fid=?, modify_time=?, state=? where uid=? and type=? and fid=? and state!=?;",
                                arrayOf<Any?>(fid_sync, WelderexAppEnvApi.ts, stateSynced, uid, syncType.toString(), fid.toString(), "3"))

                            // 默认收藏夹同步为新 fid
                            if (getDefaultCollectionFid(syncType, false) == fid) {
                                // The default is compared without the existence check, so it
                                // follows the folder to its new fid. A "_fid" that is not a number
                                // is stored as 99999.
                                PrefDelegate.saveValue(fid_sync.toIntOrNull() ?: 99999,
                                    CollectionSyncOps.fidPreferenceKey(syncType, true))
                            }

                            // 选中收藏夹同步为新 fid
                            val selectedKey = CollectionSyncOps.fidPreferenceKey(syncType, false)
                            // Assigning selectedFid goes through PreferenceDelegate, so the
                            // selected folder follows the swap the same way the default does.
                            var selectedFid by PreferenceDelegate(selectedKey, CollectionSyncOps.defaultFidOf(syncType))
                            if (selectedFid == fid) {
                                selectedFid = fid_sync.toIntOrNull() ?: 99999
                            }

                            // Records "<type>_<old fid>" in DbPreferenceStore, for example "1_-2",
                            // under this uid.
                            DbPreferenceStore.writer.save(uid, "${syncType}_${fid}")

                            // Other code can map the old negative fid to the new one through
                            // GlobalCache.fidMap. The lock keeps writers of that map apart.
                            val sortFid = fid_sync.toIntOrNull() ?: fid
                            synchronized(GlobalCache.fidMapLock) {
                                GlobalCache.fidMap.put(keyFid, sortFid)
                            }
                        } else {
                            WelderexAppDBApi.closeCursor(cursor)
                        }
                    } else if (jj.isNotEmpty() && jj.startsWith("0")) {
                        // 服务端已删除
                        db.execSQL("delete from table_scb_categoery_new where type=? and uid=? and fid=?;",
                            arrayOf(syncType.toString(), uid, fid.toString()))
                        // A folder the server deleted (jj starts with "0") is removed outright,
                        // together with every word row it has. No state-3 marker is left behind.
                        db.execSQL("delete from table_scb_word_new where uid=? and type=? and fid=?;",
                            arrayOf(uid, syncType.toString(), fid.toString()))

                        // A default pointing at the removed folder becomes 99999, while a selected
                        // fid pointing at it falls back to the type's built-in fid.
                        if (getDefaultCollectionFid(syncType, false) == fid) {
                            PrefDelegate.saveValue(99999, CollectionSyncOps.fidPreferenceKey(syncType, true))
                        }

                        val selectedKey = CollectionSyncOps.fidPreferenceKey(syncType, false)
                        var selectedFid by PreferenceDelegate(selectedKey, CollectionSyncOps.defaultFidOf(syncType))
                        if (selectedFid == fid) {
                            selectedFid = CollectionSyncOps.defaultFidOf(syncType)
                        }
                    } else {
                        // The local state decides between updating an existing folder and creating
                        // one the device does not have yet.
                        val cursor = db.rawQuery("select state from table_scb_categoery_new where uid=? and type=? and fid=?;",
                            arrayOf<String>(uid, syncType.toString(), fid.toString()))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor!!.moveToFirst()
                            val cfid_dbState = cursor.getInt(0)
                            cursor.close()

                            // A folder that is live locally takes the server's name and weight
                            // when if_name is present, is marked 2, and then gets its words
                            // merged.
                            if (cfid_dbState != 3) {
                                if (if_name.isNotEmpty()) {
                                    if (if_name.contains("|")) {
                                        if_name = if_name.substring(if_name.indexOf("|")+1)
                                    }
                                    db.execSQL("update table_scb_categoery_new set wt=?, name=?, modify_time=?, state=? where type=? and uid=? and fid=?;",
                                        arrayOf<Any?>(weigth, if_name, WelderexAppEnvApi.ts, stateModified, syncType.toString(), uid, fid.toString()))
                                }

                                // A failed word merge throws, which rolls back the whole
                                // transaction for this type.
                                wordHandled = CollectionSyncOps.handleWordData(db, uid, tempJo, fid, syncType)
                                if (!wordHandled) throw IllegalStateException("handlerFavoriteWordData failed, type=$syncType, fid=$fid")
                            } else if (jj.isNotEmpty() && jj.startsWith("1")) {
                                // 本地已标记删除但服务端仍存在
                                db.execSQL("update table_scb_categoery_new set modify_time=?, state=? where type=? and uid=? and fid=?;",
                                    arrayOf<Any?>(WelderexAppEnvApi.ts, stateModified, syncType.toString(), uid, fid.toString()))
                                // A folder deleted locally but still live on the server (jj starts
                                // with "1") is revived as state 2 and its words merged. With any
                                // other jj the local deletion stands.
                                wordHandled = CollectionSyncOps.handleWordData(db, uid, tempJo, fid, syncType)
                                if (!wordHandled) throw IllegalStateException("handlerFavoriteWordData failed, type=$syncType, fid=$fid")
                            }
                        } else {
                            WelderexAppDBApi.closeCursor(cursor)
                            // A folder unknown locally is created only when the server sent a
                            // name. Without if_name, its words are not merged either.
                            if (if_name.isNotEmpty()) {
                                if (if_name.contains("|")) {
                                    if_name = if_name.substring(if_name.indexOf("|")+1)
                                }
                                // The name has its "time|" prefix removed, so "123|Travel" is
                                // stored as "Travel".
                                db.execSQL("replace into table_scb_categoery_new(type,uid,fid,name,wt,modify_time,state) VALUES(?,?,?,?,?,?,?);",
                                    arrayOf<Any?>(syncType, uid, keyFid, if_name, weigth, WelderexAppEnvApi.ts, stateModified))

                                wordHandled = CollectionSyncOps.handleWordData(db, uid, tempJo, fid, syncType)
                                if (!wordHandled) throw IllegalStateException("handlerFavoriteWordData failed, type=$syncType, fid=$fid")
                            }
                        }
                    }

                    // <<记录版本号>>
                    if (_ver.isNotEmpty()) {
                        // The version is saved under the server fid when one arrived in "_fid", so
                        // the next upload reads it back under the folder's new key.
                        if (fid_sync.isEmpty()) {
                            fid_sync = fid.toString()
                        }
                        val tag_fid = collectionName + "_" + fid_sync
                        var user_tag = "user_tag"
                        if (tag_fid.isNotEmpty()) {
                            user_tag += "_" + tag_fid
                        }
                        // Only the text after the first "|" is kept. "123|456" is saved as "456",
                        // and a _ver without "|" is kept whole.
                        val time = _ver.substring(_ver.indexOf("|")+1)
                        DbPreferenceStore.writer.write(uid, user_tag, time)
                    }
                }
                // Reached only when every entry applied without an exception. Otherwise
                // endTransaction discards all of this type's changes.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                WelderexLogApi.dLog("[db] endTransaction()")
            }
            if (!wordHandled) {
                return false
            }

            // 清理已删除数据并标记为已同步
            try {
                // The cleanup starts only after the folder transaction has committed, so rows
                // deleted locally disappear only once the server's data is applied.
                WelderexLogApi.dLog("[db] transaction()")
                db.beginTransaction()
                // State-3 rows of this type are purged and all other rows are set to 0, which
                // makes the next getFavoriteSyncData send no word or folder changes until new
                // edits happen.
                db.execSQL("DELETE FROM table_scb_word_new WHERE uid=? AND type=? AND state=3;",
                    arrayOf(uid, syncType.toString()))
                db.execSQL("UPDATE table_scb_word_new SET state=0 WHERE uid=? AND type=? AND state!=0;",
                    arrayOf(uid, syncType.toString()))
                db.execSQL("DELETE FROM table_scb_categoery_new WHERE type=? AND uid=? AND state=3;",
                    arrayOf(syncType.toString(), uid))
                db.execSQL("UPDATE table_scb_categoery_new SET state=0 WHERE type=? AND uid=? AND state!=0;",
                    arrayOf(syncType.toString(), uid))
                // For type 1 the familiarity table is cleared the same way, matching the memo data
                // handled at the start.
                if (syncType == 1) {
                    db.execSQL("DELETE FROM table_familiar WHERE uid=? AND state=3;", arrayOf(uid))
                    db.execSQL("UPDATE table_familiar SET state=0 WHERE uid=? AND state!=0;", arrayOf(uid))
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                WelderexLogApi.dLog("[db] endTransaction()")
            }
            // The method's final result is whatever handleExtraSyncData returns for the same
            // response.
            return CollectionSyncOps.handleExtraSyncData(syncType, sdata, uid)
        } catch (exception: java.lang.Exception) {
            WelderexLogApi.exception("DaoCollectionSyncOps", exception)
            return false
        }
    }

    //===========================================================================================================================
    // initDefaultCollectionFid
    //
    // 初始化默认收藏夹, 并记录为该类型的默认收藏夹
    //===========================================================================================================================

    fun initDefaultCollectionFid(type: Int, fid: Int, collectionName: String): FavoriteCategory? {
        // Creates a fixed-fid default folder and records it as the type's default. The preference
        // is written even when initCategory returns null.
        WelderexLogApi.error(TAG, "[scb]-[bdc] initDefaultCollectionFid() type=$type fid=$fid collectionName=$collectionName")
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val repo = CollectionDaoHolder.repo
        // Every whitespace character is removed from the name, so "My Words" is stored as
        // "MyWords". The uid comes from WelderexAppAccountApi, as in getCollectionByFid.
        val collection = repo.initCategory(type, fid, uid, Regex("\\s*").replace(collectionName, ""), "1069862401")

        // 插入后设置默认收藏夹 fid
        val key = when(type){
            1 -> "default_scb_fid" // 生词默认收藏夹
            7 -> "default_phrase_fid" // 词组默认收藏夹
            8 -> "default_compose_fid" // 作文默认收藏夹
            else -> "default_sentence_fid" // 句子默认收藏夹
        }
        // The key mapping matches getDefaultCollectionFid, so a later lookup for this type reads
        // fid as long as the folder exists.
        PrefDelegate.saveValue(fid, key)
        return collection
    }

    //===========================================================================================================================
    // initUserDefaultCollection
    //
    // 初始化创建用户默认收藏夹
    //===========================================================================================================================

    fun initUserDefaultCollection() {
        // Creates the four built-in defaults: type 1 at 50001, type 7 at 50007, type 5 at 50006
        // and type 8 at 50009. These are the same fallbacks getDefaultCollectionFid uses.
        WelderexLogApi.error(TAG, "[scb]-[bdc] initUserDefaultCollection()")
        val context: Context = AppBaseApplication.getContext()

        val lStr1 = context.getString(R.string.collection_name_default_scb_english)
        initDefaultCollectionFid(1, 50001,lStr1)

        val lStr2 = context.getString(R.string.collection_name_default_scb_english)
        // Types 7 and 8 reuse the same default name string as type 1.
        initDefaultCollectionFid(7, 50007,lStr2)

        val lStr3 = context.getString(R.string.collection_name_default_sentence_english)
        // Type 5 is stored through the sentence key, which covers every type other than 1, 7 and
        // 8.
        initDefaultCollectionFid(5, 50006, lStr3)

        val lStr4 = context.getString(R.string.collection_name_default_scb_english)
        initDefaultCollectionFid(8, 50009,lStr4)
    }

    //===========================================================================================================================
    // moveCollectionWordList
    //
    // 参数：
    // type      1:生词收藏
    // fromFid   原 fid
    // toFid     要移动到的 fid
    // copyMode  true: 复制, 保留原收藏夹中的单词
    // uwidList  uwid list
    //
    // 返回值：
    // @return false: 移动失败
    //===========================================================================================================================

    fun moveCollectionWordList(type: Int, fromFid:Int, toFid: Int, copyMode:Boolean = false, uwidList: List<String>): Boolean {
        // Moves or copies words between two folders in one transaction under the repo lock. In
        // move mode fromFid must differ from toFid, because the row just written to toFid would
        // otherwise be marked deleted.
        var result = false

        WelderexLogApi.error(TAG, "[scb]-[bdc] moveCollectionWordList() type=" + type + " fromFid="
                + fromFid + " toFid=" + toFid + " copyMode=" + copyMode + " uwidList=" + uwidList.size)
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        synchronized(repo) {
            // An empty list leaves result false, so callers see a failure and no broadcast is
            // sent.
            if (uwidList.isEmpty()) {
                // 空列表
                return@synchronized
            }

            try {
                val db = DatabaseHelper.getDatabase(true)

                if (db != null) {
                    try {
                        WelderexLogApi.dLog("[db] transaction()")
                        db.beginTransaction()
                        // One timestamp is used for every word and both folders, so all the rows
                        // touched by the move carry the same modify_time.
                        val modify_ts = WelderexAppEnvApi.ts
                        for (uwid in uwidList) {
                            // 添加到指定文件夹
                            db.execSQL("replace into table_scb_word_new(uid,type,uwid,fid,modify_time,state) " +
                                    "VALUES(?,?,?,?,?,?);", arrayOf<Any?>(uid, type, uwid, toFid, modify_ts, 2))
                            // The word is written to toFid as state 2 with replace, so a word
                            // already there, even one marked deleted, is overwritten and becomes
                            // live.
                            if (!copyMode) {
                                // 原文件夹 处理
                                val cursor = db.rawQuery("\n" +
                                            "            SELECT state FROM table_scb_word_new\n" +
                                            "            WHERE uid = ? AND type = ? AND fid = ? AND uwid = ?\n" +
                                            "        ",
                                    arrayOf(uid, type.toString(), fromFid.toString(), uwid))
                                // -1 means the source row is absent.
                                var dbState = -1
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    dbState = cursor.getInt(0)
                                }
                                WelderexAppDBApi.closeCursor(cursor)

                                // A source row in any state other than 1 is kept as state 3 so the
                                // deletion is uploaded. A missing row or a row in state 1 is
                                // deleted outright.
                                if (dbState >= 0 && dbState != 1) {
                                    // 标记删除, 等待同步
                                    val wordBytesql1 = "update table_scb_word_new set modify_time=?," +
                                            "state=? where uid=? and type=? and fid=? and uwid=?;"
                                    val wordBytesqlParam = arrayOf<Any?>(modify_ts, 3, uid, type, fromFid, uwid)
                                    db.execSQL(wordBytesql1, wordBytesqlParam)
                                } else {
                                    // 直接删除
                                    val wordBytesql1 = "delete from table_scb_word_new where uid=? and type=? and fid=? and uwid=?;"
                                    val wordBytesqlParam = arrayOf<Any?>(uid, type, fromFid, uwid)
                                    db.execSQL(wordBytesql1, wordBytesqlParam)
                                }
                            }
                        }

                        // 更新收藏夹状态
                        db.execSQL("update table_scb_categoery_new set modify_time=?, state=? where uid=? and type=? and (fid=? or fid=?);",
                            arrayOf<Any?>(modify_ts, 2, uid, type, fromFid, toFid))

                        // Both folders are marked state 2 before the commit, so the next upload
                        // includes them.
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        WelderexLogApi.dLog("[db] endTransaction()")
                    }
                }
                // Also reached when no database was available and nothing was written.
                result = true
            }
            catch (exception: java.lang.Exception) {
                WelderexLogApi.exception(CollectionRepo.tag, exception)
                result = false
            }
        }

        // 更新收藏夹显示
        if (result) {
            // Only the target folder is broadcast. The emptied source folder is checked just below
            // but gets no event of its own.
            favoriteDataChange(type, toFid)

            if (type == 1) {
                // For type 1, a source folder with no live words left has its dtype cleared. This
                // check runs in copy mode too.
                val wList1 = getCollectionWordUwids(1, fromFid)
                if (wList1.isEmpty()) {
                    // fid 转 dtype
                    val toDtype = (60000+fromFid).toString()
                    // The dtype is the fid shifted by 60000, so fid 50001 gives "110001". The
                    // shift is the same in every removal path.
                    AppCollectionHolder.instance?.clearDtype(toDtype)
                }
            }
        }
        return result
    }

    //===========================================================================================================================
    // removeCollectionFid
    //
    // 删除收藏夹
    //===========================================================================================================================

    fun removeCollectionFid(type: Int, fid: Int) {
        // Deletes a folder through the category DAO, resets the selected folder if it pointed
        // there, broadcasts, and for type 1 clears the folder's dtype once it has no live words.
        WelderexLogApi.error(TAG, "[scb]-[bdc] removeCollectionFid() type=$type fid=$fid")
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        synchronized(repo) {
            CollectionCategoryDao.instance.deleteCollection(type, fid, uid)
        }

        getDefaultCollectionFid(type)

        // Type 8 has no selected key of its own here and falls to the sentence key and 50006.
        val default_fid_key5 = when(type){
            1 -> "selected_scb_fid" // 生词选中收藏夹
            7 -> "selected_phrase_fid" // 词组选中收藏夹
            else -> "selected_sentence_fid" // 句子选中收藏夹
        }

        val default_fid_key6 = when(type){
            1 -> 50001
            7 -> 50007
            else -> 50006
        }
        // Reading and assigning selectedFid go through PreferenceDelegate, with the type's
        // built-in fid as the fallback.
        var selectedFid by PreferenceDelegate(default_fid_key5, default_fid_key6)
        // If the deleted folder was the selected one, the selection resets to the type's own
        // default fid.
        if (selectedFid == fid) {
            // 删除的是当前选中收藏夹, 重置选中
            selectedFid = default_fid_key6
        }

        // The event carries the deleted fid, so listeners must cope with a fid that no longer
        // loads.
        favoriteDataChange(type, fid)

        if (type == 1) {
            // getCollectionWordUwids also applies the dtype filters, so "empty" here means no live
            // word passes them.
            val wList1 = getCollectionWordUwids(1, fid)
            if (wList1.isEmpty()) {
                // fid 转 dtype
                val toDtype = (fid+60000).toString()
                AppCollectionHolder.instance?.clearDtype(toDtype)
            }
        }
    }

    //===========================================================================================================================
    // removeCollectionWord
    //
    // 删除收藏夹单词
    //===========================================================================================================================

    fun removeCollectionWord(type: Int, fid: Int, uwid: String?) {
        // A null or empty uwid returns before any lock, write or broadcast.
        WelderexLogApi.error(TAG, "[scb]-[bdc] removeCollectionWord() type=$type fid=$fid uwid=$uwid")
        if (uwid == null || uwid.length == 0) {
            return
        }

        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        // 删除单词
        synchronized(repo) {
            // removeWord under the repo lock decides whether the row is marked or deleted. The
            // empty-folder check below runs after the lock is released.
            CollectionWordDao.instance.removeWord(type, fid, uid, uwid)
        }
        favoriteDataChange(type, fid)

        if (type == 1) {
            val wList1 = getCollectionWordUwids(1, fid)
            if (wList1.isEmpty()) {
                // fid 转 dtype
                val toDtype = (fid+60000).toString()
                // Fid 50001 clears dtype "110001", the same fid + 60000 rule as
                // moveCollectionWordList and removeCollectionFid.
                AppCollectionHolder.instance?.clearDtype(toDtype)
            }
        }
    }

    // removeWordFromCollection: 从所有收藏夹删除单词
    fun removeWordFromCollection(uwid: String?) {
        // Removes one uwid from every live folder of every type. Each removal sends its own
        // broadcast and does its own empty-folder check.
        WelderexLogApi.error(TAG, "[scb]-[bdc] removeWordFromCollection() uwid=$uwid")
        if (uwid == null || uwid.length == 0) {
            return
        }
        val uid = AccountHelper.getUid2()
        val folders = ArrayList<Pair<Int, Int>>()
        var cursor : Cursor? = null
        try {
            // All type and fid pairs are collected and the cursor is closed before any removal
            // starts. The writes therefore never run while this read cursor is open.
            cursor = DatabaseHelper.getDatabase(false)?.rawQuery("SELECT type, fid FROM table_scb_word_new WHERE uid=? AND uwid=? AND state!=3;",
                arrayOf(uid, uwid))
            // A new cursor starts before the first row, so the first moveToNext lands on row one.
            while (cursor != null && cursor.moveToNext()) {
                folders.add(Pair(cursor.getInt(0), cursor.getInt(1)))
            }
        } catch (e: java.lang.Exception) {
            WelderexLogApi.exception("DaoCollectionWordOps", e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        // If the read failed, no pairs were collected and nothing is removed.
        for ((type, fid) in folders) {
            removeCollectionWord(type, fid, uwid)
        }
    }

    // storeWordResult: 把查词结果加入默认单词收藏夹
    fun storeWordResult(word: cn.telleto.android.digitize.pojo.DictWord) {
        // The word goes only into the live default type-1 folder. When that folder is missing, the
        // lookup gives 99999 and the word is not stored.
        val fid = getDefaultCollectionFid(1)
        if (fid == 99999) return
        addCollectionWord(1, fid, word.uwid)
    }

    //===========================================================================================================================
    // removeCollectionWordList
    //
    // 批量删除收藏夹单词
    //
    // 返回值：
    // @return false: 删除失败
    //===========================================================================================================================

    fun removeCollectionWordList(type: Int, fid: Int, uwidList: List<String>): Boolean {
        // Batch removal in one transaction under the repo lock, using the same rule as
        // moveCollectionWordList: keep a state-3 marker for rows not in state 1, and delete the
        // rest outright.
        var result = false
        WelderexLogApi.error(TAG, "[scb]-[bdc] removeCollectionWordList() type=$type fid=$fid uwidList=${uwidList.size}")

        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()
        synchronized(repo) {
            try {
                val db = DatabaseHelper.getDatabase(true)
                val modify_ts = WelderexAppEnvApi.ts
                if (db != null) {
                    try {
                        WelderexLogApi.dLog("[db] transaction()")
                        db.beginTransaction()
                        // Every uwid costs one state query plus one write. All of them commit or
                        // roll back together.
                        for (u in uwidList) {
                            val stateCursor = db.rawQuery("\n" +
                                    "            SELECT state FROM table_scb_word_new\n" +
                                    "            WHERE uid = ? AND type = ? AND fid = ? AND uwid = ?\n" +
                                    "        ",
                                    arrayOf(uid, type.toString(), fid.toString(), u))
                            var dbState = -1
                            if (WelderexAppDBApi.isCursorNotEmpty(stateCursor)) {
                                stateCursor!!.moveToFirst()
                                dbState = stateCursor.getInt(0)
                            }
                            WelderexAppDBApi.closeCursor(stateCursor)

                            // -1 means no row was found. The delete then matches nothing and has
                            // no effect.
                            if (dbState >= 0 && dbState != 1) {
                                // 标记删除, 等待同步
                                val wordBytesql1 = "update table_scb_word_new set modify_time=?," +
                                        "state=? where uid=? and type=? and fid=? and uwid=?;"
                                val wordBytesqlParam = arrayOf<Any?>(modify_ts, 3, uid, type, fid, u)
                                db.execSQL(wordBytesql1, wordBytesqlParam)
                            } else {
                                // 直接删除
                                val wordBytesql1 = "delete from table_scb_word_new where uid=? and type=? and fid=? and uwid=?;"
                                val wordBytesqlParam = arrayOf<Any?>(uid, type, fid, u)
                                db.execSQL(wordBytesql1, wordBytesqlParam)
                            }
                        }

                        // The folder is marked state 2 even for an empty list. An empty call
                        // therefore still changes modify_time, returns true and broadcasts.
                        db.execSQL("update table_scb_categoery_new set modify_time=?, state=? where uid=? and type=? and fid=?;",
                            arrayOf<Any?>(modify_ts, 2, uid, type, fid))

                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        WelderexLogApi.dLog("[db] endTransaction()")
                    }
                }
                result = true
            }
            catch (exception: java.lang.Exception){
                WelderexLogApi.exception(CollectionRepo.tag, exception)
                result = false
            }
        }

        // The broadcast and the dtype check run only after the transaction has succeeded.
        if (result) {
            favoriteDataChange(type, fid)

            if (type == 1) {
                val wList1 = getCollectionWordUwids(1, fid)
                if (wList1.isEmpty()) {
                    // fid 转 dtype
                    val toDtype = (60000+fid).toString()
                    AppCollectionHolder.instance?.clearDtype(toDtype)
                }
            }
        }

        return result
    }

    //===========================================================================================================================
    // renameCollectionFid
    //
    // 参数：
    // type               1:生词收藏
    // fid                文件夹id
    // newCollectionName  新文件夹名字
    //===========================================================================================================================

    fun renameCollectionFid(type: Int, fid: Int, newCollectionName: String): Boolean {
        var result: Boolean

        WelderexLogApi.error(TAG, "[scb]-[bdc] renameCollectionFid() type=$type fid=$fid newCollectionName=$newCollectionName")
        val repo = CollectionDaoHolder.repo
        val uid = AccountHelper.getUid2()

        synchronized(repo){
            // The DAO's boolean is passed straight through. The new name is handed over as given,
            // without the trimming that creation applies.
            result = CollectionCategoryDao.instance.renameCollection(type, fid, uid, newCollectionName)
        }

        // Listeners are told only when the DAO reports success.
        if (result) {
            favoriteDataChange(type, fid)
        }

        return result
    }

    //===========================================================================================================================
    // updateCollectionWeight
    //
    // 参数：
    // type    1:生词收藏
    // fid     fid
    // weight  weight
    //
    // 返回值：
    // @return 权值更新成功与否
    //===========================================================================================================================

    @Synchronized
    /** Writes [weight] as the sort weight of [category] (its type and fid). */
    /**
     * Syncs every collection type with the server (the answer is saved to the local tables), then
     * hands [callback] the local folders of the home tabs (types 1 and 5), as LoadAllCollections does.
     */
    fun loadAllCollects(callback: (List<FavoriteCategory>?) -> Unit) {
        // The callback runs only after the sync call returns, on the same thread that called
        // loadAllCollects.
        CollectionRequestApi.syncAllCollectionData()
        loadLocalFavCollections(callback)
    }

    /** Hands [callback] the local folders of the home tabs (types 1 and 5). */
    fun loadLocalFavCollections(callback: (List<FavoriteCategory>?) -> Unit) {
        // All type-1 folders come before all type-5 folders, each group in getCollectionList's
        // weight order. The two groups are not sorted together.
        callback(getCollectionList(1) + getCollectionList(5))
    }

    /** Syncs the collections of type [typeId] with the server at once; [afterSync] gets the answer's message. */
    suspend fun classify(typeId: Int, afterSync: ((String?) -> Unit)?) {
        // The sync runs on Dispatchers.IO. afterSync is called after withContext returns, back on
        // the coroutine's original dispatcher.
        val bean = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            CollectionRequestApi.syncAllCollectionData(intArrayOf(typeId), true)
        }
        afterSync?.invoke(bean.msg)
    }

    /** Syncs the collections of [category]'s type (all types when null) with the server at once; [action] gets the answer's message. */
    fun syncCollection(category: FavoriteCategory?, action: (String?) -> Unit) {
        // Unlike classify, this runs the sync on the calling thread. A null category passes a null
        // type array.
        val bean = CollectionRequestApi.syncAllCollectionData(category?.let { intArrayOf(it.type) }, true)
        action(bean.msg)
    }

    /**
     * Shortcut that takes type and fid from the category.
     */
    fun updateCollectWeight(category: FavoriteCategory, weight: Double): Boolean =
        updateCollectionWeight(category.type, category.fid, weight)

    fun updateCollectionWeight(type: Int, fid: Int, weight: Double): Boolean {
        WelderexLogApi.error(TAG, "[scb]-[bdc] updateCollectionWeight() type=$type fid=$fid weight=$weight")
        val repo = CollectionDaoHolder.repo
        // The weight is written through the repo for the current uid2. No broadcast is sent, so
        // open lists show the change only on their next load.
        return repo.updateCategoryWeight(AccountHelper.getUid2(), type, fid, weight)
    }

    //===========================================================================================================================
    // updateDefaultCollectionFid
    //
    // 更新默认收藏夹, 收藏夹不存在时记为 99999
    //===========================================================================================================================

    fun updateDefaultCollectionFid(type: Int, fid: Int) {
        // Makes fid the type's default if the folder exists, and stores 99999 otherwise. The
        // broadcast is sent in both cases.
        WelderexLogApi.error(TAG, "[scb]-[bdc] updateDefaultCollectionFid() type=$type fid=$fid")

        val default_fid_key = when(type){
            1 -> "default_scb_fid" // 生词默认收藏夹
            7 -> "default_phrase_fid" // 词组默认收藏夹
            8 -> "default_compose_fid" // 作文默认收藏夹
            else -> "default_sentence_fid" // 句子默认收藏夹
        }

        val default_fid_key2 = when(type){
            1 -> 50001
            7 -> 50007
            8 -> 50009
            else -> 50006
        }
        // The built-in fid is only the read fallback. Both branches below overwrite the stored
        // value.
        var defaultCollectionFid by PrefDelegate(default_fid_key, default_fid_key2)

        // Existence is checked through getCollectionByFid, the same test getDefaultCollectionFid
        // later applies to the stored value.
        if (getCollectionByFid(type, fid) != null) {
            defaultCollectionFid = fid
        }else {
            defaultCollectionFid = 99999
        }

        // 收藏夹界面刷新
        favoriteDataChange(type, fid)
    }

    //===========================================================================================================================
    // updateWordFamiliar
    //
    // 参数：
    // uwid     当前词的uwid
    // level    当前词的熟悉度的级别
    //===========================================================================================================================

    fun updateWordFamiliar(uwid: String, level: String) {
        WelderexLogApi.error(TAG, "[scb]-[bdc] updateWordFamiliar() uwid=$uwid level=$level")
        val dao = FamiliarDaoHolder.dao
        val uid = AccountHelper.getUid2()
        synchronized(dao) {
            // A level that is not an integer is stored as 0, so "3" becomes 3 and "x" becomes 0.
            dao.updateLevel(level.toIntOrNull() ?: 0, uid, uwid)
        }
    }

    //===========================================================================================================================
    // updateWordLabel
    //
    // 储存标签
    //===========================================================================================================================

    fun updateWordLabel(type: Int?, domain: String?, uwid: String?): Boolean {
        WelderexLogApi.error(TAG, "[scb]-[bdc] updateWordLabel type=$type domain=$domain")

        // Any missing argument returns false before the database is touched.
        if (type == null || domain == null || uwid == null) {
            return false
        }

        val dao = LabelDaoHolder.dao
        // 取得uid
        val uid = AccountHelper.getUid2()
        synchronized(dao) {
            try {
                val db = DatabaseHelper.getDatabase(true)
                if (db != null) {
                    // The row is written as state 2 with the current ts, so the label counts as a
                    // local change. findWordLabel reads the same tag column back for this uid,
                    // type and domain.
                    val sql = "replace into table_user_label(uid,type,domain,tag,modify_time,state)" +
                            " VALUES (?,?,?,?,?,?);"
                    // uwid 作为标签保存
                    db.execSQL(sql, arrayOf<Any?>(uid, type, domain, uwid, WelderexAppEnvApi.ts, 2))
                }
            } catch (ex: java.lang.Exception) {
                WelderexLogApi.exception(LabelDaoHolder.tag.value, ex)
                return false
            }
        }
        return true
    }
    }
}
