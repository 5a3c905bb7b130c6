/*
 * Answers membership questions from bitmap asset files and keeps word pages, sentences and
 * suggestion blobs in a local SQLite database. A bitmap check reads a .bin asset through
 * DictResourceCache, subtracts a base from the numeric uwid to get a bit offset, and tests that
 * bit. isAllowed combines these checks with the app type and purchase authorization. Word data is
 * encrypted with its uwid on save and decrypted with the same uwid on read. The companion's static
 * methods only forward to Store.
 */
package welderex.hub

import android.database.Cursor
import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictData
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 *
 * 词典数据仓库 统一所有和词典数据库的访问
 */
class DictRepository {
    companion object {
        /**
         * Resolved on first use through ClassNameSupplier to "DictRepository"; Store's exception
         * logs use it as their tag.
         */
        private val tag by lazy(ClassNameSupplier)

        /** Whether the [dtype] bin file holds [uwid]; see Store.checkUwidWithDtype. */
        @JvmStatic
        fun containsUwid(uwid: String?, dtype: String): Boolean = Store.checkUwidWithDtype(null, uwid, dtype)

        /** The stored word data of [uwid] in [dtype]; see Store.findWordData. */
        @JvmStatic
        fun queryDictData(uwid: String, dtype: String?): DictData? = Store.findWordData(uwid, dtype)

        /** Stores [data]; see Store.saveWordData. */
        @JvmStatic
        fun saveDictData(data: DictData) = Store.saveWordData(data)

        /** Stores a sentence's [data] with its [collectHead]; see Store.saveSentence. */
        @JvmStatic
        fun saveWordData(uwid: String, data: String, collectHead: String) = Store.saveSentence(uwid, data, collectHead)
    }
    /**
     * Writes to table_word and table_sentence synchronize on DbLock, suggestion writes synchronize
     * on TagHolder, and the readers take no lock.
     */
    object Store {

        /**
         * 判断uwid是否存在于8221_derivative.bin文件中
         */
        fun checkUwidForDerivatives(uwid: String?): Boolean {
            // A null uwid gives false without reading the asset.
            if (uwid == null) return false
            val bin = DictResourceCache.getInstance().readAssetBytes("bin/8221_derivative.bin")
            if (bin != null) {
                try {
                    // Example: a uwid 10 above the base gives offset 10, so byte 1 is read. A
                    // non-numeric uwid, a negative offset or an offset past the end of the file
                    // throws, and the catch below logs it and the method returns false.
                    val offset = uwid.toLong() - 587726849
                    // Shifting left by offset % 8 moves the target bit to 0x80, the mask isolates
                    // it, and shr 7 gives 0 or 1. Bits are therefore counted from the most
                    // significant end of each byte. For offset 10, byte 1 is shifted by 2, which
                    // tests its 0x20 bit.
                    if ((bin[(offset / 8).toInt()].toInt() shl (offset % 8).toInt() and 0x80) shr 7 == 1) {
                        return true
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e, "checkUwidForDerivatives() uwid=$uwid")
                }
            }
            // Reached on a missing asset, a clear bit or a caught failure.
            return false
        }

        /**
         * uwid不在8207.bin文件中时返回true
         */
        fun isNotDefault(uwid: String): Boolean {
            // Also true when the asset is missing or the uwid is unusable, because the check
            // returns false in those cases.
            return !checkUwidWithDtype(587726849, uwid, "8207")
        }

