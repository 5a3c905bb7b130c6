/*
 * Builds and maintains a user's favourites stored in SQLite tables: a grouped, expandable word
 * list for one folder, a single category with its live word count, and the copying of legacy rows
 * stored under uid "0" to a real uid. All work sits in the companion object, so callers use
 * static-style calls and no instance state exists. Each method opens its own cursors, catches
 * every exception, logs it under tag and returns whatever it had built so far. The list builder
 * also clears and refills the view model's cachedItems and cachedSubItems, so those caches track
 * the last list built.
 */
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import android.text.TextUtils

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.collection.vm.CollectionViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.pojo.FavoriteWord
import cn.telleto.android.digitize.repo.tool.DictUtilitiesKotlin
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.log.api.WelderexLogApi

import welderex.hub.CollectionSection
import welderex.hub.FavoriteItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.sqlite.database.sqlite.SQLiteDatabase

class DaoCollectionImpl {
    companion object {
        /**
         * Lazily computed simple class name, passed to every log call in this class.
         */
        val tag: String by lazy { DaoCollectionImpl::class.java.simpleName }

        /**
         * Runs one SQL query chosen by sortType, turns each surviving row into a FavoriteItem and
         * groups consecutive rows under CollectionSection headers; for 10016 it instead shuffles
         * all resolved rows into one section. The returned list holds sections only, with items
         * attached as sub-items.
         */
        suspend fun getCollectionWordListBySortByTitle(uid: String, type: Int?, fid: Int?, sortType: Int?, dictType: String,model: CollectionViewModel): ArrayList<AbstractExpandableItem<out Any>> {
            var list = ArrayList<AbstractExpandableItem<out Any>>()
            //清除缓存，避免复用数据
            model.cachedItems.clear()
            model.cachedSubItems.clear()

            // kqInner is the section currently receiving rows; it stays null until a header is
            // opened, and addHero's safe calls then add nothing.
            var kqInner: CollectionSection? = null
            var dbInner: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                val app=BaseApplication.appLogger
                dbInner = BaseApplication.openDatabase(false)
                // Orderings as the SQL shows: 10010 uwid desc, 10011 uwid asc, 10012 modify_time
                // desc, 10013 modify_time asc, 10014 level asc, 10015 level desc, 10016 no order.
                // Any other value leaves sql null. Grouping below compares each row only with the
                // previous title, so headers merge correctly only because the SQL sorts by the
                // grouped value.
                val sql = when (sortType) {
                    10010 -> {
                        "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.uwid desc;"
                    }
                    10011 -> {
                        "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.uwid asc;"
                    }
                    10013 -> {
                        "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.modify_time asc;"
                    }
                    10012 -> {
                        "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.modify_time desc;"
                    }
                    10014 -> {
                        "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by table_familiar.level asc;"
                    }
                    10015 -> {
                        "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by table_familiar.level desc;"
                    }
                    10016 -> {
                        "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=?;"
                    }
                    else -> {
                        null
                    }
                }

                // Collects every row that resolved to a DictWord, in cursor order, for every sort
                // type; only the 10016 branch reads it.
                val dwList = ArrayList<FavoriteWord>()
                if (dbInner != null) {
                    // A null type or fid is bound as the text "null" because toString is called on
                    // the nullable value.
                    cursor =
                        dbInner.rawQuery(sql, arrayOf(uid, type.toString(), fid.toString()))
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    // dbCount gives each added item a 1-based position that keeps running across
                    // sections, e.g. sections of 2 and 3 rows get positions 1–2 and 3–5.
                    var kqItemsCount = 0
                    var dbCount = 0
                    // Starting empty makes the first grouped row always open a section.
                    var lastTitle: String? = ""

                    //递增插入hero,刷新父栏目数目，更新缓存
                    fun addHero(hero: FavoriteWord) {

                        // Wraps the row, numbers it, appends it to the current section and caches
                        // a clone only on the first sighting of its uwid; a repeated uwid still
                        // appears in the list but not twice in the cache.
                        val jq = FavoriteItem(hero)
                        jq.setPosition(++dbCount)
                        kqInner?.addSubItem(jq)
                        // num is rewritten after every add, so a section of three rows passes
                        // through "1", "2" and ends at "3".
                        kqInner?.num = kqInner?.subItems?.size.toString()
                        if (!model.cachedSubItems.contains(hero.uwid)) {
                            model.cachedItems.add(jq.clone())
                            model.cachedSubItems.add(hero.uwid!!)
                        }

                    }

                    // Every path through the body calls moveToNext before continuing or looping,
                    // otherwise the loop would never reach isAfterLast.
                    while (!cursor.isAfterLast) {
                        val hero = FavoriteWord()
                        hero.uwid = cursor.getString(0)
                        hero.type = cursor.getInt(1)
                        hero.fid = cursor.getInt(2)
                        hero.modify_time = cursor.getLong(3)
                        hero.state = cursor.getInt(4)
                        hero.familiar = cursor.getInt(5)
                        // Levels below 4 collapse to 1 while 4 and above stay, so levels 0, 2, 3,
                        // 4 in ascending order give titles 1, 1, 1, 4 and two sections holding 3
                        // and 1 rows.
                        if (hero.familiar < 4) {
                            hero.familiar = 1
                        }
                        //跳过已删除的数据
                        if (hero.state == 3) {
                            cursor.moveToNext()
                            continue
                        }
                        kqItemsCount++
                        //检查这行数据是否能在字典库里面查询到，在dicdb中查到了才展示
                        if (!model.checkUwidWithGtype(hero.uwid.toString())) {
                            // Rows rejected by checkUwidWithGtype are dropped silently, unlike a
                            // null DictWord, which is logged below.
                            cursor.moveToNext()
                            continue
                        }
                        var dw: DictWord? = null
                        // When isComposeUwid is true the word comes from getDictWordByUwid;
                        // dictType must parse as an Int, or toInt throws and the catch ends the
                        // whole build.
                        dw = if (DictUtilitiesKotlin.isComposeUwid(hero.uwid)) {
                            model.getDictWordByUwid(hero.uwid, dictType.toInt())
                        }else{
                            //写作库内容，从创作仓库获取
                            val info=model.composeContentRepo.getOrFetchContent(hero.uwid ?: "")
                            val dw=DictWord()
                            dw.uwid=hero.uwid
                            dw.word=info?.title?:"无题"
                            dw.type="compose"
                            dw.def=null

                            dw.author=dw.def
                            dw
                        }
                        if (dw != null) {
                            hero.insideData = dw
                            dwList.add(hero)
                            // 10016 and unknown codes have no branch here, so their rows go only
                            // into dwList.
                            when (sortType) {
                                10012, 10013 -> {
                                    var mills = hero.modify_time
                                    var simpleDateFormat =
                                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    // modify_time is treated as seconds and multiplied by 1000 for
                                    // Date's milliseconds, then shown as a yyyy-MM-dd day in the
                                    // default locale.
                                    var kq = simpleDateFormat.format(Date(mills * 1000))
                                    //加上类型并且动态刷新head及head下的孩子数量缓存
                                    if (lastTitle.isNullOrEmpty() || lastTitle != kq) {
                                        kqItemsCount++
                                        kqInner = CollectionSection(kq)
                                        list.add(kqInner!!)
                                        lastTitle = kq
                                    }
                                    addHero(hero)
                                }
                                10014, 10015 -> {
                                    // The title is the collapsed familiar value, so all levels
                                    // below 4 share header "1".
                                    var title = hero.familiar.toString()
                                    //加上类型并且动态刷新head及head下的孩子数量缓存
                                    if (lastTitle.isNullOrEmpty() || lastTitle != title) {
                                        kqItemsCount++
                                        kqInner = CollectionSection(title)
                                        list.add(kqInner!!)
                                        lastTitle = title
                                    }
                                    addHero(hero)
                                }
                                10010, 10011 -> {
                                    //优先取拼音
                                    var py: String? = hero.insideData?.pinyin
                                    if (py == null) {
                                        py = hero.insideData?.pron?.get(0)?.pinyin
                                    }
                                    // collectHead wins; if it is empty, the uppercased first
                                    // character of key is used, or an empty string when key is
                                    // empty too.
                                    var key: String? = hero.insideData?.collectHead ?: ""
                                    //collectHead为空时取key的首字母
                                    if (key.isNullOrEmpty()) {
                                        key = if (!hero.insideData?.key.isNullOrEmpty()) {
                                            hero.insideData?.key?.firstOrNull()?.uppercaseChar()
                                                .toString()
                                        } else {
                                            ""
                                        }

                                    }
                                    //否则转换为拼音首字母
                                    if (!DictUtilitiesKotlin.isEmptyKey(key)) {
                                        // Reached when isEmptyKey returns false; the header
                                        // becomes the uppercased toPinyin result of the first
                                        // pinyin character, or of "其他" when there is no pinyin.
                                        var getPinyinFirst = if (py.isNullOrEmpty()) {
                                            "其他"
                                        } else {
                                            py.first()
                                        }
                                        key = DictUtilitiesKotlin.toPinyin(getPinyinFirst.toString())?.uppercase(Locale.getDefault())
                                    }
                                    //加上类型并且动态刷新head及head下的孩子数量缓存
                                    if (lastTitle.isNullOrEmpty() || lastTitle != key && !key.isNullOrEmpty()) {
                                        kqItemsCount++
                                        kqInner = CollectionSection(key!!)
                                        list.add(kqInner!!)
                                        lastTitle = key
                                    }
                                    addHero(hero)
                                }
                            }
                            // Advances past a row that was grouped or, for 10016, only collected.
                            cursor.moveToNext()
                        } else {
                            // Logs the uwid of a row whose dictionary lookup returned null; the
                            // row is skipped and gets no position.
                            WelderexLogApi.error(tag,"collection not found in Dict:" + hero.uwid)
                            cursor.moveToNext()
                        }
                    }
                    // With no resolved rows no section is added and the list stays empty.
                    if (sortType == 10016 && dwList.isNotEmpty()) {
                        //随机排序，全部放入同一分组
                        val app=BaseApplication.appLogger
                        // The single header's text is the title_random string resource.
                        val random = app.getString(R.string.title_random)
                        dwList.shuffle()
                        val sectionCollection = CollectionSection(random)
                        dwList.forEach {
                            val item = FavoriteItem(it)
                            // Positions follow the shuffled order, starting at 1 because no
                            // grouped branch ran for 10016.
                            item.setPosition(++dbCount)
                            sectionCollection.addSubItem(item)
                            //缓存刷新
                            if (!model.cachedSubItems.contains(it.uwid)) {
                                model.cachedItems.add(item.clone())
                                model.cachedSubItems.add(it.uwid!!)
                            }
                        }
                        // Set once after the loop, so it equals the total number of shuffled rows.
                        sectionCollection.num = sectionCollection.subItems?.size.toString()
                        list.add(sectionCollection)
                    }

                }

            } catch (e: Exception) {
                // Any failure returns the sections built so far, and the caches may already hold
                // part of the new data.
                WelderexLogApi.exception(tag, e)
            } finally {
                // Runs on every path, so the query cursor is closed even after an exception.
                WelderexAppDBApi.closeCursor(cursor)
            }
            return list
        }

