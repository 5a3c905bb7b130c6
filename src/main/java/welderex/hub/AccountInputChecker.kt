package welderex.hub

/** Checks on what the user types into the account screens. */
object AccountInputChecker {
    /**
     * Whether [mail] is known to be registered: the answer recorded for it in [resultsCache]
     * (mail -> registered) by the sign-up screen. The tree shows no server lookup for a mail
     * address, so a mail with no recorded answer counts as not registered.
     */
    fun isMailRegistered(mail: String, resultsCache: Map<String, Boolean>): Boolean =
        resultsCache[mail] == true
}
