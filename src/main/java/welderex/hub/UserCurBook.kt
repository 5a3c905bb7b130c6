package welderex.hub

/** Book-list constants of the current study book's setting pages. */
object UserCurBook {
    /** The book dtypes that have no word index, left out of the index book lists (as StudySettingsViewModel does). */
    @JvmField
    val NO_INDEX_DTYPE: Array<String> = InputConstants.defaultCategory
}
