/*
 * Supplies a cover lookup for the preview that returns null for every word.
 */
package cn.telleto.android.digitize.module.compose

import welderex.hub.AppListWordModel

internal object AppWordItemCardPreviewZhenLevelResolver : (AppListWordModel) -> Int? {
    override fun invoke(wordItem: AppListWordModel): Int? = null
}
