// The app's product-resource store (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClipTextFilter

/**
 * Stores downloaded resources (stroke pictures, lesson files) of a product in
 * table_product_res_info, keyed by dtype and the encoded resource key, with their md5.
 */
object DatabaseRepoHolder {

    @JvmField
    val TAG: String = DatabaseRepoHolder::class.java.simpleName

    @JvmStatic
    fun getTag(): String = TAG

    /** Saves a stroke picture (svg) under key with its md5. */
    @JvmStatic
    fun saveSvg(dtypeId: String, key: String, md5: String?, data: ByteArray?) {
        saveResource(dtypeId, key, md5, data)
    }

    /** Saves one resource of a product; null data saves nothing. */
    @JvmStatic
    @Synchronized
    fun saveResource(dtypeId: String?, key: String?, md5: String?, data: ByteArray?) {
        if (dtypeId == null || key == null || data == null) return
        try {
            WelderexAppDBApi.getDatabase(true)?.execSQL(
                "replace into table_product_res_info(dtype,key,data,md5) VALUES(?,?,?,?);",
                arrayOf<Any?>(dtypeId, ClipTextFilter.encodeKey(key), data, md5)
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }
}
