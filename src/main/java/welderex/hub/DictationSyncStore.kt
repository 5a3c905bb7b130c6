/*
 * Stores the signed-in user's dictation data in local SQLite tables and converts it to and from
 * the flat string maps used by sync. The tables hold lessons, the words added to lessons, word
 * practice records and lesson practice records. The update and delete methods write local changes
 * with state 1. Each get…ForSync method collects every row whose state is not 0 into a JSONObject,
 * with "_"-joined ids as keys and "|"/"_"-separated strings as values, plus a "_ver" entry built
 * from WelderexAppEnvApi.ts and the version in VersionStore. Each handler… method applies a
 * received JSONObject inside one transaction, saves its "_ver" part to VersionStore and writes
 * rows with state 0. The writers and handlers lock on DictationSyncHelper.syncHelper; the readers
 * take no lock.
 */
package welderex.hub

import android.database.Cursor
import android.text.TextUtils
import android.util.Base64
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import welderex.hub.SyncVersions.VersionStore

/**
 * Has no fields of its own besides the "_ver" constant; all state lives in the database and in
 * VersionStore.
 */
object DictationSyncStore {
    /**
     * Returns the words stored for one lesson of the current user, in cursor order. Returns an
     * empty list when lessonId is null or empty, when no database is available, or when nothing
     * matches.
     */
    fun getDictationLessonWords(
        parentLessonId: String?,
        lessonId: String?
    ): ArrayList<DictWord> {
        WelderexLogApi.nLog(DictationSyncHelper.getLogTag() + " getDictationLessonWord() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid() + " parentLessonId = " + parentLessonId + " lessonId = " + lessonId + " ")
        val wordList = ArrayList<DictWord>()
        // Only lessonId is checked; a null parentLessonId is still bound into the query.
        if ((lessonId != null && lessonId!!.isNotEmpty())) {
            var dictationWordCursor: Cursor? = null
            try {
                BaseApplication.application.getDbHelper()
                val database = DbManager.instance.getDatabase(true)

                if (database != null) {
                    // Rows whose state column is "3" are left out, and all four filters are bound
                    // as arguments rather than spliced into the SQL.
                    dictationWordCursor = database.rawQuery(
                        "select * from table_add_dictation_word_record where uid=? and parent_lesson_id=? and lesson_id=? and state!=?;",
                        arrayOf(
                            WelderexAppAccountApi.getCurrentLoginUserUid(),
                            parentLessonId,
                            lessonId,
                            "3"
                        )
                    )
                }

                if (WelderexAppDBApi.isCursorNotEmpty(dictationWordCursor)) {
                    dictationWordCursor!!.moveToFirst()
                    while (!dictationWordCursor.isAfterLast()) {
                        val dictWord = DictWord()
                        // Columns are looked up by name on every row. A missing column makes
                        // getColumnIndex return -1, and the getter then throws; the catch below
                        // swallows it and the list keeps the rows read so far.
                        val dwlId =
                            dictationWordCursor.getString(dictationWordCursor.getColumnIndex("lesson_id"))
                        dictWord.setDictationLessonId(dwlId)

                        val dwUwid =
                            dictationWordCursor.getString(dictationWordCursor.getColumnIndex("uwid"))
                        dictWord.setUwid(dwUwid.toString())

                        val dw_def =
                            dictationWordCursor.getString(dictationWordCursor.getColumnIndex("def"))
                        dictWord.setDef(dw_def)

                        val dw_mp3 =
                            dictationWordCursor.getString(dictationWordCursor.getColumnIndex("audio_url"))
                        dictWord.setDictationAudioUrl(dw_mp3)

                        // The stored status is copied through unchanged;
                        // deleteDictationWordRecord2 writes 3 here and updateDictationWordRecord2
                        // writes 1.
                        val dw_status =
                            dictationWordCursor.getInt(dictationWordCursor.getColumnIndex("status"))
                        dictWord.setDictationStatus(dw_status)

                        val dw_word =
                            dictationWordCursor.getString(dictationWordCursor.getColumnIndex("word"))
                        dictWord.setWord(dw_word)

                        wordList.add(dictWord)
                        // Advancing is the last step of each pass, so every row is read exactly
                        // once before isAfterLast ends the loop.
                        dictationWordCursor.moveToNext()
                    }
                }

            } catch (e: Exception) {
                // Any failure is logged and not rethrown, so callers always get a list, possibly
                // partial.
                WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
            } finally {
                // Runs on every path, including when the query was never issued and the cursor is
                // still null.
                WelderexAppDBApi.closeCursor(dictationWordCursor)
            }
        }
        return wordList
    }

    /**
     * Returns the current user's stored lesson for lessonId, or null when lessonId is null or
     * empty, no row matches, or reading fails.
     */
    fun getDictationLessonInfo(lessonId: String?): MemorizeDictInfo? {
        WelderexLogApi.nLog(DictationSyncHelper.getLogTag() + " getDictationLessonInfo() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid() + " lessonId = " + lessonId + " ")
        var dictationLessonInfo: MemorizeDictInfo? = null
        var mCursor: Cursor? = null
        if ((lessonId != null && lessonId!!.isNotEmpty())) {
            try {
                BaseApplication.application.getDbHelper()
                val database = DbManager.instance.getDatabase(true)

                if (database != null) {
                    // As with the word query, rows with state "3" are skipped.
                    mCursor = database.rawQuery(
                        "select * from table_dictation_lesson_record where uid=? and lesson_id=? and state!=?;",
                        arrayOf(
                            WelderexAppAccountApi.getCurrentLoginUserUid(),
                            lessonId,
                            "3"
                        )
                    )
                }

                if (WelderexAppDBApi.isCursorNotEmpty(mCursor)) {
                    // Only the first matching row is read; further rows for the same lesson are
                    // ignored.
                    mCursor!!.moveToFirst()
                    dictationLessonInfo = MemorizeDictInfo()
                    val dictationLessonInfo_parentId =
                        mCursor.getString(mCursor.getColumnIndex("parent_lesson_id"))
                    dictationLessonInfo.setParentId(dictationLessonInfo_parentId)
                    val dictationLessonInfo_id =
                        mCursor.getString(mCursor.getColumnIndex("lesson_id"))
                    dictationLessonInfo.setId(dictationLessonInfo_id)
                    val dictationLessonInfo_title =
                        mCursor.getString(mCursor.getColumnIndex("lesson_title"))
                    dictationLessonInfo.setTitle(dictationLessonInfo_title)
                    val dictationLessonInfo_status =
                        mCursor.getInt(mCursor.getColumnIndex("status"))
                    dictationLessonInfo.setStatus(dictationLessonInfo_status)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(mCursor)
            }
        }
        return dictationLessonInfo
    }

    /**
     * Builds the upload map for table_dictation_word_record. It includes each of the user's rows
     * that are not yet marked synced, plus the "_ver" entry. The result is never null; on failure
     * it holds whatever was added before the exception.
     */
    fun getDictationWordRecordSetForSync(userId: String, syncType: String): JSONObject {
        var userDictationWordRl: JSONObject? = JSONObject()
        var mCursor: Cursor? = null
        try {
            val database = BaseApplication.application.getDbHelper().getDatabase(false)

            if (database != null) {
                // State 0 marks rows already in step with the server, so only rows with another
                // state are sent. handlerDictationWordRecordSetForSyncData sets every row back to
                // 0 after a download.
                mCursor = database.rawQuery(
                    "select * from table_dictation_word_record where uid=? and state!=?;",
                    arrayOf(userId, "0")
                );
            }

            // The row loop runs inside the listener handed to safeQuery, which gets the cursor
            // opened above.
            WelderexAppDBApi.safeQuery(mCursor, object : WelderexAppDBApi.SafeQueryListener {
                @Throws(JSONException::class)
                override fun onSafeQueryListener(mCursor: Cursor) {
                    mCursor.moveToFirst()
                    var mRlRL: String
                    while (!mCursor.isAfterLast()) {
                        // Key is "<parent_lesson_id>_<uwid>" and the value
                        // "<modify_time>|<modify_time>_<state>", both times taken from
                        // modify_time. Example: "p1", "w9", modify_time "100", state 1 give
                        // "p1_w9" -> "100|100_1". A NULL column enters the key as the text "null";
                        // a "_" inside a part is sent as "#", as the receiving side reads it.
                        mRlRL = mCursor.getString(
                            mCursor.getColumnIndex("parent_lesson_id")
                        )?.replace("_", "#") + "_" + mCursor.getString(
                            mCursor.getColumnIndex("uwid")
                        )?.replace("_", "#")
                        val createTime = mCursor.getString(mCursor.getColumnIndex("modify_time"))
                        val updateTime = mCursor.getString(mCursor.getColumnIndex("modify_time"))
                        val state = mCursor.getInt(mCursor.getColumnIndex("state"))
                        if (mRlRL.isEmpty()) {
                            mCursor.moveToNext()
                            continue
                        }
                        userDictationWordRl!!.put(
                            mRlRL,
                            createTime + "|" + updateTime + "_" + state
                        );
                        mCursor.moveToNext()
                    }
                }
            })

            // When the stored version has no "|", the current ts is placed in front of it, so ts
            // "T" and stored "42" give "T|42". A stored version that already contains "|" is sent
            // as it is, and a null or empty one is sent in place of ts.
            var version: String? = WelderexAppEnvApi.ts
            val oV = VersionStore.getVersion(userId, syncType)
            if (oV != null && oV!!.isNotEmpty() && !oV.contains("|")) {
                version = String.format("%s|%s", version, oV)
            } else {
                version = oV
            }
            // With org.json, putting a null value removes the key, so the map has no "_ver" entry
            // when VersionStore returns null.
            userDictationWordRl!!.put(OnPutReceivedEvent, version)
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(mCursor)
        }

        // Logs the whole outgoing map, row keys and values included.
        WelderexLogApi.error(
            DictationSyncHelper.getLogTag(),
            "getDictationWordRecordSetForSync()-> $userDictationWordRl"
        )
        return userDictationWordRl!!
    }

    /**
     * Builds the upload map for table_dictation_record, the per-lesson practice records, in the
     * same shape as the word record map. Here the create time doubles as part of the key.
     */
    fun getDictationLessonRecordSetForSync(userId: String, syncType: String): JSONObject {
        var userDictationWordRl: JSONObject? = JSONObject()
        var mCursor: Cursor? = null
        try {


            val database = BaseApplication.application.getDbHelper().getDatabase(false);
            if (database != null) {
                // Same state filter as the other uploads: state 0 rows are already synced.
                mCursor = database.rawQuery(
                    "select * from table_dictation_record where uid=? and state!=?;",
                    arrayOf(userId, "0")
                );
            }
            WelderexAppDBApi.safeQuery(mCursor, object : WelderexAppDBApi.SafeQueryListener {
                @Throws(JSONException::class)
                override fun onSafeQueryListener(mCursor: Cursor) {
                    mCursor.moveToFirst()
                    var mRlRL: String
                    while (!mCursor.isAfterLast()) {
                        val parentLessonId = mCursor.getString(
                            mCursor.getColumnIndex("parent_lesson_id")
                        )

                        val mlessonIds =
                            mCursor.getString(mCursor.getColumnIndex("lesson_ids"))

                        var createTime =
                            mCursor.getString(mCursor.getColumnIndex("create_time"));
                        var createDay =
                            mCursor.getString(mCursor.getColumnIndex("create_day"));

                        // Without a stored creation time, fall back to midnight of the creation day
                        if (createTime.equals("0")) {
                            // create_day is split on "-" and read as year, month and day. Calendar
                            // counts months from 0, hence the minus one. The time is midnight in
                            // the device's default time zone, so the same day can give different
                            // millisecond values on devices in different zones. A part that is not
                            // a number makes parseInt throw.
                            val date = createDay.split("-")
                            val mCalendar = Calendar.getInstance()
                            mCalendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), 0, 0, 0)
                            mCalendar.set(Calendar.MILLISECOND, 0)
                            createTime = mCalendar.getTimeInMillis().toString() + "";
                        }
                        // Key is "<parent_lesson_id>_<create_time>", and the parts are not passed
                        // through the "_" to "#" substitution used by the word maps.
                        mRlRL = parentLessonId + "_" + createTime;

                        if (mRlRL.isEmpty()) {
                            mCursor.moveToNext()
                            continue
                        }

                        // Value "<create_time>|<create_time>_<lesson_ids>": create_time "500" and
                        // lesson_ids "L1" give "500|500_L1". The receiving handler reads
                        // lesson_ids from the first "_" field after the last "|".
                        userDictationWordRl!!.put(
                            mRlRL,
                            createTime + "|" + createTime + "_" + mlessonIds
                        );
                        mCursor.moveToNext()

                    }
                }
            })

            // Version entry built exactly as in getDictationWordRecordSetForSync.
            var version: String? = WelderexAppEnvApi.ts
            val oV = VersionStore.getVersion(userId, syncType)
            if (oV != null && oV!!.isNotEmpty() && !oV.contains("|")) {
                version = String.format("%s|%s", version, oV)
            } else {
                version = oV
            }
            userDictationWordRl!!.put(OnPutReceivedEvent, version)
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(mCursor)
        }

        WelderexLogApi.error(DictationSyncHelper.getLogTag(), "getDictationLessonRecordSetForSync()-> $userDictationWordRl")
        return userDictationWordRl!!
    }

    /**
     * Builds the upload map for table_dictation_lesson_record. The key is
     * "<parent_lesson_id>_<lesson_id>", and the value carries the Base64 title and the status.
     */
    fun getDictationLessonSetForSync(userId: String, syncType: String): JSONObject {

        var userDictationWordRl: JSONObject? = JSONObject()
        var mCursor: Cursor? = null
        try {
            val database = BaseApplication.application.getDbHelper().getDatabase(false)

            if (database != null) {

                mCursor = database.rawQuery(
                    "select * from table_dictation_lesson_record where uid=? and state!=?;",
                    arrayOf(userId, "0")
                );
            }

            WelderexAppDBApi.safeQuery(mCursor, object : WelderexAppDBApi.SafeQueryListener {
                @Throws(JSONException::class)
                override fun onSafeQueryListener(mCursor: Cursor) {
                    mCursor.moveToFirst()
                    var mRlRL: String
                    while (!mCursor.isAfterLast()) {
                        val parentLessonId = mCursor.getString(
                            mCursor.getColumnIndex("parent_lesson_id")
                        )

                        val mlessonIds =
                            mCursor.getString(mCursor.getColumnIndex("lesson_id"))
                        val mlessonTitle = mCursor.getString(mCursor.getColumnIndex("lesson_title"))
                        // status is read as text here, because it is only appended to the value
                        // string.
                        val status = mCursor.getString(mCursor.getColumnIndex("status"))


                        mRlRL = parentLessonId + "_" + mlessonIds

                        if (mRlRL.isEmpty()) {
                            mCursor.moveToNext()
                            continue
                        }

                        // The time in the value is taken fresh for each row at build time, not
                        // from the stored modify_time, so repeated uploads of an unchanged lesson
                        // carry new times.
                        val timeStamp = System.currentTimeMillis();

                        // lesson_title must be non-null; the !! throws for a NULL column. Kotlin's
                        // toByteArray encodes as UTF-8.
                        val encodedTitle = mlessonTitle!!.toByteArray()
                        // Standard Base64 with NO_WRAP produces only letters, digits, "+", "/" and
                        // "=". The encoded title can therefore never contain the "_" or "|"
                        // separators of the value.
                        val base64Title = Base64.encodeToString(encodedTitle, Base64.NO_WRAP)


                        // Value "<now>|<now>_<b64 title>_<status>": title "a" with status "3" at
                        // time 7 gives "7|7_YQ==_3". handlerDictationLessonSetForSyncData reads
                        // the title from field 0 and the status from the last field.
                        userDictationWordRl!!.put(
                            mRlRL,
                            timeStamp.toString() + "|" + timeStamp.toString() + "_" + base64Title + "_" + status
                        );
                        mCursor.moveToNext()
                    }
                }
            })

            var version: String? = WelderexAppEnvApi.ts
            val oV = VersionStore.getVersion(userId, syncType)
            if (oV != null && oV!!.isNotEmpty() && !oV.contains("|")) {
                version = String.format("%s|%s", version, oV)
            } else {
                version = oV
            }
            userDictationWordRl!!.put(OnPutReceivedEvent, version)
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(mCursor)
        }

        WelderexLogApi.error(DictationSyncHelper.getLogTag(), "getDictationLessonSetForSync()-> $userDictationWordRl")
        return userDictationWordRl!!
    }


    /**
     * Builds the upload map for table_add_dictation_word_record, the words added to lessons. The
     * word, definition and audio URL are each carried as Base64.
     */
    fun getDictationWordSetForSync(userId: String, syncType: String): JSONObject {
        var userDictationWordRl: JSONObject? = JSONObject()
        var mCursor: Cursor? = null
        try {
            val database = BaseApplication.application.getDbHelper().getDatabase(false)

            if (database != null) {
                mCursor = database.rawQuery(
                    "select * from table_add_dictation_word_record where uid=? and state!=?;",
                    arrayOf(userId, "0")
                );
            }

            WelderexAppDBApi.safeQuery(mCursor, object : WelderexAppDBApi.SafeQueryListener {
                @Throws(JSONException::class)
                override fun onSafeQueryListener(mCursor: Cursor) {
                    mCursor.moveToFirst()
                    var mRlRL: String
                    while (!mCursor.isAfterLast()) {
                        // Key of three parts: parent_lesson_id, lesson_id and uwid joined by "_";
                        // a NULL column becomes the text "null", a "_" inside a part is sent as "#".
                        mRlRL = mCursor.getString(
                            mCursor.getColumnIndex("parent_lesson_id")
                        )?.replace("_", "#") + "_" + mCursor.getString(
                            mCursor.getColumnIndex("lesson_id")
                        )?.replace("_", "#") + "_" + mCursor.getString(
                            mCursor.getColumnIndex("uwid")
                        )?.replace("_", "#")
                        val createTime = mCursor.getString(mCursor.getColumnIndex("modify_time"))
                        val updateTime = mCursor.getString(mCursor.getColumnIndex("modify_time"))
                        val word = mCursor.getString(mCursor.getColumnIndex("word"))
                        val def = mCursor.getString(mCursor.getColumnIndex("def"))
                        val audioUrl = mCursor.getString(mCursor.getColumnIndex("audio_url"))
                        val status = mCursor.getInt(mCursor.getColumnIndex("status"))

                        // A NULL column is encoded from an empty byte array, which gives an empty
                        // string. The value then still has all its "_" fields, for example
                        // "5|5___1" when word, def and audio_url are all NULL.
                        var encodedWord: ByteArray? = ByteArray(0)
                        if (word != null) {
                            encodedWord = word.toByteArray()
                        }
                        // For example, word "ab" becomes "YWI=". Base64 output cannot contain "_"
                        // or "|", so it cannot break the field layout.
                        val base64Word = Base64.encodeToString(encodedWord, Base64.NO_WRAP)

                        var encodedDef: ByteArray? = ByteArray(0)
                        if (def != null) {
                            encodedDef = def.toByteArray()
                        }
                        val base64Def = Base64.encodeToString(encodedDef, Base64.NO_WRAP)

                        var encodedAudioUrl: ByteArray? = ByteArray(0)
                        if (audioUrl != null) {
                            encodedAudioUrl = audioUrl.toByteArray()
                        }
                        val base64AuidoUrl =
                            Base64.encodeToString(encodedAudioUrl, Base64.NO_WRAP)

                        if (mRlRL.isEmpty()) {
                            mCursor.moveToNext()
                            continue
                        }
                        // Value "<modify_time>|<modify_time>_<word>_<def>_<audio>_<status>". The
                        // receiver reads fields 0–2 as the three Base64 texts and the last field
                        // as the status, where "3" marks a deleted word.
                        userDictationWordRl!!.put(
                            mRlRL,
                            createTime + "|" + updateTime + "_" + base64Word + "_" + base64Def + "_" + base64AuidoUrl + "_" + status
                        );
                        mCursor.moveToNext()
                    }
                }
            })

            var version: String? = WelderexAppEnvApi.ts
            val oV = VersionStore.getVersion(userId, syncType)
            if (oV != null && oV!!.isNotEmpty() && !oV.contains("|")) {
                version = String.format("%s|%s", version, oV)
            } else {
                version = oV
            }
            userDictationWordRl!!.put(OnPutReceivedEvent, version)
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(mCursor)
        }

        WelderexLogApi.error(DictationSyncHelper.getLogTag(), "getDictationWordSetForSync()-> $userDictationWordRl")
        return userDictationWordRl!!
    }


    /**
     * Records that the current user added word uwid to lessonId. The row is written with status 1
     * and state 1, so the next getDictationWordSetForSync upload includes it.
     */
    fun updateDictationWordRecord2(
        lessonId: String?,
        parentLessonId: String?,
        uwid: String?
    ) {
        synchronized(DictationSyncHelper.syncHelper) {
            WelderexLogApi.nLog(DictationSyncHelper.getLogTag() + " updateDictationWordRecord() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid() + " lessonId = " + lessonId + " parentLessonId = " + parentLessonId + " uwid = " + uwid)
            // Both lessonId and uwid must be non-empty; otherwise nothing is written and nothing
            // is logged beyond the entry line.
            if ((lessonId != null && lessonId!!.isNotEmpty()) && (uwid != null && uwid!!.isNotEmpty())) {
                try {
                    BaseApplication.application.getDbHelper()
                    val dbHelper = DbManager.instance.getDatabase(true)

                    // "replace into" overwrites an existing row that collides on the table's
                    // unique key, or inserts a new one. word, def and audio_url are not in the
                    // column list, so a replaced row loses any values it had there.
                    if (uwid != null && uwid!!.isNotEmpty() && dbHelper != null) {
                        dbHelper.execSQL(
                            "replace into table_add_dictation_word_record(uid,uwid,parent_lesson_id,lesson_id,status,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                            arrayOf<Any?>(
                                WelderexAppAccountApi.getCurrentLoginUserUid(),
                                uwid,
                                parentLessonId,
                                lessonId,
                                1,
                                1,
                                WelderexAppEnvApi.servertime / 1000
                            )
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
                }
            }
        }
    }


    /**
     * Marks a word as removed rather than deleting the row. The row stays with status 3 and state
     * 1, so the removal is uploaded with a trailing "_3" and applied on the server side.
     */
    fun deleteDictationWordRecord2(
        lessonId: String?,
        parentLessonId: String?,
        uwid: String?
    ) {
        synchronized(DictationSyncHelper.syncHelper) {
            WelderexLogApi.nLog(
                DictationSyncHelper.getLogTag() + " deleteDictationWordRecord() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid() + " lessonId = " + lessonId + " uwid = " + uwid
            )
            // Only lessonId is checked here; uwid may be null or empty and is bound as given.
            if ((lessonId != null && lessonId!!.isNotEmpty())) {
                try {
                    BaseApplication.application.getDbHelper()
                    val dbHelper = DbManager.instance.getDatabase(true)


                    if (dbHelper != null) {
                        // Same statement as updateDictationWordRecord2 except that status is 3.
                        dbHelper.execSQL(
                            "replace into table_add_dictation_word_record (uid,uwid,parent_lesson_id,lesson_id,status,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                            arrayOf<Any?>(
                                WelderexAppAccountApi.getCurrentLoginUserUid(),
                                uwid,
                                parentLessonId,
                                lessonId,
                                3,
                                1,
                                WelderexAppEnvApi.servertime / 1000
                            )
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
                }
            }
        }
    }


    /**
     * Stores a lesson with its title and the caller's status, using state 1 so that
     * getDictationLessonSetForSync uploads it.
     */
    fun updateDictationLessonRecord2(memorizeDictInfo: MemorizeDictInfo) {
        synchronized(DictationSyncHelper.syncHelper) {
            WelderexLogApi.nLog(DictationSyncHelper.getLogTag() + " updateDictationLessonRecord() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid() + " parentLessonId = " + memorizeDictInfo.getParentId() + " lessonId = " + memorizeDictInfo.getId() + "  title = " + memorizeDictInfo.getTitle() + " state = " + memorizeDictInfo.getStatus())
            // Nothing is written when the lesson id is null or empty.
            if ((memorizeDictInfo.getId() != null && memorizeDictInfo.getId()!!.isNotEmpty())) {
                try {
                    BaseApplication.application.getDbHelper()
                    val dbHelper = DbManager.instance.getDatabase(true)

                    if (dbHelper != null) {
                        // modify_time is WelderexAppEnvApi.servertime divided by 1000, the same
                        // scale used by the word writers above.
                        dbHelper.execSQL(
                            "replace into table_dictation_lesson_record (uid,parent_lesson_id,lesson_id,lesson_title,status,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                            arrayOf(
                                WelderexAppAccountApi.getCurrentLoginUserUid(),
                                memorizeDictInfo.getParentId(),
                                memorizeDictInfo.getId(),
                                memorizeDictInfo.getTitle(),
                                memorizeDictInfo.getStatus(),
                                1,
                                WelderexAppEnvApi.servertime / 1000
                            )
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
                }
            }
        }
    }

    /**
     * Removes every added word under the parent id "kc_collection" for the current user.
     */
    fun deleteDictationCollectionLessons2() {
        synchronized(DictationSyncHelper.syncHelper) {
            WelderexLogApi.nLog(
                DictationSyncHelper.getLogTag() + " deleteDictationCollectionLessons() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid() + " parentLessonId = kc_collection "
            )
            try {
                BaseApplication.application.getDbHelper()
                val dbHelper = DbManager.instance.getDatabase(true)

                if (dbHelper != null) {
                    // A real delete, not a state change, so no record of these rows remains to be
                    // uploaded by getDictationWordSetForSync.
                    dbHelper.execSQL(
                        "delete from table_add_dictation_word_record where uid=? and parent_lesson_id=?",
                        arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), "kc_collection")
                    )
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
            }
        }
    }


    /**
     * Applies a downloaded table_dictation_record map. Every entry is written as synced, and every
     * local row is then marked synced. All database writes share one transaction.
     */
    fun handlerDictationRecordSetSyncData(userId: String, syncType: String, versionSet: JSONObject) {
        synchronized(DictationSyncHelper.syncHelper) {

            WelderexLogApi.error(
                DictationSyncHelper.getLogTag(),
                "handlerDictationLessonRecordSetSyncData()-> $versionSet"
            )

            var dbHelper: SQLiteDatabase? = null
            try {


                // dbHelper may be null; every call on it below is null-safe, so with no database
                // the loop still runs and only the VersionStore update takes effect.
                dbHelper = DbManager.instance.getDatabase(true)

                dbHelper?.beginTransaction()
                val keys = versionSet.keys()

                while (keys.hasNext()) {
                    val key = keys.next().toString()
                    // org.json getString returns text for any stored value, so the null part of
                    // the check below only matters for typing.
                    val value = versionSet.getString(key)

                    // Empty keys and empty values are skipped without being written.
                    if (key.isEmpty() || (value == null || value.isEmpty())) {
                        continue
                    }
                    if (key == OnPutReceivedEvent) {//version
                        // The "|" is searched from index 6 onward. "123456|42" saves "42". When no
                        // "|" lies at index 6 or later, indexOf returns -1 and the whole value is
                        // saved, so "T|42" is kept as "T|42".
                        val version = value.substring(value.indexOf("|", 6) + 1)
                        VersionStore.saveVersion(
                            userId, syncType,
                            version
                        )
                        continue
                    }
                    // Splitting on "_" gives the key parts, and "#" turns back into "_" in each
                    // part. A key with fewer parts leaves the missing ones null through getOrNull.
                    val keySetSplitArray = key.split("_")
                    val modifyTime = value.split("|").first()

                    var createTime = value.split("|").first()

                    // Fields after the last "|", split on "_"; field 0 holds the lesson ids.
                    val versionSplitArray = value.split("|").lastOrNull()?.split("_")

                    val parentLessonId = keySetSplitArray.getOrNull(0)?.replace("#", "_")

                    val befCreateTime = keySetSplitArray.getOrNull(1)?.replace("#", "_")

                    // Status is always written as 0 for downloaded lesson records.
                    val status = 0


                    // The create time comes from the key's second part when present, otherwise
                    // from the text before the first "|".
                    if (befCreateTime!=null){

                        createTime = befCreateTime
                    }

                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // createTime is read as milliseconds, and a non-numeric value throws. The
                    // throw ends the loop before setTransactionSuccessful, so none of this batch's
                    // writes are marked successful. The day is formatted in the default locale and
                    // time zone.
                    val createDay = sdf.format(Date(createTime.toLong()))

                    val lessonIds = versionSplitArray?.getOrNull(0)?.replace("#", "_")


                    // Key "p1_5000" with value "9|9_L1" writes create_time "5000",
                    // parent_lesson_id "p1", lesson_ids "L1", modify_time "9" and state 0.
                    dbHelper?.execSQL(
                        "replace into table_dictation_record (uid,create_time,create_day,parent_lesson_id,lesson_ids,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                        arrayOf<Any?>(
                            userId,
                            befCreateTime,
                            createDay,
                            parentLessonId,
                            lessonIds,
                            status,
                            modifyTime
                        )
                    )
                }

                // After the download, every row of this user is treated as synced, including rows
                // that were not in the received map.
                dbHelper?.execSQL(
                    "update table_dictation_record set state=? where uid=? and state!=?;",
                    arrayOf<Any?>(0, userId, 0)
                )
                // Reached only when every statement above succeeded; otherwise the transaction
                // ends without being marked successful.
                dbHelper?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
            } finally {

                // Runs on every path to close the transaction, even when dbHelper is null.
                WelderexAppDBApi.commitTransaction(dbHelper)
            }
        }

    }


    /**
     * Applies a downloaded table_dictation_word_record map. Keys are "<parent_lesson_id>_<uwid>"
     * and only the time before the first "|" is kept. Afterwards every local row is marked synced,
     * all in one transaction.
     */
    fun handlerDictationWordRecordSetForSyncData(userId: String, syncType: String, versionSet: JSONObject) {
        synchronized(DictationSyncHelper.syncHelper) {

            WelderexLogApi.error(
                DictationSyncHelper.getLogTag(),
                "handlerDictationWordRecordSetForSyncData()-> $versionSet"
            )

            var dbHelper: SQLiteDatabase? = null
            try {


                dbHelper = DbManager.instance.getDatabase(true)

                dbHelper?.beginTransaction()
                val keys = versionSet.keys()

                while (keys.hasNext()) {
                    val key = keys.next().toString()
                    val value = versionSet.getString(key)

                    if (key.isEmpty() || (value == null || value.isEmpty())) {
                        continue
                    }
                    if (key == OnPutReceivedEvent) {//version
                        val version = value.substring(value.indexOf("|", 6) + 1)
                        VersionStore.saveVersion(
                            userId, syncType,
                            version
                        )
                        continue
                    }
                    // Key "p#1_w9" gives parent_lesson_id "p_1" and uwid "w9", reversing the "#"
                    // substitution done on upload.
                    val keySetSplitArray = key.split("_")
                    val modifyTime = value.split("|").first()

                    val parentLessonId = keySetSplitArray.getOrNull(0)?.replace("#", "_")

                    val uwid = keySetSplitArray.getOrNull(1)?.replace("#", "_")


                    // Each row is written with state 0, so it will not be uploaded again until
                    // something changes its state.
                    dbHelper?.execSQL(
                        "replace into table_dictation_word_record (uid,uwid,parent_lesson_id,state,modify_time) VALUES(?,?,?,?,?);",
                        arrayOf<Any?>(
                            userId,
                            uwid,
                            parentLessonId,
                            0,
                            modifyTime
                        )
                    )
                }

                // Marks all of this user's word records synced, as in
                // handlerDictationRecordSetSyncData.
                dbHelper?.execSQL(
                    "update table_dictation_word_record set state=? where uid=? and state!=?;",
                    arrayOf<Any?>(0, userId, 0)
                )
                dbHelper?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
            } finally {

                WelderexAppDBApi.commitTransaction(dbHelper)
            }
        }

    }

    /**
     * Applies a downloaded table_dictation_lesson_record map. Each entry becomes a lesson row with
     * decoded title, a status of 1 or 3, and state 0. Local lesson rows not in the map keep their
     * state.
     */
    fun handlerDictationLessonSetForSyncData(userId: String, syncType: String, versionSet: JSONObject) {

        synchronized(DictationSyncHelper.syncHelper) {

            WelderexLogApi.error(
                DictationSyncHelper.getLogTag(),
                "handlerDictationLessonSetForSyncData()-> $versionSet"
            )

            var dbHelper: SQLiteDatabase? = null
            try {


                dbHelper = DbManager.instance.getDatabase(true)

                dbHelper?.beginTransaction()
                val keys = versionSet.keys()

                while (keys.hasNext()) {
                    val key = keys.next().toString()
                    val value = versionSet.getString(key)

                    if (key.isEmpty() || (value == null || value.isEmpty())) {
                        continue
                    }
                    if (key == OnPutReceivedEvent) {//version
                        val version = value.substring(value.indexOf("|", 6) + 1)
                        VersionStore.saveVersion(
                            userId, syncType,
                            version
                        )
                        continue
                    }
                    val keySetSplitArray = key.split("_")

                    val modifyTime = value.split("|").first()

                    // Fields after the last "|": the Base64 title first, the status last.
                    val versionSplitArray = value.split("|").lastOrNull()?.split("_")


                    val parentLessonId = keySetSplitArray.getOrNull(0)?.replace("#", "_")

                    val lessonId = keySetSplitArray.getOrNull(1)?.replace("#", "_")

                    // A missing title field decodes from an empty array to an empty title. Text
                    // that is not valid Base64 makes decode throw, which ends the whole batch.
                    val base64Title = versionSplitArray?.getOrNull(0)?.toByteArray() ?: ByteArray(0)
                    val decodeTitle = Base64.decode(base64Title, Base64.NO_WRAP)
                    val lessonTitle = String(decodeTitle)

                    // Any last field other than "3" gives status 1, so value "7|7_YQ==_3" stores
                    // title "a" with status 3, and "7|7_YQ==_1" stores status 1.
                    var status = 1
                    val isFinished = versionSplitArray?.lastOrNull()
                    if ("3".equals(isFinished)) {
                        status = 3
                    }



                    // No state reset follows the loop, unlike in the two record handlers.
                    dbHelper?.execSQL(
                        "replace into table_dictation_lesson_record (uid,parent_lesson_id,lesson_id,lesson_title,status,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                        arrayOf<Any?>(userId, parentLessonId, lessonId, lessonTitle, status, 0, modifyTime)
                    )

                }
                dbHelper?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
            } finally {

                WelderexAppDBApi.commitTransaction(dbHelper)
            }
        }

    }


    /**
     * Applies a downloaded table_add_dictation_word_record map. The key gives three ids, and the
     * value gives the Base64 word, definition, audio URL and a removal flag. All rows are written
     * with state 0 in one transaction.
     */
    fun handlerDictationWordSetForSyncData(userId: String, syncType: String, versionSet: JSONObject) {
        synchronized(DictationSyncHelper.syncHelper) {

            WelderexLogApi.error(DictationSyncHelper.getLogTag(), "handlerDictationWordSetForSyncData()-> $versionSet")

            var dbHelper: SQLiteDatabase? = null
            try {


                dbHelper = DbManager.instance.getDatabase(true)

                dbHelper?.beginTransaction()
                val keys = versionSet.keys()

                while (keys.hasNext()) {
                    val key = keys.next().toString()
                    val value = versionSet.getString(key)

                    if (key.isEmpty() || (value == null || value.isEmpty())) {
                        continue
                    }
                    if (key == OnPutReceivedEvent) {//version
                        val version = value.substring(value.indexOf("|", 6) + 1)
                        VersionStore.saveVersion(
                            userId, syncType,
                            version
                        )
                        continue
                    }

                    val keySetSplitArray = key.split("_")

                    val modifyTime = value.split("|").first()

                    val versionSplitArray = value.split("|").lastOrNull()?.split("_")


                    val parentLessonId = keySetSplitArray.getOrNull(0)?.replace("#", "_")

                    val lessonId = keySetSplitArray.getOrNull(1)?.replace("#", "_")


                    // A key with only two parts leaves uwid null.
                    val uwid = keySetSplitArray.getOrNull(2)?.replace("#", "_")

                    // Fields 0, 1 and 2 are decoded independently; an empty field yields an empty
                    // string rather than null.
                    val base64Word = versionSplitArray?.getOrNull(0)?.toByteArray() ?: ByteArray(0)
                    val decodeWord = Base64.decode(base64Word, Base64.NO_WRAP)
                    val word = String(decodeWord)

                    val base64Def = versionSplitArray?.getOrNull(1)?.toByteArray() ?: ByteArray(0)
                    val decodeDef = Base64.decode(base64Def, Base64.NO_WRAP)
                    val def = String(decodeDef)

                    val base64AudioUrl = versionSplitArray?.getOrNull(2)?.toByteArray() ?: ByteArray(0)
                    val decodeAudioUrl = Base64.decode(base64AudioUrl, Base64.NO_WRAP)
                    val audioUrl = String(decodeAudioUrl)

                    // The last field "3" keeps the removal mark from deleteDictationWordRecord2;
                    // anything else stores status 0.
                    var status = 0
                    val isFinished = versionSplitArray?.lastOrNull()
                    if ("3".equals(isFinished)) {
                        status = 3
                    }


                    // Unlike the local writers, this statement fills word, def and audio_url from
                    // the decoded fields.
                    dbHelper?.execSQL(
                        "replace into table_add_dictation_word_record (uid,uwid,parent_lesson_id,lesson_id,word,def,audio_url,status,state,modify_time) VALUES(?,?,?,?,?,?,?,?,?,?);",
                        arrayOf<Any?>(
                            userId,
                            uwid,
                            parentLessonId,
                            lessonId,
                            word,
                            def,
                            audioUrl,
                            status,
                            0,
                            modifyTime
                        )
                    );
                }

                dbHelper?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(DictationSyncHelper.getLogTag(), e)
            } finally {

                WelderexAppDBApi.commitTransaction(dbHelper)
            }
        }
    }

    /**
     * Reserved key carrying the sync version in every upload and download map. The handlers store
     * it through VersionStore instead of writing it as a row.
     */
    private const val OnPutReceivedEvent = "_ver"
    /**
     * The following functions delegate one-to-one to the methods above. Each get…Data pairs with
     * the save…Data for the same table, for example getLessonRecordData and saveLessonRecordData
     * both use table_dictation_record.
     */
    fun getWordRecordData(userId: String, syncType: String): JSONObject = getDictationWordRecordSetForSync(userId, syncType)

    fun getLessonRecordData(userId: String, syncType: String): JSONObject = getDictationLessonRecordSetForSync(userId, syncType)

    fun getLessonData(userId: String, syncType: String): JSONObject = getDictationLessonSetForSync(userId, syncType)

    fun getWordData(userId: String, syncType: String): JSONObject = getDictationWordSetForSync(userId, syncType)

    /**
     * Maps onto handlerDictationRecordSetSyncData, the lesson record table, matching
     * getLessonRecordData.
     */
    fun saveLessonRecordData(userId: String, syncType: String, versionSet: JSONObject) =
        handlerDictationRecordSetSyncData(userId, syncType, versionSet)

    fun saveWordRecordData(userId: String, syncType: String, versionSet: JSONObject) =
        handlerDictationWordRecordSetForSyncData(userId, syncType, versionSet)

    fun saveLessonData(userId: String, syncType: String, versionSet: JSONObject) =
        handlerDictationLessonSetForSyncData(userId, syncType, versionSet)

    fun saveWordData(userId: String, syncType: String, versionSet: JSONObject) =
        handlerDictationWordSetForSyncData(userId, syncType, versionSet)

    /**
     * getDictationLesson, memorizeInfo and getDictationLessonInfo2 all return the same result as
     * getDictationLessonInfo.
     */
    fun getDictationLesson(lessonId: String?): MemorizeDictInfo? = getDictationLessonInfo(lessonId)

    fun memorizeInfo(lessonId: String?): MemorizeDictInfo? = getDictationLessonInfo(lessonId)

    fun wordsOf(parentLessonId: String?, lessonId: String?): ArrayList<DictWord> =
        getDictationLessonWords(parentLessonId, lessonId)

    fun getDictationLessonInfo2(lessonId: String?): MemorizeDictInfo? = getDictationLessonInfo(lessonId)

    /**
     * Same unconditional hard delete of the "kc_collection" words as
     * deleteDictationCollectionLessons2, under the same lock.
     */
    fun deleteDictationCollectionLessons() = deleteDictationCollectionLessons2()

}
