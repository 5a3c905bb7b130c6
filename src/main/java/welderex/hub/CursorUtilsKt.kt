/*
 * Holds small numeric helpers and Cursor extensions that read one column by name. Any failure,
 * such as a missing column or an empty name, becomes a logged exception and a null result.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.log.api.WelderexLogApi

/**
 * 获取数字对应的符号
 * -1 0 1
 */
internal fun signOf(value: Int): Int = when {
    value < 0 -> -1
    value > 0 -> 1
    else -> 0
}

/**
 * 四舍五入 Double -> Int
 */
internal fun roundDoubleToInt(number: Double): Int {
    if (number.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return when {
        // Clamping first means 3e9 or positive infinity gives Int.MAX_VALUE instead of wrapping
        // when the Long from Math.round is narrowed by toInt.
        number > Int.MAX_VALUE -> Int.MAX_VALUE
        number < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(number).toInt()
    }
}

/**
 * 四舍五入 Float -> Int
 */
internal fun roundFloatToInt(number: Float): Int {
    if (number.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round(Float) already returns an Int, saturating at the Int range.
    return Math.round(number)
}

/**
 * 四舍五入 Double -> Long
 */
internal fun roundDoubleToLong(number: Double): Long {
    if (number.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(number)
}

/**
 * 数据转换
 * 从游标内获取res_value列的字节数组
 */
internal fun (Cursor).getSafeBlob(): ByteArray? = try {
    // The column is fixed to res_value, so this getter takes no name.
    val columnName = "res_value"
    require(columnName.isNotEmpty()) { "safeGetBlob() columnName(${columnName}) isNullOrEmpty!" }
    getBlob(getColumnIndexOrThrow(columnName))
} catch (e: Exception) {
    WelderexLogApi.exception("AppDatabaseExtension", e)
    null
}

/**
 * 数据转换
 * 从游标内获取Long值
 */
internal fun (Cursor).getSafeLong(columnName: String?): Long? = try {
    // A null or empty name fails here and takes the same logged, null-returning path as a missing
    // column.
    require(!columnName.isNullOrEmpty()) { "safeGetLong() columnName($columnName) isNullOrEmpty!" }
    getLong(getColumnIndexOrThrow(columnName))
} catch (e: Exception) {
    WelderexLogApi.exception("AppDatabaseExtension", e)
    null
}

/**
 * 数据转换
 * 从游标内获取String值
 */
internal fun (Cursor).getSafeString(columnName: String?): String? = try {
    require(!columnName.isNullOrEmpty()) { "safeGetString() columnName($columnName) isNullOrEmpty!" }
    getString(getColumnIndexOrThrow(columnName))
} catch (e: Exception) {
    WelderexLogApi.exception("AppDatabaseExtension", e)
    null
}
