/*
 * Answers dictionary membership questions from bitmap assets and loads or stores word, sentence
 * and suggestion rows in local SQLite tables. A bitmap check subtracts a base from the numeric
 * uwid and tests one bit, most significant bit first, so bit n stands for base plus n. Each
 * database call first runs DbInitializer.ensureInitialized and then gets a readable or writable
 * handle from DatabaseHelper. Writes lock on the dao holder objects, while reads take no lock.
 * Failures are logged and end as false, null or a skipped write.
 */
package welderex.hub

import android.database.Cursor
import android.text.TextUtils
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi
import cn.telleto.android.digitize.repo.database.impl.DictDaoHolder
import cn.telleto.android.digitize.repo.database.impl.SuggestionDaoHolder
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

object WordDbUtil {

    /**
     * 判断词条是否为派生词（在 8221_derivative.bin 位图中标记）。
     */
    fun isDerivativeUwid(uwid: String?): Boolean {
        if (uwid == null) return false
        val base = uwid.toLongOrNull() ?: return false
        // This check bounds the offset on both ends, so a uwid below the base or past the end of
        // the file returns false without an exception.
        val binData = AppInstance.getInstance().getAssets("bin/8221_derivative.bin") ?: return false
        val offset = base - 587726849L
        if (offset < 0) return false
        val index = offset / 8
        if (index >= binData.size) return false
        // Example: uwid 587726859 gives offset 10, so index 1 and bitPos 2; shifting left by 2 and
        // masking 0x80 isolates the byte's 0x20 bit, and shr 7 turns it into 1 or 0.
        val bitPos = (offset % 8).toInt()
        return (binData[index.toInt()].toInt() shl bitPos and 0x80) shr 7 == 1
    }

    /** Same as [isDerivativeUwid]. */
    fun isDerivative(uwid: String?): Boolean = isDerivativeUwid(uwid)

    /** True when [uwid] is in the bitmap of dictionary [dtype] (as [checkUwidWithDtype2]). */
    fun isWordInDict(uwid: String?, dtype: String): Boolean = checkUwidWithDtype2(null, uwid, dtype)

    /**
     * 判断 uwid 是否非默认 dtype（8207）词条。
     */
    fun isNotDefaultDtypeUwid(uwid: String?): Boolean {
        // A null uwid makes the bitmap check false, so this returns true for null.
        return !checkUwidWithDtype2(587726849, uwid, "8207")
    }

    /**
     * 检查 uwid 是否存在于指定 dtype 的位图中。
     */
    fun checkUwidWithDtype2(minUwidDefault: Int? = null, uwid: String?, dtype: String): Boolean {
        if (uwid == null) return false
        val mapFileName = AppInstance.getInstance().resolveBinPath(dtype)
        val binData = AppInstance.getInstance().getAssets(mapFileName)
        val isSentence = mapFileName.contains("_ex.bin")
        if (binData != null) {
            try {
                // A non-numeric uwid, or one past the end of the bitmap, throws inside this try;
                // the exception is logged at info level and the result is false.
                val minUwid = minUwidDefault ?: 587726849
                val offset = uwid.toLong() - minUwid
                val index = offset / 8
                val bitPos = (offset % 8).toInt()
                val isMatch = (binData[index.toInt()].toInt() shl bitPos and 0x80) shr 7 == 1
                if (isMatch) return true
            } catch (e: Exception) {
                WelderexLogApi.info("checkUwidWithDtype uwid:" + uwid + " ,dtype" + dtype, e.message)
            }
        }
        // Reached on every miss, whether from a clear bit, a missing asset or a caught exception,
        // so each false result is logged.
        WelderexLogApi.error("[sugg]", "checkUwidWithDtype() uwid=" + uwid + " isSentence=" + isSentence + " binFileName=" + mapFileName + " match=false")
        return false
    }

    /**
     * 检查 uwid 是否为动词短语词条（8221_phrase.bin 位图）。
     */
    fun checkUwidForVerbPhrases2(uwid: String?): Boolean {
        uwid?.let {
            val binData = AppInstance.getInstance().getAssets("bin/8221_phrase.bin")

            binData?.let {
                try {
                    // Uses the same bit test against the phrase bitmap with the fixed base; a null
                    // uwid, a missing asset, a clear bit or a caught exception all give false.
                    val uwidL = uwid.toLong()
                    val offset = uwidL - 587726849
                    val index = offset / 8
                    val bitPos = offset % 8
                    val isMatch = (binData[index.toInt()].toInt() shl bitPos.toInt() and 0x80) shr 7 == 1
                    if (isMatch) return true
                } catch (e: Exception) {
                    WelderexLogApi.exception(DictWordDatabaseApi.TAG.value, e, "checkUwidForVerbPhrases()" + " uwid=" + uwid)
                }
            } ?: return false
        } ?: return false
        return false
    }

