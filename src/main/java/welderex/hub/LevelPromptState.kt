package welderex.hub

/**
 * The member-level prompt in force: the suggestion filter of the user's level, or null outside
 * the levelled gtype ([MemberPermissions.getLevelPrompt]).
 */
object LevelPromptState {
    @JvmStatic
    val current: LwddSuggestionDtypePolicy?
        get() = MemberPermissions.getLevelPrompt()
}
