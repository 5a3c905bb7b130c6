/*
 * Wraps a call to introDtype with the intro info's dtype as a no-argument action, passing an empty
 * string when dtype is null.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

class IntroDtypeAction(
    private val introDtype: (String) -> Unit,
    private val info: HomeModuleInfo.HomeModuleIntroInfo
) :() -> Unit {

    override fun invoke() {

        introDtype.invoke(info.dtype ?:"")

    }
}
