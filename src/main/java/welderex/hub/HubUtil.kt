/*
 * Static helpers called from Java: they build coroutines, convert between byte arrays and hex
 * strings, remove a per-key file under a hidden .SystemConfig folder in external storage, and
 * start ClipboardSearchService with a numeric command. They share no state. The two clipboard
 * senders each build a one-entry map and pass it to startSearchService, which turns every entry
 * into an intent extra.
 */
package welderex.hub

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.service.ClipboardSearchService
import java.io.File
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object HubUtil {
    /**
     * Wraps the continuation with the continuation interceptor from its context, usually the
     * dispatcher, or returns it unchanged when the context has none.
     */
    @JvmStatic
    fun interceptedWrapper(continuation: Continuation<Any?>): Continuation<Any?> =
        continuation.intercepted()

    @JvmStatic
    fun uninterceptedWrapper(
        continuation: Continuation<Any?>,
        block: Function1<Continuation<Any?>, Any?>
    ): Continuation<Unit> {
        // The block is a suspend lambda in its compiled form; the standard library builds the
        // not yet intercepted coroutine for it.
        @Suppress("UNCHECKED_CAST")
        return (block as suspend () -> Any?).createCoroutineUnintercepted(continuation)
    }

    @JvmStatic
    fun receiverWrapper(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        continuation: Continuation<Any?>
    ): Continuation<Unit> {
        // Same as above, with the receiver passed through.
        @Suppress("UNCHECKED_CAST")
        return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, continuation)
    }

    /**
     * Writes two lowercase hex digits per byte. Masking with 0xFF stops negative bytes from being
     * sign-extended, so -1 becomes ff and 10 becomes 0a after zero padding. Null or empty input
     * gives an empty string.
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String {
        if (bytes == null || bytes.isEmpty()) return ""
        val builder = StringBuilder()
        for (b in bytes) {
            var hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                builder.append('0')
            }
            builder.append(hex)
        }
        return builder.toString()
    }

    /**
     * Clears the system property named by key, then deletes .SystemConfig/key under external
     * storage. It returns the empty string when that file existed, and null when storage is
     * unavailable, the file is missing or a check threw.
     */
    @JvmStatic
    fun clearSystemConfigFile(key: String): String? {
        try {
            System.clearProperty(key)
        } catch (ignored: Throwable) {
        }
        var result: String? = ""
        if (StringUtil.isEmpty(result)) {
            val relative = ".SystemConfig" + File.separator + key
            try {
                if (StorageUtil.isStorageAvailable()) {
                    val base = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(base, relative)
                    if (file.exists()) {
                        file.delete()
                        return result
                    }
                }
            } catch (ignored: Exception) {
            }
            result = null
        }
        return result
    }

    @JvmStatic
    fun deleteSystemConfigFile(key: String) {
        try {
            System.clearProperty(key)
        } catch (ignored: Throwable) {
        }
        if (StorageUtil.isStorageAvailable()) {
            val relative = ".SystemConfig" + File.separator + key
            try {
                if (StorageUtil.isStorageAvailable()) {
                    val file = File(Environment.getExternalStorageDirectory(), relative)
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Parses pairs of hex digits in either case into bytes. Since size is length / 2, an odd
     * trailing character is dropped: "abc" gives one byte, 0xAB. Empty input, or any pair that is
     * not hex, gives an empty array, logged in the second case.
     */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray {
        if (TextUtils.isEmpty(hex)) {
            return ByteArray(0)
        }
        val upper = try {
            hex.uppercase(Locale.ENGLISH)
        } catch (ex: Throwable) {
            AppUtils.logError("HexUtil", "hex string toUpperCase exception : ${ex.message}")
            return ByteArray(0)
        }
        val size = upper.length / 2
        val result = ByteArray(size)
        try {
            val bytes = upper.toByteArray()
            var i = 0
            while (i < size) {
                val first = String(byteArrayOf(bytes[i * 2]))
                val second = String(byteArrayOf(bytes[i * 2 + 1]))
                val high = java.lang.Byte.decode("0x$first").toInt() shl 4
                val low = java.lang.Byte.decode("0x$second").toInt()
                // high holds only bits 4–7 and low only bits 0–3, so xor acts as OR: "AB" gives
                // 0xA0 xor 0x0B = 0xAB, stored as the byte -85.
                result[i] = (high xor low).toByte()
                i += 1
            }
            return result
        } catch (ex: NumberFormatException) {
            AppUtils.logError("HexUtil", "hex string 2 byte array exception : ${ex.message}")
            return ByteArray(0)
        }
    }

    /**
     * Sends command "1" when enable is true and "2" otherwise; the Context variant below uses "4"
     * and "3" instead.
     */
    @JvmStatic
    fun sendClipboardCommandFromActivity(activity: BaseActivity?, enable: Boolean) {
        val params = HashMap<String, String>()
        if (enable) {
            params["extra_key_command"] = "1"
        } else {
            params["extra_key_command"] = "2"
        }
        startSearchService(activity, params)
    }

    @JvmStatic
    fun sendClipboardCommandFromContext(context: Context?, enable: Boolean) {
        val params = HashMap<String, String>()
        if (enable) {
            params["extra_key_command"] = "4"
        } else {
            params["extra_key_command"] = "3"
        }
        startSearchService(context, params)
    }

    /**
     * A null context makes this a no-op. Otherwise each map entry becomes a string extra on an
     * explicit intent for ClipboardSearchService before the service is started.
     */
    @JvmStatic
    fun startSearchService(context: Context?, params: HashMap<String, String>) {
        if (context == null) return
        val intent = Intent(context, ClipboardSearchService::class.java)
        if (params.size != 0) {
            for (key in params.keys) {
                intent.putExtra(key, params[key])
            }
        }
        context.startService(intent)
    }
}