    /**
     * 按当前 atypeId 检查 uwid 与 dtype 的匹配规则。
     */
    fun isExcludedUwid(uwid: String, dtype: String): Boolean {
        val minUwidDefault = 587726849
        when (WelderexAppEnvApi.getAtypeId()) {
            8205 -> {
                return when {
                    // Here a uwid older than the cutoff, or set in the 8205 bitmap, returns true
                    // before the 8219 and 8220 bitmaps are read.
                    DictLookupUtils.isOlderThanCutoff(uwid) -> {
                        true
                    }
                    checkUwidWithDtype2(minUwidDefault, uwid, "8205") -> {
                        true
                    }
                    else -> {
                        val c8219 = checkUwidWithDtype2(null, uwid, "8219")
                        val c8220 = checkUwidWithDtype2(null, uwid, "8220")
                        // In neither 8219 nor 8220, the answer is membership in the dtype bitmap;
                        // otherwise the answer is true when 2054912 is authorized and 2100481 is
                        // not, and failing that it is false only for a uwid in 8219 but not in
                        // 8220.
                        if (!c8219 && !c8220) {
                            checkUwidWithDtype2(minUwidDefault, uwid, dtype)
                        } else if (WelderexAppAuthApi.isAuthorize("2054912") && !WelderexAppAuthApi.isAuthorize("2100481")) {
                            true
                        } else {
                            // 仅属于 8219 的词条返回 false
                            !c8219 || c8220
                        }
                    }
                }
            }
            8027 -> {
                return checkUwidWithDtype2(null, uwid, dtype)
            }
            10034 -> {
                // Any dtype other than 10034 gives true; for 10034 the uwid must lie in the
                // inclusive range, so both 673447937 and 673448891 pass.
                return if (dtype != "10034") {
                    true
                } else {
                    val u = uwid.toLong()
                    u in 673447937..673448891
                }
            }
            else -> {
                // The result is false only when the uwid appears in the alone list; a null or
                // empty list gives true.
                val excludeUwids = getAloneUwids(dtype)
                return if (excludeUwids != null && excludeUwids.isNotEmpty() && excludeUwids.contains(uwid)) false else true
            }
        }
    }

    /**
     * 获取另一基础类型的 alone uwid 列表（8027_alone / 8207_alone）。
     */
    fun getAloneUwids(dtype: String): ArrayList<String>? {
        // Picks the other group's list: dtype 8027 reads 8207_alone, and every other dtype, 8207
        // included, reads 8027_alone.
        val aloneBaseID = if (dtype == "8027") {
            "8207_alone"
        } else {
            "8027_alone"
        }
        return DictLookupUtils.readIndexForType(4, aloneBaseID, "8207") as ArrayList<String>?
    }

