/*
 * Callback that turns off the training view model's enabled flag.
 */
package cn.telleto.android.digitize.module.reader.ui

import welderex.hub.ReadMaterialViewModel

/**
 * ReadTrainingActivity resets the enabled state to false.
 */
class ReadTrainingStopCallback(
        private val trainingActivity: ReadTrainingActivity,
) : () -> Unit {

    override fun invoke() {
        (trainingActivity.viewModel as ReadMaterialViewModel).enabled.postValue(false)
    }
}
