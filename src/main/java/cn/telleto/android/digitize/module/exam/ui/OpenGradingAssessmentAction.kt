/*
 * A function object that, when invoked, opens the grading assessment through ExamLaunchHelper if
 * activity is non-null and does nothing if it is null.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.activity.ComponentActivity
import welderex.hub.ExamLaunchHelper

/**
 * 打开分级测评页面，activity 为空时不处理
 */
class OpenGradingAssessmentAction(
    private val activity: ComponentActivity?,
) : () -> Unit {
    override fun invoke() {
        activity?.let { ExamLaunchHelper.openGradingAssessment(it) }
    }
}
