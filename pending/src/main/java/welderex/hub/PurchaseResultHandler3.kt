/*
 * Reacts to a finished purchase on the video player screen. When payment succeeded and isLesson()
 * returns "1", it stores the server time for the product id taken from dtype, but only if the
 * logged-in user has no active product with that id. A failed payment, non-lesson content, or null
 * extra data or dtype leaves everything unchanged.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo

class PurchaseResultHandler3(private val activity: VideoPlayerActivity) : (AppPurchaseResultInfo) -> Unit {
    override fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        // If payment not successful, do nothing
        if (!purchaseResultInfo.payStatus) return

        val playerActivity = activity
        if (playerActivity.videoPlayExtraData?.isLesson() == "1") {
            // 存储产品购买后的时间
            playerActivity.videoPlayExtraData?.let { extraData ->
                extraData.dtype?.let { pid ->
                    val uid = WelderexAppAccountApi.currentLoginUserUid
                    val hasProduct =
                        DBStudyBookApi.hasActiveProduct(uid, pid)
                    if (!hasProduct) {
                        DBStudyBookApi.saveProductTime(
                            pid,
                            WelderexAppEnvApi.servertime
                        )
                    }
                }
            }
        }
    }
}
