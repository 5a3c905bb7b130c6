package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

/** Reads the stored home-module rows (table_app_module_info) of the hub database. */
class ModuleInfoSource private constructor() {
    object Cache {
        private const val TAG = "ModuleInfoSource"

        fun tag(): String = TAG

        /** The module row whose grant is [grant], or null. */
        fun getInfo(grant: String?): HomeModuleInfo? =
            queryInfo("select grant,dtype,intro_data,price_data from table_app_module_info where grant=?;", grant)

        /** The module row of [grant] in this device's database, or null. */
        fun getLocalInfo(grant: String?): HomeModuleInfo? = getInfo(grant)

        /** The intro JSON stored for module type [dtype], or null. */
        fun getIntroJson(dtype: String?): String? =
            queryString("select intro_data from table_app_module_info where dtype=?;", dtype)

        /** The intro JSON of the module whose grant is [grant], or null. */
        fun getIntroJsonLocal(grant: String?): String? =
            queryString("select intro_data from table_app_module_info where grant=?;", grant)

        /** The price JSON stored for the module whose grant is [grant] (every caller passes a grant), or null. */
        fun getPriceJson(grant: String?): String? =
            queryString("select price_data from table_app_module_info where grant=?;", grant)

        private fun queryInfo(sql: String, arg: String?): HomeModuleInfo? {
            arg ?: return null
            var cursor: Cursor? = null
            try {
                cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(sql, arrayOf(arg))
                if (cursor != null && cursor.moveToFirst()) {
                    return HomeModuleInfo().apply {
                        grant = cursor.getString(0)
                        dtype = cursor.getString(1)
                        intro_data = cursor.getString(2)
                        price_data = cursor.getString(3)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return null
        }

        private fun queryString(sql: String, arg: String?): String? {
            arg ?: return null
            var cursor: Cursor? = null
            try {
                cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(sql, arrayOf(arg))
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(0)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return null
        }
    }
}
