/*
 * Reads a user's favorite categories and collected words or sentences from local SQLite tables and
 * turns them into grouped list items, and moves rows stored under uid "0" to a real uid. The two
 * list loaders pick an ORDER BY from the sort mode and walk the cursor. They skip rows whose state
 * is 3 or whose content cannot be resolved, wrap each kept row in a FavoriteItem under an
 * ExpandableTitleItem header, and mirror the items into lists of the CollectionViewModel2 passed
 * in. Each loader clears the lists it fills at its start, so they reflect only the latest call.
 * Every function catches and logs its own exceptions instead of throwing to the caller.
 */
package cn.telleto.android.digitize.repo.database.impl

import android.annotation.SuppressLint
import android.database.Cursor
import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.pojo.FavoriteSentence
import cn.telleto.android.digitize.pojo.FavoriteWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.reflect.TypeToken
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClipTextFilter
import welderex.hub.CollectionViewModel2
import welderex.hub.DatabaseHolder
import welderex.hub.DictRepository
import welderex.hub.ExpandableTitleItem
import welderex.hub.FavoriteItem
import org.sqlite.database.sqlite.SQLiteDatabase
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Holds no instance state; its only member is the companion object, so callers invoke
 * CollectionDao.loadCategory and the others without creating an instance. The Range suppression
 * covers getColumnIndex results passed straight into cursor getters.
 */
@SuppressLint("Range")
@Deprecated("Use WelderexCollectionModule")
class CollectionDao {

  companion object CollectionQuery {

    /**
     * Tag for every exception and error logged here; it evaluates to the class's simple name on
     * first use.
     */
    val logTag: String by lazy { CollectionDao::class.java.simpleName }

    /**
     * Returns the first category row for this uid, type and fid whose state is not 3, with num set
     * to the number of word rows of the same uid, type and fid not in state 3. Returns null when
     * no row matches, when the row's name is null or empty, or when any step throws, since
     * category is assigned only as the last step.
     */
    fun loadCategory(type: Int, fid: Int, uid: String): FavoriteCategory? {
      var category: FavoriteCategory? = null
      var cursor: Cursor? = null
      try {
        BaseApplication.getInstance()
        val db = DatabaseHolder.instance.openDatabase(false)
        cursor = db?.rawQuery("select * from table_scb_categoery_new where uid=? and type=? and fid=? and state!=?;", arrayOf(uid, type.toString(), fid.toString(), "3"))
        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
          cursor!!.moveToFirst()
          val item = FavoriteCategory()
          item.type = cursor.getInt(cursor.getColumnIndex("type"))
          item.fid = cursor.getInt(cursor.getColumnIndex("fid"))
          item.name = cursor.getString(cursor.getColumnIndex("name"))
          // A blank name discards the row entirely, so the count query runs only for named
          // categories.
          if (!TextUtils.isEmpty(item.name)) {
            item.num = 0
            // item.fid was read back from the matched row, so it equals the fid argument; num
            // stays 0 when this cursor yields nothing.
            val countCursor = db?.rawQuery("select count(*) from table_scb_word_new where uid=? and type=? and fid=? and state!=?;", arrayOf(uid, type.toString(), item.fid.toString(), "3"))
            if (WelderexAppDBApi.isCursorNotEmpty(countCursor)) {
              countCursor!!.moveToFirst()
              item.num = countCursor.getInt(0)
            }
            // countCursor is closed here because the finally block only closes cursor.
            WelderexAppDBApi.closeCursor(countCursor)
            category = item
          }
        }
      } catch (e: Exception) {
        WelderexLogApi.exception(logTag, e)
      } finally {
        WelderexAppDBApi.closeCursor(cursor)
      }
      return category
    }

