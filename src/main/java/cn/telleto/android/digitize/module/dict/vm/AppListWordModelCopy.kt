package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.module.base.AppWordModel
import welderex.hub.AppListWordModel

/** A copy of this row with the given word model and resolved dtype; every other field is kept. */
internal fun AppListWordModel.copy(
    wordModel: AppWordModel? = this.wordModel,
    resolvedDtype: String? = this.resolvedDtype
): AppListWordModel =
    AppListWordModel(uwid, wordType, wordModel, resolvedDtype, level, isExpanded, groupIndex, matchScore, isVisible)
