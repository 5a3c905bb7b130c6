package com.welderex.framework.api

import android.content.Context
import android.database.Cursor
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * SQLite helpers of the framework: the hub database, cursor and transaction handling, table
 * creation and the word-data cipher.
 */
class WelderexAppDBApi {

    /** Reads rows of a cursor handed to [safeQuery]. */
    interface SafeQueryListener {
        fun onSafeQueryListener(cursor: Cursor)
    }

    companion object {

        private const val TAG = "WelderexAppDBApi"

        /** The hub database (welderex_hub.db) of the application, or null before it exists. */
        @JvmStatic
        fun getDatabase(writable: Boolean): SQLiteDatabase? = try {
            AppBaseApplication.application.getDatabase(writable)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "getDatabase() writable=$writable")
            null
        }

        @JvmStatic
        fun isCursorNotEmpty(cursor: Cursor?): Boolean = cursor != null && !cursor.isClosed && cursor.count > 0

        @JvmStatic
        fun closeCursor(cursor: Cursor?) {
            try {
                if (cursor != null && !cursor.isClosed) cursor.close()
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }

        /** Ends a transaction begun on [db]; it commits when the caller marked it successful. */
        @JvmStatic
        fun commitTransaction(db: SQLiteDatabase?) {
            try {
                if (db != null && db.inTransaction()) db.endTransaction()
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "commitTransaction()")
            }
        }

        /** Hands a non-empty cursor to [listener], then closes it; errors are logged. */
        @JvmStatic
        fun safeQuery(cursor: Cursor?, listener: SafeQueryListener) = safeQuery(cursor) { c: Cursor -> listener.onSafeQueryListener(c) }

        @JvmStatic
        fun safeQuery(cursor: Cursor?, reader: (Cursor) -> Unit) {
            try {
                if (isCursorNotEmpty(cursor)) reader(cursor!!)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "safeQuery()")
            } finally {
                closeCursor(cursor)
            }
        }

        /** Runs the create statement and the optional index statement as given. */
        @JvmStatic
        fun createTableWithoutCheckTableExist(db: SQLiteDatabase?, createSql: String?, indexSql: String?) {
            if (db == null) return
            try {
                if (!createSql.isNullOrEmpty()) db.execSQL(createSql)
                if (!indexSql.isNullOrEmpty()) db.execSQL(indexSql)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "createTableWithoutCheckTableExist() sql=$createSql")
            }
        }

        /** Creates [tableName] with [createSql] (and [indexSql]) only when it does not exist yet. */
        @JvmStatic
        fun createTable(db: SQLiteDatabase?, tableName: String, createSql: String?, indexSql: String?) {
            if (db == null || isTableExist(db, tableName)) return
            createTableWithoutCheckTableExist(db, createSql, indexSql)
        }

        private fun isTableExist(db: SQLiteDatabase, tableName: String): Boolean {
            var cursor: Cursor? = null
            return try {
                cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?;", arrayOf(tableName))
                cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "isTableExist() table=$tableName")
                false
            } finally {
                closeCursor(cursor)
            }
        }

        @JvmStatic
        fun deleteTable(db: SQLiteDatabase?, tableName: String) {
            try {
                db?.execSQL("DROP TABLE IF EXISTS $tableName;")
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "deleteTable() table=$tableName")
            }
        }

        /** True when [tableName] has a column named [fieldName]. */
        @JvmStatic
        fun isFieldExist(db: SQLiteDatabase?, tableName: String, fieldName: String): Boolean {
            if (db == null) return false
            var cursor: Cursor? = null
            return try {
                cursor = db.rawQuery("PRAGMA table_info($tableName);", null)
                var found = false
                if (cursor != null) {
                    val nameIndex = cursor.getColumnIndex("name")
                    while (!found && cursor.moveToNext()) {
                        found = fieldName.equals(cursor.getString(nameIndex), ignoreCase = true)
                    }
                }
                found
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "isFieldExist() table=$tableName field=$fieldName")
                false
            } finally {
                closeCursor(cursor)
            }
        }

        /**
         * A per-install key for the Room database: made once from random bytes and kept in the
         * app's private preferences.
         */
        @JvmStatic
        fun generateRoomMasterKey(context: Context): String {
            val prefs = context.getSharedPreferences("welderex_framework_db", Context.MODE_PRIVATE)
            prefs.getString("room_master_key", null)?.let { if (it.isNotEmpty()) return it }
            val bytes = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
            val key = bytes.joinToString("") { "%02x".format(it) }
            prefs.edit().putString("room_master_key", key).apply()
            return key
        }

        /** AES of a word's data under a key derived from its uwid. */
        @JvmStatic
        fun encryptWordData(data: ByteArray?, uwid: String): ByteArray? = wordCipher(Cipher.ENCRYPT_MODE, data, uwid)

        /** Reverses [encryptWordData]; null when the data can't be decrypted. */
        @JvmStatic
        fun decryptWordData(data: ByteArray?, uwid: String?): ByteArray? = wordCipher(Cipher.DECRYPT_MODE, data, uwid ?: "")

        private fun wordCipher(mode: Int, data: ByteArray?, uwid: String): ByteArray? {
            if (data == null || data.isEmpty()) return null
            return try {
                val digest = MessageDigest.getInstance("SHA-256").digest("word:$uwid".toByteArray(Charsets.UTF_8))
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(mode, SecretKeySpec(digest.copyOf(16), "AES"), IvParameterSpec(digest.copyOfRange(16, 32)))
                cipher.doFinal(data)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "wordCipher() mode=$mode uwid=$uwid")
                null
            }
        }
    }
}
