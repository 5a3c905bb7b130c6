/*
 * Supplies the preview's click handler, which ignores the tapped word.
 */
package cn.telleto.android.digitize.module.compose

import welderex.hub.AppListWordModel

internal object AppWordItemCardPreviewZhenItemClick : (AppListWordModel) -> Unit {
    override fun invoke(wordItem: AppListWordModel) {}
}
