/*
 * Predicate over views that returns true when a view's tag string matches no dtype in the given
 * order list.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.View
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * 重拍之后的残留引用的过滤内容
 *
 */
internal class ReorderAllFragmentsFilter(
    private val orderList: List<HomeModuleInfo.HomeModuleIntroInfo>
) : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        // A null tag becomes the string "null" here rather than throwing.
        val tag = view.tag.toString()
        var isInList = false
        // With an empty list, every view yields true.
        if (orderList.isNotEmpty()) {
            isInList = orderList.any { it.dtype == tag }
        }
        return !isInList
    }
}
