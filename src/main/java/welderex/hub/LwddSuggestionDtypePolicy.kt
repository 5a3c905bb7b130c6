package welderex.hub

/**
 * Which dictionary the word suggestions of a member level are filtered by
 * (MemberPermissions.getLevelPrompt gives it): [primaryFilterDtype], and whether entries missing
 * there are filled in from the full dictionary.
 */
class LwddSuggestionDtypePolicy(
    val primaryFilterDtype: String,
    val enableAdvancedWordFallback: Boolean
) {
    /**
     * The dictionary that fills in: the full one ("8221"), which the word page also falls back to
     * when a level's dictionary lacks an entry (WordSearchViewModel.findDictWord).
     */
    val fallbackDtype: String get() = FULL_DTYPE

    /** [fallbackDtype] under the name the fallback mapper reads. */
    val advancedFallbackDtype: String get() = fallbackDtype

    companion object {
        const val FULL_DTYPE = "8221"
    }
}
