package welderex.hub

/**
 * The user's free-use counters as the dictionary pages reach them (SuggestJsInterface, DiscriminationWebActivity,
 * LoadWordData, FindWordByUwidFuluTask): hands on to [FreeLimitHub]'s daily counts and limits.
 */
class UserRepository {
    companion object {
        /** Counts one use of function [appId] today under [key]. */
        @JvmStatic
        fun recordFreeUse(appId: Int, key: String) = FreeLimitHub.updateDailyFreeUseCount2(appId, key)

        /** Counts one opening of page [appId] (108 = the bianxi page) today under [key]. */
        @JvmStatic
        fun reportEvent(appId: Int, key: String) = FreeLimitHub.updateDailyFreeUseCount2(appId, key)

        /** The free uses a day of function [appId]. */
        @JvmStatic
        fun getLimit(appId: Int): Int = FreeLimitHub.getFreeLimit(appId)
    }
}
