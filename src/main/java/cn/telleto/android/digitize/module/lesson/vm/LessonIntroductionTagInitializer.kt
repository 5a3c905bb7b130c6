/*
 * Returns LessonIntroductionViewModel's simple class name, which the view model uses to initialise
 * its TAG.
 */
package cn.telleto.android.digitize.module.lesson.vm

internal object LessonIntroductionTagInitializer : () -> String {
    override fun invoke(): String {
        return LessonIntroductionViewModel::class.java.simpleName
    }
}
