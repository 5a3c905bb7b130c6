// The app's SearchHistoryStore: The user's look-up history in table_history (uid, uwid, dtype, gtype, modify_time in seconds, state): state 1 is a new entry, 2 a changed one, 3 a deleted one kept until the next sync.
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

object SearchHistoryStore {
    private const val TAG = "SearchHistoryStore"

    private fun uid(): String = WelderexAppAccountApi.currentLoginUserUid

    /**
     * Up to [count] uwids from offset [start], most recent first, of dictionary [module] (all
     * dictionaries when null); deleted entries are left out.
     */
    @JvmStatic
    fun queryHistory(start: Int, count: Int, module: String?): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            val db = getDatabase(false) ?: return list
            val sql = StringBuilder("select uwid from table_history where uid=? and state!=3")
            val args = arrayListOf(uid())
            if (!module.isNullOrEmpty()) {
                sql.append(" and gtype=?")
                args.add(module)
            }
            sql.append(" order by modify_time desc limit ? offset ?;")
            args.add(count.toString())
            args.add(start.toString())
            db.rawQuery(sql.toString(), args.toTypedArray()).use { c ->
                while (c.moveToNext()) {
                    c.getString(0)?.takeIf { it.isNotEmpty() }?.let { list.add(it) }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return list
    }

    /** Records a look-up of [uwid] now: a known entry is moved to the top, a new one added. */
    @JvmStatic
    fun addHistory(uwid: String, dtype: String?, gtype: String?) {
        if (uwid.isEmpty()) return
        try {
            val db = getDatabase(true) ?: return
            val uid = uid()
            val ts = WelderexAppEnvApi.ts
            val exists = db.rawQuery("select uwid from table_history where uid=? and uwid=?;", arrayOf(uid, uwid))
                .use { it.moveToFirst() }
            if (exists) {
                db.execSQL(
                    "update table_history set dtype=?, gtype=?, modify_time=?, state=? where uid=? and uwid=?;",
                    arrayOf<Any?>(dtype.orEmpty(), gtype.orEmpty(), ts, 2, uid, uwid)
                )
            } else {
                db.execSQL(
                    "replace into table_history(uid,uwid,dtype,gtype,modify_time,state) values (?,?,?,?,?,?);",
                    arrayOf<Any?>(uid, uwid, dtype.orEmpty(), gtype.orEmpty(), ts, 1)
                )
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JvmStatic
    fun save(uwid: String, dtype: String?, gtype: String?) = addHistory(uwid, dtype, gtype)

    /** Marks the entry of [uwid] deleted. */
    @JvmStatic
    fun delete(uwid: String?) {
        if (uwid.isNullOrEmpty()) return
        try {
            getDatabase(true)?.execSQL(
                "update table_history set state=?, modify_time=? where uid=? and uwid=?;",
                arrayOf<Any?>(3, WelderexAppEnvApi.ts, uid(), uwid)
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JvmStatic
    fun removeWord(uwid: String?) = delete(uwid)

    /** Marks every entry of the user deleted. */
    @JvmStatic
    fun clearAll() {
        try {
            getDatabase(true)?.execSQL(
                "update table_history set state=?, modify_time=? where uid=? and state!=?;",
                arrayOf<Any?>(3, WelderexAppEnvApi.ts, uid(), 3)
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JvmStatic
    fun clearHistory() = clearAll()

    /** When [uwid] was last looked up (seconds), or null when it is not in the history. */
    @JvmStatic
    fun getTimestamp(uwid: String?): Long? {
        if (uwid.isNullOrEmpty()) return null
        return try {
            getDatabase(false)?.rawQuery(
                "select modify_time from table_history where uid=? and uwid=? and state!=3;", arrayOf(uid(), uwid)
            )?.use { if (it.moveToFirst()) it.getLong(0) else null }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            null
        }
    }

    /** The uwid as a number, or null when it is not one. */
    @JvmStatic
    fun parseLongOrNull(uwid: String?): Long? = uwid?.trim()?.toLongOrNull()
}
