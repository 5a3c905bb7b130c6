package welderex.hub

/**
 * The grade recommendations' dtype check (the rest of the class, its grade lists, is not in the build): whether a
 * recommended course is one of the course modules the app's config names ([InputTypeConfig]), which open as lessons.
 */
object QuestionTagUtils {
    @JvmStatic
    fun isBlockedKeyword(dtype: String?): Boolean =
        dtype != null && (dtype in InputTypeConfig.codeSetA || dtype in InputTypeConfig.excludedDtypes)
}
