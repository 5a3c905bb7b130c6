/*
 * Binds one intro info to a callback as a no-argument function, so each later invocation passes
 * that same info to it.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

class HomeModuleIntroAction(
    private val callback: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    private val info: HomeModuleInfo.HomeModuleIntroInfo
) : () -> Unit {
    override fun invoke() {
        callback(info)
    }
}
