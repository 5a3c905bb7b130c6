/*
 * Returns LessonDatabaseApi's simple class name as a tag when invoked.
 */
package cn.telleto.android.digitize.repo.database.api

internal object DBLessonApiTag : () -> String {
    override fun invoke(): String = LessonDatabaseApi::class.java.simpleName
}
