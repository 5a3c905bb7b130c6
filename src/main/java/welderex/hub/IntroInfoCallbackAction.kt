/*
 * Binds one intro info value to a callback so it can be run later as a no-argument function.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

class IntroInfoCallbackAction(private val callback: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
                              private val info: HomeModuleInfo.HomeModuleIntroInfo
) : () -> Unit {

    override fun invoke() {
        callback(info)
    }

}
