// The app's study-book lookup (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.database.api

import cn.telleto.android.digitize.pojo.StudyBookEntity

/** Finds stored study books. */
object StudyBookDbApi {
    /** The book id (of type, when given), or null. */
    @JvmStatic
    fun findBook(type: Int?, id: String): StudyBookEntity? = DBStudyBookApi.getStudyBook(type, id)
}