        /**
         * @param baseUwid uwid的起始值，为空时按Bin文件类型取默认值
         * @param dtype 需要校验uwid的对应的词典id  比如查询8207词典的uwid 判断核心数据 uwid是否存在何在8207.bin文件中
         * @param uwid 即 字词索引的id
         *
         * 判断dtype的整Bin文件是否存在对应的uwid
         */
        fun checkUwidWithDtype(
            baseUwid: Int?,
            uwid: String?,
            dtype: String
        ): Boolean {
            if (uwid == null) return false
            val isSentence: Boolean
            val binFileName: String =
                "bin/" + dtype + ".bin"
            // True only when dtype ends with "_ex", and then only the default base changes.
            isSentence = binFileName.endsWith("_ex.bin")
            val bin = DictResourceCache.getInstance().readAssetBytes(binFileName)
            if (bin != null) {
                try {
                    val offset =
                        uwid.toLong() - if ( baseUwid != null){
                            baseUwid
                        } else if (isSentence){
                            587889501
                        }else 587726849
                    // Same bit test as checkUwidForDerivatives: the bit at position offset,
                    // counted from the high end of each byte.
                    if ((bin[(offset / 8).toInt()].toInt() shl (offset % 8).toInt() and 0x80) shr 7 == 1) {
                        return true
                    }
                } catch (e: Exception) {
                    // Failures are logged at info level, and the method falls through to the false
                    // result.
                    WelderexLogApi.info("checkUwidWithDtype uwid:$uwid ,dtype$dtype",e.message)
                }
            }
            // Logged as an error on every false result, including a missing asset and a caught
            // exception.
            WelderexLogApi.error("[sugg]","checkUwidWithDtype() uwid=" + uwid
                    + " isSentence=" + isSentence + " binFileName=" + binFileName + " match=false")
            return false
        }

        /**
         * 按当前应用类型判断uwid是否可用
         */
        fun isAllowed(uwid: String, dtype: String): Boolean {
            // The rule depends on the app type, and each branch returns.
            val atypeId: Int = WelderexAppEnvApi.atypeId
            if (atypeId == 8205){
                // A uwid that passes isValidTimestamp is allowed without any bitmap lookup.
                if (DictDataParser.Parsers.isValidTimestamp(uwid)) {
                    return true
                }
                if (checkUwidWithDtype(587889501, uwid, "8205")) {
                    return true
                }
                // Membership in two more files decides whether purchase authorization matters.
                val needPayFunction =
                    checkUwidWithDtype(null, uwid, "8219")
                val ancientShape =
                    checkUwidWithDtype(null, uwid, "8220")
                if (!needPayFunction && !ancientShape) {
                    // With neither flag set, the result is plain membership in dtype's file,
                    // measured from the same explicit base as the 8205 check.
                    return checkUwidWithDtype(587889501, uwid, dtype)
                }
                // 校验购买授权
                return (WelderexAppAuthApi.isAuthorize("2054912") && !WelderexAppAuthApi.isAuthorize("2100481")
                        ) || !needPayFunction || ancientShape
            }else if (WelderexAppEnvApi.atypeId == 8027){
                // Plain membership in dtype's file, using the default base.
                return checkUwidWithDtype(null, uwid, dtype)
            }else if (WelderexAppEnvApi.atypeId == 10034){
                return if (dtype == "10034"){
                    // until excludes the upper bound, so 673448891 is allowed and 673448892 is
                    // not. A non-numeric uwid makes toLong throw out of isAllowed. Any other dtype
                    // is allowed.
                    uwid.toLong() in 673447937L until 673448892L
                }else true
            }else {
                // Any other app uses the index list as a denylist: a null or empty list allows
                // every uwid, and a listed uwid is refused.
                val indexList = getIndexList(dtype)
                return indexList.isNullOrEmpty() || !indexList.contains(uwid)
            }
        }

        /** Drops every stored word page (table_word), as a new dictionary version makes them stale. */
        fun clear() {
            synchronized(DbLock) {
                try {
                    DbUtils.openDatabase(true)?.execSQL("DELETE FROM table_word")
                } catch (e: Exception) {
                    WelderexLogApi.exception(DbLock.tag, e)
                }
            }
        }

