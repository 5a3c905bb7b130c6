/*
 * Runs a review study session for one book. loadStudyDatas reads the book's category and today's
 * task from the review database, turns each uwid into a word or sentence, and posts the list to
 * wordsLiveData. markMastered and addLearningRecord2 then act on that posted list by position, the
 * latter at currentIndex, so they can only take effect once the list has a value. getWordDef and
 * getWordSymbol build the text the cards show. The other LiveData fields hold flags with set
 * defaults for the page to observe.
 */
package cn.telleto.android.digitize.module.lesson.vm

import android.database.Cursor
import android.text.Spannable
import android.text.SpannableString

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.lesson.adapter.ReviewStudyCardAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.impl.LearningDatabaseImpl
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.DbManager
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ReviewApiHolder
import welderex.hub.ReviewSettings

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewStudyViewModel : BaseViewModel() {
    companion object {
        val TAG by lazy { ReviewStudyViewModel::class.java.simpleName }
    }

    private val preferences = SharedPreferenceDelegate("051", true)

    /**
     * Backed by preferences through property delegation, so every read and write goes through that
     * delegate; getAutoPlay2 returns the same value.
     */
    var autoPlay: Boolean by preferences
    fun getAutoPlay2() = autoPlay
    val autoPlayLiveData = MutableLiveData<Boolean>(true)
    val cardLiveData = MutableLiveData<Boolean>(true)
    val actionEnabled = MutableLiveData<Boolean>(true)
    /** Whether the card's analysis shows; the "mastered" button hides it before moving on. */
    val analysisVisible = MutableLiveData<Boolean>(false)
    var bookId: String? = null
    var category: ReviewCategoryChildBean? = null

    /**
     * actionCount reads and writes this same field under another name.
     */
    var sessionIndex = 0
    /**
     * Position in wordsLiveData's list that addLearningRecord2 writes a record for; a value at or
     * past the list's size makes that call do nothing.
     */
    var currentIndex = 0
    var showtype: ReviewStudyCardAdapter.SHOWTYPE = ReviewStudyCardAdapter.SHOWTYPE.TYPE_ALL

    val wordsLiveData = MutableLiveData<List<DictWord>>()
    val countLiveData = MutableLiveData<Any>()
    var wordCount = 0
    var pendingCount = 0
    /** Cards in this session; the page keeps it equal to the card adapter's size. */
    var totalCount = 0

    /**
     * Sets bookId at once, then does all loading in one coroutine on the IO dispatcher, so the
     * list reaches wordsLiveData through postValue. category, wordCount and pendingCount are
     * assigned from that background coroutine before the list is posted.
     */
    fun loadStudyDatas(bookId: String) {
        this.bookId = bookId
        viewModelScope.launch(Dispatchers.IO) {
            val child = ReviewLearningDb.getReviewCategoryChild(bookId)
            var dayOffset = 0
            // order 501: unitData holds a 1-based day number
            if (child?.order == 501) {
                val unitData = child?.unitData
                // Turns the 1-based day into a 0-based offset: "3" gives 2, and text that is not a
                // number falls back to 1 and gives 0. "0" gives -1, which the next check clamps to
                // 0.
                dayOffset = (unitData?.toIntOrNull() ?: 1) - 1
                if (dayOffset < 0) {
                    dayOffset = 0
                }
            }
            val totalSource = ReviewLearningDb.getPlanSourceUwidListAsync(bookId, true, dayOffset, false, false, false, false)
            val daily = withContext(Dispatchers.IO) {
                // A missing category gives a limit of 1 and an indexkey of the string "null", and
                // a missing source list is passed as empty.
                ReviewLearningDb.getDailyLearningTask(child?.limit ?: 1, child?.indexkey.toString(), totalSource ?: ArrayList())
            }
            val newInSources = ArrayList<String>()
            // The task's entries at 8 and then 7 are joined in that order, so the uwids from 8
            // come first; a missing entry adds nothing.
            newInSources.addAll(daily?.get(8).orEmpty())
            newInSources.addAll(daily?.get(7).orEmpty())
            // Both counts are taken before lookup. They can be larger than the posted list when
            // some uwid resolves to neither a word nor a sentence.
            wordCount = newInSources.size
            pendingCount = newInSources.size
            // Looked up again by indexkey rather than by bookId; addLearningRecord2 needs this
            // category's indexkey and writes nothing while it is null.
            category = ReviewLearningDb.getReviewCategoryChild(child?.indexkey.toString())

            val dataList = withContext(Dispatchers.IO) {
                val list = mutableListOf<DictWord>()
                val iterator = newInSources.iterator()
                while (iterator.hasNext()) {
                    val uwid = iterator.next()
                    // A uwid is tried first as a dictionary word and then as a sentence; if both
                    // return null it is skipped, so the list keeps the task order minus the
                    // unresolved entries.
                    var word = getDictWordByUwid(uwid, gtype) ?: getSentenceByUwid(uwid, gtype.toString())
                    word?.also {
                        WelderexLogApi.info(TAG, "即将学习:" + it.word)
                        list.add(it)
                    }
                }
                list
            }
            wordsLiveData.postValue(dataList)
        }.start()
    }

    override fun getWordDef(word: DictWord?, status: Int, sessionIndex: Int, fromDB: Boolean?): Spannable {
        // For books listed in ReviewSettings.sectionCodes the definition is the word's nceChn text
        // alone, with no styling; when that is null, a fixed fallback message with the uwid
        // appended is shown instead.
        if (ReviewSettings.sectionCodes.contains(bookId)) {
            var chn = word?.nceChn ?: ("释义丢失。" + word?.uwid)
            return SpannableString.valueOf(chn)
        } else {
            return super.getWordDef(word, status, sessionIndex, fromDB)
        }
    }

    /** Marks the word at [position] mastered (familiarity 4), as the card's own "mastered" tap does. */
    fun markMastered(position: Int) {
        // getOrNull makes an out-of-range position, or a list not yet posted, a no-op.
        wordsLiveData.value?.getOrNull(position)?.let { word ->
            com.welderex.collection.api.DBCollectionApi.updateWordFamiliar(word.uwid.toString(), "4")
        }
    }

    /** The word side's pronunciation line of a card: the word's pinyin, else its phonetic symbol. */
    fun getWordSymbol(word: DictWord?, textSize: Int): Spannable =
        SpannableString(com.welderex.framework.api.WelderexAppStringApi.text2Html(word?.pinyin ?: word?.symbol))

    /** [sessionIndex] under the name the card's "mastered" loader counts actions by. */
    var actionCount: Int
        get() = sessionIndex
        set(value) { sessionIndex = value }

    /**
     * The loader's step between stopping the sound and marking the word: it writes the current
     * word's learning record, as the card's own "mastered" tap does at that point.
     */
    fun resetPlayState(status: Boolean) = addLearningRecord2(status)

    fun addLearningRecord2(status: Boolean) {
        // A null list counts as size 0, so nothing is written before wordsLiveData has a value or
        // when currentIndex is past its end.
        if (currentIndex < wordsLiveData.value?.size ?: 0) {
            wordsLiveData.value?.get(currentIndex)?.apply {
                var uwid = this.uwid
                val indexkey = category?.indexkey
                if (uwid != null && indexkey != null) {
                    WelderexLogApi.error(
                        ReviewApiHolder.TAG,
                        "[bdc]-[scb] addLearningRecord() indexKey=$indexkey uwid=$uwid status=${if (status) 1 else 0}"
                    )
                    val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                    // Locks on the LearningDatabaseImpl object, so the check-then-write below runs
                    // as one step against other code that locks the same object.
                    synchronized(LearningDatabaseImpl) {
                        var cursor: Cursor? = null
                        try {
                            BaseApplication.getContext()
                            val database = DbManager.getDatabase(true)
                            val ts = WelderexAppEnvApi.getTs()
                            // start of today, in seconds
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = System.currentTimeMillis()
                            calendar.set(Calendar.HOUR_OF_DAY, 0)
                            calendar.set(Calendar.SECOND, 0)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.MILLISECOND, 0)
                            // Local midnight in seconds: a call at 15:30 stores the same zeroTime
                            // as one at 08:00 that day, so learning rows are keyed per user,
                            // source, uwid and day.
                            val zeroTime = calendar.timeInMillis / 1000
                            cursor = database?.rawQuery(
                                "select * from table_learning_info where uid=? and source=? and zero_time=? and uwid=?;",
                                arrayOf(uid, indexkey, zeroTime.toString(), uwid)
                            )
                            // First record for this word today. The cursor is closed before the
                            // variable is reused for the familiarity query, and the learning row
                            // is written with state 1.
                            if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                WelderexAppDBApi.closeCursor(cursor)
                                database?.execSQL(
                                    "replace into table_learning_info(uid,source,uwid,status,zero_time,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                                    arrayOf<Any?>(uid, indexkey, uwid, if (status) 1 else 0, zeroTime, 1, ts)
                                )
                                cursor = database?.rawQuery(
                                    "select * from table_familiar where uid=? and uwid=?;",
                                    arrayOf(uid, uwid)
                                )
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    // Only a positive status changes an existing familiarity row.
                                    // The level rises by one up to 4: 3 becomes 4, while 4 stays 4
                                    // and only its state is set to 2. A negative status leaves the
                                    // row untouched.
                                    if (status) {
                                        if (cursor.getInt(cursor.getColumnIndex("level")) < 4) {
                                            database?.execSQL(
                                                "update table_familiar SET level=level+1, modify_time=?, state=? where uid=? and uwid=?;",
                                                arrayOf<Any?>(ts, 2, uid, uwid)
                                            )
                                        } else {
                                            database?.execSQL(
                                                "update table_familiar SET state=? where uid=? and uwid=?;",
                                                arrayOf<Any?>(2, uid, uwid)
                                            )
                                        }
                                    }
                                } else {
                                    // A word with no familiarity row starts at level 2 when the
                                    // status is true and at level 1 when it is not.
                                    database?.execSQL(
                                        "replace into table_familiar(uid,uwid,level,modify_time,state) VALUES(?,?,?,?,?);",
                                        arrayOf<Any?>(uid, uwid, if (status) 2 else 1, WelderexAppEnvApi.getTs(), 2)
                                    )
                                }
                            } else {
                                cursor!!.moveToFirst()
                                // Later calls on the same day can only raise the stored status to
                                // 1: a false status never lowers it. Familiarity is adjusted only
                                // on the first call of the day.
                                if (status) {
                                    database?.execSQL(
                                        "update table_learning_info SET status=?, modify_time=?, state=? where uid=? and source=? and zero_time=? and uwid=?;",
                                        arrayOf<Any?>(if (status) 1 else 0, ts, 2, uid, indexkey, zeroTime, uwid)
                                    )
                                }
                                WelderexAppDBApi.closeCursor(cursor)
                            }
                        } catch (e: Exception) {
                            // Any database error is logged and not rethrown, so the caller is not
                            // told the write failed; finally closes whichever cursor is still
                            // held.
                            WelderexLogApi.exception(LearningDatabaseImpl.TAG, e)
                        } finally {
                            WelderexAppDBApi.closeCursor(cursor)
                        }
                    }
                }
            }
        }
    }
}
