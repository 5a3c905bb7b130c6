/*
 * Turns a two-argument intro callback into a no-argument action that passes its stored intro info
 * and a null second argument.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

private class HomeModuleIntroCallback(
    private val callback: (HomeModuleInfo.HomeModuleIntroInfo, String?) -> Unit,
    private val info: HomeModuleInfo.HomeModuleIntroInfo
) : () -> Unit {
    override fun invoke() {
        callback(info, null)
    }
}
