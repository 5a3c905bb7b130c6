/*
 * A string callback that ignores its message and always shows the fixed empty-question toast on
 * WordExamV7Activity.
 */
package cn.telleto.android.digitize.module.exam.activity

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 滑动提示回调函数（对应showScrollHint）
 * 显示空题提示
 */
class WordExamV7ScrollHintRef(
    private val activity: WordExamV7Activity
) : (String) -> Unit {

    override fun invoke(message: String) {
        activity.showToastResId(R.string.exam_empty_hint)
    }
}
