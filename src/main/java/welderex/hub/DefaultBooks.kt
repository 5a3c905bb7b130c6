// The word books the app seeds on its first start: ids as WordConstants names them.
package welderex.hub

object DefaultBooks {
    /** Level word books put on the study shelf, in the order of WordConstants.levelNames. */
    @JvmField
    val studyBookIds: List<String> =
        listOf("3266", "3263", "3264", "3134", "3135", "3136", "3145", "3146", "3147", "3141", "3142")

    /** Books given a review plan on the first start; the first is the one started. */
    @JvmField
    val bookIds: List<String> = listOf("3134")
}
