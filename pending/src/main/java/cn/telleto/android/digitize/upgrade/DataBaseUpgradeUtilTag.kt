/*
 * Gives a tag string equal to the simple class name of DataBaseUpgradeUtil, read anew on each
 * call.
 */
package cn.telleto.android.digitize.upgrade

import welderex.hub.DataBaseUpgradeUtil

internal object DataBaseUpgradeUtilTag: () -> String {

    override fun invoke(): String {
        return DataBaseUpgradeUtil::class.java.simpleName
    }

}
