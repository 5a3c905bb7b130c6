package welderex.hub

/**
 * The member-level dictionary rules under the names the word search uses; they are
 * [MemberPermissions]' rules.
 */
object LwddDtypeHelper {
    /** The suggestion filter of the user's member level, or null outside the levelled gtype. */
    @JvmStatic
    fun getSuggestionPolicy(): LwddSuggestionDtypePolicy? = MemberPermissions.getLevelPrompt()

    /** Whether [gtype] is the gtype whose pages follow the member level. */
    @JvmStatic
    fun isTargetGtype(gtype: Int): Boolean = MemberPermissions.isTargetGtype(gtype)
}
