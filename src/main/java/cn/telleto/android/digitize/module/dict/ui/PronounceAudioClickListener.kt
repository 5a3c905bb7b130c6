/*
 * Click handler that plays a dictionary word's pronunciation. It takes the first pronounce entry
 * and, when that entry is missing or has no name, logs an error and stops. Otherwise it builds an
 * audio URL from the entry's language and name and plays it on the given view.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView

import welderex.hub.ResourceUrls

import kotlinx.coroutines.CoroutineScope

class PronounceAudioClickListener(
    private val item: DictWord,
    private val audioView: AppAudioPlayView,
    private val adapter: VoiceFollowReadingAdapter
) : (View) -> Unit {

    override fun invoke(view: View) {

        val pronounceInfo: DictWord.DictPronounce? = item.pron?.getOrNull(0)

        // A null or empty pron list also ends up here, because getOrNull(0) returns null for both.
        if (pronounceInfo == null || pronounceInfo.name.isNullOrEmpty()) {
            WelderexLogApi.eLog("ExampleReadingAdapter play sentence audio failed pronounce(uwid=${item.uwid},pronounce.name=${pronounceInfo?.name}) is null")
            return
        }
        audioView.playSound2(adapter.activityRef.get() as CoroutineScope?, ResourceUrls.audioUrl(pronounceInfo.lang, pronounceInfo.name!!))
    }
}
