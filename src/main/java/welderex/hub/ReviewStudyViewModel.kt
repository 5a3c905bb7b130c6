/*
 * Keeps the state of a review-study screen: the word list and card display mode as LiveData,
 * position and counters, and the auto-play and hint flags. addLearningRecord2 stores the user's
 * answer for the word at currentIndex in table_learning_info, keyed by user, category index key,
 * start of day and word. On the first answer of the day it also sets that word's level in
 * table_familiar. getWordDef returns a plain definition for some source keys and uses the base
 * formatting for the rest.
 */
package welderex.hub

import android.database.Cursor
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.lesson.adapter.ReviewStudyCardAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import java.util.Calendar
import org.sqlite.database.sqlite.SQLiteDatabase

class ReviewStudyViewModel : BaseViewModel() {

    companion object {
        private val tag by lazy { ReviewStudyViewModel::class.java.simpleName }
    }

    var sourceKey: String? = null

    /**
     * Its indexkey is stored as source in table_learning_info; when it is null, addLearningRecord2
     * writes nothing.
     */
    var currentCategory: ReviewCategoryChildBean? = null

    var studiedCount = 0

    var currentIndex = 0

    var reviewedCount = 0

    var pendingCount = 0

    val wordList = MutableLiveData<List<DictWord>>()

    val cardAdapterState = MutableLiveData<ReviewStudyCardAdapter.SHOWTYPE>()

    /**
     * Persisted through LongPreferenceDelegate with a default of true; getAutoPlay2 reads this
     * stored value, which is separate from autoPlayState.
     */
    private var autoPlay by LongPreferenceDelegate("051", true)

    val autoPlayState = MutableLiveData(true)

    val showHintState = MutableLiveData(true)

    /**
     * 添加单词学习记录
     *
     * @param status  状态，0-未掌握，1-已掌握
     */
    fun addLearningRecord2(status: Boolean) {
        // Guards get(currentIndex): a missing or empty list counts as size 0 and returns.
        if (currentIndex >= (wordList.value?.size ?: 0)) return
        // A missing word, uwid or category indexkey also ends the call without any write.
        val word = wordList.value?.get(currentIndex) ?: return
        val wordUid = word.uwid ?: return
        val indexKey = currentCategory?.indexkey ?: return

        WelderexLogApi.error(
            StudyPlanApi.TAG,
            "[bdc]-[scb] addLearningRecord() " +
                    "indexKey=$indexKey " +
                    "uwid=$wordUid " +
                    "status=${if (status) 1 else 0}"
        )

        val uid = WelderexAppAccountApi.currentLoginUserUid
        // Locks on the WordLearningRepository object, so this read-then-write does not interleave
        // with other code that locks the same object.
        synchronized(WordLearningRepository) {
            var cursor: Cursor? = null
            try {
                BaseApplication.instance
                // A null database turns every later query and write into a no-op through the safe
                // calls.
                val database: SQLiteDatabase? = DatabaseHelper.getDatabase(true)
                val ts = WelderexAppEnvApi.ts
                // Start of the current day, in seconds
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Used as the day key: every time on one day maps to that day's local midnight in
                // seconds, so repeated answers that day hit the same row.
                val zeroTime = calendar.timeInMillis / 1000
                cursor = database?.rawQuery(
                    "select * from table_learning_info where uid=? and source=? and zero_time=? and uwid=?;",
                    arrayOf(uid, indexKey, zeroTime.toString(), wordUid)
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    // An existing row for today changes only on a known answer, with state 2. A
                    // not-known answer leaves the earlier status as it is.
                    if (status) {
                        database?.execSQL(
                            "update table_learning_info SET status=?, modify_time=?, state=? where uid=? and source=? and zero_time=? and uwid=?;",
                            arrayOf<Any?>(if (status) 1 else 0, ts, 2, uid, indexKey, zeroTime, wordUid)
                        )
                    }
                    WelderexAppDBApi.closeCursor(cursor)
                } else {
                    // Closes the first cursor before the variable is reused, because finally
                    // closes only the last one.
                    WelderexAppDBApi.closeCursor(cursor)
                    database?.execSQL(
                        "replace into table_learning_info(uid,source,uwid,status,zero_time,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                        arrayOf<Any?>(uid, indexKey, wordUid, if (status) 1 else 0, zeroTime, 1, ts)
                    )
                    // Runs only for the first answer of the day for this word and category, so
                    // later answers that day do not raise the level again.
                    cursor = database?.rawQuery(
                        "select * from table_familiar where uid=? and uwid=?;",
                        arrayOf(uid, wordUid)
                    )
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        if (status) {
                            // The level rises by one per known day up to 4: level 3 becomes 4, and
                            // at 4 or above only state is set.
                            if (cursor.getInt(cursor.getColumnIndex("level")) < 4) {
                                database?.execSQL(
                                    "update table_familiar SET level=level+1, modify_time=?, state=? where uid=? and uwid=?;",
                                    arrayOf<Any?>(ts, 2, uid, wordUid)
                                )
                            } else {
                                database?.execSQL(
                                    "update table_familiar SET state=? where uid=? and uwid=?;",
                                    arrayOf<Any?>(2, uid, wordUid)
                                )
                            }
                        }
                    } else {
                        // A new familiar row starts at level 2 for a known word and 1 otherwise.
                        database?.execSQL(
                            "replace into table_familiar(uid,uwid,level,modify_time,state) VALUES(?,?,?,?,?);",
                            arrayOf<Any?>(uid, wordUid, if (status) 2 else 1, WelderexAppEnvApi.ts, 2)
                        )
                    }
                }
            } catch (e: Exception) {
                // The error is logged and swallowed, so the caller gets no signal that the write
                // failed.
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
    }

    fun getAutoPlay2() = autoPlay

    override fun getWordDef(word: DictWord?, start: Int, end: Int, containsLabel: Boolean?): Spannable {
        // For source keys in WordConstants.middleCodes, this returns the raw nceChn text and
        // ignores start, end and the label flag. When nceChn is null, it returns a fixed
        // missing-definition message followed by the uwid.
        if (sourceKey in WordConstants.middleCodes) {
            val def = word?.nceChn ?: ("释义丢失。" + word?.uwid)
            return SpannableString.valueOf(def)
        }
        return super.getWordDef(word, start, end, containsLabel)
    }

}
