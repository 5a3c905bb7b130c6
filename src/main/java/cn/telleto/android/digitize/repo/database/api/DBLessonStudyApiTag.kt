/*
 * Returns LessonStudyDatabaseApi's simple class name as a tag when invoked.
 */
package cn.telleto.android.digitize.repo.database.api

internal object DBLessonStudyApiTag : () -> String {
    override fun invoke(): String = LessonStudyDatabaseApi::class.java.simpleName
}
