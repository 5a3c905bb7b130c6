package welderex.hub

/** Log tag of the familiar-word records. */
object FamiliarStore {
    const val tag = "FamiliarStore"
}
