/*
 * Gives a tag string, the simple class name of AppUpgradeHelper, on every call.
 */
package cn.telleto.android.digitize.upgrade

internal object AppUpgradeUtilTag: () -> String {

    override fun invoke(): String {
        return AppUpgradeHelper::class.java.simpleName
    }

}