    /**
     * Builds the header/item tree for collected sentences, which are rows of type "5", under fid.
     * A first pass gathers uwids, then a joined query supplies each row's stored JSON and
     * collectHead. Rows that cannot be resolved are reported through viewModel.labelItems instead
     * of the returned list, and loadingCallback receives true when labelItems ends non-empty.
     */
    fun loadSentenceItems(uid: String, atypeId: String, fid: Int, sortMode: Int, viewModel: CollectionViewModel2, loadingCallback: ((Boolean) -> Unit)?): ArrayList<ExpandableTitleItem>? {
      // All three shared lists are emptied first so entries from an earlier call never mix with
      // this one.
      viewModel.masterIds.clear()
      viewModel.words.clear()
      viewModel.labelItems.clear()
      val items = ArrayList<ExpandableTitleItem>()
      val list = ArrayList<FavoriteSentence>()
      var cursor: Cursor? = null
      try {
        BaseApplication.getInstance()
        val db = BaseApplication.getDatabase(false)
        // First pass: uwids of rows not in state 3. A row in the main walk whose uwid is missing
        // from this list is treated as a label item.
        cursor = db?.rawQuery("select uwid FROM table_scb_word_new WHERE uid=? and type=? and fid=? and state!=?;", arrayOf(uid, "5", fid.toString(), "3"))
        val labelStrings = arrayListOf<String>()
        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
          cursor!!.moveToFirst()
          while (!cursor.isAfterLast) {
            val tmpUwid = cursor.getString(cursor.getColumnIndex("uwid"))
            if (!tmpUwid.isNullOrEmpty()) {
              labelStrings.add(tmpUwid)
            }
            cursor.moveToNext()
          }
        }
        // Closed before the variable is reassigned, since the finally block only closes the last
        // cursor held in it.
        WelderexAppDBApi.closeCursor(cursor)
        // Default ordering is collectHead ascending; it serves 10010 and any mode not matched
        // below, including modes that later add no headers.
        var querySentence = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.state,TABLE_SCB_WORD_NEW.modify_time,TABLE_SENTENCE.collectHead,TABLE_SENTENCE.data " +
            "FROM table_scb_word_new LEFT JOIN table_sentence ON TABLE_SCB_WORD_NEW.uwid=TABLE_SENTENCE.uwid " +
            "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SENTENCE.collectHead asc;"

        // 10011 reverses the collectHead order, 10012 and 10013 order by modify_time descending
        // and ascending, and 10016 sets no order because its rows are shuffled afterwards.
        when (sortMode) {
          10011 -> querySentence = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.state,TABLE_SCB_WORD_NEW.modify_time,TABLE_SENTENCE.collectHead,TABLE_SENTENCE.data " +
              "FROM table_scb_word_new LEFT JOIN table_sentence ON TABLE_SCB_WORD_NEW.uwid=TABLE_SENTENCE.uwid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SENTENCE.collectHead desc;"
          10012 -> querySentence = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.state,TABLE_SCB_WORD_NEW.modify_time,TABLE_SENTENCE.collectHead,TABLE_SENTENCE.data " +
              "FROM table_scb_word_new LEFT JOIN table_sentence ON TABLE_SCB_WORD_NEW.uwid=TABLE_SENTENCE.uwid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.modify_time desc;"
          10013 -> querySentence = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.state,TABLE_SCB_WORD_NEW.modify_time,TABLE_SENTENCE.collectHead,TABLE_SENTENCE.data " +
              "FROM table_scb_word_new LEFT JOIN table_sentence ON TABLE_SCB_WORD_NEW.uwid=TABLE_SENTENCE.uwid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.modify_time asc;"
          10016 -> querySentence = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.state,TABLE_SCB_WORD_NEW.modify_time,TABLE_SENTENCE.collectHead,TABLE_SENTENCE.data " +
              "FROM table_scb_word_new LEFT JOIN table_sentence ON TABLE_SCB_WORD_NEW.uwid=TABLE_SENTENCE.uwid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=?;"
        }

        // 取得所有fid下词语
        cursor = db?.rawQuery(querySentence, arrayOf(uid, "5", fid.toString()))

        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
          cursor!!.moveToFirst()
          var titleItem: ExpandableTitleItem? = null
          // Position counter shared by every header in the date and letter modes, so positions run
          // 1..n across the whole list rather than restarting per header.
          var commonIndex = 0
          var strLastDate: String? = null
          var map: LinkedHashMap<String, ArrayList<FavoriteSentence>>? = null
          while (!cursor.isAfterLast) {
            // 0- uwid, 1- state, 2- modify_time, 3- collectHead, 4- data
            if (cursor.getInt(1) == 3) {
              // This query does not filter on state, so rows in state 3 are dropped here, before
              // any lookup.
              cursor.moveToNext()
              continue
            }
            // Read as seconds, since it is multiplied by 1000 before being formatted as a date.
            val modifyTime = cursor.getLong(2)
            val key = cursor.getString(0)
            var isContinue = false
            // For atypeId "8027" only the uwid threshold below decides; a uwid that is not a
            // number makes parseLong throw, which ends the whole walk through the outer catch. For
            // any other atypeId a row is kept only if DictRepository.containsUwid accepts its uwid
            // for that atypeId.
            if (atypeId != "8205" && atypeId == "8027") {
              // 8027 下只保留 uwid 小于 587889501 的词
              if (java.lang.Long.parseLong(key) - 587889501 >= 0) {
                isContinue = true
              }
            } else {
              if (WelderexAppEnvApi.getAtypeId() == 8205) {
                if (!DictRepository.containsUwid(key, atypeId)) {
                  isContinue = true
                }
              }
              if (!isContinue && !DictRepository.containsUwid(key, atypeId)) {
                isContinue = true
              }
            }
            if (isContinue) {
              cursor.moveToNext()
              continue
            }
            // Kept rows whose uwid was not collected in the first pass go to labelItems and get no
            // list entry.
            if (!labelStrings.contains(key)) {
              viewModel.labelItems.add(key)
              cursor.moveToNext()
              continue
            }
            val item = FavoriteSentence()
            val collectionDatas: String? = cursor.getString(4)
            item.uwid = cursor.getString(0)
            val collectHead: String? = cursor.getString(3)
            item.fid = fid
            // Content comes from the stored JSON in the data column when present. Otherwise the
            // viewModel's sentence lookup is tried, then its dictionary lookup. atypeId.toInt()
            // throws for a non-numeric atypeId, which the outer catch turns into an early return.
            if (collectionDatas != null && !collectionDatas.isEmpty()) {
              item.sentence = viewModel.gson.fromJson<DictWord>(collectionDatas, object : TypeToken<DictWord>() {
              }.type)
            } else {
              var dw: DictWord? = viewModel.getSentenceByUwid(key, atypeId)
              if (dw == null) {
                dw = viewModel.getDictWordByUwid(key, atypeId.toInt())
              }
              if (dw != null) {
                item.sentence = dw
              }
            }
            // Rows with no content from any source are reported through labelItems instead of
            // being shown.
            if (item.sentence == null) {
              viewModel.labelItems.add(item.uwid!!)
              cursor.moveToNext()
              continue
            }
            // A non-empty collectHead column overwrites whatever collectHead the resolved DictWord
            // carried, so the grouping below uses the column value.
            if (collectHead != null && !collectHead.isEmpty()) {
              item.sentence?.collectHead = collectHead
            }
            // Every kept row lands in list whatever the mode; only the random mode reads it
            // afterwards.
            list.add(item)
            when (sortMode) {

              // 按首字母分组
              10010, 10011 -> {
                if (map == null) {
                  map = LinkedHashMap()
                }
                var firstLetter: String? = null
                // Group key: the collectHead if set, else the upper-cased first character of key,
                // else that of word, else empty. For example, key "apple" with no collectHead
                // gives "A".
                if (item.sentence!!.collectHead == null || item.sentence!!.collectHead.isEmpty()) {
                  if (item.sentence!!.key != null && !item.sentence!!.key.isEmpty()) {
                    firstLetter = item.sentence!!.key?.firstOrNull()?.let { java.lang.Character.toUpperCase(it) }
                        .toString()
                  } else {
                    if (item.sentence!!.word != null && !item.sentence!!.word.isEmpty()) {
                      firstLetter = item.sentence!!.word?.firstOrNull()?.let { java.lang.Character.toUpperCase(it) }
                          .toString()
                    } else {
                      firstLetter = item.sentence!!.collectHead
                    }
                  }
                } else {
                  firstLetter = item.sentence!!.collectHead
                }
                // Rows with no usable letter share the "" group, which sorts before every other
                // key in ascending mode.
                if (firstLetter == null || firstLetter.isEmpty()) {
                  firstLetter = ""
                }
                // Map insertion order does not matter because keys are sorted after the walk;
                // within one key, rows keep the SQL order.
                if (map[firstLetter] == null) {
                  map[firstLetter] = ArrayList()
                }
                map[firstLetter]?.add(item)
              }

              // 按日期分组
              10012, 10013 -> {
                // Formats in the default locale and time zone, so two rows share a header when
                // they fall on the same local calendar day.
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val time = formatter.format(Date(modifyTime * 1000))
                // A new header starts whenever the day differs from the previous kept row's day.
                // Because the query orders by modify_time, each day forms one run: rows on days D,
                // D, E give header D with num "2" and header E with num "1".
                if (strLastDate == null || strLastDate.isEmpty() || strLastDate != time) {
                  titleItem = ExpandableTitleItem(time)
                  items.add(titleItem)
                  strLastDate = time
                }
                val ci = FavoriteItem(item)
                ci.position = ++commonIndex
                titleItem?.addSubItem(ci)
                // num is rewritten after each add, so it always holds the current child count as
                // text.
                titleItem?.num = titleItem?.subItems?.size.toString()
                viewModel.masterIds.add(ci)
                viewModel.words.add(item.uwid!!)
              }
            }
            cursor.moveToNext()
          }
          // Letter headers are emitted only after the walk, once every row is bucketed. With
          // collectHeads B, A, B in mode 10010, the keys sort to A, B, giving header A with num
          // "1" and header B with num "2", and positions 1, 2, 3 in that output order.
          when (sortMode) {
            10010, 10011 -> {
              var letters: List<String>? = null
              if (map != null) {
                letters = if (sortMode == 10010) {
                  map.keys.sorted()
                } else {
                  map.keys.sortedDescending()
                }
              }

              if (letters != null) {
                for (letter in letters) {
                  val titleUnit = ExpandableTitleItem(letter)
                  items.add(titleUnit)
                  if (map != null) {
                    val tempList = map[letter]
                    if (tempList != null) {
                      // Rows inside one letter keep the order the query returned them in.
                      for (i in tempList) {
                        val ci = FavoriteItem(i)
                        ci.position = ++commonIndex
                        titleUnit.addSubItem(ci)
                        titleUnit.num = titleUnit.subItems?.size.toString()
                        viewModel.masterIds.add(ci)
                        viewModel.words.add(i.uwid!!)
                      }
                    }
                  }
                }
              }
            }
          }

          // 随机展示
          if (sortMode == 10016) {
            // list is shuffled in place and placed under a single header titled by
            // R.string.title_random; nothing is added when list is empty.
            if (!list.isEmpty()) {
              val pNameStr = BaseApplication.getInstance()
                  .getString(R.string.title_random)
              Collections.shuffle(list)
              val titleUnit = ExpandableTitleItem(pNameStr)
              // Positions restart at 1 here and do not use commonIndex.
              var i = 0
              for (item in list) {
                val ci = FavoriteItem(item)
                ci.position = ++i
                titleUnit.addSubItem(ci)
                viewModel.masterIds.add(ci)
                viewModel.words.add(item.uwid!!)
              }
              titleUnit.num = titleUnit.subItems?.size.toString()
              items.add(titleUnit)
            }
          }
        } else {
          // When the joined query returns no rows, every uwid from the first pass is reported as a
          // label item.
          if (labelStrings.isNotEmpty()) {
            viewModel.labelItems.addAll(labelStrings)
          }
        }
        // The callback fires only on this path; an exception earlier in the try skips it.
        if (viewModel.labelItems.isEmpty()) {
          loadingCallback?.invoke(false)
        } else {
          loadingCallback?.invoke(true)
        }
      } catch (e: Exception) {
        // The exception is logged, and the headers built so far are returned.
        WelderexLogApi.exception(logTag, e)
      } finally {
        WelderexAppDBApi.closeCursor(cursor)
      }
      // items is the only value ever returned, so callers never receive null despite the nullable
      // return type.
      return items
    }

    /**
     * Builds the header/item tree for collected words of the given type under fid. Each row is
     * joined with its familiarity level and must pass viewModel.checkUwidWithGtype and resolve
     * through getDictWordByUwid. It is then grouped by day, by familiarity, or by letter, or
     * shuffled under one header, depending on sortMode. Unlike the sentence loader, it leaves
     * labelItems alone and deduplicates masterIds and words by uwid.
     */
    fun loadWordItems(uid: String?, type: Int?, fid: Int?, sortMode: Int?, atypeId: String, viewModel: CollectionViewModel2): ArrayList<ExpandableTitleItem> {
      val items = ArrayList<ExpandableTitleItem>()
      // Only masterIds and words are cleared; labelItems keeps whatever an earlier call left in
      // it.
      viewModel.masterIds.clear()
      viewModel.words.clear()
      var cursor: Cursor? = null
      try {
        BaseApplication.getInstance()
        val db = BaseApplication.getDatabase(false)
        var query: String? = null
        // 10010 and 10011 order by uwid, 10012 and 10013 by modify_time, and 10014 and 10015 by
        // familiarity level; 10016 applies no order. Any other value leaves query null.
        when (sortMode) {
          10010 -> query = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM " +
              "table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.uwid desc;"
          10011 -> query = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM " +
              "table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.uwid asc;"
          10013 -> query = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM " +
              "table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.modify_time asc;"
          10012 -> query = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM " +
              "table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by TABLE_SCB_WORD_NEW.modify_time desc;"
          10014 -> query = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM " +
              "table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by table_familiar.level asc;"
          10015 -> query = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM " +
              "table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=? order by table_familiar.level desc;"
          10016 -> query = "select TABLE_SCB_WORD_NEW.uwid,TABLE_SCB_WORD_NEW.type,TABLE_SCB_WORD_NEW.fid,TABLE_SCB_WORD_NEW.modify_time,TABLE_SCB_WORD_NEW.state,table_familiar.level FROM " +
              "table_scb_word_new LEFT JOIN table_familiar ON TABLE_SCB_WORD_NEW.uwid=table_familiar.uwid and TABLE_SCB_WORD_NEW.uid=table_familiar.uid " +
              "WHERE TABLE_SCB_WORD_NEW.uid=? and TABLE_SCB_WORD_NEW.type=? and TABLE_SCB_WORD_NEW.fid=?;"
        }

        // Holds the previous group's name in every grouping mode, whether that is a day, a
        // familiarity level or a letter; a new header starts whenever the current name differs
        // from it.
        var strLastDate: String? = null
        var commonIndex = 0

        val retList = ArrayList<FavoriteWord>()
        // A null type or fid is bound as the text "null", because Kotlin's toString on a nullable
        // Int returns that.
        cursor = db?.rawQuery(query, arrayOf(uid, type.toString(), fid.toString()))
        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
          cursor!!.moveToFirst()
          var item: FavoriteWord?
          var titleItem: ExpandableTitleItem? = null
          while (!cursor.isAfterLast) {
            item = FavoriteWord()
            item.uwid = cursor.getString(0)
            item.type = cursor.getInt(1)
            item.fid = cursor.getInt(2)
            item.modify_time = cursor.getLong(3)
            item.state = cursor.getInt(4)
            // Every level below 4 is folded to 1; for example, levels 0, 2 and 3 all become 1
            // while 5 stays 5. Numeric levels below 4 sort next to each other, so the level
            // orderings keep them in one run.
            item.familiar = cursor.getInt(5)
            if (item.familiar < 4) {
              item.familiar = 1
            }
            // Rows in state 3 are skipped after their fields are read, since the SQL does not
            // filter them.
            if (item.state == 3) {
              cursor.moveToNext()
              continue
            }
            // A row is kept only if checkUwidWithGtype accepts its uwid and the dictionary lookup
            // finds an entry; a missing entry is logged with its uwid. Only kept rows enter
            // retList, which the random mode shuffles.
            if (viewModel.checkUwidWithGtype(item.uwid.toString())) {
              val dw = viewModel.getDictWordByUwid(item.uwid, atypeId.toInt())
              if (dw != null) {
                item.insideData = dw
                retList.add(item)
              } else {
                WelderexLogApi.error(
                    logTag, "collection not found in Dict:${item.uwid}"
                )
                cursor.moveToNext()
                continue
              }
            } else {
              cursor.moveToNext()
              continue
            }
            when (sortMode) {

              // 按日期分组
              10012, 10013 -> {
                val modifyTime = item.modify_time
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Same day grouping as the sentence loader: modify_time in seconds times 1000,
                // formatted yyyy-MM-dd in the default locale and time zone.
                val time = formatter.format(Date(modifyTime * 1000))
                if (strLastDate == null || strLastDate.isEmpty() || strLastDate != time) {
                  titleItem = ExpandableTitleItem(time)
                  items.add(titleItem)
                  strLastDate = time
                }
                val ci = FavoriteItem(item)
                ci.position = ++commonIndex
                titleItem?.addSubItem(ci)
                titleItem?.num = titleItem?.subItems?.size.toString()
                // The item is always added under its header, but masterIds and words take a clone
                // only for the first occurrence of a uwid.
                if (!viewModel.words.contains(item.uwid)) {
                  // 防止出现重复词
                  viewModel.masterIds.add(ci.clone())
                  viewModel.words.add(item.uwid!!)
                }
              }

              // Headers here are the folded level as text, so a run of rows with levels 0 to 3
              // sits under "1".
              10014, 10015 -> {
                // 排序时，用ExpandableTitleItem方式实现按熟悉度划分
                val familiar = item.familiar.toString()
                if (strLastDate == null || strLastDate.isEmpty() || strLastDate != familiar) {
                  titleItem = ExpandableTitleItem(familiar)
                  items.add(titleItem)
                  strLastDate = familiar
                }
                val ci = FavoriteItem(item)
                ci.position = ++commonIndex
                titleItem?.addSubItem(ci)
                titleItem?.num = titleItem?.subItems?.size.toString()
                if (!viewModel.words.contains(item.uwid)) {
                  viewModel.masterIds.add(ci.clone())
                  viewModel.words.add(item.uwid!!)
                }
              }

              // 按首字母分组
              10010, 10011 -> {
                // The header comes from the DictWord's collectHead, else the upper-cased first
                // character of its key, else empty. pinyin is read from the entry itself or,
                // failing that, from its first pron entry.
                var groupName: String? = null
                val pData = item.insideData
                var pinyin: String? = null
                if (pData != null) {
                  pinyin = pData.pinyin
                }
                if (pData == null || pinyin == null) {
                  pinyin = item.insideData?.pron?.get(0)?.pinyin
                }
                if (item.insideData != null && !item.insideData!!.collectHead.isNullOrEmpty()) {
                  groupName = item.insideData!!.collectHead
                } else {
                  if (!item.insideData?.key.isNullOrEmpty()) {
                    groupName = item.insideData?.key?.firstOrNull()?.let { java.lang.Character.toUpperCase(it) }
                        .toString()
                  } else {
                    groupName = ""
                  }
                }
                // A header that ClipTextFilter.isLetter rejects is replaced by the first character
                // of pinyin, or by "其他" when there is no pinyin, passed through normalizeLetter
                // and upper-cased.
                if (!ClipTextFilter.isLetter(groupName)) {
                  val or: String = (pinyin?.firstOrNull() ?: "其他").toString()
                  groupName = ClipTextFilter.normalizeLetter(or)
                      ?.uppercase(Locale.getDefault())
                }
                // Null or empty names join the previous header instead of starting one. Rows are
                // ordered by uwid rather than by letter, so the same letter can head several
                // separate runs.
                if (strLastDate != null && strLastDate.isNotEmpty() && (strLastDate == groupName || groupName == null || groupName.isEmpty())) {
                  // same group as the previous item, or current group name is empty
                } else {
                  titleItem = ExpandableTitleItem(groupName!!)
                  items.add(titleItem)
                  strLastDate = groupName
                }
                val ci = FavoriteItem(item)
                ci.position = ++commonIndex
                titleItem?.addSubItem(ci)
                titleItem?.num = titleItem?.subItems?.size.toString()
                if (!viewModel.words.contains(item.uwid)) {
                  viewModel.masterIds.add(ci.clone())
                  viewModel.words.add(item.uwid!!)
                }
              }
            }

            cursor.moveToNext()
          }

          // 随机展示
          if (sortMode == 10016 && !retList.isEmpty()) {
            val pNameStr = BaseApplication.getInstance()
                .getString(R.string.title_random)
            // retList is shuffled in place, and every kept word goes under one header titled by
            // R.string.title_random.
            Collections.shuffle(retList)
            val titleUnit = ExpandableTitleItem(pNameStr)
            for (w in retList) {
              val ci = FavoriteItem(w)
              // commonIndex is still 0 here because no grouping branch runs in mode 10016, so
              // positions start at 1.
              ci.position = ++commonIndex
              titleUnit.addSubItem(ci)
              if (!viewModel.words.contains(w.uwid)) {
                viewModel.masterIds.add(ci.clone())
                viewModel.words.add(w.uwid!!)
              }
            }
            titleUnit.num = titleUnit.subItems?.size.toString()
            items.add(titleUnit)
          }
        }
      } catch (e: Exception) {
        // The exception is logged, and the headers built up to that point are returned.
        WelderexLogApi.exception(logTag, e)
      } finally {
        WelderexAppDBApi.closeCursor(cursor)
      }
      return items
    }

    /**
     * 把uid为0的收藏夹复制到指定uid下（已存在相同fid的不复制），然后删除uid为0的收藏夹。
     *
     * @param uid
     */
    @SuppressLint("Range")
    fun migrateCategories(uid: String) {
      var cursorOld: Cursor? = null
      var db: SQLiteDatabase? = null
      try {
        // Called before the copy and again after it; the delete of uid "0" rows follows the second
        // call.
        DBCollectionApi.initUserDefaultCollection()
        BaseApplication.getInstance()
        db = DatabaseHolder.instance.openDatabase(true)
        cursorOld = db?.rawQuery("select * from table_scb_categoery_new where uid=?;", arrayOf("0"))
        // The copy and the delete share one transaction on db.
        db?.beginTransaction()
        if (WelderexAppDBApi.isCursorNotEmpty(cursorOld)) {
          if (cursorOld!!.moveToFirst()) {
            while (!cursorOld.isAfterLast) {
              val oldItemType = cursorOld.getInt(cursorOld.getColumnIndex("type"))
              val oldItemFid = cursorOld.getInt(cursorOld.getColumnIndex("fid"))
              val oldItemName = cursorOld.getString(cursorOld.getColumnIndex("name"))
              val oldItemModifyTime = cursorOld.getLong(cursorOld.getColumnIndex("modify_time"))
              val oldItemState = cursorOld.getInt(cursorOld.getColumnIndex("state"))


              // 查询新表中是否有对应fid的分组，如果没有才插入数据
              var cursorNew = db?.rawQuery(
                  "select * from table_scb_categoery_new where uid=? and fid=?;",
                  arrayOf(uid, oldItemFid.toString()))

              // A category is copied only when the target uid has no row with the same fid. The
              // check runs on the same db inside the transaction, so it sees rows inserted earlier
              // in this loop; of two uid "0" rows sharing a fid, only the first is copied.
              if (!WelderexAppDBApi.isCursorNotEmpty(cursorNew)) {
                // Name, type, fid, modify_time and state are copied unchanged; only uid changes.
                db?.execSQL(
                    "insert into table_scb_categoery_new" +
                        "(uid,name,type,fid,modify_time,state) VALUES" +
                        "(?,?,?,?,?,?);",
                    arrayOf<Any?>(uid,
                        oldItemName,
                        oldItemType,
                        oldItemFid,
                        oldItemModifyTime,
                        oldItemState
                    ))
              }
              WelderexAppDBApi.closeCursor(cursorNew)
              cursorOld.moveToNext()
            }

            DBCollectionApi.initUserDefaultCollection()

            // Runs only when uid "0" had rows, and removes every uid "0" category, including those
            // skipped because their fid already existed.
            db?.execSQL("delete from table_scb_categoery_new where uid=?;", arrayOf("0"))
          }
        }
        // Reached only when nothing above threw, so the transaction is marked successful only
        // then, before finally hands db to commitTransaction.
        db?.setTransactionSuccessful()
      } catch (e: Exception) {
        WelderexLogApi.exception(logTag, e)
      } finally {
        WelderexAppDBApi.closeCursor(cursorOld)
        WelderexAppDBApi.commitTransaction(db)
      }
    }

    /**
     * 把uid为0的收藏词复制到指定uid下（已存在相同fid和uwid的不复制），然后删除uid为0的收藏词。
     *
     * @param uid
     */
    fun migrateWords(uid: String) {
      var c: Cursor? = null
      var db: SQLiteDatabase? = null
      try {
        BaseApplication.getInstance()
        db = DatabaseHolder.instance.openDatabase(true)
        c = db?.rawQuery("select * from table_scb_word_new where uid=?;", arrayOf("0"))
        db?.beginTransaction()
        if (WelderexAppDBApi.isCursorNotEmpty(c)) {
          if (c!!.moveToFirst()) {
            while (!c.isAfterLast) {
              val uwid = c.getString(c.getColumnIndex("uwid"))
              val type = c.getInt(c.getColumnIndex("type"))
              val fid = c.getInt(c.getColumnIndex("fid"))
              val modifyTime = c.getLong(c.getColumnIndex("modify_time"))
              val state = c.getInt(c.getColumnIndex("state"))

              var cursorNew = db?.rawQuery(
                  "select * from table_scb_word_new where uid=? and fid=? and uwid=?;",
                  arrayOf(uid, fid.toString(), uwid))

              // A word is copied only when the target uid has no row with the same fid and uwid.
              // As with categories, rows inserted earlier in this transaction count, so duplicates
              // within uid "0" are copied once.
              if (!WelderexAppDBApi.isCursorNotEmpty(cursorNew)) {
                db?.execSQL(
                    "insert into table_scb_word_new" +
                        "(uid,uwid,type,fid,modify_time,state) VALUES" +
                        "(?,?,?,?,?,?);",
                    arrayOf<Any?>(uid, uwid, type, fid, modifyTime,
                        state))
              }
              WelderexAppDBApi.closeCursor(cursorNew)

              c.moveToNext()
            }
            // Removes every uid "0" word once the loop ends, copied or not; it runs only when uid
            // "0" had rows.
            db?.execSQL("delete from table_scb_word_new where uid=?;", arrayOf<Any?>("0"))
          }
        }
        // Marked successful only when no exception occurred, while commitTransaction in finally
        // receives db either way. This function and the category migration each use their own
        // transaction.
        db?.setTransactionSuccessful()
      } catch (e: Exception) {
        WelderexLogApi.exception(logTag, e)
      } finally {
        WelderexAppDBApi.closeCursor(c)
        WelderexAppDBApi.commitTransaction(db)
      }
    }
  }


}
