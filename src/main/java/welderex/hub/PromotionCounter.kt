// The app's counter of promotion clicks: the members its callers use.
package welderex.hub

/** Counts clicks on a promotion in table_operation_ad_info ([OperationAdDao]). */
object PromotionCounter {
    @JvmStatic
    fun increaseClickTimes(nid: String?) = OperationAdDao.incrementClickCount(nid)
}
