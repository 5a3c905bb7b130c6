/*
 * Routes log calls to android.util.Log and, depending on the level, into a database table that
 * uploadAppLog later sends in batches. Per-level switches set by enableDebug decide what is
 * stored, and debuggable decides whether verbose and debug lines print. Storage stops while paused
 * or when no uploader is set. Inserts and upload batches run on one daemon thread, so they take
 * turns in submission order. Because initAppLog resets debuggable from the app flags, enableDebug
 * must be called after it for its setting to stick.
 */
package com.welderex.log.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Base64
import android.util.Log
import com.welderex.log.impl.LogDatabaseProvider
import java.security.MessageDigest
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's log module: writes every level to android.util.Log and keeps the server-bound levels
 * (notice, user, error, fatal) in the log database table table_framework_aus_0002 for upload.
 */
object WelderexLogApi {

    private const val DEFAULT_TAG = "Welderex"
    private const val LOG_TABLE = "table_framework_aus_0002"
    /**
     * Caps the rows sent per upload. ORDER BY ts sends the oldest rows first, and the rest wait
     * for later calls.
     */
    private const val UPLOAD_LIMIT = 200

    /**
     * Starts true, so verbose and debug lines print until initAppLog or enableDebug sets this
     * flag.
     */
    @Volatile private var debuggable = true
    @Volatile private var debugSlog = false
    @Volatile private var infoSlog = false
    @Volatile private var noticeSlog = true
    @Volatile private var userSlog = true
    @Volatile private var errorSlog = true
    @Volatile private var fatalSlog = true
    @Volatile private var paused = false
    /**
     * Added to System.currentTimeMillis in store, and stays 0 until setDelta is called.
     */
    @Volatile private var delta = 0L

    /**
     * store skips every line while this is null, so nothing is kept before initAppLog.
     */
    private var uploader: ((String) -> Any?)? = null
    private var clientIdProvider: (() -> String?)? = null
    private var channelProvider: (() -> String?)? = null

    /**
     * A single thread means each insert and each upload runs alone, in the order it was submitted.
     * Daemon status keeps this thread from holding the process open.
     */
    private val writer = Executors.newSingleThreadExecutor { r -> Thread(r, "welderex-log").apply { isDaemon = true } }

