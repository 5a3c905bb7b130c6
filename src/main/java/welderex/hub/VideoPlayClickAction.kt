/*
 * Forwards the held module and its today's recommendation video id to onClick, passing null when
 * there is no recommendation.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

class VideoPlayClickAction(
    private val onClick: ((HomeModuleInfo.HomeModuleIntroInfo, String?) -> Unit),
    private val moduleInfo: HomeModuleInfo.HomeModuleIntroInfo
) : () -> Unit {
    override fun invoke() {
        onClick(moduleInfo, moduleInfo.recommendTodayInfo?.videoId)
    }
}
