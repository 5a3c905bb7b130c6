/*
 * Starts dictation from the model selection activity with 103 when index 0 is chosen and with 101
 * for any other index.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

class ModelSelectionResultHandler(private val activity: DictationSelectModelActivity):(Int)->Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            activity.startDictation(103)
        } else {
            activity.startDictation(101)
        }
    }
}
