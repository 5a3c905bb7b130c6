/*
 * Top-level helpers for a daily word-study list stored in table_daily_words_study_info, plus small
 * string, time and navigation utilities. Each study row is identified by uwid, a type, a dtype
 * taken from WelderexAppEnvApi.gtypeId, and a zero_time. The zero_time is local midnight of that
 * row's day, and the day-scoped queries bind it the same way getZeroTimeOf computes it.
 * resetDailyStudyWords fills today's list, updateModifyTime stamps a word as studied, and the
 * count and query functions read the list back. Exceptions raised inside the database blocks are
 * logged and turn into 0, null or no change instead of reaching the caller.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.util.Log

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import cn.telleto.android.digitize.app.BaseApplication

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.zip.GZIPOutputStream

import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Returns "" when the map is null or holds no value for key.
 */
fun getMapString(map: Map<String,String>?, key:String?):String{
    if (map==null) return ""
    return map[key]?:""
}
/**
 * Null, empty and whitespace-only strings all count as blank; Character.isWhitespace decides which
 * characters are whitespace.
 */
fun String?.isBlank() = if (this == null || this.isEmpty()) true else this.all { Character.isWhitespace(it) }
/**
 * Two nulls compare equal; a null and a non-null never do.
 */
fun String?.equalsNullSafe(other: String?) = if (this == null) other == null else this == other
fun String?.isNotBlank(): Boolean {
    return !this.isBlank()
}


/**
 * The message is a String.format pattern filled with the single arg, and the tag gets the fixed
 * prefix shown, so tag "Sync" logs as "TransportRuntime.Sync".
 */
fun logDebug(tag:String, message:String, arg:Any?){
    Log.d("TransportRuntime.$tag", String.format(message, arg))
}



/**
 * Returns the SHA-1 of the string's UTF-8 bytes as 40 lowercase hex characters. Blank input (null,
 * empty or whitespace-only) and any exception both give null. %02x prints a negative byte as its
 * unsigned value, so byte -1 becomes "ff".
 */
fun String?.sha1(): String? {
    try {
        if (this.isBlank()) {
            return null
        }
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(this!!.toByteArray())
        val messageDigest = digest.digest()
        val builder = StringBuilder()
        for (byte in messageDigest) {
            builder.append(String.format("%02x", byte))
        }
        return builder.toString()
    } catch (e: Exception) {
        return null
    }
}

// 前 4 字节为小端序的原文长度，其后为 gzip 数据，整体 URL 安全 Base64 编码
fun String.compressToBase64(): String {
    return try {
        // The prefix holds the UTF-16 char count, not the number of bytes gzipped. "abc" gives 03
        // 00 00 00 with three bytes compressed, while a two-character Chinese word records 2 with
        // six UTF-8 bytes compressed.
        val tStringLength = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(this.length).array()
        val memoryStream = ByteArrayOutputStream(this.length)
        val zStream = GZIPOutputStream(memoryStream)
        zStream.write(this.toByteArray())
        // The gzip stream must be closed before memoryStream is read, because closing writes the
        // remaining deflate data and the gzip trailer.
        zStream.close()
        memoryStream.close()
        val finalSize = memoryStream.toByteArray().size+4
        val bytes = ByteArray(finalSize)
        System.arraycopy(tStringLength, 0, bytes, 0, 4)
        System.arraycopy(memoryStream.toByteArray(), 0, bytes, 4, memoryStream.toByteArray().size)
        // URL_SAFE swaps '+' and '/' for '-' and '_'. NO_WRAP is not set, so Android still inserts
        // line breaks and a trailing newline. Any exception returns an empty string.
        Base64.encodeToString(bytes, Base64.URL_SAFE)
    } catch (e:Exception){
        ""
    }


}


fun Int?.countDailyStudyWords(): Int {
    // Counts rows for the receiver type and the current dtype on any day, since zero_time is not
    // filtered. A null receiver throws from !! before the try. A missing database, an empty cursor
    // or a caught exception all return 0.
    val typeValue = this!!
    var count = 0
    var c: Cursor? = null
    val dtype = WelderexAppEnvApi.gtypeId.toString()
    try {
        BaseApplication.application
        val db = DatabaseManager.getDatabase(false)
        if (db != null) {
            c = db.rawQuery("select count(*) FROM table_daily_words_study_info where type = ? and dtype = ?;",
                arrayOf(typeValue.toString(), dtype))
        }
        if (WelderexAppDBApi.isCursorNotEmpty(c)) {
            c!!.moveToFirst()
            count = c.getInt(0)
        }
    } catch (e: Exception) {
        WelderexLogApi.exception(DailyWordsStudyDao.TAG, e)
    } finally {
        WelderexAppDBApi.closeCursor(c)
    }
    return count
}

