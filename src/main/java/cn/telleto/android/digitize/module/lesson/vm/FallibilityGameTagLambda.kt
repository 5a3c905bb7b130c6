/*
 * When invoked, returns LessonIntroductionViewModel's simple class name as a string tag.
 */
package cn.telleto.android.digitize.module.lesson.vm

internal object FallibilityGameTagLambda : () -> String {
    override fun invoke(): String {
        return LessonIntroductionViewModel::class.java.simpleName
    }
}