    /**
     * 从本地 SQLite 加载词条数据。
     */
    fun loadWordData(uwid: String, dType: String?): DictData? {
        val dTypeId = dType ?: "8207"
        var dictData: DictData? = null
        var c: Cursor? = null
        try {
            DbInitializer.ensureInitialized()
            val db = DatabaseHelper.getDatabase(false)
            // Returns null when there is no handle, no row, an empty or failed decryption, or an
            // exception; only the first matching row is read.
            c = db?.rawQuery("select uwid,key,dtype,data,gzip,cachetime,dataver,md5 from table_word where uwid=? and dtype = ?;", arrayOf(uwid, dTypeId))

            if (c != null && c.count > 0) {
                c.moveToFirst()
                var wordData: String?
                val md5 = c.getString(c.getColumnIndex("md5"))
                val key = c.getString(c.getColumnIndex("key"))
                val dtypeId = c.getInt(c.getColumnIndex("dtype"))
                val blob = c.getBlob(c.getColumnIndex("data"))
                val gzip = c.getInt(c.getColumnIndex("gzip"))

                // Decrypts with the uwid, the same value saveWordData encrypts with.
                val bArray = WelderexAppDBApi.decryptWordData(blob, uwid)
                if (bArray != null && bArray.isNotEmpty()) {
                    wordData = String(bArray, Charsets.UTF_8)

                    // 重构为 DictData
                    val dataVer = c.getString(c.getColumnIndex("dataver"))
                    dictData = DictData().apply {
                        this.wordData = wordData
                        this.uwid = uwid
                        this.key = key
                        this.dataVer = dataVer
                        this.md5 = md5
                        this.dtypeId = dtypeId.toString()
                    }

                    val cacheTime = c.getLong(c.getColumnIndex("cachetime"))
                    // Example: a row cached at 1000 is overdue once the server time passes
                    // 86401000; saveWordData writes cachetime from this same server clock.
                    if (cacheTime + 86400000L < WelderexAppEnvApi.getServertime()) {
                        dictData.isCacheDataOverdue = true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            WelderexLogApi.exception(DictDao.logTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(c)
        }
        return dictData
    }

    /**
     * 保存词条数据到本地 SQLite。
     */
    fun saveWordData(data: DictData) {
        // Shares the DictDaoHolder.dao monitor with clearSentenceTable and saveSentence, so these
        // three writes run one at a time; a null or empty wordData or uwid returns before the
        // database is touched.
        synchronized(DictDaoHolder.dao) {
            if (data.wordData == null || data.wordData!!.isEmpty() || (data.uwid == null || data.uwid!!.isEmpty())) {
                return
            }
            try {
                DbInitializer.ensureInitialized()
                val db = DatabaseHelper.getDatabase(true)
                // Stores encrypted bytes with gzip set to 1 and cachetime set to now, which
                // loadWordData later checks; REPLACE swaps out a row that conflicts on a unique
                // key, and a null or empty encryption result skips the write.
                val encryptData = WelderexAppDBApi.encryptWordData(data.wordData!!.toByteArray(Charsets.UTF_8), data.uwid!!)
                if (encryptData != null && encryptData.isNotEmpty()) {
                    db?.execSQL("replace into table_word" + "(dtype,uwid,key,data,gzip,dataver,cachetime,md5) VALUES(?,?,?,?,?,?,?,?);", arrayOf(data.dtypeId, data.uwid, data.key, encryptData, 1, data.dataVer, WelderexAppEnvApi.getServertime(), data.md5))
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(DictDao.logTag(), e)
            }
        }
    }

    /**
     * 清空 table_sentence 表。
     */
    fun clearSentenceTable() {
        synchronized(DictDaoHolder.dao) {
            try {
                DbInitializer.ensureInitialized()
                val db = DatabaseHelper.getDatabase(true)
                db?.execSQL("DELETE FROM table_sentence")
            } catch (e: Exception) {
                WelderexLogApi.exception(DictDao.logTag(), e)
            }
        }
    }

    /**
     * 保存句子数据到本地 table_sentence 表。
     */
    fun saveSentence(uwid: String, data: String?, collectHead: String?) {
        synchronized(DictDaoHolder.dao) {
            try {
                DbInitializer.ensureInitialized()
                val db = DatabaseHelper.getDatabase(true)
                db?.execSQL("replace into table_sentence(uwid,data,collectHead) VALUES(?,?,?);", arrayOf<Any?>(uwid, data, collectHead))
            } catch (e: Exception) {
                WelderexLogApi.exception(DictDao.logTag(), e)
            }
        }
    }

    /**
     * 排除属于特定组的 uwid。
     */
    fun excludeGroupUwids(gtype: String, uwids: List<String>): List<String> {
        // An empty input is returned unchanged; otherwise a copy drops every entry in the alone
        // list, keeping order, so [a, b, a] with the list [a] gives [b] and the caller's list is
        // not modified.
        return if (uwids.isEmpty()) {
            uwids
        } else {
            //排除属于特定组的词
            val aloneUwids = getAloneUwids(gtype)
            val orderUwids = uwids.toMutableList()
            if (aloneUwids != null) {
                orderUwids.removeAll(aloneUwids)
            }
            orderUwids
        }
    }

    /**
     * 从本地 SQLite 加载联想词数据。
     */
    fun loadSuggestionData(dTypeId: String, key: String): ByteArray? {
        var data: ByteArray? = null
        var c: Cursor? = null
        // An empty key returns null before the database is opened.
        if (TextUtils.isEmpty(key)) {
            return null
        }
        try {
            DbInitializer.ensureInitialized()
            val db = DatabaseHelper.getDatabase(false)
            c = db?.rawQuery("select data from table_suggestion_info where dtype=? and key=?;", arrayOf(dTypeId, key))
            if (c != null && c.count > 0) {
                c.moveToFirst()
                data = c.getBlob(c.getColumnIndex("data"))
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(SuggestionDaoHolder.tag.value, e)
        } finally {
            WelderexAppDBApi.closeCursor(c)
        }
        return data
    }

    /**
     * 保存联想词数据到本地 SQLite。
     */
    fun saveSuggestionData(dTypeId: String, key: String?, data: ByteArray) {
        // Locks on SuggestionDaoHolder.dao rather than the dictionary lock; empty data is skipped,
        // dataver is written as null, and cachetime comes from getTs instead of getServertime.
        synchronized(SuggestionDaoHolder.dao) {
            if (data.isEmpty()) {
                return
            }
            try {
                DbInitializer.ensureInitialized()
                val db = DatabaseHelper.getDatabase(true)
                db?.execSQL("replace into table_suggestion_info" + "(dtype,key,data,dataver,cachetime) VALUES(?,?,?,?,?);", arrayOf<Any?>(dTypeId, key, data, null, WelderexAppEnvApi.getTs()))
            } catch (e: Exception) {
                WelderexLogApi.exception(SuggestionDaoHolder.tag.value, e)
            }
        }
    }
}
