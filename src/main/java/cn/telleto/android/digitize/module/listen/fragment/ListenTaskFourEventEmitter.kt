/*
 * Posts a new ConsumableValue(true) to the task page's taskEvent whenever this callback runs.
 */
package cn.telleto.android.digitize.module.listen.fragment

import welderex.hub.ConsumableValue

class ListenTaskFourEventEmitter(private val fragment: FragmentListenTaskFour) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.taskEvent.postValue(ConsumableValue(true))
    }
}
