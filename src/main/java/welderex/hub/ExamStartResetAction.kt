/*
 * A no-argument callback that sets the loading flag on the activity's view model, which it casts
 * to ExamIndexViewModel; any other type throws.
 */
package welderex.hub

import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel

class ExamStartResetAction(
    private val activity: ExamStartSplitActivity
) : () -> Unit {
    override fun invoke() {
        val model = activity.getViewModel() as ExamIndexViewModel
        model.loading = true
    }
}
