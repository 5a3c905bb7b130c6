/*
 * Plays the sample pronunciation for a row's word when tapped. It uses the first entry of the
 * word's pron list and builds the audio URL from that entry's language and name.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView

import welderex.hub.ServerUrls

/**
 * 例句音频点击监听器
 */
class SentenceAudioClickListener(
    private val word: DictWord,
    private val playView: AppAudioPlayView,
    private val adapter: WordPageVoiceFollowReadingActivity.SentenceAdapter
) : (View) -> Unit {

    override fun invoke(p1: View) {
        // 例句的音标
        val pronounce = word.pron?.firstOrNull()
        // 单词的发音资源文件名
        val name = pronounce?.name
        // A null pron list, an empty list, or a null or empty name all end here, where the failure
        // is logged and nothing plays.
        if (pronounce == null || name.isNullOrEmpty()) {
            WelderexLogApi.eLog("ExampleReadingAdapter play sentence audio failed pronounce(uwid=${word.uwid},pronounce.name=${pronounce?.name}) is null")
        } else {
            // 播放发音
            val audioUrl = ServerUrls.UrlBuilder.buildAudioUrl(pronounce.lang, name)
            // The context comes from activityRef and can be null if the activity is gone.
            playView.playSound2(adapter.activityRef.get(), audioUrl)
        }
    }
}
