/*
 * Predicate over list items that returns true only for the suggested-word and
 * suggested-derived-word types, rejecting every other word type.
 */
package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppListWordModel

private object AdvancedFallbackWordFilter : (AppListWordModel) -> Boolean {
    override fun invoke(item: AppListWordModel): Boolean {
        val type = item.wordType
        return type == AppWordListType.WORD_TYPE_SUGG_WORD || type == AppWordListType.WORD_TYPE_SUGG_DERIVED
    }
}
