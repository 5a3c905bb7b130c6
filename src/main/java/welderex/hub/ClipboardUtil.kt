/*
 * Groups unrelated helpers: a random IV builder, a reflection lookup of a class's first type
 * argument, a map-entry-to-value transformer, a clipboard text writer and a set removal. The
 * clipboard writer stores text under the login uid and its md5 key, holding a shared lock around
 * the database write and logging any failure instead of throwing.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.SecureRandom
import javax.crypto.Cipher

object ClipboardUtil : Transformer {

    var enableSync: Boolean = false
    var enableBackup: Boolean = false

    fun createIv(cipher: Cipher, seed: String?): ByteArray {
        val random = SecureRandom()
        val blockSize = cipher.blockSize
        val iv = ByteArray(blockSize)
        random.nextBytes(iv)
        return iv
    }

    fun getGenericType(target: Any): Type {
        // This works only when the object's class directly extends a parameterized type; otherwise
        // the cast throws ClassCastException.
        return (target.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    /**
     * Throws if value is not a map entry or if its value is null.
     */
    override fun transform(value: Any): Any = (value as Map.Entry<*, *>).value!!

    fun saveClipboardEntry(value: String) {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        synchronized(ClipboardLocks.lock) {
            try {
                val text = ClipTextFilter.Helper.md5(value)
                BaseApplication.application
                val db: SQLiteDatabase? = DbUtils.DbHelper.openDatabase(true)
                if (db != null) {
                    db.execSQL(
                        "replace into table_clipboard_info(md5_key,uid,content,modify_time,state) values (?,?,?,?,?);",
                        arrayOf<Any?>(text, uid, value, WelderexAppEnvApi.ts, 2)
                    )
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ClipboardLocks.logTag, e)
            }
        }
    }

    fun removeAllFrom(target: MutableSet<Any?>, source: Collection<Any?>): Boolean {
        // A multiset is reduced to its distinct elements, so each element is removed only once.
        val unwrapped = if (source is com.google.common.collect.Multiset<*>) source.elementSet() else source
        // When the source is a set larger than target, scanning target with set lookups does less
        // work: a target of 3 and a source set of 1000 takes 3 lookups instead of 1000 removals.
        return if (unwrapped is Set<*> && unwrapped.size > target.size) {
            val iterator = target.iterator()
            var changed = false
            while (iterator.hasNext()) {
                if (unwrapped.contains(iterator.next())) {
                    iterator.remove()
                    changed = true
                }
            }
            changed
        } else {
            var changed = false
            for (element in unwrapped) {
                changed = target.remove(element) or changed
            }
            changed
        }
    }
}
