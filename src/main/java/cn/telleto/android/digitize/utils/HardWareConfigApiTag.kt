/*
 * Gives a tag string, the simple class name of HardWareConfigData, on each call.
 */
package cn.telleto.android.digitize.utils

internal object HardWareConfigApiTag: () -> String {
    override fun invoke(): String {
        return HardWareConfigData::class.java.simpleName
    }
}
