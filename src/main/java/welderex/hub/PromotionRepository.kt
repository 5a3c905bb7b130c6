// The app's access to stored promotions (table_operation_ad_info): the members its callers use.
package welderex.hub

import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/** Reads promotions kept by [OperationAdDao]. */
object PromotionRepository {
    /** All stored promotions, highest weight first, or null. */
    @JvmStatic
    fun get(): ArrayList<AppPromotionInfo>? = OperationAdDao.loadAllAdInfos()

    @JvmStatic
    fun getPromotionInfo(nid: String): AppPromotionInfo? = OperationAdDao.getAdInfoByNid(nid)
}
