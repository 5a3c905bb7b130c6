/*
 * Reads and writes per-user word familiarity levels in table_familiar through the shared database
 * holder, using a read handle for lookups and a write handle for updates. updateFamiliarList wraps
 * repeated updateLevel calls in one transaction. When no database is available, each method
 * returns without work and the lookup yields 0.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.FamiliarInfo
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi

/** Word familiarity levels per user, in table_familiar; local writes are stored with state 2. */
class FamiliarRepo {
    /** The level saved for uwid, 0 when none. */
    fun findFamiliar(uid: String?, uwid: String?): Int {
        var level = 0
        val db = DatabaseHolder.instance.getDb(false) ?: return level
        val cursor = db.rawQuery("select level from table_familiar where uid=? and uwid=?;", arrayOf(uid, uwid))
        WelderexAppDBApi.safeQuery(cursor) { c ->
            if (c.moveToFirst()) level = c.getInt(0)
        }
        WelderexAppDBApi.closeCursor(cursor)
        return level
    }

    fun updateLevel(level: Int, uid: String?, uwid: String?) {
        val db = DatabaseHolder.instance.getDb(true) ?: return
        db.execSQL(
            "replace into table_familiar(uid,uwid,level,modify_time,state) VALUES(?,?,?,?,?);",
            arrayOf<Any?>(uid, uwid, level, WelderexAppEnvApi.getTs(), 2)
        )
    }

    /** Saves every entry's level in one transaction. */
    fun updateFamiliarList(uid: String?, list: List<FamiliarInfo>?) {
        if (list.isNullOrEmpty()) return
        val db = DatabaseHolder.instance.getDb(true) ?: return
        db.beginTransaction()
        try {
            for (info in list) updateLevel(info.level, uid, info.uwid)
            db.setTransactionSuccessful()
        } finally {
            // endTransaction runs in finally and commits only when setTransactionSuccessful was
            // reached, so an exception in any entry's update rolls back the whole list.
            db.endTransaction()
        }
    }
}
