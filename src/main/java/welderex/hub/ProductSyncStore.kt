/*
 * Keeps per-user product sync rows in table_user_product_info and the data-center version in
 * table_data_center_version. buildProductInfo turns rows with a nonzero state into a JSON payload
 * of teachingmaterial_<dtype> entries plus _ver. saveSyncData applies a JSON reply in one
 * transaction, then removes state 3 rows and resets the user's other rows to state 0.
 * seedUserProducts copies the uid "0" template rows to a user who lacks them. All three methods
 * are @Synchronized on the companion object, so within one process they never run at the same
 * time.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.SyncVersion
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Per-user teachingmaterial_* sync metadata
 * (table_user_product_info, keyed by uid+dtype).
 */
class ProductSyncStore {

    companion object SyncDao {
        /**
         * Logging tag, the class's simple name, computed on first use.
         */
        private val tag by lazy { ProductSyncStore::class.java.simpleName }

        /**
         * 获取课本数据
         */
        @Synchronized fun buildProductInfo(uid: Int, serverTag: String): JSONObject {
            // Only rows whose state is not 0 are reported, so after saveSyncData has reset states
            // the payload holds just _ver. If the database is missing or an exception is thrown,
            // whatever was already put is still returned.
            val data = JSONObject()
            var cursor: Cursor? = null
            try {
                BaseApplication.instance
                val db: SQLiteDatabase? = DatabaseHolder.openDatabase(false)
                if (db != null) {
                    cursor = db.rawQuery("select * from table_user_product_info where uid=? and state!=?;", arrayOf<String>(uid.toString(), "0"))
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val dtype = cursor.getInt(cursor.getColumnIndex("dtype"))
                        val st = cursor.getInt(cursor.getColumnIndex("state"))
                        val modifyTime = cursor.getInt(cursor.getColumnIndex("modify_time")).toLong()
                        // State 3 is sent as a removal: dtype 12 with modify_time 1700 gives
                        // "1700|", and any other nonzero state gives "1700|1". saveSyncData reads
                        // a trailing "|" the same way.
                        data.put("teachingmaterial_$dtype", if (st == 3) "$modifyTime|" else "$modifyTime|1")
                        cursor.moveToNext()
                    }
                }
                var version = SyncVersionStore.getVersion(uid.toString(), serverTag)
                // A version without "|", such as "42", is sent as "<ts>|42" using the current ts.
                if (!version.toString().contains("|")) {
                    version = WelderexAppEnvApi.ts.toString() + "|" + version
                }
                data.put("_ver", version)
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return data
        }

        /**
         * Only JSONException is caught here, so any other exception raised while applying entries
         * leaves the method once the finally block has run.
         */
        @Synchronized fun saveSyncData(uid: String, serverTag: String, data: JSONObject) {
            var db: SQLiteDatabase? = null
            try {
                BaseApplication.instance
                db = DatabaseHolder.openDatabase(true)
                db?.beginTransaction()
                val keys: Iterator<String> = data.keys()
                while (keys.hasNext()) {
                    val key: String = keys.next()
                    val `object`: String? = data.getString(key)
                    if (key.length == 0 || `object` == null || `object`.length == 0) {
                        continue
                    }
                    if (key == "_ver") {
                        val version = SyncVersion()
                        // Keeps the text after the last "|": "1700|42" stores "42", and a value
                        // with no "|" is stored whole because lastIndexOf gives -1.
                        version.setVersion(`object`.substring(`object`.lastIndexOf("|") + 1))
                        version.setServerTag(serverTag)
                        version.setModify_date(WelderexAppEnvApi.ts.toString())
                        version.setUid(uid)
                        db?.execSQL("replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);", arrayOf<Any>(version.getServerTag(), version.getVersion(), version.getUid(), version.getModify_date()))
                    } else if (key.startsWith("teachingmaterial_")) {
                        // "teachingmaterial_12" splits to ["teachingmaterial","12"], so dtype is
                        // "12"; any further "_" parts are ignored.
                        val atKey = key.split("_").toTypedArray()
                        if (atKey.size < 2) {
                            continue
                        }
                        val dtype: String = atKey[1]
                        // A value ending in "|" marks a removed product
                        if (`object`.endsWith("|")) {
                            db?.execSQL("delete from table_user_product_info where uid=? and dtype=?;", arrayOf<String>(uid, dtype))
                            continue
                        }
                        // An existing row for this dtype is left unchanged; only a missing one is
                        // inserted.
                        val cursor = db?.rawQuery("select * from table_user_product_info where uid=? and dtype=?;", arrayOf<String>(uid, dtype))
                        if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            // The value must begin with a numeric modify time followed by "|":
                            // "1700|1" gives 1700, and the new row gets an empty version and state
                            // 1.
                            val modifyTime = `object`.substring(0, `object`.indexOf("|", 0)).toLong()
                            db?.execSQL("replace into table_user_product_info(uid,dtype,version,modify_time,state) values (?,?,?,?,?);", arrayOf<Any>(uid, dtype, "", modifyTime, 1))
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                }
                // Once the reply is applied, this user's state 3 rows are removed and every
                // remaining nonzero state is reset to 0, which buildProductInfo then leaves out.
                db?.execSQL("delete from table_user_product_info where uid=? and state=?;", arrayOf<Any>(uid, 3))
                db?.execSQL("update table_user_product_info set state=? where uid=? and state!=?;", arrayOf<Any>(0, uid, 0))
                db?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(tag, e)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }

        /**
         * 种子用户拥有教材
         */
        @Synchronized fun seedUserProducts(uid: String) {
            var defProductCursor: Cursor? = null
            var db: SQLiteDatabase? = null
            try {
                BaseApplication.instance
                db = DatabaseHolder.openDatabase(true)
                // Rows of uid "0" serve as the template and are read in modify_time order before
                // the transaction begins.
                defProductCursor = db?.rawQuery("select * from table_user_product_info where uid=? order by modify_time;", arrayOf<String>("0"))
                // Each copied row gets its own modify_time, counting up from the current ts. With
                // ts 1000 and three templates of which the user already has one, the two new rows
                // get 1000 and 1001.
                var seq: Long = WelderexAppEnvApi.ts.toLong()
                db?.beginTransaction()
                if (WelderexAppDBApi.isCursorNotEmpty(defProductCursor) && defProductCursor!!.moveToFirst()) {
                    while (!defProductCursor.isAfterLast) {
                        val dtype = defProductCursor.getInt(defProductCursor.getColumnIndex("dtype"))
                        val state = defProductCursor.getInt(defProductCursor.getColumnIndex("state"))
                        val version = defProductCursor.getString(defProductCursor.getColumnIndex("version"))
                        val cursor = db?.rawQuery("select * from table_user_product_info where uid=? and dtype=?;", arrayOf<String>(uid, dtype.toString()))
                        if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            // The template's version and state are copied unchanged; an existing
                            // row for the same uid and dtype is never overwritten.
                            db?.execSQL("replace into table_user_product_info(uid,dtype,version,modify_time,state) values (?,?,?,?,?);", arrayOf<Any>(uid, dtype, version, seq, state))
                            seq++
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                        defProductCursor.moveToNext()
                    }
                    // Pruning of the uid "0" rows runs only when template rows existed.
                    if (WelderexAppEnvApi.atypeId != 8205) {
                        if ("5031".length == 0) {
                            db?.execSQL("delete from table_user_product_info where uid=?;", arrayOf<Any>("0"))
                        } else {
                            db?.execSQL("delete from table_user_product_info where uid=? and dtype!=?;", arrayOf<Any>("0", "5031"))
                        }
                    }
                }
                db?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            } finally {
                WelderexAppDBApi.closeCursor(defProductCursor)
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }
}
