package welderex.hub

/** Lesson code lists under the names some callers use. */
object SubjectConstants {
    /** Every level whose lessons are looked up for a word (as ReviewSettings holds them). */
    @JvmField
    val allLevelCodes: List<String> = ReviewSettings.allLevelCodes

    /** The home modules that carry lesson data (as WordConstants.excludedIds, which HomeDataViewModel reads). */
    @JvmField
    val lessonModuleDtypes: List<String> = WordConstants.excludedIds
}
