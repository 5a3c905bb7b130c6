/*
 * Hands control to the task page's openTrainingActivity whenever this callback runs.
 */
package cn.telleto.android.digitize.module.listen.fragment

class ListenTaskFourReloadAction(private val fragment: FragmentListenTaskFour) : () -> Unit {
    override fun invoke() {
        fragment.openTrainingActivity()
    }
}
