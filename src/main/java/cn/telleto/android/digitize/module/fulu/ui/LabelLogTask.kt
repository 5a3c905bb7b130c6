/*
 * Logs the activity's current word id, which is the single word id or else the list entry at
 * listPosition (null when out of range). When the intro has a title, it also sets and logs
 * labelKey.
 */
package cn.telleto.android.digitize.module.fulu.ui

import com.welderex.log.api.WelderexLogApi

internal class LabelLogTask(private val activity: FuluContentWebActivity): ()->Unit {
    override fun invoke() {
        val word = if (activity.wordUwid.isNullOrEmpty()) {
            activity.listData?.getOrNull(activity.listPosition)
        } else {
            activity.wordUwid
        }
        activity.pageViewModel.logDtype(word)
        activity.pageViewModel.introInfo?.title?.run {
            activity.labelKey = "app_41_$this"
            WelderexLogApi.d(activity.logTag(), "add Label():${activity.labelKey}")
        }

    }
}
