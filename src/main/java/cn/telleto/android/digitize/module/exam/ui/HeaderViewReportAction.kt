/*
 * A function object that forwards every invocation to the stored onViewReport callback.
 */
package cn.telleto.android.digitize.module.exam.ui

/**
 * 头部查看报告的点击，转发给 onViewReport
 */
class HeaderViewReportAction(
    private val onViewReport: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onViewReport.invoke()
    }
}
