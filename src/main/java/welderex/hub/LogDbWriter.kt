package welderex.hub

import android.database.sqlite.SQLiteDatabase
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import java.util.regex.Pattern

/**
 * Writes encrypted log entries to the framework SQLite database via [FrameworkDatabase].
 * Uses table_framework_aus_0000 with columns ts (timestamp) and label (encrypted log line).
 */
object LogDbWriter {

    /** Writes a single log entry. Thread-safe; ignores null label. */
    @JvmStatic
    fun writeLogEntry(ts: Long, label: String?) {
        // Same monitor as writeLogEntries, so single and batch writes never interleave.
        synchronized(DatabaseKeyStore) {
            if (label != null) {
                try {
                    // Strip pipe characters before encrypting.
                    val sanitized = Pattern.compile("[|]").matcher(label).replaceAll("")
                    val encrypted = WelderexLogApi.encrypt(sanitized)
                    // A null result skips the row silently. An empty string is still inserted
                    // here, unlike in the batch path.
                    if (encrypted != null) {
                        val db = FrameworkDatabase.getDatabase(true)
                        db?.execSQL("insert into table_framework_aus_0000 (ts,label) VALUES(?,?);",
                            arrayOf<Any>(ts, encrypted))
                    }
                } catch (ex: Exception) {
                    WelderexLogApi.exception(DatabaseKeyStore.tag, ex)
                }
            }
        }
    }

    /** Writes multiple log entries in a transaction with a shared timestamp. */
    @JvmStatic
    fun writeLogEntries(vararg label: String) {
        val stash = label
        // Read before locking, so every entry in the call shares the time of the call.
        val timestamp = WelderexAppEnvApi.servertime
        synchronized(DatabaseKeyStore) {
            // An empty call returns before the database is opened.
            if (stash.isEmpty()) return

            var db: SQLiteDatabase? = null
            try {
                db = FrameworkDatabase.getDatabase(true)
                db?.beginTransaction()
                for (log in stash) {
                    val sanitized = Pattern.compile("[|]").matcher(log).replaceAll("")
                    val encrypted = WelderexLogApi.encrypt(sanitized)
                    if (encrypted != null && encrypted.isNotEmpty()) {
                        db?.execSQL("insert into table_framework_aus_0000 (ts,label) VALUES(?,?);",
                            arrayOf<Any>(timestamp, encrypted))
                    }
                }
                // Reached only after every row is inserted. An exception skips it, so a partial
                // batch is never marked successful.
                db?.setTransactionSuccessful()
            } catch (ex: Exception) {
                WelderexLogApi.exception(DatabaseKeyStore.tag, ex)
            } finally {
                // Runs on success and on failure alike.
                FrameworkDatabase.releaseDatabase(db)
            }
        }
    }

    /** [writeLogEntry] under the name the label handler uses. */
    @JvmStatic
    fun addLabel(ts: Long, label: String?) = writeLogEntry(ts, label)

    /** [writeLogEntries] under the name the label handler uses. */
    @JvmStatic
    fun addLabels(vararg label: String) = writeLogEntries(*label)
}
