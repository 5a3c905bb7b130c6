package com.welderex.framework.api

import android.database.Cursor
import android.util.Base64
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import com.welderex.framework.repo.db.pojo.AppLearningRecordInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CursorRowsToJson
import welderex.hub.DbHelper
import welderex.hub.GroupUidMapper
import welderex.hub.LearningRecordMapper
import welderex.hub.LearningRecordReader
import welderex.hub.LearningRecordStore
import welderex.hub.PreferenceValue
import welderex.hub.SyncVersionStore
import welderex.hub.isJsonString
import welderex.hub.toJsonObject
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

class WelderexAppLearningApi {

    companion object {

        val TAG by lazy { WelderexAppLearningApi::class.simpleName }

        /**
         * Adds a learning record through LearningRecordStore.
         *
         * @param gid Group ID to identify the learning record.
         * @param type Type of the learning record.
         * @param uwid Identifier of the learned item.
         * @param jsonInfo Optional value, "0" by default.
         * @param status Optional status string of the record, "0" by default.
         * @param modifyTime Timestamp string of the last modification, the current timestamp by default.
         */
        @Synchronized
        fun addLearningRecord(gid: String, type: String, uwid: String, jsonInfo: String? = "0", status: String? = "0", modifyTime: String = WelderexAppEnvApi.ts) =
            LearningRecordStore.addLearningRecord(gid, type, uwid, jsonInfo, status, modifyTime)

        /**
         * Deletes a learning record through LearningRecordStore.
         *
         * @param gid Group ID of the learning record.
         * @param type Type of the learning record.
         * @param uwid Identifier of the learned item.
         * @param uuid Optional value, "0" by default.
         */
        @Synchronized
        fun deleteLearningRecord(gid: String, type: String, uwid: String, uuid: String? = "0") =
            LearningRecordStore.deleteLearningRecord(gid, type, uwid, uuid)

        /**
         * Deletes several learning records through LearningRecordStore.
         *
         * @param gid Group ID of the learning records to delete.
         * @param type Type of the learning records.
         * @param uids Optional list of identifiers of the learning records.
         * @param uuid Optional value, "0" by default.
         */
        @Synchronized
        fun deleteLearningRecordBatch(gid: String, type: String, uids: List<String>?, uuid: String? = "0") =
            LearningRecordStore.deleteLearningRecordBatch(gid, type, uids, uuid)

        /**
         * Deletes the learning records that match the given type and group ID through LearningRecordStore.
         *
         * @param type Type identifier of the learning records.
         * @param gid Group ID associated with the learning records.
         */
        @Synchronized
        fun deleteLearningRecordWithGidAndType(type: String, gid: String) =
            LearningRecordStore.deleteLearningRecordWithGidAndType(type, gid)

        /**
         * Deletes all learning records matching the specified type through LearningRecordStore.
         * This method is synchronized to prevent concurrent access.
         *
         * @param type Type of learning records to delete.
         */
        @Synchronized
        fun deleteLearningRecordWithType(type: String) =
            LearningRecordStore.deleteLearningRecordWithType(type)


        /**
         * Retrieves an existing learning record from the database based on given parameters.
         * Executes synchronously and returns the found record or null if none exists.
         * Logs exceptions via WelderexLogApi.
         *
         * @param gid Group ID to identify the learning record.
         * @param type Type of the learning record (as a string in the SQL query).
         * @param uwid Identifier of the learned item.
         * @param status Status of the record, "0" by default.
         * @return The AppLearningRecordInfo object if found; null otherwise.
         */
        fun getLearningRecord(gid: String, type: String, uwid: String, status: String? = "0"): AppLearningRecordInfo? {
            // The mapper fills this holder. It stays null when no row matches, the database is
            // unavailable or the query throws.
            var value = Ref.ObjectRef<AppLearningRecordInfo?>()
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                if (db != null) {
                    // State 3 marks a locally deleted row waiting for sync. It is excluded from
                    // every read here and removed after the next sync merge.
                    cursor = db.rawQuery("select * from table_learning_record_info where uid=? and gid=? and type=? and uwid=? and status=? and state!=?;", arrayOf(WelderexAppAccountApi.currentLoginUserUid, gid, type, uwid, status, "3"))
                }
                WelderexAppDBApi.safeQuery(cursor, LearningRecordMapper(value))
            } catch (e: Exception) {
                // Errors are swallowed, so callers cannot tell a failed query from "not found".
                WelderexLogApi.exception(LearningRecordStore.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return value.element
        }

        /**
         * Retrieves a list of learning record groups from the local database filtered by the given type.
         * For each group ID, it collects a list of associated unique identifiers (uwid).
         * The records are grouped by group ID in a LinkedHashMap preserving insertion order.
         * If an exception occurs during database access, it is logged via WelderexLogApi.exception.
         * The database query excludes records marked as deleted (state != "3").
         *
         * @param type The type used to filter the learning records.
         * @return A LinkedHashMap mapping each group ID to a list of associated uwid strings.
         */
        fun getLearningRecordGroupByGid(type: String): Map<String, List<String>> {
            // The map keeps groups in the order the query returns them.
            var map = LinkedHashMap<String, List<String>>()
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                if (db != null) {
                    //按gid分组返回
                    cursor = db.rawQuery("select gid, GROUP_CONCAT(uwid) AS uwid_list from table_learning_record_info where uid=? and type=? and state!=? GROUP BY gid;", arrayOf(WelderexAppAccountApi.currentLoginUserUid, type, "3"))
                }
                WelderexAppDBApi.safeQuery(cursor, GroupUidMapper(map))
            } catch (e: Exception) {
                WelderexLogApi.exception(LearningRecordStore.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return map
        }

        /**
         * 查询学习记录列表
         * @param gid 分组id
         * @param type 记录类型
         * @return 学习记录列表
         */
        fun getLearningRecordList(gid: String, type: String): List<AppLearningRecordInfo>? {
            var value = Ref.ObjectRef<MutableList<AppLearningRecordInfo>?>()
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                if (db != null) {
                    //查询结果按修改时间倒序排序
                    cursor = db.rawQuery("select * from table_learning_record_info where uid=? and gid=? and type=? and state!=? order by modify_time desc;", arrayOf(WelderexAppAccountApi.currentLoginUserUid, gid, type, "3"))
                }
                WelderexAppDBApi.safeQuery(cursor, LearningRecordReader(value))
            } catch (e: Exception) {
                WelderexLogApi.exception(LearningRecordStore.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return value.element
        }

        /**
         * Determines whether the user has previously learned a specific item.
         * Checks the local database for a learning record matching the given group ID (gid), type, and unique word ID (uwid).
         * If isToday is true, restricts the check to records of today.
         * Excludes records marked as deleted (state != 3).
         * Returns true if a matching record is found, false otherwise.
         * Logs any exceptions via WelderexLogApi.
         *
         * @param gid Group ID of the item.
         * @param type Type of the learning record.
         * @param uwid Unique word ID.
         * @param isToday Flag to filter records by today's date.
         * @return true if a learning record exists, false otherwise.
         */
        fun hasBeenLearned(gid: String, type: String, uwid: String, isToday: Boolean? = null): Boolean {
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                if (isToday == true) {//今天的签到或学习
                    if (db != null) {
                        // zero_time is stored in seconds, while getZeroTime returns milliseconds,
                        // hence the division.
                        cursor = db.rawQuery("select * from table_learning_record_info where uid=? and gid=? and type=? and uwid=? and zero_time=? and state!=?;", arrayOf(WelderexAppAccountApi.currentLoginUserUid, gid, type, uwid, (WelderexAppEnvApi.getZeroTime() / 1000).toString(), "3"))
                    }
                } else {//是否曾经学习
                    if (db != null) {
                        cursor = db.rawQuery("select * from table_learning_record_info where uid=? and gid=? and type=? and uwid=? and state!=?;", arrayOf(WelderexAppAccountApi.currentLoginUserUid, gid, type, uwid, "3"))
                    }
                }
                // The existence of any matching row is enough. The row content is not read.
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    return true
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LearningRecordStore.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return false
        }

        /**
         * 判断当前用户是否已经在今天签到过了
         */
        fun isTodayCheckIn(): Boolean {
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                if (db != null) {
                    cursor = db.rawQuery("select * from table_learning_record_info where uid=? and type=? and zero_time=? and state!=?;", arrayOf(WelderexAppAccountApi.currentLoginUserUid, "2", (WelderexAppEnvApi.getZeroTime() / 1000).toString(), "3"))
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    return true
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LearningRecordStore.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return false
        }

        /**
         * Retrieves the number of distinct days a learning check-in has occurred, optionally within a specified date range.
         * Filters records by user, check-in type, and excludes records in state 3.
         * If both startDate and endDate are provided, counts only check-ins within that inclusive range using adjusted timestamps.
         * If no date range is provided, counts all check-in days for the user.
         * Logs any exceptions via WelderexLogApi and ensures the cursor is closed.
         *
         * @param startDate Optional start of the date range (in seconds).
         * @param endDate Optional end of the date range (in seconds).
         * @return The count of distinct days with check-ins; returns 0 if no data or an error occurs.
         */
        fun getLearningCheckInDays(startDate: Long? = null, endDate: Long? = null): Int {
            var value = 0
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                var uid = WelderexAppAccountApi.currentLoginUserUid
                if (startDate != null && endDate != null) {
                    if (db != null) {
                        // Both bounds are given in seconds. They are converted to milliseconds for
                        // getZeroTime and back to seconds, which snaps each to the start of its
                        // day. An endDate in the middle of a day therefore still counts that whole
                        // day, because check-ins store the day start.
                        cursor = db.rawQuery("select count(distinct zero_time) from table_learning_record_info where uid=? and type=? and state!=? and zero_time>=? AND zero_time<=?;", arrayOf(uid, "2", "3", (WelderexAppEnvApi.getZeroTime(startDate * 1000) / 1000).toString(), (WelderexAppEnvApi.getZeroTime(endDate * 1000) / 1000).toString()))
                    }
                } else {
                    if (db != null) {
                        cursor = db.rawQuery("select count(distinct zero_time) from table_learning_record_info where uid=? and type=? and state!=?;", arrayOf(uid, "2", "3"))
                    }
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    // A count query returns exactly one row, so this is 0 when there are no
                    // check-ins.
                    value = cursor.getInt(0)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LearningRecordStore.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return value
        }

        /**
         * Retrieves learning data for synchronization from the local database.
         * Constructs a JSON object containing learning records for the current user.
         * Whether the current application type is "9201" is passed on to the row converter.
         * Fetches the local sync version from SyncVersionStore and adds it to the JSON.
         * Logs exceptions via WelderexLogApi and closes resources safely.
         *
         * @param dataTag Identifier for the sync version type.
         * @return JSONObject containing synced learning data, including version info.
         */
        fun getLearningDataForSync(dataTag: String): JSONObject {
            var uid = WelderexAppAccountApi.currentLoginUserUid
            var json = JSONObject()
            var cursor: Cursor? = null
            try {
                val db = DbHelper.openDatabase(false)
                var localVer = WelderexAppEnvApi.ts
                // The same atypeId test decides decoding in handlerLearningDataSyncData, so both
                // directions agree.
                val hasEncoded = "9201" == WelderexAppEnvApi.atypeId.toString()//是否需要编码
                if (db != null) {
                    // State 0 rows are already in sync and type 4 is never synced. The receiving
                    // side also skips type 4.
                    cursor = db.rawQuery("select * from table_learning_record_info where uid=? and state!=? and type!=?;", arrayOf(uid, "0", "4"))
                }
                WelderexAppDBApi.safeQuery(cursor, CursorRowsToJson(hasEncoded, json))
                var ver = SyncVersionStore.getVersion(uid, dataTag)
                // The stored version goes out unchanged when it is null, empty or already holds a
                // "|". Otherwise it is sent as "<current ts>|<stored>", e.g. stored "5" becomes
                // "<ts>|5". With org.json, putting null removes the key, so no "_ver" is sent when
                // nothing is stored.
                json.put("_ver", if (ver == null || ver.isEmpty() || ver.contains("|")) ver else "${localVer}|${ver}")
            } catch (e: Exception) {
                WelderexLogApi.exception(LearningRecordStore.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return json
        }

        /**
         * Processes and synchronizes learning record data from the server into the local database.
         * Differentiates between deletions, insertions/updates, and version updates.
         * Decodes base64-encoded content when the application type is "9201".
         * Records of type 4 are skipped; afterwards locally deleted records are removed and all states are reset to 0.
         * Commits changes within a transaction for database consistency.
         * Logs exceptions via WelderexLogApi.
         *
         * @param sdata JSON object containing learning data keys in the format "type_gid_zerotime_uwid_status"
         *              and "modifytime|content" strings as values, or a special "_ver" key for version info.
         * @param dataTag Identifier for the type of sync data handled.
         */
        fun handlerLearningDataSyncData(sdata: JSONObject, dataTag: String) {
            val uid = WelderexAppAccountApi.currentLoginUserUid
            // This locks LearningRecordStore, the same monitor addLearningCheckInRecord takes. The
            // @Synchronized methods above lock the companion object instead.
            synchronized(LearningRecordStore) {
                var db: SQLiteDatabase? = null
                try {
                    var hasEncoded = "9201" == WelderexAppEnvApi.atypeId.toString()//是否需要解码
                    db = DbHelper.openDatabase(true)
                    db?.beginTransaction()
                    sdata.keys().forEach {
                        val key: String = it
                        var value = sdata.getString(key)
                        // Entries with an empty key or an empty value are ignored.
                        if (key.isNotEmpty() && (value != null && value.isNotEmpty())) {
                            if (key == "_ver") {
                                // Only the text after the first "|" is saved. "123|5" saves "5".
                                // Without a "|", indexOf gives -1, so the whole value is saved.
                                var v = value.substring(value.indexOf("|") + 1)
                                SyncVersionStore.saveVersion(uid, dataTag, v)
                            } else {
                                var strs = key.split("_")
                                // Only keys that split into exactly five parts are used. Any other
                                // count leaves every field null, and the entry is skipped. So a
                                // gid or uwid containing "_" can never be applied here.
                                var oldKey = if (strs.size == 5) strs else null
                                var type = oldKey?.get(0)//记录类型
                                var gid = oldKey?.get(1)//分组id
                                var zerotime = oldKey?.get(2)//学习时间
                                var uwid = oldKey?.get(3)//学习id
                                var status = oldKey?.get(4)//学习结果
                                // Status is not checked, so an empty fifth part is still written
                                // or deleted as an empty status.
                                if (gid != null && gid.isNotEmpty() && (type != null && type.isNotEmpty()) && (zerotime != null && zerotime.isNotEmpty()) && (uwid != null && uwid.isNotEmpty())) {
                                    if (type != "4") {//type=4 的学习记录不需要处理
                                        // An empty modify time (value starts with "|") means the
                                        // server deleted the record. The delete also matches
                                        // status, so only the row with exactly that key goes.
                                        if (value.startsWith("|")) {//删除
                                            db?.execSQL("delete from table_learning_record_info where uid=? and gid=? and type=? and zero_time=? and uwid=? and status=?;", arrayOf(uid, gid, type, zerotime, uwid, status))
                                        } else {//修改添加
                                            // The value is read as "modifytime|content". "100|abc"
                                            // gives mtime "100" and content "abc". The content may
                                            // itself contain "|", because only the first one
                                            // splits.
                                            var mtime = value.take(value.indexOf("|"))//修改时间
                                            value = value.substring(value.indexOf("|") + 1)

                                            if (hasEncoded) {
                                                // Decoding mirrors the encoding chosen in
                                                // getLearningDataForSync. If the content is not
                                                // valid Base64, the raw text is stored instead of
                                                // failing the sync.
                                                value = runCatching { Base64.decode(value, Base64.NO_WRAP).toString(Charsets.UTF_8) }.getOrElse { value }
                                            }

                                            // Rows from the server are written with state 0.
                                            // getLearningDataForSync skips state 0, so merged rows
                                            // are not sent back on the next sync.
                                            db?.execSQL("replace into table_learning_record_info (uid,gid,type,zero_time,uwid,status,content,state,modify_time) values (?,?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, gid, type, zerotime, uwid, status, value, 0, mtime))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //删除本地已标记删除的记录
                    db?.execSQL("delete from table_learning_record_info where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                    // 将所有该用户名下的学习记录状态改为 状态值0
                    db?.execSQL("update table_learning_record_info set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))
                    // Reached only when no step above threw. The finally block calls
                    // commitTransaction on both the success and the failure path.
                    db?.setTransactionSuccessful()
                } catch (e: Exception) {
                    WelderexLogApi.exception(LearningRecordStore.TAG, e)
                } finally {
                    WelderexAppDBApi.commitTransaction(db)
                }
            }
        }

        /**
         * 添加签到记录
         */
        fun addLearningCheckInRecord(nid: String) {
            synchronized(LearningRecordStore) {
                WelderexLogApi.dLog("[bdc] addLearningCheckInRecord() nid=$nid")
                try {
                    var currentzertime = (WelderexAppEnvApi.getZeroTime() / 1000)
                    // A check-in uses today's zero time in seconds as both gid and zero_time, type
                    // "2", uwid 0 and state 2. isTodayCheckIn and getLearningCheckInDays look for
                    // type "2" with that zero_time. State 2 is not 0, so the row is picked up by
                    // the next getLearningDataForSync.
                    DbHelper.openDatabase(true)?.execSQL("replace into table_learning_record_info(uid,gid,type,zero_time,uwid,content,state,modify_time) VALUES(?,?,?,?,?,?,?,?);", arrayOf<Any?>(WelderexAppAccountApi.currentLoginUserUid, currentzertime, "2", currentzertime, 0, nid, 2, WelderexAppEnvApi.ts))
                } catch (e: Exception) {
                    WelderexLogApi.exception(LearningRecordStore.TAG, e)
                }
            }
        }

        /**
         * Saves check-in camp registration information as JSON string.
         *
         * Serializes the provided JSONObject to a string and stores it keyed by the current user's UID.
         * If the JSONObject is null, an empty string is saved instead.
         *
         * @param json The JSONObject containing check-in registration data to save.
         */
        fun setCheckInCampRegisterInfo(json: JSONObject?) {
            // The key is per user, so switching accounts reads a different entry.
            val key = "1216_${WelderexAppAccountApi.currentLoginUserUid}"
            // A null json is stored as "". getCheckInCampRegisterInfo treats that as not JSON and
            // returns null.
            PreferenceValue.save(0, json?.toString() ?: "", key)
        }

        /**
         * Retrieves the check-in camp registration information as a JSONObject if valid.
         *
         * Reads the stored JSON string keyed with the current user's UID.
         * Validates that the string is a valid JSON, then parses it into a JSONObject.
         * Returns null if the stored string is not valid JSON.
         *
         * @return JSONObject representing the check-in registration info, or null if invalid.
         */
        fun getCheckInCampRegisterInfo(): JSONObject? {
            val registerInfo by PreferenceValue(0, "1216_${WelderexAppAccountApi.currentLoginUserUid}", "")
            // Anything stored that is not valid JSON reads back as null rather than throwing.
            return if (registerInfo.isJsonString()) registerInfo.toJsonObject() else null
        }

        /** The same as [getCheckInCampRegisterInfo]. */
        val checkInCampRegisterInfo: JSONObject?
            @JvmName("checkInCampRegisterInfoValue") get() = getCheckInCampRegisterInfo()

        /**
         * Checks whether the check-in camp registration is currently active.
         *
         * Compares the current server time (in seconds) with the expiry timestamp ("lasted")
         * in the stored check-in registration information.
         * Returns true if the current time is before the expiration time, indicating the registration is active.
         *
         * @return true if current server time is before the registration expiry time; false otherwise.
         */
        fun isCheckInCampRegisterActive(): Boolean {
            var nowServerTime = WelderexAppEnvApi.servertime / 1000
            var regInfo = getCheckInCampRegisterInfo()
            // servertime is in milliseconds and "lasted" is compared in seconds. Missing info or a
            // missing "lasted" gives 0, so the result is false.
            return nowServerTime < (regInfo?.optLong("lasted") ?: 0L)
        }

        /**
         * Retrieves the stored QW URL for the current user's check-in camp feature.
         *
         * Reads a stored value keyed with the current user's UID (with a specific prefix).
         * Returns an empty string if no value is found.
         *
         * @return The QW URL string for check-in camp, or an empty string if not set.
         */
        fun getCheckInCampQwUrl(): String {
            // Returns "" when nothing has been saved for the current user.
            val qwUrl by PreferenceValue(0, "1217_${WelderexAppAccountApi.currentLoginUserUid}", "")
            return qwUrl
        }

        /**
         * Clears the user's check-in camp review data.
         *
         * Attempts to invoke the static method `clearUserCheckinCampReviewData` from
         * `ExamIndexViewModel` via reflection. Logs the call and any error.
         */
        fun clearUserCheckinCampReviewData() {
            WelderexLogApi.dLog("clearUserCheckinCampReviewData()")
            try {
                val methodName = "clearUserCheckinCampReviewData"
                val clazz = ExamIndexViewModel::class.java
                // getMethod with no argument types finds only a public method without parameters.
                // invoke(null) works only if that method is static. Any lookup or call failure is
                // caught and logged, and nothing is cleared.
                val method = clazz.getMethod(methodName)
                method.invoke(null)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }

        /**
         * Checks whether the user has completed the check-in camp's new word learning.
         *
         * Uses reflection to call the static method `isCheckinCampNewWordsLearned` from `ExamIndexViewModel`.
         * Returns true only if the method exists and returns Boolean true.
         * Logs the call and any exceptions.
         *
         * @return true if new words have been learned; false otherwise.
         */
        fun isCheckinCampNewWordsLearned(): Boolean {
            WelderexLogApi.dLog("isCheckinCampNewWordsLearned()")
            var value = false
            try {
                val methodName = "isCheckinCampNewWordsLearned"
                val clazz = ExamIndexViewModel::class.java
                val method = clazz.getMethod(methodName)
                // A null or non-Boolean result counts as false, as does any reflection failure.
                value = (method.invoke(null) as? Boolean) ?: false
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            return value
        }

        /**
         * Retrieves the user's progress in the check-in camp learning.
         *
         * Uses reflection to invoke the static method `getUserCheckinCampProgress` from `ExamIndexViewModel`.
         * Returns the progress string if available; otherwise returns null.
         * Logs the call and any exceptions.
         *
         * @return A progress string or null if not found.
         */
        fun getUserCheckinCampProgress(): String? {
            WelderexLogApi.dLog("getUserCheckinCampProgress()")
            var value: String? = null
            try {
                val methodName = "getUserCheckinCampProgress"
                val clazz = ExamIndexViewModel::class.java
                val method = clazz.getMethod(methodName)
                // A non-String result gives null.
                value = method.invoke(null) as? String
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            return value
        }

    }
}
