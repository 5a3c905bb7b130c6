package welderex.hub

/**
 * The user-label tables of the recommended word lists, as kept in ReviewSettings. A label's index
 * in SCHOOL_STAGE_LABELS (short school stage names) or USER_LABELS (student and exam names) is its
 * bit in a word's "renqun" audience mask; both lists put the school stages first, in one order.
 */
object WordListHolder {
    @JvmField
    val SCHOOL_STAGE_LABELS: List<String> = ReviewSettings.schoolLevelNames.asList()

    @JvmField
    val USER_LABELS: List<String> = ReviewSettings.stageNames.asList()

    /** Exam or stage name to the name of its wordbook. */
    @JvmField
    val MAP_EXAM_NAME_AND_BOOK: Map<String, String> = ReviewSettings.examNameToWordbook
}