        // 清除句子数据
        fun clearSentenceTable() {
            synchronized(DbLock) {
                try {
                    BaseApplication.application
                    val database: SQLiteDatabase? = DbUtils.openDatabase(true)
                    if (database != null) {
                        database.execSQL("DELETE FROM table_sentence")
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DbLock.tag,e)
                }


            }
        }

        /**
         * Returns the data blob of the first row matching dtype and key, or null for an empty key,
         * no row, no database or a failure.
         */
        fun loadSuggestionInfo(dtypeId: String, key: String): ByteArray? {
            var data: ByteArray? = null
            var cursor: Cursor? = null
            if (!TextUtils.isEmpty(key)) {
                try {
                    BaseApplication.application
                    val database: SQLiteDatabase? = DbUtils.openDatabase(false)
                    // 读取数据
                    if (database != null) {
                        cursor = database.rawQuery(
                            "select data from table_suggestion_info where dtype=? and key=?;", arrayOf(
                                dtypeId, key
                            )
                        )
                    }
                    // If several rows match, only the first row's blob is returned.
                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        data = cursor.getBlob(cursor.getColumnIndex("data"))
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(TagHolder.tag,e)
                } finally {
                    // Runs after both success and failure, and is also given a null cursor when
                    // the query never ran.
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
            return data
        }
        /**
         * 保存句子表数据
         */
        fun saveSentence(uwid: String, info: String, collectHead: String) {
            // SQLite "replace into" deletes any row that clashes on a unique constraint and then
            // inserts, so a second save for the same key overwrites the first.
            synchronized(DbLock) {
                try {
                    BaseApplication.application
                    val database: SQLiteDatabase? = DbUtils.openDatabase(true)
                    if (database != null) {
                        database
                            .execSQL(
                                "replace into table_sentence(uwid,data,collectHead) VALUES(?,?,?);",
                                arrayOf<Any>(uwid, info, collectHead)
                            )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DbLock.tag,e)
                }
            }
        }
        // SUGG START   ---------------------------------------------
        /**
         * 过滤在索引BIN文件中存在的uwid
         */
        fun filterUwids(gtype: String, uwids: List<String>): List<String> {
            // An empty input is returned as it is, without loading the index.
            var tempUwids = uwids
            if (tempUwids.isNotEmpty()) {
                val indexList = getIndexList(gtype)
                // The copy keeps the caller's list unchanged. removeAll then drops every
                // occurrence of each indexed uwid.
                tempUwids = tempUwids.toMutableList()
                if (indexList != null) {
                     tempUwids.removeAll(indexList)
                }
            }
            return tempUwids
        }

        /**
         * 统一直接拿默认的DS_ID
         */
        fun getIndexList(atype: String): ArrayList<String>? {
            // Only "8027" selects "8207_alone"; every other value, "8207" included, selects
            // "8027_alone". filterUwids passes a gtype here, and isAllowed passes a dtype.
            val fileName = if (atype == "8027") "8207_alone" else "8027_alone"
            return DictDataParser.Parsers.loadDataArrayWithDefault(
                fileName, ".index", "8207", 8
            )
        }

        // SUGG END   ---------------------------------------------
        /**
         * 保存DS_ID数据
         */
        fun saveWordData(data: DictData) {
            synchronized(DbLock) {
                // These early returns leave the synchronized block and release DbLock, and nothing
                // is written.
                if (data.wordData.isNullOrEmpty()) return
                if (data.uwid.isNullOrEmpty()) return
                try {
                    BaseApplication.application
                    val database: SQLiteDatabase? = DbUtils.openDatabase(true)
                    // findWordData passes the same uwid to decryptWordData, so a row can only be
                    // read back under the uwid it was saved with.
                    val encryptedData = WelderexAppDBApi.encryptWordData(data.wordData!!.toByteArray(Charsets.UTF_8), data.uwid!!)
                    // A null or empty encryption result, or no database, skips the write without
                    // logging.
                    if (encryptedData != null && encryptedData.isNotEmpty() && database != null) {
                        // gzip is always stored as 1. cachetime is set from servertime, which
                        // findWordData compares against to mark the entry overdue.
                        database
                            .execSQL(
                                "replace into table_word(dtype,uwid,key,data,gzip,dataver,cachetime,md5) VALUES(?,?,?,?,?,?,?,?);",
                                arrayOf<Any?>(
                                    data.dtypeId,
                                    data.uwid,
                                    data.key,
                                    encryptedData,
                                    1,
                                    data.dataVer,
                                    WelderexAppEnvApi.servertime,
                                    data.md5
                                )
                            )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DbLock.tag,e)
                }
            }
        }

        /**
         * 从table_word读取词条数据，缓存超过一天时标记为过期
         */
        fun findWordData(uwid: String, dtype: String?): DictData? {
            var data: DictData? = null
            var cursor: Cursor? = null
            // A null dtype reads from the "8207" rows.
            val dtypeID = dtype ?: "8207"
            try {
                BaseApplication.application
                val database: SQLiteDatabase? = DbUtils.openDatabase(false)
                // 读取数据
                cursor = database?.rawQuery(
                    "select uwid,key,dtype,data,gzip,cachetime,dataver,md5 from table_word where uwid=? and dtype = ?;",
                    arrayOf(uwid, dtypeID)
                )
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    val wordDataEnc = cursor.getBlob(cursor.getColumnIndex("data"))
                    val md5 = cursor.getString(cursor.getColumnIndex("md5"))
                    val dKey = cursor.getString(cursor.getColumnIndex("key"))
                    val which = cursor.getInt(cursor.getColumnIndex("dtype"))
                    cursor.getInt(cursor.getColumnIndex("gzip"))
                    // 解密词条数据
                    val plainBytes = WelderexAppDBApi.decryptWordData(wordDataEnc, uwid)
                    // If decryption returns null or empty bytes, the method returns null, just as
                    // when no row exists.
                    if (plainBytes != null && plainBytes.isNotEmpty()) {
                        val jsonData = String(plainBytes, Charsets.UTF_8)
                        val dataVer = cursor.getString(cursor.getColumnIndex("dataver"))
                        data = DictData()
                        data.wordData = jsonData
                        data.uwid = uwid
                        data.key = dKey
                        data.dataVer = dataVer
                        data.md5 = (md5)
                        // dtypeId comes from the stored integer column, not from the dtype
                        // argument, and is turned into a string.
                        data.dtypeId = (which.toString())
                        val cacheTime = cursor.getLong(cursor.getColumnIndex("cachetime"))
                        // Example: a cachetime of 1,000,000 plus 86,400,000 gives 87,400,000. A
                        // servertime of 87,400,001 marks the entry overdue, but the data is still
                        // returned.
                        if (cacheTime + 86400000L < WelderexAppEnvApi.servertime) {
                            data.isCacheDataOverdue = (true)
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(DbLock.tag,e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return data
        }

        fun saveSuggestionInfo(dtypeId: String, key: String, info: ByteArray) {
            // This locks TagHolder, not DbLock, so it does not exclude the word and sentence
            // writers. An empty info returns before the database is opened.
            synchronized(TagHolder) {
                if (info.isEmpty()) return
                try {
                    BaseApplication.application
                    val database: SQLiteDatabase? = DbUtils.openDatabase(true)
                    if (database != null) {
                        // dataver is stored as null, and cachetime comes from WelderexAppEnvApi.ts
                        // rather than servertime.
                        database
                            .execSQL(
                                "replace into table_suggestion_info(dtype,key,data,dataver,cachetime) VALUES(?,?,?,?,?);",
                                arrayOf<Any?>(
                                    dtypeId,
                                    key,
                                    info,
                                    null,
                                    WelderexAppEnvApi.ts
                                )
                            )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(TagHolder.tag,e)
                }
            }
        }

    }
}
