/*
 * Handles a corrupt SQLite database by closing it and deleting its file. type selects the steps: 0
 * logs through eLog and deletes through the app file helper, while any other value uses fLog and
 * File.delete and catches and logs any error.
 */
package welderex.hub

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.log.api.WelderexLogApi

import java.io.File

class CorruptionHandler constructor(
    @JvmField val type: Int
) : DatabaseErrorHandler {

    override fun onCorruption(dbObj: SQLiteDatabase?) {
        when (type) {
            0 -> {
                run {
                    // dbObj!! throws on a null database; the path is read again after close for
                    // the deletion and the second log.
                    WelderexLogApi.eLog("[open database][onCorruption][path=${dbObj!!.path}]")
                    dbObj.close()
                    WelderexAppFileApi.deleteFileOrDir(dbObj.path)
                    WelderexLogApi.eLog("[open database][onCorruption][close and delete db path=${dbObj.path}]")
                }
            }
            else -> {
                var error: Throwable? = null
                try {
                    if (null != dbObj) {
                        dbObj.close()
                        // The delete runs while the message string is built, so its true or false
                        // result is what the log records.
                        WelderexLogApi.fLog(
                            "[log database]" +
                                    "[onCorruption][path=${dbObj.path}][close and delete db=${File(
                                        dbObj.path
                                    ).delete()}]"
                        )
                    }
                } catch (ex: Throwable) {
                    error = ex
                }
                if (null != error) {
                    // The failure is logged and not rethrown, so onCorruption returns normally.
                    WelderexLogApi.exception(null, error)
                }
            }
        }
    }
}
