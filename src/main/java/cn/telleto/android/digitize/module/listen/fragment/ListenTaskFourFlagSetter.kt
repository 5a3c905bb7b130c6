/*
 * Posts true to the task page's taskFlag whenever this callback runs.
 */
package cn.telleto.android.digitize.module.listen.fragment

class ListenTaskFourFlagSetter(private val fragment: FragmentListenTaskFour) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.taskFlag.postValue(true)
    }
}
