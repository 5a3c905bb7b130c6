/*
 * Posts true to the fragment view model's completion flag; postValue delivers it on the main
 * thread.
 */
package welderex.hub

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix

class ShowCompletedLambda(
    private val fragment: FragmentListenTaskSix
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.isCompleted.postValue(true)
    }
}
