// The app's MembershipAuth: the free-use permits of non-members, handed on to FreeLimitHub.
package welderex.hub

object MembershipAuth {

    /** Uses one of today's free uses of [appId] for [key] (called once canFreeUse said yes). */
    @JvmStatic
    fun grantPermission(appId: Int, key: String) = FreeLimitHub.updateDailyFreeUseCount2(appId, key)

    /** Stores the daily free-use limit of [appId] that the server sent. */
    @JvmStatic
    fun setLimit(appId: Int, limit: Int) = FreeLimitHub.setFreeLimit(appId, limit)
}