/**
 * 查询当天指定类型的学习单词，按修改时间倒序
 * @param filterUwid 按 type 列过滤的值
 * @return key: uwid value: modifyTime
 */
fun queryDailyStudyModifyTimes(filterUwid: String?): LinkedHashMap<String, Long>? {
    // Stays null until the first row is read, so a day with no rows and a failed query both return
    // null, never an empty map.
    var studyWords: LinkedHashMap<String, Long>? = null
    var c: Cursor? = null
    val dtype = WelderexAppEnvApi.gtypeId.toString()
    try {

        val db = BaseApplication.application.getDatabase(true)
        var calendar = Calendar.getInstance()
        calendar!!.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Local midnight of today in the default time zone, the same value getTodayZeroTime
        // returns; it is bound as its decimal string.
        val dbZeroTime = calendar.timeInMillis
        c = db?.rawQuery("select uwid,modify_time FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? order by modify_time DESC;",
            arrayOf(dbZeroTime.toString(), filterUwid, dtype))
        if (WelderexAppDBApi.isCursorNotEmpty(c)) {
            c!!.moveToFirst()
            while (!c.isAfterLast) {
                val uwid = c.getString(c.getColumnIndex("uwid"))
                val modifyTime = c.getLong(c.getColumnIndex("modify_time"))
                if (studyWords == null) {
                    studyWords = LinkedHashMap()
                }
                // Rows with a null or empty uwid are skipped. If a uwid appeared twice, the later
                // row's modify_time would replace the value, while the key keeps its first,
                // newest-first position.
                if (!uwid.isNullOrEmpty()){
                    studyWords[uwid] = modifyTime
                }
                c.moveToNext()
            }
        }
    } catch (e: Exception) {
        WelderexLogApi.exception(DailyWordsStudyDao.TAG, e)
    } finally {
        WelderexAppDBApi.closeCursor(c)
    }
    return studyWords
}

/**
 * Counts today's rows for the receiver type whose modify_time is not 0. In SQL a NULL modify_time
 * also fails the != test, so such rows are left out too. A null receiver throws before the try,
 * and errors give 0.
 */
fun Int?.countStudyWordsModifiedToday(): Int {
    val typeValue = this!!
    var count = 0
    var c: Cursor? = null
    val dtype = WelderexAppEnvApi.gtypeId.toString()
    try {
        BaseApplication.application
        val db = DatabaseManager.getDatabase(false)
        if (db != null) {
            var calendar = Calendar.getInstance()
            calendar!!.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.MILLISECOND] = 0
            val dbZeroTime = calendar.timeInMillis
            c = db.rawQuery("select count(*) FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? and modify_time!=?;",
                arrayOf(dbZeroTime.toString(), typeValue.toString(), dtype, "0"))
        }
        if (WelderexAppDBApi.isCursorNotEmpty(c)) {
            c!!.moveToFirst()
            count = c.getInt(0)
        }
    } catch (e: Exception) {
        WelderexLogApi.exception(DailyWordsStudyDao.TAG, e)
    } finally {
        WelderexAppDBApi.closeCursor(c)
    }
    return count
}

fun Long.formatDate(format: String?="yyyy-MM-dd"): String {
    // A null format falls back to yyyy-MM-dd; the output uses the default locale and time zone.
    val formatter = SimpleDateFormat(if(format==null) "yyyy-MM-dd" else format, Locale.getDefault())
    return formatter.format(Date(this))
}


// 把 "HH:mm" 形式的时间解析为今天对应时刻的毫秒数
fun parseTimeOfDay(timeStr: String): Long {
    val cd = Calendar.getInstance()
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val date = formatter.format(cd.time)
    // subSequence(0,11) keeps today's "yyyy-MM-dd " including its trailing space, so "08:30"
    // becomes today's date plus "08:30:00" and parses to that local moment. Malformed input throws
    // ParseException, which is not caught here.
    return formatter.parse("${date.subSequence(0,11)}$timeStr:00").time
}

/**
 * The receiver is the type value. Returns zero_time as a string from the first matching row for
 * this uwid, type and dtype whose modify_time is not NULL. It returns null if nothing matches or
 * an error occurs. With no ORDER BY, SQLite decides which day comes back when several match.
 */
fun Int.getZeroTimeByUwid(uwid: String): String? {
    val dtype = WelderexAppEnvApi.gtypeId.toString()
    var zeroTime: String? = null
    var c: Cursor? = null
    try {
        BaseApplication.application
        val db = DatabaseManager.getDatabase(false)
        c = db?.rawQuery("select zero_time FROM table_daily_words_study_info where uwid=? and type = ? and dtype = ? and modify_time NOT NULL;",
            arrayOf(uwid, this.toString(), dtype))
        if (WelderexAppDBApi.isCursorNotEmpty(c)) {
            c!!.moveToFirst()
            zeroTime = c.getString(0)
        }
    } catch (e: Exception) {
        WelderexLogApi.exception(DailyWordsStudyDao.TAG, e)
    } finally {
        WelderexAppDBApi.closeCursor(c)
    }
    return zeroTime
}

