/*
 * Accepts a list of GradeRecommendItem values and ignores it entirely.
 */
package cn.telleto.android.digitize.module.home.component

import welderex.hub.GradeRecommendItem

internal class BookshelfSelectionListener : Function1<List<GradeRecommendItem>, Unit> {
    override fun invoke(it: List<GradeRecommendItem>) {}
}
