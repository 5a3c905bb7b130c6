/*
 * Title color function that returns null for every word model it receives.
 */
package cn.telleto.android.digitize.module.compose

import welderex.hub.AppListWordModel

object EnglishWordTitleColor : (AppListWordModel) -> Int? {

    override fun invoke(item: AppListWordModel): Int? {
        return null
    }
}