fun getTodayZeroTime(): Long = System.currentTimeMillis().getZeroTimeOf()

/**
 * Moves the timestamp to 00:00:00.000 of its day in the default time zone; the inline calendar
 * blocks in this file compute the same value for the current time.
 */
fun Long.getZeroTimeOf(): Long = Calendar.getInstance().apply {
    timeInMillis = this@getZeroTimeOf
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.MILLISECOND] = 0
}.timeInMillis



/**
 * Shared by every NavController that calls navigateSafely, so one accepted navigation anywhere
 * blocks all others for the interval. It is read and written without locking.
 */
@JvmField
var lastNavigateTime = 0L

fun NavController.navigateSafely(
    @IdRes id: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    intervalMs:Long = 500L,
) {
    val now = System.currentTimeMillis()
    // Calls within intervalMs of the last accepted one are dropped silently. With the default 500,
    // after a call at t=1000 a call at 1300 is ignored and one at 1500 goes through. The time is
    // stored before navigate runs, so a navigation that throws still starts the window.
    if (now >= lastNavigateTime + intervalMs) {
        lastNavigateTime = now
        try {
            this.navigate(id, args, navOptions)
        } catch (e:Exception){
            // Only the exception message is logged, and the failure does not reach the caller.
            WelderexLogApi.error("NavigationExt", e.message)
        }
    }
}

/**
 * toInt truncates toward zero, so halves round away from zero: 2.5f gives 3, 2.4f gives 2, -2.5f
 * gives -3 and -2.4f gives -2.
 */
fun Float.roundHalfUp(): Int {
    // 在加上 0.5 或 -0.5 后进行取整
    return (this + if (this < 0) -0.5f else 0.5f).toInt()
}


@SuppressLint("Recycle")
fun resetDailyStudyWords(uwids: List<String>?, reset: Boolean, type: Int?): LinkedHashMap<String, Long>? {
    // Null or empty uwids return null before anything else; a null type then throws from !!
    // outside the try.
    if (uwids.isNullOrEmpty()) return null
    val typeValue = type!!
    var studyWords: LinkedHashMap<String, Long>? = null
    var c: Cursor? = null
    val dtype = WelderexAppEnvApi.gtypeId.toString()
    var db: SQLiteDatabase? = null
    WelderexLogApi.info(DailyWordsStudyDao.TAG, "setDailyStudyWords() reset = $reset type = $typeValue dtype = $dtype uwids = $uwids")
    try {
        BaseApplication.application
        db = DatabaseManager.getDatabase(true)
        var calendar = Calendar.getInstance()
        calendar!!.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        val dbZeroTime = calendar.timeInMillis
        // Both queries and the writes run inside one transaction, and setTransactionSuccessful is
        // reached only when every step before it finished without an exception.
        db?.beginTransaction()
        c = db?.rawQuery("select uwid,modify_time FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? order by modify_time DESC;",
            arrayOf(dbZeroTime.toString(), typeValue.toString(), dtype))
        // The list is rebuilt when reset is true or today has no rows yet for this type and dtype;
        // otherwise the existing list is only read back. The first cursor serves only this
        // emptiness check.
        if (reset || c == null || c.count == 0) {
            // 删除今天尚未学习（modify_time 为 0）的单词后重新写入
            db?.execSQL("DELETE FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? and modify_time = ?;",
                arrayOf(dbZeroTime.toString(), typeValue.toString(), dtype, "0"))
            // Each uwid is written for today without a modify_time, so that column takes its table
            // default. Rows already studied today (modify_time not 0) are not removed by the
            // delete above.
            for (uwid in uwids) {
                db?.execSQL("replace into table_daily_words_study_info(uwid,zero_time,type,dtype) values (?,?,?,?);",
                    arrayOf<Any>(uwid, dbZeroTime, typeValue, dtype))
            }
        }
        WelderexAppDBApi.closeCursor(c)
        // Reads today's list back newest-first and builds the map the same way
        // queryDailyStudyModifyTimes does, so the result reflects what this transaction wrote.
        c = db?.rawQuery("select uwid,modify_time FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? order by modify_time DESC;",
            arrayOf(dbZeroTime.toString(), typeValue.toString(), dtype))
        if (WelderexAppDBApi.isCursorNotEmpty(c)) {
            c!!.moveToFirst()
            while (!c.isAfterLast) {
                val uwid = c.getString(c.getColumnIndex("uwid"))
                val modifyTime = c.getLong(c.getColumnIndex("modify_time"))
                if (studyWords == null) {
                    studyWords = LinkedHashMap()
                }
                if (!uwid.isNullOrEmpty()){
                    studyWords[uwid] = modifyTime
                }
                c.moveToNext()
            }
            WelderexAppDBApi.closeCursor(c)
        }
        db?.setTransactionSuccessful()
    } catch (e: Exception) {
        WelderexLogApi.exception(DailyWordsStudyDao.TAG, e)
    } finally {
        WelderexAppDBApi.commitTransaction(db)
        WelderexAppDBApi.closeCursor(c)
    }
    return studyWords
}


