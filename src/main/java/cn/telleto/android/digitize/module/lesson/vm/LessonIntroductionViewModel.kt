/*
 * Holds a class-name tag and a lesson dictionary. Each is computed by an initializer object on
 * first access and then reused.
 */
package cn.telleto.android.digitize.module.lesson.vm

import cn.telleto.android.digitize.module.base.BaseViewModel

open class LessonIntroductionViewModel : BaseViewModel() {

    companion object {
        /**
         * lazy in its default synchronized mode runs the initializer once, on the first read.
         */
        val TAG: String by lazy(LessonIntroductionTagInitializer)
    }

    //课件lazy数据库
    private val lessonDetailDaoDict by lazy(LessonDetailDictInitializer)
}
