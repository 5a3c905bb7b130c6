/*
 * Invoked with no arguments, it hands the activity's dictation model to its view model's setMode.
 */
package cn.telleto.android.digitize.module.dictation.ui

class DictationPlayInitDataCallback(
    private val activity: DictationPlayActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setMode(activity.dictationModel)
    }
}