        /**
         * Returns the first category row for uid, type and fid whose state is not 3, with num set
         * to the count of word rows for the same uid, type and fid, also excluding state 3. A
         * missing row, an empty name or any exception gives null, since category is only assigned
         * at the very end.
         */
        fun getCategory(type: Int, fid: Int, uid: String): FavoriteCategory? {
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            var category: FavoriteCategory? = null
            try {
                val app=BaseApplication.appLogger

                db = DbApiHolder.getDatabase(false)
                if (db != null) {
                    cursor =
                        db.rawQuery(
                            "select * from table_scb_categoery_new where uid=? and type=? and fid=? and state!=?;",
                            arrayOf(uid, type.toString(), fid.toString(), "3")
                        )
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    // Only the first matching row is read, even if several match.
                    cursor!!.moveToFirst()
                    val item = FavoriteCategory()
                    // getColumnIndex returns -1 for a missing column, and reading index -1 throws,
                    // which the catch turns into a null result.
                    val typeIndex = cursor.getColumnIndex("type")
                    item.type = cursor.getInt(typeIndex)

                    val fidIndex = cursor.getColumnIndex("fid")
                    item.fid = cursor.getInt(fidIndex)

                    val nameIndex = cursor.getColumnIndex("name")
                    item.name = cursor.getString(nameIndex)

                    //说明该分类可用
                    if (!TextUtils.isEmpty(item.name)) {
                        item.num = 0
                        var cnCursor: Cursor? = null
                        if (db != null) {
                            cnCursor =
                                db.rawQuery(
                                    "select count(*) from table_scb_word_new where uid=? and type=? and fid=? and state!=?;",
                                    arrayOf(uid, type.toString(), item.fid.toString(), "3")
                                )
                        }
                        // count(*) always yields one row, so num normally becomes that count; it
                        // stays 0 only if the cursor comes back empty.
                        if (WelderexAppDBApi.isCursorNotEmpty(cnCursor)) {
                            cnCursor!!.moveToFirst()
                            item.num = cnCursor.getInt(0)
                        }
                        // The count cursor is closed inside the try; only the outer cursor is
                        // closed in finally.
                        WelderexAppDBApi.closeCursor(cnCursor)
                        category = item
                    }
                }

            } catch (ex: Exception) {
                WelderexLogApi.exception(tag, ex)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return category
        }

        /**
         * Copies each category row stored under uid "0" to the given uid unless a row with that
         * uid and fid already exists, then deletes all uid "0" rows. The copy and the delete run
         * inside one transaction that is marked successful only when nothing threw.
         */
        fun migrateCategories(uid: String) {
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                //初始化默认收藏目录
                DBCollectionApi.initUserDefaultCollection()

                val app=BaseApplication.appLogger
                //旧的默认uid是0
                db = DbApiHolder.getDatabase(true)
                // The source query is opened before beginTransaction, so the read cursor predates
                // the transaction.
                if (db != null) {
                    cursor =
                        db.rawQuery("select * from table_scb_categoery_new where uid=?;", arrayOf("0"))
                }
                if (db != null) {
                    db.beginTransaction()
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    if (cursor!!.moveToFirst()) {
                        while (!cursor.isAfterLast) {
                            val type = cursor.getInt(cursor.getColumnIndex("type"))
                            val fid = cursor.getInt(cursor.getColumnIndex("fid"))
                            val name = cursor.getString(cursor.getColumnIndex("name"))
                            val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                            val state = cursor.getInt(cursor.getColumnIndex("state"))

                            var cursorClone: Cursor? = null
                            if (db != null) {
                                // The duplicate check matches uid and fid only and ignores type;
                                // if the target uid already has fid 5, a uid "0" row with fid 5 is
                                // not copied yet is still deleted below.
                                cursorClone =
                                    db.rawQuery("select * from table_scb_categoery_new where uid=? and fid=?;", arrayOf(uid, fid.toString()))
                            }
                            //没存过，插入新uid数据
                            if (!WelderexAppDBApi.isCursorNotEmpty(cursorClone) && db != null) {
                                // Copies name, type, fid, modify_time and state unchanged,
                                // replacing only the uid.
                                db.execSQL(
                                    "insert into table_scb_categoery_new(uid,name,type,fid,modify_time,state) VALUES(?,?,?,?,?,?);",
                                    arrayOf(
                                        uid,
                                        name,
                                        type,
                                        fid,
                                        modifyTime,
                                        state)
                                )
                            }
                            // Each per-row check cursor is closed before moving on, so at most one
                            // is open at a time.
                            WelderexAppDBApi.closeCursor(cursorClone)
                            cursor.moveToNext()
                        }

                        //再次初始化默认收藏目录
                        DBCollectionApi.initUserDefaultCollection()
                        //清理旧uid为0的
                        if (db != null) {
                            // Reached only when the uid "0" cursor had rows; with none, nothing is
                            // copied or deleted.
                            db.execSQL("delete from table_scb_categoery_new where uid=?;", arrayOf("0"))
                        }
                    }
                }
                if (db != null) {
                    // Skipped when anything above throws; finally still closes the cursor and then
                    // calls commitTransaction.
                    db.setTransactionSuccessful()
                }

            } catch (ex: Exception) {
                WelderexLogApi.exception(tag, ex)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
                WelderexAppDBApi.commitTransaction(db)
            }
        }

