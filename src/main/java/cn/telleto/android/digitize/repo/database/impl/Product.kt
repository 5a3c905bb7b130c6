// The app's product-list store (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import cn.telleto.android.digitize.pojo.ProductResourceInfo
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

/** Reads a product's stored resource list (table_product_list_info: dtype, md5, data). */
object Product {

    @JvmField
    val TAG: String = Product::class.java.simpleName

    /** The stored list of dtype with its md5, or null when none is stored. */
    @JvmStatic
    fun get(dtype: String?): ProductResourceInfo? {
        if (dtype.isNullOrEmpty()) return null
        var cursor: Cursor? = null
        try {
            cursor = WelderexAppDBApi.getDatabase(false)
                ?.rawQuery("select md5,data from table_product_list_info where dtype=?;", arrayOf(dtype))
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                val data = cursor.getBlob(cursor.getColumnIndexOrThrow("data"))
                return ProductResourceInfo().apply {
                    md5 = cursor.getString(cursor.getColumnIndexOrThrow("md5"))
                    this.data = data?.let { String(it, Charsets.UTF_8) }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return null
    }
}
