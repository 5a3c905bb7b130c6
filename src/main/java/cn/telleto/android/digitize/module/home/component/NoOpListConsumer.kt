/*
 * Accepts a list of GradeRecommendItem and ignores it, for consumer slots.
 */
package cn.telleto.android.digitize.module.home.component

internal class NoOpListConsumer : (List<welderex.hub.GradeRecommendItem>) -> Unit { override fun invoke(it: List<welderex.hub.GradeRecommendItem>) {} }
