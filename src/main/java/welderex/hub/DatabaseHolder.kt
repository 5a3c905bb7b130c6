/*
 * Collects static SQLite helpers in a named companion object, DbHelper. They build SQL IN lists,
 * run statements and end transactions without throwing, check whether a table exists, and open or
 * reach databases. An older database can be opened and unlocked with a key decrypted from
 * preferences. A device-specific database name is built from a UUID that is created once and kept
 * in shared preferences. The several aliases (instance, dbHelper, getDb, getDatabase,
 * isTableExists, TAG, getTag) all lead to the same code.
 */
package welderex.hub

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.UUID

class DatabaseHolder {

    companion object DbHelper {

        /** The app's schema callback; the hub database helper reaches it as its DbListener. */
        interface DbCallback : HubDbUtils.Companion.DbListener {
            fun onCreate2(db: SQLiteDatabase?)
            override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int)

            override fun onDatabaseCreate(db: SQLiteDatabase?) = onCreate2(db)
        }

        /**
         * Empty items are skipped and each item is wrapped in single quotes. For example ["a", "",
         * "b"] gives "('a','b')". An empty list gives "()", and a null list gives null.
         */
        fun toSqlInList(list: Iterable<String>?): String? {
            return list?.fold(StringBuilder("(")) { acc, item ->
                if (!item.isNullOrEmpty()) {
                    acc.append("'").append(item).append("',")
                }
                acc
            }?.apply {
                // The trailing comma is removed only when at least one item was appended.
                // Otherwise the last character is "(".
                if (this[length - 1] == ',') deleteCharAt(length - 1)
                append(")")
            }?.toString()
        }

        /**
         * For (1, 2, 3) this gives "(1,2,3)". No arguments give null rather than "()".
         */
        fun toSqlIntList(vararg array: Int): String? {
            return array.takeIf { it.isNotEmpty() }?.fold(StringBuilder("(")) { acc, i ->
                acc.append(i)
                    .append(",")
            }?.apply {
                // Because the array is non-empty, the last character is always a trailing comma
                // and can be deleted without a check.
                deleteCharAt(length - 1)
                append(")")
            }?.toString()
        }

        /**
         * The cursor is closed even when it has no rows. The action runs only when count is above
         * zero.
         */
        fun consumeCursor(cursor: Cursor?, action: ((Cursor) -> Unit)?) {
            cursor?.let {
                if (cursor.count > 0) {
                    action?.invoke(cursor)
                }
                cursor.close()
            }
        }

        fun execSql(log: DbHelper, db: SQLiteDatabase?, sql: String?) {
            execSqlSafely(db, sql, null)
        }

        /**
         * 安全执行sql语句（不会抛异常）
         * */
        fun execSqlSafely(db: SQLiteDatabase?, sql1: String?, sql2: String?): Boolean {
            if (db == null) {
                return false
            }
            try {
                sql1?.let {
                    if (sql1.isNotEmpty()) {
                        db.execSQL(sql1)
                    }
                }
                sql2?.let {
                    if (sql2.isNotEmpty()) {
                        db.execSQL(sql2)
                    }
                }
                return true
            } catch (ex: Exception) {
                WelderexLogApi.exception(tag, ex)
            }
            return false
        }

        fun closeTransaction(db: SQLiteDatabase?) {
            try {
                if (db != null) {
                    // The transaction is ended only when one is open, so it is harmless to call
                    // this on a db with no transaction.
                    if (db.inTransaction()) {
                        db.endTransaction()
                    }
                }
            } catch (ex: Exception) {
                WelderexLogApi.exception(tag, ex)
            }
        }

        fun isTableExist2(db: SQLiteDatabase?, tableName: String): Boolean {
            db ?: return false
            var cursor: Cursor? = null
            return try {
                // The table name is passed as a bound argument to sqlite_master. The finally block
                // closes the cursor on every path.
                cursor = db.query("sqlite_master", arrayOf("name"), "type='table' AND name=?", arrayOf(tableName), null, null, null)
                val result = (cursor != null && cursor.count > 0)
                if (!result) {
                    WelderexLogApi.nLog("isTableExist() table $tableName is not exist")
                } else {
                    WelderexLogApi.info(tag, "isTableExist() table $tableName is exist")
                }
                result
            } catch (ex: Exception) {
                WelderexLogApi.exception(tag, ex)
                false
            } finally {
                cursor?.close()
            }
        }

