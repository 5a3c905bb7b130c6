/*
 * Gathers the source uwids for a unit, choosing the query by the book's type; a null book takes
 * the plan branch.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.StudyBookEntity

import welderex.hub.reviewLearningDb

internal suspend fun AutoPlayViewModel.sourceAllUwids(
    bookEntity: StudyBookEntity?,
    unitId: String
): List<String>? {
    return if (bookEntity?.bookType == 3) {
        val chapterUwidListMap = reviewLearningDb.getBookSourceUwidUnitMap2(unitId)
        // A set merges the per-chapter lists so a uwid shared by several chapters appears once; a
        // null map gives an empty list.
        val sourceUwids = mutableSetOf<String>().apply {
            chapterUwidListMap?.values?.forEach { addAll(it) }
        }.toList()
        sourceUwids
    } else {
        reviewLearningDb.getPlanSourceUwidListAsync(
            planId = unitId,
            random = true,
            excludeMastered = false,
            excludeRemoved = false
        )
            ?.let { filterUwidsByCurrentGtype(it).toList() }
    }
}
