/*
 * Writes offline-package info, product lists and product resources to SQLite tables with
 * replace-into statements, each write locked on ProductDataStore, and reads resources back by
 * dtype and encoded key. Database errors are logged, not thrown. The class also resolves host
 * names through InetAddress and converts an unsigned Long to Double.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.OffLinePackageInfo
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.PublishedApi
import org.sqlite.database.sqlite.SQLiteDatabase

class ResourceStore : DnsResolver {
    companion object {

        fun saveAppResInfo(packageInfos: MutableList<OffLinePackageInfo>?) {
            // All three writers lock the same ProductDataStore object, so their writes do not
            // interleave; loadProductRes takes no lock.
            synchronized(ProductDataStore) {
                if (packageInfos != null && packageInfos.isNotEmpty()) {
                    var db: SQLiteDatabase? = null
                    try {
                        BaseApplication.instance
                        db = DbHelper.openDatabase(true)
                        // All rows go into one transaction. setTransactionSuccessful is reached
                        // only after every row is written, so a failure part-way leaves the
                        // transaction unmarked.
                        db?.beginTransaction()
                        for (packageInfo in packageInfos) {
                            // With replace into, a row that conflicts on a unique constraint is
                            // deleted before the insert, so saving again overwrites the stored
                            // row.
                            db?.execSQL(
                                "replace into table_app_res_info(dtype,packagename,id,size,v) VALUES(?,?,?,?,?);",
                                arrayOf(
                                    "8027",
                                    packageInfo.getPackagename(),
                                    packageInfo.getId(),
                                    packageInfo.getSize(),
                                    packageInfo.getV()
                                )
                            )
                        }
                        db?.setTransactionSuccessful()
                    } catch (e: Exception) {
                        WelderexLogApi.exception(ProductDataStore.tag, e)
                    } finally {
                        WelderexAppDBApi.commitTransaction(db)
                    }
                }
            }
        }

        fun saveProductList(dtypeId: String, md5: String?, data: String) {
            synchronized(ProductDataStore) {
                // An empty data string writes nothing; otherwise data is stored as its UTF-8
                // bytes.
                if (data.isNotEmpty()) {
                    try {
                        BaseApplication.instance
                        val db = DbHelper.openDatabase(true)
                        db?.execSQL(
                            "replace into table_product_list_info(dtype,md5,data) VALUES(?,?,?);",
                            arrayOf<Any?>(dtypeId, md5, data.toByteArray())
                        )
                    } catch (e: Exception) {
                        WelderexLogApi.exception(ProductDataStore.tag, e)
                    }
                }
            }
        }

        fun saveProductRes(dtypeId: String, key: String, res: ByteArray?) {
            // A null res returns before the lock is taken.
            if (res == null) {
                return
            }
            synchronized(ProductDataStore) {
                try {
                    BaseApplication.instance
                    val db = DbHelper.openDatabase(true)
                    // The key is stored encoded, and loadProductRes encodes its lookup key the
                    // same way, so both sides must keep the same encoding; md5 is written as null.
                    val dbResName = ClipTextFilter.encodeKey(key)
                    db?.execSQL(
                        "replace into table_product_res_info(dtype,key,data,md5) VALUES(?,?,?,?);",
                        arrayOf<Any?>(dtypeId, dbResName, res, null)
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(ProductDataStore.tag, e)
                }
            }
        }

        /** The downloaded resource [key] of the app [domain] (see [DomainResourceCache.getBytes]), or null. */
        fun getBytes(domain: String, key: String): ByteArray? = DomainResourceCache.getBytes(domain, key)

        fun loadProductRes(dtypeId: String, key: String): ByteArray? {
            var result: ByteArray? = null
            var cursor: Cursor? = null
            try {
                BaseApplication.instance
                val db = DbHelper.openDatabase(false)
                val sql =
                    "select data from table_product_res_info where dtype=? and key=?;"
                cursor = db?.rawQuery(sql, arrayOf(dtypeId, ClipTextFilter.encodeKey(key)))
                // Only the first matching row is read; with no match, no database, or an
                // exception, the result stays null.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst()
                    val index = cursor.getColumnIndex("data")
                    result = cursor.getBlob(index)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ProductDataStore.tag, e)
            } finally {
                // The cursor is closed even when the query throws.
                WelderexAppDBApi.closeCursor(cursor)
            }
            return result
        }

        // Converts a Long holding an unsigned 64-bit value to Double.
        @PublishedApi
        internal fun unsignedToDouble(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }
    }

    /**
     * Returns every address the system resolver gives. A NullPointerException from getAllByName is
     * rethrown as UnknownHostException with the original as its cause, so callers see only the
     * exception type a failed lookup normally raises.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }
}
