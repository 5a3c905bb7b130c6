/*
 * Binds one module intro to a two-argument callback so it can be passed anywhere a no-argument
 * Function0 is expected.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo

class RecommendTodayCallback(
    private val callback: (
        HomeModuleInfo.HomeModuleIntroInfo,
        RecommendTodayInfo?
    ) -> Unit,
    private val info: HomeModuleInfo.HomeModuleIntroInfo
) : Function0<Unit> {
    override fun invoke() {
        // The second argument is read from the intro when invoked, and may be null.
        callback.invoke(info, info.recommendTodayInfo)
    }
}