// 数组元素求和
fun IntArray.sumWith(): Int {
    // An empty array gives 0, and the sum wraps on Int overflow as plain Int addition does.
    var sum = 0
    for (i in this) {
        sum += i
    }
    return sum
}

/**
 * Converts milliseconds to whole seconds, then picks the largest unit the value strictly exceeds
 * and truncates. 90,061,000 ms is 90,061 s and gives (1, 天). Exactly 3,600,000 ms is 3,600 s,
 * which is not above 3600, so it gives (60, 分钟).
 */
fun Long.formatDuration(): TypedPair<Long,String> {
    var time = (this/1000)
    return if(time>86400) {
        TypedPair(time / 86400,"天")
    } else if (time>3600){
        TypedPair(time / 3600,"小时")
    } else if (time>60){
        TypedPair(time / 60,"分钟")
    } else TypedPair(time,"秒")
}

/**
 * A null or empty uwid returns at once, and a null type throws from !!. The lock on
 * DailyWordsStudyDao serializes this update with other code that locks the same object.
 */
fun updateModifyTime(uwid: String?, type: Int?) {
    if (uwid.isNullOrEmpty()) return
    val typeValue = type!!
    val dtype = WelderexAppEnvApi.gtypeId.toString()
    synchronized(DailyWordsStudyDao) {
        try {
            BaseApplication.application
            val db = DatabaseManager.getDatabase(true)

            val replacedTimeInMillis = WelderexAppEnvApi.servertime
            // modify_time gets WelderexAppEnvApi.servertime divided by 1000, while zero_time is
            // today's midnight from the device clock. Only today's row for this uwid, type and
            // dtype is touched; if none exists, nothing changes and no error is raised.
            db?.execSQL("update table_daily_words_study_info set modify_time=? where zero_time=? and uwid=? and type = ? and dtype = ?",
                arrayOf<Any>(
                    replacedTimeInMillis/1000, System.currentTimeMillis().let {
                        val calendar = Calendar.getInstance()

                        calendar!!.timeInMillis = it
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        calendar.timeInMillis
                    }.toString(), uwid,  typeValue, dtype))
        } catch (e: Exception) {
            WelderexLogApi.exception(DailyWordsStudyDao.TAG, e)
        }
    }
}

// 返回下一阶段，超出 0..14 时返回 0
fun Int.nextLevel():Int{
    // Example: 3 gives 4 and 14 gives 15, while 15 or -1 give 0.
    return when(this){
        0->{
            1
        }
        1->{
            2 } 2->{
        3
    }

        3->{
            4 }
        4->{
            5
        }
        5->{
            6
        }
        6->{
            7
        }
        7->{
            8
        }
        8->{
            9
        }
        9->{
            10
        }
        10->{
            11
        }
        11->{
            12
        }
        12->{
            13
        }
        13->{
            14
        }
        14->{
            15
        }
        else->0
    }
}

fun Any.clearDirtyFlag(){
    // The receiver must be a GeneratedMessageLiteBase or the cast throws ClassCastException; only
    // its state.dirty flag is cleared, and a flag already false is left untouched.
    val state = (this as GeneratedMessageLiteBase<*, *>).state
    if (state.dirty) {
        state.dirty = false
    }
}

/** Plain-call form of [Int.countStudyWordsModifiedToday], as some callers write it. */
@JvmName("countStudyWordsModifiedTodayOf")
fun countStudyWordsModifiedToday(type: Int?): Int = type.countStudyWordsModifiedToday()

/** Plain-call form of [Int.countDailyStudyWords], as some callers write it. */
@JvmName("countDailyStudyWordsOf")
fun countDailyStudyWords(type: Int?): Int = type.countDailyStudyWords()

/** Extension form of [resetDailyStudyWords], as some callers write it. */
@JvmName("resetDailyStudyWordsOf")
fun List<String>?.resetDailyStudyWords(reset: Boolean, type: Int?): LinkedHashMap<String, Long>? =
    resetDailyStudyWords(this, reset, type)
