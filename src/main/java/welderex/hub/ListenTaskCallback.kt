/*
 * No-argument callback that forwards each call to onClickStat on the given FragmentListenTaskSix.
 */
package welderex.hub

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix

class ListenTaskCallback(
    private val owner: FragmentListenTaskSix,
) : () -> Unit {
    override fun invoke() {
        owner.onClickStat()
    }
}
