/*
 * Starts a grading assessment from a click and updates the view model before any screen opens.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context

import androidx.activity.ComponentActivity

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

import welderex.hub.ExamLaunchHelper
import welderex.hub.GradingLevelStore

class GradingAssessmentAction(private val viewModel: ReadModuleViewModel, private val context: Context) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.loaded = true
        // The view model is updated even when the context is not a ComponentActivity, in which
        // case nothing opens.
        viewModel.currentUid = GradingLevelStore.getLatestLevel()
        (context as? ComponentActivity)?.let { ExamLaunchHelper.openGradingAssessment(it) }
    }
}
