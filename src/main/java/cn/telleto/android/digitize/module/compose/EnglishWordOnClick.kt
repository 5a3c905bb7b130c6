/*
 * Click handler for a word model that does nothing when invoked.
 */
package cn.telleto.android.digitize.module.compose

import welderex.hub.AppListWordModel

object EnglishWordOnClick : (AppListWordModel) -> Unit {
    override fun invoke(item: AppListWordModel) {

    }
}
