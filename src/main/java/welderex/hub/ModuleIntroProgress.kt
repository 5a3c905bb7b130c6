/*
 * Returns the given module intro's progress value on each call.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

class ModuleIntroProgress(private val info: HomeModuleInfo.HomeModuleIntroInfo) : () -> Any? {

    override fun invoke(): Any? {
        return info.progress
    }
}