        /**
         * Same copy-then-delete pattern as migrateCategories for word rows, with no
         * default-collection calls; each uid "0" word is copied when the target uid has no row
         * with the same fid and uwid.
         */
        fun migrateWords(uid: String) {
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                val app=BaseApplication.appLogger
                //将uid为0的老数据插入到新uid
                db = DbApiHolder.getDatabase(true)
                if (db != null) {
                    cursor =
                        db.rawQuery("select * from table_scb_word_new where uid=?;", arrayOf("0"))
                }
                if (db != null) {
                    db.beginTransaction()
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    // One variable is reused for every per-row check and closed at the end of each
                    // pass.
                    var cursors: Cursor? = null
                    if (cursor!!.moveToFirst()) {
                        while (!cursor.isAfterLast) {
                            val uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                            val type = cursor.getInt(cursor.getColumnIndex("type"))
                            val fid = cursor.getInt(cursor.getColumnIndex("fid"))
                            val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                            val state = cursor.getInt(cursor.getColumnIndex("state"))

                            if (db != null) {
                                // Duplicates are matched on uid, fid and uwid, so the same uwid in
                                // two folders is copied twice, once for each fid.
                                cursors =
                                    db!!.rawQuery(
                                        "select * from table_scb_word_new where uid=? and fid=? and uwid=?;",
                                        arrayOf(uid, fid.toString(), uwid)
                                    )
                            }
                            //没存过，插入新的uid数据
                            if (!WelderexAppDBApi.isCursorNotEmpty(cursors) && db != null) {
                                // Copies uwid, type, fid, modify_time and state unchanged,
                                // replacing only the uid.
                                db.execSQL(
                                    "insert into table_scb_word_new(uid,uwid,type,fid,modify_time,state) VALUES(?,?,?,?,?,?);",
                                    arrayOf(
                                        uid,
                                        uwid,
                                        type,
                                        fid,
                                        modifyTime,
                                        state
                                    )
                                )
                            }
                            WelderexAppDBApi.closeCursor(cursors)
                            cursor.moveToNext()
                        }

                        //清理旧uid为0的
                        if (db != null) {
                            // Deletes every uid "0" word row, including rows skipped as
                            // duplicates, and runs only when the source cursor had rows.
                            db.execSQL("delete from table_scb_word_new where uid=?;", arrayOf<Any>("0"))
                        }
                    }
                }
                if (db != null) {
                    // Marked successful only when the loop and the delete finished without
                    // throwing; commitTransaction in finally runs either way.
                    db.setTransactionSuccessful()
                }
            } catch (ex: Exception) {
                WelderexLogApi.exception(tag, ex)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }
}
