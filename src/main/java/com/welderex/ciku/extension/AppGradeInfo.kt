/*
 * Pairs a grade index with a mutable flag that records whether it is selected.
 */
package com.welderex.ciku.extension

data class AppGradeInfo(
    val gradeIndex: Int,
    var isSelected: Boolean
)
