/*
 * Picks a word in a string around a character offset, reads and deletes user tag rows in SQLite,
 * and supplies row layout callbacks. getWordAt classifies the character at the offset with
 * ClipTextFilter and passes a one-character TextSelection either to selectWordBounds, which widens
 * it over neighbouring letters, digits, CJK and space-like characters, or to matchDictWord, which
 * looks for a dictionary entry of up to 8 characters covering the offset. getUserTags and
 * deleteUserTags filter table_user_tag by the logged-in uid and lock the same UserTagDao object,
 * so a read and a delete from this class never overlap.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.UserTagInfo
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.LinkedList

class UserTagWordUtil : LayoutFinishCriteria, RowSpacingStrategy, ValueMapper {
    /**
     * Returns null for empty content, for an offset outside the content, or for a skippable
     * character. Otherwise it starts from a selection holding just the character at the offset and
     * lets the matching branch widen it.
     */
    @JvmOverloads
    fun getWordAt(content: String, offsetInParagraph: Int): TextSelection? {

        // The offset must lie in 0 until content.length, so for "abc" only 0, 1 and 2 yield a
        // selection.
        if (content.isEmpty() || offsetInParagraph < 0 || offsetInParagraph >= content.length) return null
        val wb = TextSelection()
        val target = content[offsetInParagraph]
        wb.text = java.lang.String.valueOf(target)
        wb.start = offsetInParagraph
        wb.end = offsetInParagraph + 1 // 至少选中当前字符
        try {
            when {
                // The skippable test comes first, so a character that is skippable and also a
                // letter or CJK character still yields null.
                ClipTextFilter.getInstance().isSkippable(target.toString() + "") -> return null
                ClipTextFilter.getInstance()
                    .isLetterOrDigit(target) || ClipTextFilter.getInstance()
                    .isCjkText(target.toString() + "") -> {
                    selectWordBounds(wb, content, offsetInParagraph)
                    return wb
                }

                // Space-like characters use the same run rule as letters, so a selection started
                // on a space also takes in the words on both sides of it.
                ClipTextFilter.getInstance().isSpaceLike(target) -> {
                    selectWordBounds(wb, content, offsetInParagraph)
                    return wb
                }

                ClipTextFilter.getInstance().isSkippable(target.toString() + "") -> {
                    if (!dictLoaderStarted) {
                        dictLoaderStarted = true
                        DictLoadThread(this).start()
                    }

                    matchDictWord(wb, content, offsetInParagraph)
                    return wb
                }

                else -> {
                    val boundaryChars = charArrayOf()
                    var i = 0
                    while (i < boundaryChars.size) {
                        if (boundaryChars[i] == target) {
                            selectWordBounds(wb, content, offsetInParagraph)
                            return wb
                        }
                        i++
                    }
                    return null
                }
            }
        } catch (e: Exception) {
            // The exception is logged and the selection is still returned. It holds either the
            // single starting character or a complete result, because selectWordBounds writes its
            // fields only after both scans finish.
            WelderexLogApi.exception("WordSplit", e)
            return wb
        }
    }

    /**
     * Layout counts as finished once the current offset reaches or passes the end border of the
     * bounds.
     */
    override fun isFinished(layouter: RowLayouter): Boolean {
        return layouter.currentOffset >= layouter.bounds.getEndBorder()
    }

    /**
     * Null passes through. Any non-null value that is not a ByteArray makes the cast throw
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return value as ByteArray?
    }

    // Shifts each item of the row by an equal, cumulative share of the free space.
    override fun applySpacing(layouter: RowLayouter, row: LinkedList<LayoutItem>) {
        // Free space is split into rowSize + 1 equal parts. For example, 30 px of free space over
        // 2 rows gives a spacing of 10, so the first item moves down 10 and the second 20. Integer
        // division drops any remainder.
        val spacing = LayoutGravity.getFreeSpace(layouter) / (layouter.rowSize + 1)
        var offset = 0
        for (item in row) {
            val rect = item.rect
            offset += spacing
            // Top and bottom move by the same amount, so each item keeps its height.
            rect.top += offset
            rect.bottom += offset
        }
    }

    companion object {

        @JvmField
        var instance: UserTagWordUtil? = null

        @JvmField
        var dictLoaderStarted: Boolean = false

        /**
         * The character at i is always kept whatever its class. The scans then extend left over
         * preceding characters and right from i + 1 for as long as each character is a letter or
         * digit, CJK, or space-like.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun selectWordBounds(wb: TextSelection, text: String, i: Int) {
            var wordStart = i
            val textLength = text.length
            while (wordStart - 1 >= 0 && (
                    ClipTextFilter.getInstance()
                        .isLetterOrDigit(text[wordStart - 1]) || ClipTextFilter
                        .getInstance()
                        .isCjkText(text[wordStart - 1].toString() + "") || ClipTextFilter
                        .getInstance()
                        .isSpaceLike(text[wordStart - 1])
                    )
            ) wordStart--
            var wordEnd = i + 1
            // wordEnd stops at textLength and is exclusive, so text.substring(start, end) is
            // exactly the selected text.
            while (wordEnd != textLength && (
                    ClipTextFilter.getInstance()
                        .isLetterOrDigit(text[wordEnd]) || ClipTextFilter
                        .getInstance()
                        .isCjkText(text[wordEnd].toString() + "") || ClipTextFilter
                        .getInstance()
                        .isSpaceLike(text[wordEnd])
                    )
            ) wordEnd++
            val v = text.substring(wordStart, wordEnd)
            // The fields are assigned only after both scans, so wb is left untouched if a
            // ClipTextFilter call throws partway through.
            wb.text = v
            wb.start = wordStart
            wb.end = wordEnd
        }

        /**
         * For null or empty text, or a negative position, wb is returned as it is. Otherwise
         * window lengths are tried from longest to shortest, and the first window whose lookup
         * gives a non-null DictWord replaces the selection.
         */
        @JvmStatic
        fun matchDictWord(wb: TextSelection, text: String?, textRealPosition: Int): TextSelection {
            if (text == null || text.isEmpty() || textRealPosition < 0) {
                return wb
            }
            val textLength = text.length
            val dictLength = 8
            // Windows are at most 8 characters long, and never longer than the text itself.
            val shortLength = if (textLength < dictLength) textLength else dictLength

            // Try the longest candidate first, sliding it over every window that covers the position.
            for (k in shortLength downTo 1) {
                // startIndex is the leftmost start at which a window of length k still covers the
                // position, clamped at 0. For position 5 and k = 3 this gives startIndex 3 and
                // endIndex 3, so the windows are [3,6), [4,7) and [5,8). For position 1 and k = 3
                // it gives startIndex 0 and endIndex 2, so the windows are [0,3) and [1,4).
                val i = textRealPosition - k + 1
                val startIndex = if (i < 0) 0 else i
                val endIndex = textRealPosition - startIndex + 1
                var j = 0
                while (j < endIndex) {
                    // A larger j only moves the window further right, so once a window runs past
                    // the end of the text, no later j for this length can fit.
                    if (startIndex < 0 || startIndex + j + k > textLength) break
                    val pend = startIndex + j + k

                    val `val` = text.substring(startIndex + j, pend)

                    val dict = DictResourceCache.getInstance().findCikuDict(".dict")

                    DictService.instance.getDictionary()

                    val dictWordValue: DictWord? =
                        GsonUtil.instance()
                            .parseDictWord(Gson(), `val`, dict)
                    if (dictWordValue != null) {
                        wb.text = `val`
                        wb.start = startIndex + j
                        wb.end = startIndex + j + k
                        return wb
                    }
                    j++
                }
            }
            // With no match, wb keeps whatever it held on entry, which for getWordAt is the single
            // starting character.
            return wb
        }

        /**
         * Returns the tag and content of every row for the current uid and the given type. The
         * list is empty when the database is null, when the cursor is empty, or when an exception
         * is logged.
         */
        @JvmStatic
        fun getUserTags(type: Int): ArrayList<UserTagInfo<Any>> {
            val uid: String = WelderexAppAccountApi.getCurrentLoginUserUid()

            val tagList =
                ArrayList<UserTagInfo<Any>>()
            // The lock is shared with deleteUserTags.
            synchronized(UserTagDao) {
                var db: SQLiteDatabase?
                var cursor: Cursor? = null
                try {
                    BaseApplication.getInstance()
                    db =
                        AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)
                    if (db != null) {
                        cursor = db.rawQuery(
                            "select * from table_user_tag where uid=? and type=?",
                            arrayOf<String>(
                                uid,
                                type.toString(),
                            ),
                        )
                    }

                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {

                        // The cursor is moved to the first row and read until isAfterLast,
                        // advancing one row per tag.
                        cursor!!.moveToFirst()

                        while (!cursor.isAfterLast) {

                            val tagInfo =
                                UserTagInfo<Any>()
                            // Column indexes are looked up by name on each row. Any exception here
                            // is caught below and ends the read, keeping the rows already added.
                            tagInfo.setTag(cursor.getString(cursor.getColumnIndex("tag")))
                            tagInfo.setContent(cursor.getString(cursor.getColumnIndex("content")))
                            tagList.add(tagInfo)
                            cursor.moveToNext()
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(UserTagDao.tag, e)
                } finally {
                    // The cursor is closed in finally, so it is released even after a logged
                    // exception.
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
            return tagList
        }

        /**
         * Deletes the current uid's rows of type exceptionTypeId. An exceptionTagTypeId of -1
         * removes every tag of that type, and any other value removes only rows whose tag equals
         * it. With a null database nothing is deleted.
         */
        @JvmStatic
        fun deleteUserTags(exceptionTypeId: Int, exceptionTagTypeId: Int) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(UserTagDao) {
                try {
                    BaseApplication.getInstance()
                    val db: SQLiteDatabase?
                    db = AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)

                    if (exceptionTagTypeId != -1) {
                        db?.execSQL(
                            "DELETE FROM table_user_tag WHERE uid=? and type=? and tag=?;",
                            arrayOf<Any>(uid, exceptionTypeId, exceptionTagTypeId),
                        )
                    } else {
                        db?.execSQL(
                            "DELETE FROM table_user_tag WHERE uid=? and type=?;",
                            arrayOf<Any>(uid, exceptionTypeId),
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(UserTagDao.tag, e)
                }
            }
        }

    }
}
