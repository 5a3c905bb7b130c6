/*
 * Passing this singleton as a text callback makes every edit a no-op.
 */
package cn.telleto.android.digitize.module.memorize.components

/**
 * 空的字符串回调
 */
object StudyPlanSettingsLambda1 : Function1<String, Unit> {

    override operator fun invoke(it: String) {
    }
}