    fun initAppLog(
        context: Context,
        uploader: (String) -> Any?,
        clientIdProvider: () -> String?,
        channelProvider: () -> String?,
    ) {
        LogDatabaseProvider.instance.init(context)
        this.uploader = uploader
        this.clientIdProvider = clientIdProvider
        this.channelProvider = channelProvider
        // Overrides any earlier enableDebug choice, so call enableDebug afterwards if its setting
        // must win.
        debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    fun enableDebug(
        enableDebug: Boolean,
        enableDebugSlog: Boolean,
        enableInfoSlog: Boolean,
        enableNoticeSlog: Boolean,
        enableUserSlog: Boolean,
        enableErrorSlog: Boolean,
        enableFatalSlog: Boolean,
    ) {
        // Only changes future calls; rows already stored are kept.
        debuggable = enableDebug
        debugSlog = enableDebugSlog
        infoSlog = enableInfoSlog
        noticeSlog = enableNoticeSlog
        userSlog = enableUserSlog
        errorSlog = enableErrorSlog
        fatalSlog = enableFatalSlog
    }

    fun isDebuggable(): Boolean = debuggable

    /** Offset between server time and local time, used for the stored log timestamps. */
    fun setDelta(delta: Long) {
        this.delta = delta
    }

    fun pauseAppLog() {
        paused = true
    }

    fun resumeAppLog() {
        paused = false
    }

    // ---------------------------------------------------------------- tag + message

    fun verbose(message: Any?) = v(DEFAULT_TAG, message)

    fun v(tag: String?, message: Any?) {
        // Verbose lines are never stored, only printed when debuggable. A null message prints as
        // the text null.
        if (debuggable) Log.v(tag ?: DEFAULT_TAG, message.toString())
    }

    fun d(tag: String?, message: Any?) = debug(tag, message)

    fun debug(message: Any?) = debug(DEFAULT_TAG, message)

    fun debug(tag: String?, message: Any?) {
        // Printing and storing are checked separately, so debugSlog can store debug lines on a
        // build that does not print them.
        if (debuggable) Log.d(tag ?: DEFAULT_TAG, message.toString())
        if (debugSlog) store("D", tag, message)
    }

    fun info(tag: String?, message: Any?) {
        // Info lines always print, and storing depends on infoSlog, which starts false.
        Log.i(tag ?: DEFAULT_TAG, message.toString())
        if (infoSlog) store("I", tag, message)
    }

    fun error(message: Any?) = error(DEFAULT_TAG, message)

    fun error(tag: String?, message: Any?) {
        Log.e(tag ?: DEFAULT_TAG, message.toString())
        if (errorSlog) store("E", tag, message)
    }

    /**
     * Joins the two strings with no separator, and a null part becomes the text null. For example,
     * ("open", null, t) logs "opennull".
     */
    fun errorConcat(message: String?, detail: String?, tag: String?) = error(tag, "$message$detail")

    @JvmOverloads
    fun exception(tag: String?, e: Throwable?, message: String? = null) {
        // The stored text is the message, a space and the stack trace. The printed line uses the
        // message instead, or the exception's toString when there is no message.
        val text = (if (message != null) "$message " else "") + Log.getStackTraceString(e)
        Log.e(tag ?: DEFAULT_TAG, message ?: e?.toString() ?: "exception", e)
        if (errorSlog) store("E", tag, text)
    }

    // ---------------------------------------------------------------- message + optional tag

    @JvmOverloads
    fun dLog(message: String?, tag: String? = null) = debug(tag, message)

    @JvmOverloads
    fun iLog(message: String?, tag: String? = null) = info(tag, message)

    /** Notice level: always printed and stored for upload. */
    @JvmOverloads
    fun nLog(message: String?, tag: String? = null) {
        Log.i(tag ?: DEFAULT_TAG, message.toString())
        if (noticeSlog) store("N", tag, message)
    }

    /** User-action level. */
    @JvmOverloads
    fun uLog(message: String?, tag: String? = null) {
        Log.i(tag ?: DEFAULT_TAG, message.toString())
        if (userSlog) store("U", tag, message)
    }

    @JvmOverloads
    fun wLog(message: String?, tag: String? = null) {
        Log.w(tag ?: DEFAULT_TAG, message.toString())
        // Warnings share the errorSlog switch with errors and are stored with level W.
        if (errorSlog) store("W", tag, message)
    }

    @JvmOverloads
    fun eLog(message: String?, tag: String? = null) = error(tag, message)

    @JvmOverloads
    fun fLog(message: String?, e: Throwable? = null) {
        Log.wtf(DEFAULT_TAG, message ?: e?.toString() ?: "fatal", e)
        // Fatal rows are stored without a tag, so store puts the default tag in brackets. The
        // stack trace follows the message after one space.
        if (fatalSlog) store("F", null, (message ?: "") + (if (e != null) " " + Log.getStackTraceString(e) else ""))
    }

    // ---------------------------------------------------------------- stored logs

    private fun store(level: String, tag: String?, message: Any?) {
        // Nothing is kept before initAppLog or while paused: the line is dropped, not queued.
        if (paused || uploader == null) return
        // The timestamp is taken on the caller thread, so a slow queue does not shift it, and
        // delta moves it toward server time.
        val ts = System.currentTimeMillis() + delta
        // For example, a null tag and the message "saved" give the default tag in brackets, then a
        // space, then saved.
        val line = "[${tag ?: DEFAULT_TAG}] $message"
        try {
            writer.execute {
                try {
                    // A null from openDatabase skips the insert without any warning.
                    LogDatabaseProvider.instance.openDatabase(true)?.execSQL(
                        "INSERT INTO $LOG_TABLE (logData,level,ts) VALUES(?,?,?);",
                        arrayOf<Any>(line, level, ts),
                    )
                } catch (e: Exception) {
                    Log.w(DEFAULT_TAG, "store log failed: $e")
                }
            }
        } catch (e: Exception) {
            // Reached when the executor refuses the task, and the line is then lost.
            Log.w(DEFAULT_TAG, "store log rejected: $e")
        }
    }

    /**
     * Sends up to 200 stored log lines through the uploader given to initAppLog; the rows are
     * deleted only when the uploader reports success (true, or a non-null non-false answer).
     */
    fun uploadAppLog() {
        // Without an uploader, no task is queued at all.
        val upload = uploader ?: return
        writer.execute {
            try {
                // An absent or empty client id ends the task quietly and leaves the rows for a
                // later call.
                if (clientIdProvider?.invoke().isNullOrEmpty()) return@execute
                val db = LogDatabaseProvider.instance.openDatabase(true) ?: return@execute
                val ids = ArrayList<Long>()
                val sb = StringBuilder()
                // Rows are read oldest first by ts. Their lid values are kept so that exactly
                // these rows can be deleted later.
                db.rawQuery("SELECT lid,logData,level,ts FROM $LOG_TABLE ORDER BY ts LIMIT $UPLOAD_LIMIT;", null).use { c ->
                    while (c.moveToNext()) {
                        ids.add(c.getLong(0))
                        // Each row becomes ts|level|channel|logData followed by a newline. For
                        // example, ts 1700, level N, an empty channel and data [T] hi give
                        // 1700|N||[T] hi. The channel provider is called once per row.
                        sb.append(c.getLong(3)).append('|').append(c.getString(2)).append('|')
                            .append(channelProvider?.invoke() ?: "").append('|').append(c.getString(1)).append('\n')
                    }
                }
                if (ids.isEmpty()) return@execute
                val ret = upload(sb.toString())
                // If upload returns null or false, or throws, the rows stay and are sent again on
                // the next call.
                if (ret != null && ret != false) {
                    // Deletion goes by the collected lid list, so only the rows that were sent are
                    // removed.
                    db.execSQL("DELETE FROM $LOG_TABLE WHERE lid IN (${ids.joinToString(",")});")
                }
            } catch (e: Exception) {
                Log.w(DEFAULT_TAG, "uploadAppLog() failed: $e")
            }
        }
    }

    // ---------------------------------------------------------------- text protection

    private const val DEFAULT_KEY = "welderex.log"

    /** AES/CBC of [data] under a key derived from [key]; Base64 text, or null on failure. */
    @JvmOverloads
    fun encrypt(data: String?, key: String? = DEFAULT_KEY): String? {
        if (data == null) return null
        return try {
            // The text is encoded as UTF-8 before encryption, and the result is Base64 without
            // line breaks.
            val out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(out, Base64.NO_WRAP)
        } catch (e: Exception) {
            // Failures are logged through exception, which stores them under the same conditions
            // as other errors.
            exception(DEFAULT_TAG, e, "encrypt()")
            null
        }
    }

    /** Reverses [encrypt]; an empty string when the text can't be decrypted with [key]. */
    @JvmOverloads
    fun decrypt(data: String?, key: String? = DEFAULT_KEY): String {
        // Null and empty input give an empty string without touching the cipher.
        if (data.isNullOrEmpty()) return ""
        return try {
            String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            exception(DEFAULT_TAG, e, "decrypt()")
            ""
        }
    }

    private fun cipher(mode: Int, key: String?): Cipher {
        // A null key falls back to the default, so passing null and omitting the key behave the
        // same.
        val digest = MessageDigest.getInstance("SHA-256").digest((key ?: DEFAULT_KEY).toByteArray(Charsets.UTF_8))
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            // The 32-byte SHA-256 digest is split in two: bytes 0 to 15 become the AES key and
            // bytes 16 to 31 become the IV.
            init(mode, SecretKeySpec(digest.copyOf(16), "AES"), IvParameterSpec(digest.copyOfRange(16, 32)))
        }
    }
}