        /**
         * Returns null when the path is empty, the file does not exist, or opening fails. A
         * database that was opened and then hit an exception is closed before null is returned.
         */
        fun openDeprecatedDatabase(existedDbPath: String?): SQLiteDatabase? {
            var openedDb: SQLiteDatabase? = null
            try {
                if (!existedDbPath.isNullOrEmpty()) {
                    WelderexLogApi.nLog("[database][getDeprecatedDataBase][existedDbPath=$existedDbPath]")
                    if (WelderexAppFileApi.isFileExist(existedDbPath)) {
                        val db = SQLiteDatabase.openDatabase(existedDbPath, null, SQLiteDatabase.OPEN_READWRITE).also { openedDb = it }
                        db?.let {
                            val existedDbKeyMasked by SharedPrefDelegate("0031", "")
                            if (existedDbKeyMasked.isNotEmpty()) {
                                val signToken = DeviceIdProvider.SignatureHelper.getSignToken(AppBaseApplication.application)
                                if (!signToken.isNullOrEmpty()) {
                                    val key = WelderexLogApi.decrypt(existedDbKeyMasked, signToken)
                                    db.execSQL("PRAGMA key = '$key'")
                                }
                            }
                            return db
                        }
                    }
                }
            } catch (ex: Exception) {
                WelderexLogApi.exception(tag, ex)
                openedDb?.close()
            }
            return null
        }

        fun openDatabase(isWriteable: Boolean): SQLiteDatabase? {
            return AppBaseApplication.application.getDatabase(isWriteable)
        }

        fun getDatabase(writable: Boolean): SQLiteDatabase? = openDatabase(writable)

        fun getDb(writable: Boolean): SQLiteDatabase? = openDatabase(writable)

        /**
         * instance, dbHelper and the companion name all refer to this same object.
         */
        val instance: DbHelper get() = this

        /** The word review's learning store. */
        @JvmField
        val reviewLearningDb = cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

        /** The same store, under the name the exam loaders use. */
        val database get() = reviewLearningDb

        val dbHelper: DbHelper get() = this

        fun isTableExist(db: SQLiteDatabase?, tableName: String): Boolean = isTableExist2(db, tableName)

        fun isTableExists(db: SQLiteDatabase?, tableName: String): Boolean = isTableExist2(db, tableName)

        fun toInClause(list: Iterable<String>?): String? = toSqlInList(list)

        /** The key of the database of older versions: its built name. */
        fun getKey(app: AppBaseApplication, isAbi32Device: Boolean): String = buildDbName(app, isAbi32Device)

        /**
         * The UUID is generated and saved only on the first call. Later calls reuse it, so the
         * name stays the same across launches.
         */
        fun buildDbName(app: AppBaseApplication, isAbi32Device: Boolean): String {
            return StringBuilder().apply {
                val sp = app.getSharedPreferences("welderex_db_preference_name", Context.MODE_PRIVATE)
                if (sp != null) {
                    var uuid = sp.getString("welderex_db_preference_key_uuid", "")
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = UUID.randomUUID().toString()
                        val editor = sp.edit()
                        editor.putString("welderex_db_preference_key_uuid", uuid)
                        editor.apply()
                    }
                    // Without this, StringBuilder.append would write the text "null" for a null
                    // uuid.
                    if (uuid == null) uuid = ""
                    // The name is built as BRAND + ABI + "dict" + uuid + "welderex".
                    append(Build.BRAND)
                    // When isAbi32Device is true, the fixed ABI string is used in place of
                    // Build.CPU_ABI.
                    append(if (isAbi32Device) "armeabi-v7a" else Build.CPU_ABI)
                    append("dict")
                    append(uuid)
                    append("welderex")
                } else {
                    append(Build.BRAND)
                    append("dicthaidii")
                }
            }.toString()
        }

        val TAG: String get() = tag

        fun getTag(): String = tag

        /**
         * The tag property's getter would compile to getTag() and clash with the function above,
         * so it is renamed tagValue on the JVM. Its value is "DatabaseHolder".
         */
        @get:JvmName("tagValue")
        val tag: String by lazy {
            DatabaseHolder::class.java.simpleName
        }
    }
}
