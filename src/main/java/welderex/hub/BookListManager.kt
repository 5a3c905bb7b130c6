// The app's BookListManager: the default word book of each user label.
package welderex.hub

object BookListManager {
    /**
     * Book id by the user's grade, role or school-stage label. The app's data names no such
     * defaults here, so no label picks a book and the user chooses one later.
     */
    @JvmStatic
    val subjectCodeMap: Map<String, String> = emptyMap()
}
